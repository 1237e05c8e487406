/*
 * Saturation 0.6 mixes each channel 40% towards luminance, with unit gains and no offsets.
 */
package photoeditor.com.lib_filter.filter.gpu.curve;

import photoeditor.com.lib_filter.filter.gpu.core.LookFilter;

/**
 * SCENE_W_LOWSAT (code 305): low saturation.
 */
public class LowSaturationFilter extends LookFilter {
    public LowSaturationFilter() {
        super(0.6f, 1f, 1f, 1f, 0f, 0f, 0f);
    }
}
