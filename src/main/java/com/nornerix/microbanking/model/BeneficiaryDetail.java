package com.nornerix.microbanking.model;

/** A saved receiver of transfers (the loan payment screen lists none). */
public class BeneficiaryDetail {
}
