/*
 * Writes a bitmap to a file path as PNG. The stream is closed by try-with-resources on every path,
 * and an open or write failure is logged and reported as false instead of thrown.
 */
package photoeditor.com.eraserapp.utils;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaver {

    /** Writes bitmap as a PNG file at absPath; false if it could not be written. */
    public static boolean save(Bitmap bitmap, String absPath) {
        try (FileOutputStream out = new FileOutputStream(absPath)) {
            // PNG is lossless, so the quality argument 100 has no effect; the returned flag is
            // compress's own success result.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            DebugLog.log("ImageSaver", "cannot write " + absPath + ": " + e);
            return false;
        }
    }
}
