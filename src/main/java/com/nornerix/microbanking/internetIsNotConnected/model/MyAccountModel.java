package com.nornerix.microbanking.internetIsNotConnected.model;

/** One of SMS mode's my-account shortcuts: its icon and title. */
public class MyAccountModel {
    /**
     * Both fields are final and set once by the constructor, and there are no setters.
     */
    private final int drawableRes;
    private final String title;

    public MyAccountModel(int drawableRes, String title) {
        this.drawableRes = drawableRes;
        this.title = title;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public String getTitle() {
        return title;
    }
}
