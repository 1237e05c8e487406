/*
 * Arranges a list of photos into cells on a canvas of a set size and draws them with background,
 * foreground, border and sticker bitmaps decoded from assets. setBitmapList fills photos, and
 * applySize or rebuild turn the photo count and composeIndex into cells through arrange and sizes.
 * onDraw and getResultBitmap both paint through drawCollage. photos and cells are parallel lists,
 * so rebuild must run after the photo list changes and before drawing. selected indexes both lists
 * and ties taps to getBitmapFilter and setFilter.
 */
package photoeditor.com.lib_scrapbook.customview.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import photoeditor.com.lib_filter.filter.gpu.util.BitmapUtil;
import photoeditor.com.lib_scrapbook.customview.border.BorderCallback;

/**
 * The collage canvas: the photos in one of several arrangements, over a background colour, image
 * or blurred picture, under the background's foreground and a nine-piece border, with free
 * stickers on top. A tap selects the photo under it (for the filter); stickers are dragged.
 */
public class FreeView extends View {
    /**
     * Gap between photos and around them, as a part of the shorter side.
     */
    private static final float GAP = 0.02F;
    /**
     * Border thickness, as a part of the shorter side.
     */
    private static final float BORDER = 0.06F;
    /**
     * Insets (left, top, right, bottom) of the three arrangements of a single photo.
     */
    private static final float[][] ONE_PHOTO = {{0, 0, 1, 1}, {0.1F, 0.1F, 0.9F, 0.9F}, {0.12F, 0.08F, 0.88F, 0.76F}};

    public int bitmapCount;
    private final List<Bitmap> photos = new ArrayList<>();
    private final List<RectF> cells = new ArrayList<>();
    /**
     * Drawn in list order, so later stickers lie on top; the touch search runs from the end for
     * the same reason.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    private final Paint selectionPaint = new Paint();
    /**
     * Any non-negative value; arrange reduces it modulo 3 for one photo and modulo 6 otherwise.
     */
    private int composeIndex;
    private int canvasWidth;
    private int canvasHeight;
    /**
     * -1 means nothing is selected; set by taps and reset whenever the photo list changes.
     */
    private int selected = -1;
    private Bitmap backgroundImage;
    private Bitmap foregroundImage;
    private Bitmap blurBackground;
    private final Bitmap[] borderPieces = new Bitmap[8];
    private BorderCallback borderCallback;
    /**
     * The sticker grabbed on the last ACTION_DOWN, or null; ACTION_MOVE moves only this one.
     */
    private Sticker dragged;
    private float lastX;
    private float lastY;

    public FreeView(Context context) {
        this(context, null);
    }

