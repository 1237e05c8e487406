/*
 * A centred RadialColorFilter whose colour is black (new float[3] is all zeros); setValue moves
 * only vignetteStart, and the end stays 0.75.
 */
package photoeditor.com.lib_filter.filter.gpu.effect;

import android.graphics.PointF;

import photoeditor.com.lib_filter.filter.gpu.radial.RadialColorFilter;

/**
 * A black vignette from the given start radius to 0.75 (start 0.75 = none).
 */
public class VignetteFilter extends RadialColorFilter {
    public VignetteFilter() {
        super(new float[3], new PointF(0.5f, 0.5f), 0.75f, 0.75f);
    }

    public void setValue(float start) {
        setUniform("vignetteStart", start);
    }
}
