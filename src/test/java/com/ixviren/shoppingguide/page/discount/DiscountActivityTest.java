/*
 * Tests the discount screen with seeded tabs and goods. The screen is opened through the intent
 * IntentHelper builds from the index screen. Each tab page lists the goods whose tab field names
 * that tab's id, sorted by the tab's str_param. The static helpers page, titles, waitForTitles and
 * assertKeepsItsOwnFloatButton are public and work on any FragmentActivity with the same pager and
 * list ids.
 */
package com.ixviren.shoppingguide.page.discount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app671632.R;
import com.google.gson.JsonParser;
import com.ixviren.shoppingguide.GuideTestBase;
import com.ixviren.shoppingguide.util.intent.IntentHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DiscountActivityTest extends GuideTestBase {

    private void setData(String route, String json) {
        server.data().add(route, JsonParser.parseString(json));
    }

    private DiscountActivity open() {
        Activity index = startIndex();
        // The jump is recorded on the index activity's shadow, and that intent starts the discount
        // screen, so the screen gets the extras IntentHelper sets.
        IntentHelper.jump(index, IntentHelper.JUMP_DISCOUNT, "d", "折扣");
        return Robolectric.buildActivity(DiscountActivity.class, shadowOf(index).getNextStartedActivity()).setup().get();
    }

    public static View page(FragmentActivity activity, int index) {
        Fragment page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + index);
        return page == null ? null : page.getView();
    }

    /** The goods titles the page shows, top down. */
    public static List<String> titles(View page) {
        List<String> titles = new ArrayList<>();
        RecyclerView recycler = (RecyclerView) page.findViewById(R.id.swipe_target);
        // Only rows currently attached to the RecyclerView are read, so this is what is on screen,
        // not the whole adapter.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            titles.add(((TextView) recycler.getChildAt(i).findViewById(R.id.tv_goods_title)).getText().toString());
        }
        return titles;
    }

    public static void waitForTitles(final FragmentActivity activity, final int index,
                              final String... expected) throws Exception {
        // Exact list equality: the same goods in the same order, and nothing more on screen.
        waitFor(() -> page(activity, index) != null && titles(page(activity, index)).equals(Arrays.asList(expected)));
    }

    private static String goods(String id, double price, int sales, String tab) {
        // tab is spliced in raw, so it may be a number or an array. For example, goods("g1", 5, 1,
        // "[1]") gives {"id":"g1","title":"g1","price":5.0,"sales":1,"tab":[1]}.
        return "{\"id\":\"" + id + "\",\"title\":\"" + id + "\",\"price\":" + price + ",\"sales\":" + sales + ",\"tab\":" + tab + "}";
    }

    @Test
    public void eachTabListsItsGoodsInItsOrder() throws Exception {
        // Tab 1 sorts by price ascending and tab 2 by sales descending, marked by '-'. Tab 1 holds
        // g1 (price 5) and g2 (price 3), giving g2, g1. Tab 2 holds g2 (9 sales) and g3 (20
        // sales), giving g3, g2.
        setData("discount/tabs", "[{id:1,name:'cheap',str_param:'price'},{id:2,name:'hot',str_param:'-sales'}]");
        setData("discount/goods", "[" + goods("g1", 5, 1, "[1]") + "," + goods("g2", 3, 9, "[1,2]") + ","
                + goods("g3", 8, 20, "[2]") + "]");
        final DiscountActivity activity = open();
        waitFor(() -> activity.getTabLayout().getTabCount() == 2);
        assertEquals("cheap", activity.getTabLayout().getTabText(0).toString());
        assertEquals("hot", activity.getTabLayout().getTabText(1).toString());
        waitForTitles(activity, 0, "g2", "g1");

        activity.getViewPager().setCurrentItem(1);
        waitForTitles(activity, 1, "g3", "g2");
    }

    @Test
    public void pullToRefreshLoadsAgain() throws Exception {
        setData("discount/tabs", "[{id:1,name:'a',str_param:''}]");
        setData("discount/goods", "[" + goods("g1", 5, 1, "1") + "]");
        DiscountActivity activity = open();
        waitForTitles(activity, 0, "g1");

        // Replaces the route's data. The refresh started by setRefreshing(true) must show both
        // goods and then stop refreshing.
        setData("discount/goods", "[" + goods("g1", 5, 1, "1") + "," + goods("g2", 5, 1, "1") + "]");
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) page(activity, 0).findViewById(R.id.swipeToLoadLayout);
        swipe.setRefreshing(true);
        waitForTitles(activity, 0, "g1", "g2");
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void floatButtonShowsCurrentOfTotalAndGoesToTop() throws Exception {
        setData("discount/tabs", "[{id:1,name:'a',str_param:''}]");
        setData("discount/goods", twelveGoods("1"));
        final DiscountActivity activity = open();
        waitFor(() -> page(activity, 0) != null && titles(page(activity, 0)).contains("g0"));

        RecyclerView recycler = (RecyclerView) page(activity, 0).findViewById(R.id.swipe_target);
        // Jumping to the last of twelve goods shows the float button with 12 as current and 12 as
        // total. The to-top click must return to position 0 and hide the button again.
        recycler.scrollToPosition(11);
        idle();
        assertTrue(isShown(find(activity, R.id.relative_float_btn)));
        assertEquals("12", ((TextView) find(activity, R.id.tv_float_btn_num_current)).getText().toString());
        assertEquals("12", ((TextView) find(activity, R.id.tv_float_btn_num_total)).getText().toString());

        find(activity, R.id.linear_float_btn_to_top).performClick();
        idle();
        assertEquals(0, ((LinearLayoutManager) recycler.getLayoutManager()).findFirstVisibleItemPosition());
        assertFalse(isShown(find(activity, R.id.relative_float_btn)));
    }

    /** Twelve goods, g0 to g11, all of the given tab. */
    private static String twelveGoods(String tab) {
        StringBuilder list = new StringBuilder("[");
        for (int i = 0; i < 12; i++) {
            // Price and sales both equal the index, so g0 costs 0 and g11 has 11 sales.
            list.append(i == 0 ? "" : ",").append(goods("g" + i, i, i, tab));
        }
        return list.append("]").toString();
    }

    /**
     * The first screen's goods are loaded and a second screen of its kind opens; when the first
     * screen's first page shows again and scrolls, the first screen's own float button shows.
     */
    public static void assertKeepsItsOwnFloatButton(final FragmentActivity first, Runnable openSecond) throws Exception {
        waitFor(() -> page(first, 0) != null && titles(page(first, 0)).contains("g0"));
        // The second screen opens only after the first has loaded. The first then switches to page
        // 1, waits for its goods and comes back. So the float button seen after scrolling page 0
        // must be the first screen's own.
        openSecond.run();
        ViewPager pager = find(first, R.id.viewpager);
        pager.setCurrentItem(1);
        waitFor(() -> page(first, 1) != null && titles(page(first, 1)).contains("g0"));
        pager.setCurrentItem(0);
        ((RecyclerView) page(first, 0).findViewById(R.id.swipe_target)).scrollToPosition(11);
        idle();
        assertTrue(isShown(find(first, R.id.relative_float_btn)));
    }

    @Test
    public void aSecondScreenLeavesTheFirstItsOwnFloatButton() throws Exception {
        setData("discount/tabs", "[{id:1,name:'a',str_param:''},{id:2,name:'b',str_param:''}]");
        // Both tabs hold all twelve goods, so each page has rows to scroll. open runs twice, and
        // the second call also starts its own index screen.
        setData("discount/goods", twelveGoods("[1,2]"));
        assertKeepsItsOwnFloatButton(open(), this::open);
    }

    @Test
    public void backCloses() {
        // No data is seeded; the back button must finish the screen regardless of what loads.
        DiscountActivity activity = open();
        find(activity, R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyTabShowsEmptyView() throws Exception {
        setData("discount/tabs", "[{id:1,name:'a',str_param:''}]");
        // The only goods belong to tab 2, so tab 1 has none and shows its empty view with no rows.
        setData("discount/goods", "[" + goods("g1", 5, 1, "[2]") + "]");
        final DiscountActivity activity = open();
        waitFor(() -> page(activity, 0) != null && isShown(page(activity, 0).findViewById(R.id.relative_empty_base)));
        assertTrue(titles(page(activity, 0)).isEmpty());
    }

    @Test
    public void failedLoadShowsNetErrorAndReloadLoadsAgain() throws Exception {
        setData("discount/tabs", "[{id:1,name:'a',str_param:''}]");
        // With the goods route removed, the page shows the net error. After the route is re-added,
        // the reload button must load g1 and hide the error.
        server.data().remove("discount/goods");
        final DiscountActivity activity = open();
        waitFor(() -> page(activity, 0) != null && isShown(page(activity, 0).findViewById(R.id.linear_net_error_reload)));

        setData("discount/goods", "[" + goods("g1", 5, 1, "1") + "]");
        page(activity, 0).findViewById(R.id.btn_net_error_reload).performClick();
        waitForTitles(activity, 0, "g1");
        assertFalse(isShown(page(activity, 0).findViewById(R.id.linear_net_error_reload)));
    }
}
