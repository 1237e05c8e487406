/*
 * Tracks a two-finger rotation: ACTION_DOWN fixes the first pointer, ACTION_POINTER_DOWN fixes the
 * second and records both start positions, and each ACTION_MOVE computes the signed angle between
 * the starting line and the current line through the two pointers. After each computation the
 * listener is notified and can read the angle through getAngle. The angle is always measured from
 * where the second finger went down, not from the previous move.
 */
package photoeditor.com.eraserapp.custom.mobile.square;

import android.view.MotionEvent;

public class RotationGestureDetector {
    private static final int INVALID_POINTER = -1;
    private float angle;
    private RotationListener listener;
    private int pointerId1;
    private int pointerId2;
    private float startX1;
    private float startX2;
    private float startY1;
    private float startY2;

    public float getAngle()
    {
        return this.angle;
    }

    public RotationGestureDetector(final RotationListener listener)
    {
        this.listener = listener;
        this.pointerId1 = INVALID_POINTER;
        this.pointerId2 = INVALID_POINTER;
    }

    /**
     * Subtracts the end direction's atan2 from the start direction's and converts to degrees; %
     * 360 keeps the result in (-360, 360), and the two folds bring it into [-180, 180]. Example: a
     * start line along +x (0°) and an end line along +y (90°) give -90, while a raw 270 folds to
     * -90.
     */
    private float computeAngle(final float startAx, final float startAy, final float startBx, final float startBy, final float endAx, final float endAy, final float endBx, final float endBy)
    {
        float degrees = (float)Math.toDegrees((float)Math.atan2((startAy - startBy), (startAx - startBx)) - (float)Math.atan2((endAy - endBy), (endAx - endBx))) % 360.0F;
        float normalized = degrees;
        if (degrees < -180.0F) {
            normalized = degrees + 360.0F;
        }

        degrees = normalized;
        if (normalized > 180.0F) {
            degrees = normalized - 360.0F;
        }

        return degrees;
    }

    public boolean onTouchEvent(final MotionEvent event)
    {
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_MOVE:
                // Angles are computed only while both pointer ids are set.
                if(this.pointerId1 != RotationGestureDetector.INVALID_POINTER && this.pointerId2 != RotationGestureDetector.INVALID_POINTER)
                {
                    final int index1 = event.findPointerIndex(this.pointerId1);
                    final int index2 = event.findPointerIndex(this.pointerId2);
                    final int pointerCount = event.getPointerCount();
                    // findPointerIndex returns -1 for an id that is absent from this event, so a
                    // lost pointer skips the update.
                    if(index1 >= 0 && index1 < pointerCount && index2 >= 0 && index2 < pointerCount)
                    {
                        final float x1 = event.getX(event.findPointerIndex(this.pointerId1));
                        final float y1 = event.getY(event.findPointerIndex(this.pointerId1));
                        final float x2 = event.getX(event.findPointerIndex(this.pointerId2));
                        final float y2 = event.getY(event.findPointerIndex(this.pointerId2));
                        // Point 2 is passed first, so both directions run from pointer 1 to
                        // pointer 2.
                        this.angle = this.computeAngle(this.startX2, this.startY2, this.startX1, this.startY1, x2, y2, x1, y1);
                        if(this.listener != null)
                        {
                            this.listener.onRotate(this);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                {
                    // The newest pointer down becomes the second pointer and replaces any earlier
                    // one.
                    this.pointerId2 = event.getPointerId(event.getActionIndex());
                    final int index1 = event.findPointerIndex(this.pointerId1);
                    final int index2 = event.findPointerIndex(this.pointerId2);
                    final int pointerCount = event.getPointerCount();
                    if(index1 >= 0 && index1 < pointerCount && index2 >= 0 && index2 < pointerCount)
                    {
                        this.startX1 = event.getX(index1);
                        this.startY1 = event.getY(index1);
                        this.startX2 = event.getX(index2);
                        this.startY2 = event.getY(index2);
                        break;
                    }
                }
                // an invalid pointer pair resets the second pointer
            case MotionEvent.ACTION_POINTER_UP:
                // Clears the second pointer whichever finger lifted, while the first id is kept.
                this.pointerId2 = RotationGestureDetector.INVALID_POINTER;
                break;
            case MotionEvent.ACTION_DOWN:
                this.pointerId1 = event.getPointerId(event.getActionIndex());
                break;
            case MotionEvent.ACTION_UP:
                this.pointerId1 = RotationGestureDetector.INVALID_POINTER;
                break;
            case MotionEvent.ACTION_CANCEL:
                this.pointerId1 = RotationGestureDetector.INVALID_POINTER;
                this.pointerId2 = RotationGestureDetector.INVALID_POINTER;
                break;
            default:
                break;

        }
        // Returns true for every event, including ignored actions.
        return true;
    }
    /**
     * Implementations read the current angle through getAngle on the detector passed in.
     */
    public interface RotationListener {
         void onRotate(RotationGestureDetector detector);
    }
}
