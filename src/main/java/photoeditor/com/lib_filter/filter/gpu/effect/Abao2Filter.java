/*
 * Slight extra saturation, red boosted and blue cut, with small red and green lifts.
 */
package photoeditor.com.lib_filter.filter.gpu.effect;

import photoeditor.com.lib_filter.filter.gpu.core.LookFilter;

/**
 * ABAO2 (code 136): warm tone.
 */
public class Abao2Filter extends LookFilter {
    public Abao2Filter() {
        super(1.05f, 1.05f, 1f, 0.92f, 0.02f, 0.01f, 0f);
    }
}
