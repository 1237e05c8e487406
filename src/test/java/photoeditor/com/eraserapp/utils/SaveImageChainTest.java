/*
 * Exercises the save chain end to end: BitmapTasks.SaveImageTask writes a small bitmap as a PNG
 * into the folder stored under the save_image preference, then starts SaveImageActivity with the
 * file path, and the tests press that screen's share, gallery, home and delete buttons.
 * MediaStoreStandIn is registered as the provider for MediaStore.AUTHORITY. Because of that, the
 * content URIs the screen hands out can be queried, and the delete it sends can be read back from
 * lastDeleteArgs. A last test writes files with chosen sizes and modification times and checks how
 * FileUtils2.loadImages lists and groups them.
 */
package photoeditor.com.eraserapp.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;

import java.io.File;
import java.util.List;

import org.junit.Before;
import android.media.MediaScannerConnection;
import java.io.FileOutputStream;
import org.junit.Test;
import photoeditor.com.eraserapp.launcher.MediaStoreStandIn;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import clear.background.image.eraser.R;
import photoeditor.com.eraserapp.MainActivity;
import photoeditor.com.eraserapp.activity.SaveImageActivity;

@RunWith(RobolectricTestRunner.class)
public class SaveImageChainTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File folder;
    private MainActivity host;

    @Before
    public void setUp() {
        folder = new File(app.getFilesDir(), "saved");
        // The save folder path is committed to the default preferences before MainActivity is
        // built, so the activity starts with the test folder already in place; commit writes
        // synchronously.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("save_image", folder.getPath()).commit();
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MediaStore is only reached after setUp returns, when a test shares, deletes or lists
        // images, so registering the provider last is enough.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    /**
     * Builds a 3 by 2 ARGB_8888 bitmap with two pixels set and the other four left at zero, making
     * a fresh one on each call. Pixel (2, 1) has less than full alpha, so the exact pixel compare
     * after saving also checks that the PNG round trip keeps partial alpha.
     */
    private static Bitmap sample() {
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(0, 0, 0xFF102030);
        bitmap.setPixel(2, 1, 0x80FF0000);
        return bitmap;
    }

    /** Saves sample() through SaveImageTask and returns the intent it started. */
    private Intent save() throws Exception {
        BitmapTasks.SaveImageTask task = new BitmapTasks.SaveImageTask(host, sample());
        // execute runs the write off the main thread and get blocks until it ends. Idling the main
        // looper then runs the completion step that starts the next activity, which is read back
        // from the application shadow.
        task.execute();
        task.get();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private SaveImageActivity savedScreen() throws Exception {
        return Robolectric.buildActivity(SaveImageActivity.class, save()).setup().get();
    }

    /**
     * Copies the pixels row by row into one array of width times height entries, 6 for the sample,
     * so two bitmaps can be compared with assertArrayEquals.
     */
    private static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    /**
     * The started intent must name SaveImageActivity and carry the path under save_img_file_path.
     * The file must sit directly in the save folder, end in .png, decode to exactly the sample
     * pixels and have been passed to the media scanner. The screen must then show it.
     */
    @Test
    public void savedBitmapLandsAsPngAndIsShown() throws Exception {
        Intent started = save();
        String path = started.getStringExtra("save_img_file_path");
        assertEquals(SaveImageActivity.class.getName(), started.getComponent().getClassName());
        File file = new File(path);
        assertEquals(folder, file.getParentFile());
        assertTrue(path.endsWith(".png"));
        Bitmap written = BitmapFactory.decodeFile(path);
        assertArrayEquals(pixels(sample()), pixels(written));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));

        ImageView photo = Robolectric.buildActivity(SaveImageActivity.class, started).setup().get()
                .findViewById(R.id.iv_photo_save);
        // The image reaches the view asynchronously, so the loop polls up to 100 times with 50 ms
        // sleeps, about 5 seconds in all, idling the main looper each round.
        for (int i = 0; i < 100 && photo.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(photo.getDrawable());
    }

    @Test
    public void sharesOpensGalleryAndGoesHome() throws Exception {
        SaveImageActivity screen = savedScreen();
        // The save above is the only one in this test, so the first listed entry is taken as its
        // file.
        File file = folder.listFiles()[0];

        screen.findViewById(R.id.ib_share).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        // Querying the shared URI must report the saved file's own name and byte length, which
        // ties the URI back to that file.
        try (Cursor shown = app.getContentResolver().query(shared, null, null, null, null)) {
            shown.moveToFirst();
            assertEquals(file.getName(), shown.getString(shown.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(file.length(), shown.getLong(shown.getColumnIndex(OpenableColumns.SIZE)));
        }

        screen.findViewById(R.id.btn_gallery).performClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(shared, view.getData());
        assertEquals("image/*", view.getType());
        assertTrue(file.exists());

        screen.findViewById(R.id.btn_home).performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The flags must equal exactly NEW_TASK plus CLEAR_TASK, with no others, and the save
        // screen must be finishing.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deleteAsksThenRemovesFileAndMediaEntry() throws Exception {
        SaveImageActivity screen = savedScreen();
        String path = folder.listFiles()[0].getPath();

        screen.findViewById(R.id.ib_del).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancelling must close the dialog and change nothing: the file stays and the screen stays
        // open.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertTrue(new File(path).exists());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.ib_del).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(path).exists());
        // The provider must have been asked to delete with the file path as its only selection
        // argument.
        assertArrayEquals(new String[]{path}, MediaStoreStandIn.lastDeleteArgs);
        assertEquals(app.getString(R.string.delete_photo_success), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void savedPhotosListFromSaveFolderWithDateHeaders() throws Exception {
        long day = 86400000L;
        // Noon is midday UTC of day 20000 after the epoch. b.png is ten minutes later and so
        // shares a.png's date, while old.png is one full day earlier and so falls on another date.
        long noon = 20000 * day + day / 2;
        photo(new File(MainActivity.saveImagePath, "b.png"), 2048, noon + 600000);
        photo(new File(MainActivity.saveImagePath, "a.png"), 1024, noon);
        photo(new File(MainActivity.saveImagePath, "old.png"), 10, noon - day);
        // This file is written outside MainActivity.saveImagePath, so it must not be listed,
        // leaving three entries.
        photo(new File(app.getFilesDir(), "elsewhere.png"), 10, noon);
        FileUtils2.loadImages(app.getContentResolver());
        List<ImageItem> images = FileUtils2.images;
        // Expected order: b.png first, 2048 bytes and heading its date. Next comes a.png on the
        // same date without a header, then old.png heading the earlier date.
        assertEquals(3, images.size());
        assertEquals("b.png", images.get(0).getName());
        assertEquals(2048L, images.get(0).getSize());
        assertTrue(images.get(0).isHeader);
        assertFalse(images.get(1).isHeader);
        assertTrue(images.get(2).isHeader);
        assertFalse(images.get(1).date.equals(images.get(2).date));
    }

    /**
     * Writes size zero bytes and sets the modification time before asking the media scanner to
     * record the path, so the file is on disk with its time set before FileUtils2.loadImages
     * queries the content resolver.
     */
    private void photo(File file, int size, long modified) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        file.setLastModified(modified);
        MediaScannerConnection.scanFile(app, new String[]{file.getPath()}, null, null);
    }
}
