/*
 * Adapts RxJava's Observer to two callbacks: each emitted value goes to onRequestSuccess and any
 * error to onRequestError. Subscription and completion are ignored, so the Disposable is not kept
 * and cannot be used to cancel.
 */
package com.soldania.crypto.retrofit;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求回调：成功交给 onRequestSuccess，失败交给 onRequestError
 */
public abstract class RequestSubscribe<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onRequestSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onRequestError(e);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onRequestSuccess(T t);

    protected abstract void onRequestError(Throwable e);
}
