/*
 * Maps one ticker's single-letter JSON keys to fields. The keys "c" and "C" differ only in case,
 * so the upper-case one is stored in bigC.
 */
package com.dalbetra.klinechart.request.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One market ticker: {"m":"x_btc_usdt","c":last price,"C":24h change as a fraction,"h":24h high}.
 */
public class MTickersBean {
    @SerializedName("m")
    private String m;
    @SerializedName("c")
    private double c;
    @SerializedName("C")
    private double bigC;
    @SerializedName("h")
    private double h;

    public String getM() {
        return m;
    }

    public double getC() {
        return c;
    }

    public double getBigC() {
        return bigC;
    }

    public double getH() {
        return h;
    }
}
