/*
 * Only configures LookFilter with seven constant arguments and no fields or overrides, so all
 * instances behave identically.
 */
package photoeditor.com.lib_filter.filter.gpu.season;

import photoeditor.com.lib_filter.filter.gpu.core.LookFilter;

/**
 * SEASON_SPRING_GLORIOUS_BABY (code 439): bright, soft and warm.
 */
public class SpringGloriousBabyFilter extends LookFilter {
    public SpringGloriousBabyFilter() {
        super(1.1f, 1.05f, 1.02f, 0.98f, 0.04f, 0.04f, 0.03f);
    }
}
