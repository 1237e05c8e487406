/*
 * Drives GPUImage's vignette fragment shader through named uniforms; start and end are distances
 * from the centre in texture units, and the colour fades in between them.
 */
package photoeditor.com.lib_filter.filter.gpu.radial;

import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;

/**
 * VIGNETTE (code 250): a vignette of the colour (red, green, blue) between the start and end
 * radii.
 */
public class RadialColorFilter extends BaseFilter {
    public RadialColorFilter(float[] color, PointF center, float start, float end) {
        super(GPUImageVignetteFilter.VIGNETTING_FRAGMENT_SHADER);
        // Three entries are sent as a vec3, because the array length picks the GL call in
        // applyUniform.
        setUniform("vignetteColor", color);
        setUniform("vignetteCenter", center.x, center.y);
        setUniform("vignetteStart", start);
        setUniform("vignetteEnd", end);
    }
}
