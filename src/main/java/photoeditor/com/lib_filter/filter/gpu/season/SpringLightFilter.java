/*
 * Uniform preset: the first four LookFilter arguments are all 0.95 and the last three are all
 * 0.08.
 */
package photoeditor.com.lib_filter.filter.gpu.season;

import photoeditor.com.lib_filter.filter.gpu.core.LookFilter;

/**
 * SEASON_SPRING_LIGHT (code 441): airy and light.
 */
public class SpringLightFilter extends LookFilter {
    public SpringLightFilter() {
        super(0.95f, 0.95f, 0.95f, 0.95f, 0.08f, 0.08f, 0.08f);
    }
}
