package com.nornerix.microbanking.balanceLimit;

/** A balance limit reached by a payment (the screens that show it take it as it comes). */
public class LimitDetails {
}
