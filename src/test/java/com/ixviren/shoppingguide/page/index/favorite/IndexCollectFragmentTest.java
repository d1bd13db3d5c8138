/*
 * Checks the favourites tab against the collect/list route. Signed out it shows a login view;
 * signed in it lists the user's favourites with all and invalid counts. Manage mode adds check
 * boxes, group selection and delete, and a failed load shows an error view. Tests sign in before
 * starting the screen, and open() waits for the first answer and then settles, since a visit makes
 * two loads whose answers come later.
 */
package com.ixviren.shoppingguide.page.index.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app671632.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ixviren.shoppingguide.GuideTestBase;
import com.ixviren.shoppingguide.page.index.aindex.IndexActivity;
import com.ixviren.shoppingguide.page.personal.login.UserLoginActivity;

import org.junit.Before;
import org.junit.Test;

public class IndexCollectFragmentTest extends GuideTestBase {

    private IndexActivity activity;
    private RecyclerView list;

    @Before
    public void setData() {
        // u1 owns a and c, which are valid, and b, which is invalid; d belongs to u2. Signed in as
        // u1, the list shows three items, one of them invalid.
        server.data().add("collect/list", JsonParser.parseString("[{id:'a',user_id:'u1',invalid:0},"
                + "{id:'b',user_id:'u1',invalid:1},{id:'c',user_id:'u1',invalid:0},{id:'d',user_id:'u2',invalid:1}]"));
    }

    /** Shows the tab (signed in as u1 or not) and lets the answers of its first visit (two loads) arrive. */
    private void open(boolean signedIn) throws Exception {
        if (signedIn) {
            signIn("u1");
        }
        activity = startIndex();
        activity.showTab(IndexActivity.TAB_COLLECT);
        list = view(R.id.swipe_target);
        if (signedIn) {
            // Only a signed-in visit has a list answer or an error to wait for.
            waitFor(() -> list.getAdapter().getItemCount() > 0 || isShown(view(R.id.linear_net_error_reload)));
        }
        settle();
    }

    private static void settle() throws InterruptedException {
        // About 300 ms in 10 ms sleeps, each followed by running the main looper, so late answers
        // get posted and handled.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    /** A view of the tab (other tabs hold views with the same ids). */
    private <T extends View> T view(int id) {
        // Looked up through the shown fragment's view, so the same id in another tab cannot match.
        return activity.getCurrentFragment().getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) {
        view(id).performClick();
    }

    private void assertCounts(String all, String invalid) {
        assertEquals(all, text(R.id.tv_collect_all_num));
        assertEquals(invalid, text(R.id.tv_collect_invalid_num));
    }

    @Test
    public void droppedByTheHomeRefreshWhileLoadingTheTabLeavesTheAnswerAlone() {
        signIn("u1");
        dropWhileAnswerWaits(startIndex(), IndexActivity.TAB_COLLECT);
    }

    @Test
    public void notSignedInShowsTheLoginViewAndOpensLogin() throws Exception {
        open(false);
        assertTrue(isShown(view(R.id.linear_not_login)));
        assertFalse(isShown(list));
        // Showing the tab signed out opens the login screen by itself once. Switching away and
        // back must not open it again, but a tap does.
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.showTab(IndexActivity.TAB_HOME);
        activity.showTab(IndexActivity.TAB_COLLECT);
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(R.id.linear_not_login); // a tap on its login button
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInShowsTheFavouritesWithCountsAndRefreshes() throws Exception {
        open(true);
        assertEquals(3, list.getAdapter().getItemCount());
        assertCounts("3", "1");
        // Adds an invalid item for u1 on the server, so a refresh must raise the counts to 4 and
        // 2.
        server.data().getAsJsonArray("collect/list").add(JsonParser.parseString("{id:'e',user_id:'u1',invalid:1}"));
        final SwipeToLoadLayout swipe = view(R.id.swipeToLoadLayout);
        swipe.setRefreshing(true);
        waitFor(() -> list.getAdapter().getItemCount() == 4 && !swipe.isRefreshing());
        assertCounts("4", "2");
    }

    @Test
    public void manageShowsCheckBoxesAndDeleteRemovesTheSelected() throws Exception {
        open(true);
        click(R.id.linear_collect_manage);
        assertTrue(isShown(view(R.id.linear_collect_delete)));
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        assertTrue(list.getChildAt(0).findViewById(R.id.checkbox_collect_item).isShown());
        list.getChildAt(0).performClick();
        // In manage mode the counts give the selection: row 0 is a, one valid item, so the counts
        // read 1 and 0.
        assertCounts("1", "0");
        click(R.id.linear_collect_delete);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Only a is removed on the server, leaving b, c and d, and the list drops to b and c.
        assertFalse(server.data().get("collect/list").toString().contains("\"a\""));
        assertEquals(3, server.data().getAsJsonArray("collect/list").size());
        click(R.id.linear_collect_manage);
        assertFalse(isShown(view(R.id.linear_collect_delete)));
    }

    @Test
    public void allAndInvalidBoxesSelectTheirGroupsAndCountThem() throws Exception {
        open(true);
        click(R.id.linear_collect_manage);
        // The invalid box selects just b, so both counts read 1. The all box then selects all
        // three of u1's items, and a second tap on it clears every selection, the invalid one
        // included.
        click(R.id.linear_invalid_cbx);
        assertCounts("1", "1");
        assertTrue(((CheckBox) view(R.id.checkbox_collect_invalid)).isChecked());
        click(R.id.linear_all_cbx);
        assertCounts("3", "1");
        assertTrue(((CheckBox) view(R.id.checkbox_collect_all)).isChecked());
        click(R.id.linear_all_cbx);
        assertCounts("0", "0");
    }

    @Test
    public void deleteWithNothingSelectedRemovesNothing() throws Exception {
        open(true);
        click(R.id.linear_collect_manage);
        click(R.id.linear_collect_delete);
        settle();
        // An empty selection removes nothing: the server keeps all four items and the list keeps
        // its three.
        assertEquals(4, server.data().getAsJsonArray("collect/list").size());
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void failedLoadShowsTheNetErrorAndReloads() throws Exception {
        // The removed element is kept so the same list can be put back before the reload.
        JsonElement favourites = server.data().remove("collect/list");
        open(true);
        assertTrue(isShown(view(R.id.linear_net_error_reload)));
        server.data().add("collect/list", favourites);
        click(R.id.btn_net_error_reload);
        waitFor(() -> list.getAdapter().getItemCount() == 3 && !isShown(view(R.id.linear_net_error_reload)));
    }
}
