/*
 * Moves a page through its inflate, bind, set-up and visible states and turns visibility changes
 * into callbacks. onCreateView creates the presenter, inflates rootView and binds it;
 * onViewCreated runs initView, marks the page prepared and reports its current visibility.
 * setVisible ignores repeated values. On each change to visible it runs onFirstVisible (first time
 * only), onVisible, afterUserVisible and onPageStart, then lazyLoad when prepared. onResume and
 * onPause start and stop the page only while it is visible. onDestroyView clears the view flags so
 * a recreated view goes through all this again.
 */
package com.ixviren.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of every page: inflates the root view (inflateLayout), binds it, lets the subclass set up
 * its views (initView) and lazy-loads: lazyLoad is asked for only when the page is both prepared
 * and visible to the user. A page in a pager is visible through setUserVisibleHint.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach and never cleared by this class; getHostActivity returns it.
     */
    protected Activity mActivity;
    protected View rootView;
    /** The page is shown to the user. */
    protected boolean isVisible;
    /** The page's views are set up, so it may load. */
    protected boolean isPrepared;
    /** The root view is inflated and bound. */
    protected boolean isViewCreated;
    /** lazyLoad has been asked for at least once. */
    protected boolean isLoaded;
    /**
     * Cleared the first time the page becomes visible and never reset, not even when the view is
     * destroyed, so onFirstVisible runs once per fragment instance.
     */
    protected boolean isFirstVisible = true;
    /**
     * True between onPageStart and onPageStop.
     */
    protected boolean isPageStarted;
    protected boolean needUpdate;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter exists before inflateLayout and initView run, so both may use it.
        initPresenter();
        // inflateLayout must assign rootView, which is bound and returned next.
        inflateLayout(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        isViewCreated = true;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // isPrepared is set before setVisible, so a page already visible here loads at once. For
        // example, a pager's first page gets hint true before its view exists; that call is
        // ignored, and this line then calls setVisible(true), which runs lazyLoad.
        isPrepared = true;
        setVisible(isShownToUser());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists the hint is only stored; onViewCreated reads it back through
        // isShownToUser.
        if (isViewCreated) {
            setVisible(isVisibleToUser);
        }
    }

    /** Whether the user sees this page now; a pager tells it through the user-visible hint. */
    protected boolean isShownToUser() {
        return getUserVisibleHint();
    }

    protected void setVisible(boolean visible) {
        // Repeated values are skipped, so two true hints in a row load only once.
        if (visible == isVisible) {
            return;
        }
        isVisible = visible;
        if (visible) {
            if (isFirstVisible) {
                onFirstVisible();
                isFirstVisible = false;
            }
            onVisible();
            afterUserVisible();
            onPageStart();
            // lazyLoad runs on every change to visible, not only the first; isLoaded lets a
            // subclass tell a repeat call apart.
            if (isPrepared) {
                lazyLoad();
                isLoaded = true;
            }
        } else {
            onInvisible();
            onPageStop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page that is not visible does not start on resume, so only the page the user sees
        // starts and stops with the activity.
        if (isVisible) {
            onPageStart();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isVisible) {
            onPageStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that hints arriving while there is no view are ignored and a recreated view
        // reports its visibility afresh; isFirstVisible and isLoaded keep their values.
        isViewCreated = false;
        isPrepared = false;
        isVisible = false;
    }

    protected abstract void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** Sets up the bound views. */
    protected abstract void initView();

    public void initPresenter() {
    }

    /** Asks for the page's data; called once the page is prepared and visible. */
    protected void lazyLoad() {
    }

    protected void onFirstVisible() {
    }

    protected void onVisible() {
    }

    protected void afterUserVisible() {
    }

    protected void onInvisible() {
    }

    /**
     * Subclasses that override onPageStart or onPageStop should call super so isPageStarted stays
     * accurate.
     */
    protected void onPageStart() {
        isPageStarted = true;
    }

    protected void onPageStop() {
        isPageStarted = false;
    }

    /** A new intent (a push) handed on by the host activity. */
    public void onNewIntent(Intent intent) {
    }

    public Activity getHostActivity() {
        return mActivity;
    }
}
