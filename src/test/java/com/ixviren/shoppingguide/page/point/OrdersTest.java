/*
 * Robolectric tests for the order list and order search screens. Both screens are built from the
 * intent that IntentHelper.jump starts on a throwaway host activity. openOrders signs in user 7
 * and replaces the orders/list route, or leaves it missing to force a failure. search types an
 * order number, taps search and waits for the loading view to go. List pages are looked up by the
 * fragment tag the pager adapter uses. The fourth tab lists orders kept on the device by earlier
 * searches, which LitePal counts through DataSupport.
 */
package com.ixviren.shoppingguide.page.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app671632.R;
import com.google.gson.JsonParser;
import com.ixviren.shoppingguide.GuideTestBase;
import com.ixviren.shoppingguide.model.db.Order_Info;
import com.ixviren.shoppingguide.ui.widget.HackyViewPager;
import com.ixviren.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.ixviren.shoppingguide.util.intent.IntentHelper;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

public class OrdersTest extends GuideTestBase {

    /**
     * Two orders belong to user 7 and one to user 8. Only A1 is user 7 with status 1, so it is the
     * only one the first tab shows. Its amount 9.5 is expected as ¥9.50.
     */
    private static final String ORDERS = "[{order_no:'A1',user_id:'7',status:1,status_name:'paid',goods_title:'Tee',amount:9.5},"
            + "{order_no:'A2',user_id:'7',status:2,status_name:'settled',goods_title:'Mask',amount:5},"
            + "{order_no:'B1',user_id:'8',status:1,status_name:'paid',goods_title:'Nuts',amount:3}]";

    private static Intent jump(int jumpType) {
        // A bare Activity acts as the host, so the test gets exactly the intent jump builds,
        // extras included, without opening another screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentHelper.jump(host, jumpType, "", "My orders");
        return shadowOf(host).getNextStartedActivity();
    }

    /** Opens the orders screen for user 7 with the given server orders (null: the route fails). */
    private MyOrderListActivity openOrders(String orders) {
        signIn("7");
        // Removing first means a null argument leaves no route at all, so the list request fails.
        server.data().remove("orders/list");
        if (orders != null) {
            server.data().add("orders/list", JsonParser.parseString(orders));
        }
        return Robolectric.buildActivity(MyOrderListActivity.class, jump(IntentHelper.JUMP_MY_ORDER)).setup().get();
    }

    private MyOrderSearchActivity search(String orderNo) throws Exception {
        final MyOrderSearchActivity activity = Robolectric.buildActivity(MyOrderSearchActivity.class,
                jump(IntentHelper.JUMP_ORDER_SEARCH)).setup().get();
        activity.getEdtOrderSearchOrderNo().setText(orderNo);
        activity.getLinearOrderSearchDoSearch().performClick();
        waitFor(() -> !isShown(activity.getLinearLoading()));
        return activity;
    }

