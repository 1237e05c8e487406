/*
 * End-to-end Robolectric tests of the collage screen, hosted by an activity that receives the
 * saved bitmap through FreeFragment.BitmapCallback. Setup registers the asset categories, runs
 * async tasks inline, copies three background assets into the cache as photos, and adds
 * FreeFragment. Helpers click views or recycler items and then advance the main looper 500 ms so
 * posted work and fragment transactions settle; drawn() records which bitmaps FreeView paints. The
 * tests walk the layout, background, ratio, frame, blur, sticker, filter and save menus,
 * recreation, a failed decode, and repeated closing of the sticker grid.
 */
package photoeditor.com.lib_scrapbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import photoeditor.com.lib_filter.filter.FilterFragment;
import photoeditor.com.lib_scrapbook.customview.dialog.ExitDialog;
import photoeditor.com.lib_scrapbook.customview.layout.FreeView;
import photoeditor.com.lib_scrapbook.fragment.BlurFragment;
import photoeditor.com.lib_scrapbook.fragment.FreeFragment;
import photoeditor.com.lib_scrapbook.fragment.FreeStickerFragment;
import photoeditor.com.lib_scrapbook.fragment.IconStickerFragment;
import photoeditor.com.lib_scrapbook.fragment.LayoutFragment;

/** The collage as a user goes through it, from a host activity with three photos. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class FreeFragmentTest {

    public static class Host extends AppCompatActivity implements FreeFragment.BitmapCallback {
        /**
         * Holds the last bitmap passed to onBitmapReady; it stays null until the fragment saves.
         */
        Bitmap saved;

        @Override
        public void onBitmapReady(Bitmap bitmap) {
            saved = bitmap;
        }
    }

    private ActivityController<Host> controller;
    private Host host;
    private FreeFragment fragment;
    private FreeView freeView;

    @Before
    public void openCollageOfThreePhotos() throws Exception {
        // Background and border categories come from FreeViewTest. Six three-photo layouts and
        // twelve sticker categories are added here, each sticker category reusing two background
        // icons as its images.
        FreeViewTest.registerCategories();
        List<String> layouts = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            layouts.add("layout/three_square_" + i + ".png");
        }
        ScrapbookCategories.categories.put("layout_3", layouts);
        for (int i = 1; i <= 12; i++) {
            ScrapbookCategories.categories.put("sticker" + i, Arrays.asList("background/1/icon.png", "background/2/icon.png"));
        }
        // AsyncTasks run on the calling thread, so loading work finishes inside the click or idle
        // that starts it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        controller = Robolectric.buildActivity(Host.class).setup();
        host = controller.get();
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            File file = new File(host.getCacheDir(), "photo" + i + ".png");
            // The assets are copied into real files because the fragment is given file paths.
            try (InputStream in = host.getAssets().open("background/" + i + "/b11.png"); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[4096];
                // The copy stops once read returns 0 or less; -1 marks the end of these streams.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            paths.add(file.getPath());
        }
        // The host is passed as the bitmap callback. commitNow attaches the fragment at once, and
        // idle() then lets its posted loading run before free_view is looked up.
        fragment = FreeFragment.newInstance(null, paths, host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        freeView = host.findViewById(R.id.free_view);
    }

    private void idle() {
        // Advances the main looper by 500 ms, running messages due within that time as well as
        // those ready now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void click(int id) {
        host.findViewById(id).performClick();
        idle();
    }

    private void clickItem(int recyclerId, int position) {
        RecyclerView list = host.findViewById(recyclerId);
        // The list is measured and laid out by hand at 1000x200 so that view holders exist;
        // without a layout pass, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 200);
        ((android.view.ViewGroup) list.findViewHolderForAdapterPosition(position).itemView).getChildAt(0).performClick();
        idle();
    }

    private Fragment menu() {
        // The current bottom-bar menu is the child fragment in bottombar_free; it is null after
        // back, when the top bar shows again.
        return fragment.getChildFragmentManager().findFragmentById(R.id.bottombar_free);
    }

    private List<Bitmap> drawn() {
        FreeViewTest.RecordingCanvas canvas = new FreeViewTest.RecordingCanvas();
        freeView.draw(canvas);
        return canvas.bitmaps;
    }

    @Test
    public void showsThreePhotosInTheChosenOrARandomArrangement() {
        // Three photos load and exactly three bitmaps are drawn, with no background or frame yet.
        assertEquals(3, freeView.getCountBitmapFromList());
        assertEquals(3, drawn().size());

        click(R.id.free_btn_layout);
        assertTrue(menu() instanceof LayoutFragment);
        // Layout item 4 sets compose index 4, the fifth of the six three-photo arrangements.
        clickItem(R.id.recycler_layout, 4);
        assertEquals(4, freeView.getComposeIndex());
        fragment.onBackPressed();
        idle();
        assertNull(menu());
        assertEquals(View.VISIBLE, host.findViewById(R.id.topbar).getVisibility());

        // Each random press must change the index and keep it at most 5.
        for (int i = 0; i < 5; i++) {
            int before = freeView.getComposeIndex();
            click(R.id.img_random);
            assertNotEquals(before, freeView.getComposeIndex());
            assertTrue(freeView.getComposeIndex() <= 5);
        }
    }

    @Test
    public void backgroundRatioBorderAndBlurChangeTheCanvas() {
        click(R.id.free_btn_bg);
        clickItem(R.id.recycler_bg, 3);
        List<Bitmap> canvas = drawn();
        // Background item 3 adds two bitmaps to the three photos, making 5; the first drawn is 8
        // pixels high.
        assertEquals(5, canvas.size());
        assertEquals(8, canvas.get(0).getHeight());
        fragment.onBackPressed();
        idle();

        click(R.id.btn_scale);
        // btn_scale makes height 1.25 times width, and the first background bitmap is then redrawn
        // 10 high.
        assertEquals(1.25F, (float) freeView.getLayoutParams().height / freeView.getLayoutParams().width, 0.01F);
        assertEquals(10, drawn().get(0).getHeight());

        click(R.id.btn_frame);
        clickItem(R.id.recycler_frame, 1);
        // Frame item 1 adds eight border pieces, so 5 draws become 13.
        assertEquals(13, drawn().size());
        fragment.onBackPressed();
        idle();

        // Opening blur replaces the two background bitmaps with one 400 wide: 1 + 3 photos + 8
        // border pieces gives 12.
        click(R.id.btn_blur);
        assertTrue(menu() instanceof BlurFragment);
        canvas = drawn();
        assertEquals(400, canvas.get(0).getWidth());
        assertEquals(12, canvas.size());

        // Save renders at width 960; with the 1.25 ratio the height comes out at 1200.
        click(R.id.free_save);
        assertEquals(960, host.saved.getWidth());
        assertEquals(1200, host.saved.getHeight());
    }

    @Test
    public void addsAStickerFiltersTheTappedPhotoAndAsksBeforeLeaving() {
        click(R.id.btn_sticker);
        // Sticker category 0 opens the icon grid in content_main_free.
        clickItem(R.id.recycler_sticker, 0);
        Fragment grid = fragment.getChildFragmentManager().findFragmentById(R.id.content_main_free);
        assertTrue(grid instanceof IconStickerFragment);
        GridView icons = host.findViewById(R.id.sticker_gridview);
        // The view for icon 1 is built straight from the grid's adapter and its image clicked; the
        // sticker becomes a fourth drawn bitmap and the grid closes.
        icons.getAdapter().getView(1, null, icons).findViewById(R.id.img_icon).performClick();
        idle();
        assertEquals(4, drawn().size());
        assertNull(fragment.getChildFragmentManager().findFragmentById(R.id.content_main_free));
        fragment.onBackPressed();
        idle();

        // With no photo selected yet, the filter button opens nothing.
        click(R.id.btn_free_filter);
        assertNull(host.getSupportFragmentManager().findFragmentById(R.id.content_main_free));
        long now = SystemClock.uptimeMillis();
        // A down event at 100,100 selects the photo under it; the next filter press then opens
        // FilterFragment.
        freeView.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        Bitmap photo = freeView.getBitmapFilter();
        click(R.id.btn_free_filter);
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.content_main_free) instanceof FilterFragment);
        // Saving the filter closes the panel and leaves a different bitmap on the selected photo.
        click(R.id.btn_filter_save);
        assertNull(host.getSupportFragmentManager().findFragmentById(R.id.content_main_free));
        assertNotSame(photo, freeView.getBitmapFilter());

        // Back from the main bar shows an ExitDialog.
        fragment.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExitDialog);
    }

    @Test
    public void comesBackWithItsPhotosAndItsSaveWhenTheSystemRecreatesIt() {
        // recreate() destroys and rebuilds the activity, so host, fragment and view are fetched
        // again; the restored fragment must reload its three photos and still deliver a save to
        // the new host.
        controller.recreate();
        host = controller.get();
        idle();
        fragment = (FreeFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        freeView = host.findViewById(R.id.free_view);
        assertEquals(3, freeView.getCountBitmapFromList());
        click(R.id.free_save);
        assertNotNull(host.saved);
    }

    @Test
    public void blursThePhotoShownFirstWhenTheFirstPickedFailsToDecode() {
        // With invalid image data disallowed, gone.png fails to decode and photo2.png is the first
        // photo shown; blur must use it, which gives the 400-wide background.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(new File(host.getCacheDir(), "gone.png").getPath(), new File(host.getCacheDir(), "photo2.png").getPath()));
        fragment = FreeFragment.newInstance(null, paths, host);
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        idle();
        freeView = host.findViewById(R.id.free_view);
        click(R.id.btn_blur);
        assertTrue(menu() instanceof BlurFragment);
        assertEquals(400, drawn().get(0).getWidth());
    }

    @Test
    public void closingTheIconGridTwiceOrAfterBackLeavesTheStickerMenuOpen() {
        click(R.id.btn_sticker);
        clickItem(R.id.recycler_sticker, 0);
        // Two exit presses in a row must close only the icon grid and leave the sticker menu open.
        host.findViewById(R.id.btn_icon_exit).performClick();
        host.findViewById(R.id.btn_icon_exit).performClick();
        idle();
        assertNull(fragment.getChildFragmentManager().findFragmentById(R.id.content_main_free));
        assertTrue(menu() instanceof FreeStickerFragment);

        clickItem(R.id.recycler_sticker, 0);
        // An exit followed by back before idling must together close just the grid, not the
        // sticker menu.
        host.findViewById(R.id.btn_icon_exit).performClick();
        fragment.onBackPressed();
        idle();
        assertTrue(menu() instanceof FreeStickerFragment);
    }
}
