/*
 * Drives the photo editor fragment inside PhotoEditHost with Robolectric, acting only through
 * clicks and seek bars and idling the main looper around each click. The @Before step writes a 60
 * x 40 striped photo to the app's files and opens the editor on it, so every test starts with that
 * photo shown and published as BitmapHolder.sourceBitmap. Renders are observed through the
 * renderer installed in setup: its lastFilter holds the filter the last render used, and await
 * polls StandInRenderer.idleUntil until a condition holds. handedBack is the shared check that a
 * tool closed and passed its result back as the new shown and source photo.
 */
package photoeditor.com.eraserapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import clear.background.image.eraser.R;
import photoeditor.com.eraserapp.MainActivity;
import photoeditor.com.eraserapp.activity.SaveImageActivity;
import photoeditor.com.eraserapp.custom.mobile.flares.FlareView;
import photoeditor.com.eraserapp.custom.mobile.flares.TagImageView;
import photoeditor.com.eraserapp.data.BitmapHolder;
import photoeditor.com.eraserapp.modle.CollageView;
import photoeditor.com.eraserapp.modle.StickerDrawable;
import photoeditor.com.eraserapp.modle.StickerItem;
import photoeditor.com.eraserapp.modle.TextItem;
import photoeditor.com.lib_filter.filter.FilterMath;
import photoeditor.com.lib_filter.filter.gpu.FilterApplier;
import photoeditor.com.lib_filter.filter.gpu.FilterCodeTable;
import photoeditor.com.lib_filter.filter.gpu.GpuFilterType;
import photoeditor.com.lib_filter.filter.gpu.StandInRenderer;
import photoeditor.com.lib_filter.filter.gpu.adjust.BrightnessFilter;
import photoeditor.com.lib_filter.filter.gpu.adjust.ContrastFilter;
import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;
import photoeditor.com.lib_filter.filter.gpu.core.FilterGroup;
import photoeditor.com.lib_filter.filter.gpu.effect.VignetteFilter;

