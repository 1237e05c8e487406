/*
 * Robolectric tests of resource-backed filter parts. They cover OverlayResManager's texture and
 * noise lists and the blend filter their items feed, and BitmapUtil's two-step decode, bounds
 * first and then sampled. They also cover BorderImageView's border drawing, observed through a
 * Canvas subclass that logs calls instead of painting.
 */
package photoeditor.com.lib_filter.filter.gpu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import photoeditor.com.lib_filter.filter.border.BorderImageView;
import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;
import photoeditor.com.lib_filter.filter.gpu.util.BitmapUtil;

@RunWith(RobolectricTestRunner.class)
public class FilterResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void overlayModesListTheirImagesWithTheirBlendWhichTakesTheImage() {
        // The two managers differ only in the mode constant; the texture list's first item and the
        // noise list's last item pin down which blend each mode pairs with.
        OverlayResManager textures = new OverlayResManager(context, OverlayResManager.TEXTURE);
        OverlayResManager noises = new OverlayResManager(context, OverlayResManager.NOISE);
        assertTrue(textures.getCount() > 0 && noises.getCount() > 0);
        OverlayResItem texture = (OverlayResItem) textures.getItem(0);
        assertEquals("texture1", texture.getName());
        assertEquals(GpuFilterType.BLEND_OVERLAY, texture.getFilterType());
        assertEquals(64, texture.getOverlayBitmap().getWidth());
        assertEquals(64, texture.getIconBitmap().getWidth());
        // Building the blend with the overlay bitmap sets the hasBitmap uniform to 1, which is how
        // the test sees that the blend took the image.
        BaseFilter blend = FilterHelper.createFilter(context, texture.getFilterType(), texture.getOverlayBitmap());
        assertEquals(1f, blend.getUniform("hasBitmap")[0], 0f);
        assertEquals(GpuFilterType.BLEND_SCREEN, ((OverlayResItem) noises.getItem(noises.getCount() - 1)).getFilterType());
    }

    @Test
    public void sampledDecodeKeepsBothSidesAtLeastTheLimit() throws Exception {
        // The PNG is made in memory, and each decode reads its own ByteArrayInputStream over the
        // same bytes.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        BitmapFactory.Options bounds = BitmapUtil.decodeBounds(new ByteArrayInputStream(png.toByteArray()));
        assertEquals(400, bounds.outWidth);
        // Worked case: 400x300 with a 100x100 limit. A sample of 4 would give 100x75, and 75 is
        // under the limit, so the sample stays at 2 and yields 200x150, with both sides at least
        // 100.
        Bitmap sampled = BitmapUtil.decodeSampled(new ByteArrayInputStream(png.toByteArray()), bounds, 100, 100);
        assertEquals(200, sampled.getWidth());
        assertEquals(150, sampled.getHeight());
    }

    @Test
    public void borderAndBadgeAreDrawnOnlyWhileTheBorderIsShown() {
        BorderImageView view = new BorderImageView(context);
        // Laying the view out at 60x60 gives it the bounds the badge's corner position is computed
        // from.
        view.layout(0, 0, 60, 60);
        view.setBorderColor(Color.RED);
        view.setBorderBitmap(true, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        RecordingCanvas hidden = new RecordingCanvas();
        view.draw(hidden);
        // With the border hidden, nothing is drawn at all, neither rectangle nor badge, even
        // though a colour and a bitmap are set.
        assertEquals("", hidden.calls.toString());
        view.setShowBorder(true);
        RecordingCanvas shown = new RecordingCanvas();
        view.draw(shown);
        // Once shown, the rectangle is drawn first in the set colour, then the badge bitmap into
        // the 20x20 top-right corner of the 60x60 view.
        assertEquals("rect " + Color.RED + " bitmap Rect(40, 0 - 60, 20) ", shown.calls.toString());
    }

    /** Records the border's rectangle colour and where bitmaps are drawn. */
    private static class RecordingCanvas extends Canvas {
        /**
         * Each call is appended in order and followed by a space, so the expected strings also fix
         * the order of the draws.
         */
        final StringBuilder calls = new StringBuilder();

        @Override
        public void drawRect(float left, float top, float right, float bottom, Paint paint) {
            // Only the paint colour is kept; the rectangle's bounds are not checked.
            calls.append("rect ").append(paint.getColor()).append(' ');
        }

        @Override
        public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
            // Rect.toString gives the "Rect(l, t - r, b)" form that the assertion compares
            // against.
            calls.append("bitmap ").append(dst).append(' ');
        }
    }
}
