/*
 * End-to-end tests that drive the app through AppDriver with scripts of space-separated commands
 * such as click:, item:, back, dialog: and answer, following each function from the start screen
 * to a saved file. Before each test, three blank photos are written to a temporary folder and the
 * app is started with the photos: command pointing at that folder. Tests then check the current
 * activity or the fragment in content_main. savedAndListed is the shared ending: it checks the
 * saved PNG, goes home, opens the studio and expects the file listed first.
 */
package photoeditor.com.eraserapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import clear.background.image.eraser.R;
import photoeditor.com.eraserapp.MainActivity;
import photoeditor.com.eraserapp.fragment.EraserFragment;
import photoeditor.com.eraserapp.fragment.PhotoEditFragment;
import photoeditor.com.eraserapp.fragment.SettingsFragment;
import photoeditor.com.eraserapp.fragment.SquareFragment;
import photoeditor.com.eraserapp.fragment.StudioFragment;
import photoeditor.com.eraserapp.launcher.AppDriver;
import photoeditor.com.eraserapp.utils.FileUtils2;
import photoeditor.com.lib_scrapbook.customview.layout.FreeView;
import photoeditor.com.lib_scrapbook.fragment.FreeFragment;

/** Each function as a user reaches it: from the start screen through the gallery, the crop and the save. */
@RunWith(RobolectricTestRunner.class)
public class FunctionActivityTest {
    /**
     * Absolute path of the photo folder, used to build answer: commands that name a single photo.
     */
    private String photos;
    private AppDriver app;

    @Before
    public void startWithThreePhotos() throws Exception {
        File dir = Files.createTempDirectory("photos").toFile();
        for (int i = 0; i < 3; i++) {
            // Widths 120, 160 and 200 with height 160 make photo0 portrait, photo1 square and
            // photo2 landscape.
            ImageIO.write(new BufferedImage(120 + 40 * i, 160, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "photo" + i + ".png"));
        }
        photos = dir.getAbsolutePath();
        app = new AppDriver().run("photos:" + photos);
    }

    private Fragment shown() {
        // Reads the fragment in content_main on whichever activity is current; a current activity
        // that is not a FragmentActivity fails the cast.
        return ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    /** The save shows the new PNG, and the studio lists it. */
    private void savedAndListed() throws Exception {
        assertTrue(app.current() instanceof SaveImageActivity);
        String saved = app.current().getIntent().getStringExtra("save_img_file_path");
        // The file must lie under the app's save folder, end in .png and be non-empty.
        assertTrue(saved.startsWith(MainActivity.saveImagePath) && saved.endsWith(".png") && new File(saved).length() > 0);
        app.run("click:btn_home click:btn_studio");
        assertTrue(shown() instanceof StudioFragment);
        // The studio lists the newest image first, so the file just saved is at index 0 of the
        // static FileUtils2.images.
        assertEquals(saved, FileUtils2.images.get(0).getPath());
    }

    @Test
    public void eraserGoesThroughTheGalleryAndTheCrop() throws Exception {
        app.run("click:btn_eraser item:gallery_grid:0 click:gallery_done answer");
        assertTrue(shown() instanceof EraserFragment);
        app.run("click:btn_done");
        // Done in the eraser leaves the fragment and opens the background screen.
        assertTrue(app.current() instanceof BackgroundActivity);
        app.run("click:btn_bg_save");
        savedAndListed();
    }

    @Test
    public void squareSavesAndBackAsksBeforeLeaving() throws Exception {
        app.run("click:btn_square item:gallery_grid:1 click:gallery_done");
        assertTrue(shown() instanceof SquareFragment);
        // Answering no keeps the square editor open; answering yes below returns to the start
        // screen.
        app.run("back dialog:no");
        assertTrue(shown() instanceof SquareFragment);
        app.run("back dialog:yes");
        assertTrue(app.current() instanceof MainActivity);
        app.run("click:btn_square item:gallery_grid:1 click:gallery_done click:btn_square_save");
        savedAndListed();
    }

    @Test
    public void squareAsksForTheStoragePermissionAndKeepsItsEdits() throws Exception {
        app.run("click:btn_square item:gallery_grid:1 click:gallery_done");
        Fragment square = shown();
        // Read permission is denied only after the editor is open, so the preview click must ask
        // for it from within the editor.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        app.run("click:btn_square_blur click:img_square_preview");
        // The same fragment instance is still shown, so the permission request did not rebuild the
        // editor or lose the blur edit.
        assertSame(square, shown());
        assertEquals(PackageManager.PERMISSION_GRANTED, app.current().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE));
        app.run("click:img_square_preview answer:" + photos + "/photo0.png");
        assertSame(square, shown());
    }

