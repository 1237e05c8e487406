/*
 * Checks FilterCodeTable, which maps each GpuFilterType by ordinal to a code and builds a
 * BaseFilter for that code, often a FilterGroup of steps. steps flattens a plain FilterGroup into
 * its list and wraps anything else as one step. assertUniform compares a step's named uniform with
 * expected floats within 1e-6. The tests first sweep every type for complete construction. They
 * then pin the chains and uniform values of chosen types, the codes of four table entries, which
 * radial classes appear, and that tone balance steps keep their own values.
 */
package photoeditor.com.lib_filter.filter.gpu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import photoeditor.com.lib_filter.filter.gpu.adjust.BrightnessFilter;
import photoeditor.com.lib_filter.filter.gpu.adjust.ContrastFilter;
import photoeditor.com.lib_filter.filter.gpu.adjust.HighlightShadowFilter;
import photoeditor.com.lib_filter.filter.gpu.adjust.SharpenFilter;
import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;
import photoeditor.com.lib_filter.filter.gpu.core.FilterGroup;
import photoeditor.com.lib_filter.filter.gpu.effect.LookupMapFilter;
import photoeditor.com.lib_filter.filter.gpu.fade.CoolHazeFilter;
import photoeditor.com.lib_filter.filter.gpu.radial.RadialFadeFilter;
import photoeditor.com.lib_filter.filter.gpu.radial.RadialLightFilter;
import photoeditor.com.lib_filter.filter.gpu.radial.RadialMapFilter;
import photoeditor.com.lib_filter.filter.gpu.radial.RadialOverlayFilter;
import photoeditor.com.lib_filter.filter.gpu.texture.DataTexture;
import photoeditor.com.lib_filter.filter.gpu.tone.ToneBalanceFilter;

@RunWith(RobolectricTestRunner.class)
public class FilterCodeTableTest {
    /**
     * Codes for which createFilter is expected to throw IllegalStateException; every other code
     * must build.
     */
    private static final Set<Integer> CODES_WITHOUT_CASE = new HashSet<>(
            Arrays.asList(3, 215, 264, 474, 512, 513, 518, 542, 543, 544, 545, 546));

    private final Context context = RuntimeEnvironment.getApplication();

    private List<BaseFilter> steps(GpuFilterType type) {
        BaseFilter filter = FilterCodeTable.createFilter(context, type);
        // The class is compared exactly, so a subclass of FilterGroup would count as a single step
        // here.
        return filter.getClass() == FilterGroup.class ? ((FilterGroup) filter).getFilters() : Collections.singletonList(filter);
    }

    private static void assertUniform(BaseFilter filter, String name, float... expected) {
        assertArrayEquals(name, expected, filter.getUniform(name), 1e-6f);
    }

    @Test
    public void everyTypeWithACaseBuildsItsFilterFromItsAssets() {
        for (GpuFilterType type : GpuFilterType.values()) {
            // The table is indexed by ordinal, so reordering GpuFilterType changes which code each
            // type gets.
            int code = FilterCodeTable.getCodeTable()[type.ordinal()];
            try {
                for (BaseFilter step : steps(type)) {
                    // a plain BaseFilter step means the factory fell back (missing asset or class)
                    assertTrue(type + " step " + step, step.getClass() != BaseFilter.class);
                }
                // A clean build passes only for codes outside the set, and the catch below accepts
                // a throw only for codes inside it, so each code must land on its expected side.
                assertTrue(type + " has no case", !CODES_WITHOUT_CASE.contains(code));
            } catch (IllegalStateException e) {
                assertTrue(type + " " + code, CODES_WITHOUT_CASE.contains(code));
            }
        }
    }

    @Test
    public void brannanIsThreeMapsThenSaturation() {
        List<BaseFilter> steps = steps(GpuFilterType.BRANNAN);
        assertEquals(4, steps.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(LookupMapFilter.class, steps.get(i).getClass());
            assertUniform(steps.get(i), "hasBitmap", 1f);
        }
        // The fourth step is cast to SharpenFilter, and its saturation must read 0.6.
        assertUniform((SharpenFilter) steps.get(3), "saturation", 0.6f);
    }

