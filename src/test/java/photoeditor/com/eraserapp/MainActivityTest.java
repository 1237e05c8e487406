/*
 * Robolectric tests that launch the start screen and check what its startup leaves behind: six
 * labelled function buttons, an initialised image loader, an existing save folder, an ad
 * controller whose banner sits bottom-centre, and a request for storage write permission. The
 * second test writes preferences before launch, so its checks show that startup reads the saved
 * language and save folder and applies them to the default locale, the activity's resources and
 * the static save path.
 */
package photoeditor.com.eraserapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.Button;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import clear.background.image.eraser.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithSixFunctionsImageLoaderAndSaveFolder() {
        // setup() drives the activity through create, start and resume, so all startup work has
        // run before any check.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] ids = {R.id.btn_eraser, R.id.btn_square, R.id.btn_collage, R.id.btn_blur, R.id.btn_studio, R.id.btn_settings};
        for (int id : ids) {
            Button button = activity.findViewById(id);
            assertNotNull(button);
            assertTrue(button.getText().length() > 0);
        }
        assertTrue(ImageLoader.getInstance().isInited());
        // The static path must name a real directory, which shows startup created the folder and
        // did not only compute its path.
        assertTrue(new File(MainActivity.saveImagePath).isDirectory());
        assertNotNull(MainActivity.adController);
        // The banner is the ad container's first child, and its rule array is indexed by rule
        // verb.
        int[] bannerRules = ((android.widget.RelativeLayout.LayoutParams) ((android.view.ViewGroup) activity
                .findViewById(R.id.ad_container)).getChildAt(0).getLayoutParams()).getRules();
        assertEquals(android.widget.RelativeLayout.TRUE, bannerRules[android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(android.widget.RelativeLayout.TRUE, bannerRules[android.widget.RelativeLayout.CENTER_HORIZONTAL]);
        assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                org.robolectric.Shadows.shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void appliesSavedLanguageAndSaveFolder() {
        // This folder does not exist yet, so the isDirectory check below shows that startup
        // creates the folder it is given.
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "chosen");
        // commit() writes synchronously, so both values are stored before the activity reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("com.photoeditor.keys.LANG", "fr")
                .putString("save_image", folder.getAbsolutePath()).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("fr", activity.getResources().getConfiguration().locale.getLanguage());
        assertEquals(folder.getAbsolutePath(), MainActivity.saveImagePath);
        assertTrue(folder.isDirectory());
    }
}
