/*
 * Drives GalleryActivity under Robolectric. photo() plants files with chosen modification times in
 * the public Pictures and DCIM folders. open() starts the activity with the slot extras it reads,
 * and tap() clicks grid cells. The tests then read the result intent, checking that only image
 * files are listed, newest first, that taps fill the slots, and that Done needs a pick.
 */
package photoeditor.com.lib_gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.GridView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import clear.background.image.eraser.R;
import photoeditor.com.lib_gallery.model.PhotoModel;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    private static File photo(String folder, String name, long modified) throws Exception {
        // The name may carry a subfolder, as Camera/old.jpg does, so the parent directories are
        // created first; the modification time set next fixes where the file sorts.
        File file = new File(Environment.getExternalStoragePublicDirectory(folder), name);
        file.getParentFile().mkdirs();
        file.createNewFile();
        file.setLastModified(modified);
        return file;
    }

    private static GalleryActivity open(int slots) {
        // ImageLoader is initialised on every open, before the activity is built, so it is
        // configured when the activity starts.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        // Every slot starts empty: the list holds slots null entries, and index 0 is the slot
        // being chosen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                .putExtra("EXTRA_CURRENT_INDEX_SELECTED", 0)
                .putExtra("EXTRA_NUM_OF_PHOTOS", slots)
                .putParcelableArrayListExtra("EXTRA_PHOTO_MODEL_LIST", new ArrayList<>(Arrays.asList(new PhotoModel[slots])));
        return Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
    }

    private static void tap(GalleryActivity gallery, int position) {
        GridView grid = gallery.findViewById(R.id.gallery_grid);
        // A null view is passed; the grid's item listener receives the position as both position
        // and id.
        grid.performItemClick(null, position, position);
    }

    @Test
    public void fillsTheSlotsWithPhotosFromPicturesAndDcimNewestFirst() throws Exception {
        File old = photo(Environment.DIRECTORY_DCIM, "Camera/old.jpg", 1000000000000L);
        File newest = photo(Environment.DIRECTORY_PICTURES, "new.png", 1200000000000L);
        File middle = photo(Environment.DIRECTORY_PICTURES, "mid.JPEG", 1100000000000L);
        // The .txt file is the newest of all but is not an image, so it must be left out, while
        // the upper-case .JPEG extension must still count.
        photo(Environment.DIRECTORY_PICTURES, "notes.txt", 1300000000000L);
        GalleryActivity gallery = open(9);
        // Three images are listed: two from Pictures and one from a DCIM subfolder.
        assertEquals(3, ((GridView) gallery.findViewById(R.id.gallery_grid)).getAdapter().getCount());

        // Newest first, the grid reads 0 new.png, 1 mid.JPEG, 2 old.jpg. Taps on 2, 0, 1 fill
        // slots 0 to 2 in tap order, and the two further taps on 0 still leave three photos with
        // slot 3 null.
        tap(gallery, 2);
        tap(gallery, 0);
        tap(gallery, 1);
        tap(gallery, 0);
        tap(gallery, 0);
        gallery.findViewById(R.id.gallery_done).performClick();

        assertTrue(gallery.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        ArrayList<PhotoModel> picked = shadowOf(gallery).getResultIntent().getParcelableArrayListExtra("EXTRA_CHANGED_PHOTOS");
        // The result keeps one entry per slot, nine in all, with unfilled slots null.
        assertEquals(9, picked.size());
        assertEquals(old.getAbsolutePath(), picked.get(0).path);
        assertEquals(newest.getAbsolutePath(), picked.get(1).path);
        assertEquals(middle.getAbsolutePath(), picked.get(2).path);
        assertNull(picked.get(3));
    }

    @Test
    public void oneSlotTakesTheLastTapAndDoneNeedsAPick() throws Exception {
        File first = photo(Environment.DIRECTORY_PICTURES, "a.jpg", 1000000000000L);
        photo(Environment.DIRECTORY_PICTURES, "b.jpg", 1100000000000L);
        GalleryActivity gallery = open(1);
        // Done with nothing picked keeps the activity open and shows the done_select toast.
        gallery.findViewById(R.id.gallery_done).performClick();
        assertFalse(gallery.isFinishing());
        assertEquals(gallery.getString(R.string.done_select), ShadowToast.getTextOfLatestToast());

        // Newest first, position 0 is b.jpg and position 1 is a.jpg; with one slot the later tap
        // replaces the earlier, so a.jpg is what comes back.
        tap(gallery, 0);
        tap(gallery, 1);
        gallery.findViewById(R.id.gallery_done).performClick();
        ArrayList<PhotoModel> picked = shadowOf(gallery).getResultIntent().getParcelableArrayListExtra("EXTRA_CHANGED_PHOTOS");
        assertEquals(first.getAbsolutePath(), picked.get(0).path);
    }
}
