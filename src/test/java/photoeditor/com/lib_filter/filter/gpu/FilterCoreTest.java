package photoeditor.com.lib_filter.filter.gpu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;
import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;
import photoeditor.com.lib_filter.filter.gpu.core.FilterGroup;

@RunWith(RobolectricTestRunner.class)
public class FilterCoreTest {

    @Test
    public void groupSkipsNullStepsAndKeepsOrder() {
        BaseFilter first = new BaseFilter();
        BitmapFilter second = new BitmapFilter();
        FilterGroup group = new FilterGroup(Arrays.asList(first, null, second));
        group.addFilter(null);
        assertEquals(Arrays.asList(first, second), group.getFilters());
        assertSame(second, group.getFilters().get(1));
    }

    @Test
    public void bitmapFilterTellsItsShaderWhetherABitmapIsSet() {
        BitmapFilter filter = new BitmapFilter();
        filter.setBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        assertArrayEquals(new float[]{1f}, filter.getUniform("hasBitmap"), 0f);
        filter.setBitmap(null);
        assertArrayEquals(new float[]{0f}, filter.getUniform("hasBitmap"), 0f);
    }
}
