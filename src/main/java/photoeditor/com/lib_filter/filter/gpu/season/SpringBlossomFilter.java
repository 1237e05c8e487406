/*
 * Fixed LookFilter preset built from seven constants. The sixth is 0, while the fifth and seventh
 * are small positive values.
 */
package photoeditor.com.lib_filter.filter.gpu.season;

import photoeditor.com.lib_filter.filter.gpu.core.LookFilter;

/**
 * SEASON_SPRING_BLOSSOM (code 440): pink.
 */
public class SpringBlossomFilter extends LookFilter {
    public SpringBlossomFilter() {
        super(1.05f, 1.06f, 0.98f, 1.02f, 0.04f, 0f, 0.03f);
    }
}
