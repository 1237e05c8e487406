/*
 * setFlareGroup loads one bitmap per flare into images, at the same indices as flares. render
 * draws them all into flareBitmap at the view's current size, and onDraw only copies that bitmap.
 * render reruns for a new group, a new alpha and a new size, each time into a fresh bitmap.
 */
package photoeditor.com.eraserapp.custom.mobile.flares;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a flare over a picture of its own size: the light sits a quarter in from the top left
 * and the flare's images line up from it through the middle, at the group alpha.
 */
public class FlareView extends View {
    private final List<Bitmap> images = new ArrayList<>();
    private List<FlareGroup.Flare> flares = new ArrayList<>();
    /**
     * A percentage, from 0 to 100.
     */
    private int groupAlpha = 100;
    private Bitmap flareBitmap;
    private SizeChangedListener sizeChangedListener;

    public FlareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSizeChangedListener(SizeChangedListener listener) {
        this.sizeChangedListener = listener;
    }

    public void setFlareGroup(List<FlareGroup.Flare> flares) {
        this.flares = flares;
        images.clear();
        for (FlareGroup.Flare flare : flares) {
            images.add(flare.loadBitmap());
        }
        render();
    }

    /** 0 hides the flare, 100 shows it fully. */
    public void setGroupAlpha(int alpha) {
        this.groupAlpha = alpha;
        render();
    }

    /** The flare at this view's size, or null while the view has no size. */
    public Bitmap getFlareBitmap() {
        return flareBitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        render();
        // Called after render, so getFlareBitmap already has the new size.
        if (sizeChangedListener != null) {
            sizeChangedListener.onFlareSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (flareBitmap != null) {
            canvas.drawBitmap(flareBitmap, 0, 0, null);
        }
    }

    private void render() {
        int w = getWidth(), h = getHeight();
        // Before layout the view has no size, so there is no bitmap, and onDraw draws nothing.
        flareBitmap = w > 0 && h > 0 ? Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888) : null;
        if (flareBitmap != null) {
            Canvas canvas = new Canvas(flareBitmap);
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            // For example, 70 gives 70*255/100 = 178.
            paint.setAlpha(groupAlpha * 255 / 100);
            for (int i = 0; i < flares.size(); i++) {
                FlareGroup.Flare flare = flares.get(i);
                // Offset 0 puts the centre a quarter of the way across and down, 0.5 at the middle
                // and 1 at three quarters. For example, 800x600 at offset 0.45 gives (380, 285).
                float x = w / 4f + w / 2f * flare.offset, y = h / 4f + h / 2f * flare.offset;
                // For example, scale 0.12 on 800x600 gives a 72 px square.
                float half = Math.min(w, h) * flare.scale / 2;
                canvas.drawBitmap(images.get(i), null, new RectF(x - half, y - half, x + half, y + half), paint);
            }
        }
        invalidate();
    }

    public interface SizeChangedListener {
        void onFlareSizeChanged(int w, int h, int oldw, int oldh);
    }
}
