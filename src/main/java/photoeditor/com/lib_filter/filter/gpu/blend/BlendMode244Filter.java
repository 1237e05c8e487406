package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminosityBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class BlendMode244Filter extends BitmapFilter {
    public BlendMode244Filter() {
        super(new GPUImageLuminosityBlendFilter());
    }
}
