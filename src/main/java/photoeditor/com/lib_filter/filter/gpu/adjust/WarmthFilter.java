/*
 * Reuses the white-balance shader but writes its temperature uniform directly, bypassing the
 * parent's kelvin conversion.
 */
package photoeditor.com.lib_filter.filter.gpu.adjust;

/**
 * Warmth as the white-balance shader's own temperature value: 0 = unchanged, above warmer, below
 * cooler.
 */
public class WarmthFilter extends WhiteBalanceFilter {
    public WarmthFilter(float warmth) {
        // The parent constructor has already set tint 0 and a neutral temperature; this call
        // overwrites only the temperature.
        setValue(warmth);
    }

    public void setValue(float warmth) {
        setUniform("temperature", warmth);
    }
}
