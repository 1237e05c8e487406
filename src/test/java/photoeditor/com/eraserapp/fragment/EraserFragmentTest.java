/*
 * Robolectric tests of the eraser tools on a photo with known colours: brush, magic wand, lasso,
 * restore, zoom, reset, undo and redo, and the done step. Before each test the photo is written to
 * the cache, EraserFragment is opened in a bare activity with its path under the PICK_IMAGE_PATH
 * key, and the touch image view is looked up. Strokes are given in image pixels and converted to
 * screen touches from the view's current translation and zoom and the fragment's brushOffset. Wand
 * and reset results are read as pixels of the shown bitmap; brush, lasso and restore results are
 * read from the paths and paints recorded on the fragment's private canvas.
 */
package photoeditor.com.eraserapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static photoeditor.com.eraserapp.custom.mobile.TouchImageViewTest.touch;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowPath;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import clear.background.image.eraser.R;
import photoeditor.com.eraserapp.activity.BackgroundActivity;
import photoeditor.com.eraserapp.custom.mobile.TouchImageView;

/**
 * The eraser on a 60x40 photo: a white background, a light grey band (rows 0-3) and a red square
 * (20..39, 10..29). Legacy graphics (the native runtime is missing on Linux Arm) copy bitmaps
 * but only record paths, so strokes are checked as the paths and paints drawn on the image.
 */
@RunWith(RobolectricTestRunner.class)
public class EraserFragmentTest {

    /**
     * The band is a near-white grey, so tolerance decides whether the wand treats it as part of
     * the white background.
     */
    private static final int WHITE = Color.WHITE, GREY = 0xFFF0F0F0, RED = Color.RED;

    private AppCompatActivity activity;
    private EraserFragment fragment;
    private TouchImageView image;

