/*
 * Linear maps from a slider percent to filter parameter values.
 */
package photoeditor.com.lib_filter.filter.gpu;

/**
 * Turns a setting of -100..100 percent into a filter value: contrast 0.5..1.5 and saturation
 * (SharpenFilter) 0..2, both 1 at 0 percent, and an offset -1..1.
 */
public class ValueConverter {
    public static float percentToContrast(float percent) {
        // 50 percent gives a contrast of 1.25, and -100 gives 0.5.
        return 1f + percent / 200f;
    }

    public static float percentToSharpen(float percent) {
        // -100 percent gives 0, and 100 gives 2.
        return 1f + percent / 100f;
    }

    public static float percentToOffset(float percent) {
        // -50 percent gives an offset of -0.5.
        return percent / 100f;
    }
}
