package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class BlendMode243Filter extends BitmapFilter {
    public BlendMode243Filter() {
        super(new GPUImageSaturationBlendFilter());
    }
}
