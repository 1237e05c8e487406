/*
 * Gain 1.1 with offset −0.05 keeps mid grey at 0.5 and stretches values around it.
 */
package photoeditor.com.lib_filter.filter.gpu.film;

import photoeditor.com.lib_filter.filter.gpu.core.LookFilter;

/**
 * FILM_B_VOL (code 503): more contrast.
 */
public class BVolFilter extends LookFilter {
    public BVolFilter() {
        super(1f, 1.1f, 1.1f, 1.1f, -0.05f, -0.05f, -0.05f);
    }
}
