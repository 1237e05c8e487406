/*
 * Tests BaseFragment.requestPermissionWithRationale in a bare AppCompatActivity. When the package
 * manager says a rationale should be shown, the call first shows a dialog and requests nothing;
 * the dialog's positive button then requests the given permission with the given request code. A
 * second rationale dialog left open must stop showing once the activity is paused and stopped.
 */
package photoeditor.com.eraserapp.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /**
     * The smallest concrete subclass: reset does nothing, so only BaseFragment's own code runs.
     */
    public static class Editor extends BaseFragment {
        @Override
        public void reset() {
        }
    }

    @Test
    public void rationaleFirstThenRequestAndDialogEndsWithScreen() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        Editor editor = new Editor();
        // commitNow attaches the fragment synchronously, so it has its activity before the request
        // is made.
        activity.getSupportFragmentManager().beginTransaction().add(editor, "editor").commitNow();
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);

        editor.requestPermissionWithRationale(permission, "why", 7);
        // Null shows that nothing is requested until the user answers the rationale.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs anything the button click posted, so the request has been made before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{permission}, request.requestedPermissions);
        assertEquals(7, request.requestCode);

        editor.requestPermissionWithRationale(permission, "why", 7);
        controller.pause().stop();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