    @Test
    public void collageTakesThreePhotos() throws Exception {
        app.run("click:btn_collage item:gallery_grid:0 item:gallery_grid:1 item:gallery_grid:2 click:gallery_done");
        assertTrue(shown() instanceof FreeFragment);
        // One bitmap per gallery pick reaches the free view.
        assertEquals(3, ((FreeView) app.current().findViewById(R.id.free_view)).getCountBitmapFromList());
        app.run("click:free_save");
        savedAndListed();
    }

    @Test
    public void blurEditsACroppedPhoto() throws Exception {
        // The crop is answered with photo2, and btn_edit_save returns to the photo editor.
        app.run("click:btn_blur item:gallery_grid:0 click:gallery_done click:btn_Edit click:btn_crop answer:" + photos + "/photo2.png click:btn_edit_save");
        assertTrue(shown() instanceof PhotoEditFragment);
        app.run("click:btn_library_save");
        savedAndListed();
    }

    @Test
    public void studioViewerDeletesAndBackReturnsToTheStart() throws Exception {
        app.run("click:btn_blur item:gallery_grid:0 click:gallery_done click:btn_library_save");
        savedAndListed();
        String saved = FileUtils2.images.get(0).getPath();
        // Opens row 0 of the studio list, deletes it from the viewer and confirms.
        app.run("item:rc_studio:0:btn_item_studio click:btn_preview_delete dialog:yes");
        assertTrue(shown() instanceof StudioFragment);
        // An empty back stack shows the viewer was popped and did not stay behind the list.
        assertEquals(0, ((FragmentActivity) app.current()).getSupportFragmentManager().getBackStackEntryCount());
        // The image is gone from the list and from disk.
        assertTrue(FileUtils2.images.isEmpty() && !new File(saved).exists());
        Activity studio = app.current();
        app.run("back");
        // Back from the studio finishes that activity instead of leaving it behind the start
        // screen.
        assertTrue(app.current() instanceof MainActivity && studio.isDestroyed());
    }

    @Test
    public void chosenLanguageShowsOnTheStartScreenAndInTheEditor() throws Exception {
        app.run("click:btn_settings click:language dialog:French");
        assertTrue(app.current() instanceof MainActivity);
        // The start screen is rebuilt with the French label for the eraser button.
        assertEquals("Gomme", ((TextView) app.current().findViewById(R.id.btn_eraser)).getText().toString());
        app.run("click:btn_blur item:gallery_grid:0 click:gallery_done");
        // The editor opened afterwards shows the chosen language as well.
        assertEquals("Superposition", ((TextView) app.current().findViewById(R.id.btn_Overlay)).getText().toString());
    }

    @Test
    public void settingsOpensAndBackingOutOfGalleryOrCropReturnsToTheStart() throws Exception {
        app.run("click:btn_settings");
        assertTrue(shown() instanceof SettingsFragment);
        app.run("back click:btn_eraser back");
        assertTrue(app.current() instanceof MainActivity);
        // Cancelling at the crop step goes back to the start screen.
        app.run("click:btn_eraser item:gallery_grid:0 click:gallery_done cancel");
        assertTrue(app.current() instanceof MainActivity);
    }
}
