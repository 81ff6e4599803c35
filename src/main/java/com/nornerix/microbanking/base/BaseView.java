package com.nornerix.microbanking.base;

/** What every screen of an MVP contract shows for its presenter. */
public interface BaseView<P> {
    void setPresenter(P presenter);

    void initToolbar();

    void initViews();

    /**
     * This shows the title and message while a request runs, until hideProgress.
     */
    void showProgress(String title, String message);

    void hideProgress();

    void showErrorMsg(String title, String message);

    void showSuccessSms(String message);

    void accessTokenFailed(boolean isExpired);

    void clearFields();
}
