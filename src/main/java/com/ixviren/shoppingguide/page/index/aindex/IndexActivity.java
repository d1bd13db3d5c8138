/*
 * Keeps one fragment per bottom-bar entry, created only when first shown and tagged so they can be
 * found again after the system recreates the activity. A bar child's index is its tab index, so
 * the layout's children must follow the TAB_ constants and the TAGS order. showTab is the one
 * place that changes currentTab: it hides the old fragment, adds or shows the new one, commits at
 * once and updates the bar. refreshIndexData drops the hidden tabs so they are rebuilt when next
 * shown.
 */
package com.ixviren.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.ixviren.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.ixviren.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.ixviren.shoppingguide.page.index.home1.IndexHomeNewFragment;
import com.ixviren.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.ixviren.shoppingguide.page.index.personal.IndexPersonalCenterFragment;
import com.ixviren.shoppingguide.ui.activity.base.BaseFgActivity;
import com.ixviren.shoppingguide.ui.fragment.base.BaseChildFragment;

/**
 * The start: a bottom bar of six tabs. The chosen tab is shown and the others hidden; a new intent
 * (a push) goes to the shown tab, and the shown tab decides the back key first.
 */
public class IndexActivity extends BaseFgActivity {

    public static final int TAB_HOME = 0;
    public static final int TAB_CATEGORY = 1;
    public static final int TAB_NINE = 2;
    public static final int TAB_DDQ = 3;
    public static final int TAB_COLLECT = 4;
    public static final int TAB_PERSONAL = 5;
    /**
     * Fragment tags by tab index; their order must match the TAB_ constants and the bar's
     * children.
     */
    private static final String[] TAGS = {"home", "category", "nine", "ddq", "collect", "personal"};

    /**
     * An entry is null until its tab is first shown, and again after refreshIndexData removes it.
     */
    private final BaseChildFragment[] tabs = new BaseChildFragment[TAGS.length];
    private ViewGroup tabBar;
    /**
     * -1 means no tab is shown yet, so the first showTab never returns early and has nothing to
     * hide.
     */
    private int currentTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tabBar = (ViewGroup) findViewById(R.id.linear_index_tab_bar);
        // Every child of the bar becomes a tab button; onClick maps it back by its child index.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setOnClickListener(this);
        }
        // after a recreate the system has restored the tabs: pick them up and show the one not hidden
        int shown = TAB_HOME;
        // If several restored tabs are not hidden, the last one wins; with none restored the home
        // tab is created.
        for (int i = 0; i < TAGS.length; i++) {
            tabs[i] = (BaseChildFragment) getSupportFragmentManager().findFragmentByTag(TAGS[i]);
            if (tabs[i] != null && !tabs[i].isHidden()) {
                shown = i;
            }
        }
        showTab(shown);
    }

    @Override
    public void onClick(View v) {
        // The child's position in the bar is the tab index, e.g. the third child shows TAB_NINE.
        showTab(tabBar.indexOfChild(v));
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public BaseChildFragment getCurrentFragment() {
        // Valid only once showTab has run, since currentTab starts at -1.
        return tabs[currentTab];
    }

    public void showTab(int index) {
        // Choosing the shown tab again does nothing, so it is not rebuilt or reloaded.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Guarded for the first call and for a shown tab that is not in the array.
        if (currentTab >= 0 && tabs[currentTab] != null) {
            transaction.hide(tabs[currentTab]);
        }
        // A tab is built only the first time it is shown, or again after refreshIndexData dropped
        // it.
        if (tabs[index] == null) {
            tabs[index] = newTab(index);
            transaction.add(R.id.frame_index_content, tabs[index], TAGS[index]);
        } else {
            transaction.show(tabs[index]);
        }
        currentTab = index;
        // Committed synchronously so the fragment is attached before the bar updates and before
        // any further showTab; state loss is allowed so a switch after the state is saved does not
        // throw.
        transaction.commitNowAllowingStateLoss();
        refreshIndexViews();
    }

    /**
     * Any index outside the named cases, TAB_HOME included, builds the home tab.
     */
    private BaseChildFragment newTab(int index) {
        switch (index) {
            case TAB_CATEGORY:
                return IndexCategoryPro1Fg.newInstance(TAGS[index]);
            case TAB_NINE:
                return IndexNineNewFragment.newInstance(TAGS[index]);
            case TAB_DDQ:
                return IndexDdqNewFragment.newInstance(TAGS[index]);
            case TAB_COLLECT:
                return IndexCollectFragment.newInstance(TAGS[index]);
            case TAB_PERSONAL:
                return IndexPersonalCenterFragment.newInstance(TAGS[index]);
            default:
                return IndexHomeNewFragment.newInstance(TAGS[index]);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Both the activity's intent and the inherited intent field are replaced so later reads
        // see the newest one; only the shown tab is told, hidden tabs are not.
        setIntent(intent);
        this.intent = intent;
        if (currentTab >= 0) {
            tabs[currentTab].onNewIntent(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // The shown tab's static check runs first, and when it returns true super.onKeyDown is
        // skipped; the category and favourites tabs have no check and always fall through to
        // super.
        switch (currentTab) {
            case TAB_HOME:
                handled = IndexHomeNewFragment.handleBackKey(keyCode, event);
                break;
            case TAB_NINE:
                handled = IndexNineNewFragment.isNotBackKey(keyCode, event);
                break;
            case TAB_DDQ:
                handled = IndexDdqNewFragment.isNotBackKey(keyCode, event);
                break;
            case TAB_PERSONAL:
                handled = IndexPersonalCenterFragment.isNotBackKey(keyCode, event);
                break;
            default:
                handled = false;
        }
        return handled || super.onKeyDown(keyCode, event);
    }

    /**
     * Drops the tabs that are not shown, so that each is built and loads anew when it is chosen
     * again (the home page's pull-to-refresh asks for this).
     */
    public void refreshIndexData() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The shown tab is kept; every other existing tab is removed and its slot cleared.
        for (int i = 0; i < tabs.length; i++) {
            if (i != currentTab && tabs[i] != null) {
                transaction.remove(tabs[i]);
                tabs[i] = null;
            }
        }
        // Committed at once so that a following showTab already finds those slots empty.
        transaction.commitNowAllowingStateLoss();
    }

    /** Marks the shown tab's entry in the bottom bar as selected and the others not. */
    public void refreshIndexViews() {
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(i == currentTab);
        }
    }
}
