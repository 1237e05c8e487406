/*
 * setValue forwards the strength to the inherited setIntensity, the same path
 * BitmapFilter.setValue uses.
 */
package photoeditor.com.lib_filter.filter.gpu.param;

import photoeditor.com.lib_filter.filter.gpu.texture.DataTexture;

/**
 * A tone curve applied at a strength (1 = fully).
 */
public class ParamFilter extends DataTexture {
    public void setValue(float value) {
        setIntensity(value);
    }
}
