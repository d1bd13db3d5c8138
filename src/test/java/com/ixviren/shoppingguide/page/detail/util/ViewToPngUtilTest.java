/*
 * Checks ViewToPngUtil. A laid-out view turns into a bitmap of its exact size, which saveBitmap
 * writes under image/ on external storage with the given name. A view never given a size yields
 * null.
 */
package com.ixviren.shoppingguide.page.detail.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ViewToPngUtilTest {

    @Test
    public void turnsALaidOutViewIntoABitmapAndSavesItUnderItsName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        // layout alone sets the 40x30 size; no parent or measure pass is needed for the bitmap's
        // dimensions.
        view.layout(0, 0, 40, 30);
        Bitmap bitmap = ViewToPngUtil.convertViewToBitmap(view);
        assertEquals(40, bitmap.getWidth());
        assertEquals(30, bitmap.getHeight());

        ViewToPngUtil.saveBitmap(activity, bitmap, 90, "goods.webp");
        File saved = new File(Environment.getExternalStorageDirectory(), "image/goods.webp");
        // File.length is 0 for a missing file, so this checks both that the file exists and that
        // it holds data.
        assertTrue(saved.length() > 0);
    }

    @Test
    public void aViewOfSizeZeroGivesNoBitmap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertNull(ViewToPngUtil.convertViewToBitmap(new View(activity)));
    }
}
