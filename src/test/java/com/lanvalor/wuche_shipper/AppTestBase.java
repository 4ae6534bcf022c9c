package com.lanvalor.wuche_shipper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.login_register.LoginActivity;
import com.lanvalor.wuche_shipper.server.StubServer;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app's screens against the stand-in server in this JVM, from a fresh server state and
 * no session.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * login() sends this pair, so every test that calls login() depends on the server accepting
     * it.
     */
    public static final String DEMO_PHONE = "13800000001";
    public static final String DEMO_PASSWORD = "abc12345";
    /**
     * Static, so it holds every screen built through track() until settle() ends and clears them.
     * Screens built directly with Robolectric.buildActivity are not listed here and must be ended
     * by their test.
     */
    private static final List<ActivityController<?>> SCREENS = new ArrayList<>();
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        // These fields are static and outlive a test in the same JVM. Resetting them keeps a
        // previous test's login or SMS setting from leaking into this one.
        UrlContent.TOKEN = "";
        UrlContent.LOGIN_NEED_SMS = "no";
    }

    /**
     * Runs what the last clicks posted (such as ButterKnife letting the next click through), then
     * ends the screens, which stops what they started (a code's countdown), and waits until no reply
     * is left to arrive: nothing of this test may reach the main looper of the next.
     */
    @After
    public void settle() throws Exception {
        // Idle before ending the screens, so that work posted by the last clicks runs against live
        // activities.
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> screen : SCREENS) {
            screen.pause().stop().destroy();
        }
        SCREENS.clear();
        // Ends only after five idle checks in a row, 20 ms apart, so it waits at least 100 ms. Any
        // work that arrives resets the count, and there is no deadline, so the loop keeps going as
        // long as work keeps arriving.
        for (int quiet = 0; quiet < 5; ) {
            Thread.sleep(20);
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Idles the main looper until the condition holds, while replies arrive on other threads. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is checked only after the condition fails, so a condition that already
        // holds returns at once.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        // Work already posted runs before the first check, so a result that is ready is seen
        // without sleeping.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.call()) {
            assertTrue("timed out", System.nanoTime() < deadline);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the activity that {@code from} started last. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The message shows the intent, or "null", so a missing or wrong start can be read from
        // the failure.
        assertTrue(String.valueOf(intent), intent != null && intent.getComponent().getClassName().equals(cls.getName()));
        return track(Robolectric.buildActivity(cls, intent));
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return track(Robolectric.buildActivity(cls));
    }

    private static <T extends Activity> T track(ActivityController<T> screen) {
        SCREENS.add(screen);
        return screen.setup().get();
    }

    /** Opens MainActivity's row of that title. */
    public static <T extends Activity> T open(MainActivity main, String title, Class<T> cls) {
        ListView screens = main.findViewById(R.id.lv_screens);
        // Clicks every row whose title matches. If none matches, nothing starts and next() fails
        // its assertion.
        for (int i = 0; i < screens.getCount(); i++) {
            if (screens.getAdapter().getItem(i).equals(title)) {
                screens.performItemClick(null, i, i);
            }
        }
        return next(main, cls);
    }

    /** Taps a view: the bindings let a tap through only once the main looper has run since the last. */
    public static void click(Activity activity, int id) {
        // The idle before the tap lets the bindings accept it. The idle after runs what the tap
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Fills in and sends the login screen that MainActivity opens with no session. */
    public static LoginActivity loginAs(MainActivity main, String phone, String password) throws Exception {
        LoginActivity login = next(main, LoginActivity.class);
        // tv_branch fills only after a reply arrives off the main thread, so the form is typed
        // into after that reply.
        waitFor(() -> text(login, R.id.tv_branch).length() > 0);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login, R.id.btn_login);
        return login;
    }

    /**
     * The list's first load fails while the server is offline, and a refresh then builds it. Offline
     * again, a refresh and a load-more fail and end their loading; back online, the load-more asked
     * for again gets the page that failed, with {@code more} rows.
     */
    public void outage(Callable<Activity> open, Function<Activity, BaseViewLoadingAndRefresh<String>> lists, int more) throws Exception {
        server.offline = true;
        Activity screen = open.call();
        BaseViewLoadingAndRefresh<String> view = lists.apply(screen);
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe_layout);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The first load runs offline. The latest dialog closing marks the end of that failed
        // load, so a dialog must have been shown.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        server.offline = false;
        // onRefresh() is called directly rather than by a swipe, so the spinner is set by hand.
        // Its clearing is the sign that the refresh ended.
        swipe.setRefreshing(true);
        view.onRefresh();
        waitFor(() -> list.getAdapter() != null && !swipe.isRefreshing());
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The row count after the one good refresh. The later load-more must add exactly `more` to
        // it.
        int rows = adapter.getItemCount();
        server.offline = true;
        swipe.setRefreshing(true);
        view.onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        // Scrolling to the last row starts a load-more, which is asserted to be running while the
        // server is offline.
        ListsTest.row(screen, rows - 1);
        assertTrue(adapter.isLoading());
        waitFor(() -> !adapter.isLoading());
        server.offline = false;
        // Asked for again directly, after the failed load-more has ended.
        view.onLoadMoreRequested();
        waitFor(() -> adapter.getItemCount() == rows + more);
    }

    /** Logs the demo account in through the login screen, as the start does with no session. */
    public MainActivity login() throws Exception {
        MainActivity main = start(MainActivity.class);
        // The method reference binds the LoginActivity that loginAs returns before waitFor starts.
        // Login counts as done when that screen finishes.
        waitFor(loginAs(main, DEMO_PHONE, DEMO_PASSWORD)::isFinishing);
        return main;
    }
}
