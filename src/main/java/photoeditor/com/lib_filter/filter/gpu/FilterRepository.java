/*
 * Builds one tab's filter list by walking a slice of GpuFilterType.values() by ordinal. The enum's
 * declaration order therefore decides both which filters a tab holds and their order. Blend
 * constants and the types in NOT_BUILT are skipped.
 */
package photoeditor.com.lib_filter.filter.gpu;

import android.content.Context;

import java.util.EnumSet;
import java.util.Set;

/**
 * The filters of one of the filter screen's ten tabs, in GpuFilterType order. Each tab is a run
 * of enum families starting at TAB_STARTS[tab]; the blend modes (the overlay tool's, they need an
 * image) and the types the code table cannot build are left out. Item icons are the tab's icon.
 */
public class FilterRepository extends ResManager {

    /**
     * Ten starting constants in ascending ordinal order. Each tab ends where the next one starts,
     * so reordering the enum or this array moves filters between tabs.
     */
    private static final GpuFilterType[] TAB_STARTS = {
            GpuFilterType.NOFILTER, GpuFilterType.AMARO, GpuFilterType.DAT_ZIRAN, GpuFilterType.VSCO1,
            GpuFilterType.CONTRAST, GpuFilterType.SCENE_MS, GpuFilterType.LOMO1, GpuFilterType.SHX_LOMO_1,
            GpuFilterType.SEASON_SPRING_GLORIOUS_BABY, GpuFilterType.RETRO_PS};

    /**
     * Types skipped even when they fall inside their tab's ordinal range.
     */
    private static final Set<GpuFilterType> NOT_BUILT = EnumSet.of(GpuFilterType.F0, GpuFilterType.GRAYSCALE,
            GpuFilterType.LOOKUP_AMATORKA, GpuFilterType.FADE_MIST, GpuFilterType.FILM_MARINE,
            GpuFilterType.FILM_NASHVILLE, GpuFilterType.FILM_PRO_7, GpuFilterType.FOOD_CUPCAKE,
            GpuFilterType.FOOD_CUSTARD, GpuFilterType.FOOD_ICE_COLD, GpuFilterType.FOOD_PASTA,
            GpuFilterType.FOOD_WARM_SHARP);

    /** The third argument is always "" and selects nothing. */
    public FilterRepository(Context context, int tab, String unused) {
        GpuFilterType[] types = GpuFilterType.values();
        // The last tab runs to the end of the enum; tab 1 covers ordinals from AMARO up to, but
        // not including, DAT_ZIRAN. A tab outside 0..9 throws ArrayIndexOutOfBoundsException at
        // TAB_STARTS[tab].
        int end = tab + 1 < TAB_STARTS.length ? TAB_STARTS[tab + 1].ordinal() : types.length;
        // Every item in a tab shares this icon path; for example, tab 3 uses filter/icon/f3.png.
        String icon = "filter/icon/f" + tab + ".png";
        for (int i = TAB_STARTS[tab].ordinal(); i < end; i++) {
            // Blend types are recognised only by their name prefix, so a blend constant whose name
            // lacks BLEND_ would be listed.
            if (!types[i].name().startsWith("BLEND_") && !NOT_BUILT.contains(types[i])) {
                items.add(new FilterItem(context, types[i], icon));
            }
        }
    }
}
