/*
 * Fixed LookFilter preset. Its first argument, 1.3, is the largest among these presets, and its
 * last three are equal.
 */
package photoeditor.com.lib_filter.filter.gpu.season;

import photoeditor.com.lib_filter.filter.gpu.core.LookFilter;

/**
 * SEASON_SUMMER_DAY (code 444): vivid and bright.
 */
public class SummerDayFilter extends LookFilter {
    public SummerDayFilter() {
        super(1.3f, 1.05f, 1.05f, 1f, 0.02f, 0.02f, 0.02f);
    }
}
