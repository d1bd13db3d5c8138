/*
 * Robolectric tests of the personal tab of IndexActivity. setData seeds four personal routes
 * before each test: point info for user u1, two tk tools, an empty activities list and one tool.
 * open signs in when given a user, starts the index screen and shows the personal tab. When signed
 * in, it waits until the point number reads 1280. The text, shown, click and clickOpens helpers
 * all read views of the activity field that open sets, and they capture the intent a click starts
 * instead of launching it.
 */
package com.ixviren.shoppingguide.page.index.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app671632.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.ixviren.shoppingguide.GuideTestBase;
import com.ixviren.shoppingguide.page.discount.DiscountActivity;
import com.ixviren.shoppingguide.page.discount.DiscountActivityTest;
import com.ixviren.shoppingguide.page.index.aindex.IndexActivity;
import com.ixviren.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.ixviren.shoppingguide.page.personal.login.UserLoginActivity;
import com.ixviren.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.ixviren.shoppingguide.page.point.MyOrderListActivity;
import com.ixviren.shoppingguide.page.point.SignInActivity;
import com.ixviren.shoppingguide.page.rank.SnapUpNewActivity;
import com.ixviren.shoppingguide.ui.widget.MyGridView;
import com.ixviren.shoppingguide.util.intent.IntentHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class IndexPersonalCenterFragmentTest extends GuideTestBase {

    private IndexActivity activity;

    @Before
    public void setData() {
        // signed_today 0 drives the not-signed reminder check. The rules jump carries a URL that
        // becomes the started intent's data. The store jump, type 6 with value 'store', opens the
        // gathered list.
        server.data().add("personal/point-info", JsonParser.parseString("[{user_id:'u1',point:1280,"
                + "estimate_month:'35.60',estimate_today:'2.10',signed_today:0,rules:{jump_type:1,jump_value:"
                + "'https://guide.example/rules'},store:{jump_type:6,jump_value:'store'}}]"));
        server.data().add("personal/tk-tools", JsonParser.parseString(
                "[{title:'Brand',jump_type:2},{title:'Snap',jump_type:5,jump_value:'s'}]"));
        // The activities list is empty so its section is hidden, while tools has one entry so its
        // section stays shown. The grid test waits on both.
        server.data().add("personal/activities", new JsonArray());
        server.data().add("personal/tools", JsonParser.parseString("[{title:'Find',jump_type:9}]"));
    }

    private void open(String user) throws Exception {
        if (user != null) {
            signIn(user);
        }
        activity = startIndex();
        activity.showTab(IndexActivity.TAB_PERSONAL);
        if (user != null) {
            // The point panel loads asynchronously, so signed-in tests wait for the seeded 1280
            // before asserting. Signed out, no panel loads and there is nothing to wait for.
            waitFor(() -> text(R.id.tv_personal_module_point_info_num).equals("1280"));
        }
    }

    private String text(int id) {
        return ((TextView) find(activity, id)).getText().toString();
    }

    private boolean shown(int id) {
        return isShown(find(activity, id));
    }

    private Intent click(int id) {
        find(activity, id).performClick();
        // getNextStartedActivity hands back the next captured intent and removes it, or null if
        // none was started. In that case clickOpens fails with a NullPointerException.
        return shadowOf(activity).getNextStartedActivity();
    }

    private String clickOpens(int id) {
        return click(id).getComponent().getClassName();
    }

    @Test
    public void signedOutShowsTheLoginTextThatOpensLogin() throws Exception {
        open(null);
        assertEquals(activity.getString(R.string.personal_login_register), text(R.id.tv_personal_login_register));
        assertFalse(shown(R.id.linear_personal_point_info));
        assertFalse(shown(R.id.relative_sign_base));
        assertEquals(UserLoginActivity.class.getName(), clickOpens(R.id.tv_personal_login_register));
    }

    @Test
    public void signedInShowsTheNicknameAndTheSignState() throws Exception {
        open("u1");
        assertEquals("user-u1", text(R.id.tv_personal_login_register));
        assertTrue(shown(R.id.linear_not_sign_remind));
        assertEquals(SignInActivity.class.getName(), clickOpens(R.id.linear_personal_sign_in));
    }

    @Test
    public void pointPanelShowsEstimatesAndOpensItsJumps() throws Exception {
        open("u1");
        assertEquals("35.60", text(R.id.tv_personal_module_point_info_estimate_this_month));
        assertEquals("2.10", text(R.id.tv_personal_module_point_info_estimate_today));
        assertEquals("https://guide.example/rules", click(R.id.linear_personal_module_point_info_rules).getDataString());
        Intent store = click(R.id.linear_personal_module_point_info_store);
        assertEquals(NineGatherGoodsListActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("store", store.getStringExtra(IntentHelper.EXTRA_VALUE));
    }

    @Test
    public void gridsShowTheirEntriesAndAnEmptyOneIsHidden() throws Exception {
        open(null);
        final MyGridView tkTools = find(activity, R.id.grid_personal_center_tk_tools);
        // The wait covers three asynchronous results: the tk-tools grid gets its adapter, the
        // one-entry tools section appears and the empty activities section stays hidden.
        waitFor(() -> tkTools.getAdapter() != null && shown(R.id.linear_personal_center_tools_base)
                && !shown(R.id.linear_personal_center_activity_base));
        assertEquals(2, tkTools.getAdapter().getCount());
        // Position 1 is the second tk tool, 'Snap' with jump type 5. It must open
        // SnapUpNewActivity and pass its title as EXTRA_TITLE.
        tkTools.performItemClick(null, 1, 1);
        Intent snap = shadowOf(activity).getNextStartedActivity();
        assertEquals(SnapUpNewActivity.class.getName(), snap.getComponent().getClassName());
        assertEquals("Snap", snap.getStringExtra(IntentHelper.EXTRA_TITLE));
    }

    @Test
    public void orderSettingAndCollectEntries() throws Exception {
        open(null);
        assertEquals(MyOrderListActivity.class.getName(), clickOpens(R.id.linear_to_my_order));
        assertEquals(UserSettingNewActivity.class.getName(), clickOpens(R.id.linear_personal_to_setting));
        click(R.id.linear_to_collect);
        // The collect entry switches this activity's tab in place rather than starting a screen.
        assertEquals(IndexActivity.TAB_COLLECT, activity.getCurrentTab());
    }

    @Test
    public void aScreenOpenedAndClosedLeavesTheTabItsOwnActivity() throws Exception {
        open(null);
        // A discount screen is opened through IntentHelper and then destroyed. The collect click
        // afterwards must still switch the tab of this index activity.
        IntentHelper.jump(activity, IntentHelper.JUMP_DISCOUNT, "d", "折扣");
        ActivityController<DiscountActivity> discount = Robolectric.buildActivity(DiscountActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        waitFor(() -> DiscountActivityTest.page(discount.get(), 0) != null);
        discount.pause().stop().destroy();
        click(R.id.linear_to_collect);
        assertEquals(IndexActivity.TAB_COLLECT, activity.getCurrentTab());
    }

    @Test
    public void titleFadesInPastTheBarAndOutAtTheTop() throws Exception {
        open(null);
        View root = activity.getWindow().getDecorView();
        // An exact 480x200 measure and layout gives views real heights. Without it the title
        // height would be 0 and the scroll threshold meaningless.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 200);
        View title = find(activity, R.id.linear_personal_title_base);
        // Scrolling 10 pixels past the title's height must leave it fully opaque, and going back
        // to 0 must make it fully transparent.
        find(activity, R.id.scroll_personal).scrollTo(0, title.getHeight() + 10);
        assertEquals(1f, title.getAlpha(), 0f);
        find(activity, R.id.scroll_personal).scrollTo(0, 0);
        assertEquals(0f, title.getAlpha(), 0f);
    }

    @Test
    public void refreshesRunWhenTheTabIsShownAgain() throws Exception {
        open("u1");
        activity.showTab(IndexActivity.TAB_HOME);
        // The stored point object is changed to 2000 and tools is emptied while the home tab is
        // shown. Showing the personal tab again must reload both the panel and the tools section.
        server.data().getAsJsonArray("personal/point-info").get(0).getAsJsonObject().addProperty("point", 2000);
        server.data().add("personal/tools", new JsonArray());
        activity.showTab(IndexActivity.TAB_PERSONAL);
        waitFor(() -> text(R.id.tv_personal_module_point_info_num).equals("2000")
                && !shown(R.id.linear_personal_center_tools_base));
    }
}
