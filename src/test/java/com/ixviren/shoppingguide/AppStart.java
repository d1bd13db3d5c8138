/*
 * Opens the index screen against the test server and walks through six tabs. For each tab it lets
 * the answers arrive, lays the window out at a fixed 480x800, prints the shown texts of the
 * current fragment and writes a PNG of the whole window to target/screens. Native graphics mode
 * makes Robolectric draw real pixels into the bitmap.
 */
package com.ixviren.shoppingguide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ixviren.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start, the way this machine can run it (README: Start): IndexActivity against the
 * stand-in server; each tab is opened in turn, its texts printed and its picture written to
 * target/screens/tab-N.png. Not part of the test suite (run with -Dtest=AppStart).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends GuideTestBase {

    @Test
    public void start() throws Exception {
        IndexActivity activity = startIndex();
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int tab = 0; tab < 6; tab++) {
            activity.showTab(tab);
            // About a second of looper runs and short sleeps, so the io thread's answers reach the
            // tab before its picture is taken.
            for (int i = 0; i < 100; i++) {
                idle();
                Thread.sleep(10);
            }
            View root = activity.getWindow().getDecorView();
            // Measured and laid out at exactly the bitmap's size, so the drawing fills the 480x800
            // picture.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            System.out.println("tab " + tab + ": " + shownTexts(activity.getCurrentFragment().getView()));
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            FileOutputStream out = new FileOutputStream(new File(dir, "tab-" + tab + ".png"));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        }
    }
}
