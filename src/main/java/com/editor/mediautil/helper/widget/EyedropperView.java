/*
 * Declares only the callback type; the view itself keeps no listener and takes all its drawing and
 * touch handling from View.
 */
package com.editor.mediautil.helper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view whose listener is told the image point picked on it.
 */
public class EyedropperView extends View {

    public EyedropperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnPointSelectedListener {
        void onPointSelected(int x, int y);
    }
}
