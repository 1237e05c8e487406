/*
 * Base fragment that gives settings panels a shared listener field, which starts null, and a
 * callback contract for close, select, confirm and cancel.
 */
package photoeditor.com.eraserapp.text.fragment;

import android.support.v4.app.Fragment;

public class BaseSettingFragment extends Fragment{
    protected BaseListener listener = null;

    public interface BaseListener {
        void onClose();

        void onSelect(int index);

        void onConfirm();

        void onCancel();
    }

}
