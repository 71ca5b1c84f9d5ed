package com.winks.base_utils.request.manager;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxThreadUtil {
    /**
     * Runs the request on the io scheduler and delivers the answer on the main thread.
     */
    public static <T> ObservableTransformer<T, T> rxObservableSchedulerHelper() {
        // The order matters: observeOn must come last so that every later callback, including ones
        // that touch views, runs on the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
