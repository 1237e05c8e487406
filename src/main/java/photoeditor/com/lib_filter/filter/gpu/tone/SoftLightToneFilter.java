/*
 * Fixes SoftGlowFilter's first two arguments at 0.004 and 0 and passes only the amount through, so
 * callers control strength alone.
 */
package photoeditor.com.lib_filter.filter.gpu.tone;

import photoeditor.com.lib_filter.filter.gpu.adjust.SoftGlowFilter;

/**
 * A soft halo: soft light of a blurred copy of the image over it, mixed in by the amount.
 */
public class SoftLightToneFilter extends SoftGlowFilter {
    public SoftLightToneFilter(float amount) {
        super(0.004f, 0f, amount);
    }
}