    @Test
    public void hudsonIsContrastMapAndRadialLight() {
        List<BaseFilter> steps = steps(GpuFilterType.HUDSON);
        assertEquals(3, steps.size());
        assertUniform((ContrastFilter) steps.get(0), "contrast", 1.1f);
        assertEquals(LookupMapFilter.class, steps.get(1).getClass());
        RadialLightFilter light = (RadialLightFilter) steps.get(2);
        // center takes two floats, and each of the other four radial light uniforms takes one.
        assertUniform(light, "center", 0.6f, 0.65f);
        assertUniform(light, "inner", 0.09f);
        assertUniform(light, "outer", -0.2f);
        assertUniform(light, "start", 0.3f);
        assertUniform(light, "end", 0.8f);
    }

    @Test
    public void mendedTableEntriesReachTheirOwnCases() {
        int[] table = FilterCodeTable.getCodeTable();
        // Each of these four types must carry the listed code, and building it must yield the
        // class or chain made by that code's own case.
        assertEquals(294, table[GpuFilterType.FILM_M5.ordinal()]);
        assertEquals(354, table[GpuFilterType.LOMO19.ordinal()]);
        assertEquals(468, table[GpuFilterType.FADE_COOL_HAZE.ordinal()]);
        assertEquals(385, table[GpuFilterType.SHX_PURE_8.ordinal()]);

        List<BaseFilter> m5 = steps(GpuFilterType.FILM_M5);
        assertEquals(HighlightShadowFilter.class, m5.get(3).getClass());
        assertUniform(m5.get(3), "shadows", 0.05f);
        List<BaseFilter> lomo19 = steps(GpuFilterType.LOMO19);
        assertEquals(9, lomo19.size());
        assertUniform((BrightnessFilter) lomo19.get(0), "brightness", -0.25f);
        assertEquals(RadialFadeFilter.class, lomo19.get(8).getClass());
        assertEquals(CoolHazeFilter.class, FilterCodeTable.createFilter(context, GpuFilterType.FADE_COOL_HAZE).getClass());
        assertEquals(DataTexture.class, steps(GpuFilterType.SHX_PURE_8).get(0).getClass());
    }

    @Test
    public void radialMapStepsAreRadialFiltersEvenWithoutABitmap() {
        assertEquals(RadialMapFilter.class, steps(GpuFilterType.AMARO).get(1).getClass());
        // The AMARO map step reports hasBitmap 1, while VIGNETTE_TONECURVEMAP below is still a
        // RadialMapFilter but reports 0.
        assertUniform(steps(GpuFilterType.AMARO).get(1), "hasBitmap", 1f);
        assertEquals(RadialOverlayFilter.class, steps(GpuFilterType.AMARO).get(3).getClass());
        assertEquals(RadialMapFilter.class, steps(GpuFilterType.RISE).get(1).getClass());
        assertEquals(RadialMapFilter.class, steps(GpuFilterType.TOASTER).get(0).getClass());
        BaseFilter zoom = FilterCodeTable.createFilter(context, GpuFilterType.VIGNETTE_MAPSELFBLEND);
        BaseFilter map = FilterCodeTable.createFilter(context, GpuFilterType.VIGNETTE_TONECURVEMAP);
        assertEquals(RadialOverlayFilter.class, zoom.getClass());
        assertEquals(RadialMapFilter.class, map.getClass());
        assertUniform(map, "hasBitmap", 0f);
    }

    @Test
    public void toneBalanceStepsKeepTheArraysAsTheyWereWhenBuilt() {
        // The first and sixth LOMO24 steps are compared. If both steps held one array that later
        // builds overwrote, they would show the same values; differing midtones and highlights
        // show that each step keeps its own.
        List<BaseFilter> steps = steps(GpuFilterType.LOMO24);
        ToneBalanceFilter first = (ToneBalanceFilter) steps.get(0);
        ToneBalanceFilter last = (ToneBalanceFilter) steps.get(5);
        assertUniform(first, "midtonesShift", -0.315f, -0.085f, 0.23f);
        assertUniform(first, "highlightsShift", 0f, 0f, -0.5f);
        assertUniform(last, "midtonesShift", -0.305f, -0.095f, -0.105f);
        assertUniform(last, "highlightsShift", 0f, 0f, 0f);
    }
}
