/*
 * Declares the view, presenter and model contracts for ticker and MK-line data; MChartPersenter
 * implements the presenter with MChartMode as the model and hands each fetched list to the view
 * through onSuccess.
 */
package com.dalbetra.klinechart.request.chart;

import com.dalbetra.klinechart.request.bean.MKLineBean;
import com.dalbetra.klinechart.request.bean.MTickersBean;
import com.winks.base_utils.ui.mvp.KBaseView;

import io.reactivex.Observable;

import java.util.List;

public interface MChartConcart {
    interface view<T> extends KBaseView {
        void onSuccess(List<T> os);
    }

    interface persenter {
        void getMTickersData();

        /**
         * mk chart data
         */
        void getMKData(String cryptocurrency, String TimeType);
    }

    interface mode {
        Observable<List<MTickersBean>> getMTickersData();

        Observable<List<MKLineBean>> getMKData(String cryptocurrency, String TimeType);
    }
}
