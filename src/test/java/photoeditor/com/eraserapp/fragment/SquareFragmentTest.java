/*
 * Robolectric tests that host SquareFragment in a bare AppCompatActivity with an 80×40
 * red-and-blue photo and drive it through its buttons, lists, seek bars and touch events. Results
 * are checked by recording what the square view draws. Every helper that taps, picks or slides
 * idles the main looper afterwards, so posted work has run before the next assertion.
 * RecordingCanvas keeps the bitmap, bounds and paint of each draw. draw() drops the four trailing
 * mask draws, so its first entry is the background and its last is the photo, or whatever lies on
 * top of it. The tests also read and swap shared statics such as BitmapHolder and
 * FilterApplier.renderer.
 */
package photoeditor.com.eraserapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import java.lang.reflect.Field;
import photoeditor.com.eraserapp.modle.StickerDrawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import clear.background.image.eraser.R;
import photoeditor.com.eraserapp.activity.SaveImageActivity;
import photoeditor.com.eraserapp.data.BitmapHolder;
import photoeditor.com.eraserapp.modle.CollageView;
import photoeditor.com.eraserapp.modle.StickerItem;
import photoeditor.com.eraserapp.modle.TextItem;
import photoeditor.com.eraserapp.utils.AppConfig;
import photoeditor.com.eraserapp.utils.ImageUtils;
import photoeditor.com.eraserapp.utils.PickImageKeys;
import photoeditor.com.lib_filter.filter.gpu.FilterApplier;
import photoeditor.com.lib_filter.filter.gpu.StandInRenderer;
import photoeditor.com.lib_scrapbook.ScrapbookCategories;

@RunWith(RobolectricTestRunner.class)
public class SquareFragmentTest {
    /** One drawing step: the bitmap (null for a rectangle), where it lands, and its paint. */
    static class Draw {
        Bitmap bitmap;
        RectF bounds;
        int color;
        int alpha;
        /**
         * True only when the paint's shader is a BitmapShader, which is how a pattern background
         * is told apart from a plain colour fill.
         */
        boolean shader;
    }

    /** Records what the square canvas draws (legacy graphics render no pixels). */
    static class RecordingCanvas extends Canvas {
        final List<Draw> draws = new ArrayList<>();

        /**
         * Colour, alpha and shader are read from the paint at the moment of the call, so the
         * record reflects the paint as it was for this draw.
         */
        void add(Bitmap bitmap, RectF bounds, Paint paint) {
            Draw draw = new Draw();
            draw.bitmap = bitmap;
            draw.bounds = bounds;
            draw.color = paint.getColor();
            draw.alpha = paint.getAlpha();
            draw.shader = paint.getShader() instanceof BitmapShader;
            draws.add(draw);
        }

        @Override
        public void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
            // The bitmap's own rectangle mapped through the matrix gives where it lands on the
            // square. For example, an 80×40 bitmap scaled by 3.25 and moved down 65 maps to (0,
            // 65, 260, 195).
            RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(bounds);
            add(bitmap, bounds, paint);
        }

