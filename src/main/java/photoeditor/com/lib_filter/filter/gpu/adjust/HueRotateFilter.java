/*
 * Single-value hue filter whose setter takes degrees and converts them into the form GPUImage's
 * hue shader expects.
 */
package photoeditor.com.lib_filter.filter.gpu.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;

import photoeditor.com.lib_filter.filter.gpu.core.ValueFilter;

/**
 * HUE (code 226): rotates the hue by the given degrees (0 = unchanged).
 */
public class HueRotateFilter extends ValueFilter {
    public HueRotateFilter() {
        this(0f);
    }

    public HueRotateFilter(float degrees) {
        super(GPUImageHueFilter.HUE_FRAGMENT_SHADER, "hueAdjust", degrees);
    }

    @Override
    public void setValue(float degrees) {
        // The shader takes radians: 370 degrees reduces to 10, which becomes 0.1745. Negative
        // input keeps its sign, so -30 gives -0.5236.
        super.setValue((float) Math.toRadians(degrees % 360f));
    }
}
