/*
 * One matrix holds only scale and translation, so its X scale is the zoom and its translation is
 * the image's top left corner. fitImage resets the matrix whenever the bitmap or the view size
 * changes. After that, onTouchEvent adds to it step by step, comparing each event's finger centre
 * and spread with the previous event's through lastX, lastY and lastSpan.
 */
package photoeditor.com.eraserapp.custom.mobile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows its image fitted and centred, then lets two fingers zoom and pan it; with setPan(true) one
 * finger pans too. getCurrentZoom and getTransForm give the image matrix, so a view point (x, y)
 * lies on image pixel ((x - trans.x) / zoom, (y - trans.y) / zoom).
 */
public class TouchImageView extends ImageView {

    private static final float MAX_ZOOM = 8f;

    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];
    private boolean pan;
    private float fitZoom = 1f;
    private float lastX, lastY, lastSpan;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setPan(boolean pan) {
        this.pan = pan;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        // There is nothing to fit before layout or without an image; onSizeChanged or
        // setImageBitmap calls again later.
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        // The smaller ratio makes the whole image fit. For example, a 2000x1000 image in a
        // 1000x1000 view gets 0.5, shows at 1000x500 and is moved down 250 to centre it.
        fitZoom = Math.min(getWidth() / width, getHeight() / height);
        matrix.setScale(fitZoom, fitZoom);
        matrix.postTranslate((getWidth() - width * fitZoom) / 2, (getHeight() - height * fitZoom) / 2);
        setImageMatrix(matrix);
    }

    /**
     * Follows the centre of the fingers down (the one lifting left out): it pans by the centre's
     * moves and zooms about it by the change in distance between the first two fingers.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // On ACTION_POINTER_UP the lifting finger still appears in the event, so it is skipped,
        // giving the centre of the fingers that remain.
        int lifted = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float x = 0, y = 0, span = 0, firstX = 0, firstY = 0;
        int fingers = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == lifted) {
                continue;
            }
            if (fingers == 0) {
                firstX = event.getX(i);
                firstY = event.getY(i);
            } else if (fingers == 1) {
                // Only the distance between the first two fingers counts; with one finger, span
                // stays 0.
                span = (float) Math.hypot(event.getX(i) - firstX, event.getY(i) - firstY);
            }
            x += event.getX(i);
            y += event.getY(i);
            fingers++;
        }
        x /= fingers;
        y /= fingers;
        // One finger moves the image only with pan on; two or more fingers always do.
        if (action == MotionEvent.ACTION_MOVE && (pan || fingers > 1)) {
            // lastSpan is 0 when the previous event had one finger, so no zoom happens on that
            // step.
            if (fingers > 1 && lastSpan > 0) {
                float zoom = getCurrentZoom();
                // The new zoom is clamped between the fitted size and 8 times it. For example,
                // fitZoom 0.5, zoom 1 and span 300 after 200 aim at 1.5, which lies within 0.5 to
                // 4.
                float target = Math.max(fitZoom, Math.min(zoom * span / lastSpan, fitZoom * MAX_ZOOM));
                // Scaling happens about the previous centre and the translation then follows the
                // centre's move, so the image stays under the fingers.
                matrix.postScale(target / zoom, target / zoom, lastX, lastY);
            }
            matrix.postTranslate(x - lastX, y - lastY);
            setImageMatrix(matrix);
        }
        // Stored on every event, downs and ups included, so a finger joining or leaving sets a new
        // base instead of making the image jump.
        lastX = x;
        lastY = y;
        lastSpan = span;
        return true;
    }

    /** The scale from image pixels to view pixels. */
    public float getCurrentZoom() {
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Where the image's top left corner is in the view. */
    public PointF getTransForm() {
        matrix.getValues(values);
        return new PointF(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
    }
}
