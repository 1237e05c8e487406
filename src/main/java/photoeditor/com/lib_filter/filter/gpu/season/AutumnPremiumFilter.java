/*
 * Preset whose last three LookFilter arguments are negative, unlike most presets here. It has no
 * state or methods of its own.
 */
package photoeditor.com.lib_filter.filter.gpu.season;

import photoeditor.com.lib_filter.filter.gpu.core.LookFilter;

/**
 * SEASON_AUTUMN_PREMIUM (code 447): orange with more contrast.
 */
public class AutumnPremiumFilter extends LookFilter {
    public AutumnPremiumFilter() {
        super(1.15f, 1.15f, 1f, 0.8f, -0.04f, -0.03f, -0.02f);
    }
}
