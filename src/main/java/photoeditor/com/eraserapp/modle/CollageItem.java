/*
 * Each item owns one matrix from bitmap pixels to CollageView coordinates. rotate and scale pivot
 * on the bitmap's centre as the matrix currently maps it, and move adds a plain translation, so
 * every edit builds on the ones before. mapPoint turns bitmap fractions into view points, and
 * contains maps view points back into the bitmap; CollageView uses both for hit tests, the frame
 * and the handles. Subclasses supply only the type and the bitmap.
 */
package photoeditor.com.eraserapp.modle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * One sticker or text on a CollageView: a bitmap placed by a matrix in view coordinates.
 */
public abstract class CollageItem {

    public enum ItemType { STICKER, TEXT }

    /**
     * What the items report to their host. Selected: touched (a text item ends its typing);
     * deselected: another item took the selection; tapped: the selection was lost to a touch
     * outside every item; focused: the touch ended on the item, moved tells whether it was dragged;
     * released: the item was deleted with its handle.
     */
    public interface OnItemActionListener {
        void onItemSelected(CollageItem item);

        void onItemDeselected(CollageItem item);

        void onItemTapped(CollageItem item);

        void onItemFocused(CollageItem item, boolean moved);

        void onItemReleased(CollageItem item);
    }

    protected final CollageView collageView;
    /**
     * Filtering keeps scaled or rotated bitmaps smooth; subclasses can reach and change this
     * paint.
     */
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Starts as identity, with the bitmap's top left at the view's origin, until
     * CollageView.addItem centres it.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Package-private so CollageView calls it directly; null means nobody is told.
     */
    OnItemActionListener listener;

    protected CollageItem(CollageView collageView) {
        this.collageView = collageView;
    }

    public abstract ItemType getType();

    public abstract Bitmap getBitmap();

    public Matrix getMatrix() {
        return matrix;
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public void rotate(float degrees) {
        // The pivot is the bitmap's centre mapped through the current matrix, so the item turns in
        // place rather than about the view's origin.
        float[] center = mapPoint(0.5f, 0.5f);
        matrix.postRotate(degrees, center[0], center[1]);
    }

    /**
     * dx and dy already carry the direction (1 up, 2 down, 3 left, 4 right).
     */
    public void move(int direction, float dx, float dy) {
        matrix.postTranslate(dx, dy);
    }

    public void scale(float factor) {
        float[] center = mapPoint(0.5f, 0.5f);
        // A factor of 2 doubles the item about its centre; a factor below 1 shrinks it.
        matrix.postScale(factor, factor, center[0], center[1]);
    }

    /**
     * The view point of a bitmap point given as fractions of its width and height.
     */
    float[] mapPoint(float fx, float fy) {
        Bitmap bitmap = getBitmap();
        // For example, (1, 1) on a 200x100 bitmap starts at (200, 100), the bottom right corner,
        // before mapping.
        float[] point = {bitmap.getWidth() * fx, bitmap.getHeight() * fy};
        matrix.mapPoints(point);
        return point;
    }

    boolean contains(float x, float y) {
        Bitmap bitmap = getBitmap();
        Matrix inverse = new Matrix();
        // A matrix that cannot be inverted, such as one scaled to zero, leaves nothing to hit.
        if (bitmap == null || !matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        // Edges count as inside.
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    void draw(Canvas canvas) {
        Bitmap bitmap = getBitmap();
        // An item without a bitmap draws nothing.
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }
}
