package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageExclusionBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class BlendMode232Filter extends BitmapFilter {
    public BlendMode232Filter() {
        super(new GPUImageExclusionBlendFilter());
    }
}