    public FreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke only, so the selection is drawn as an outline over the photo.
        selectionPaint.setStyle(Paint.Style.STROKE);
        selectionPaint.setStrokeWidth(4);
        selectionPaint.setColor(Color.rgb(0, 235, 232));
    }

    /**
     * The photos to arrange; null entries (photos that failed to load) are left out.
     */
    public void setBitmapList(List<Bitmap> bitmaps) {
        photos.clear();
        for (Bitmap bitmap : bitmaps) {
            if (bitmap != null) {
                photos.add(bitmap);
            }
        }
        // Old indexes may now name other photos, so the selection is dropped.
        selected = -1;
    }

    public int getCountBitmapFromList() {
        return photos.size();
    }

    public int getCellCount() {
        return cells.size();
    }

    public void setComposeIndex(int index) {
        composeIndex = index;
    }

    public int getComposeIndex() {
        return composeIndex;
    }

    /**
     * Places the photos for the current arrangement and canvas size.
     */
    public void rebuild() {
        cells.clear();
        // Uses the stored canvas size, which is 0 by 0 until applySize runs, so earlier calls give
        // zero-area cells.
        cells.addAll(arrange(photos.size(), composeIndex, canvasWidth, canvasHeight));
    }

    public void applySize(int width, int height) {
        canvasWidth = width;
        canvasHeight = height;
        rebuild();
        invalidate();
    }

    /**
     * Cells for count photos in arrangement index on a width x height canvas. One photo has three
     * arrangements (full, inset, framed); more have six: lines of cells as rows or columns (even
     * or odd index), all equal, or the first or the last line and cell of each line doubled.
     */
    private static List<RectF> arrange(int count, int index, float width, float height) {
        List<RectF> result = new ArrayList<>();
        if (count == 1) {
            // Example: index 5 uses inset 2, which on a 1000 x 1250 canvas gives the cell (120,
            // 100, 880, 950).
            float[] inset = ONE_PHOTO[index % ONE_PHOTO.length];
            result.add(new RectF(width * inset[0], height * inset[1], width * inset[2], height * inset[3]));
            return result;
        }
        if (count < 1) {
            return result;
        }
        // Example: index 3 gives arrangement 3, which is odd, so lines are columns, and pattern 1,
        // which doubles the first column and the first cell in each.
        int arrangement = index % 6;
        boolean columns = arrangement % 2 == 1;
        int pattern = arrangement / 2;
        float gap = Math.min(width, height) * GAP;
        float along = columns ? width : height;
        float across = columns ? height : width;
        // Line count is near the square root of the photo count: 5 photos give 2 lines, 2 photos
        // give 1 line.
        int lines = Math.round((float) Math.sqrt(count));
        float[] lineSizes = sizes(lines, pattern, along, gap);
        float position = gap;
        for (int line = 0; line < lines; line++) {
            int lineCount = count / lines + (line >= lines - count % lines ? 1 : 0);
            float[] cellSizes = sizes(lineCount, pattern, across, gap);
            float offset = gap;
            for (float cellSize : cellSizes) {
                // Columns run across the width with their cells stacked down them; rows run down
                // the height with their cells side by side.
                result.add(columns ? new RectF(position, offset, position + lineSizes[line], offset + cellSize)
                        : new RectF(offset, position, offset + cellSize, position + lineSizes[line]));
                offset += cellSize + gap;
            }
            position += lineSizes[line] + gap;
        }
        return result;
    }

    /**
     * Splits length into parts with gaps between and around them; pattern 1 doubles the first
     * part, pattern 2 the last.
     */
    private static float[] sizes(int parts, int pattern, float length, float gap) {
        float[] sizes = new float[parts];
        // Gaps sit between parts and at both ends, and a doubled part counts as two units: length
        // 1000, gap 20 and 3 parts with pattern 1 give unit 230 and sizes 460, 230, 230, filling
        // 920 + 80 = 1000.
        float unit = (length - gap * (parts + 1)) / (parts + (parts > 1 && pattern > 0 ? 1 : 0));
        for (int i = 0; i < parts; i++) {
            // A single part is never doubled, so it fills the whole length inside the gaps.
            boolean doubled = parts > 1 && (pattern == 1 && i == 0 || pattern == 2 && i == parts - 1);
            sizes[i] = doubled ? unit * 2 : unit;
        }
        return sizes;
    }

    /**
     * Shows the background and foreground images of res for scaleType (0 = 1:1, 1 = 4:5). A null
     * res (scaleType 2, no foreground) clears both, so the blurred picture or the colour shows.
     */
    public void setBackgroundRes(BackgroundRes res, int scaleType) {
        // Each call decodes fresh bitmaps from the assets; decodeAsset turns the null foreground
        // name of scaleType 2 into null.
        backgroundImage = res == null ? null : decodeAsset(res.getBackgroundFileName(scaleType));
        foregroundImage = res == null ? null : decodeAsset(res.getForegroundFileName(scaleType));
        invalidate();
    }

    /**
     * The images are drawn to the canvas size, so width and height need no other handling.
     */
    public void loadBackgroundImage(BackgroundRes res, int width, int height, int scaleType) {
        setBackgroundRes(res, scaleType);
    }

    public void setBlurBackground(BitmapDrawable drawable, Bitmap bitmap) {
        blurBackground = bitmap;
        invalidate();
    }

    /**
     * A null border removes it.
     */
    public void setStickerBorderRes(StickerBorderRes border) {
        for (int i = 0; i < borderPieces.length; i++) {
            borderPieces[i] = border == null ? null : decodeAsset(border.getPieces()[i]);
        }
        invalidate();
    }

    public void setBorderCallback(BorderCallback callback) {
        this.borderCallback = callback;
    }

    /**
     * The selected photo, or null when none is selected.
     */
    public Bitmap getBitmapFilter() {
        return selected < 0 ? null : photos.get(selected);
    }

    /**
     * Replaces the selected photo with its filtered version.
     */
    public void setFilter(Bitmap bitmap) {
        if (selected >= 0) {
            photos.set(selected, bitmap);
            invalidate();
        }
    }

    /**
     * Adds a sticker a third of the canvas wide in the middle.
     */
    public void addSticker(Bitmap bitmap) {
        if (bitmap != null) {
            stickers.add(new Sticker(bitmap));
            invalidate();
        }
    }

    /**
     * The collage size pixels wide at the canvas ratio, without the selection mark.
     */
    public Bitmap getResultBitmap(int size) {
        // Height keeps the canvas ratio: size 1080 on a 900 x 1125 canvas gives 1080 x 1350, drawn
        // at scale 1.2.
        Bitmap result = Bitmap.createBitmap(size, Math.round((float) size * canvasHeight / canvasWidth), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // One factor for both axes keeps the drawing undistorted, since the output already has the
        // canvas ratio.
        canvas.scale((float) size / canvasWidth, (float) size / canvasWidth);
        drawCollage(canvas);
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawCollage(canvas);
        // Only the on-screen view draws the selection outline; exported bitmaps never get it.
        if (selected >= 0) {
            canvas.drawRect(cells.get(selected), selectionPaint);
        }
    }

    private void drawCollage(Canvas canvas) {
        RectF all = new RectF(0, 0, canvasWidth, canvasHeight);
        // White goes first, so with no background bitmap, or a transparent one, the canvas shows
        // white.
        canvas.drawColor(Color.WHITE);
        // A chosen background image takes precedence over the blurred picture.
        Bitmap background = backgroundImage != null ? backgroundImage : blurBackground;
        if (background != null) {
            canvas.drawBitmap(background, BitmapResizer.centerCrop(background, canvasWidth, canvasHeight), all, paint);
        }
        for (int i = 0; i < cells.size(); i++) {
            // photos and cells share indexes, and after rebuild both lists have the same size.
            Bitmap photo = photos.get(i);
            // Each photo is centre-cropped to its cell's ratio, so it fills the cell without
            // stretching.
            canvas.drawBitmap(photo, BitmapResizer.centerCrop(photo, cells.get(i).width(), cells.get(i).height()), cells.get(i), paint);
        }
        if (foregroundImage != null) {
            // A null source rectangle draws the whole foreground stretched over the canvas, with
            // no crop.
            canvas.drawBitmap(foregroundImage, null, all, paint);
        }
        drawBorder(canvas);
        for (Sticker sticker : stickers) {
            canvas.drawBitmap(sticker.bitmap, null, sticker.bounds(), paint);
        }
    }

    /**
     * Corners at the corners, edges stretched between them, all BORDER thick.
     */
    private void drawBorder(Canvas canvas) {
        float t = Math.min(canvasWidth, canvasHeight) * BORDER;
        float w = canvasWidth;
        float h = canvasHeight;
        // Slots run clockwise from the top-left corner, matching StickerBorderRes.getPieces: even
        // slots are corners and odd slots are the edges between them.
        RectF[] places = {new RectF(0, 0, t, t), new RectF(t, 0, w - t, t), new RectF(w - t, 0, w, t), new RectF(w - t, t, w, h - t),
                new RectF(w - t, h - t, w, h), new RectF(t, h - t, w - t, h), new RectF(0, h - t, t, h), new RectF(0, t, t, h - t)};
        for (int i = 0; i < borderPieces.length; i++) {
            if (borderPieces[i] != null) {
                canvas.drawBitmap(borderPieces[i], null, places[i], paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dragged = null;
            // Searches from the topmost sticker down and stops at the first one whose bounds hold
            // the touch.
            for (int i = stickers.size() - 1; i >= 0 && dragged == null; i--) {
                dragged = stickers.get(i).bounds().contains(x, y) ? stickers.get(i) : null;
            }
            if (dragged == null) {
                selected = -1;
                for (int i = 0; i < cells.size(); i++) {
                    // When no sticker is hit, the last cell holding the point wins; a tap outside
                    // every cell clears the selection.
                    selected = cells.get(i).contains(x, y) ? i : selected;
                }
            }
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && dragged != null) {
            // Movement is stored as a part of the canvas size: 90 pixels on a 900-wide canvas
            // moves centerX by 0.1.
            dragged.centerX += (x - lastX) / canvasWidth;
            dragged.centerY += (y - lastY) / canvasHeight;
            invalidate();
        }
        // Updated on every event, including the down, so the first move is measured from the touch
        // point.
        lastX = x;
        lastY = y;
        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
        // this view.
        return true;
    }

    private Bitmap decodeAsset(String path) {
        return path == null ? null : BitmapUtil.decodeAsset(getResources(), path);
    }

    /**
     * A sticker placed by its centre, as parts of the canvas size, so it keeps its place when the
     * canvas ratio changes.
     */
    private class Sticker {
        final Bitmap bitmap;
        float centerX = 0.5F;
        float centerY = 0.5F;

        Sticker(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        RectF bounds() {
            // halfWidth is a sixth of the canvas width and halfHeight follows the bitmap's ratio:
            // on a 900-wide canvas, a 200 x 100 bitmap spans 300 x 150 around its centre.
            float halfWidth = canvasWidth / 6F;
            float halfHeight = halfWidth * bitmap.getHeight() / bitmap.getWidth();
            return new RectF(centerX * canvasWidth - halfWidth, centerY * canvasHeight - halfHeight,
                    centerX * canvasWidth + halfWidth, centerY * canvasHeight + halfHeight);
        }
    }
}
