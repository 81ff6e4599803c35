/*
 * Holds one loan account's details as read from a JSON response, and lets the object pass between
 * Android components as a Parcelable. Gson fills the private fields by their serialized key names,
 * and the getters and setters expose them unchanged. The Parcel constructor and writeToParcel read
 * and write the eleven string fields in the same fixed order. That shared order is what brings
 * each value back into its own field after parceling.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerLoanInfoDetails implements Parcelable {
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("disbursedAmount")
    @Expose
    private String disbursedAmount;
    @SerializedName("balance")
    @Expose
    private String balance;
    @SerializedName("dueInterest")
    @Expose
    private String dueInterest;
    @SerializedName("dueInstallment")
    @Expose
    private String dueInstallment;
    @SerializedName("interestRate")
    @Expose
    private String interestRate;
    @SerializedName("issuedOn")
    @Expose
    private String issuedOn;
    @SerializedName("maturesOn")
    @Expose
    private String maturesOn;
    @SerializedName("product")
    @Expose
    private String product;
    @SerializedName("dueFine")
    @Expose
    private String dueFine;
    @SerializedName("branchId")
    @Expose
    private String branchId;

    /**
     * Reads values back in exactly the order writeToParcel writes them. Parcel data carries no
     * field names, so adding, removing or reordering a field here without the same change there
     * shifts every later value into the wrong field.
     */
    protected CustomerLoanInfoDetails(Parcel in) {
        accountNumber = in.readString();
        disbursedAmount = in.readString();
        balance = in.readString();
        dueInterest = in.readString();
        dueInstallment = in.readString();
        interestRate = in.readString();
        issuedOn = in.readString();
        maturesOn = in.readString();
        product = in.readString();
        dueFine = in.readString();
        branchId = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild single instances and arrays when unparceling, so
     * it must stay public, static and named CREATOR.
     */
    public static final Creator<CustomerLoanInfoDetails> CREATOR = new Creator<CustomerLoanInfoDetails>() {
        @Override
        public CustomerLoanInfoDetails createFromParcel(Parcel in) {
            return new CustomerLoanInfoDetails(in);
        }

        @Override
        public CustomerLoanInfoDetails[] newArray(int size) {
            return new CustomerLoanInfoDetails[size];
        }
    };

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getDisbursedAmount() {
        return disbursedAmount;
    }

    public void setDisbursedAmount(String disbursedAmount) {
        this.disbursedAmount = disbursedAmount;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getDueInterest() {
        return dueInterest;
    }

    public void setDueInterest(String dueInterest) {
        this.dueInterest = dueInterest;
    }

    public String getDueInstallment() {
        return dueInstallment;
    }

    public void setDueInstallment(String dueInstallment) {
        this.dueInstallment = dueInstallment;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public String getIssuedOn() {
        return issuedOn;
    }

    public void setIssuedOn(String issuedOn) {
        this.issuedOn = issuedOn;
    }

    public String getMaturesOn() {
        return maturesOn;
    }

    public void setMaturesOn(String maturesOn) {
        this.maturesOn = maturesOn;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getDueFine() {
        return dueFine;
    }

    public void setDueFine(String dueFine) {
        this.dueFine = dueFine;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString also accepts null, so values missing from the JSON come back as null after
        // the round trip.
        dest.writeString(accountNumber);
        dest.writeString(disbursedAmount);
        dest.writeString(balance);
        dest.writeString(dueInterest);
        dest.writeString(dueInstallment);
        dest.writeString(interestRate);
        dest.writeString(issuedOn);
        dest.writeString(maturesOn);
        dest.writeString(product);
        dest.writeString(dueFine);
        dest.writeString(branchId);
    }
}
