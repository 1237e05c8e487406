/*
 * Checks two core pieces. FilterGroup must drop null steps. DataTexture must read curve files into
 * a 256-entry table of ARGB colours, from bytes built in the test and from bundled assets. The acv
 * helper writes the binary curve layout the parser reads, and each test traces chosen indices
 * through the resulting table.
 */
package photoeditor.com.lib_filter.filter.gpu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;
import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;
import photoeditor.com.lib_filter.filter.gpu.core.FilterGroup;
import photoeditor.com.lib_filter.filter.gpu.texture.DataTexture;

@RunWith(RobolectricTestRunner.class)
public class FilterCoreTest {

    @Test
    public void groupSkipsNullStepsAndKeepsOrder() {
        BaseFilter first = new BaseFilter();
        BitmapFilter second = new BitmapFilter();
        // Nulls are dropped both from the constructor list and from addFilter, and the two real
        // steps keep their order.
        FilterGroup group = new FilterGroup(Arrays.asList(first, null, second));
        group.addFilter(null);
        assertEquals(Arrays.asList(first, second), group.getFilters());
    }

    /**
     * Writes a version of 1 and the curve count, then for each curve its point count followed by
     * its pairs. The points arrays list input then output, but each pair is written output first.
     */
    private static byte[] acv(int[][] curves) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeShort(1);
        out.writeShort(curves.length);
        for (int[] points : curves) {
            out.writeShort(points.length / 2);
            for (int i = 0; i < points.length; i += 2) {
                out.writeShort(points[i + 1]);
                out.writeShort(points[i]);
            }
        }
        return bytes.toByteArray();
    }

    @Test
    public void acvCurvesGoThroughTheChannelCurveThenTheCompositeOne() throws IOException {
        DataTexture texture = new DataTexture();
        // composite halves everything, red is inverted, green bends through (128, 192), blue has no points
        texture.setInputStream(new ByteArrayInputStream(acv(new int[][]{
                {0, 0, 255, 128}, {0, 255, 255, 0}, {0, 0, 128, 192, 255, 255}, {}})));
        int[] curve = texture.getCurve();
        // Index 0: red inverts to 255 and the composite halves it to 128 (0x80), while green and
        // blue stay 0. Index 255: red falls to 0, while green and blue stay 255 and are halved to
        // 128.
        assertEquals(0xFF800000, curve[0]);
        assertEquals(0xFF008080, curve[255]);
        int green128 = Color.green(curve[128]);
        // Green at 128 reaches 192 on its own curve and 96 after halving. At 64 only a range is
        // checked, because the exact value depends on the interpolation.
        assertEquals(96, green128);
        int green64 = Color.green(curve[64]);
        assertTrue(green64 > 32 && green64 < green128);
        // Blue has no points, so only the composite acts on it: 64 becomes 32.
        assertEquals(32, Color.blue(curve[64]));
        // The bundled a1.acv is expected to give 200 in every channel at index 200.
        assertEquals(0xFFC8C8C8, ((DataTexture) FilterFactory.createFromAssetStream(
                RuntimeEnvironment.getApplication(), "filter/a1.acv")).getCurve()[200]);
    }

    @Test
    public void datCurveIsReadWhenItsFormatArrivesAfterTheStream() {
        byte[] dat = new byte[768];
        for (int i = 0; i < 256; i++) {
            dat[3 * i] = (byte) (255 - i);
            dat[3 * i + 1] = (byte) i;
            dat[3 * i + 2] = (byte) (i / 2);
        }
        DataTexture texture = new DataTexture();
        texture.setDataInputStream(new ByteArrayInputStream(dat));
        // The format arrives after the stream and the curve must still be built; entry 10 is red
        // 245 (0xF5), green 10 (0x0A) and blue 5.
        texture.setFormat("dat");
        assertEquals(0xFFF50A05, texture.getCurve()[10]);
        // The bundled HDR.dat is expected to give 200 in every channel at index 200.
        assertEquals(0xFFC8C8C8, ((DataTexture) FilterFactory.createFromAssetDataStream(
                RuntimeEnvironment.getApplication(), "filter/Dat/HDR.dat")).getCurve()[200]);
    }
}