        @Override
        public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
            // dst is copied into a new RectF, so the record does not change if the caller reuses
            // its rectangle.
            add(bitmap, new RectF(dst), paint);
        }

        @Override
        public void drawRect(float left, float top, float right, float bottom, Paint paint) {
            // A null bitmap marks the entry as a filled rectangle, such as a colour background.
            add(null, new RectF(left, top, right, bottom), paint);
        }
    }

    /**
     * The square is 260 by 260 pixels, which is the container width checked in the first test.
     */
    private static final RectF SQUARE = new RectF(0, 0, 260, 260);
    /**
     * The 80×40 photo fitted inside the square is scaled by 260/80 = 3.25 to 260×130 and centred
     * vertically: top = (260−130)/2 = 65, bottom = 65+130 = 195.
     */
    private static final RectF FITTED = new RectF(0, 65, 260, 195);
    /**
     * The same photo filling the square is scaled by 260/40 = 6.5 to 520×260 and centred
     * horizontally: left = (260−520)/2 = −130, right = 390.
     */
    private static final RectF FILLED = new RectF(-130, 0, 390, 260);
    private AppCompatActivity host;
    private SquareFragment fragment;

    /** Hosts the editor as FunctionActivity (part J) is to: categories filled, the photo path in its arguments. */
    @Before
    public void openPhoto() throws Exception {
        // setup() brings the activity to resumed, so a fragment can be committed into it right
        // away.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // ImageLoader is a process-wide singleton, and init is only done once, because it may
        // already be initialised by an earlier test in the same run.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(host));
        }
        Map<String, List<String>> categories = new HashMap<>();
        // frameList is filled here before being copied, so the "square_frame" category gets the
        // frame paths.
        AppConfig.initFrameList();
        categories.put("square_frame", new ArrayList<>(AppConfig.frameList));
        // Twelve sticker and twelve pattern sets, each with a single entry, give the sticker and
        // background lists something to show.
        for (int set = 1; set <= 12; set++) {
            categories.put("sticker" + set, new ArrayList<>(Collections.singletonList("sticker/" + set + "/1.png")));
            categories.put("pattern" + set, new ArrayList<>(Collections.singletonList(
                    "square_bg/pattern/" + set + "/pattern_1" + (set == 8 || set > 10 ? ".png" : ".jpg"))));
        }
        ScrapbookCategories.addCategories(categories);
        FrameLayout main = new FrameLayout(host);
        // The fragment is added into a container with this id, so the host's content view must
        // carry it.
        main.setId(R.id.content_main);
        host.setContentView(main);
        Bundle args = new Bundle();
        // The fragment loads its photo from the path in its arguments: an 80×40 image, twice as
        // wide as it is tall.
        args.putString(PickImageKeys.IMAGE_PATH, photo(80, 40).getPath());
        fragment = SquareFragment.newInstance(args);
        // commitNow attaches the fragment synchronously; the idle that follows runs whatever it
        // posted while loading the photo.
        host.getSupportFragmentManager().beginTransaction().add(R.id.content_main, fragment).commitNow();
        idle();
    }

    /** A photo whose left half is red and right half blue. */
    private File photo(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // Columns from width/2 onwards are painted blue. For 80×40 that is x = 40..79, leaving x =
        // 0..39 red.
        for (int x = width / 2; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        // The file name carries the size, so photos of different sizes made in one test do not
        // overwrite each other.
        File file = new File(host.getFilesDir(), "photo" + width + "x" + height + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void idle() {
        // Runs every task already posted to the main looper. The helpers below call this after
        // each action.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        host.findViewById(id).performClick();
        idle();
    }

    /** Taps the button (by default the whole item) of the item at position in a RecyclerView or GridView. */
    private void pick(int listId, int position, int buttonId) {
        ViewGroup list = host.findViewById(listId);
        View item;
        // A RecyclerView only has a view holder for positions it has laid out, so it is scrolled
        // to the position and idled before the holder is looked up.
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(position);
            idle();
            item = ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
        } else {
            // Other lists are read by child index, so position must be on screen from the first
            // child onwards.
            item = list.getChildAt(position);
        }
        (buttonId == View.NO_ID ? item : item.findViewById(buttonId)).performClick();
        idle();
    }

    private void pick(int listId, int position) {
        pick(listId, position, View.NO_ID);
    }

    /**
     * setProgress alone does not report the change as the user's, so the shadow's listener is
     * called directly with fromUser true and then told the drag stopped. This covers code that
     * reacts on either callback.
     */
    private SeekBar.OnSeekBarChangeListener slide(int barId, int progress) {
        SeekBar bar = host.findViewById(barId);
        bar.setProgress(progress);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onProgressChanged(bar, progress, true);
        listener.onStopTrackingTouch(bar);
        idle();
        return listener;
    }

    private View squareView() {
        // The square's drawing view is the first child of container_square.
        return ((ViewGroup) host.findViewById(R.id.container_square)).getChildAt(0);
    }

    /** What the square draws, without the four masks drawn last around it. */
    private List<Draw> draw() {
        RecordingCanvas canvas = new RecordingCanvas();
        squareView().draw(canvas);
        // The last four draws are the masks around the square. Removing them makes the final entry
        // the topmost content draw.
        return canvas.draws.subList(0, canvas.draws.size() - 4);
    }

    private Draw last() {
        List<Draw> draws = draw();
        return draws.get(draws.size() - 1);
    }

    @Test
    public void thePhotoFitsInTheSquareOverItsBlurredCopyOrFillsIt() {
        View container = host.findViewById(R.id.container_square);
        assertEquals(260, container.getLayoutParams().width);
        assertEquals(260, squareView().getWidth());
        List<Draw> draws = draw();
        // Two draws: the blurred copy as background, then the photo.
        assertEquals(2, draws.size());
        // The blurred copy is a small bitmap, 32 pixels wide for this 80×40 photo, stretched so
        // that it covers the whole square.
        assertEquals(32, draws.get(0).bitmap.getWidth());
        assertTrue(draws.get(0).bounds.contains(SQUARE));
        assertSame(BitmapHolder.sourceBitmap, draws.get(1).bitmap);
        assertEquals(FITTED, draws.get(1).bounds);

        // The toggle switches the photo from fitted to filled, and the label then shows the
        // insquare text. A second tap switches it back.
        click(R.id.btn_square_original);
        assertEquals(FILLED, last().bounds);
        assertEquals(host.getString(R.string.insquare), ((TextView) host.findViewById(R.id.tv_square)).getText());
        click(R.id.btn_square_original);
        assertEquals(FITTED, last().bounds);
    }

    /**
     * Each finger moves from its from point to its to point in four equal steps; steps 0 to 4 give
     * five positions. With one finger only the first pointer is sent; with two, the second joins
     * after the first is down.
     */
    private void drag(View view, float[][] from, float[][] to) {
        int n = from.length;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        // The pointer index, 1, is encoded into the action's upper bits, so POINTER_DOWN and
        // POINTER_UP refer to the second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        for (int step = 0; step <= 4; step++) {
            for (int i = 0; i < n; i++) {
                properties[i] = new MotionEvent.PointerProperties();
                properties[i].id = i;
                coords[i] = new MotionEvent.PointerCoords();
                // Linear interpolation: at step 2 of a move from 60 to 10 the x is 60 + (−50)·2/4
                // = 35.
                coords[i].x = from[i][0] + (to[i][0] - from[i][0]) * step / 4;
                coords[i].y = from[i][1] + (to[i][1] - from[i][1]) * step / 4;
            }
            if (step == 0) {
                touch(view, MotionEvent.ACTION_DOWN, 1, properties, coords);
                if (n == 2) {
                    touch(view, MotionEvent.ACTION_POINTER_DOWN | second, 2, properties, coords);
                }
            } else {
                touch(view, MotionEvent.ACTION_MOVE, n, properties, coords);
            }
        }
        // The second finger lifts before the first, as on a real screen; UP is sent with a pointer
        // count of 1.
        if (n == 2) {
            touch(view, MotionEvent.ACTION_POINTER_UP | second, 2, properties, coords);
        }
        touch(view, MotionEvent.ACTION_UP, 1, properties, coords);
    }

    private static void touch(View view, int action, int n, MotionEvent.PointerProperties[] properties, MotionEvent.PointerCoords[] coords) {
        // Down and event times are both 0. The receiver only sees the action, pointer count and
        // coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void thePhotoPansPinchesAndRotatesUnderTheStickerLayer() {
        // Touches go to the parent that holds both the photo square and the sticker layer, so the
        // photo must move even though the sticker layer is above it.
        View layers = (View) host.findViewById(R.id.container_square).getParent();
        // A one-finger drag of (+20, −20) moves FITTED (0, 65, 260, 195) to (20, 45, 280, 175).
        drag(layers, new float[][]{{130, 130}}, new float[][]{{150, 110}});
        assertEquals(new RectF(20, 45, 280, 175), last().bounds);
        // Two fingers spreading horizontally from 180 to 280 apart enlarge the photo beyond 300
        // pixels wide.
        drag(layers, new float[][]{{60, 110}, {240, 110}}, new float[][]{{10, 110}, {290, 110}});
        assertTrue(last().bounds.width() > 300);
        // The fingers go from a vertical line to a horizontal one at the same 140-pixel distance.
        // This is a quarter turn without scaling, so the wide photo's bounds become taller than
        // they are wide.
        drag(layers, new float[][]{{100, 40}, {100, 180}}, new float[][]{{30, 110}, {170, 110}});
        RectF turned = last().bounds;
        assertTrue(turned.height() > turned.width());
    }

    @Test
    public void eachPresetChangesTheCanvas() {
        Bitmap photo = BitmapHolder.sourceBitmap;
        click(R.id.btn_square_popular);
        // The preset panel hides the top bar while it is open; leaving it removes the bottom-bar
        // fragment and shows the top bar again.
        assertEquals(View.GONE, host.findViewById(R.id.square_topbar).getVisibility());
        pick(R.id.recycler_popular, 0);
        List<Draw> draws = draw();
        // Preset 0 paints the square with a plain white rectangle instead of a bitmap.
        assertNull(draws.get(0).bitmap);
        assertEquals(SQUARE, draws.get(0).bounds);
        assertEquals(Color.WHITE, draws.get(0).color);
        pick(R.id.recycler_popular, 1);
        // Preset 1 brings back the blurred copy as the background.
        assertEquals(32, draw().get(0).bitmap.getWidth());
        // Presets 2 to 4 each replace the photo with a framed bitmap drawn at the fitted bounds.
        // Picking the same preset again restores the original photo object.
        for (int preset = 2; preset <= 4; preset++) {
            pick(R.id.recycler_popular, preset);
            Draw framed = last();
            assertNotSame(photo, framed.bitmap);
            assertEquals(FITTED, framed.bounds);
            pick(R.id.recycler_popular, preset);
            assertSame(photo, last().bitmap);
        }
        click(R.id.btn_exit_popular);
        assertNull(host.getSupportFragmentManager().findFragmentById(R.id.square_bottombar));
        assertEquals(View.VISIBLE, host.findViewById(R.id.square_topbar).getVisibility());
    }

    @Test
    public void theBlurRadiusAndANewPhotoChangeTheBlurredCopy() throws Exception {
        click(R.id.btn_square_blur);
        // At radius 1 the sampled pixel in the left half of the copy stays pure red; at radius 40
        // the blur mixes blue into it.
        slide(R.id.square_blur_seekbar, 1);
        // The sharp copy is a snapshot, so the comparison still holds if the fragment redraws into
        // the same bitmap.
        Bitmap sharp = draw().get(0).bitmap.copy(Bitmap.Config.ARGB_8888, false);
        slide(R.id.square_blur_seekbar, 40);
        // blurRadius is static, so the value set here stays for the fragment's later drawing.
        assertEquals(40, SquareFragment.blurRadius);
        Bitmap blurred = draw().get(0).bitmap;
        assertEquals(Color.RED, sharp.getPixel(10, 8));
        assertNotEquals(Color.RED, blurred.getPixel(10, 8));

        // With storage permission already granted, tapping the preview starts a chooser at once.
        // Its wrapped intent is a GET_CONTENT request.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(R.id.img_square_preview);
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // The result is handed straight to the fragment, as the chooser would. A 40×80 photo,
        // taller than wide, gives a blurred copy of 16×32.
        fragment.onActivityResult(1888, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(40, 80))));
        Draw copy = draw().get(0);
        assertEquals(16, copy.bitmap.getWidth());
        assertEquals(32, copy.bitmap.getHeight());
        assertTrue(copy.bounds.contains(SQUARE));
        // The new photo becomes BitmapHolder.sourceBitmap and is drawn on top.
        assertSame(BitmapHolder.sourceBitmap, last().bitmap);
    }

    @Test
    public void aColourOrAPatternBecomesTheBackground() {
        click(R.id.btn_square_bg);
        // The pick of item 3 decides the background; the test expects it to be a red rectangle
        // covering the square.
        pick(R.id.recycler_square_bg, 0);
        pick(R.id.recycler_square_bg, 3);
        Draw background = draw().get(0);
        assertEquals(Color.RED, background.color);
        assertEquals(SQUARE, background.bounds);

        // reset() puts the background list back at its full set of 13 items. Picking 8 and then 0
        // leaves a pattern, drawn with a BitmapShader across the square.
        fragment.reset();
        assertEquals(13, ((RecyclerView) host.findViewById(R.id.recycler_square_bg)).getAdapter().getItemCount());
        pick(R.id.recycler_square_bg, 8);
        pick(R.id.recycler_square_bg, 0);
        background = draw().get(0);
        assertTrue(background.shader);
        assertEquals(SQUARE, background.bounds);
        // Two resets in a row, then an idle, remove the bottom-bar fragment.
        fragment.reset();
        fragment.reset();
        idle();
        assertNull(host.getSupportFragmentManager().findFragmentById(R.id.square_bottombar));
    }

    @Test
    public void cascadeNestsCopiesAndAFrameLiesOverThePhoto() {
        click(R.id.btn_square_cascade);
        List<Draw> draws = draw();
        // Cascade draws nested copies: six draws in all, the fifth lying inside the second and
        // narrower than the square.
        assertEquals(6, draws.size());
        RectF inner = draws.get(4).bounds;
        assertTrue(draws.get(1).bounds.contains(inner) && inner.width() < 260);
        // Lowering the count to 1 leaves four draws.
        slide(R.id.seekbar_scount, 1);
        assertEquals(4, draw().size());
        click(R.id.btn_exit_square_cascade);

        click(R.id.btn_square_frame);
        // The frame at position 5 is drawn last at the photo's fitted bounds. It is 80 pixels
        // wide, the photo's own width.
        pick(R.id.recycler_square_frame, 5);
        Draw frame = last();
        assertEquals(80, frame.bitmap.getWidth());
        assertEquals(FITTED, frame.bounds);
    }

    @Test
    public void aStickerAndATextAreSavedIntoASquarePngThatOpensTheSavedImageScreen() throws Exception {
        File folder = new File(host.getFilesDir(), "saved");
        // The save folder is read from the "save_image" preference, so the saved file must land in
        // this folder.
        PreferenceManager.getDefaultSharedPreferences(host).edit().putString("save_image", folder.getPath()).commit();
        click(R.id.btn_square_sticker);
        pick(R.id.menu_sticker, 0, R.id.btn_menu_sticker);
        pick(R.id.sticker_gridview, 0, R.id.img_icon);
        CollageView collage = host.findViewById(R.id.collageview_square);
        // The first item in the collage is the sticker just picked from the first sticker set.
        StickerItem sticker = (StickerItem) collage.getListItem().get(0);
        click(R.id.btn_square_exit);
        assertNull(host.getSupportFragmentManager().findFragmentById(R.id.square_bottombar));
        // The sticker's own centre, mapped through its matrix, is where a tap selects it on the
        // layers view.
        float[] center = {sticker.getBitmap().getWidth() / 2f, sticker.getBitmap().getHeight() / 2f};
        sticker.getMatrix().mapPoints(center);
        View layers = (View) collage.getParent();
        layers.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, center[0], center[1], 0));
        layers.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, center[0], center[1], 0));
        idle();
        // Selecting the sticker opens its edit panel. The test expects the opacity bar at 50 to
        // give the sticker an opacity of 75.
        pick(R.id.fEdit_sticker, 0, R.id.eBtn_sticker);
        slide(R.id.seekbar_opacity, 50);
        assertEquals(75, sticker.getOpacity());
        click(R.id.btn_square_sticker);
        pick(R.id.menu_sticker, 1, R.id.btn_menu_sticker);
        pick(R.id.sticker_gridview, 0, R.id.img_icon);
        click(R.id.btn_square_text);
        // The text button adds a TextItem and makes it current, painted in the app's accent
        // colour.
        TextItem text = (TextItem) collage.getCurrentItem();
        assertEquals(host.getResources().getColor(R.color.colorAccent), text.getTextPaint().getColor());

        click(R.id.btn_square_save);
        Intent saved = null;
        // Saving finishes in the background, so the loop waits in 10 ms steps, up to 500 of them,
        // for SaveImageActivity to be started.
        for (int i = 0; i < 500 && saved == null; i++) {
            Thread.sleep(10);
            idle();
            saved = shadowOf(host.getApplication()).getNextStartedActivity();
        }
        assertEquals(SaveImageActivity.class.getName(), saved.getComponent().getClassName());
        String path = saved.getStringExtra("save_img_file_path");
        assertEquals(folder, new File(path).getParentFile());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // The saved PNG is square, with the side the test expects from ImageUtils.limitSize(2048).
        // Only its bounds are decoded.
        assertEquals(ImageUtils.limitSize(2048), bounds.outWidth);
        assertEquals(bounds.outWidth, bounds.outHeight);
        // After saving, the square still draws its top item at full alpha.
        assertEquals(255, last().alpha);
        // The private stickerOverlays list is read by reflection. Its entries hold the two
        // stickers in the order they were added: the first keeps its alpha of 75, the second 255.
        Field overlays = SquareFragment.class.getDeclaredField("stickerOverlays");
        overlays.setAccessible(true);
        List<StickerDrawable> stickers = (List<StickerDrawable>) overlays.get(fragment);
        assertEquals(75, stickers.get(0).getAlpha());
        assertEquals(255, stickers.get(1).getAlpha());
    }

    @Test
    public void theFilterAndAdjustResultsComeBackOntoThePhoto() throws Exception {
        FilterApplier.Renderer gpu = FilterApplier.renderer;
        // StandInRenderer replaces the GPU renderer for this test, and the original is put back at
        // the end.
        StandInRenderer.install(host);
        click(R.id.btn_square_tools);
        click(R.id.img_sfilter);
        pick(R.id.recycle_filter, 0);
        pick(R.id.recycle_filter, 1);
        ImageView preview = host.findViewById(R.id.img_filter);
        // The filter preview is replaced asynchronously; idleUntil waits until it shows a bitmap
        // other than the source photo.
        StandInRenderer.idleUntil(() -> ((BitmapDrawable) preview.getDrawable()).getBitmap() != BitmapHolder.sourceBitmap);
        click(R.id.btn_filter_save);
        // Saving the filter puts its output in BitmapHolder.resultBitmap. The square then draws
        // that bitmap, not the source, at the fitted bounds.
        Bitmap filtered = BitmapHolder.resultBitmap;
        Draw photo = last();
        assertSame(filtered, photo.bitmap);
        assertNotSame(BitmapHolder.sourceBitmap, filtered);
        assertEquals(FITTED, photo.bounds);

        click(R.id.btn_square_tools);
        click(R.id.img_sadjust);
        ((SeekBar) host.findViewById(R.id.adjust_seekbar)).setProgress(70);
        click(R.id.btn_adjust_save);
        // The adjust result is produced in the background; the test waits for resultBitmap to
        // change, then idles so the square picks it up.
        StandInRenderer.idleUntil(() -> BitmapHolder.resultBitmap != filtered);
        idle();
        assertNotSame(filtered, BitmapHolder.resultBitmap);
        assertSame(BitmapHolder.resultBitmap, last().bitmap);
        // After both tools the fragment is still the one in content_main, so the tools did not
        // replace it.
        assertSame(fragment, host.getSupportFragmentManager().findFragmentById(R.id.content_main));
        FilterApplier.renderer = gpu;
    }
}
