/*
 * Fixed LookFilter configuration with no fields or overrides. The first and fourth of its seven
 * constants are 1.
 */
package photoeditor.com.lib_filter.filter.gpu.sweet;

import photoeditor.com.lib_filter.filter.gpu.core.LookFilter;

/**
 * SWEET_PREMIUM (code 451): soft pink.
 */
public class SweetPremiumFilter extends LookFilter {
    public SweetPremiumFilter() {
        super(1f, 1.04f, 0.97f, 1f, 0.03f, 0.02f, 0.03f);
    }
}
