/*
 * Robolectric tests of the community screens against the stub server: the for-you and following
 * feeds, talk detail, browse and like records, publishing, and the followed-users list. Short
 * helpers log in seeded users, read talks and follow state straight from the API, and open
 * activities from intents. They also fire a refresh layout's load-more listener directly. Each
 * test drives the UI, then checks row counts, texts, drawables, local record counts or server
 * state. StubServer.down makes requests fail, so each screen's handling of failed refreshes and
 * pages can be checked.
 */
package com.soldania.crypto;

import static org.junit.Assert.*;

import android.app.*;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.soldania.crypto.activity.*;
import com.soldania.crypto.base.MyApplication;
import com.soldania.crypto.entity.*;
import com.soldania.crypto.retrofit.*;
import com.soldania.crypto.util.SpUtils;
import com.soldania.stub.StubServer;
import java.io.Serializable;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.ArrayList;
import java.util.List;
import org.junit.*;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class CommunityTest extends AppTest {
    /**
     * Uses the same API client the app uses, so reads here see what the screens see.
     */
    static Api api() { return RetrofitUtil.getInstance().Api(); }
    /**
     * Phones are built as "1380000000" plus n, so n must be one digit; for example, in(4) logs in
     * 13800000004 with the seed password.
     */
    static User in(int n) { return login("1380000000" + n, "123456"); }
    /**
     * Returns the first page of n talks, so talks(12).get(11) is the twelfth talk of the feed.
     */
    static List<Talk> talks(int n) { return api().getTalkList("bitte", 1, n).blockingFirst().getData().getList(); }
    static Intent with(String k, Serializable v) { return new Intent().putExtra(k, v); }
    /**
     * Returns whether the server says user a follows user b.
     */
    static boolean fol(int a, int b) { return api().isFollow(a, b).blockingFirst().getData(); }
    /**
     * Two drawables inflated from the same resource share a constant state, which is how this
     * tells which resource an image shows.
     */
    static boolean is(Drawable d, int r) { return d.getConstantState() == RuntimeEnvironment.getApplication().getDrawable(r).getConstantState(); }
    static List<String> all(Activity a) { return texts(a.getWindow().getDecorView()); }
    static int tid(Intent i) { return ((Talk) i.getSerializableExtra("talk")).getId(); }
    static int uid(Intent i) { return ((User) i.getSerializableExtra("user")).getId(); }
    /**
     * Asserts that the intent targets c before starting it, so a wrong screen fails here.
     */
    static <T> T open(Class<T> c, Intent i) {
        assertEquals(c.getName(), i.getComponent().getClassName());
        return (T) start((Class) c, i);
    }
    /**
     * Calls the registered load-more listener directly instead of through autoLoadMore, so a page
     * is requested even after a failed load left the layout idle.
     */
    static void more(View v) {
        SmartRefreshLayout s = v.findViewById(R.id.refresh_view);
        ReflectionHelpers.<OnLoadMoreListener>getField(s, "mLoadMoreListener").onLoadMore(s);
    }
    /**
     * Clicks a child of row 0, so row 0 must already be laid out or
     * findViewHolderForAdapterPosition returns null.
     */
    static void hit(RecyclerView r, int id) {
        r.findViewHolderForAdapterPosition(0).itemView.findViewById(id).performClick();
    }
    /**
     * i == 0 picks the for-you page and i > 0 the following page. The wanted page is the viewpager
     * child whose lack of tv_null matches i == 0: for i = 0, a child without tv_null is returned,
     * and otherwise child 1 is returned.
     */
    static View page(MainActivity a, int i) {
        a.findViewById(R.id.rb_community).performClick();
        if (i > 0) a.findViewById(R.id.rb_follow).performClick();
        settle();
        ViewGroup p = a.findViewById(R.id.viewpager);
        View c = p.getChildAt(0);
        return (c.findViewById(R.id.tv_null) == null) == (i == 0) ? c : p.getChildAt(1);
    }

    // For you: follow empties the strip; the feed pages by 6 (a failed page is asked again); a failed refresh leaves no
    // rows; rows open pages
    @Test
    public void forYou() {
        // User 1's feed shows two suggested users and a first page of six talks.
        in(1);
        MainActivity a = start(MainActivity.class, null);
        View v = page(a, 0);
        RecyclerView u = v.findViewById(R.id.recycler_user), t = v.findViewById(R.id.recycler_talks);
        waitUntil("feed", () -> count(u) == 2 && count(t) == 6);
        SmartRefreshLayout sr = v.findViewById(R.id.refresh_view);
        StubServer.down = true;
        sr.autoRefresh();
        settle();
        // A failed refresh must end the refresh state and leave no rows in either list.
        assertEquals(List.of(RefreshState.None, 0, 0), List.of(sr.getState(), u.getChildCount(), t.getChildCount()));
        StubServer.down = false;
        sr.autoRefresh();
        waitUntil("feed again", () -> count(u) == 2 && count(t) == 6);
        // Row 1 of the suggestion strip is user 5, so row 0 is user 4.
        tapRow(u, 1);
        assertEquals(5, uid(nextStarted(a)));
        // Following row 0 removes that user from the strip; the next row 0 is then user 5.
        hit(u, R.id.iv_follow);
        waitUntil("4", () -> fol(1, 4) && count(u) == 1);
        hit(u, R.id.iv_follow);
        waitUntil("5", () -> fol(1, 5) && count(u) == 0);
        // 8 is View.GONE, so the strip hides once it is empty.
        assertEquals(8, v.findViewById(R.id.rl_user).getVisibility());
        // A failed load-more must not advance the page, so the retry below still fetches page 2
        // and brings the feed to 12.
        StubServer.down = true;
        sr.autoLoadMore();
        settle();
        StubServer.down = false;
        more(v);
        waitUntil("page 2", () -> count(t) == 12);
        // The last row of page 2 is talk 1.
        tapRow(t, 11);
        assertEquals(1, tid(nextStarted(a)));
    }

    // Following: walks the followed users one by one (a failed one is asked again; a refresh drops the answers still
    // pending); a failed refresh ends, empty; logged out, a refresh empties it
    @Test
    public void following() throws InterruptedException {
        in(1);
        MainActivity b = start(MainActivity.class, null);
        View w = page(b, 1);
        RecyclerView r = w.findViewById(R.id.recycler_talks);
        SmartRefreshLayout sr = w.findViewById(R.id.refresh_view);
        // The following page loads one followed user's talks per request; the first user gives
        // three rows.
        waitUntil("user 3", () -> count(r) == 3);
        List<Throwable> crash = new ArrayList<>();
        // Errors that RxJava cannot deliver go to this list instead of the default handler, so
        // late answers after a refresh show up as failures.
        RxJavaPlugins.setErrorHandler(crash::add);
        // Starts the next user's request, then refreshes while it may still be pending; the sleeps
        // give those answers time to arrive.
        more(w);
        Thread.sleep(500);
        ReflectionHelpers.<OnRefreshListener>getField(sr, "mRefreshListener").onRefresh(sr);
        Thread.sleep(500);
        // After the refresh, only the first user's three rows remain, so the dropped answer
        // appended nothing.
        waitUntil("refreshed", () -> count(r) == 3);
        RxJavaPlugins.reset();
        assertEquals(List.of(), crash);
        StubServer.down = true;
        sr.autoLoadMore();
        settle();
        // A failed load-more must still end the loading state.
        assertEquals(RefreshState.None, sr.getState());
        StubServer.down = false;
        more(w);
        // The retry gets the second followed user, bringing the rows to 3 + 2 = 5.
        waitUntil("user 2", () -> count(r) == 5);
        // No more followed users remain, so another load-more adds nothing.
        more(w);
        settle();
        assertEquals(5, count(r));
        tapRow(r, 4);
        assertEquals(2, tid(nextStarted(b)));
        StubServer.down = true;
        sr.autoRefresh();
        settle();
        // A failed refresh ends the refresh and removes all rows.
        assertEquals(List.of(RefreshState.None, 0), List.of(sr.getState(), r.getChildCount()));
        // Clearing the login flag makes the next refresh show the empty view (0 is VISIBLE) and
        // hide the list (8 is GONE).
        SpUtils.saveLoginState(false, RuntimeEnvironment.getApplication());
        ((SmartRefreshLayout) w.findViewById(R.id.refresh_view)).autoRefresh();
        waitUntil("empty", () -> w.findViewById(R.id.tv_null).getVisibility() == 0 && r.getVisibility() == 8);
    }

    // Detail: comments (a failed refresh ends, leaving none), like (one the server refuses is not shown), records,
    // follow, picture, share, user page
    @Test
    public void detail() {
        in(4);
        // Adds eight comments through the API before the detail screen opens.
        for (int i = 0; i < 8; i++) api().commentTalk(5, 1, "c").blockingFirst();
        // The twelfth feed talk is the talk the comments went to.
        Talk t = talks(12).get(11);
        String c = t.getContent();
        Intent in = with("talk", t);
        Activity d = start(TalkDetailActivity.class, in);
        RecyclerView r = d.findViewById(R.id.recycler);
        // Comments come ten to a page; the second page below brings the total to 11.
        waitUntil("comments", () -> count(r) == 10);
        assertTrue(all(d).containsAll(List.of("链上老王", c, "返回", "分享", "关注")));
        more(r.getRootView());
        waitUntil("page 2", () -> count(r) == 11);
        // The publish bar opens a comment dialog, which refuses an empty comment with a toast.
        d.findViewById(R.id.rl_publish).performClick();
        Dialog g = ShadowDialog.getLatestDialog();
        g.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入评论内容", lastToast());
        ((EditText) g.findViewById(R.id.et_input)).setText("说得好");
        g.findViewById(R.id.tv_send).performClick();
        // Sending reloads the first page, so the count is back to 10 and includes the new comment.
        waitUntil("comment", () -> count(r) == 10 && texts(r).contains("说得好"));
        TextView z = d.findViewById(R.id.tv_zan_count);
        z.performClick();
        // One like raises the shown count to 8; a second tap is refused with an already-liked
        // toast.
        waitUntil("liked", () -> "8".contentEquals(z.getText()));
        z.performClick();
        assertEquals("您已经赞过", lastToast());
        // Opening the talk wrote one browse record and the like wrote one like record to the local
        // database.
        waitUntil("records", () -> MyApplication.getDaoSession().getLikeTalkDao().count() + MyApplication.getDaoSession().getBrowseTalkDao().count() == 2);
        SmartRefreshLayout sr = d.findViewById(R.id.refresh_view);
        StubServer.down = true;
        sr.autoRefresh();
        settle();
        // A failed comment refresh ends the refresh and leaves no comment rows.
        assertEquals(List.of(RefreshState.None, 0), List.of(sr.getState(), r.getChildCount()));
        StubServer.down = false;
        d.findViewById(R.id.iv_follow).performClick();
        waitUntil("follow", () -> fol(4, 1));
        // A second detail screen on the same talk must show the follow and the like made above.
        Activity e = start(TalkDetailActivity.class, in);
        ImageView f = e.findViewById(R.id.iv_follow);
        TextView y = e.findViewById(R.id.tv_zan_count);
        waitUntil("state", () -> is(f.getDrawable(), R.mipmap.ic_follow_true) && is(y.getCompoundDrawables()[0], R.mipmap.ic_zan_true));
        f.performClick();
        waitUntil("unfollow", () -> !fol(4, 1) && is(f.getDrawable(), R.mipmap.ic_follow_false));
        e.findViewById(R.id.iv_pic).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        settle();
        e.findViewById(R.id.iv_share).performClick();
        // Share opens ShareActivity, which shows the talk's content.
        Activity s = open(ShareActivity.class, nextStarted(e));
        assertTrue(all(s).contains(c));
        s.findViewById(R.id.tv_share).performClick();
        // The share button starts a chooser whose EXTRA_INTENT is the plain-text send intent
        // carrying the content.
        Intent o = nextStarted(s).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(List.of(Intent.ACTION_SEND, "text/plain", c), List.of(o.getAction(), o.getType(), o.getStringExtra(Intent.EXTRA_TEXT)));
        settle();
        e.findViewById(R.id.rl_user).performClick();
        // The author row opens the user's page, which lists that user's three talks.
        Activity u = open(DynamicActivity.class, nextStarted(e));
        RecyclerView q = u.findViewById(R.id.recycler);
        waitUntil("user", () -> count(q) == 3 && all(u).contains("链上老王"));
        tapRow(q, 0);
        Activity h = open(TalkDetailActivity.class, nextStarted(u));
        // A detail opened from a user's page carries type 1.
        assertEquals(1, h.getIntent().getIntExtra("type", 0));
        settle();
        TextView x = h.findViewById(R.id.tv_zan_count);
        String n = x.getText().toString();
        // Likes the talk through the API first, so the server refuses the screen's like; the count
        // shown must stay n.
        api().userTalkOperation(4, tid(h.getIntent()), 2, "").blockingFirst();
        x.performClick();
        settle();
        assertEquals(List.of("您已经赞过", n), List.of(lastToast(), x.getText().toString()));
        // In a type-1 detail, the author row finishes the screen instead of opening the user page
        // again.
        h.findViewById(R.id.rl_user).performClick();
        assertTrue(h.isFinishing());
    }

    // Records: browse pages by 6, likes; a row opens its talk; a refresh to no records leaves no rows
    @Test
    public void records() {
        in(4);
        Activity d = null;
        // Opening each of seven talks writes seven browse records; d is the last one opened.
        for (Talk t : talks(7)) d = start(TalkDetailActivity.class, with("talk", t));
        d.findViewById(R.id.tv_zan_count).performClick();
        waitUntil("db", () -> MyApplication.getDaoSession().getBrowseTalkDao().count() == 7 && MyApplication.getDaoSession().getLikeTalkDao().count() == 1);
        // Browse records page by six: 6 rows first, then 7.
        Activity b = start(LikeActivity.class, with("isLike", false));
        RecyclerView r = b.findViewById(R.id.recycler);
        waitUntil("page 1", () -> count(r) == 6);
        more(r.getRootView());
        waitUntil("page 2", () -> count(r) == 7);
        // Row 0 of the browse list is talk 6.
        tapRow(r, 0);
        assertEquals(6, tid(open(TalkDetailActivity.class, nextStarted(b)).getIntent()));
        Activity l = start(LikeActivity.class, with("isLike", true));
        RecyclerView s = l.findViewById(R.id.recycler);
        waitUntil("likes", () -> count(s) == 1);
        // With the like records deleted, a refresh must clear the single row that was shown.
        MyApplication.getDaoSession().getLikeTalkDao().deleteAll();
        ((SmartRefreshLayout) l.findViewById(R.id.refresh_view)).autoRefresh();
        settle();
        assertEquals("rows left by an empty refresh", 0, s.getChildCount());
    }

    // Publish: empty refused; the new talk tops the feed and the author's page
    @Test
    public void publish() {
        User me = in(2);
        MainActivity a = start(MainActivity.class, null);
        View v = page(a, 0);
        a.findViewById(R.id.iv_add).performClick();
        Activity p = open(PublishActivity.class, nextStarted(a));
        // An empty publish is refused with a toast, and nothing is sent.
        p.findViewById(R.id.tv_publish).performClick();
        assertEquals("请输入内容", lastToast());
        settle();
        ((EditText) p.findViewById(R.id.et_content)).setText("新动态");
        p.findViewById(R.id.tv_publish).performClick();
        // The publish screen finishes once the server accepts the talk.
        waitUntil("sent", p::isFinishing);
        ((SmartRefreshLayout) v.findViewById(R.id.refresh_view)).autoRefresh();
        RecyclerView f = v.findViewById(R.id.recycler_talks);
        // After a refresh the feed holds six rows, and the new content is the third visible text,
        // in the top row.
        waitUntil("feed", () -> count(f) == 6 && texts(f).get(2).equals("新动态"));
        Activity u = start(DynamicActivity.class, with("user", me));
        waitUntil("author", () -> all(u).contains("新动态"));
    }

    // My follows: pages of 15, latest first; a row opens that user's page
    @Test
    public void myFollows() {
        in(1);
        // Registers 16 users, with phones 13900000010 to 13900000025, and has user 1 follow each
        // one.
        for (int n = 10; n < 26; n++)
            api().follow(1, api().register("139000000" + n, "1", "bitte").blockingFirst().getData().getId(), true).blockingFirst();
        Activity f = start(FollowActivity.class, null);
        RecyclerView r = f.findViewById(R.id.recycler);
        // Follows come 15 to a page; page 2 brings the list to 18.
        waitUntil("page 1", () -> count(r) == 15);
        more(r.getRootView());
        waitUntil("page 2", () -> count(r) == 18);
        // Latest follows come first, so the last row, 17, is the oldest follow, user 2.
        tapRow(r, 17);
        assertEquals(2, uid(open(DynamicActivity.class, nextStarted(f)).getIntent()));
    }
}
