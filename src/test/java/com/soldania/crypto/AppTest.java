package com.soldania.crypto;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldania.crypto.entity.BaseBean;
import com.soldania.crypto.entity.User;
import com.soldania.crypto.retrofit.RetrofitUtil;
import com.soldania.crypto.util.SpUtils;
import com.soldania.stub.StubServer;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the app's tests: the stub server runs once per JVM, reset to its seed before each test; helpers wait for requests, read what the
 * screens show and log in through the app's own API.
 */
@RunWith(AppTest.Runner.class)
public abstract class AppTest {
    /** Loads the stub server outside Robolectric's sandboxes, so every test class shares the one server. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // Keeping the stub package out of the instrumented class loaders means the test's
            // writes to StubServer.down reach the same running server.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("com.soldania.stub").build();
        }
    }

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** Each test starts from the seed data. */
    @Before
    public void resetServer() throws IOException {
        StubServer.reset();
    }

    /** Runs what the test left posted, such as ButterKnife's re-enabling of clicks, which is JVM-wide. */
    @After
    public void drainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (advancing its clock) until the condition holds, or fails after 10 s. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // The deadline is wall-clock time, because the looper clock moves 50 ms per turn whatever
        // happens. Real time is what the server threads need.
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // A real sleep gives the stub server and the io threads time to answer.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Lets pending work settle for a while (server answers, animations). */
    protected static void settle() {
        // 20 turns give about 1 s of looper time and at least 200 ms of real time.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in as the stub server's user with this phone, saving what LoginActivity saves. */
    protected static User login(String phone, String password) {
        // This is the same call the login screen makes, without the UI. A refused login fails the
        // test with the server's message.
        BaseBean<User> bean = RetrofitUtil.getInstance().Api().loginNew(phone, password, 1, "bitte").blockingFirst();
        assertTrue(bean.getMsg(), bean.isSuccess());
        SpUtils.saveUserInfo(RuntimeEnvironment.getApplication(), bean.getData());
        SpUtils.saveLoginState(true, RuntimeEnvironment.getApplication());
        // saveAccount adds the user to the list that the switch screen shows.
        SpUtils.saveAccount(RuntimeEnvironment.getApplication(), bean.getData());
        return bean.getData();
    }

    protected static <T extends Activity> T start(Class<T> clazz, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(clazz, intent);
        // setup drives the activity through create, start and resume until it is visible.
        return controller.setup().get();
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static int count(RecyclerView recycler) {
        // A missing adapter counts as zero rows, so waits can poll before the list is bound.
        return recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount();
    }

    /** Lays out a list and taps its row at position. */
    protected static void tapRow(RecyclerView recycler, int position) {
        // Robolectric lays nothing out by itself, so without a size no view holder exists.
        // 1080x4000 is an arbitrary large screen.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        // Scrolling brings positions beyond the laid-out height into view.
        recycler.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " is laid out", holder != null);
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent nextStarted(Activity activity) {
        // Each started intent is returned once. The result is null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }
}
