/*
 * Converts kelvin and tint into the uniform values of GPUImage's white-balance shader, once, at
 * construction.
 */
package photoeditor.com.lib_filter.filter.gpu.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;

/**
 * WHITE_BALANCE (code 213): colour temperature in kelvin (5000 = unchanged) and tint (0 =
 * unchanged), converted as GPUImage does.
 */
public class WhiteBalanceFilter extends BaseFilter {
    public WhiteBalanceFilter() {
        this(5000f);
    }

    public WhiteBalanceFilter(float temperature) {
        this(temperature, 0f);
    }

    public WhiteBalanceFilter(float temperature, float tint) {
        super(GPUImageWhiteBalanceFilter.WHITE_BALANCE_FRAGMENT_SHADER);
        float shift = temperature - 5000f;
        // Cooler settings are scaled more steeply: 4000 K gives -0.4, while 6000 K gives 0.06.
        setUniform("temperature", shift < 0 ? 0.0004f * shift : 0.00006f * shift);
        // Tint is given in hundredths, so 50 becomes 0.5.
        setUniform("tint", tint / 100f);
    }
}
