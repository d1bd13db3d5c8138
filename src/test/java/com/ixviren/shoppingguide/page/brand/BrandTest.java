/*
 * Tests the brand screens against seeded server data. BrandActivity shows a pick tab followed by
 * one tab per category, and each page lists brands with their first goods. BrandDetailActivity
 * shows one brand as a header followed by its goods. Both screens are started from the intents
 * IntentHelper builds. The tests cover failed loads with reload, pull to refresh, empty
 * categories, the back buttons and the detail screen's title bar.
 */
package com.ixviren.shoppingguide.page.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app671632.R;
import com.google.gson.JsonParser;
import com.ixviren.shoppingguide.GuideTestBase;
import com.ixviren.shoppingguide.util.intent.IntentHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

public class BrandTest extends GuideTestBase {

    @Before
    public void setData() {
        // Category 9 has no brands. Brands 11 and 21 are picked and brand 12 is not; brand 11 has
        // four goods, so the list's cut-off can be seen.
        server.data().add("brand/category", JsonParser.parseString(
                "[{cid: 1, name: 'Clothes'}, {cid: 2, name: 'Beauty'}, {cid: 9, name: 'Nothing'}]"));
        server.data().add("brand/list", JsonParser.parseString("["
                + brand("11", 1, 1, "Pine", "p1", "p2", "p3", "p4") + ","
                + brand("12", 1, 0, "Oak") + ","
                + brand("21", 2, 1, "Rose", "r1") + "]"));
    }

