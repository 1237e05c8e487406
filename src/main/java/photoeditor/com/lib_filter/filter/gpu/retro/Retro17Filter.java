/*
 * A fixed preset: the no-argument constructor passes seven constants to LookFilter, so every
 * instance renders the same.
 */
package photoeditor.com.lib_filter.filter.gpu.retro;

import photoeditor.com.lib_filter.filter.gpu.core.LookFilter;

/**
 * RETRO_17 (code 496): faded warm, low saturation.
 */
public class Retro17Filter extends LookFilter {
    public Retro17Filter() {
        super(0.7f, 0.9f, 0.85f, 0.75f, 0.1f, 0.08f, 0.06f);
    }
}
