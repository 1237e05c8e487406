/*
 * Stateless preset. All of its look lives in the seven literals handed to LookFilter.
 */
package photoeditor.com.lib_filter.filter.gpu.retro;

import photoeditor.com.lib_filter.filter.gpu.core.LookFilter;

/**
 * RETRO_VINTAGE (code 500): brownish, nearly sepia.
 */
public class VintageFilter extends LookFilter {
    public VintageFilter() {
        super(0.4f, 1f, 0.9f, 0.7f, 0.06f, 0.04f, 0.02f);
    }
}
