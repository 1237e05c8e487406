package photoeditor.com.lib_filter.filter.gpu.effect;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter;

import photoeditor.com.lib_filter.filter.gpu.core.ValueFilter;

/**
 * OPACITY (code 214): scales the alpha by the value.
 */
public class Effect214Filter extends ValueFilter {
    public Effect214Filter() {
        this(1f);
    }

    public Effect214Filter(float opacity) {
        super(GPUImageOpacityFilter.OPACITY_FRAGMENT_SHADER, "opacity", opacity);
    }
}
