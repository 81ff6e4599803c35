/*
 * Row type for a member's account, as kept in the local ACCOUNT_DETAIL table and as received in
 * the login answer. greenDAO maps it through AccountDetailDao, and @Parcel lets Parceler wrap it
 * into a Parcelable.
 */
package com.nornerix.microbanking.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.parceler.Parcel;

@Entity
@Parcel
public class AccountDetail {
    /**
     * Null until the row is inserted; the DAO then writes SQLite's generated row id back here.
     */
    @Id(autoincrement = true)
    private Long id;
    private String accountNumber;
    private String mainCode;
    private String accountHolderName;
    private String accountType;
    private String accountMode;
    /**
     * Kept as text, not a boolean, both here and in the PRIMARY column.
     */
    private String primary;

    /**
     * Used where an instance is created first and filled through setters, as the second form of
     * AccountDetailDao.readEntity does.
     */
    public AccountDetail() {
    }

    /**
     * Argument order matches the table's column order; AccountDetailDao.readEntity passes the
     * columns in exactly this order.
     */
    public AccountDetail(Long id, String accountNumber, String mainCode, String accountHolderName, String accountType, String accountMode, String primary) {
        this.id = id;
        this.accountNumber = accountNumber;
        this.mainCode = mainCode;
        this.accountHolderName = accountHolderName;
        this.accountType = accountType;
        this.accountMode = accountMode;
        this.primary = primary;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getMainCode() {
        return mainCode;
    }

    public void setMainCode(String mainCode) {
        this.mainCode = mainCode;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountMode() {
        return accountMode;
    }

    public void setAccountMode(String accountMode) {
        this.accountMode = accountMode;
    }

    public String getPrimary() {
        return primary;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }
}
