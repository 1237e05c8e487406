/*
 * Reads the EXIF rotation and the image bounds first, decodes with a power-of-two inSampleSize,
 * then rotates and scales the result down to the limit in one matrix step. load limits the
 * displayed width, and loadFromPath limits the longer side.
 */
package photoeditor.com.lib_scrapbook.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import photoeditor.com.lib_filter.filter.gpu.util.BitmapUtil;

/**
 * Decodes an image file turned upright by its EXIF orientation and no larger than asked; null if
 * the file cannot be decoded.
 */
public class BitmapLoader {

    public BitmapLoader(Context context) {
    }

    /** At most maxWidth wide. */
    public Bitmap load(String path, int maxWidth) {
        return decode(path, maxWidth, false);
    }

    /** Longer side at most maxSize. */
    public static Bitmap loadFromPath(String path, int maxSize) {
        return decode(path, maxSize, true);
    }

    private static Bitmap decode(String path, int limit, boolean longerSide) {
        int degrees = exifDegrees(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode fills outWidth and outHeight without allocating pixels; for a file
        // that cannot be decoded they are not positive, and the size check turns that into null.
        BitmapFactory.decodeFile(path, options);
        boolean turned = degrees % 180 != 0;
        // With a 90 or 270 degree turn, the stored height becomes the shown width, so that side is
        // the one measured.
        int size = longerSide ? Math.max(options.outWidth, options.outHeight) : turned ? options.outHeight : options.outWidth;
        if (size <= 0) {
            return null;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // the largest power-of-two reduction that keeps the image at least limit in size
        while (size / (options.inSampleSize * 2) >= Math.max(limit, 1)) {
            // Example with size 3000 and limit 1000: 3000 / 2 = 1500 fits, so the sample is 2,
            // while 3000 / 4 = 750 does not; the 1500-wide decode is then scaled by 1000 / 1500
            // below.
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float scale = Math.min(1f, limit / (float) (longerSide ? Math.max(w, h) : turned ? h : w));
        if (degrees == 0 && scale == 1f) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        matrix.postScale(scale, scale);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        // createBitmap can hand back the same bitmap, so the source is recycled only when a new
        // one was made, and the returned bitmap stays usable.
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    private static int exifDegrees(String path) {
        try {
            return BitmapUtil.exifToDegrees(new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
        } catch (Exception e) {
            // An unreadable file or a missing tag counts as upright.
            return 0;
        }
    }
}
