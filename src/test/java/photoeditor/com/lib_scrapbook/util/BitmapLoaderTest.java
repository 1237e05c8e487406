/*
 * Checks that BitmapLoader's load and loadFromPath scale a JPEG to the asked width and keep its
 * aspect ratio, and that an EXIF 90-degree orientation swaps the sides. Each image is a solid blue
 * bitmap written to the app cache and then tagged with an orientation.
 */
package photoeditor.com.lib_scrapbook.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BitmapLoaderTest {

    /**
     * The JPEG is written first and its EXIF tag is then edited in place. The file name joins
     * width and orientation, so the two tests' images get different files.
     */
    private static String jpeg(int width, int height, String orientation) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), width + orientation + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
        exif.saveAttributes();
        return file.getPath();
    }

    private static void assertSize(int width, int height, Bitmap bitmap) {
        assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    @Test
    public void largeImageComesBackAtAskedWidth() throws Exception {
        BitmapLoader loader = new BitmapLoader(RuntimeEnvironment.getApplication());
        String path = jpeg(1600, 800, "1");
        assertSize(400, 200, loader.load(path, 400));
        // An asked width above the image's own width gives back the original 1600x800, so load
        // does not enlarge.
        assertSize(1600, 800, loader.load(path, 2000));
        assertSize(300, 150, BitmapLoader.loadFromPath(path, 300));
    }

    @Test
    public void exifRotationIsApplied() throws Exception {
        String path = jpeg(1600, 800, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        // Turned, the image is 800x1600, so a width of 400 gives 400x800: here the asked width
        // applies after the rotation.
        assertSize(400, 800, new BitmapLoader(RuntimeEnvironment.getApplication()).load(path, 400));
        // loadFromPath instead scales before rotating: 1600x800 becomes 300x150, which turns into
        // 150x300.
        assertSize(150, 300, BitmapLoader.loadFromPath(path, 300));
    }
}
