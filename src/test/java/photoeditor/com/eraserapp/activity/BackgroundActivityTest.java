/*
 * Robolectric tests for the screen that places an erased cut-out over a new background. The first
 * test walks one session end to end: load the cut-out from an intent extra, swap the background
 * from the gallery, start the camera, add a sticker and a text item to the collage layer, filter
 * the cut-out with a replaced renderer, then read back the composed picture and save it. Every
 * helper reads views from the shared screen field and idles the main looper after acting, so
 * posted work and fragment transactions have finished before the next check. The second test shows
 * that a camera result still reaches a recreated screen.
 */
package photoeditor.com.eraserapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import clear.background.image.eraser.R;
import photoeditor.com.eraserapp.modle.CollageItem;
import photoeditor.com.eraserapp.modle.CollageView;
import photoeditor.com.eraserapp.modle.StickerDrawable;
import photoeditor.com.eraserapp.modle.StickerItem;
import photoeditor.com.eraserapp.modle.TextItem;
import photoeditor.com.lib_filter.filter.FilterFragment;
import photoeditor.com.lib_filter.filter.gpu.FilterApplier;
import photoeditor.com.lib_filter.filter.gpu.StandInRenderer;
import photoeditor.com.lib_scrapbook.ScrapbookCategories;

/**
 * The background screen as the eraser opens it. Legacy graphics (no native runtime on Linux Arm)
 * record bitmaps drawn with a matrix instead of painting them, so the saved picture's layers are
 * read from that record.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundActivityTest {

    /**
     * Set by each test before any helper runs; click, clickRow and shown all look their views up
     * in it.
     */
    private BackgroundActivity screen;

    /**
     * Writes a square PNG of one colour to the cache folder and returns its path. The side is also
     * the width, so a loaded width tells which file was loaded: 40 for the cut-out, 80 for the
     * background, 60 for the camera photo.
     */
    private static String png(String name, int width, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so a pixel read back is exactly the colour written.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private static void idle() {
        // Advances the paused main looper by 300 ms, running every task due in that time, delayed
        // posts included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /**
     * Clicks a button inside one row of a RecyclerView, given the list id, the adapter position
     * and the button id.
     */
    private void clickRow(int listId, int position, int buttonId) {
        RecyclerView list = screen.findViewById(listId);
        // A list with no layout has created no view holders, so findViewHolderForAdapterPosition
        // would return null; measuring and laying it out at 1000x100 makes the rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 100);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(buttonId).performClick();
        idle();
    }

    private Bitmap shown(int id) {
        // Expects the ImageView to hold a BitmapDrawable; any other drawable fails here with a
        // ClassCastException.
        return ((BitmapDrawable) ((ImageView) screen.findViewById(id)).getDrawable()).getBitmap();
    }

    private void tap(CollageView layer, CollageItem item) {
        // The centre of the item's bitmap is mapped through its matrix into layer coordinates, so
        // the tap lands on the item wherever it was placed. For example, a 100x100 bitmap
        // translated by (50, 20) is tapped at (100, 70).
        float[] center = {item.getBitmap().getWidth() / 2f, item.getBitmap().getHeight() / 2f};
        item.getMatrix().mapPoints(center);
        layer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, center[0], center[1], 0));
        layer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, center[0], center[1], 0));
        idle();
    }

    @Test
    public void backgroundStickerTextAndFilterGoIntoTheSavedPicture() throws Exception {
        // ImageLoader is a process-wide singleton, so it is initialised here only if an earlier
        // test has not already done so.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        }
        Map<String, List<String>> categories = new HashMap<>();
        // Registers twelve sticker categories with one asset each: set 4 uses 0.png and the others
        // 1.png. This gives the sticker menu a first row and a first grid icon to click.
        for (int set = 1; set <= 12; set++) {
            categories.put("sticker" + set, Collections.singletonList("sticker/" + set + "/" + (set == 4 ? 0 : 1) + ".png"));
        }
        ScrapbookCategories.addCategories(categories);
        // The saved file's path is later checked to start with this folder.
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "saved");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("save_image", folder.getPath()).commit();
        // The cut-out reaches the screen as a file path under the img_path_er extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackgroundActivity.class)
                .putExtra("img_path_er", png("eraser.png", 40, Color.RED));
        screen = Robolectric.buildActivity(BackgroundActivity.class, intent).setup().get();
        idle();
        // Width 40 shows that the cut-out on screen is the file passed in.
        assertEquals(40, shown(R.id.bg_touchImage).getWidth());

        click(R.id.eraser_btn_library);
        // The library button starts a picker; the test answers that started intent with RESULT_OK
        // and a file Uri, as a picker would.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(png("background.png", 80, Color.BLUE)))));
        idle();
        assertEquals(80, shown(R.id.bg_image).getWidth());
        click(R.id.btn_bg_camera);
        // The camera is handed a content Uri to write to, not a file Uri.
        Uri output = shadowOf(screen).getNextStartedActivity().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());

        // A sticker from the menus, its opacity set through its edit bar; one back press closes
        // the three menus then open.
        click(R.id.eraser_btn_sticker);
        // Opens the first sticker category, then adds the sticker behind its first grid icon to
        // the layer.
        clickRow(R.id.menu_sticker, 0, R.id.btn_menu_sticker);
        ((ViewGroup) screen.findViewById(R.id.sticker_gridview)).getChildAt(0).findViewById(R.id.img_icon).performClick();
        idle();
        CollageView layer = screen.findViewById(R.id.container_photo);
        // The layer lists items in the order they were added, so the sticker is item 0 and the
        // text added later is item 1.
        StickerItem sticker = (StickerItem) layer.getListItem().get(0);
        tap(layer, sticker);
        clickRow(R.id.fEdit_sticker, 0, R.id.eBtn_sticker);
        ((SeekBar) screen.findViewById(R.id.seekbar_opacity)).setProgress(100);
        assertEquals(125, sticker.getOpacity());
        assertEquals(3, screen.getSupportFragmentManager().getBackStackEntryCount());
        screen.onBackPressed();
        idle();
        assertEquals(0, screen.getSupportFragmentManager().getBackStackEntryCount());

        click(R.id.eraser_btn_txt);
        assertTrue(layer.getListItem().get(1) instanceof TextItem);
        click(R.id.btn_bg_exit);
        // The exit button removes the background menu fragment.
        assertNull(screen.getSupportFragmentManager().findFragmentById(R.id.bg_menu));

        // The filter screen gets the cut-out and hands back its filtered copy.
        FilterApplier.Renderer gpu = FilterApplier.renderer;
        FilterApplier.renderer = new StandInRenderer() {
            @Override
            public Bitmap render(Bitmap image, photoeditor.com.lib_filter.filter.gpu.core.BaseFilter filter) {
                // Uses the base renderer's result for its size and bitmap, then paints it green so
                // the filtered copy can be told apart from the red cut-out.
                Bitmap result = super.render(image, filter);
                result.eraseColor(Color.GREEN);
                return result;
            }
        };
        click(R.id.eraser_btn_filter);
        FilterFragment filter = (FilterFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container_layout);
        filter.onFilterSelected(0, 1);
        // Filtering finishes asynchronously, so the test keeps idling until the preview's pixel at
        // (20, 20) turns green.
        StandInRenderer.idleUntil(() -> shown(R.id.img_filter).getPixel(20, 20) == Color.GREEN);
        click(R.id.btn_filter_save);
        FilterApplier.renderer = gpu;
        // Pixel (20, 20) is the centre of the 40-pixel cut-out; green there shows that saving put
        // the filtered copy onto the main screen.
        assertEquals(Color.GREEN, shown(R.id.bg_touchImage).getPixel(20, 20));
        assertNull(screen.getSupportFragmentManager().findFragmentById(R.id.container_layout));

        // Bottom to top: background, cut-out, sticker (at its opacity), text.
        String drawn = shadowOf(screen.composeResult()).getDescription();
        // Each bitmap's own description followed by " transformed by" must appear in the record
        // strictly after the previous match, which enforces the bottom-to-top order and shows each
        // layer was drawn through a matrix.
        int at = 0;
        for (Bitmap bitmap : new Bitmap[]{shown(R.id.bg_image), shown(R.id.bg_touchImage), sticker.getBitmap(),
                layer.getListItem().get(1).getBitmap()}) {
            int next = drawn.indexOf(shadowOf(bitmap).getDescription() + " transformed by", at);
            assertTrue(next > at);
            at = next;
        }
        // The private stickerLayers field is read by reflection; alpha 125 on its first drawable
        // shows that the opacity reaches the drawn layer and not only the item.
        Field stickerLayers = BackgroundActivity.class.getDeclaredField("stickerLayers");
        stickerLayers.setAccessible(true);
        assertEquals(125, ((List<StickerDrawable>) stickerLayers.get(screen)).get(0).getAlpha());

        // AsyncTasks now run inline on the calling thread, so the save finishes within the click.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        click(R.id.btn_bg_save);
        Intent saved = shadowOf(screen).getNextStartedActivity();
        assertEquals(SaveImageActivity.class.getName(), saved.getComponent().getClassName());
        String path = saved.getStringExtra("save_img_file_path");
        assertTrue(path.startsWith(folder.getPath()));
        // The picture is written at the collage layer's width, not at the background's or the
        // cut-out's.
        assertEquals(layer.getWidth(), BitmapFactory.decodeFile(path).getWidth());
    }

    @Test
    public void photoTakenWhileTheScreenWasRecreatedBecomesTheBackground() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackgroundActivity.class)
                .putExtra("img_path_er", png("eraser.png", 40, Color.RED));
        ActivityController<BackgroundActivity> controller = Robolectric.buildActivity(BackgroundActivity.class, intent).setup();
        screen = controller.get();
        click(R.id.btn_bg_camera);
        Intent camera = shadowOf(screen).getNextStartedActivity();
        // The camera result is read from temp2.jpg in external storage, so the test puts a
        // 60-pixel image there; asserting the rename makes a failed move fail here rather than at
        // the width check.
        assertTrue(new File(png("camera.png", 60, Color.BLUE)).renameTo(new File(Environment.getExternalStorageDirectory(), "temp2.jpg")));

        // recreate() destroys this instance and builds a new one, so the result below must be
        // handled without the old instance's fields.
        screen = controller.recreate().get();
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent());
        idle();
        // Width 60 shows that the new screen loaded the photo left by the camera.
        assertEquals(60, shown(R.id.bg_image).getWidth());
    }
}