/**
 * The photo editor opened on a picked photo after the start screen, each tool taking the editor's
 * photo and handing its result back, and the final save.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditFragmentTest {
    /**
     * App files directory; write resolves relative names against it, and the save folder is placed
     * under it.
     */
    private final File files = RuntimeEnvironment.getApplication().getFilesDir();
    private PhotoEditHost host;
    /**
     * Installed in setup; tests read lastFilter to see which filter or FilterGroup the last render
     * used.
     */
    private StandInRenderer renderer;
    /** The picked photo: 60 x 40, black and white columns. */
    private Bitmap photo;
    /**
     * PNG copy of photo; its path reaches the fragment under the argument key blur_pick_img.
     */
    private File photoFile;

    @Before
    public void openPhoto() throws Exception {
        // Alternating columns, even x black and odd x white, so any blur mixes neighbours: x=0 is
        // black next to x=1 white.
        photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 60; x++) {
            for (int y = 0; y < 40; y++) {
                photo.setPixel(x, y, x % 2 == 0 ? Color.BLACK : Color.WHITE);
            }
        }
        photoFile = write(photo, "picked.png");
        // Cleared so the assertSame below shows the fragment published the loaded photo itself,
        // not a value left by an earlier test.
        BitmapHolder.sourceBitmap = null;
        Robolectric.buildActivity(MainActivity.class).setup();
        // Assigned after MainActivity's setup, so this folder is the one left in place for the
        // save tests.
        MainActivity.saveImagePath = new File(files, "saved").getPath();
        // Installed before the host and fragment are built.
        renderer = StandInRenderer.install(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(PhotoEditHost.class).setup().get();
        Bundle args = new Bundle();
        args.putString("blur_pick_img", photoFile.getPath());
        host.getSupportFragmentManager().beginTransaction()
                .add(R.id.content_main, PhotoEditFragment.newInstance(args)).commitNow();
        // await idles until img_photo holds a bitmap; shown() returns null before that.
        await(() -> shown() != null);
        assertPixels(photo, shown());
        assertSame(shown(), BitmapHolder.sourceBitmap);
    }

    @Test
    public void shapeBlurStartsFromTheFilterResultKeepsTheShapeSharpAndBlursAroundIt() {
        // A 50 x 40 crop passed to onSave as a filter result; the editor must show this exact
        // instance.
        Bitmap filtered = Bitmap.createBitmap(photo, 0, 0, 50, 40);
        ((PhotoEditFragment) top()).onSave(filtered);
        assertSame(filtered, shown());
        // The blur tool must start from the filtered 50-wide bitmap, not the 60-wide picked photo.
        click(R.id.btn_Blur);
        clickItem(R.id.shape_blur_recycler, 1, R.id.img_shape_blur);
        SeekBar intensity = host.findViewById(R.id.shape_blur_intencity);
        intensity.setProgress(100);
        ((ShapeBlurFragment) top()).onStopTrackingTouch(intensity);
        click(R.id.btn_shape_blur_save);

        Bitmap result = handedBack();
        // Width 50 proves the blur began from the filter result.
        assertEquals(50, result.getWidth());
        // (25,20) white and (26,20) black sit at the centre inside the shape and stay sharp; (1,1)
        // white and (2,1) black lie outside it and must change.
        assertEquals(filtered.getPixel(25, 20), result.getPixel(25, 20));
        assertEquals(filtered.getPixel(26, 20), result.getPixel(26, 20));
        assertNotEquals(filtered.getPixel(1, 1), result.getPixel(1, 1));
        assertNotEquals(filtered.getPixel(2, 1), result.getPixel(2, 1));
    }

    @Test
    public void aStickerMenuRecreatedWithoutItsCategoriesClosesItself() {
        // A separate host, so recreating it leaves the editor opened in setup alone.
        ActivityController<PhotoEditHost> controller = Robolectric.buildActivity(PhotoEditHost.class).setup();
        ArrayList<String> icons = new ArrayList<>(Collections.singletonList("sticker/1/1.png"));
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(R.id.content_main, StickerMenuFragment.newInstance(icons, null, R.id.content_main))
                .addToBackStack(StickerMenuFragment.class.getSimpleName()).commit();
        // commit is asynchronous, so the looper is idled before recreating and again afterwards
        // for the restored state.
        idle(0);
        controller.recreate();
        idle(0);
        // After recreation the menu is expected to have removed itself: empty back stack and
        // nothing in content_main.
        assertEquals(0, controller.get().getSupportFragmentManager().getBackStackEntryCount());
        assertNull(controller.get().getSupportFragmentManager().findFragmentById(R.id.content_main));
    }

    @Test
    public void adjustRendersItsOneChainOfTabFilters() throws Exception {
        click(R.id.btn_Adjust);
        SeekBar slider = host.findViewById(R.id.adjust_seekbar);
        // Progress 70 goes to the first tab; after switching to img_adjust_2 the same slider sets
        // that tab to 80.
        slider.setProgress(70);
        click(R.id.img_adjust_2);
        slider.setProgress(80);
        click(R.id.btn_adjust_save);
        // The render answers later; await polls until a new bitmap is shown and the editor is back
        // on top.
        await(() -> shown() != photo && top() instanceof PhotoEditFragment);

        // One render carries both tabs as a FilterGroup: brightness first from mapSymmetric(70),
        // contrast second from mapContrast(80), compared exactly.
        List<BaseFilter> chain = ((FilterGroup) renderer.lastFilter).getFilters();
        assertEquals(2, chain.size());
        assertEquals(FilterMath.mapSymmetric(70), ((BrightnessFilter) chain.get(0)).getUniform("brightness")[0], 0);
        assertEquals(FilterMath.mapContrast(80), ((ContrastFilter) chain.get(1)).getUniform("contrast")[0], 0);
        handedBack();
    }

    @Test
    public void flareOverlaysTheDrawnPhotoAndIsMergedAtFullSize() {
        click(R.id.btn_Flare);
        // Idled 200 ms so work the flare tool delays runs before the item at position 2 is
        // clicked.
        idle(200);
        clickItem(R.id.flares_rview, 2, R.id.btn_item_flare);
        ((SeekBar) host.findViewById(R.id.flares_seekbar)).setProgress(40);
        FlareView flares = host.findViewById(R.id.flare_view);
        RectF drawn = ((TagImageView) host.findViewById(R.id.flare_image)).getDrawImageRect();
        // The FlareView is sized to the rect the photo is drawn in, rounded to whole pixels.
        assertEquals(Math.round(drawn.width()), flares.getWidth());
        assertEquals(Math.round(drawn.height()), flares.getHeight());
        Bitmap overlay = flares.getFlareBitmap();
        assertEquals(flares.getWidth(), overlay.getWidth());
        // Robolectric's shadow bitmap description adds one line per drawing step, so five lines
        // fixes how the overlay was built.
        assertEquals(5, shadowOf(overlay).getDescription().split("\n").length);
        click(R.id.btn_flares_save);

        Bitmap result = handedBack();
        // The merge is shown by the overlay's description appearing inside the result's.
        assertTrue(shadowOf(result).getDescription().contains(shadowOf(overlay).getDescription()));
    }

    @Test
    public void overlayBlendsTheFirstTextureAtTheSliderIntensity() throws Exception {
        click(R.id.btn_Overlay);
        // overlay_texture picks the first texture; the render's filter must be of the class
        // FilterCodeTable gives for BLEND_OVERLAY.
        click(R.id.overlay_texture);
        ((SeekBar) host.findViewById(R.id.overlay_seekbar)).setProgress(70);
        click(R.id.btn_overlay_save);
        await(() -> shown() != photo && top() instanceof PhotoEditFragment);

        assertEquals(FilterCodeTable.createFilter(host, GpuFilterType.BLEND_OVERLAY).getClass(), renderer.lastFilter.getClass());
        handedBack();
    }

    @Test
    public void editRotatesAndFlipsAtFullSizeAndCropsThroughUCrop() throws IOException {
        click(R.id.btn_Edit);
        // A quarter turn makes the 60 x 40 photo 40 x 60; the flip keeps that size.
        click(R.id.btn_rotate_right);
        click(R.id.btn_flip_left);
        click(R.id.btn_edit_save);
        Bitmap turned = handedBack();
        assertEquals(40, turned.getWidth());
        assertEquals(60, turned.getHeight());

        click(R.id.btn_Edit);
        // Crop starts UCropActivity for result with request code 69, which PhotoEditHost matches.
        click(R.id.btn_crop);
        ShadowActivity.IntentForResult crop = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop input file holds the already rotated 40 x 60 photo, so crop continues from the
        // saved edit.
        Bitmap cropInput = BitmapFactory.decodeFile(crop.intent.<Uri>getParcelableExtra(UCrop.EXTRA_INPUT_URI).getPath());
        assertEquals(40, cropInput.getWidth());
        assertEquals(60, cropInput.getHeight());
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // A 30 x 20 bitmap is written to uCrop's output path, then the result is delivered to the
        // host, which loads it into the EditFragment.
        write(Bitmap.createBitmap(photo, 0, 0, 30, 20), output.getPath());
        shadowOf(host).receiveResult(crop.intent, PhotoEditHost.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        click(R.id.btn_edit_save);
        Bitmap cropped = handedBack();
        assertEquals(30, cropped.getWidth());
        assertEquals(20, cropped.getHeight());
    }

    @Test
    public void saveRendersPhotoStickersAndTextAndOpensTheSavedImage() throws Exception {
        click(R.id.btn_sticker);
        // Stickers come from categories 0 and 1; btn_text then adds a TextItem as the third layer,
        // after both stickers.
        for (int i = 0; i < 2; i++) {
            pickSticker(i);
        }
        CollageView layer = host.findViewById(R.id.collageview_photo);
        ((StickerItem) layer.getListItem().get(0)).setOpacity(100);
        click(R.id.btn_text);
        assertTrue(layer.getListItem().get(2) instanceof TextItem);
        click(R.id.btn_library_save);
        Intent saved = awaitSavedImageScreen();

        // Read by reflection from the editor's fields after the save's render.
        List<?> stickers = layers("stickerItems");
        assertEquals(100, ((StickerDrawable) stickers.get(0)).getAlpha());
        assertEquals(255, ((StickerDrawable) stickers.get(1)).getAlpha());
        assertEquals(1, layers("textDrawables").size());
        String path = saved.getStringExtra("save_img_file_path");
        // The saved file lies in saveImagePath and is a PNG; its sampled pixels match the picked
        // photo at 60 x 40.
        assertTrue(path.startsWith(MainActivity.saveImagePath) && path.endsWith(".png"));
        assertPixels(photo, BitmapFactory.decodeFile(path));
    }

    @Test
    public void resetAsksReloadsThePickedPhotoUnderItsLayerAndExitAsks() throws Exception {
        click(R.id.btn_Edit);
        // A left turn gives width 40, so the reset below has a changed photo to undo.
        click(R.id.btn_rotate_left);
        click(R.id.btn_edit_save);
        assertEquals(40, handedBack().getWidth());

        // Reset asks first; confirm presses the dialog's positive button.
        click(R.id.btn_library_reset);
        confirm();
        assertPixels(photo, shown());
        assertSame(shown(), BitmapHolder.sourceBitmap);
        View shownPhoto = host.findViewById(R.id.img_photo);
        CollageView layer = host.findViewById(R.id.collageview_photo);
        // The sticker layer is resized to match the reloaded photo's view.
        assertEquals(shownPhoto.getWidth(), layer.getWidth());
        assertEquals(shownPhoto.getHeight(), layer.getHeight());

        click(R.id.btn_sticker);
        pickSticker(0);
        click(R.id.btn_library_save);
        awaitSavedImageScreen();
        StickerDrawable sticker = (StickerDrawable) layers("stickerItems").get(0);
        // The sticker bitmap's centre mapped through its matrix must land at (30, 20), the middle
        // of the 60 x 40 photo, within half a pixel.
        float[] centre = {sticker.getBitmap().getWidth() / 2f, sticker.getBitmap().getHeight() / 2f};
        sticker.getMatrix().mapPoints(centre);
        assertEquals(30, centre[0], 0.5);
        assertEquals(20, centre[1], 0.5);
        // The first exit only leaves the back stack empty; the second, on the editor, asks, and
        // confirming finishes the host.
        click(R.id.btn_library_exit);
        assertEquals(0, host.getSupportFragmentManager().getBackStackEntryCount());
        click(R.id.btn_library_exit);
        confirm();
        assertTrue(host.isFinishing());
    }

    /** The editor shows a new photo, the tool has closed and the photo is what the next tool gets. */
    private Bitmap handedBack() {
        // Idles so pending transactions and posted results run before checking.
        idle(0);
        assertTrue(top() instanceof PhotoEditFragment);
        Bitmap result = shown();
        // Compared with the setup photo, not the previous result, so a tool that closed without
        // rendering still fails.
        assertNotSame(photo, result);
        assertSame(result, BitmapHolder.sourceBitmap);
        return result;
    }

    /** From the open sticker menu: category n, then its first sticker. */
    private void pickSticker(int category) {
        // Opens category n's sticker grid and clicks the first cell's icon, which adds the
        // sticker.
        clickItem(R.id.menu_sticker, category, R.id.btn_menu_sticker);
        ((GridView) host.findViewById(R.id.sticker_gridview)).getChildAt(0).findViewById(R.id.img_icon).performClick();
        idle(0);
    }

    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    /** The layers the editor collected for its last render. */
    private List<?> layers(String field) throws ReflectiveOperationException {
        // Private fields of PhotoEditFragment, such as stickerItems and textDrawables, read by
        // name.
        Field layers = PhotoEditFragment.class.getDeclaredField(field);
        layers.setAccessible(true);
        // Reads from the fragment on top, so call only while the editor is on top.
        return (List<?>) layers.get(top());
    }

    private Fragment top() {
        // Null when content_main holds no fragment.
        return host.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    private Bitmap shown() {
        // Assumes img_photo holds a BitmapDrawable or nothing; any other drawable fails the cast.
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) host.findViewById(R.id.img_photo)).getDrawable();
        return drawable == null ? null : drawable.getBitmap();
    }

    private void click(int id) {
        // Idling first runs pending transactions so the id is found in the current views; idling
        // after runs work the click posted.
        idle(0);
        host.findViewById(id).performClick();
        idle(0);
    }

    private void clickItem(int listId, int position, int buttonId) {
        idle(0);
        RecyclerView list = host.findViewById(listId);
        // Returns null for a position not laid out, so the item must already be on screen.
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        (item.getId() == buttonId ? item : item.findViewById(buttonId)).performClick();
        idle(0);
    }

    private void idle(long millis) {
        // The paused main looper runs tasks due within the given time; idle(0) runs only tasks due
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The save's SaveImageActivity intent; other started intents (none of the save's) are passed over. */
    private Intent awaitSavedImageScreen() throws InterruptedException {
        // One-element array so the lambda can store the found intent.
        Intent[] saved = {null};
        await(() -> {
            // Drains started intents until one targets SaveImageActivity, skipping intents without
            // a component.
            for (Intent next; saved[0] == null && (next = shadowOf(host).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(SaveImageActivity.class.getName())) {
                    saved[0] = next;
                }
            }
            return saved[0] != null;
        });
        return saved[0];
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        // The assert fails the test if idleUntil returned while done is still false.
        StandInRenderer.idleUntil(done);
        assertTrue(done.getAsBoolean());
    }

    private static void assertPixels(Bitmap expected, Bitmap actual) {
        assertEquals(expected.getWidth(), actual.getWidth());
        assertEquals(expected.getHeight(), actual.getHeight());
        for (int x = 0; x < expected.getWidth(); x++) {
            // Samples one pixel per column on a wrapped diagonal, y = x mod height: for a 40-high
            // bitmap, x=45 checks y=5.
            assertEquals(expected.getPixel(x, x % expected.getHeight()), actual.getPixel(x, x % expected.getHeight()));
        }
    }

    private File write(Bitmap bitmap, String path) throws IOException {
        // Absolute paths, such as uCrop's output path, are kept; other names go under files.
        File file = new File(path).isAbsolute() ? new File(path) : new File(files, path);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so decoded pixels match exactly; the quality value is ignored for
            // PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void adjustsFirstVignetteTakesItsSliderAndToolsLeftWhileSavingChangeNothing() throws Exception {
        click(R.id.btn_Adjust);
        // Tabs 6 and 7 are opened before the slider moves to 60, which must reach the vignette
        // only.
        click(R.id.img_adjust_6);
        click(R.id.img_adjust_7);
        ((SeekBar) host.findViewById(R.id.adjust_seekbar)).setProgress(60);
        click(R.id.btn_adjust_save);
        await(() -> shown() != photo && top() instanceof PhotoEditFragment);
        List<BaseFilter> chain = ((FilterGroup) renderer.lastFilter).getFilters();
        // The VignetteFilter sits at index 2 of the chain, and vignetteStart is mapVignette(60),
        // compared exactly.
        assertEquals(FilterMath.mapVignette(60), ((VignetteFilter) chain.get(2)).getUniform("vignetteStart")[0], 0);

        handedBack();
        click(R.id.btn_Adjust);
        // The same race is checked for the adjust tool and then the overlay tool.
        leaveWhileSaving(R.id.btn_adjust_save, R.id.btn_adjust_exit);
        click(R.id.btn_Overlay);
        click(R.id.overlay_texture);
        leaveWhileSaving(R.id.btn_overlay_save, R.id.btn_overlay_exit);
    }

    /** Save, then exit before the render answers: the editor keeps its photo and stays on top. */
    private void leaveWhileSaving(int save, int exit) throws InterruptedException {
        Bitmap before = shown();
        // Save and exit are clicked with no idle between, so exit comes before the render answers.
        host.findViewById(save).performClick();
        host.findViewById(exit).performClick();
        // Applies the exit's fragment removal at once.
        host.getSupportFragmentManager().executePendingTransactions();
        boolean[] answered = new boolean[1];
        // A second apply on the photo whose callback is waited for, so the looper runs on until
        // renders have answered.
        FilterApplier.apply(photo, null, result -> answered[0] = true);
        await(() -> answered[0]);
        // The late render must not replace the editor's photo or bring a tool back.
        assertSame(before, shown());
        assertTrue(top() instanceof PhotoEditFragment);
    }
}
