/*
 * Checks the category tab against the home/agg-class answer, covering the loading view, one
 * vertical tab per level-1 category and one pager page per category. Each page's RecyclerView
 * lists a title, an optional banner and a row per sub-class. Tests also cover item jumps, the
 * search box fed by the home tab's hot words, the error view and pull-to-refresh. Tests put the
 * JSON on the server before opening the tab, then poll with waitFor until a page whose title row
 * reads a given name is laid out, since the answer is not there at once.
 */
package com.ixviren.shoppingguide.page.index.category1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app671632.R;
import com.google.gson.JsonParser;
import com.ixviren.shoppingguide.GuideTestBase;
import com.ixviren.shoppingguide.page.index.aindex.IndexActivity;
import com.ixviren.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.ixviren.shoppingguide.page.index.home1.presenter.HomeDataHolder;
import com.ixviren.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.ixviren.shoppingguide.page.search.SearchActivity;
import com.ixviren.shoppingguide.util.intent.IntentHelper;

import org.junit.Test;

import java.util.Arrays;

public class IndexCategoryPro1FgTest extends GuideTestBase {

    /**
     * Two categories: Shoes has a banner and two sub-classes, while Bags has an empty banner and
     * one sub-class, so their pages differ by the banner item.
     */
    private static final String CATEGORIES = "[{\"cid\":7,\"name\":\"Shoes\",\"banner\":\"pic/b.png\",\"jump_type\":6,"
            + "\"jump_value\":\"shoes\",\"sub_class\":["
            + "{\"name\":\"Boots\",\"icon\":\"pic/i.png\",\"jump_type\":6,\"jump_value\":\"boots\"},"
            + "{\"name\":\"Sandals\",\"icon\":\"pic/i.png\",\"jump_type\":6,\"jump_value\":\"sandals\"}]},"
            + "{\"cid\":8,\"name\":\"Bags\",\"banner\":\"\",\"jump_type\":6,\"jump_value\":\"bags\","
            + "\"sub_class\":[{\"name\":\"Totes\",\"icon\":\"pic/i.png\",\"jump_type\":6,\"jump_value\":\"totes\"}]}]";

    /**
     * Set by openTab and read by page() and the jump tests, so each test works on the screen it
     * opened last.
     */
    private IndexActivity activity;
    private IndexCategoryPro1Fg fragment;

    private IndexCategoryPro1Fg openTab() {
        activity = startIndex();
        activity.showTab(IndexActivity.TAB_CATEGORY);
        fragment = (IndexCategoryPro1Fg) activity.getCurrentFragment();
        return fragment;
    }

    /**
     * Returns only once the Shoes page has drawn its title row, so the answer is already on
     * screen.
     */
    private IndexCategoryPro1Fg openLoadedTab() throws Exception {
        server.data().add("home/agg-class", JsonParser.parseString(CATEGORIES));
        IndexCategoryPro1Fg fragment = openTab();
        waitFor(() -> page("Shoes") != null);
        return fragment;
    }

    /** The shown page whose title item reads the given category name. */
    private RecyclerView page(String name) {
        // The pager holds only pages it has built, so a category whose page was never reached
        // gives null here rather than a page.
        for (int i = 0; i < fragment.viewPager.getChildCount(); i++) {
            RecyclerView recycler = (RecyclerView) fragment.viewPager.getChildAt(i);
            RecyclerView.ViewHolder first = recycler.findViewHolderForAdapterPosition(0);
            // Position 0 is the title row, so its text identifies the category; a page not yet
            // laid out has no holder there and is skipped.
            if (first != null && name.equals(((TextView) first.itemView.findViewById(R.id.tv_category_name)).getText().toString())) {
                return recycler;
            }
        }
        return null;
    }

    /**
     * Lists the adapter's view types in order, for example "[4, 2, 1, 1]" for a title, a banner
     * and two sub-classes, so a test compares one string.
     */
    private static String itemTypes(RecyclerView recycler) {
        Integer[] types = new Integer[recycler.getAdapter().getItemCount()];
        for (int i = 0; i < types.length; i++) {
            types[i] = recycler.getAdapter().getItemViewType(i);
        }
        return Arrays.toString(types);
    }

    @Test
    public void showsLoadingThenLevel1TabsAndAPagePerCategoryByItemType() throws Exception {
        server.data().add("home/agg-class", JsonParser.parseString(CATEGORIES));
        IndexCategoryPro1Fg fragment = openTab();
        // Read straight after opening, before the answer is handled, so the loading view must
        // already be showing.
        assertEquals(View.VISIBLE, fragment.linearLoading.getVisibility());
        waitFor(() -> page("Shoes") != null);
        assertEquals(View.GONE, fragment.linearLoading.getVisibility());
        assertEquals(2, fragment.tabLayout.getTabCount());
        assertEquals("Bags", fragment.tabLayout.getTabAt(1).getTitle());
        // title, banner, then each sub-class
        assertEquals("[4, 2, 1, 1]", itemTypes(page("Shoes")));
    }

