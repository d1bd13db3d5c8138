/*
 * Exercises the snap-up screen against served JSON. Each test puts tab and goods data under the
 * routes snap-up/tabs and snap-up/goods, opens the screen through the same jump the index screen
 * uses, and then waits on the screen's tab layout, pager pages and error layout. The first two
 * tests set data before open(). The third removes the tabs route so that opening fails, and it
 * sets the data only before pressing reload.
 */
package com.ixviren.shoppingguide.page.rank;

import static com.ixviren.shoppingguide.page.discount.DiscountActivityTest.assertKeepsItsOwnFloatButton;
import static com.ixviren.shoppingguide.page.discount.DiscountActivityTest.waitForTitles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.JsonParser;
import com.ixviren.shoppingguide.GuideTestBase;
import com.ixviren.shoppingguide.util.intent.IntentHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SnapUpNewActivityTest extends GuideTestBase {

    /**
     * Gson's JsonParser reads leniently, so the unquoted keys and single-quoted values in the
     * strings below parse.
     */
    private void setData(String route, String json) {
        server.data().add(route, JsonParser.parseString(json));
    }

    /**
     * The intent that IntentHelper.jump started from the index screen is used to build and set up
     * the activity, so the screen gets exactly the extras the app would pass.
     */
    private SnapUpNewActivity open() {
        Activity index = startIndex();
        IntentHelper.jump(index, IntentHelper.JUMP_SNAP_UP, "s", "抢购");
        return Robolectric.buildActivity(SnapUpNewActivity.class, shadowOf(index).getNextStartedActivity()).setup().get();
    }

    @Test
    public void eachRoundListsItsGoods() throws Exception {
        setData("snap-up/tabs", "[{id:10,name:'10:00'},{id:14,name:'14:00'}]");
        // The tab field ties each good to a round: s1 and s3 belong to 10:00 (page 0) and s2 to
        // 14:00 (page 1).
        setData("snap-up/goods", "[{id:'s1',title:'s1',tab:10},{id:'s2',title:'s2',tab:14},{id:'s3',title:'s3',tab:10}]");
        final SnapUpNewActivity activity = open();
        // Tabs arrive from the server, so the test waits until both exist before reading the
        // second tab's text.
        waitFor(() -> activity.getTabLayout().getTabCount() == 2);
        assertEquals("14:00", activity.getTabLayout().getTabText(1).toString());
        waitForTitles(activity, 0, "s1", "s3");

        activity.getViewPager().setCurrentItem(1);
        waitForTitles(activity, 1, "s2");
    }

    @Test
    public void aSecondScreenLeavesTheFirstItsOwnFloatButton() throws Exception {
        setData("snap-up/tabs", "[{id:10,name:'10:00'},{id:14,name:'14:00'}]");
        StringBuilder goods = new StringBuilder("[");
        for (int i = 0; i < 12; i++) {
            // Here tab is an array naming both rounds, so each of the twelve goods belongs to both
            // pages.
            goods.append(i == 0 ? "" : ",").append("{id:'g").append(i).append("',title:'g").append(i).append("',tab:[10,14]}");
        }
        setData("snap-up/goods", goods.append("]").toString());
        assertKeepsItsOwnFloatButton(open(), this::open);
    }

    @Test
    public void failedTabsShowNetErrorAndReloadLoadsAgain() throws Exception {
        // With the tabs route removed the tabs request cannot be answered, which the screen must
        // show as its error layout.
        server.data().remove("snap-up/tabs");
        final SnapUpNewActivity activity = open();
        waitFor(() -> isShown(activity.getErrorLayout()));

        setData("snap-up/tabs", "[{id:10,name:'10:00'}]");
        setData("snap-up/goods", "[{id:'s1',title:'s1',tab:10}]");
        // Reload must request the data again: s1 on page 0 and a hidden error layout show it did.
        activity.getReloadButton().performClick();
        waitForTitles(activity, 0, "s1");
        assertFalse(isShown(activity.getErrorLayout()));
    }
}
