/*
 * Base for screen tests. Each test gets a fresh GuideServer whose address is passed through the
 * system property named by ApiClient.URL_PROPERTY, and all of this is undone after the test. The
 * helpers drive Robolectric's paused main looper: startIndex, waitFor and idle run queued work;
 * answersWait and dropWhileAnswerWaits change when answers arrive; shownTexts and find read the
 * screen.
 */
package com.ixviren.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixviren.shoppingguide.model.db.User_Info;
import com.ixviren.shoppingguide.network.ApiClient;
import com.ixviren.shoppingguide.page.index.aindex.IndexActivity;
import com.ixviren.stubserver.GuideServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * Starts the stand-in server for each test and points the app at it; helpers to wait for the
 * server's answers on the main looper and to read what a screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GuideTestBase {

    protected GuideServer server;

    @Before
    public void startServer() throws Exception {
        server = GuideServer.start();
        System.setProperty(ApiClient.URL_PROPERTY, server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(ApiClient.URL_PROPERTY);
        // Removes the io scheduler hook that answersWait may have set, so the next test's requests
        // run off the main thread again.
        RxJavaHooks.reset();
    }

    protected IndexActivity startIndex() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // setup runs the activity up to resumed; idling then runs what its start posted to the
        // main looper.
        idle();
        return activity;
    }

    protected static void signIn(String userId) {
        User_Info user = new User_Info();
        user.setU_id(userId);
        user.setU_nickname("user-" + userId);
        user.setLogin(true);
        // Stores a user marked as logged in, with the nickname "user-" plus the id, for example
        // user-7 for id 7.
        user.save();
    }

    /** Runs the main looper until the condition holds, letting the io thread answer meanwhile. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 500 rounds with 10 ms sleeps, so about five seconds plus looper time. The
        // condition is checked after each idle, so results posted to the main thread are already
        // applied.
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met in time");
    }

    /** From here on requests are made at once on the main thread; their answers wait for the main looper. */
    protected static void answersWait() {
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    /**
     * Shows the tab, then the home tab, and drops the tab as the home tab's pull-to-refresh does,
     * while the tab's answer waits.
     */
    protected static void dropWhileAnswerWaits(IndexActivity activity, int tab) {
        // The order matters. The hook must be set before the tab is shown, so the tab's request is
        // made at once and its answer waits. Then the tab is dropped, and only the final idle
        // delivers the answer, to a tab that is gone.
        answersWait();
        activity.showTab(tab);
        activity.showTab(IndexActivity.TAB_HOME);
        activity.refreshIndexData();
        idleWithoutCrash();
    }

    /** Runs the main looper, failing on anything thrown there (which ends the app on a device). */
    protected static void idleWithoutCrash() {
        List<Throwable> thrown = new ArrayList<>();
        // Collects exceptions that escape looper work on this thread; the handler is removed in
        // finally even when idle throws.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        try {
            idle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        // Comparing with an empty list puts the thrown exceptions into the failure message.
        assertEquals(Collections.emptyList(), thrown);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static boolean isShown(View view) {
        return view != null && view.isShown();
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    public static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is invisible or gone is skipped together with its whole subtree. TextViews
        // with empty text are skipped too, and the walk is depth first.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    protected static <T extends View> T find(Activity activity, int id) {
        return activity.findViewById(id);
    }
}
