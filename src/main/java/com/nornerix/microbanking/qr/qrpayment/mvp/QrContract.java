/*
 * The MVP contract shared by the QR screens. The presenter fetches a scanned payload's details,
 * the wallet list and the member's own QR. The view has one callback for each kind of result, plus
 * a validation check.
 */
package com.nornerix.microbanking.qr.qrpayment.mvp;

import com.nornerix.microbanking.balanceLimit.LimitDetails;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.WalletDetail;
import com.nornerix.microbanking.qr.myqr.pojo.MyQrResponseMain;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayPaymentResponse;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayResponse;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QRResponse;

import java.util.ArrayList;

/** QR payments: a scanned payload's details, the wallets, the member's own QR. */
public interface QrContract {

    interface View extends BaseView<Presenter> {
        /**
         * The view's isValid reports whether the screen's input is acceptable; the presenter has
         * its own isValid beside it.
         */
        boolean isValid();

        void onDetailsFetched(QPayResponse qPayResponse);

        void onPaymentSuccess(QRResponse qrResponse);

        void onQpayPaymentSuccess(QPayPaymentResponse qPayPaymentResponse);

        void onWalletListItemSuccess(ArrayList<WalletDetail> walletDetails);

        void setUpAccounts(ArrayList<AccountDetail> accountDetails);

        void showBalaceLimitDialog(LimitDetails limitDetails);

        void showPersonalQr(MyQrResponseMain myQrResponseMain);
    }

    interface Presenter {
        boolean isValid();

        /**
         * contentType and payload are passed as given; this contract does not set their allowed
         * values.
         */
        void getPaymentDetails(String contentType, String payload);

        void getWalletList();

        void getPersonalQr();
    }
}
