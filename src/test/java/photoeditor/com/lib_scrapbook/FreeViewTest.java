/*
 * Robolectric tests of FreeView, drawn onto a RecordingCanvas that logs each bitmap and its
 * destination rectangle. collage() sets the photos, then the arrangement index, rebuilds, and
 * finally applies the size. registerCategories() fills ScrapbookCategories with the background and
 * border asset paths the managers read. The tests cover arrangements per photo count, null photos
 * and tap selection, background scale types, the eight border pieces, stickers and save size, and
 * BlurUtils' radius rule.
 */
package photoeditor.com.lib_scrapbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import photoeditor.com.lib_scrapbook.blur.BlurUtils;
import photoeditor.com.lib_scrapbook.customview.border.BorderManager;
import photoeditor.com.lib_scrapbook.customview.layout.BackgroundManager;
import photoeditor.com.lib_scrapbook.customview.layout.BackgroundRes;
import photoeditor.com.lib_scrapbook.customview.layout.FreeView;
import photoeditor.com.lib_scrapbook.customview.layout.StickerBorderRes;

@RunWith(RobolectricTestRunner.class)
public class FreeViewTest {

    /** Records where bitmaps are drawn. */
    static class RecordingCanvas extends Canvas {
        /**
         * bitmaps and places are parallel lists: index i of each comes from the same drawBitmap
         * call.
         */
        final List<Bitmap> bitmaps = new ArrayList<>();
        final List<RectF> places = new ArrayList<>();

