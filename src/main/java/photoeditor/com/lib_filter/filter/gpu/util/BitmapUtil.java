/*
 * Static helpers for loading images: full decodes from assets and resources, bounds-only decodes,
 * a sampled decode that builds on those bounds, and two ways to find rotation. decodeBounds closes
 * its stream, so decodeSampled needs a fresh stream of the same image along with the options it
 * filled.
 */
package photoeditor.com.lib_filter.filter.gpu.util;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes bitmaps from assets, resources and streams, and reads an image's orientation.
 */
public class BitmapUtil {

    /** Returns null when the asset is missing or not an image. */
    public static Bitmap decodeAsset(Resources res, String path) {
        // try-with-resources closes the asset stream once decoding returns.
        try (InputStream in = res.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static Bitmap decodeResource(Resources res, int resId) {
        return BitmapFactory.decodeResource(res, resId);
    }

    /** Degrees of an EXIF orientation tag; 0 for normal or unknown. */
    public static int exifToDegrees(int orientation) {
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            // Mirrored and transposed orientation tags also fall through here and give 0.
            default:
                return 0;
        }
    }

    /** The media store's orientation of a content Uri, or -1 when it has none. */
    public static int getOrientation(Context context, Uri uri) {
        // The projection asks only for the orientation column, so column 0 is that value.
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);
        if (cursor == null) {
            return -1;
        }
        try {
            // An empty result makes moveToFirst false, so the method returns -1.
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        } finally {
            // The cursor is closed even when getInt throws.
            cursor.close();
        }
    }

    /** Reads only the size of the image in the stream, and closes the stream. */
    public static BitmapFactory.Options decodeBounds(InputStream in) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With this flag set, decoding fills only outWidth, outHeight and the MIME type, and
        // returns no bitmap.
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        return options;
    }

    public static BitmapFactory.Options decodeResourceBounds(Resources res, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Same as decodeBounds, but for a resource, with no stream to close.
        BitmapFactory.decodeResource(res, resId, options);
        return options;
    }

    /**
     * Decodes the stream with the largest power-of-two sampling that keeps both sides at least
     * maxWidth x maxHeight; options must hold the bounds read before.
     */
    public static Bitmap decodeSampled(InputStream in, BitmapFactory.Options options, int maxWidth, int maxHeight) {
        int sample = 1;
        // Example: a 4000×3000 image with a 1000×1000 maximum. Sample 2 passes (2000, 1500) and
        // sample 4 fails (1000, 750), so the result decodes at 2000×1500.
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        // The options come from a bounds-only decode, so the flag must be turned off or no pixels
        // are decoded.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeStream(in, null, options);
    }
}
