package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLinearBurnBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class BlendMode245Filter extends BitmapFilter {
    public BlendMode245Filter() {
        super(new GPUImageLinearBurnBlendFilter());
    }
}
