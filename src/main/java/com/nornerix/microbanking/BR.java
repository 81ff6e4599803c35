package com.nornerix.microbanking;

/** Normally generated: ids of bindable variables (the app's layouts declare none). */
public class BR {
    /**
     * Zero is the only id here; DataBinderMapperImpl maps it to "_all".
     */
    public static final int _all = 0;
}
