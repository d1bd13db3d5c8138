/*
 * Checks the home tab. Hot words from home/hot-words fill the search box and are stored on the
 * device, and home/tabs adds pager tabs after a leading pick page. Tests also cover the category
 * pop-up, the sign entry, the float ad and strategy jumps, and pushes. Each page's goods list is
 * checked with pull, sort and the float button, along with the error views. The pager is read
 * through the static IndexHomeNewFragment.viewPager, and home() waits until the tab layout has
 * tabs and the first page's list has an adapter.
 */
package com.ixviren.shoppingguide.page.index.home1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app671632.R;
import com.google.gson.JsonParser;
import com.ixviren.shoppingguide.GuideTestBase;
import com.ixviren.shoppingguide.aapush.bean.IntentDataBean;
import com.ixviren.shoppingguide.model.db.Goods_Search_Hot_New;
import com.ixviren.shoppingguide.page.brand.BrandActivity;
import com.ixviren.shoppingguide.page.discount.DiscountActivity;
import com.ixviren.shoppingguide.page.index.aindex.IndexActivity;
import com.ixviren.shoppingguide.page.personal.login.UserLoginActivity;
import com.ixviren.shoppingguide.page.point.SignInActivity;
import com.ixviren.shoppingguide.page.rank.SnapUpNewActivity;
import com.ixviren.shoppingguide.page.search.SearchActivity;
import com.ixviren.shoppingguide.ui.adapter.GoodsListAdapter;
import com.ixviren.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.ixviren.shoppingguide.util.intent.IntentHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class IndexHomeNewFragmentTest extends GuideTestBase {

    private IndexActivity activity;

    private void home() throws Exception {
        activity = startIndex();
        // Both conditions matter, since the tabs come from one answer and page 0's goods from
        // another.
        waitFor(() -> tabs().getTabCount() > 0 && list(0) != null && list(0).getAdapter() != null);
    }

    private CustomTabLayout tabs() {
        return find(activity, R.id.index_home_custom_tab);
    }

    private View view(int id) {
        return find(activity, id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private static View page(int position) {
        // Reads the page through the pager's FragmentPagerAdapter; its view is null until that
        // page has been created.
        return ((FragmentPagerAdapter) IndexHomeNewFragment.viewPager.getAdapter()).getItem(position).getView();
    }

    private static RecyclerView list(int position) {
        // Returns null instead of throwing while the page has no view yet, so waitFor can keep
        // polling it.
        return page(position) == null ? null : (RecyclerView) page(position).findViewById(R.id.swipe_target);
    }

    private static String title(RecyclerView list, int position) {
        return ((GoodsListAdapter) list.getAdapter()).getItem(position).getTitle();
    }

    /**
     * Takes the next started activity and fails unless it is the given screen, so each call uses
     * up one start.
     */
    private Intent started(Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void data(String route, String json) {
        server.data().add(route, JsonParser.parseString(json));
    }

    @Test
    public void homeShowsAssignedHotWordTabsAndSearch() throws Exception {
        // Only b has assign 1, so it fills the search box. The two server tabs follow a leading
        // tab, giving three tabs with X at index 1, and all three words are saved on the device.
        data("home/hot-words", "[{name:'a',assign:0},{name:'b',assign:1},{name:'c',assign:0}]");
        data("home/tabs", "[{id:7,name:'X'},{id:8,name:'Y'}]");
        home();
        assertEquals("b", text(R.id.tv_index_home_search_recommend));
        assertEquals(3, tabs().getTabCount());
        assertEquals("X", tabs().getTabText(1).toString());
        assertEquals(3, Goods_Search_Hot_New.count(Goods_Search_Hot_New.class));
        view(R.id.linear_index_home_search_base).performClick();
        assertEquals("b", started(SearchActivity.class).getStringExtra(IntentHelper.EXTRA_SEARCH_WORD));
    }

    @Test
    public void failedHotWordsShowTheDeviceCopy() throws Exception {
        // A word saved on the device with assign 1; with the hot-words route removed, the box must
        // fall back to it.
        Goods_Search_Hot_New kept = new Goods_Search_Hot_New();
        kept.setName("kept");
        kept.setAssign(1);
        kept.save();
        server.data().remove("home/hot-words");
        home();
        assertEquals("kept", text(R.id.tv_index_home_search_recommend));
    }

    @Test
    public void categoryPopPicksATabAndClosesOnBack() throws Exception {
        home();
        view(R.id.linear_index_home_category_pick_open).performClick();
        GridView grid = (GridView) view(R.id.index_home_grid_pop_category);
        assertTrue(view(R.id.index_home_category_pop_base).isShown());
        assertEquals("女装", grid.getAdapter().getItem(1));
        // Picks grid position 2. The pop-up closes and the pager moves once idleFor has run one
        // second of main-looper time, which lets delayed posts run.
        grid.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, IndexHomeNewFragment.viewPager.getCurrentItem());
        assertFalse(view(R.id.index_home_category_pop_base).isShown());

        view(R.id.linear_index_home_category_pick_open).performClick();
        // With the pop-up open again, the back key is consumed to close it rather than passed on.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(IndexHomeNewFragment.isCategoryPopOpen);
    }

    @Test
    public void signEntryFollowsTheSignedInState() throws Exception {
        home();
        assertTrue(view(R.id.linear_index_home_not_sign_base).isShown());
        view(R.id.relative_index_home_sign_base).performClick();
        started(UserLoginActivity.class);

        // Signing in changes the sign entry only after the tab is left and shown again.
        signIn("1");
        activity.showTab(IndexActivity.TAB_CATEGORY);
        activity.showTab(IndexActivity.TAB_HOME);
        assertTrue(view(R.id.linear_index_home_sign_base).isShown());
        assertFalse(view(R.id.linear_index_home_not_sign_base).isShown());
        view(R.id.relative_index_home_sign_base).performClick();
        started(SignInActivity.class);
    }

    @Test
    public void floatAdAndStrategyOpenTheirJumps() throws Exception {
        // A strategy with jump type 4 opens the discount screen with its name as title.
        data("home/strategy", "[{name:'S1',jump_type:4,jump_value:'v'}]");
        home();
        waitFor(() -> view(R.id.drag_float_view_index_ad).isShown() && view(R.id.index_home_strategy_base).isShown());
        TextView strategy = (TextView) ((ViewGroup) view(R.id.linear_index_home_strategy_btn)).getChildAt(0);
        assertEquals("S1", strategy.getText().toString());
        strategy.performClick();
        assertEquals("S1", started(DiscountActivity.class).getStringExtra(IntentHelper.EXTRA_TITLE));
        view(R.id.image_float_index_ad).performClick();
        // The float ad opens the snap-up screen with a fixed title, and its close button then
        // hides the ad.
        assertEquals("限时抢购", started(SnapUpNewActivity.class).getStringExtra(IntentHelper.EXTRA_TITLE));
        view(R.id.linear_float_close).performClick();
        assertFalse(view(R.id.drag_float_view_index_ad).isShown());
    }

    @Test
    public void pickPageShowsGoodsAndPullReloadsWithTheHomeData() throws Exception {
        home();
        // With no pick route set in this test, page 0 lists six goods.
        assertEquals(6, list(0).getAdapter().getItemCount());

        data("home/pick-goods", "[{id:1,title:'only'}]");
        // Both routes change before the pull. Waiting for the new hot word shows that a pull on
        // the pick page also reloads the home data, not only its goods.
        data("home/hot-words", "[{name:'new',assign:1}]");
        final SwipeToLoadLayout swipe = page(0).findViewById(R.id.swipeToLoadLayout);
        swipe.setRefreshing(true);
        waitFor(() -> !swipe.isRefreshing() && "new".equals(text(R.id.tv_index_home_search_recommend)));
        assertEquals("only", title(list(0), 0));
    }

    @Test
    public void leavingTheStartWhileThePullReloadsLeavesTheAnswersAlone() throws Exception {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        waitFor(() -> list(0) != null && list(0).getAdapter() != null);
        // The screen is paused, stopped and destroyed while the pull is running; the final idle
        // must then handle what comes back without a crash.
        answersWait();
        ((SwipeToLoadLayout) page(0).findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        controller.pause().stop().destroy();
        idleWithoutCrash();
    }

    @Test
    public void categoryPageSortsByTheChosenOrder() throws Exception {
        home();
        // Page 1 is the first server tab, and here it lists three goods in their first order.
        IndexHomeNewFragment.viewPager.setCurrentItem(1, false);
        waitFor(() -> list(1) != null && list(1).getAdapter() != null);
        assertEquals(3, list(1).getAdapter().getItemCount());
        assertEquals("碎花雪纺连衣裙", title(list(1), 0));

        ((ViewGroup) page(1).findViewById(R.id.order_view_today_category)).getChildAt(1).performClick();
        // Tapping the second sort option reorders the list. The wait ends once the second item
        // changes, and the first is checked after it.
        waitFor(() -> "宽松针织开衫".equals(title(list(1), 1)));
        assertEquals("高腰半身裙", title(list(1), 0));
    }

    @Test
    public void floatButtonHidesAtTheTopCountsAndGoesToTop() throws Exception {
        // Thirty goods, ids 0 to 29, enough for a long scroll.
        StringBuilder goods = new StringBuilder("[{id:0}");
        for (int i = 1; i < 30; i++) {
            goods.append(",{id:").append(i).append('}');
        }
        data("home/pick-goods", goods + "]");
        home();
        // Hidden while the list is at its top; after a 3000 pixel scroll it shows and reads 30 of
        // 30.
        assertFalse(IndexHomeNewFragment.getFloatBtnBase().isShown());
        list(0).scrollBy(0, 3000);
        idle();
        assertTrue(IndexHomeNewFragment.getFloatBtnBase().isShown());
        assertEquals("30", text(R.id.tv_float_btn_num_current));
        assertEquals("30", text(R.id.tv_float_btn_num_total));
        view(R.id.linear_float_btn_to_top).performClick();
        idle();
        // A staggered grid reports one first position per span, so span 0 must be back at item 0.
        assertEquals(0, ((StaggeredGridLayoutManager) list(0).getLayoutManager()).findFirstVisibleItemPositions(null)[0]);
        assertFalse(IndexHomeNewFragment.getFloatBtnBase().isShown());
    }

    @Test
    public void pushesOpenTheirUrlsAndType13ShowsThePickPage() throws Exception {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        waitFor(() -> tabs().getTabCount() > 0);
        // The pager is moved off page 0 first, so the type 13 push can be seen bringing it back.
        IndexHomeNewFragment.viewPager.setCurrentItem(2, false);

        // Type 6 only opens the url, whose type 4 gives the discount screen. Type 13 also returns
        // the pager to the pick page before opening its url's brand screen.
        controller.newIntent(push(6, "guide://jump?type=4&value=v&title=T6"));
        assertEquals("T6", started(DiscountActivity.class).getStringExtra(IntentHelper.EXTRA_TITLE));
        controller.newIntent(push(13, "guide://jump?type=2&value=v&title=T13"));
        assertEquals(0, IndexHomeNewFragment.viewPager.getCurrentItem());
        assertEquals("T13", started(BrandActivity.class).getStringExtra(IntentHelper.EXTRA_TITLE));
    }

    private static Intent push(int type, String url) {
        IntentDataBean bean = new IntentDataBean();
        bean.setType(type);
        bean.setUrl(url);
        // The extras the start screen reads for a push: a from-type of push and the bean under
        // intentBean.
        return new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean);
    }

    @Test
    public void failedLoadsShowNetErrorAndReloadLoadsAgain() throws Exception {
        // Without tabs the home tab shows its own error. Once tabs are back but pick goods are
        // still missing, the pick page shows its error instead.
        server.data().remove("home/tabs");
        server.data().remove("home/pick-goods");
        activity = startIndex();
        final View homeError = view(R.id.linear_net_error_reload);
        waitFor(homeError::isShown);
        // One server tab plus the leading pick page makes two tabs.
        data("home/tabs", "[{id:1,name:'X'}]");
        homeError.findViewById(R.id.btn_net_error_reload).performClick();
        waitFor(() -> tabs().getTabCount() == 2 && !homeError.isShown() && page(0) != null);

        final View pickError = page(0).findViewById(R.id.linear_net_error_reload);
        waitFor(pickError::isShown);
        data("home/pick-goods", "[{id:1,title:'back'}]");
        pickError.findViewById(R.id.btn_net_error_reload).performClick();
        waitFor(() -> list(0).getAdapter() != null && !pickError.isShown());
    }

    @Test
    public void emptyCategoryAnswerShowsAnEmptyListNotTheError() throws Exception {
        // A tab whose goods answer is empty must show an empty list and no error view.
        data("home/tabs", "[{id:99,name:'E'}]");
        home();
        IndexHomeNewFragment.viewPager.setCurrentItem(1, false);
        waitFor(() -> list(1) != null && list(1).getAdapter() != null);
        assertEquals(0, list(1).getAdapter().getItemCount());
        assertFalse(page(1).findViewById(R.id.linear_net_error_reload).isShown());
    }
}
