/*
 * Supplies LookFilter with seven fixed values and adds nothing else. Changing the look means
 * editing these literals.
 */
package photoeditor.com.lib_filter.filter.gpu.season;

import photoeditor.com.lib_filter.filter.gpu.core.LookFilter;

/**
 * SEASON_AUTUMN_GENTLE (code 446): soft and warm.
 */
public class AutumnGentleFilter extends LookFilter {
    public AutumnGentleFilter() {
        super(0.9f, 1.05f, 0.98f, 0.85f, 0.03f, 0.02f, 0.02f);
    }
}
