package com.ixviren.shoppingguide.page.index.aindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixviren.shoppingguide.GuideTestBase;
import com.ixviren.shoppingguide.aapush.bean.IntentDataBean;
import com.ixviren.shoppingguide.ui.fragment.base.BaseChildFragment;

import org.junit.Test;

public class IndexActivityTest extends GuideTestBase {

    @Test
    public void eachTabShowsWhenChosen() throws Exception {
        IndexActivity activity = startIndex();
        for (int tab = 0; tab < 6; tab++) {
            activity.showTab(tab);
            idle();
            BaseChildFragment shown = activity.getCurrentFragment();
            assertTrue(shown.isVisible());
            System.out.println("tab " + tab + " " + shown.getClass().getSimpleName() + " " + shownTexts(shown.getView()));
        }
    }
}