        @Override
        public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
            bitmaps.add(bitmap);
            // dst is copied so that later changes to the caller's RectF do not alter the log.
            places.add(new RectF(dst));
        }
    }

    /** The asset categories as FunctionActivity registers them. */
    static void registerCategories() {
        // Nine background and nine border categories, bg_1 to bg_9 and border_1 to border_9, each
        // list their asset paths in a fixed order.
        for (int i = 1; i <= 9; i++) {
            List<String> bg = new ArrayList<>();
            for (String name : new String[]{"b11", "b54", "f11", "f54", "icon"}) {
                bg.add("background/" + i + "/" + name + ".png");
            }
            List<String> border = new ArrayList<>();
            // The border names here include the icon and are in alphabetical order; getPieces
            // returns them without the icon, clockwise from the top-left corner.
            for (String name : new String[]{"b", "icon", "l", "l-b", "l-t", "r", "r-b", "r-t", "t"}) {
                border.add("frame/border" + i + "/" + name + ".png");
            }
            ScrapbookCategories.categories.put("bg_" + i, bg);
            ScrapbookCategories.categories.put("border_" + i, border);
        }
    }

    private static Bitmap photo() {
        return Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    }

    private static FreeView collage(List<Bitmap> photos, int index, int width, int height) {
        FreeView view = new FreeView(RuntimeEnvironment.getApplication());
        view.setBitmapList(photos);
        view.setComposeIndex(index);
        view.rebuild();
        view.applySize(width, height);
        return view;
    }

    private static RecordingCanvas draw(FreeView view) {
        RecordingCanvas canvas = new RecordingCanvas();
        view.draw(canvas);
        return canvas;
    }

    @Test
    public void arrangesEachPhotoCountInItsOwnArrangements() {
        for (int count = 1; count <= 9; count++) {
            // One photo has three arrangements and every other count has six. Each arrangement
            // must draw the photos in list order, inside the canvas, without overlap, and differ
            // from every other arrangement.
            int arrangements = count == 1 ? 3 : 6;
            Set<List<RectF>> distinct = new HashSet<>();
            for (int index = 0; index < arrangements; index++) {
                List<Bitmap> photos = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    photos.add(photo());
                }
                RecordingCanvas canvas = draw(collage(photos, index, 500, 625));
                // Only the first count places are photo cells; anything drawn after them is
                // ignored.
                List<RectF> cells = canvas.places.subList(0, count);
                assertEquals(photos, canvas.bitmaps);
                for (int i = 0; i < count; i++) {
                    // RectF.intersects needs positive overlap, so cells may share an edge, and
                    // contains also accepts cells that touch the canvas edge.
                    assertTrue(new RectF(0, 0, 500, 625).contains(cells.get(i)));
                    for (int j = i + 1; j < count; j++) {
                        assertFalse(count + "/" + index, RectF.intersects(cells.get(i), cells.get(j)));
                    }
                }
                distinct.add(cells);
            }
            assertEquals("count " + count, arrangements, distinct.size());
        }
    }

    @Test
    public void leavesOutMissingPhotosAndSelectsTheTappedOne() {
        Bitmap first = photo();
        Bitmap second = photo();
        // The null entry is skipped: three entries give two photos and two cells, and index 1 is
        // then an arrangement for two.
        FreeView view = collage(Arrays.asList(first, null, second), 1, 400, 400);
        assertEquals(2, view.getCountBitmapFromList());
        assertEquals(2, view.getCellCount());
        // No photo is selected before a tap.
        assertNull(view.getBitmapFilter());

        // Place 1 is the second drawn cell, holding second because the null was dropped. A down
        // event at its centre selects it, and setFilter then replaces that photo's bitmap in the
        // drawing.
        RectF secondCell = draw(view).places.get(1);
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, secondCell.centerX(), secondCell.centerY(), 0));
        assertSame(second, view.getBitmapFilter());
        Bitmap filtered = photo();
        view.setFilter(filtered);
        assertSame(filtered, draw(view).bitmaps.get(1));
    }

    @Test
    public void backgroundFollowsTheScaleType() {
        registerCategories();
        // Item 2 of the nine backgrounds comes from category bg_3, so its icon is
        // background/3/icon.png.
        BackgroundRes res = (BackgroundRes) new BackgroundManager(RuntimeEnvironment.getApplication(), 9).getResList().get(2);
        assertEquals("background/3/icon.png", res.getIconFileName());
        FreeView view = collage(Arrays.asList(photo()), 0, 400, 500);

        // Scale type 0 on the 400x500 canvas gives three draws, the first 8 high and the third 40
        // high.
        view.loadBackgroundImage(res, 400, 500, 0);
        List<Bitmap> drawn = draw(view).bitmaps;
        assertEquals(3, drawn.size());
        assertEquals(8, drawn.get(0).getHeight());
        assertEquals(40, drawn.get(2).getHeight());

        // Scale type 1 multiplies both heights by 1.25, the 500/400 of the canvas: 8 to 10 and 40
        // to 50.
        view.loadBackgroundImage(res, 400, 500, 1);
        drawn = draw(view).bitmaps;
        assertEquals(10, drawn.get(0).getHeight());
        assertEquals(50, drawn.get(2).getHeight());

        Bitmap blurred = photo();
        // Type 2 draws the blurred bitmap first in place of the background image, giving two
        // draws, and needs no BackgroundRes.
        view.setBlurBackground(null, blurred);
        view.loadBackgroundImage(null, 400, 500, 2);
        drawn = draw(view).bitmaps;
        assertEquals(2, drawn.size());
        assertSame(blurred, drawn.get(0));
    }

    @Test
    public void drawsTheNineRegisteredBorderPiecesAroundTheCanvas() {
        registerCategories();
        BorderManager manager = new BorderManager(RuntimeEnvironment.getApplication(), 9);
        // Indexes run 0 to 8, so 9 yields null, and index 4 is border5.
        assertNull(manager.getBorder(9));
        StickerBorderRes border = (StickerBorderRes) manager.getBorder(4);
        assertEquals("frame/border5/icon.png", border.getIconFileName());
        // getPieces leaves out the icon and runs clockwise from the top-left corner.
        assertEquals(Arrays.asList("l-t", "t", "r-t", "r", "r-b", "b", "l-b", "l"), pieceNames(border));

        FreeView view = collage(new ArrayList<Bitmap>(), 0, 400, 500);
        view.setStickerBorderRes(border);
        List<RectF> places = draw(view).places;
        // t is the piece thickness on this canvas: corners are t by t and edges span between them,
        // e.g. the top edge runs from 24 to 376.
        float t = 24;
        assertEquals(Arrays.asList(new RectF(0, 0, t, t), new RectF(t, 0, 400 - t, t), new RectF(400 - t, 0, 400, t),
                new RectF(400 - t, t, 400, 500 - t), new RectF(400 - t, 500 - t, 400, 500), new RectF(t, 500 - t, 400 - t, 500),
                new RectF(0, 500 - t, t, 500), new RectF(0, t, t, 500 - t)), places);
        // With the border cleared and no photos, nothing is drawn.
        view.setStickerBorderRes(null);
        assertTrue(draw(view).places.isEmpty());
    }

    private static List<String> pieceNames(StickerBorderRes border) {
        List<String> names = new ArrayList<>();
        for (String piece : border.getPieces()) {
            // Strips the folder prefix and the four-character .png suffix.
            names.add(piece.substring("frame/border5/".length(), piece.length() - 4));
        }
        return names;
    }

    @Test
    public void rendersTheCollageAtTheSaveSizeWithStickersOnTop() {
        FreeView view = collage(Arrays.asList(photo(), photo()), 0, 400, 500);
        Bitmap sticker = photo();
        // The sticker is drawn after both photos, centred at 200,250 and sized 400/3 by 100.
        view.addSticker(sticker);
        RecordingCanvas canvas = draw(view);
        assertSame(sticker, canvas.bitmaps.get(2));
        assertEquals(new RectF(200 - 400 / 6F, 250 - 50, 200 + 400 / 6F, 250 + 50), canvas.places.get(2));

        // getResultBitmap(960) keeps the 400:500 shape, so 960 wide gives 1200 high.
        Bitmap result = view.getResultBitmap(960);
        assertEquals(960, result.getWidth());
        assertEquals(1200, result.getHeight());
    }

    @Test
    public void blursOnlyFromRadiusOne() {
        Bitmap bitmap = Bitmap.createBitmap(10, 1, Bitmap.Config.ARGB_8888);
        // Five opaque black pixels then five white ones (-1), so blurring makes a grey at the
        // boundary pixel 4.
        int[] pixels = {0xff000000, 0xff000000, 0xff000000, 0xff000000, 0xff000000, -1, -1, -1, -1, -1};
        bitmap.setPixels(pixels, 0, 10, 0, 0, 10, 1);
        // Radius 0 returns the same bitmap object, even with the in-place flag set.
        assertSame(bitmap, BlurUtils.blur(bitmap, 0, true));

        // With the flag false, radius 2 returns a copy and leaves the source black at pixel 4; the
        // copy's pixel 4 is a grey strictly between 0 and 255, darker than its pixel 5.
        Bitmap copy = BlurUtils.blur(bitmap, 2, false);
        assertEquals(0xff000000, bitmap.getPixel(4, 0));
        int grey = copy.getPixel(4, 0) & 0xff;
        assertTrue(grey > 0 && grey < 255);
        assertTrue(grey < (copy.getPixel(5, 0) & 0xff));
        // With the flag true, the same radius writes into the source and returns it, with the same
        // grey at pixel 4 as the copy.
        assertSame(bitmap, BlurUtils.blur(bitmap, 2, true));
        assertEquals(grey, bitmap.getPixel(4, 0) & 0xff);
    }
}
