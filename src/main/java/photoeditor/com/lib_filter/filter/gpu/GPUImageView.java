/*
 * Thin subclass of GPUImage's preview view; its only change is that getFilter returns this
 * library's filter type.
 */
package photoeditor.com.lib_filter.filter.gpu;

import android.content.Context;
import android.util.AttributeSet;

import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;

/** GPUImage's preview view, holding this library's filters. */
public class GPUImageView extends jp.co.cyberagent.android.gpuimage.GPUImageView {

    public GPUImageView(Context context) {
        super(context);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BaseFilter getFilter() {
        // The cast throws ClassCastException if a filter not derived from BaseFilter was set on
        // the view.
        return (BaseFilter) super.getFilter();
    }
}
