/*
 * Saturation 1.1 and gains above 1 with negative offsets; mid grey keeps red at 0.5·1.08−0.04 =
 * 0.5.
 */
package photoeditor.com.lib_filter.filter.gpu.film;

import photoeditor.com.lib_filter.filter.gpu.core.LookFilter;

/**
 * FILM_PREMIUM_31 (code 517): rich, with more contrast.
 */
public class Premium31Filter extends LookFilter {
    public Premium31Filter() {
        super(1.1f, 1.08f, 1.06f, 1.02f, -0.04f, -0.03f, -0.02f);
    }
}
