/*
 * Configures LookFilter with seven fixed constants. The last three step down from 0.02 through 0
 * to -0.02.
 */
package photoeditor.com.lib_filter.filter.gpu.season;

import photoeditor.com.lib_filter.filter.gpu.core.LookFilter;

/**
 * SEASON_SUMMER_INDIAN (code 443): warm and saturated.
 */
public class SummerIndianFilter extends LookFilter {
    public SummerIndianFilter() {
        super(1.25f, 1.08f, 1f, 0.88f, 0.02f, 0f, -0.02f);
    }
}
