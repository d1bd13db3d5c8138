/*
 * Checks DetailPagerIndicator on a three-page ViewPager. It must fill the given layout with one
 * dot per page, the selected dot 15 dp wide and the others 5 dp. As a page change listener, it
 * must move the wide dot when the page changes.
 */
package com.ixviren.shoppingguide.page.detail.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.util.common.DensityUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailPagerIndicatorTest {

    @Test
    public void showsADotPerPageWithTheSelectedOneWideFollowingThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // A minimal adapter: each page is a bare View that is its own key object, so
        // isViewFromObject compares identity.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
        });
        LinearLayout dots = new LinearLayout(activity);
        pager.addOnPageChangeListener(new DetailPagerIndicator(activity, pager, dots,
                R.drawable.shape_view_pager_dot_normal, R.drawable.shape_view_pager_dot_selected));
        // The dots exist right after construction, with page 0 selected, before any page change.
        assertEquals(3, dots.getChildCount());
        assertEquals(DensityUtil.dp2px(15.0), dots.getChildAt(0).getLayoutParams().width);
        assertEquals(DensityUtil.dp2px(5.0), dots.getChildAt(2).getLayoutParams().width);

        // setCurrentItem notifies listeners at once, so the widths swap without running the
        // looper: dot 0 becomes 5 dp and dot 2 becomes 15 dp.
        pager.setCurrentItem(2);
        assertEquals(DensityUtil.dp2px(5.0), dots.getChildAt(0).getLayoutParams().width);
        assertEquals(DensityUtil.dp2px(15.0), dots.getChildAt(2).getLayoutParams().width);
    }
}
