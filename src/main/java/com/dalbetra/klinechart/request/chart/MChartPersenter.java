/*
 * Presenter that fetches ticker and MK-line lists from MChartMode and hands them to the attached
 * view. Each request shows the loading indicator, binds the Observable to the view's lifecycle,
 * applies the shared scheduler helper, and subscribes with a KRequestSubscribe. Each of its three
 * callbacks hides the indicator before passing on the list, the error bean or the network failure.
 * Both methods do nothing when no view is attached.
 */
package com.dalbetra.klinechart.request.chart;

import com.dalbetra.klinechart.request.base.KBaseObjectBean;
import com.dalbetra.klinechart.request.base.KRequestSubscribe;
import com.dalbetra.klinechart.request.bean.MKLineBean;
import com.dalbetra.klinechart.request.bean.MTickersBean;
import com.winks.base_utils.request.manager.RxLifeCycleUtils;
import com.winks.base_utils.request.manager.RxThreadUtil;
import com.winks.base_utils.ui.mvp.KBasePresenter;

import java.util.List;

public class MChartPersenter extends KBasePresenter<MChartConcart.view> implements MChartConcart.persenter {
    public MChartMode mode = new MChartMode();

    @Override
    public void getMTickersData() {
        // Returning here matters because every later step, including the callbacks, calls mView.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // The lifecycle binding is composed first and the scheduler helper then wraps the bound
        // Observable; subscribing starts the request.
        mode.getMTickersData().compose(RxLifeCycleUtils.bindToLifecycle(mView))
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new KRequestSubscribe<List<MTickersBean>>() {
                    @Override
                    protected void onRequestSuccess(List<MTickersBean> o) {
                        // hideLoading comes first in every callback, so the indicator shown above
                        // is cleared whichever way the request ends.
                        mView.hideLoading();
                        mView.onSuccess(o);
                    }

                    @Override
                    protected void onRequestError(KBaseObjectBean result) {
                        mView.hideLoading();
                        mView.onError(result);
                    }

                    @Override
                    protected void onNetWorkError() {
                        mView.hideLoading();
                        mView.onNetWorkError();
                    }
                });
    }

    @Override
    public void getMKData(String cryptocurrency, String TimeType) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // Same flow as getMTickersData; cryptocurrency and TimeType go straight to the model,
        // which derives the start time from TimeType.
        mode.getMKData(cryptocurrency, TimeType).compose(RxLifeCycleUtils.bindToLifecycle(mView))
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new KRequestSubscribe<List<MKLineBean>>() {
                    @Override
                    protected void onRequestSuccess(List<MKLineBean> o) {
                        mView.hideLoading();
                        mView.onSuccess(o);
                    }

                    @Override
                    protected void onRequestError(KBaseObjectBean result) {
                        mView.hideLoading();
                        mView.onError(result);
                    }

                    @Override
                    protected void onNetWorkError() {
                        mView.hideLoading();
                        mView.onNetWorkError();
                    }
                });
    }

}
