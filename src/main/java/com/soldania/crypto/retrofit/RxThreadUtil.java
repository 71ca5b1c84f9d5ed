/*
 * Delegates to the library transformer of the same name; T is inferred where it is applied.
 */
package com.soldania.crypto.retrofit;

import io.reactivex.ObservableTransformer;

/**
 * 线程切换：请求在 io 线程，回调在主线程
 */
public class RxThreadUtil {
    public static <T> ObservableTransformer<T, T> rxObservableSchedulerHelper() {
        return com.winks.base_utils.request.manager.RxThreadUtil.rxObservableSchedulerHelper();
    }
}
