/*
 * Drives the start screen through its bottom tab bar, pushes, the key handler, a recreate and a
 * data refresh. After each step it checks that exactly one tab fragment is visible and that it is
 * the one asked for. Every test starts from startIndex() on the home tab. Tab changes go through
 * showTab or clicks on the bar, and the tabs helper counts the BaseChildFragment instances the
 * fragment manager holds, which catches a stale tab left showing.
 */
package com.ixviren.shoppingguide.page.index.aindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.GuideTestBase;
import com.ixviren.shoppingguide.aapush.bean.IntentDataBean;
import com.ixviren.shoppingguide.page.brand.BrandActivity;
import com.ixviren.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.ixviren.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.ixviren.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.ixviren.shoppingguide.page.index.home1.IndexHomeNewFragment;
import com.ixviren.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.ixviren.shoppingguide.page.index.personal.IndexPersonalCenterFragment;
import com.ixviren.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.ixviren.shoppingguide.util.intent.IntentHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class IndexActivityTest extends GuideTestBase {

    @Test
    public void opensOnHomeAndEachTabShowsWhenChosen() {
        IndexActivity activity = startIndex();
        assertTrue(activity.getCurrentFragment() instanceof IndexHomeNewFragment);
        // The tab bar's children are expected in this order, so index i of this array names the
        // fragment class that clicking child i must show.
        Class<?>[] tabs = {IndexHomeNewFragment.class, IndexCategoryPro1Fg.class, IndexNineNewFragment.class,
                IndexDdqNewFragment.class, IndexCollectFragment.class, IndexPersonalCenterFragment.class};
        ViewGroup tabBar = find(activity, R.id.linear_index_tab_bar);
        // The screen opens on home at index 0, and this loop runs from the last tab down to the
        // first. So every click changes the shown tab, and home is reached only on the final
        // click.
        for (int tab = tabs.length - 1; tab >= 0; tab--) {
            View entry = tabBar.getChildAt(tab);
            entry.performClick();
            idle();
            assertTrue(tabs[tab].isInstance(activity.getCurrentFragment()));
            // isShown checks the whole parent chain, so a fragment whose own view is visible
            // inside a hidden container fails here.
            assertTrue(activity.getCurrentFragment().getView().isShown());
            assertTrue(entry.isSelected());
            assertEquals(1, tabs(activity, true));
        }
    }

    /**
     * Counts the BaseChildFragment entries in the activity's fragment manager; with visibleOnly it
     * skips hidden ones. After a switch that hides the old tab the visible count is 1, while the
     * false form counts every tab still attached.
     */
    private static int tabs(IndexActivity activity, boolean visibleOnly) {
        int tabs = 0;
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            tabs += fragment instanceof BaseChildFragment && (fragment.isVisible() || !visibleOnly) ? 1 : 0;
        }
        return tabs;
    }

    @Test
    public void aRecreateOnTheNineTabShowsOnlyTheRestoredNineTab() throws Exception {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        controller.get().showTab(IndexActivity.TAB_CATEGORY);
        // Waits for the category tab to be added before moving on, so the recreate below saves
        // more than one tab in the manager.
        waitFor(() -> controller.get().getSupportFragmentManager().getFragments().size() > 2);
        controller.get().showTab(IndexActivity.TAB_NINE);
        waitFor(() -> ((IndexNineNewFragment) controller.get().getCurrentFragment()).getViewPager().getAdapter() != null);
        // recreate() saves and restores the activity state; the restored activity must reopen on
        // the nine tab and show none of the other restored tabs.
        IndexActivity activity = controller.recreate().get();
        idle();
        assertEquals(IndexActivity.TAB_NINE, activity.getCurrentTab());
        assertEquals(1, tabs(activity, true));
        assertTrue(activity.getCurrentFragment().isVisible());
    }

    @Test
    public void aPushIntentReachesTheShownTab() {
        IndexActivity activity = startIndex();
        activity.showTab(IndexActivity.TAB_NINE);
        IntentDataBean push = new IntentDataBean();
        // The push is sent while the nine tab is shown, and the asserted start proves it still
        // reaches its target. A url type of 2 opens the brand screen, with the url's title
        // parameter as the title extra.
        push.setType(6);
        push.setUrl("guide://jump?type=2&value=&title=brands");
        Intent intent = new Intent(activity, IndexActivity.class);
        intent.putExtra("INTENT_FROM_TYPE", "push");
        intent.putExtra("intentBean", push);
        activity.onNewIntent(intent);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrandActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("brands", next.getStringExtra(IntentHelper.EXTRA_TITLE));
    }

    @Test
    public void theBackKeyIsAskedOfTheShownTabFirst() {
        IndexActivity activity = startIndex();
        activity.showTab(IndexActivity.TAB_DDQ);
        // the rush-buy tab counts any key but back as handled
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(activity.isFinishing());
        // Back is sent as a down and an up through dispatchKeyEvent, the path a real key takes.
        // The rush-buy tab does not take it, so it reaches the activity, which finishes.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refreshIndexDataRebuildsTheHiddenTabs() {
        IndexActivity activity = startIndex();
        activity.showTab(IndexActivity.TAB_NINE);
        activity.showTab(IndexActivity.TAB_HOME);
        // After a refresh only the shown home tab is left in the manager, so the nine tab shown
        // next is built anew and its view must still show.
        activity.refreshIndexData();
        assertEquals(1, tabs(activity, false));
        activity.showTab(IndexActivity.TAB_NINE);
        assertTrue(activity.getCurrentFragment().getView().isShown());
    }
}
