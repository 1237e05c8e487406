/*
 * Fixed LookFilter preset. Its second to fourth arguments rise from 0.95 to 1.08, and its last
 * three rise as well.
 */
package photoeditor.com.lib_filter.filter.gpu.season;

import photoeditor.com.lib_filter.filter.gpu.core.LookFilter;

/**
 * SEASON_WINTER_SNAPPY_BABY (code 449): cool and bright.
 */
public class WinterSnappyBabyFilter extends LookFilter {
    public WinterSnappyBabyFilter() {
        super(0.9f, 0.95f, 1f, 1.08f, 0.03f, 0.04f, 0.06f);
    }
}
