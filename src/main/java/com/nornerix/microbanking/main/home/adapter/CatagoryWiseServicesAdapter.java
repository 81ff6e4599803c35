package com.nornerix.microbanking.main.home.adapter;

import com.nornerix.microbanking.model.Category;

/** The home screen's category list; SMS mode's quick services report a chosen category through its listener. */
public class CatagoryWiseServicesAdapter {

    /**
     * Implementers receive the chosen Category, with its service list.
     */
    public interface OnCatagorySelectionListener {
        void onCatagorySelected(Category category);
    }
}
