package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class BlendMode241Filter extends BitmapFilter {
    public BlendMode241Filter() {
        super(new GPUImageColorBlendFilter());
    }
}
