/*
 * Holds one view from attachView until detachView clears it to null; isViewAttached reports
 * whether a view is held, so callers can check before touching mView.
 */
package com.winks.base_utils.ui.mvp;

public class KBasePresenter<V extends KBaseView> {
    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }
}
