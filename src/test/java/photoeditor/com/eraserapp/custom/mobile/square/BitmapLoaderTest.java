/*
 * Checks BitmapLoader.loadSquareFromUri: a 600x400 JPEG in the cache comes back as a 300x300
 * bitmap, and a Uri with no scheme, parsed from a bare path, goes through the loader without
 * throwing.
 */
package photoeditor.com.eraserapp.custom.mobile.square;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BitmapLoaderTest {

    @Test
    public void squareHasTheAskedSideAndAPlainPathDoesNotCrash() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The source differs from the asked side in both size and shape, so a 300x300 result
            // can only come from the loader's own resizing.
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Bitmap square = BitmapLoader.loadSquareFromUri(context, Uri.fromFile(file), 300);
        // Comparing one string puts both dimensions in a failure message.
        assertEquals("300x300", square.getWidth() + "x" + square.getHeight());
        // A Uri with no scheme is read (or not) like any other, without a NullPointerException.
        BitmapLoader.loadSquareFromUri(context, Uri.parse(file.getPath()), 300);
    }
}
