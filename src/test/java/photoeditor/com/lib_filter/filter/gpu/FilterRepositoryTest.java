/*
 * Checks under Robolectric that FilterRepository's ten tabs list the filter types in strictly
 * rising enum order, with no type repeated and no blend listed. Every listed type must build
 * through FilterCodeTable. Every non-blend type left out of all tabs must fail to build. A second
 * repository is made for each tab to show the listing comes out the same when built again.
 */
package photoeditor.com.lib_filter.filter.gpu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import java.util.EnumSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilterRepositoryTest {

    @Test
    public void tenTabsSplitTheTypesInEnumOrderAndListEveryTypeThatBuildsButTheBlends() {
        Context context = RuntimeEnvironment.getApplication();
        Set<GpuFilterType> listed = EnumSet.noneOf(GpuFilterType.class);
        // last carries over from one tab to the next, so order must rise across tabs as well as
        // within one; starting at -1 lets ordinal 0 pass.
        int last = -1;
        for (int tab = 0; tab < 10; tab++) {
            FilterRepository repository = new FilterRepository(context, tab, "");
            FilterRepository again = new FilterRepository(context, tab, "");
            assertTrue(repository.getCount() > 0);
            for (int i = 0; i < repository.getCount(); i++) {
                GpuFilterType type = ((FilterItem) repository.getItem(i)).getFilterType();
                assertEquals(type, ((FilterItem) again.getItem(i)).getFilterType());
                // Requiring strictly greater also rules out a type appearing twice, whether in one
                // tab or in two.
                assertTrue(type.ordinal() > last);
                last = type.ordinal();
                assertFalse(type.name().startsWith("BLEND_"));
                // The type's name is the failure message, so a null build names the filter that
                // returned it.
                assertNotNull(type.name(), FilterCodeTable.createFilter(context, type));
                listed.add(type);
            }
        }
        // A non-blend type missing from every tab passes only if createFilter rejects it with
        // IllegalStateException; a successful build means a buildable filter was left off every
        // tab.
        for (GpuFilterType type : GpuFilterType.values()) {
            if (!listed.contains(type) && !type.name().startsWith("BLEND_")) {
                try {
                    FilterCodeTable.createFilter(context, type);
                    fail(type + " builds but is in no tab");
                } catch (IllegalStateException expected) {
                    // no filter of that type
                }
            }
        }
    }
}
