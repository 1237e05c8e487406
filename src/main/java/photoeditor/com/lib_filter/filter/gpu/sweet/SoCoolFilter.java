/*
 * Preset only: seven constants passed to LookFilter, the first and third both 1, with no state of
 * its own.
 */
package photoeditor.com.lib_filter.filter.gpu.sweet;

import photoeditor.com.lib_filter.filter.gpu.core.LookFilter;

/**
 * SWEET_SO_COOL (code 462): cool blue.
 */
public class SoCoolFilter extends LookFilter {
    public SoCoolFilter() {
        super(1f, 0.92f, 1f, 1.1f, 0f, 0.02f, 0.05f);
    }
}
