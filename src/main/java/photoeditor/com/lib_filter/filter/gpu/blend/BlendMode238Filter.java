package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class BlendMode238Filter extends BitmapFilter {
    public BlendMode238Filter() {
        super(new GPUImageMultiplyBlendFilter());
    }
}
