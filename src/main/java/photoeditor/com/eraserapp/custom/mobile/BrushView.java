/*
 * The eraser screen writes the public fields and calls invalidate, and onDraw reads them. Lasso
 * points are raised by offset as they are added, so the path runs where the cursor circle was
 * drawn, which uses the same offset.
 */
package photoeditor.com.eraserapp.custom.mobile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The eraser's cursor, drawn over the image: a circle of the brush's radius `offset` pixels above
 * the finger (centerX, centerY), where the tools act, and in lasso mode the lasso drawn so far.
 * Modes: 0 zoom (no cursor), 1 brush, 2 magic wand, 3 lasso.
 */
public class BrushView extends View {

    public float radius;
    public float offset;
    public float centerX;
    public float centerY;
    public Path lassoPath = new Path();

    private int mode = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.RED);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Clears the previous lasso before starting a new one.
     */
    public void startLasso(float x, float y) {
        lassoPath.reset();
        lassoPath.moveTo(x, y - offset);
    }

    public void moveLasso(float x, float y) {
        lassoPath.lineTo(x, y - offset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Zoom mode draws nothing, not even the lasso.
        if (mode == 0) {
            return;
        }
        canvas.drawCircle(centerX, centerY - offset, radius, paint);
        // The lasso path is kept in every mode but shown only in mode 3.
        if (mode == 3) {
            canvas.drawPath(lassoPath, paint);
        }
    }
}