    private static Fragment fragment(MyOrderListActivity orders, int position) {
        // FragmentPagerAdapter tags each page it adds as android:switcher:<pager id>:<position>.
        // This finds the attached fragment, or null if that page was not created yet, which is why
        // tests call idle after changing pages.
        return orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    @Test
    public void ordersScreenHasATabPerStatusAndASearchEntry() {
        MyOrderListActivity orders = openOrders("[]");
        CustomTabLayout tabs = find(orders, R.id.custom_smart_text_tab);
        // Position 0 must be a server-backed list and position 3 the device list.
        assertEquals(4, tabs.getTabCount());
        assertTrue(fragment(orders, 0) instanceof MyOrderListFragment);
        ((HackyViewPager) find(orders, R.id.viewpager)).setCurrentItem(3);
        idle();
        assertTrue(fragment(orders, 3) instanceof MyOrderListLocalFragment);
        find(orders, R.id.tv_order_list_search).performClick();
        assertEquals(MyOrderSearchActivity.class.getName(),
                shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverTabListsTheUsersOrdersOfItsStatus() throws Exception {
        TestScheduler io = new TestScheduler();
        // A TestScheduler replaces the io scheduler, so the request waits until triggerActions and
        // the loading view can be seen first. The reset in finally restores real schedulers for
        // other tests.
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        try {
            MyOrderListActivity orders = openOrders(ORDERS);
            View page = fragment(orders, 0).getView();
            assertTrue(isShown(page.findViewById(R.id.linear_loading)));
            io.triggerActions();
            waitFor(() -> !isShown(page.findViewById(R.id.linear_loading)));
            // Only A1 passes both the user and status filter, and its fields appear in row order:
            // number, status name, title, amount.
            assertEquals(Arrays.asList("订单号：A1", "paid", "Tee", "¥9.50"), shownTexts(page.findViewById(R.id.swipe_target)));
        } finally {
            RxJavaHooks.reset();
        }
    }

    @Test
    public void emptyTabSaysSo() throws Exception {
        MyOrderListActivity orders = openOrders("[]");
        final View page = fragment(orders, 0).getView();
        waitFor(() -> isShown(page.findViewById(R.id.relative_empty_base)));
    }

    @Test
    public void pullToRefreshReloads() throws Exception {
        MyOrderListActivity orders = openOrders(ORDERS);
        final View page = fragment(orders, 0).getView();
        waitFor(() -> shownTexts(page).contains("Tee"));
        // The new list holds only A3. After the refresh A3 must appear and Tee must be gone, so
        // the refresh replaces the rows rather than appending to them.
        server.data().add("orders/list", JsonParser.parseString("[{order_no:'A3',user_id:'7',status:1}]"));
        final SwipeToLoadLayout swipe = page.findViewById(R.id.swipeToLoadLayout);
        swipe.setRefreshing(true);
        waitFor(() -> !swipe.isRefreshing());
        List<String> texts = shownTexts(page.findViewById(R.id.swipe_target));
        assertTrue(texts.contains("订单号：A3"));
        assertFalse(texts.contains("Tee"));
    }

    @Test
    public void failedLoadShowsNetErrorAndReloadLoadsAgain() throws Exception {
        MyOrderListActivity orders = openOrders(null);
        final View page = fragment(orders, 0).getView();
        waitFor(() -> isShown(page.findViewById(R.id.linear_net_error_reload)));
        server.data().add("orders/list", JsonParser.parseString(ORDERS));
        page.findViewById(R.id.btn_net_error_reload).performClick();
        waitFor(() -> shownTexts(page).contains("Tee"));
        assertFalse(isShown(page.findViewById(R.id.linear_net_error_reload)));
    }

    @Test
    public void deviceTabListsTheKeptOrdersNewestFirst() throws Exception {
        // The search route returns all three orders. Searching A1 then B1 keeps both on the
        // device, and the device tab lists B1 before A1, newest first.
        server.data().add("orders/search", JsonParser.parseString(ORDERS));
        search("A1");
        search("B1");
        MyOrderListActivity orders = openOrders("[]");
        ((HackyViewPager) find(orders, R.id.viewpager)).setCurrentItem(3);
        idle();
        assertEquals(Arrays.asList("订单号：B1", "paid", "Nuts", "¥3.00", "订单号：A1", "paid", "Tee", "¥9.50"),
                shownTexts(fragment(orders, 3).getView().findViewById(R.id.swipe_target)));
    }

    @Test
    public void foundOrderIsShownAndKeptOnTheDeviceOnce() throws Exception {
        server.data().add("orders/search", JsonParser.parseString(ORDERS));
        // The same number is searched twice, but the count of stored orders stays 1, so a repeated
        // find is not stored again.
        search("A2");
        MyOrderSearchActivity activity = search("A2");
        assertEquals(Arrays.asList("订单号：A2", "settled", "Mask", "¥5.00"),
                shownTexts(find(activity, R.id.include_order_search_result)));
        assertEquals(1, DataSupport.count(Order_Info.class));
    }

    @Test
    public void unknownNumberSaysNotFound() throws Exception {
        // No orders/search route is seeded here. The expected result is the not-found toast with
        // the result area hidden.
        MyOrderSearchActivity activity = search("nope");
        assertEquals(activity.getString(R.string.order_search_not_found), ShadowToast.getTextOfLatestToast());
        assertFalse(isShown(find(activity, R.id.include_order_search_result)));
    }

    @Test
    public void emptyNumberIsRefusedWithoutARequest() {
        MyOrderSearchActivity activity = Robolectric.buildActivity(MyOrderSearchActivity.class,
                jump(IntentHelper.JUMP_ORDER_SEARCH)).setup().get();
        // A number of only spaces counts as empty. It gets the empty toast, and the loading view
        // never shows, so no request is made.
        activity.getEdtOrderSearchOrderNo().setText("  ");
        activity.getLinearOrderSearchDoSearch().performClick();
        assertEquals(activity.getString(R.string.order_search_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(isShown(activity.getLinearLoading()));
    }
}
