package com.soldania.crypto;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.soldania.crypto.activity.*;
import com.soldania.crypto.entity.*;
import com.soldania.crypto.retrofit.RetrofitUtil;
import com.soldania.crypto.util.DateFormatUtils;
import com.soldania.stub.StubServer;

import io.reactivex.plugins.RxJavaPlugins;
import java.util.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

public class SchoolNewsTest extends AppTest {
    private static ActivityController<MainActivity> school() {
        var c = Robolectric.buildActivity(MainActivity.class).setup();
        c.get().findViewById(R.id.rb_school).performClick();
        settle();
        return c;
    }

    private static Intent next(Activity a, Class<?> c) {
        Intent i = nextStarted(a);
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // Books: 8 recommended, 3 popular; a tap asks for login, then opens the detail; 全部 lists all 13.
    @Test
    public void books() {
        MainActivity a = school().get();
        RecyclerView rec = a.findViewById(R.id.recycler_recommend), pop = a.findViewById(R.id.recycler_popular);
        assertEquals(8, count(rec));
        assertEquals(3, count(pop));
        tapRow(rec, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted(a));
        login("13800000001", "123456");
        tapRow(pop, 0);
        Intent i = next(a, BookDetailActivity.class);
        BookDetailActivity d = start(BookDetailActivity.class, i);
        assertEquals("货币的未来", text(d, R.id.tv_name));
        assertEquals(((BookBean) i.getSerializableExtra("book")).getContent(), text(d, R.id.tv_content));
        waitUntil("picture", () -> ((ImageView) d.findViewById(R.id.iv_pic)).getDrawable() != null);
        a.findViewById(R.id.tv_all).performClick();
        assertEquals(13, count(start(BookListActivity.class, next(a, BookListActivity.class)).findViewById(R.id.recycler)));
    }

    // 学堂 tabs follow swipe and radio; the news tab lists page 1 and opens the detail; a failed refresh ends, empty;
    // news answers that come after the screen is gone are dropped.
    @Test
    public void newsTab() throws InterruptedException {
        login("13800000001", "123456");
        var c = school();
        MainActivity a = c.get();
        ViewPager vp = a.findViewById(R.id.viewpager);
        vp.setCurrentItem(1);
        assertTrue(((RadioButton) a.findViewById(R.id.rb_news)).isChecked());
        RecyclerView r = vp.findViewById(R.id.recycler);
        waitUntil("news", () -> count(r) == 15);
        tapRow(r, 0);
        WindStormBean w = (WindStormBean) next(a, WindDetailActivity.class).getSerializableExtra("wind");
        assertEquals("Web3 社交应用用户数快速增长", w.getTitle());
        StubServer.down = true;
        SmartRefreshLayout s = vp.findViewById(R.id.refresh_view);
        s.autoRefresh();
        settle();
        assertEquals(List.of(RefreshState.None, 0, "加载失败"), Arrays.asList(s.getState(), r.getChildCount(), lastToast()));
        a.findViewById(R.id.rb_book).performClick();
        assertEquals(0, vp.getCurrentItem());
        StubServer.down = false;
        List<Throwable> crash = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crash::add);
        for (SmartRefreshLayout l : List.of(s, a.getSupportFragmentManager().findFragmentByTag("tab0").getView().<SmartRefreshLayout>findViewById(R.id.refresh_view)))
            ReflectionHelpers.<OnRefreshListener>getField(l, "mRefreshListener").onRefresh(l);
        c.pause().stop().destroy();
        Thread.sleep(500);
        settle();
        RxJavaPlugins.reset();
        assertEquals(List.of(), crash);
    }

    // Home 资讯 list: 15 a page, a pull-up at the end appends the last 5.
    @Test
    public void newsList() {
        login("13800000001", "123456");
        MainActivity a = start(MainActivity.class, null);
        settle();
        a.findViewById(R.id.tv_news_all).performClick();
        NewsActivity n = start(NewsActivity.class, next(a, NewsActivity.class));
        RecyclerView r = n.findViewById(R.id.recycler);
        View s = n.findViewById(R.id.refresh_view);
        waitUntil("page 1", () -> count(r) == 15);
        r.scrollToPosition(14);
        settle();
        for (int k = 0; k < 5; k++)
            s.dispatchTouchEvent(MotionEvent.obtain(0, k * 20, k == 0 ? 0 : k == 4 ? 1 : 2, 200, 200 - 150 * Math.min(k, 3), 0));
        waitUntil("page 2", () -> count(r) == 20);
        tapRow(r, 19);
        WindStormBean w = (WindStormBean) next(n, WindDetailActivity.class).getSerializableExtra("wind");
        assertTrue(w.getTitle().startsWith("比特币突破"));
    }

    // Detail: title, time, HTML content whose <img> loads into the text, also where the decimal separator is a comma.
    @Test
    @Config(qualifiers = "de")
    public void detail() {
        WindStormBean w = RetrofitUtil.getInstance().Api().getWindData(new HashMap<>(Map.of("keyword", "阻力位")))
                .blockingFirst().getData().getList().get(0);
        WindDetailActivity d = start(WindDetailActivity.class, new Intent().putExtra("wind", w));
        assertEquals(w.getTitle(), text(d, R.id.tv_title));
        assertEquals(DateFormatUtils.long2Str(w.getPublishTime(), false), text(d, R.id.tv_time));
        TextView c = d.findViewById(R.id.tv_content);
        assertTrue(c.getText().toString().startsWith("比特币价格今日"));
        waitUntil("image", () -> {
            ImageSpan[] sp = ((Spanned) c.getText()).getSpans(0, c.length(), ImageSpan.class);
            return sp.length == 1 && !sp[0].getDrawable().getBounds().isEmpty();
        });
    }

    // Search from home, 圈子 and 学堂: empty refused, title or content match, tap, no match.
    @Test
    public void search() {
        login("13800000001", "123456");
        MainActivity a = start(MainActivity.class, null);
        int[] rb = {R.id.rb_index, R.id.rb_community, R.id.rb_school};
        Intent i = null;
        for (int t = 0; t < 3; t++) {
            a.findViewById(rb[t]).performClick();
            settle();
            a.getSupportFragmentManager().findFragmentByTag("tab" + (t == 0 ? 0 : t + 1)).getView()
                    .findViewById(R.id.tv_search).performClick();
            i = next(a, SearchActivity.class);
        }
        SearchActivity s = start(SearchActivity.class, i);
        View btn = s.findViewById(R.id.tv_search_btn), none = s.findViewById(R.id.tv_null);
        EditText e = s.findViewById(R.id.et_search);
        RecyclerView r = s.findViewById(R.id.recycler);
        btn.performClick();
        assertEquals("请输入关键词", lastToast());
        settle();
        e.setText("区块链");
        btn.performClick();
        waitUntil("results", () -> count(r) == 2);
        assertTrue(texts(r).containsAll(List.of("什么是智能合约？", "什么是区块链？一文读懂基础概念")));
        tapRow(r, 0);
        next(s, WindDetailActivity.class);
        e.setText("zzz");
        btn.performClick();
        waitUntil("empty", () -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, r.getVisibility());
    }
}
