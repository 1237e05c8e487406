/*
 * Builds an indeterminate, non-cancelable ProgressDialog with an optional message; the
 * one-argument form passes a null message.
 */
package photoeditor.com.lib_scrapbook.customview.indicators;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Builds the app's busy indicator; the caller shows it.
 */
public class ProgressDialogs {

    public static ProgressDialog create(Context context) {
        return create(context, null);
    }

    public static ProgressDialog create(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        // Back presses and outside taps do not dismiss it, so the caller must dismiss it when the
        // work ends.
        dialog.setCancelable(false);
        dialog.setMessage(message);
        return dialog;
    }
}
