/*
 * Tests TouchImageView's fit, pan and pinch arithmetic on a 100x50 bitmap in a 400x400 view.
 * touch() builds MotionEvents with one pointer per coordinate pair and is also used by
 * EraserFragmentTest to drive strokes. Fitting scales by min(400/100, 400/50) = 4, which makes the
 * image 400x200, centred with a top offset of (400 - 200) / 2 = 100.
 */
package photoeditor.com.eraserapp.custom.mobile;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TouchImageViewTest {

    /** An event with one finger per (x, y) pair. */
    public static MotionEvent touch(int action, float... xy) {
        // Coordinates come in pairs, so an odd trailing value is ignored.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids follow their index, so pointer i is both id i and index i.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // The arguments give pointer count, properties and coordinates, zero meta state and
        // buttons, precision 1 on both axes, and zero device, edge flags, source and flags.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static void assertAt(TouchImageView view, float zoom, float x, float y) {
        PointF trans = view.getTransForm();
        assertEquals(zoom, view.getCurrentZoom(), 0.001f);
        assertEquals(x, trans.x, 0.01f);
        assertEquals(y, trans.y, 0.01f);
    }

    @Test
    public void fitsThenPansOnlyWhenAskedAndPinchZoomsAboutTheFingers() {
        TouchImageView view = new TouchImageView(RuntimeEnvironment.getApplication(), null);
        view.setImageBitmap(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        assertAt(view, 4, 0, 100);

        view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 40));
        // Without setPan(true), a single-finger drag leaves the translation where it was.
        assertAt(view, 4, 0, 100);

        view.setPan(true);
        view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 40));
        // The drag of (20, 30) moves the translation from (0, 100) to (20, 130).
        assertAt(view, 4, 20, 130);

        // Fingers 100 px apart around (200, 200) spread to 200 px: twice the zoom, and the image
        // point under (200, 200) stays there.
        view.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                150, 200, 250, 200));
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 200, 300, 200));
        // At zoom 4 with translation (20, 130), the midpoint (200, 200) sits (180, 70) from the
        // image origin. Doubling the zoom doubles that offset, so the translation becomes (200 -
        // 360, 200 - 140) = (-160, 60).
        assertAt(view, 8, 200 - 2 * 180, 200 - 2 * 70);

        // Zooming out stops at the fitted size.
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 199, 200, 201, 200));
        assertEquals(4, view.getCurrentZoom(), 0.001f);
    }
}
