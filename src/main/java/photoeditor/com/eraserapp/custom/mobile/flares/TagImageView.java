/*
 * getDrawImageRect maps the drawable's intrinsic bounds through the current image matrix and then
 * shifts them by the padding, giving view coordinates.
 */
package photoeditor.com.eraserapp.custom.mobile.flares;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image view that tells where inside it the image is drawn.
 */
public class TagImageView extends AppCompatImageView {

    public TagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The rectangle the image takes in this view after its scale type; empty without an image. */
    public RectF getDrawImageRect() {
        RectF rect = new RectF();
        Drawable drawable = getDrawable();
        if (drawable != null) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // The image matrix places the drawable relative to the padded area, not the view's
            // corner.
            getImageMatrix().mapRect(rect);
            // For example, 400x300 at scale 0.5, moved right 10, with padding 8, gives (18, 8,
            // 218, 158).
            rect.offset(getPaddingLeft(), getPaddingTop());
        }
        return rect;
    }
}
