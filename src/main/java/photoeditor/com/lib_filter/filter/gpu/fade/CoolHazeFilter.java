/*
 * Saturation 0.8 with every gain below 1 and positive offsets, so black maps to (0.1, 0.1, 0.14).
 */
package photoeditor.com.lib_filter.filter.gpu.fade;

import photoeditor.com.lib_filter.filter.gpu.core.LookFilter;

/**
 * FADE_COOL_HAZE (code 468): faded, cool, lifted blacks.
 */
public class CoolHazeFilter extends LookFilter {
    public CoolHazeFilter() {
        super(0.8f, 0.85f, 0.88f, 0.9f, 0.1f, 0.1f, 0.14f);
    }
}
