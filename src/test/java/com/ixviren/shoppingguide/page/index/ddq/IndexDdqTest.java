/*
 * Checks the rush-buy tab. Rounds from ddq/rounds become an indicator row and one pager page per
 * round, and the current round is chosen on open. Each page lists its round's goods from ddq/goods
 * with pull-to-refresh, a float button tracks the position, and a failed load shows an error view
 * with a reload. Pages are found by the tag FragmentPagerAdapter gives them, and waitForGoods
 * polls until a page has its adapter and has hidden its loading view.
 */
package com.ixviren.shoppingguide.page.index.ddq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app671632.R;
import com.google.gson.JsonParser;
import com.ixviren.shoppingguide.GuideTestBase;
import com.ixviren.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexDdqTest extends GuideTestBase {

    private IndexActivity activity;
    private IndexDdqNewFragment ddq;

    @Before
    public void setData() {
        // Three rounds with r3 marked current. The goods hold one r1 item and six r3 items, while
        // r2 gets none, which the empty-view test relies on.
        server.data().add("ddq/rounds", JsonParser.parseString("["
                + "{round: 'r1', round_show: '09:00', is_current: 0},"
                + "{round: 'r2', round_show: '12:00', is_current: 0},"
                + "{round: 'r3', round_show: '18:00', is_current: 1}]"));
        StringBuilder goods = new StringBuilder("[{id: 'a', title: 'early tea', price: 9, round: 'r1'}");
        for (int i = 1; i <= 6; i++) {
            goods.append(",{id: 'g").append(i).append("', title: 'late goods ").append(i)
                    .append("', price: 5, sales: 1, round: 'r3'}");
        }
        server.data().add("ddq/goods", JsonParser.parseString(goods + "]"));
    }

    private void openTab() {
        activity = startIndex();
        activity.showTab(IndexActivity.TAB_DDQ);
        ddq = (IndexDdqNewFragment) activity.getCurrentFragment();
    }

    /**
     * Builds the tag FragmentPagerAdapter uses for the page at a position, so this returns null
     * until that page has been created.
     */
    private IndexDdqNewListFragment page(int position) {
        return (IndexDdqNewListFragment) ddq.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    private void waitForGoods(final int position) throws Exception {
        // All three checks are needed: the page may exist before its adapter is set, and its
        // loading view is hidden only once the answer is shown.
        waitFor(() -> page(position) != null && page(position).getGoodsRecycler().getAdapter() != null
                && !isShown(page(position).getLoadingLayout()));
    }

    @Test
    public void opensOnTheRoundsWithTheCurrentRoundChosen() throws Exception {
        openTab();
        // Read right after opening, before the rounds answer is handled.
        assertTrue(isShown(ddq.getLoadingLayout()));
        waitForGoods(2);
        assertFalse(isShown(ddq.getLoadingLayout()));
        assertEquals(Arrays.asList("09:00", "12:00", "18:00"), shownTexts(ddq.getRecyclerIndicator()));
        assertEquals(3, ddq.getViewPager().getAdapter().getCount());
        // r3 is the only round with is_current 1, so both the pager and the indicator open at
        // index 2.
        assertEquals(2, ddq.getViewPager().getCurrentItem());
        assertEquals(2, ddq.getRecyclerIndicator().getCurrentItem());
        assertEquals("r3", page(2).getRoundBean().getRound());
    }

    @Test
    public void choosingARoundMovesThePagerAndPagingSelectsTheRound() throws Exception {
        openTab();
        waitForGoods(2);
        RecyclerView indicator = ddq.getRecyclerIndicator();
        indicator.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(0, ddq.getViewPager().getCurrentItem());
        ddq.getViewPager().setCurrentItem(1);
        idle();
        assertEquals(1, ddq.getRecyclerIndicator().getCurrentItem());
    }

    @Test
    public void aRoundListsItsGoodsAndPullToRefreshReloadsThem() throws Exception {
        openTab();
        waitForGoods(2);
        // The r3 page must show its own goods and not r1's early tea.
        List<String> texts = shownTexts(page(2).getGoodsRecycler());
        assertTrue(texts.contains("late goods 1"));
        assertFalse(texts.contains("early tea"));

        // Replacing the route makes the reload return a single r3 item, so after the pull the
        // visible titles must be exactly that one.
        server.data().add("ddq/goods", JsonParser.parseString("[{id: 'n', title: 'fresh deal', round: 'r3'}]"));
        pull(page(2).getSwipeLayout());
        // Checked straight after the gesture, so the pull alone must have started the refresh.
        assertTrue(page(2).getSwipeLayout().isRefreshing());
        waitFor(() -> !page(2).getSwipeLayout().isRefreshing());
        idle();
        assertEquals(Arrays.asList("fresh deal"), titles(page(2).getGoodsRecycler()));
    }

    @Test
    public void floatButtonShowsCurrentOfTotalAndGoesToTheTop() throws Exception {
        openTab();
        waitForGoods(2);
        idle();
        RecyclerView list = page(2).getGoodsRecycler();
        // Scrolls far past the six rows to reach the end, where the float button reads 6 of 6.
        list.scrollBy(0, 10000);
        View floatBase = ddq.getView().findViewById(R.id.relative_float_btn);
        assertTrue(isShown(floatBase));
        assertEquals("6", text(floatBase, R.id.tv_float_btn_num_current));
        assertEquals("6", text(floatBase, R.id.tv_float_btn_num_total));

        floatBase.findViewById(R.id.linear_float_btn_to_top).performClick();
        idle();
        // The top button must scroll back to the first row and then hide itself.
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertFalse(isShown(floatBase));
    }

    @Test
    public void aSecondStartScreenLeavesTheFirstItsOwnFloatButton() throws Exception {
        // A second start screen is opened first and also shows this tab. The float button of the
        // kept screen must still react to scrolling in its own list.
        IndexActivity second = startIndex();
        openTab();
        second.showTab(IndexActivity.TAB_DDQ);
        waitForGoods(2);
        idle();
        page(2).getGoodsRecycler().scrollBy(0, 10000);
        assertTrue(isShown(ddq.getView().findViewById(R.id.relative_float_btn)));
    }

    @Test
    public void failedLoadShowsTheNetErrorAndReloadLoadsAgain() throws Exception {
        // Without rounds the load fails, so the error view shows and the pager gets no adapter.
        server.data().remove("ddq/rounds");
        openTab();
        waitFor(() -> isShown(ddq.getErrorReloadLayout()));
        assertNull(ddq.getViewPager().getAdapter());

        // Puts both routes back so the reload succeeds.
        setData();
        ddq.getErrorReloadButton().performClick();
        assertTrue(isShown(ddq.getLoadingLayout()));
        waitForGoods(2);
        assertFalse(isShown(ddq.getErrorReloadLayout()));
        assertEquals(3, ddq.getViewPager().getAdapter().getCount());
    }

    @Test
    public void aRoundWithoutGoodsShowsTheEmptyView() throws Exception {
        openTab();
        waitForGoods(2);
        ddq.getViewPager().setCurrentItem(1);
        waitForGoods(1);
        // Round r2 has no goods, so page 1 shows the empty view while the r3 page does not.
        assertTrue(isShown(page(1).getEmptyBaseLayout()));
        assertFalse(isShown(page(2).getEmptyBaseLayout()));
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Reads only the rows currently laid out, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(text(list.getChildAt(i), R.id.tv_goods_title));
        }
        return titles;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A finger pulling the list down from its top. */
    private static void pull(View layout) {
        // Every event shares one timestamp. The finger goes down at y 10, moves to 40 and then 400
        // at x 50, a 390 pixel drag downward, and lifts at 400.
        long t = SystemClock.uptimeMillis();
        float[] ys = {10, 40, 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE};
        for (int i = 0; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], 50, ys[i], 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 400, 0));
    }
}
