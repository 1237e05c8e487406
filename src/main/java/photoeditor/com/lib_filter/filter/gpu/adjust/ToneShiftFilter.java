/*
 * Single-value filter on GPUImage's exposure shader that drives its exposure uniform and starts at
 * the neutral 0 stops.
 */
package photoeditor.com.lib_filter.filter.gpu.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;

import photoeditor.com.lib_filter.filter.gpu.core.ValueFilter;

/**
 * EXPOSURE (code 212): exposure in stops (0 = unchanged).
 */
public class ToneShiftFilter extends ValueFilter {
    public ToneShiftFilter() {
        this(0f);
    }

    public ToneShiftFilter(float exposure) {
        super(GPUImageExposureFilter.EXPOSURE_FRAGMENT_SHADER, "exposure", exposure);
    }
}
