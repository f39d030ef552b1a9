package com.garvetor.mobiletechbooks.base;

/**
 * Loading and session-expiry hooks shared by views bound to one presenter.
 */
public interface IView<T extends IPresenter> {
    // Views with nothing to show while loading keep this no-op.
    default void showLoading() {
    }

    void hideLoading();

    void handleExpiredSession(String apiErrorMessage);
}
