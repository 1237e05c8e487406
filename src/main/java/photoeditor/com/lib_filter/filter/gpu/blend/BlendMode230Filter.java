package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageDifferenceBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class BlendMode230Filter extends BitmapFilter {
    public BlendMode230Filter() {
        super(new GPUImageDifferenceBlendFilter());
    }
}
