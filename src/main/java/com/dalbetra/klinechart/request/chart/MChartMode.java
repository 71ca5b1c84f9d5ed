/*
 * Model that builds the ticker and MK-line requests through the shared KRequestManager API,
 * computing a start time for the MK-line request from the chosen interval.
 */
package com.dalbetra.klinechart.request.chart;

import com.dalbetra.klinechart.request.base.KRequestManager;
import com.dalbetra.klinechart.request.bean.MKLineBean;
import com.dalbetra.klinechart.request.bean.MTickersBean;

import io.reactivex.Observable;

import java.util.List;

public class MChartMode implements MChartConcart.mode {
    @Override
    public Observable<List<MTickersBean>> getMTickersData() {
        return KRequestManager.getInstance().getCKApi.getMTickersData(0, 20);
    }

    @Override
    public Observable<List<MKLineBean>> getMKData(String cryptocurrency, String TimeType) {
        // TimeType is used twice: it is sent as the interval and also sets how far back the start
        // time reaches.
        return KRequestManager.getInstance().getCKApi.getMKData(cryptocurrency, TimeType, getStartTime(TimeType));
    }

    // start time covering the last 200 periods of the given interval
    private String getStartTime(String TimeType) {
        // An unmatched TimeType leaves period at 0, so the start time falls back to the current
        // time; a null TimeType makes the string switch throw NullPointerException.
        long period = 0;
        switch (TimeType) {
            case "1m":
                period = 60000L;
                break;
            case "5m":
                period = 300000L;
                break;
            case "15m":
                period = 900000L;
                break;
            case "30m":
                period = 1800000L;
                break;
            case "1h":
                period = 3600000L;
                break;
            case "6h":
                period = 21600000L;
                break;
            case "1d":
                period = 86400000L;
                break;
            case "7d":
                period = 604800000L;
                break;
        }
        // The start is the current time minus 200 periods, in epoch milliseconds, sent as a
        // decimal string; for "1h" that is 3,600,000 × 200 = 720,000,000 ms, or 200 hours back.
        return String.valueOf(System.currentTimeMillis() - period * 200);
    }
}
