package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class BlendMode235Filter extends BitmapFilter {
    public BlendMode235Filter() {
        super(new GPUImageLightenBlendFilter());
    }
}
