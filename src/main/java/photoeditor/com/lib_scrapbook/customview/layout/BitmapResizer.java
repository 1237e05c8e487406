/*
 * Computes the centred crop rectangle with a target's aspect ratio and draws a bitmap through it
 * into a new bitmap of the target size.
 */
package photoeditor.com.lib_scrapbook.customview.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Centre-crop scaling of bitmaps.
 */
public class BitmapResizer {

    /**
     * A new mutable width x height bitmap showing the middle of source at the target's ratio.
     */
    public static Bitmap resize(Bitmap source, int width, int height) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // FILTER_BITMAP_FLAG smooths the pixels as they are scaled.
        new Canvas(result).drawBitmap(source, centerCrop(source, width, height), new RectF(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    /**
     * The largest middle part of source that has the ratio width : height.
     */
    public static Rect centerCrop(Bitmap source, float width, float height) {
        int w = source.getWidth();
        int h = source.getHeight();
        // Cross-multiplied ratio test: a 4000 x 3000 source for a 1:1 target gives 4000 > 3000, so
        // it is too wide and is cut to 3000 wide, giving Rect(500, 0, 3500, 3000).
        if (w * height > h * width) {
            int cropWidth = Math.round(h * width / height);
            return new Rect((w - cropWidth) / 2, 0, (w + cropWidth) / 2, h);
        }
        int cropHeight = Math.round(w * height / width);
        return new Rect(0, (h - cropHeight) / 2, w, (h + cropHeight) / 2);
    }
}
