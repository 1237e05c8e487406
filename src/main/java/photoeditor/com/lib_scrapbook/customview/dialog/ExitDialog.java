/*
 * Builds a confirm dialog whose yes button calls ExitListener.finishActivity and whose no button
 * only closes it.
 */
package photoeditor.com.lib_scrapbook.customview.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import photoeditor.com.lib_scrapbook.R;

/**
 * Asks whether to leave the editor; yes hands on to the listener.
 */
public class ExitDialog extends AlertDialog {

    public ExitDialog(Context context, final ExitListener listener) {
        super(context);
        setTitle(R.string.confirm);
        setMessage(context.getString(R.string.exit_message));
        setButton(BUTTON_POSITIVE, context.getString(R.string.yes), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // listener is used only here, when yes is clicked, so it must be non-null by then.
                listener.finishActivity();
            }
        });
        // A null click listener still lets the dialog dismiss itself when no is pressed.
        setButton(BUTTON_NEGATIVE, context.getString(R.string.no), (OnClickListener) null);
    }

    public interface ExitListener {
        void finishActivity();
    }
}
