/*
 * Checks under Robolectric that the exit dialog calls finishActivity only for its positive button.
 * Each step shows a fresh dialog on a new activity, clicks one button, runs the queued main-looper
 * work, and then reads the exits count.
 */
package photoeditor.com.lib_scrapbook.customview.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {
    /**
     * Both dialogs in a test share this count. JUnit makes a new instance for each test, so it
     * starts at zero.
     */
    private int exits;

    private ExitDialog shown() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ExitDialog dialog = new ExitDialog(activity, new ExitDialog.ExitListener() {
            @Override
            public void finishActivity() {
                exits++;
            }
        });
        dialog.show();
        return dialog;
    }

    @Test
    public void onlyYesLeaves() {
        shown().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Without idling, any work the click posts would not have run before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, exits);
        shown().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, exits);
    }
}
