/*
 * Shows one market's last price, 24h change and high above a candle chart, and refetches candles
 * when an interval button is pressed. onCreate binds the views and reads the market extra. It then
 * asks the presenter for all tickers and for candles of the default interval. Both answers come
 * back through the single onSuccess, which either picks the matching ticker or hands the candles
 * to CandleView. The presenter is attached in onCreate and detached in onDestroy.
 */
package com.dalbetra.klinechart.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbetra.klinechart.R;
import com.dalbetra.klinechart.request.base.KBaseObjectBean;
import com.dalbetra.klinechart.request.bean.MKLineBean;
import com.dalbetra.klinechart.request.bean.MTickersBean;
import com.dalbetra.klinechart.request.chart.MChartConcart;
import com.dalbetra.klinechart.request.chart.MChartPersenter;
import com.dalbetra.klinechart.ui.view.CandleView;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * K线详情: the market's ticker line and its candles for the chosen interval.
 */
public class KChartDetailsActivity extends RxAppCompatActivity implements MChartConcart.view<Object> {
    private static final int RED = Color.parseColor("#E94B4B");
    private static final int GREEN = Color.parseColor("#21B573");
    private static final int GRAY = Color.parseColor("#666666");
    // the intervals MChartMode knows, in the order of the buttons
    private static final String[] INTERVALS = {"1m", "5m", "15m", "30m", "1h", "6h", "1d", "7d"};
    /**
     * Must keep the same length and order as INTERVALS, because onCreate uses one index i to pair
     * each button with its value.
     */
    private static final int[] INTERVAL_IDS = {R.id.tv_1m, R.id.tv_5m, R.id.tv_15m, R.id.tv_30m,
            R.id.tv_1h, R.id.tv_6h, R.id.tv_1d, R.id.tv_7d};

    private TextView tvTitle;
    private TextView tvPrice;
    private TextView tvChange;
    private TextView tvHigh;
    private CandleView candleView;
    private ProgressBar progress;
    /**
     * Filled in onCreate in INTERVALS order; showInterval recolours them after every change of
     * interval.
     */
    private final TextView[] tvIntervals = new TextView[INTERVALS.length];

    private MChartPersenter presenter;
    private String market;
    /**
     * Starts at 15m, which showInterval marks red before the first candle request goes out.
     */
    private String interval = "15m";

    public static void startActivity(Context context, String market, String third) {
        Intent intent = new Intent(context, KChartDetailsActivity.class);
        intent.putExtra("market", market);
        intent.putExtra("third", third);
        // A non-Activity context, such as the application, has no task to join, so the new
        // activity needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kchart_details);
        tvTitle = findViewById(R.id.tv_title);
        tvPrice = findViewById(R.id.tv_price);
        tvChange = findViewById(R.id.tv_change);
        tvHigh = findViewById(R.id.tv_high);
        candleView = findViewById(R.id.candle_view);
        progress = findViewById(R.id.progress);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        for (int i = 0; i < INTERVALS.length; i++) {
            // Copied into a local so that each click listener captures its own interval value.
            String value = INTERVALS[i];
            tvIntervals[i] = findViewById(INTERVAL_IDS[i]);
            tvIntervals[i].setOnClickListener(v -> selectInterval(value));
        }

        // If the extra is missing, market is null. The title is then empty, and no ticker can
        // match in onSuccess.
        market = getIntent().getStringExtra("market");
        tvTitle.setText(pairName(market));
        showInterval();

        presenter = new MChartPersenter();
        presenter.attachView(this);
        // Both requests go out together and may answer in either order; onSuccess tells them apart
        // by element type.
        presenter.getMTickersData();
        presenter.getMKData(market, interval);
    }

    private void selectInterval(String value) {
        interval = value;
        showInterval();
        // Only the candles are refetched; the ticker line keeps its last values.
        presenter.getMKData(market, interval);
    }

    // the chosen interval in red, the others gray
    private void showInterval() {
        for (int i = 0; i < INTERVALS.length; i++) {
            tvIntervals[i].setTextColor(INTERVALS[i].equals(interval) ? RED : GRAY);
        }
    }

    // "x_btc_usdt" -> "BTC/USDT"
    private static String pairName(String m) {
        if (m == null) {
            return "";
        }
        String[] parts = m.split("_");
        if (parts.length < 2) {
            return m.toUpperCase(Locale.ROOT);
        }
        return (parts[parts.length - 2] + "/" + parts[parts.length - 1]).toUpperCase(Locale.ROOT);
    }

    @Override
    public void onSuccess(List<Object> os) {
        // one view takes both answers: tell them apart by element type
        if (os == null || os.isEmpty()) {
            // An empty list has no element whose type can be tested, so it is dropped and the
            // chart keeps what it already shows.
            return;
        }
        if (os.get(0) instanceof MTickersBean) {
            for (Object o : os) {
                MTickersBean bean = (MTickersBean) o;
                // Only the first ticker whose m equals market is shown. If none matches, the
                // ticker line stays unchanged.
                if (bean.getM() != null && bean.getM().equals(market)) {
                    showTicker(bean);
                    return;
                }
            }
        } else if (os.get(0) instanceof MKLineBean) {
            // Copied into a typed list because a List<Object> cannot be passed where
            // List<MKLineBean> is expected; setData then copies it into its own list.
            List<MKLineBean> list = new ArrayList<>();
            for (Object o : os) {
                list.add((MKLineBean) o);
            }
            candleView.setData(list);
        }
    }

    private void showTicker(MTickersBean bean) {
        tvTitle.setText(pairName(bean.getM()));
        tvPrice.setText(String.valueOf(bean.getC()));
        tvHigh.setText(String.valueOf(bean.getH()));
        // the change is a fraction: 0.0123 shows as "1.23%"; 上涨 red, 下跌 green
        tvChange.setText(String.format(Locale.US, "%.2f", bean.getBigC() * 100) + "%");
        // A change of exactly 0 takes the green branch, as losses do; e.g. -0.005 shows as
        // "-0.50%" in green.
        tvChange.setTextColor(bean.getBigC() > 0 ? RED : GREEN);
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onError(KBaseObjectBean result) {
        String msg = result == null ? null : result.getMsg();
        // A null result or a null msg shows the generic failure text instead.
        Toast.makeText(this, msg == null ? "请求失败" : msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetWorkError() {
        Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Detaches the view that onCreate attached; the null check covers the case where presenter
        // was never set.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