    @Before
    public void openEraser() throws Exception {
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 60; x++) {
            for (int y = 0; y < 40; y++) {
                // For example, (25, 2) is grey because it lies above the square's first row 10,
                // and (25, 15) is red.
                boolean square = x >= 20 && x < 40 && y >= 10 && y < 30;
                photo.setPixel(x, y, square ? RED : y < 4 ? GREY : WHITE);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("com.photoeditor.keys.PICK_IMAGE_PATH", file.getAbsolutePath());
        fragment = EraserFragment.newInstance(args);
        // The fragment fills the activity's content view; the idle that follows lets it load the
        // photo before any stroke.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        image = activity.findViewById(R.id.imgTouchView);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private Bitmap edited() {
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    private ShadowLegacyCanvas canvas() throws Exception {
        // The private canvas field is read by reflection on every call, so a canvas the fragment
        // replaces is still the one inspected.
        Field field = EraserFragment.class.getDeclaredField("canvas");
        field.setAccessible(true);
        return Shadow.extract(field.get(fragment));
    }

    private Paint lastPaint() throws Exception {
        // The path and paint histories are parallel, so index count - 1 is the paint of the latest
        // path.
        return canvas().getDrawnPathPaint(canvas().getPathPaintHistoryCount() - 1);
    }

    /** The last path drawn on the image, checked against these image points. */
    private void assertLastPath(float... xy) throws Exception {
        List<ShadowPath.Point> expected = new ArrayList<>();
        // The first point is a MOVE_TO and the rest are LINE_TO; the points are image coordinates,
        // so the fragment must map touches back to exact pixels.
        for (int i = 0; i < xy.length; i += 2) {
            expected.add(new ShadowPath.Point(xy[i], xy[i + 1],
                    i == 0 ? ShadowPath.Point.Type.MOVE_TO : ShadowPath.Point.Type.LINE_TO));
        }
        ShadowPath path = Shadow.extract(canvas().getDrawnPath(canvas().getPathPaintHistoryCount() - 1));
        assertEquals(expected, path.getPoints());
    }

    private void drag(float... xy) {
        stroke(false, xy);
    }

    /**
     * Drags a finger so that the brush, offset above it, passes over these image points (half a
     * pixel in, so they map back whole); when cancelled, a second finger lands before it lifts.
     */
    private void stroke(boolean cancelled, float... xy) {
        PointF trans = image.getTransForm();
        float zoom = image.getCurrentZoom();
        float x = 0, y = 0;
        for (int i = 0; i < xy.length; i += 2) {
            // For image point (5, 8) at zoom z and translation (tx, ty), the touch lands at (tx +
            // 5.5z, ty + 8.5z + brushOffset). The added 0.5 keeps the point inside pixel 5 when it
            // is mapped back, and brushOffset puts the finger below the brush.
            x = trans.x + (xy[i] + 0.5f) * zoom;
            y = trans.y + (xy[i + 1] + 0.5f) * zoom + EraserFragment.brushOffset;
            image.dispatchTouchEvent(touch(i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y));
        }
        if (cancelled) {
            // Second finger at (0, 0) with pointer index 1, sent before the first finger lifts.
            image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN
                    | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, 0, 0));
        }
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, y));
        idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void assertPixels(int expected, int... xy) {
        for (int i = 0; i < xy.length; i += 2) {
            // Hex strings make a failure show both colours readably.
            assertEquals("pixel " + xy[i] + "," + xy[i + 1], Integer.toHexString(expected),
                    Integer.toHexString(edited().getPixel(xy[i], xy[i + 1])));
        }
    }

    @Test
    public void brushErasesUnderTheCursorAndUndoRedoReplayIt() throws Exception {
        // A brush stroke along row 8 from x 5 to 55.
        drag(5, 8, 55, 8);
        assertLastPath(5, 8, 55, 8);
        Paint paint = lastPaint();
        // Colour 0 is fully transparent.
        assertEquals(0, paint.getColor());
        // The brush size is in screen pixels and is divided by the zoom to give the width in image
        // pixels; if the size were 40 at zoom 4, the width would be 10. Both sides are cast to int
        // so that rounding does not matter.
        assertEquals((int) (EraserFragment.brushSize / image.getCurrentZoom()), (int) paint.getStrokeWidth());

        // Clearing the record first means a count of 0 after undo shows the image was redrawn
        // without the stroke, and redo draws the same path again.
        canvas().resetCanvasHistory();
        click(R.id.btn_undo);
        assertEquals(0, canvas().getPathPaintHistoryCount());
        click(R.id.btn_redo);
        assertLastPath(5, 8, 55, 8);

        // The size bar shows the size picked when the menu reopens.
        ((SeekBar) activity.findViewById(R.id.seekbar_size)).setProgress(30);
        click(R.id.btn_lasso);
        assertEquals(30, ((SeekBar) activity.findViewById(R.id.seekbar_size)).getProgress());
    }

    @Test
    public void wandClearsTheSimilarRegionEdgeToEdgeAndToleranceResizesIt() {
        click(R.id.btn_auto);
        // A wand tap on white background at (2, 35), near the bottom-left corner.
        drag(2, 35);
        // At the default tolerance, the cleared region reaches all four edges and takes in the
        // grey band, at (0, 0), (59, 2) and (30, 5).
        assertPixels(0, 0, 35, 59, 35, 0, 0, 59, 2, 30, 5);
        // The red square survives, checked at its opposite corners.
        assertPixels(RED, 20, 10, 39, 29);

        // With tolerance 10, the region is worked out again from the same tap: the grey rows 0 to
        // 3 come back, while white from row 4 down stays cleared.
        fragment.onThresholdChanged(10);
        idle();
        assertPixels(GREY, 0, 0, 59, 3);
        assertPixels(0, 0, 35, 59, 4);

        click(R.id.btn_undo);
        // Undo brings back the white at the tap point.
        assertPixels(WHITE, 0, 35);
    }

    @Test
    public void lassoKeepsOnlyItsInsideAndForgetsCancelledOrMissedOnes() throws Exception {
        click(R.id.btn_lasso);
        // A lasso round the whole photo whose points all lie off it misses it, and must not join
        // the next one; nor may one that a second finger cancelled.
        drag(-10, -10, 70, -10, 70, 50, -10, 50);
        drag(15, 5, 45, 5, 45, 35, 15, 35);
        assertLastPath(15, 5, 45, 5, 45, 35, 15, 35);
        // The lasso path is drawn filled, where the brush stroke is drawn stroked.
        assertEquals(Paint.Style.FILL, lastPaint().getStyle());

        // The second finger cancels this lasso before it lifts, so the next lasso must be drawn on
        // its own.
        stroke(true, -10, -10, 70, -10, 70, 50, -10, 50);
        drag(25, 15, 35, 15, 35, 25, 25, 25);
        assertLastPath(25, 15, 35, 15, 35, 25, 25, 25);
    }

    @Test
    public void restorePaintsTheOriginalBackAndLeavesNoOverlay() throws Exception {
        click(R.id.btn_restore);
        drag(45, 20, 55, 20);
        assertLastPath(45, 20, 55, 20);
        // Restore paints with a BitmapShader, so the stroke copies original pixels back instead of
        // a flat colour.
        assertTrue(lastPaint().getShader() instanceof BitmapShader);

        // Back to the eraser the image is rebuilt without the overlay, even with no step to undo
        // (legacy graphics draw no tint: a pixel set by hand stands in for it).
        click(R.id.btn_undo);
        edited().setPixel(50, 20, Color.GREEN);
        click(R.id.btn_eraser);
        assertPixels(WHITE, 50, 20);
    }

    @Test
    public void zoomPansTheImageAndResetUndoesEverything() throws Exception {
        click(R.id.btn_zoom);
        PointF before = image.getTransForm();
        // In zoom mode a single-finger drag pans without setPan, moving the translation by the
        // (30, 10) the finger moved.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 110));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 130, 110));
        assertEquals(before.x + 30, image.getTransForm().x, 0.01f);
        assertEquals(before.y + 10, image.getTransForm().y, 0.01f);

        click(R.id.btn_eraser);
        // stroke() reads the translation after the pan, so this checks that the brush still maps
        // touches to the right image pixels.
        drag(40, 33, 50, 33);
        assertLastPath(40, 33, 50, 33);

        click(R.id.btn_auto);
        drag(2, 35);
        assertPixels(0, 2, 35);
        click(R.id.btn_reset);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertPixels(WHITE, 2, 35);
        click(R.id.btn_undo);
        // Undo after reset does not bring the wand erase back, so reset also clears the undo
        // history.
        assertPixels(WHITE, 2, 35);
    }

    @Test
    public void doneWritesTheCutOutAndOpensTheBackgroundScreenWithIt() {
        // AsyncTasks run inline, so writing the cut-out finishes within the call below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        click(R.id.btn_auto);
        drag(2, 35);
        fragment.onOpenBackgroundScreen(false);
        idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BackgroundActivity.class.getName(), next.getComponent().getClassName());
        // The cut-out file's path travels under the img_path_er extra that the background screen
        // reads.
        Bitmap saved = BitmapFactory.decodeFile(next.getStringExtra("img_path_er"));
        // The saved file keeps the full 60-pixel width, transparent where the wand cleared and red
        // inside the square.
        assertEquals(60, saved.getWidth());
        assertEquals(0, saved.getPixel(2, 35));
        assertEquals(RED, saved.getPixel(30, 20));
    }
}
