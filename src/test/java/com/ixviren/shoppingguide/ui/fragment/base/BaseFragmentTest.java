/*
 * Checks when BaseFragment and BaseChildFragment call lazyLoad by counting the calls in two
 * minimal subclasses hosted in a bare FragmentActivity. Page counts only when isVisible and
 * isPrepared are both true, and it also calls lazyLoad from initView, so it follows a pager page
 * driven by setUserVisibleHint. Tab counts every call, so its count shows exactly how often
 * BaseChildFragment itself calls lazyLoad as the tab is hidden and shown.
 */
package com.ixviren.shoppingguide.ui.fragment.base;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Lazy loading: a page asks for its data only once it is both prepared and visible. */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /** A page of a pager: visible through the user-visible hint. */
    public static class Page extends BaseFragment {
        /**
         * Number of lazyLoad calls that passed the visible-and-prepared check.
         */
        int loads;

        @Override
        protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // An empty FrameLayout is enough for a root view; the tests only read the counts.
            rootView = new FrameLayout(inflater.getContext());
        }

        @Override
        protected void initView() {
            // Lets a page whose hint was set before its views existed load once they are made.
            lazyLoad();
        }

        @Override
        protected void lazyLoad() {
            if (isVisible && isPrepared) {
                loads++;
            }
        }
    }

    /** A tab of IndexActivity: visible while not hidden. */
    public static class Tab extends BaseChildFragment {
        int loads;

        @Override
        protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            rootView = new FrameLayout(inflater.getContext());
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void lazyLoad() {
            // No guard here, so every call counts and the assertions measure BaseChildFragment's
            // own calls.
            loads++;
        }
    }

    /**
     * JUnit makes a new test-class instance per test method, so each test gets a fresh host
     * activity.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void aPagerPageLoadsOnlyWhenItBecomesVisible() {
        Page page = new Page();
        page.setUserVisibleHint(false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Hint false while added and prepared: nothing loads.
        assertEquals(0, page.loads);
        page.setUserVisibleHint(true);
        assertEquals(1, page.loads);
        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);
        // Turning the hint off and on again loads a second time, so a page reloads each time it
        // becomes visible rather than only once.
        assertEquals(2, page.loads);
    }

    @Test
    public void aHiddenTabLoadsOnlyWhenShown() {
        Tab tab = new Tab();
        // Adding and hiding in one commitNow transaction means the tab is already hidden when it
        // is created, so it must not load.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).hide(tab).commitNow();
        assertEquals(0, tab.loads);
        activity.getSupportFragmentManager().beginTransaction().show(tab).commitNow();
        assertEquals(1, tab.loads);
    }

    @Test
    public void aShownTabLoadsOnceItsViewsArePrepared() {
        Tab tab = new Tab();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Added and not hidden, the tab is shown once its views are ready and loads exactly once.
        assertEquals(1, tab.loads);
    }
}
