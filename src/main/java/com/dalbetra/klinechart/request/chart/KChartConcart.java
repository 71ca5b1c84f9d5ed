/*
 * Declares the view, presenter and model contracts for K-line and market chart data: the presenter
 * takes a symbol and time type, the model returns the data as Observable lists, and the view
 * receives each list through onSuccess.
 */
package com.dalbetra.klinechart.request.chart;

import com.dalbetra.klinechart.request.bean.KChartBean;
import com.dalbetra.klinechart.request.bean.KLineBean;
import com.winks.base_utils.ui.mvp.KBaseView;

import io.reactivex.Observable;

import java.util.List;

public interface KChartConcart {
    interface view<T> extends KBaseView {
        void onSuccess(List<T> os);
    }

    interface persenter {
        void getKData(String cryptocurrencySymbol, String TimeType);

        void getMarketData();
    }

    interface mode {
        Observable<List<KLineBean>> getKData(String cryptocurrency, String TimeType);

        Observable<List<KChartBean>> getMarketData();
    }
}
