/*
 * Saturation 0.85, reduced blue gain, and offsets of 0.03 to 0.04 lifting the blacks.
 */
package photoeditor.com.lib_filter.filter.gpu.film;

import photoeditor.com.lib_filter.filter.gpu.core.LookFilter;

/**
 * FILM_RENDEZVOUS (code 519): soft and muted.
 */
public class RendezvousFilter extends LookFilter {
    public RendezvousFilter() {
        super(0.85f, 1f, 0.98f, 0.95f, 0.03f, 0.03f, 0.04f);
    }
}
