/*
 * Pairs a saved text layer's rendered bitmap and placement matrix with the paint it was drawn
 * with, all fixed once built.
 */
package photoeditor.com.eraserapp.modle;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * A text layer as it is saved, with the paint it was drawn with.
 */
public class TextDrawable extends PlacedBitmap {
    private final Paint paint;

    public TextDrawable(Bitmap bitmap, Matrix matrix, Paint paint) {
        super(bitmap, matrix);
        this.paint = paint;
    }

    public Paint getPaint() {
        return paint;
    }
}
