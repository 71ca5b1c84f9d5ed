/*
 * Sends the outcome of a market request to the subclass. Each item goes to onRequestSuccess. An
 * HTTP error status goes to onRequestError with the parsed body, and an IOException goes to
 * onNetWorkError. Any other failure goes to onRequestError with code -1 and the exception's
 * message. Only onRequestSuccess must be overridden; the two error hooks do nothing unless a
 * subclass overrides them.
 */
package com.dalbetra.klinechart.request.base;

import com.google.gson.Gson;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Observer of the market requests: an error answer goes to onRequestError, a failed
 * connection to onNetWorkError.
 */
public abstract class KRequestSubscribe<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onRequestSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            onRequestError(parseError((HttpException) e));
        } else if (e instanceof IOException) {
            onNetWorkError();
        } else {
            onRequestError(new KBaseObjectBean(-1, e.getMessage()));
        }
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onRequestSuccess(T t);

    protected void onRequestError(KBaseObjectBean result) {
    }

    protected void onNetWorkError() {
    }

    // the error body {"code":..,"msg":".."}, else the HTTP code and message
    private KBaseObjectBean parseError(HttpException e) {
        KBaseObjectBean bean = null;
        try {
            Response<?> response = e.response();
            ResponseBody body = response == null ? null : response.errorBody();
            if (body != null) {
                // body.string() consumes the body. A read failure or malformed JSON lands in the
                // catch and falls back to the HTTP status below.
                bean = new Gson().fromJson(body.string(), KBaseObjectBean.class);
            }
        } catch (Exception ignored) {
            bean = null;
        }
        // A body that is missing, unparsable or lacks msg falls back to the exception's code and
        // message, e.g. a 502 with an HTML page yields code 502.
        if (bean == null || bean.getMsg() == null) {
            return new KBaseObjectBean(e.code(), e.message());
        }
        // A body with msg but no code field is left at 0 by Gson, so it keeps its msg and takes
        // the HTTP status as its code.
        if (bean.getCode() == 0) {
            return new KBaseObjectBean(e.code(), bean.getMsg());
        }
        return bean;
    }
}
