/*
 * Renders a view that has been laid out into an ARGB bitmap, and writes a bitmap into an image
 * folder on external storage before asking the media scanner to index it. convertViewToBitmap
 * returns null for a view with zero width or height. saveBitmap treats a null bitmap as a failure
 * and returns early, so its result can be passed straight to saveBitmap.
 */
package com.ixviren.shoppingguide.page.detail.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.ixviren.shoppingguide.ui.widget.toast.ToastUtil;
import com.ixviren.shoppingguide.util.log.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 商品详情-生成页面转图片
 */

public class ViewToPngUtil {

    /**
     * view 转  bitmap
     */
    public static Bitmap convertViewToBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        view.setDrawingCacheBackgroundColor(Color.TRANSPARENT);

        int w = view.getWidth();
        int h = view.getHeight();

        LogUtil.log("ViewToPngUtil-convertViewToBitmap-w->"+w);
        LogUtil.log("ViewToPngUtil-convertViewToBitmap-h->"+h);

        Bitmap b = null;

        // A view that has no size yet, for example before its first layout pass, reports 0 here
        // and gets no bitmap.
        if (w != 0 && h != 0) {
            b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        // 尺寸为0时无法绘制
        if (b == null) {
            return null;
        }

        Canvas c = new Canvas(b);
        c.drawColor(Color.TRANSPARENT);

        // Lays the view out at the origin at its current size, so it draws from the bitmap's
        // top-left corner.
        view.layout(0, 0, w, h);
        view.draw(c);
        view.destroyDrawingCache();

        return b;
    }

    /**
     * 保存图片
     *
     * @param context  上下文
     * @param bitmap   需要保存的bitmap
     * @param quality  压缩质量
     * @param fileName 文件名称
     */
    public static void saveBitmap(Context context, Bitmap bitmap, final int quality, final String fileName) {
        LogUtil.log("ViewToPngUtil---saveBitmap-->开始保存");
        if (null == bitmap) {
            ToastUtil.show("");
            LogUtil.log("ViewToPngUtil---createAndSave-->null");
            return;
        }
        // The folder is created on first use, and an existing file with the same name is deleted
        // so the new image replaces it.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/image";
        File fileDir = new File(path);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        File file = new File(path, fileName);
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // Always writes WEBP, whatever extension fileName has; quality is the 0 to 100
                // setting that Bitmap.compress takes.
                bitmap.compress(Bitmap.CompressFormat.WEBP, quality, fos);
                fos.flush();
            } finally {
                // Closing in finally releases the stream even when compress or flush throws.
                fos.close();
            }
            // The scan broadcast tells the media store about the new file so gallery apps can list
            // it.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            context.sendBroadcast(intent);

            ToastUtil.show("");
            LogUtil.log("ViewToPngUtil---saveBitmap-->保存成功");
        } catch (FileNotFoundException e) {
            LogUtil.log("ViewToPngUtil---createAndSave-->保存失败");
            ToastUtil.show("");
            e.printStackTrace();
        } catch (IOException e) {
            LogUtil.log("ViewToPngUtil---createAndSave-->保存失败");
            ToastUtil.show("");
            e.printStackTrace();
        }
    }
}
