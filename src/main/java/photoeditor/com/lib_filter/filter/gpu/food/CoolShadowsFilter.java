/*
 * Blue is scaled by 0.9 and raised by 0.1, so black's blue becomes 0.1 and white's stays 1.0.
 */
package photoeditor.com.lib_filter.filter.gpu.food;

import photoeditor.com.lib_filter.filter.gpu.core.LookFilter;

/**
 * FOOD_ADJUST_TONE_COOL_SHADOWS (code 530): blue shadows, highlights unchanged.
 */
public class CoolShadowsFilter extends LookFilter {
    public CoolShadowsFilter() {
        super(1f, 1f, 1f, 0.9f, 0f, 0f, 0.1f);
    }
}
