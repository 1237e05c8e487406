/*
 * Holds a layer's bitmap and the matrix that places it. Both are fixed at construction, and
 * subclasses add whatever else the saved layer needs for drawing.
 */
package photoeditor.com.eraserapp.modle;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * A saved layer: a bitmap and its placement.
 */
abstract class PlacedBitmap {
    private final Bitmap bitmap;
    private final Matrix matrix;

    PlacedBitmap(Bitmap bitmap, Matrix matrix) {
        this.bitmap = bitmap;
        this.matrix = matrix;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Matrix getMatrix() {
        return matrix;
    }
}
