/*
 * Single-value filter on GPUImage's gamma shader; it is always created at the neutral value and
 * changed afterwards through its value setter.
 */
package photoeditor.com.lib_filter.filter.gpu.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;

import photoeditor.com.lib_filter.filter.gpu.core.ValueFilter;

/**
 * Gamma (1 = unchanged).
 */
public class GammaFilter extends ValueFilter {
    public GammaFilter() {
        super(GPUImageGammaFilter.GAMMA_FRAGMENT_SHADER, "gamma", 1f);
    }
}
