package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSubtractBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class BlendMode247Filter extends BitmapFilter {
    public BlendMode247Filter() {
        super(new GPUImageSubtractBlendFilter());
    }
}
