/*
 * Turns on one-finger panning in TouchImageView and adds a lock that bypasses its touch handling.
 */
package photoeditor.com.eraserapp.custom.mobile.zoom;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;

import photoeditor.com.eraserapp.custom.mobile.TouchImageView;

/**
 * A layer of the background screen: one finger pans it, two zoom it, unless touches are locked
 * (then they pass to what lies below).
 */
public class ImageViewTouch extends TouchImageView {

    private boolean lockTouch;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPan(true);
    }

    /** Maps the bitmap onto this view. */
    public Matrix getImageViewMatrix() {
        // A copy, so changing it does not move the image.
        return new Matrix(getImageMatrix());
    }

    public void setLockTouch(boolean lockTouch) {
        this.lockTouch = lockTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While locked, the event is not consumed and goes on to the views underneath;
        // TouchImageView does not see it either.
        return !lockTouch && super.onTouchEvent(event);
    }
}
