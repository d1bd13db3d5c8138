/*
 * Robolectric tests for the nine tab of IndexActivity. Each test seeds JSON routes on the test
 * server, opens the index screen, switches to the nine tab and waits for the fragment's view pager
 * adapter. It then checks the navigation row, the per-tab goods pages, the empty and error states,
 * refresh, the float button and the screens that navigation items open. setData runs before every
 * test, and the failure tests call it again to restore a route they removed. openNine fills the
 * activity and nine fields, so page, goodsShown and openNavigation must run after it, or after the
 * same steps written inline.
 */
package com.ixviren.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.dataoke.shoppingguide.app671632.R;
import com.google.gson.JsonParser;
import com.ixviren.shoppingguide.GuideTestBase;
import com.ixviren.shoppingguide.aapush.bean.IntentDataBean;
import com.ixviren.shoppingguide.page.index.aindex.IndexActivity;
import com.ixviren.shoppingguide.util.intent.IntentHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class IndexNineNewFragmentTest extends GuideTestBase {

    private IndexActivity activity;
    private IndexNineNewFragment nine;

    @Before
    public void setData() {
        // The index route gives two navigation entries and two tabs with ids 1 and 2. The jump
        // values 'g' and 's' match the gather fields used by gather-goods and gather-snap. Goods
        // only carry tab 1, and the empty-tab test expects the page for tab 2 to end with zero
        // goods.
        data("nine/index", "{navigation: [{title: '凑单', jump_type: 6, jump_value: 'g'},"
                + " {title: '快抢', jump_type: 7, jump_value: 's'}], tabs: [{id: 1, title: '精选'}, {id: 2, title: '居家'}]}");
        data("nine/goods", "[{id: 'a', title: '毛巾', tab: [1]}]");
        data("nine/gather-goods", "[{id: 'b', title: '收纳筐', gather: 'g'}, {id: 'c', title: '鼠标', gather: 'x'}]");
        data("nine/gather-snap", "[{id: 'd', title: '牛奶', gather: 's'}]");
    }

    private void data(String route, String json) {
        // Routes are stored as parsed Gson trees. The refresh tests rely on a second add for the
        // same route replacing what the next request returns.
        server.data().add(route, JsonParser.parseString(json));
    }

    /**
     * The wait is needed because the tabs load asynchronously. Until the adapter is set, page()
     * has nothing to cast.
     */
    private void openNine() throws Exception {
        activity = startIndex();
        activity.showTab(IndexActivity.TAB_NINE);
        nine = (IndexNineNewFragment) activity.getCurrentFragment();
        waitFor(() -> nine.viewpager.getAdapter() != null);
    }

    private NineNewListFragment page(int position) {
        // Throws ClassCastException if the adapter is not a FragmentPagerAdapter or the item is
        // not a NineNewListFragment.
        return (NineNewListFragment) ((FragmentPagerAdapter) nine.viewpager.getAdapter()).getItem(position);
    }

    private int goodsShown(NineNewListFragment page) {
        // Returning -1 when there is no adapter keeps it apart from an adapter holding zero goods.
        // Without it, a wait for 0 in the empty-tab test could pass before the page has loaded.
        return page.recyclerGoodsList.getAdapter() == null ? -1 : page.recyclerGoodsList.getAdapter().getItemCount();
    }

    @Test
    public void openingTheTabShowsNavigationAndOnePagePerTab() throws Exception {
        // This repeats openNine's steps inline because the loading view must be checked between
        // showing the tab and the adapter arriving.
        activity = startIndex();
        activity.showTab(IndexActivity.TAB_NINE);
        nine = (IndexNineNewFragment) activity.getCurrentFragment();
        assertTrue(nine.linearLoading.isShown());
        waitFor(() -> nine.viewpager.getAdapter() != null);
        assertFalse(nine.linearLoading.isShown());
        // Both counts come from the two navigation entries and two tabs in setData. Page 1 must
        // carry the second tab's bean, id 2.
        assertEquals(2, nine.recyclerNineNewNavigation.getAdapter().getItemCount());
        assertEquals(2, nine.viewpager.getAdapter().getCount());
        assertEquals("居家", nine.getTabLayout().getTabText(1).toString());
        assertEquals(2, page(1).getTabBean().getId());
    }

    @Test
    public void aTabListsItsGoodsAndPullToRefreshReloads() throws Exception {
        openNine();
        waitFor(() -> goodsShown(page(0)) == 1);
        assertTrue(shownTexts(page(0).getView()).contains("毛巾"));
        assertFalse(page(0).scrollLoadStatusBase.isShown());
        // The route is replaced with two goods before refreshing, so the reload can be told apart
        // from the first load: the count goes from 1 to 2.
        data("nine/goods", "[{id: 'a', title: '毛巾', tab: [1]}, {id: 'e', title: '牛肉干', tab: [1]}]");
        assertTrue(nine.getSwipeToLoadLayout().isRefreshEnabled());
        nine.getSwipeToLoadLayout().setRefreshing(true);
        // The wait also needs the refreshing flag cleared, so the refresh must finish, not just
        // deliver data.
        waitFor(() -> goodsShown(page(0)) == 2 && !nine.getSwipeToLoadLayout().isRefreshing());
    }

    @Test
    public void anEmptyTabShowsTheEmptyView() throws Exception {
        openNine();
        // Selecting the second page makes it load tab id 2, which no seeded goods item carries.
        nine.viewpager.setCurrentItem(1);
        waitFor(() -> goodsShown(page(1)) == 0);
        assertTrue(page(1).relativeEmptyBase.isShown());
    }

    @Test
    public void aFailedListShowsTheNetErrorAndReloadLoadsAgain() throws Exception {
        // Only the goods route is removed, so the index still loads and the error appears on the
        // first page, not on the nine fragment.
        server.data().remove("nine/goods");
        openNine();
        waitFor(() -> page(0).linearErrorReload.isShown());
        // setData restores every route, so the reload click can succeed and show the one seeded
        // item.
        setData();
        page(0).btnErrorReload.performClick();
        waitFor(() -> goodsShown(page(0)) == 1);
        assertFalse(page(0).scrollLoadStatusBase.isShown());
    }

    @Test
    public void aFailedTabLoadShowsTheNetErrorAndReloadLoadsAgain() throws Exception {
        // With the index route gone, the nine fragment itself shows its error view and no pager
        // adapter exists until the reload.
        server.data().remove("nine/index");
        activity = startIndex();
        activity.showTab(IndexActivity.TAB_NINE);
        nine = (IndexNineNewFragment) activity.getCurrentFragment();
        waitFor(() -> nine.linearErrorReload.isShown());
        setData();
        nine.btnErrorReload.performClick();
        waitFor(() -> nine.viewpager.getAdapter() != null && !nine.linearErrorReload.isShown());
    }

    @Test
    public void theFloatButtonCountsAndGoesBackToTheTop() throws Exception {
        // Eight items give the list enough content that a large scroll moves well past the first
        // screen.
        data("nine/goods", "[{title: '1', tab: 1}, {title: '2', tab: 1}, {title: '3', tab: 1}, {title: '4', tab: 1},"
                + " {title: '5', tab: 1}, {title: '6', tab: 1}, {title: '7', tab: 1}, {title: '8', tab: 1}]");
        openNine();
        waitFor(() -> goodsShown(page(0)) == 8);
        // Scrolling by 10000 pixels goes to the end of the list. The float button then appears and
        // its current counter reads 8, the number of the last item.
        page(0).recyclerGoodsList.scrollBy(0, 10000);
        idle();
        assertTrue(nine.getRelativeFloatBtn().isShown());
        TextView current = nine.getView().findViewById(R.id.tv_float_btn_num_current);
        assertEquals("8", current.getText().toString());
        // The to-top click must scroll back so the first visible position is 0, and at the top the
        // float button is hidden again.
        nine.getLinearFloatBtnToTop().performClick();
        idle();
        assertFalse(nine.getRelativeFloatBtn().isShown());
        assertEquals(0, ((LinearLayoutManager) page(0).recyclerGoodsList.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void aSecondStartScreenLeavesTheFirstItsOwnFloatButton() throws Exception {
        data("nine/goods", "[{title: '1', tab: 1}, {title: '2', tab: 1}, {title: '3', tab: 1}, {title: '4', tab: 1},"
                + " {title: '5', tab: 1}, {title: '6', tab: 1}, {title: '7', tab: 1}, {title: '8', tab: 1}]");
        // Two index screens are started, and the second shows the nine tab after the first. The
        // check reads the float button from the first screen's own view, so the second screen must
        // not take over its button.
        IndexActivity second = startIndex();
        activity = startIndex();
        activity.showTab(IndexActivity.TAB_NINE);
        second.showTab(IndexActivity.TAB_NINE);
        nine = (IndexNineNewFragment) activity.getCurrentFragment();
        waitFor(() -> nine.viewpager.getAdapter() != null && goodsShown(page(0)) == 8);
        page(0).recyclerGoodsList.scrollBy(0, 10000);
        idle();
        assertTrue(isShown(nine.getView().findViewById(R.id.relative_float_btn)));
    }

    @Test
    public void droppedByTheHomeRefreshWhileLoadingTheTabLeavesTheAnswerAlone() {
        dropWhileAnswerWaits(startIndex(), IndexActivity.TAB_NINE);
    }

    private Intent openNavigation(int position) throws Exception {
        openNine();
        // The recycler lays out its rows after the adapter is set, so the test waits for both
        // child views before clicking one. The started intent is captured by the shadow instead of
        // being launched.
        waitFor(() -> nine.recyclerNineNewNavigation.getChildCount() == 2);
        nine.recyclerNineNewNavigation.getChildAt(position).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aNavigationItemOpensItsGatheredList() throws Exception {
        Intent started = openNavigation(0);
        // The list activity is built from the captured intent so it receives the same extras the
        // navigation click put there.
        NineGatherGoodsListActivity list = Robolectric.buildActivity(NineGatherGoodsListActivity.class, started).setup().get();
        assertEquals("凑单", list.tvGoodsListTitle.getText().toString());
        waitFor(() -> list.recyclerGoodsList.getAdapter() != null);
        // Of the two gather-goods entries only one has gather 'g', matching the first navigation
        // jump value, so the list holds 1 item.
        assertEquals(1, list.recyclerGoodsList.getAdapter().getItemCount());
        // Both new entries have gather 'g', so after the refresh the count must become 2.
        data("nine/gather-goods", "[{title: '收纳筐', gather: 'g'}, {title: '晾衣夹', gather: 'g'}]");
        list.mSwipeToLoadLayout.setRefreshing(true);
        waitFor(() -> list.recyclerGoodsList.getAdapter().getItemCount() == 2 && !list.mSwipeToLoadLayout.isRefreshing());
        list.linearLeftBack.performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void aNavigationItemOpensItsGatheredSnapUpList() throws Exception {
        // The second navigation entry, jump type 7 with value 's', opens the snap-up list, whose
        // one seeded entry has gather 's'.
        Intent started = openNavigation(1);
        NineGatherSnapGoodsListActivity list = Robolectric.buildActivity(NineGatherSnapGoodsListActivity.class, started).setup().get();
        assertEquals("快抢", list.tvGoodsListTitle.getText().toString());
        waitFor(() -> list.recyclerGoodsList.getAdapter() != null);
        assertTrue(shownTexts(list.recyclerGoodsList).contains("牛奶"));
    }

    @Test
    public void aPushedUrlOpensThroughJumpPage() throws Exception {
        // The controller is kept so newIntent can deliver a push intent to the already running
        // activity.
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        controller.get().showTab(IndexActivity.TAB_NINE);
        IntentDataBean bean = new IntentDataBean();
        // The URL carries type 6, value g and title push. The screen opened must be the gathered
        // list, with the title passed through as EXTRA_TITLE.
        bean.setUrl("guide://jump?type=6&value=g&title=push");
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(NineGatherGoodsListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("push", started.getStringExtra(IntentHelper.EXTRA_TITLE));
    }
}
