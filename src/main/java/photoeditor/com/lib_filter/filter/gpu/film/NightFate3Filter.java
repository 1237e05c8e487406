/*
 * Slightly desaturated, with red and green scaled down, blue scaled up, a small red cut and a blue
 * lift.
 */
package photoeditor.com.lib_filter.filter.gpu.film;

import photoeditor.com.lib_filter.filter.gpu.core.LookFilter;

/**
 * FILM_NIGHT_FATE_3 (code 523): darker and cool.
 */
public class NightFate3Filter extends LookFilter {
    public NightFate3Filter() {
        super(0.9f, 0.9f, 0.95f, 1.05f, -0.02f, 0f, 0.03f);
    }
}