    @Test
    public void aSecondStartScreenLeavesTheFirstItsOwnCategories() throws Exception {
        server.data().add("home/agg-class", JsonParser.parseString(CATEGORIES));
        // A second start screen is opened before the one the test keeps, and it also shows its
        // category tab. The first must still show its own two level-1 tabs, read from the first
        // fragment's own view.
        IndexActivity second = startIndex();
        openTab();
        second.showTab(IndexActivity.TAB_CATEGORY);
        waitFor(() -> fragment.linearLoading.getVisibility() == View.GONE);
        VerticalTabLayout tabs = fragment.getView().findViewById(R.id.tab_layout_category_level1);
        assertEquals(2, tabs.getTabCount());
    }

    @Test
    public void aCategoryWithNoBannerHasNoBannerItem() throws Exception {
        openLoadedTab();
        fragment.viewPager.setCurrentItem(1);
        waitFor(() -> page("Bags") != null);
        // Bags has an empty banner, so its page holds only the title and its one sub-class.
        assertEquals("[4, 1]", itemTypes(page("Bags")));
    }

    @Test
    public void choosingATabMovesThePagerAndPagingSelectsTheTab() throws Exception {
        openLoadedTab();
        // Selection runs both ways: choosing tab 1 moves the pager to page 1, and paging back to 0
        // selects tab 0.
        fragment.tabLayout.setTabSelected(1);
        assertEquals(1, fragment.viewPager.getCurrentItem());
        fragment.viewPager.setCurrentItem(0);
        assertEquals(0, fragment.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void tappingAnItemOpensItsJump() throws Exception {
        openLoadedTab();
        // On the Shoes page position 0 is the title and 1 the banner, so 2 is the first sub-class,
        // Boots. Its jump type 6 opens the goods list with the sub-class name as title and its
        // jump_value as value.
        page("Shoes").findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NineGatherGoodsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Boots", next.getStringExtra(IntentHelper.EXTRA_TITLE));
        assertEquals("boots", next.getStringExtra(IntentHelper.EXTRA_VALUE));
    }

    /** The home tab's hot words, as the home tab has loaded them from the server. */
    private void loadHotWords(String words, final int count) throws Exception {
        // The home tab loads hot words at start. Waiting on searchHotList's size and first name
        // makes sure these words, not earlier ones, are held before the category tab is shown and
        // reads them.
        server.data().add("home/hot-words", JsonParser.parseString(words));
        server.data().add("home/agg-class", JsonParser.parseString(CATEGORIES));
        activity = startIndex();
        waitFor(() -> HomeDataHolder.searchHotList.size() == count
                && "dress".equals(HomeDataHolder.searchHotList.get(0).getName()));
        activity.showTab(IndexActivity.TAB_CATEGORY);
    }

    @Test
    public void theSearchBoxShowsTheAssignedHotWordAndOpensTheSearch() throws Exception {
        loadHotWords("[{\"name\":\"dress\",\"assign\":0},{\"name\":\"boots\",\"assign\":1}]", 2);
        IndexCategoryPro1Fg fragment = (IndexCategoryPro1Fg) activity.getCurrentFragment();
        // Only the word with assign 1 goes into the box, so boots, not the first word dress, is
        // shown and passed to the search.
        assertEquals("boots", fragment.tvSearch.getText().toString());
        fragment.linearSearchKeywordBac.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("boots", next.getStringExtra(IntentHelper.EXTRA_SEARCH_WORD));
    }

    @Test
    public void withNoAssignedHotWordTheSearchBoxIsEmpty() throws Exception {
        loadHotWords("[{\"name\":\"dress\",\"assign\":0}]", 1);
        IndexCategoryPro1Fg fragment = (IndexCategoryPro1Fg) activity.getCurrentFragment();
        // With no word assigned the box stays empty rather than falling back to the first word.
        assertEquals("", fragment.tvSearch.getText().toString());
    }

    @Test
    public void aFailedAnswerShowsTheErrorViewAndReloadLoadsAgain() throws Exception {
        // With the route gone the request fails, so the error view shows and no category page is
        // built.
        server.data().remove("home/agg-class");
        IndexCategoryPro1Fg fragment = openTab();
        waitFor(() -> fragment.linearErrorReload.getVisibility() == View.VISIBLE);
        assertNull(page("Shoes"));
        server.data().add("home/agg-class", JsonParser.parseString(CATEGORIES));
        fragment.btnErrorReload.performClick();
        waitFor(() -> page("Shoes") != null);
        assertEquals(View.GONE, fragment.linearErrorReload.getVisibility());
    }

    @Test
    public void pullToRefreshLoadsAgain() throws Exception {
        IndexCategoryPro1Fg fragment = openLoadedTab();
        // Cutting CATEGORIES at the Bags object and adding a leading bracket gives a list of Bags
        // alone. A refresh must then drop Shoes and leave one tab.
        server.data().add("home/agg-class", JsonParser.parseString("[" + CATEGORIES.substring(CATEGORIES.indexOf("{\"cid\":8"))));
        fragment.swipeToLoadLayout.setRefreshing(true);
        waitFor(() -> fragment.tabLayout.getTabCount() == 1);
        assertEquals("Bags", fragment.tabLayout.getTabAt(0).getTitle());
    }
}
