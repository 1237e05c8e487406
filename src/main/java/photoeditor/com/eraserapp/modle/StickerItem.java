/*
 * Keeps a sticker's bitmap and opacity for the collage, and copies the opacity into the inherited
 * paint whenever it is set.
 */
package photoeditor.com.eraserapp.modle;

import android.graphics.Bitmap;

import photoeditor.com.eraserapp.utils.AppConfig;

/**
 * A picture sticker. It is drawn, and saved, with its own opacity.
 */
public class StickerItem extends CollageItem {
    private Bitmap bitmap;
    private int opacity;

    public StickerItem(CollageView collageView) {
        super(collageView);
        // Starts at DEFAULT_ALPHA, so a new sticker is fully opaque until its opacity is changed.
        setOpacity(AppConfig.DEFAULT_ALPHA);
    }

    @Override
    public ItemType getType() {
        return ItemType.STICKER;
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * A null bitmap (an asset that could not be read) leaves the sticker invisible and untouchable.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getOpacity() {
        return opacity;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
        // Updates the inherited paint too, so the alpha the paint carries and getOpacity stay
        // equal.
        paint.setAlpha(opacity);
    }
}
