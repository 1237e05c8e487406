/*
 * Turns a slider progress, nominally 0 to 100, into filter parameter values by linear
 * interpolation. Every mapper calls interpolate with its own endpoints, and the endpoints may run
 * downward, so a higher progress can give a lower value.
 */
package photoeditor.com.lib_filter.filter;

public class FilterMath {

    /**
     * Returns min at 0 and max at 100, and extrapolates outside that range; progress 25 between
     * -100 and 100 gives -50.
     */
    public static float interpolate(int progress, float min, float max) {
        return min + progress * (max - min) / 100f;
    }

    public static float mapSymmetric(int progress) {
        return interpolate(progress, -0.2f, 0.2f);
    }

    public static float mapContrast(int progress) {
        // The narrower range applies below 50; 49 gives 0.996 and 50 gives 1.0, so the switch is
        // nearly seamless.
        return progress < 50 ? interpolate(progress, 0.8f, 1.2f) : interpolate(progress, 0.6f, 1.4f);
    }

    public static float mapSaturation(int progress) {
        return interpolate(progress, 0, 2.0f);
    }

    public static float mapBrightness(int progress) {
        return interpolate(progress, -0.2f, 0.2f);
    }

    public static float mapTemperature(int progress) {
        // 49 gives 4980 and 50 gives 5000, so the range widens with little jump at the switch.
        return progress < 50 ? interpolate(progress, 4000f, 6000f) : interpolate(progress, 2000f, 8000f);
    }

    public static float mapOffset(int progress) {
        return interpolate(progress, -100f, 100f);
    }

    public static float mapTint(int progress) {
        return interpolate(progress, -0.5f, 0.5f);
    }

    public static float mapGamma(int progress) {
        // Descending: 0 gives 1.2 and 100 gives 0.8.
        return interpolate(progress, 1.2f, 0.8f);
    }

    public static float mapHue(int progress) {
        return interpolate(progress, 0, 360f);
    }

    public static float mapUnit(int progress) {
        return interpolate(progress, 0, 1f);
    }

    public static float mapInverseUnit(int progress) {
        return interpolate(progress, 1f, 0);
    }

    public static float mapRadius(int progress) {
        return interpolate(progress, 0, 2f);
    }

    public static float mapSharpen(int progress) {
        return interpolate(progress, 0, 2f);
    }

    public static float mapBlur(int progress) {
        return interpolate(progress, 0, 2f);
    }

    public static float mapVignette(int progress) {
        return interpolate(progress, 0.75f, 0.3f);
    }
}