    private static String brand(String id, int cid, int pick, String name, String... goods) {
        // Builds lenient JSON with unquoted keys and single quotes, which JsonParser.parseString
        // accepts. For example, brand("12", 1, 0, "Oak") gives an empty goods array.
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < goods.length; i++) {
            list.append(i == 0 ? "" : ",").append("{id: '").append(goods[i]).append("', title: 'goods ")
                    .append(goods[i]).append("', pic: 'pic/g.png', price: 9.9, sales: 3}");
        }
        return "{id: '" + id + "', cid: " + cid + ", pick: " + pick + ", name: '" + name
                + "', logo: 'pic/logo.png', goods: [" + list + "]}";
    }

    /** The intent that IntentHelper starts for a jump. */
    private static Intent jump(int type, String value, String title) {
        // A plain activity serves only as the origin. Its shadow records the started intent
        // instead of launching anything, so that intent can build the target activity.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IntentHelper.jump(from, type, value, title);
        return shadowOf(from).getNextStartedActivity();
    }

    private static BrandActivity startBrands() {
        return Robolectric.buildActivity(BrandActivity.class, jump(IntentHelper.JUMP_BRAND, "", "Brands")).setup().get();
    }

    private static View page(BrandActivity activity, int position) {
        return ((FragmentPagerAdapter) activity.getViewPager().getAdapter()).getItem(position).getView();
    }

    private static RecyclerView list(View root) {
        return (RecyclerView) root.findViewById(R.id.swipe_target);
    }

    @Test
    public void brandScreenShowsPickTabThenCategoriesAndBackCloses() throws Exception {
        final BrandActivity activity = startBrands();
        waitFor(() -> activity.getTabLayout().getTabCount() == 4);
        assertEquals(Arrays.asList("精选", "Clothes", "Beauty", "Nothing"), Arrays.asList(
                activity.getTabLayout().getTabText(0).toString(), activity.getTabLayout().getTabText(1).toString(),
                activity.getTabLayout().getTabText(2).toString(), activity.getTabLayout().getTabText(3).toString()));
        // The fixed first tab is the pick tab, and its page is a BrandPickListFragment. The
        // category tabs follow in server order, including the one with no brands.
        assertTrue(((FragmentPagerAdapter) activity.getViewPager().getAdapter()).getItem(0) instanceof BrandPickListFragment);

        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedCategoryLoadShowsNetErrorAndReloadLoadsAgain() throws Exception {
        server.data().remove("brand/category");
        final BrandActivity activity = startBrands();
        final View error = activity.findViewById(R.id.linear_net_error_reload);
        // With the category route removed, the request fails and the screen's net error view
        // shows.
        waitFor(() -> error.isShown());

        // Re-adding both routes lets the reload button's request succeed; the error view must hide
        // once the tabs arrive.
        setData();
        activity.findViewById(R.id.btn_net_error_reload).performClick();
        waitFor(() -> activity.getTabLayout().getTabCount() == 4);
        assertFalse(error.isShown());
    }

    @Test
    public void brandListShowsBrandsRefreshesAndOpensDetail() throws Exception {
        final BrandActivity activity = startBrands();
        // Two rows, because only brands with pick 1 (Pine and Rose) are listed.
        waitFor(() -> activity.getViewPager().getAdapter() != null && page(activity, 0) != null
                && list(page(activity, 0)).getChildCount() == 2);
        final View pick = page(activity, 0);
        List<String> texts = shownTexts(pick);
        assertTrue(texts.containsAll(Arrays.asList("Pine", "goods p1", "goods p3", "Rose", "goods r1")));
        // Only the first three goods of a brand are shown, so p4 is absent; unpicked Oak is absent
        // as well.
        assertFalse(texts.contains("goods p4"));
        assertFalse(texts.contains("Oak"));

        // Elm is added to the server's live list, and setRefreshing(true) starts a reload; the
        // spinner must stop once the answer is shown.
        server.data().getAsJsonArray("brand/list").add(JsonParser.parseString(brand("13", 1, 1, "Elm")));
        ((SwipeToLoadLayout) pick.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        waitFor(() -> shownTexts(pick).contains("Elm"));
        assertFalse(((SwipeToLoadLayout) pick.findViewById(R.id.swipeToLoadLayout)).isRefreshing());

        // Clicking the first row, Pine, starts the detail screen with brand id 11 as the jump
        // value.
        list(pick).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrandDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("11", detail.getStringExtra(IntentHelper.EXTRA_VALUE));
    }

    @Test
    public void failedBrandListShowsNetErrorAndReloadLoadsAgain() throws Exception {
        // Removing the brand list fails only the page's load: the tabs still come, and the error
        // is shown inside page 0.
        server.data().remove("brand/list");
        final BrandActivity activity = startBrands();
        waitFor(() -> activity.getViewPager().getAdapter() != null && page(activity, 0) != null
                && page(activity, 0).findViewById(R.id.linear_net_error_reload).isShown());

        setData();
        page(activity, 0).findViewById(R.id.btn_net_error_reload).performClick();
        waitFor(() -> list(page(activity, 0)).getChildCount() == 2);
        assertFalse(page(activity, 0).findViewById(R.id.linear_net_error_reload).isShown());
    }

    @Test
    public void categoryWithNoBrandsShowsEmptyListWithoutError() throws Exception {
        final BrandActivity activity = startBrands();
        waitFor(() -> activity.getTabLayout().getTabCount() == 4);
        // Tab 3 is category 9, which has no brands. The list must be empty, with neither the error
        // view nor the loading view shown.
        activity.getViewPager().setCurrentItem(3);
        waitFor(() -> page(activity, 3) != null && list(page(activity, 3)).getAdapter() != null);
        assertEquals(0, list(page(activity, 3)).getAdapter().getItemCount());
        assertFalse(page(activity, 3).findViewById(R.id.linear_net_error_reload).isShown());
        assertFalse(page(activity, 3).findViewById(R.id.linear_loading).isShown());
    }

    private static BrandDetailActivity startDetail(String brandId) {
        // The detail screen is opened with the brand id as the jump value, the same value the
        // list's click passes.
        return Robolectric.buildActivity(BrandDetailActivity.class,
                jump(IntentHelper.JUMP_BRAND_DETAIL, brandId, "Pine")).setup().get();
    }

    @Test
    public void brandDetailShowsBrandAndGoodsRefreshesAndBothBacksClose() throws Exception {
        final BrandDetailActivity activity = startDetail("11");
        final RecyclerView goods = find(activity, R.id.swipe_target);
        // Five items: a brand header plus the four goods of brand 11. So the first texts are the
        // brand name, then its first goods.
        waitFor(() -> goods.getAdapter().getItemCount() == 5);
        assertEquals(Arrays.asList("Pine", "goods p1"), shownTexts(goods).subList(0, 2));

        // Goods p5 is added to brand 11 in the server's data. The refresh must bring six items and
        // keep the header first.
        server.data().getAsJsonArray("brand/list").get(0).getAsJsonObject().getAsJsonArray("goods")
                .add(JsonParser.parseString("{id: 'p5', title: 'goods p5', price: 1, sales: 1}"));
        activity.getSwipeLayout().setRefreshing(true);
        waitFor(() -> goods.getAdapter().getItemCount() == 6 && !activity.getSwipeLayout().isRefreshing());
        assertEquals("Pine", shownTexts(goods).get(0));

        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
        // The screen has two back buttons, linear_left_back and linear_left_back1. A fresh
        // activity is needed for the second, since the first is already finishing.
        BrandDetailActivity other = startDetail("11");
        other.findViewById(R.id.linear_left_back1).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void changeTitleBarShowsOnceHeaderHasScrolledAway() throws Exception {
        final BrandDetailActivity activity = startDetail("11");
        final RecyclerView goods = find(activity, R.id.swipe_target);
        waitFor(() -> goods.getAdapter().getItemCount() == 5 && goods.getChildCount() > 0);
        // The title bar stays hidden while the header is on screen. It shows once a 600 px scroll
        // moves the header away, and hides again when scrolled back.
        assertFalse(activity.getTitleBar().isShown());

        goods.scrollBy(0, 600);
        idle();
        assertTrue(activity.getTitleBar().isShown());
        goods.scrollBy(0, -600);
        idle();
        assertFalse(activity.getTitleBar().isShown());
    }
}
