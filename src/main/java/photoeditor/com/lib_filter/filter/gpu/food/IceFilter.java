/*
 * Slight desaturation, blue gain 1.08, and offsets rising from red to blue.
 */
package photoeditor.com.lib_filter.filter.gpu.food;

import photoeditor.com.lib_filter.filter.gpu.core.LookFilter;

/**
 * FOOD_ICE (code 537): cool and bright.
 */
public class IceFilter extends LookFilter {
    public IceFilter() {
        super(0.95f, 0.95f, 1f, 1.08f, 0.02f, 0.04f, 0.06f);
    }
}
