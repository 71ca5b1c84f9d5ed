package com.dalbetra.klinechart.request.base;

import com.dalbetra.klinechart.request.bean.MKLineBean;
import com.dalbetra.klinechart.request.bean.MTickersBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 行情服务端接口
 */
public interface KApi {
    // page counts from 0: the answer starts at page * size
    @GET("tickers")
    Observable<List<MTickersBean>> getMTickersData(@Query("page") int page, @Query("size") int size);

    // candles of the market from startTime (ms) to now, oldest first
    @GET("kline")
    Observable<List<MKLineBean>> getMKData(@Query("market") String market, @Query("interval") String interval, @Query("startTime") String startTime);
}
