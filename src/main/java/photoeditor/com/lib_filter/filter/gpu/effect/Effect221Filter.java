package photoeditor.com.lib_filter.filter.gpu.effect;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;

/**
 * INVERT (code 221).
 */
public class Effect221Filter extends BaseFilter {
    public Effect221Filter() {
        super(new GPUImageColorInvertFilter());
    }
}
