/*
 * Drives FilterFragment inside a small host activity. The fragment is added over
 * android.R.id.content on the back stack, and its list of ten tab rows is laid out by hand.
 * Tapping a tab opens that tab's filter items, tapping an item renders a filter on the source, and
 * save hands a result to the host's onSave. openScreen replaces FilterApplier.renderer with a
 * StandInRenderer subclass that records the filter used on the source, so the test can compare it
 * with FilterCodeTable's chain. Exit, save and an activity recreate are each checked for whether
 * the fragment leaves and whether onSave fires.
 */
package photoeditor.com.lib_filter.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import photoeditor.com.lib_filter.R;
import photoeditor.com.lib_filter.filter.gpu.FilterApplier;
import photoeditor.com.lib_filter.filter.gpu.FilterCodeTable;
import photoeditor.com.lib_filter.filter.gpu.FilterItem;
import photoeditor.com.lib_filter.filter.gpu.FilterRepository;
import photoeditor.com.lib_filter.filter.gpu.GpuFilterType;
import photoeditor.com.lib_filter.filter.gpu.StandInRenderer;
import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;
import photoeditor.com.lib_filter.filter.gpu.core.FilterGroup;

@RunWith(RobolectricTestRunner.class)
public class FilterFragmentTest {

    /** A caller of the filter screen. */
    public static class Host extends AppCompatActivity implements FilterFragment.OnSaveListener {
        /**
         * Set by onSave and left null when no save reached this host instance.
         */
        Bitmap saved;

        @Override
        public void onSave(Bitmap resultBitmap) {
            saved = resultBitmap;
        }
    }

    private final Bitmap source = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    /**
     * A one-slot holder that lets the anonymous renderer report the filter last applied to the
     * source; thumbnails render other bitmaps and fail the identity check.
     */
    private final BaseFilter[] applied = new BaseFilter[1];
    private ActivityController<Host> controller;
    private Host host;
    private FilterFragment fragment;

    @Before
    public void openScreen() {
        FilterApplier.renderer = new StandInRenderer() {
            @Override
            public Bitmap render(Bitmap image, BaseFilter filter) {
                if (image == source) {
                    applied[0] = filter;
                }
                return super.render(image, filter);
            }
        };
        controller = Robolectric.buildActivity(Host.class).setup();
        host = controller.get();
        fragment = FilterFragment.newInstance(source, host);
        // Putting the fragment on the back stack lets exit and save pop it; afterwards the tests
        // find no fragment in android.R.id.content.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment)
                .addToBackStack(null).commit();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A detached measure gives the list no real size, so it is laid out at 1000 by 200, scrolled,
     * then laid out again to bind the holder at that position. The holder is null if that position
     * is not attached.
     */
    private RecyclerView.ViewHolder row(int position) {
        RecyclerView list = fragment.getView().findViewById(R.id.recycle_filter);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 200);
        list.scrollToPosition(position);
        list.layout(0, 0, 1000, 200);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static Bitmap shown(ImageView preview) {
        return ((BitmapDrawable) preview.getDrawable()).getBitmap();
    }

    @Test
    public void aTappedFilterOfATabRendersItsChainAndSaveHandsTheResultBack() throws Exception {
        RecyclerView list = fragment.getView().findViewById(R.id.recycle_filter);
        // Ten tab rows exist before any tab opens, and each icon loads asynchronously, so the loop
        // waits on every one.
        assertEquals(10, list.getAdapter().getItemCount());
        for (int tab = 0; tab < 10; tab++) {
            ImageView icon = (ImageView) row(tab).itemView;
            StandInRenderer.idleUntil(() -> icon.getDrawable() != null);
            assertNotNull(icon.getDrawable());
        }
        int tab = 7;
        row(tab).itemView.performClick();
        idle();
        FilterItem first = (FilterItem) new FilterRepository(host, tab, "").getItem(0);
        // Opening tab 7 inserts that tab's filters after its row, so the count grows by the
        // repository's count and row 8 holds the item matching getItem(0).
        assertEquals(10 + new FilterRepository(host, tab, "").getCount(), list.getAdapter().getItemCount());
        ImageView thumbnail = row(tab + 1).itemView.findViewById(R.id.img_filter_entry);
        StandInRenderer.idleUntil(() -> shown(thumbnail) != null);
        // The thumbnail is rendered at a width of 32, not the source's 40.
        assertEquals(32, shown(thumbnail).getWidth());
        row(tab + 1).itemView.performClick();
        ImageView preview = fragment.getView().findViewById(R.id.img_filter);
        StandInRenderer.idleUntil(() -> shown(preview) != source);
        // The filter built for the item's type must match what the renderer saw: same class and,
        // for a group, the same step count.
        BaseFilter expected = FilterCodeTable.createFilter(host, first.getFilterType());
        assertEquals(expected.getClass(), applied[0].getClass());
        if (expected instanceof FilterGroup) {
            assertEquals(((FilterGroup) expected).getFilters().size(), ((FilterGroup) applied[0]).getFilters().size());
        }
        Bitmap shown = shown(preview);
        assertNotSame(source, shown);

        fragment.getView().findViewById(R.id.btn_filter_save).performClick();
        idle();
        // The saved bitmap keeps the source width of 40 but is a different object from the preview
        // bitmap, and the fragment must be gone.
        assertEquals(40, host.saved.getWidth());
        assertNotSame(shown, host.saved);
        assertNull(host.getSupportFragmentManager().findFragmentById(android.R.id.content));
    }

    @Test
    public void exitLeavesWithoutSaving() {
        fragment.getView().findViewById(R.id.btn_filter_exit).performClick();
        idle();
        assertNull(host.saved);
        assertNull(host.getSupportFragmentManager().findFragmentById(android.R.id.content));
    }

    @Test
    public void saveOnTheScreenRebuiltAfterARotationKeepsItOpenWithoutCrashing() {
        // recreate rebuilds the host and restores the fragment. The test expects a save on the
        // restored screen to give the new host nothing and to leave the same fragment in place.
        controller.recreate();
        idle();
        Host rebuilt = controller.get();
        Fragment screen = rebuilt.getSupportFragmentManager().findFragmentById(android.R.id.content);
        screen.getView().findViewById(R.id.btn_filter_save).performClick();
        idle();
        assertNull(rebuilt.saved);
        assertSame(screen, rebuilt.getSupportFragmentManager().findFragmentById(android.R.id.content));
    }
}
