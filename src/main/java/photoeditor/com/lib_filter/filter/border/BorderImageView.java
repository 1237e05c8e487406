/*
 * Image view that paints an optional stroke frame and an optional corner badge over its normal
 * image drawing. The setters only change the shared paint or the flags and then invalidate, so the
 * next onDraw uses the new state. The badge flag is checked only after the border flag, so a badge
 * never shows without the frame.
 */
package photoeditor.com.lib_filter.filter.border;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Thumbnail image that, while its border is shown, draws a frame of the border colour and width
 * (dp) and, if set, a badge bitmap in its top-right corner.
 */
public class BorderImageView extends AppCompatImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showBorder;
    private boolean showBitmap;
    private Bitmap borderBitmap;

    public BorderImageView(Context context) {
        this(context, null);
    }

    public BorderImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        // Goes through the setter so the default 1 dp width is converted to pixels in the same way
        // as later calls.
        setBorderWidth(1f);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setShowBorder(boolean show) {
        showBorder = show;
        invalidate();
    }

    public void setBorderWidth(float widthDp) {
        // The width is given in dp: at density 3, a 2 dp frame becomes a 6-pixel stroke.
        borderPaint.setStrokeWidth(widthDp * getResources().getDisplayMetrics().density);
        invalidate();
    }

    /** The badge is drawn only together with the border. */
    public void setBorderBitmap(boolean show, Bitmap bitmap) {
        showBitmap = show;
        borderBitmap = bitmap;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showBorder) {
            return;
        }
        // A stroke is centred on its path, so insetting the rect by half the width keeps the whole
        // frame inside the view; a 6-pixel stroke is drawn on a rect inset by 3.
        float half = borderPaint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
        // A recycled bitmap cannot be drawn, so it is skipped instead of being passed to the
        // canvas.
        if (showBitmap && borderBitmap != null && !borderBitmap.isRecycled()) {
            // The badge is a square a third of the shorter side, scaled into the top-right corner:
            // a 300 × 240 view gets an 80-pixel badge spanning x 220..300 and y 0..80.
            int side = Math.min(getWidth(), getHeight()) / 3;
            canvas.drawBitmap(borderBitmap, null, new Rect(getWidth() - side, 0, getWidth(), side), null);
        }
    }
}
