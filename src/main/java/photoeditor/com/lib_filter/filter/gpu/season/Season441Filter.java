package photoeditor.com.lib_filter.filter.gpu.season;

import photoeditor.com.lib_filter.filter.gpu.core.LookFilter;

/**
 * SEASON_SPRING_LIGHT (code 441): airy and light.
 */
public class Season441Filter extends LookFilter {
    public Season441Filter() {
        super(0.95f, 0.95f, 0.95f, 0.95f, 0.08f, 0.08f, 0.08f);
    }
}
