/*
 * Saturation 1.1 with red gain 1.12, blue gain 0.88 and a small red offset.
 */
package photoeditor.com.lib_filter.filter.gpu.film;

import photoeditor.com.lib_filter.filter.gpu.core.LookFilter;

/**
 * FILM_PAPRIKA (code 514): red and warm.
 */
public class PaprikaFilter extends LookFilter {
    public PaprikaFilter() {
        super(1.1f, 1.12f, 0.95f, 0.88f, 0.02f, 0f, 0f);
    }
}
