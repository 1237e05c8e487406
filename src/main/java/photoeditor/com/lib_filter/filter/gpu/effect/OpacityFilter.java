/*
 * Sends the opacity through ValueFilter's single uniform; the no-argument constructor uses 1,
 * which leaves alpha unchanged, and setValue changes it later.
 */
package photoeditor.com.lib_filter.filter.gpu.effect;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter;

import photoeditor.com.lib_filter.filter.gpu.core.ValueFilter;

/**
 * OPACITY (code 214): scales the alpha by the value.
 */
public class OpacityFilter extends ValueFilter {
    public OpacityFilter() {
        this(1f);
    }

    public OpacityFilter(float opacity) {
        super(GPUImageOpacityFilter.OPACITY_FRAGMENT_SHADER, "opacity", opacity);
    }
}
