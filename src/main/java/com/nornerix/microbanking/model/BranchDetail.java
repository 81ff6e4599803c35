/*
 * Row type for a bank branch, held in the local BRANCH_DETAIL table and replaced from the login
 * answer on each successful login.
 */
package com.nornerix.microbanking.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class BranchDetail {
    /**
     * Null until inserted, then set to the generated row id by BranchDetailDao.
     */
    @Id(autoincrement = true)
    private Long id;
    private String branchCode;
    private String name;

    public BranchDetail() {
    }

    /**
     * Argument order is the column order that BranchDetailDao.readEntity relies on.
     */
    public BranchDetail(Long id, String branchCode, String name) {
        this.id = id;
        this.branchCode = branchCode;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
