/*
 * Common base for the scrapbook tool fragments. It binds views once the layout is inflated, routes
 * the back key to setUp, configures the shared image loader, and asks for runtime permissions with
 * an optional rationale dialog. Subclasses inflate their own layout, implement bindViews to look
 * up views through findView, and do any further setup after calling super.onViewCreated. It
 * implements View.OnClickListener with an empty onClick, so a subclass can register itself on its
 * views and override onClick only when it handles clicks.
 */
package photoeditor.com.lib_scrapbook.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import photoeditor.com.lib_scrapbook.R;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected static final int PERMISSION_REQUEST_CODE = 101;
    protected final int requestCode = 100;
    private AlertDialog dialog;

    /**
     * Works only after onCreateView has returned a view; before that, or after the view is
     * destroyed, getView() is null.
     */
    protected View findView(int id) {
        return getView().findViewById(id);
    }

    protected abstract void bindViews();

    public abstract void setUp();

    /**
     * The host's back key: setUp is each fragment's back handling.
     */
    public void onBackPressed() {
        setUp();
    }

    public void initImageLoader(Context context) {
        // Builds the display options and the loader configuration, then initialises the shared loader.
        DisplayImageOptions options = new DisplayImageOptions.Builder().displayer(new FadeInBitmapDisplayer(200)).cacheOnDisk(true).cacheInMemory(true).build();
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        config.threadPriority(3);
        // Keeps one decoded size per image in the memory cache, instead of one per target size.
        config.denyCacheImageMultipleSizesInMemory();
        // LIFO serves the most recently requested images first.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.defaultDisplayImageOptions(options);
        // ImageLoader is a process-wide singleton, so this configures image loading for every
        // caller, not just this fragment.
        ImageLoader.getInstance().init(config.build());
    }

    /**
     * The requestCode parameter shadows the field of the same name, so the value passed in is the
     * one used. When the system says a rationale should be shown, a dialog explains it first and
     * only its OK button sends the request; Cancel has no listener and just closes the dialog.
     * Otherwise the request goes out at once. Requests go through the activity, so results arrive
     * in the activity's onRequestPermissionsResult.
     */
    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
            showDialog(getString(R.string.permission_title_rationale), rationale, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions(BaseFragment.this.getActivity(), new String[]{permission}, requestCode);
                }
            }, getString(R.string.label_ok), null, getString(R.string.label_cancel));
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, requestCode);
        }
    }

    protected void showDialog(@Nullable String title, @Nullable String message, @Nullable DialogInterface.OnClickListener okListener, @NonNull String okLabel, @Nullable DialogInterface.OnClickListener cancelListener, @NonNull String cancelLabel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(okLabel, okListener);
        builder.setNegativeButton(cancelLabel, cancelListener);
        // show() builds and displays the dialog in one step, and the shown dialog is kept in the
        // dialog field.
        this.dialog = builder.show();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so findView can reach the inflated views. Subclasses rely on
        // this happening inside super.onViewCreated.
        bindViews();
    }

    @Override
    public void onClick(View v) {
    }
}
