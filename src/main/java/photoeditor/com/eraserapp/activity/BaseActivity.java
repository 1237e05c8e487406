/*
 * Base activity for the app's screens. Before any creation work it applies the language saved in
 * preferences. It builds alert dialogs and keeps a reference to the last one so that onStop can
 * close it. It also asks for a runtime permission, and puts a rationale dialog first when the
 * platform says one should be shown.
 */
package photoeditor.com.eraserapp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import java.util.Locale;

import clear.background.image.eraser.R;

/**
 * Applies the language chosen in Settings as each screen starts, and holds at most one tracked
 * dialog so it can be dismissed when the activity stops.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Request code that subclasses can pass to requestPermissionWithRationale and then match in
     * the permission result callback.
     */
    protected final static int permissionRequestCode = 101;
    /**
     * Holds only the dialog that showDialog created most recently. Each call overwrites it, so
     * onStop can close only that latest dialog.
     */
    private AlertDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The language is applied before super.onCreate so that resources resolved while the
        // activity is being created already use the chosen locale.
        applyLanguage(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets the default locale and the context's resources to the language stored by Settings;
     * with none stored, the device language stays.
     */
    public static void applyLanguage(Context context) {
        String languageCode = PreferenceManager.getDefaultSharedPreferences(context).getString("com.photoeditor.keys.LANG", null);
        if (languageCode == null) {
            return;
        }
        Locale.setDefault(new Locale(languageCode));
        Configuration config = new Configuration();
        config.locale = new Locale(languageCode);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The field stays null until showDialog has run once, and isShowing skips a dialog the
        // user has already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected void requestPermissionWithRationale(final String permission, final String rationale, final int requestCode) {
        // This is true when the user has denied the permission before. Only the OK button then
        // sends the request. Cancel has a null listener, so it just closes the dialog and no
        // request is made.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            showDialog(getString(R.string.permission_title_rationale), rationale, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    ActivityCompat.requestPermissions(BaseActivity.this, new String[]{permission}, requestCode);
                }
            }, getString(R.string.label_ok), null, getString(R.string.label_cancel));
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    protected void showDialog(@Nullable String title, @Nullable String message,
                              @Nullable DialogInterface.OnClickListener onPositiveButtonClickListener,
                              @NonNull String positiveText,
                              @Nullable DialogInterface.OnClickListener onNegativeButtonClickListener,
                              @NonNull String negativeText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, onPositiveButtonClickListener);
        builder.setNegativeButton(negativeText, onNegativeButtonClickListener);
        // show() builds the dialog, displays it and returns it, which is why it can be kept for
        // onStop.
        dialog = builder.show();
    }
}
