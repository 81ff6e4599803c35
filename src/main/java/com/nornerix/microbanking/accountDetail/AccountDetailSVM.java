package com.nornerix.microbanking.accountDetail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nornerix.microbanking.model.AccountDetail;

/** The payment account chosen in {@link AccountDetailView}, shared with its screen. */
public class AccountDetailSVM extends ViewModel {
    /**
     * It holds null until an account is chosen, and while nothing is selected.
     */
    public final MutableLiveData<AccountDetail> selectedAccount = new MutableLiveData<>();
}
