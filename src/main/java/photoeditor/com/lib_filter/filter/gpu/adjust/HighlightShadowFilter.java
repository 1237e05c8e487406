/*
 * Sets the uniforms of GPUImage's highlight/shadow shader once, at construction. The class adds no
 * setter, so a new value needs a new filter. The one-argument form leaves highlights at the
 * neutral 1.
 */
package photoeditor.com.lib_filter.filter.gpu.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;

/**
 * HIGHLIGHT_SHADOW (code 223): lifts the shadows (0 = unchanged) and lowers the highlights (1 =
 * unchanged).
 */
public class HighlightShadowFilter extends BaseFilter {
    public HighlightShadowFilter(float shadows) {
        this(shadows, 1f);
    }

    public HighlightShadowFilter(float shadows, float highlights) {
        super(GPUImageHighlightShadowFilter.HIGHLIGHT_SHADOW_FRAGMENT_SHADER);
        setUniform("shadows", shadows);
        setUniform("highlights", highlights);
    }
}
