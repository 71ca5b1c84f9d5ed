/*
 * Robolectric tests of the home tab, the market tab and the K-line screen against the stub server.
 * Expected rows are read straight from the same APIs the screens use: K for tickers and candles,
 * and the app API for news. Small helpers lay out views so list rows exist, click and settle, tap
 * banner pages, and check which activity or tab a tap led to. The stub's tickers move on the
 * minute, so calm waits out the end of a minute before two reads are compared. StubServer.down and
 * a replaced presenter mode make requests fail, to check failed refreshes and error toasts.
 */
package com.soldania.crypto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.dalbetra.klinechart.request.base.*;
import com.dalbetra.klinechart.request.bean.*;
import com.dalbetra.klinechart.request.chart.*;
import com.dalbetra.klinechart.ui.activity.KChartDetailsActivity;
import com.dalbetra.klinechart.ui.view.CandleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soldania.crypto.activity.*;
import com.soldania.crypto.retrofit.RetrofitUtil;
import com.soldania.stub.StubServer;
import com.youth.banner.Banner;
import io.reactivex.Observable;
import java.io.IOException;
import java.util.*;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class HomeMarketTest extends AppTest {
    /**
     * K reads tickers and candles from the same source as the screens, giving the expected values.
     */
    static final KApi K = KRequestManager.getInstance().getCKApi;

    // Home tab logged out (login dialog) and in (rows, ad, news, header; taps open screens or tabs; a failed refresh
    // leaves no rows).
    @Test
    public void home() {
        MainActivity a = start(MainActivity.class, null);
        assertEquals("点击登录", text(a, R.id.tv_nickname));
        // Logged out, each of the three banner pages and the three entry links shows the login
        // dialog, which is dismissed before the next one.
        for (int i = 0; i < 6; i++) {
            if (i < 3) banner(a.findViewById(R.id.banner), i);
            else click(a, new int[]{R.id.tv_market_all, R.id.tv_news_all, R.id.tv_search}[i - 3]);
            var d = ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            d.dismiss();
        }
        tab(a, 0);
        click(a, R.id.ll_user);
        started(a, LoginActivity.class);
        // Logs in through the API, then reopens the home screen so it loads as a logged-in user.
        String nick = login("13800000001", "123456").getNickName();
        calm();
        a = start(MainActivity.class, null);
        RecyclerView m = a.findViewById(R.id.recycler_market), n = a.findViewById(R.id.recycler_news);
        waitUntil("home", () -> count(m) == 4 && count(n) > 0);
        var t = K.getMTickersData(0, 4).blockingFirst();
        for (int i = 0; i < 4; i++) {
            double c = t.get(i).getBigC();
            // A market such as x_eth_usdt splits into x, eth and usdt, so p[1] and p[2] are the
            // coin and the quote.
            String[] p = t.get(i).getM().split("_");
            View v = row(m, i);
            // For example, a change c of 0.0123 is shown as 1.23%.
            assertEquals(List.of(p[1], "/", p[2], "" + t.get(i).getC(), String.format("%.2f%%", c * 100)), texts(v));
            // Only a positive change is red; zero and negative changes are green.
            assertEquals(a.getColor(c > 0 ? R.color.red : R.color.green),
                    ((TextView) v.findViewById(R.id.tv_change)).getCurrentTextColor());
        }
        var w = RetrofitUtil.getInstance().Api().getWindData(Map.of("project", "bitte",
                "pageNumber", 1, "pageSize", 6)).blockingFirst().getData().getList();
        // The first news item is shown as the ad line, so the news list holds the remaining
        // w.size() - 1 items, starting at item 1.
        assertEquals(List.of(w.get(0).getContent(), nick), List.of(text(a, R.id.tv_ad), text(a, R.id.tv_nickname)));
        assertEquals(w.size() - 1, count(n));
        assertEquals(w.get(1).getTitle(), texts(row(n, 0)).get(0));
        Banner<?, ?> b = a.findViewById(R.id.banner);
        // Banner page 0 opens news, while pages 1 and 2 switch to tabs 1 and 2; tab checks that
        // tab and then returns home.
        banner(b, 0);
        started(a, NewsActivity.class);
        for (int i = 1; i < 3; i++) {
            banner(b, i);
            tab(a, i);
        }
        click(a, R.id.tv_market_all);
        tab(a, 1);
        click(a, R.id.tv_news_all);
        started(a, NewsActivity.class);
        click(a, R.id.tv_search);
        started(a, SearchActivity.class);
        click(a, R.id.ll_user);
        started(a, MineActivity.class);
        StubServer.down = true;
        // The home tab's refresh layout is found through its fragment's tag; a failed refresh must
        // empty both lists.
        a.getSupportFragmentManager().findFragmentByTag("tab0").getView().<SmartRefreshLayout>findViewById(R.id.refresh_view).autoRefresh();
        settle();
        assertEquals("rows left by a failed refresh", 0, m.getChildCount() + n.getChildCount());
    }

    // Market tab: 15 rows a page, load-more appends a page, refresh restarts (a failed one leaves no rows); a tap needs a
    // login.
    @Test
    public void marketTab() {
        MainActivity a = start(MainActivity.class, null);
        click(a, R.id.rb_market);
        RecyclerView r = a.findViewById(R.id.recycler);
        // The refresh layout is the list's grandparent.
        var s = (SmartRefreshLayout) r.getParent().getParent();
        waitUntil("page 0", () -> count(r) == 15);
        s.autoLoadMore();
        // Page 0 has 15 tickers and page 1 adds 5 more, for 20 rows.
        waitUntil("page 1", () -> count(r) == 20);
        assertEquals(K.getMTickersData(1, 15).blockingFirst().get(0).getM().split("_")[1], texts(row(r, 15)).get(0));
        settle();
        StubServer.down = true;
        s.autoRefresh();
        settle();
        assertEquals("rows left by a failed refresh", 0, r.getChildCount());
        StubServer.down = false;
        s.autoRefresh();
        waitUntil("refresh", () -> count(r) == 15);
        // Logged out, tapping a market shows the login dialog and starts nothing.
        tapRow(r, 14);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted(a));
        login("13800000001", "123456");
        tapRow(r, 1);
        // Row 1 is the eth market, which is passed to the chart screen as the market extra.
        assertEquals("x_eth_usdt", started(a, KChartDetailsActivity.class).getStringExtra("market"));
    }

    // K-line screen: ticker line, then candles of each of the eight intervals; the indicator closes each time.
    @Test
    public void kline() {
        calm();
        var k = kchart("x_eth_usdt");
        CandleView c = k.findViewById(R.id.candle_view);
        View p = k.findViewById(R.id.progress);
        waitUntil("ticker", () -> c.getData().size() > 0 && !text(k, R.id.tv_price).isEmpty() && !p.isShown());
        // Ticker 1 is the eth market the chart shows, so its price must match.
        var t = K.getMTickersData(0, 20).blockingFirst().get(1);
        assertEquals(List.of("ETH/USDT", "" + t.getC()), List.of(text(k, R.id.tv_title), text(k, R.id.tv_price)));
        var g = (ViewGroup) k.findViewById(R.id.tv_1m).getParent();
        // Minutes for each interval button in order, up to 10080, which is seven days.
        int[] min = {1, 5, 15, 30, 60, 360, 1440, 10080};
        for (int i = 0; i < 8; i++) {
            g.getChildAt(i).performClick();
            assertTrue(p.isShown());
            waitUntil("interval " + i, () -> !p.isShown());
            var d = c.getData();
            assertEquals(200, d.size(), 1);
            // Neighboring candles lie one interval apart; for example, i = 2 gives 15 × 60000 =
            // 900000 ms.
            assertEquals(min[i] * 60000L, d.get(1).getTime() - d.get(0).getTime());
        }
    }

    // Errors: an unknown market's 400 answer and no connection reach the screen as toasts.
    @Test
    public void klineErrors() {
        var k = kchart("x_nope_usdt");
        View p = k.findViewById(R.id.progress);
        waitUntil("400", () -> lastToast() != null && !p.isShown());
        assertEquals("unknown market: x_nope_usdt", lastToast());
        // The presenter's mode is replaced by one that fails with an IOException, so the screen's
        // no-connection path runs without the server.
        var pr = new MChartPersenter();
        pr.mode = new MChartMode() {
            public Observable<List<MKLineBean>> getMKData(String m, String t) {
                return Observable.error(new IOException());
            }
        };
        pr.attachView(k);
        pr.getMKData("x", "1m");
        waitUntil("net", () -> "网络连接失败".equals(lastToast()) && !p.isShown());
    }

    static KChartDetailsActivity kchart(String m) {
        var app = RuntimeEnvironment.getApplication();
        // Starting through the app context records an intent, which Robolectric then uses to build
        // the activity.
        KChartDetailsActivity.startActivity(app, m, "");
        return start(KChartDetailsActivity.class, shadowOf(app).getNextStartedActivity());
    }

    // Stays clear of the stub's minute tick, so two reads of a ticker agree.
    static void calm() {
        while (System.currentTimeMillis() % 60000 > 45000) settle();
    }

    /**
     * EXACTLY lives in the high bits, so 1080 | e equals makeMeasureSpec(1080, EXACTLY). A layout
     * is needed before a RecyclerView has view holders.
     */
    static <T extends View> T lay(T v) {
        int e = View.MeasureSpec.EXACTLY;
        v.measure(1080 | e, 4000 | e);
        v.layout(0, 0, 1080, 4000);
        return v;
    }

    static View row(RecyclerView r, int i) {
        // The position must be laid out within the 4000 px height, or the holder lookup returns
        // null.
        return lay(r).findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    static void banner(Banner<?, ?> b, int i) {
        // The item index is the page number plus one, and the click goes to the holder at the
        // banner's current item.
        b.setCurrentItem(i + 1, false);
        ((RecyclerView) lay(b).getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(b.getCurrentItem())
                .itemView.performClick();
        settle();
    }

    static Intent started(Activity a, Class<?> c) {
        Intent i = nextStarted(a);
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    static void tab(MainActivity a, int i) {
        var f = a.getSupportFragmentManager().findFragmentByTag("tab" + i);
        var g = (ViewGroup) a.findViewById(R.id.rb_index).getParent();
        // Checks that the i-th radio button is checked and that the fragment tagged "tab" + i is
        // visible, then clicks home so the next step starts from tab 0.
        assertTrue("tab " + i, ((RadioButton) g.getChildAt(i)).isChecked() && f.isVisible());
        click(a, R.id.rb_index);
    }
}
