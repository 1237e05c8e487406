/*
 * Base for the app's fragments. Each one gets an options menu and a Presenter attached to its
 * activity in onCreate. It can ask for a runtime permission, going first through a two-button
 * dialog when the platform says a rationale should be shown. The one dialog it tracks is dismissed
 * in onStop, and subclasses must provide reset.
 */
package photoeditor.com.eraserapp.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import clear.background.image.eraser.R;

import photoeditor.com.eraserapp.presenter.Presenter;

public abstract class BaseFragment extends Fragment {

    protected Presenter presenter;
    private AlertDialog dialog;

    public abstract void reset();

    @Override
    public void onStop() {
        super.onStop();

        // Only the dialog last opened through showDialog is tracked. Dismissing it here keeps it
        // from staying on screen after the fragment stops.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // getActivity is available here because onCreate runs after the fragment is attached to
        // its activity.
        presenter = new Presenter().attach(getActivity());
    }

    protected void requestPermissionWithRationale(final String permission,
                                                  String rationale, final int requestCode) {
        // When a rationale is due, the request waits for the user's OK. Cancel passes a null
        // listener, so it only closes the dialog and no request is made. Otherwise the request
        // goes out at once.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
            showDialog(getString(R.string.permission_title_rationale), rationale,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(BaseFragment.this.getActivity(), new String[]{permission}, requestCode);
                        }
                    }, getString(R.string.label_ok), null, getString(R.string.label_cancel));
        } else {
            // Requesting through the activity delivers the outcome to the activity's
            // onRequestPermissionsResult, not to this fragment.
            ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, requestCode);
        }
    }

    protected void showDialog(@Nullable String title, @Nullable String message,
                              @Nullable DialogInterface.OnClickListener positiveListener,
                              @NonNull String positiveLabel, @Nullable DialogInterface.OnClickListener negativeListener,
                              @NonNull String negativeLabel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveLabel, positiveListener);
        builder.setNegativeButton(negativeLabel, negativeListener);
        // show() builds and displays the dialog in one step. The returned dialog replaces any
        // earlier reference, so onStop can dismiss only the latest one.
        dialog = builder.show();
    }
}
