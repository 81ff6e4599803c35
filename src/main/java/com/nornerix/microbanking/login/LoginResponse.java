/*
 * Holds the login answer as read from the response body. It has no setters, so its fields are
 * filled only by deserialization and are only read afterwards, by LoginActivity.saveSession.
 */
package com.nornerix.microbanking.login;

import com.nornerix.microbanking.main.home.model.BankingService;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.BranchDetail;
import com.nornerix.microbanking.model.Category;
import com.nornerix.microbanking.profile.model.Details;

import java.util.List;

/** The bank's answer to a login: the session token and what the app keeps of the member. */
public class LoginResponse {
    private String token;
    private String bankName;
    /**
     * Stored as JSON and read back as Details by MainActivity for the Accounts tab.
     */
    private Details details;
    /**
     * These three lists replace the contents of their local tables on each successful login.
     */
    private List<BranchDetail> branches;
    private List<Category> categories;
    private List<BankingService> bankingServices;
    private List<AccountDetail> accounts;

    public String getToken() {
        return token;
    }

    public String getBankName() {
        return bankName;
    }

    public Details getDetails() {
        return details;
    }

    public List<BranchDetail> getBranches() {
        return branches;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public List<BankingService> getBankingServices() {
        return bankingServices;
    }

    public List<AccountDetail> getAccounts() {
        return accounts;
    }
}
