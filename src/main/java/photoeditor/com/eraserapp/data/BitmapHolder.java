/*
 * Static fields shared by every screen; a bitmap stays referenced here until it is replaced or set
 * to null.
 */
package photoeditor.com.eraserapp.data;

import android.graphics.Bitmap;

/**
 * Hands a bitmap between an editor and the tool it opens: the editor puts its current image in
 * sourceBitmap, the tool leaves its result in resultBitmap.
 */
public class BitmapHolder {
    public static Bitmap sourceBitmap;
    public static Bitmap resultBitmap;
}
