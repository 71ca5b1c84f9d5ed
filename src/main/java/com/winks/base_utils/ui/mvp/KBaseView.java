package com.winks.base_utils.ui.mvp;

import com.dalbetra.klinechart.request.base.KBaseObjectBean;
import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * Base view of the MVP screens; the lifecycle binding lets requests end with the view.
 */
public interface KBaseView {
    void showLoading();

    void hideLoading();

    /**
     * Takes the server's result bean, while onNetWorkError takes no argument.
     */
    void onError(KBaseObjectBean result);

    void onNetWorkError();

    <T> LifecycleTransformer<T> bindToLifecycle();
}
