/*
 * Pairs a saved sticker's bitmap and placement matrix with the alpha it is to be drawn with, all
 * fixed once built.
 */
package photoeditor.com.eraserapp.modle;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * A sticker layer as it is saved, with its own alpha.
 */
public class StickerDrawable extends PlacedBitmap {
    private final int alpha;

    public StickerDrawable(Bitmap bitmap, Matrix matrix, int alpha) {
        super(bitmap, matrix);
        this.alpha = alpha;
    }

    public int getAlpha() {
        return alpha;
    }
}
