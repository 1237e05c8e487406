package photoeditor.com.eraserapp.custom.mobile.square;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that keeps a public reference to the last bitmap given to setImageBitmap and swallows
 * anything thrown while drawing.
 */
public class IgnoreRecycleImageView extends ImageView {
    /**
     * The Bitmap.
     */
    public Bitmap bitmap;


    /**
     * Instantiates a new Ignore recycle image view.
     *
     * @param context the context
     */
    public IgnoreRecycleImageView(final Context context) {
        super(context);
    }

    /**
     * Instantiates a new Ignore recycle image view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public IgnoreRecycleImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Instantiates a new Ignore recycle image view.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public IgnoreRecycleImageView(final Context context,
                                  final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void setImageBitmap(final Bitmap bm) {
        // Stored before super so the field already matches what the view is about to show.
        this.bitmap = bm;
        super.setImageBitmap(bm);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // Throwable also covers Errors, so any failure inside super.onDraw just skips that frame's
        // drawing without surfacing.
        try
        {
            super.onDraw(canvas);
        }
        catch (Throwable e)
        {
            // drawing errors (e.g. a recycled bitmap) are ignored
        }
    }
}
