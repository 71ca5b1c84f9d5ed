/*
 * Robolectric tests that drive the account screens against the stub server. Each test starts
 * activities, fills their forms, taps views, and then checks the toasts, started intents, saved
 * preferences and shown texts. Taps settle the main looper before the next started intent is read.
 * Form submissions reset the toast record and wait for a fresh toast. Some checks log in through
 * the API directly, either to prepare a session or to confirm which credentials the server now
 * accepts.
 */
package com.soldania.crypto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.soldania.crypto.activity.*;
import com.soldania.crypto.retrofit.RetrofitUtil;
import com.soldania.crypto.util.SpUtils;
import com.soldania.stub.StubServer;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 4: login, register, reset password, my page, switch account, agreement pages. */
public class AccountsTest extends AppTest {
    /**
     * P1 and PW are the phone and password of a seeded stub user; the tests log in with them and
     * later check that user's nickname.
     */
    static final String P1 = "13800000001", PW = "123456";

    private static View v(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * The tap can start nothing, such as the eye toggle. In that case the returned intent is null,
     * and callers that don't need it ignore it.
     */
    private static Intent tap(Activity a, int id) {
        v(a, id).performClick();
        settle();
        return nextStarted(a);
    }

    /** Taps id and checks that it starts screen c. */
    private static Intent opens(Activity a, int id, Class<?> c) {
        // If the tap started no activity, i is null and the next line throws instead of giving a
        // clean assertion message.
        Intent i = tap(a, id);
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Fills the form, taps the button, returns the toast. */
    private static String form(Activity a, String phone, String pw, int button) {
        ((EditText) v(a, R.id.et_phone)).setText(phone);
        ((EditText) v(a, R.id.et_password)).setText(pw);
        // Clearing the toast record is what makes the wait below see only this submission's toast;
        // otherwise a toast from an earlier step would satisfy it at once.
        ShadowToast.reset();
        v(a, button).performClick();
        waitUntil("toast", () -> lastToast() != null);
        return lastToast();
    }

    /**
     * Asks the server directly and saves nothing, so it checks credentials without changing the
     * app's saved login state.
     */
    private static boolean canLogin(String phone, String pw) {
        return RetrofitUtil.getInstance().Api().loginNew(phone, pw, 1, "bitte").blockingFirst().isSuccess();
    }

    private static String nick(Activity main) {
        return ((TextView) v(main, R.id.tv_nickname)).getText().toString();
    }

    // Job 1: a failed login says so; a good one saves the session and the home header shows the nickname.
    @Test
    public void login() {
        // With a null intent, the login screen opens as it would from the launcher.
        LoginActivity a = start(LoginActivity.class, null);
        ((CheckBox) v(a, R.id.rb_agree)).setChecked(true);
        // The static down flag makes the stub server fail its requests until it is cleared.
        StubServer.down = true;
        assertEquals("登录失败", form(a, P1, PW, R.id.tv_sign_in));
        // A failed request must still close the loading dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        StubServer.down = false;
        assertEquals("登录成功", form(a, P1, PW, R.id.tv_sign_in));
        // The successful login leaves a started MainActivity intent, which is reused below to open
        // the home screen.
        Intent i = nextStarted(a);
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(SpUtils.getLoginState(a));
        assertEquals(P1, SpUtils.getUserInfo(a).getPhone());
        // The account list used by the switch screen must also gain this phone as its first entry.
        assertEquals(P1, SpUtils.getAccount(a).get(0).getPhone());
        assertEquals("链上老王", nick(start(MainActivity.class, i)));
    }

    // Form checks in order, the server's message on a wrong password, and the eye toggle.
    @Test
    public void loginRules() {
        LoginActivity a = start(LoginActivity.class, null);
        int b = R.id.tv_sign_in;
        // A phone made of a single space counts as empty, so the empty-phone message comes first.
        assertEquals("请输入手机号", form(a, " ", PW, b));
        // The checks run in the order phone, format, password, agreement, and then server. Ten
        // digits fail the format check, as does a number starting with 12.
        assertEquals("手机号格式不正确", form(a, "1380000000", PW, b));
        assertEquals("手机号格式不正确", form(a, "12800000001", PW, b));
        assertEquals("请输入密码", form(a, P1, "", b));
        assertEquals("请先确认同意用户协议与隐私政策", form(a, P1, PW, b));
        ((CheckBox) v(a, R.id.rb_agree)).setChecked(true);
        // With the agreement checked, the request reaches the server, and its wrong-password
        // message is what gets shown.
        assertEquals("账号或密码错误", form(a, P1, "654321", b));
        assertFalse(SpUtils.getLoginState(a));
        EditText pw = (EditText) v(a, R.id.et_password);
        // The first eye tap shows the password as plain text; the second restores the password
        // input type.
        tap(a, R.id.iv_eye);
        assertEquals(InputType.TYPE_CLASS_TEXT, pw.getInputType());
        tap(a, R.id.iv_eye);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pw.getInputType());
    }

    // Job 2: register a new phone and reset a password from the login screen.
    @Test
    public void registerAndReset() {
        LoginActivity l = start(LoginActivity.class, null);
        // The register screen is reached through the login screen's link, not started directly.
        Intent i = opens(l, R.id.tv_sign_up, RegisterActivity.class);
        RegisterActivity r = start(RegisterActivity.class, i);
        assertTrue(texts(r.getWindow().getDecorView()).contains("注册"));
        // The submit id is shared by the register and reset screens, so b serves both forms.
        int b = R.id.tv_submit;
        assertEquals("请输入手机号", form(r, "", PW, b));
        assertEquals("手机号格式不正确", form(r, "12800000001", PW, b));
        assertEquals("请输入密码", form(r, "13900000009", "", b));
        // The seeded phone P1 is refused as already registered.
        assertEquals("该手机号已注册", form(r, P1, PW, b));
        assertEquals("注册成功", form(r, "13900000009", "abc123", b));
        assertTrue(r.isFinishing());
        // The new account must really exist on the server, not only produce a success toast.
        assertTrue(canLogin("13900000009", "abc123"));

        // The login screen l is still alive, so its forgot-password link can be tapped again.
        i = opens(l, R.id.tv_forget, FindPassWordActivity.class);
        FindPassWordActivity f = start(FindPassWordActivity.class, i);
        assertTrue(texts(f.getWindow().getDecorView()).contains("找回密码"));
        assertEquals("手机号格式不正确", form(f, "1380000000", "x", b));
        assertEquals("密码修改成功", form(f, P1, "654321", b));
        assertTrue(f.isFinishing());
        assertTrue(canLogin(P1, "654321"));
        // After the reset, the old password must stop working.
        assertFalse(canLogin(P1, PW));
    }

    // Job 3: the agreement and privacy links show the bundled pages with their titles.
    @Test
    public void agreementPages() {
        LoginActivity l = start(LoginActivity.class, null);
        // Each case holds the link id, the bundled asset's base name and the expected title.
        Object[][] cases = {{R.id.tv_agree, "agreement", "用户协议"}, {R.id.tv_privacy, "privacy", "隐私政策"}};
        for (Object[] c : cases) {
            Intent i = opens(l, (int) c[0], LocalWebActivity.class);
            LocalWebActivity w = start(LocalWebActivity.class, i);
            assertEquals("file:///android_asset/" + c[1] + ".html", shadowOf((WebView) v(w, R.id.web_view)).getLastLoadedUrl());
            assertEquals(c[2], ((TextView) v(w, R.id.tv_head_title)).getText().toString());
        }
    }

    // Job 4: my page from the home header shows the user and opens its entries.
    @Test
    public void minePage() {
        // Logs in through the API and saved preferences, so the home screen opens already logged
        // in.
        login(P1, PW);
        Intent i = opens(start(MainActivity.class, null), R.id.ll_user, MineActivity.class);
        MineActivity m = start(MineActivity.class, i);
        ImageView head = (ImageView) v(m, R.id.iv_head);
        // Waits until the avatar is loaded and is no longer the empty-head placeholder.
        waitUntil("head", () -> head.getDrawable() != null && shadowOf(head.getDrawable()).getCreatedFromResId() != R.mipmap.ic_head_null);
        assertTrue(texts(m.getWindow().getDecorView()).containsAll(List.of("链上老王", "长期持有，不问涨跌")));
        opens(m, R.id.tv_follow, FollowActivity.class);
        i = opens(m, R.id.tv_like, LikeActivity.class);
        assertTrue(i.getBooleanExtra("isLike", false));
        // The default of true means this passes only if the browse entry explicitly passes
        // isLike=false.
        assertFalse(opens(m, R.id.tv_browse, LikeActivity.class).getBooleanExtra("isLike", true));
        opens(m, R.id.tv_switch, SwitchActivity.class);
    }

    // Job 5: switch lists each logged-in phone once, switches, adds and logs out.
    @Test
    public void switchAccount() {
        // P1 logs in twice, with another phone in between, so the list must merge the repeat; P1
        // is also the last to log in.
        login(P1, PW);
        login("13800000002", PW);
        login(P1, PW);
        SwitchActivity s = start(SwitchActivity.class, null);
        RecyclerView list = (RecyclerView) v(s, R.id.recycler);
        opens(s, R.id.rl_add_phone, LoginActivity.class);
        // Tapping row 0 switches account. The list then shows each of the two phones exactly once,
        // with one row marked current.
        tapRow(list, 0);
        assertEquals(List.of("币圈小李", "13800000002", "链上老王", P1, "当前"), texts(list));
        assertEquals("切换成功", lastToast());
        // The switch starts the home screen, which must show the other account's nickname.
        Intent i = nextStarted(s);
        assertEquals("币圈小李", nick(start(MainActivity.class, i)));
        tap(s, R.id.tv_exit);
        assertFalse(SpUtils.getLoginState(RuntimeEnvironment.getApplication()));
        // Logging out starts the home screen again, now showing the logged-out prompt.
        MainActivity main = start(MainActivity.class, nextStarted(s));
        assertEquals("点击登录", nick(main));
        // Logged out, search shows the login dialog instead of opening the search screen.
        tap(main, R.id.tv_search);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
