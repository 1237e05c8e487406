package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageChromaKeyBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class BlendMode248Filter extends BitmapFilter {
    public BlendMode248Filter() {
        super(new GPUImageChromaKeyBlendFilter());
    }
}
