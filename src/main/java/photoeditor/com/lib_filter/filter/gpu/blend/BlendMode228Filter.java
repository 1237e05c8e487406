package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorDodgeBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class BlendMode228Filter extends BitmapFilter {
    public BlendMode228Filter() {
        super(new GPUImageColorDodgeBlendFilter());
    }
}
