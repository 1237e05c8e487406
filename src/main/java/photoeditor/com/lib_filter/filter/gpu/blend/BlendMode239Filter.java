package photoeditor.com.lib_filter.filter.gpu.blend;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BitmapFilter;

public class BlendMode239Filter extends BitmapFilter {
    public BlendMode239Filter() {
        super(new GPUImageOverlayBlendFilter());
    }
}
