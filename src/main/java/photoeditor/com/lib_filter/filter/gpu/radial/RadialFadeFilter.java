/*
 * Multiplies the colour by v, going from 1 at the centre down to 1 − darkness at the end radius.
 */
package photoeditor.com.lib_filter.filter.gpu.radial;

import android.graphics.PointF;

/**
 * Lomo edge fade: darkens from the centre towards a radius given as a share of the half diagonal,
 * by the darkness at that radius.
 */
public class RadialFadeFilter extends RadialFilter {
    public RadialFadeFilter() {
        this(1f);
    }

    public RadialFadeFilter(float radius) {
        this(radius, 0.4f);
    }

    public RadialFadeFilter(float radius, float darkness) {
        // 0.7071 is the distance from the centre to a corner of the unit square, so radius 1 with
        // darkness 0.4 reaches 0.6 right at the corners.
        super("    c.rgb *= v;", new PointF(0.5f, 0.5f), 1f, 1f - darkness, 0f, radius * 0.7071f);
    }
}
