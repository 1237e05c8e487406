/*
 * Checks the saved-photo viewer end to end. Three empty PNG files are made in a Saved folder and
 * scanned, and FileUtils2.images is filled from the content resolver, which reaches
 * MediaStoreStandIn. The viewer is then opened with an Opener as its target fragment. On the third
 * page the test shares the photo, opens it in the gallery and deletes it. It then checks the file,
 * the provider's delete arguments, the result reported to the opener and the shrunken image list.
 */
package photoeditor.com.eraserapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import photoeditor.com.eraserapp.launcher.MediaStoreStandIn;
import android.media.MediaScannerConnection;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.assertArrayEquals;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import clear.background.image.eraser.R;
import photoeditor.com.eraserapp.MainActivity;
import photoeditor.com.eraserapp.utils.FileUtils2;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewFragmentTest {

    /** Records what the viewer reports to the fragment that opened it. */
    public static class Opener extends Fragment {
        /**
         * Request code and result code from the last onActivityResult; both stay 0 until the
         * viewer reports.
         */
        int request;
        int result;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            request = requestCode;
            result = resultCode;
        }
    }

    @Test
    public void pagesThroughTheSavedPhotosSharesOpensAndDeletesOne() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Saved");
        folder.mkdirs();
        // Points the app's save folder at the folder holding the three files.
        MainActivity.saveImagePath = folder.getAbsolutePath();
        for (int i = 0; i < 3; i++) {
            File file = new File(folder, "photo" + i + ".png");
            file.createNewFile();
            MediaScannerConnection.scanFile(RuntimeEnvironment.getApplication(), new String[]{file.getPath()}, null, null);
        }
        // MediaStoreStandIn is registered under MediaStore.AUTHORITY so resolver calls made by the
        // app reach it.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // ImageLoader's singleton is initialised before the viewer's pager is built.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(activity));
        FrameLayout content = new FrameLayout(activity);
        content.setId(R.id.content_main);
        activity.setContentView(content);
        // Fills FileUtils2.images, which the pager reads; three files give a count of 3.
        FileUtils2.loadImages(activity.getContentResolver());
        Opener opener = new Opener();
        PhotoViewFragment viewer = PhotoViewFragment.newInstance(1);
        activity.getSupportFragmentManager().beginTransaction().add(opener, "opener").commitNow();
        // Target request code 96 must come back to the opener after the delete.
        viewer.setTargetFragment(opener, 96);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.content_main, viewer).commitNow();

        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        File shown = new File(FileUtils2.images.get(2).getPath());
        // Expected URI built with the app's FileProvider authority for the file on page 2.
        Uri shownUri = FileProvider.getUriForFile(activity, "clear.background.image.eraser.fileprovider", shown);

        activity.findViewById(R.id.btn_preview_share).performClick();
        // Share is wrapped in a chooser, so the inner intent is in EXTRA_INTENT and carries the
        // URI as EXTRA_STREAM.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(shownUri, share.getParcelableExtra(Intent.EXTRA_STREAM));
        activity.findViewById(R.id.btn_preview_gallery).performClick();
        assertEquals(shownUri, shadowOf(activity).getNextStartedActivity().getData());

        // Delete asks first; the positive button confirms, and idling runs the deletion's posted
        // work.
        activity.findViewById(R.id.btn_preview_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(shown.exists());
        // The provider's last delete got the file path as its only argument.
        assertArrayEquals(new String[]{shown.getPath()}, MediaStoreStandIn.lastDeleteArgs);
        assertEquals(96, opener.request);
        assertEquals(Activity.RESULT_OK, opener.result);
        // The list drops from 3 to 2 after the delete.
        assertEquals(2, FileUtils2.images.size());
    }
}
