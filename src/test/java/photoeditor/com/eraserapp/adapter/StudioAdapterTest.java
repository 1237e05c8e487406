/*
 * A Robolectric test of the studio list's selection mode. One row is built by hand through
 * createItemView and bindItem, shown in a bare activity, and sent raw touches. A long press
 * selects the item, the first click that follows only leaves selection mode, and only a later
 * click reaches the listener with position 0.
 */
package photoeditor.com.eraserapp.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import clear.background.image.eraser.R;
import photoeditor.com.eraserapp.utils.ImageItem;

@RunWith(RobolectricTestRunner.class)
public class StudioAdapterTest {

    /**
     * Each event is stamped with the current uptime. Idling for a second after it, longer than the
     * platform's long-press timeout, lets the long-press callback run after the DOWN and before
     * the UP.
     */
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // (10, 10) falls inside the row.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    @Test
    public void longPressSelectsAndStaysInSelectionMode() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The adapter loads thumbnails through the shared ImageLoader singleton, which is
        // initialised only if an earlier test has not done so.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(activity));
        }
        ImageItem item = new ImageItem("/studio/photo.png", 2048, "Dec 15, 2026");
        List<Integer> opened = new ArrayList<>();
        // Records each position the listener receives, so the test can see whether a click opened
        // anything and which row.
        StudioAdapter adapter = new StudioAdapter(activity, Collections.singletonList(item))
                .setOnStudioItemClickListener(opened::add);
        // The FrameLayout is used only as the parent for inflating the row, and 0 is the view
        // type.
        StudioAdapter.StudioViewHolder holder = adapter.createItemView(new FrameLayout(activity), 0);
        adapter.bindItem(holder, 0);
        // Attaching the row to a window lets it receive touches and run its posted long-press
        // check.
        activity.setContentView(holder.itemView);
        View row = holder.itemView.findViewById(R.id.btn_item_studio);

        // Held past the long-press time, then released: the item is selected and the tap that
        // follows only leaves selection mode, opening nothing.
        touch(row, MotionEvent.ACTION_DOWN);
        touch(row, MotionEvent.ACTION_UP);
        assertTrue(item.isSelected());
        row.performClick();
        assertTrue(opened.isEmpty());
        row.performClick();
        assertEquals(Collections.singletonList(0), opened);
    }
}
