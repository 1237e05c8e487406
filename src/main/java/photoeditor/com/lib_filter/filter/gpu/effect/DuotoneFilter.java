/*
 * Runs GPUImage's monochrome fragment shader with the pass-through vertex shader; filterColor is
 * sent as three floats, so any alpha in color is dropped and color needs at least three entries.
 */
package photoeditor.com.lib_filter.filter.gpu.effect;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;

/**
 * MONOCHROME (code 224): the luminance in the given colour (red, green, blue, alpha), mixed in by
 * the intensity.
 */
public class DuotoneFilter extends BaseFilter {
    public DuotoneFilter(float intensity, float[] color) {
        super(GPUImageMonochromeFilter.MONOCHROME_FRAGMENT_SHADER);
        setUniform("intensity", intensity);
        setUniform("filterColor", color[0], color[1], color[2]);
    }
}
