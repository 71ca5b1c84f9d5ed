/*
 * Holds one candle, either read by Gson from the kline answer or built by the full constructor.
 * CandleView uses high and low to set its vertical range, and open and close to size and colour
 * each body.
 */
package com.dalbetra.klinechart.request.bean;

/**
 * One candle of the kline answer; time in ms since epoch.
 */
public class MKLineBean {
    private long time;
    private double open;
    private double high;
    private double low;
    private double close;
    private double volume;

    /**
     * The no-argument constructor lets Gson create the object before it fills the fields.
     */
    public MKLineBean() {
    }

    public MKLineBean(long time, double open, double high, double low, double close, double volume) {
        this.time = time;
        this.open = open;
        this.high = high;
        this.low = low;
        this.close = close;
        this.volume = volume;
    }

    public long getTime() {
        return time;
    }

    public double getOpen() {
        return open;
    }

    public double getHigh() {
        return high;
    }

    public double getLow() {
        return low;
    }

    public double getClose() {
        return close;
    }

    public double getVolume() {
        return volume;
    }
}
