package photoeditor.com.eraserapp.listener;

import android.support.annotation.ColorInt;

/**
 * Reports a picked colour as a packed ARGB int, and separately any text edit.
 */
public interface ColorCallback {

    void onColorChanged(@ColorInt int color);

    void onTextChanged(String text);
}
