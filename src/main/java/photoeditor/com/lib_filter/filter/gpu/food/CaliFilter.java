/*
 * Saturation 1.2, red gain up and blue down, with small red and green offsets.
 */
package photoeditor.com.lib_filter.filter.gpu.food;

import photoeditor.com.lib_filter.filter.gpu.core.LookFilter;

/**
 * FOOD_CALI (code 532): warm, bright and saturated.
 */
public class CaliFilter extends LookFilter {
    public CaliFilter() {
        super(1.2f, 1.06f, 1.02f, 0.94f, 0.03f, 0.02f, 0f);
    }
}
