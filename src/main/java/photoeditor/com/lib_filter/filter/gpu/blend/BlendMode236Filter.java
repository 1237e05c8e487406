package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class BlendMode236Filter extends BitmapFilter {
    public BlendMode236Filter() {
        super(new GPUImageAddBlendFilter());
    }
}
