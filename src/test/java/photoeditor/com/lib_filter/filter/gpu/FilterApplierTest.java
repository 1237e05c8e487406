/*
 * Checks the threading of FilterApplier.apply. The renderer, replaced by a StandInRenderer
 * subclass that notes its thread, must run off the main thread, while the FilterResultListener
 * must be called back on it. The result must come from the given filter and be a new bitmap of the
 * source's 6 by 4 size.
 */
package photoeditor.com.lib_filter.filter.gpu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import photoeditor.com.lib_filter.filter.callback.FilterResultListener;
import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;

@RunWith(RobolectricTestRunner.class)
public class FilterApplierTest {

    @Test
    public void rendersOffTheMainThreadAndAnswersOnIt() throws Exception {
        final Thread[] renderThread = new Thread[1];
        FilterApplier.renderer = new StandInRenderer() {
            @Override
            public Bitmap render(Bitmap source, BaseFilter filter) {
                renderThread[0] = Thread.currentThread();
                return super.render(source, filter);
            }
        };
        Bitmap source = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        BaseFilter filter = new BaseFilter();
        // Slot 0 receives the bitmap and slot 1 the thread that delivered it; idleUntil waits
        // until slot 0 is filled.
        final Object[] result = new Object[2];
        FilterApplier.apply(source, filter, new FilterResultListener() {
            @Override
            public void onResult(Bitmap bitmap) {
                result[0] = bitmap;
                result[1] = Thread.currentThread();
            }
        });
        StandInRenderer.idleUntil(() -> result[0] != null);
        assertSame(Looper.getMainLooper().getThread(), result[1]);
        assertNotSame(Looper.getMainLooper().getThread(), renderThread[0]);
        // The subclass never sets lastFilter itself, so the value must come from the base render
        // reached through super.render.
        assertSame(filter, ((StandInRenderer) FilterApplier.renderer).lastFilter);
        Bitmap bitmap = (Bitmap) result[0];
        assertNotSame(source, bitmap);
        assertEquals(6, bitmap.getWidth());
        assertEquals(4, bitmap.getHeight());
    }
}
