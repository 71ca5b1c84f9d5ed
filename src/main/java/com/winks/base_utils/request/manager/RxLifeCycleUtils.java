/*
 * Returns the given view's own lifecycle transformer, so a stream composed with it is bound to
 * that view's lifecycle.
 */
package com.winks.base_utils.request.manager;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.winks.base_utils.ui.mvp.KBaseView;

public class RxLifeCycleUtils {
    public static <T> LifecycleTransformer<T> bindToLifecycle(KBaseView view) {
        return view.bindToLifecycle();
    }
}
