package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHardLightBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class BlendMode234Filter extends BitmapFilter {
    public BlendMode234Filter() {
        super(new GPUImageHardLightBlendFilter());
    }
}
