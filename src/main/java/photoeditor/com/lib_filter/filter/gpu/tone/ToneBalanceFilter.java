/*
 * Wraps GPUImage's colour balance shader in a BaseFilter and sets its uniforms by name: three RGB
 * shift arrays and an int flag.
 */
package photoeditor.com.lib_filter.filter.gpu.tone;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;

/**
 * Colour balance: red, green and blue shifts (-1..1) for shadows, midtones and highlights, copied
 * when given.
 */
public class ToneBalanceFilter extends BaseFilter {
    public ToneBalanceFilter() {
        // Default: zero shift in every tonal range, with luminosity preserved.
        this(new float[3], new float[3], new float[3]);
    }

    public ToneBalanceFilter(float[] shadows, float[] midtones, float[] highlights) {
        this(shadows, midtones, highlights, true);
    }

    public ToneBalanceFilter(float[] shadows, float[] midtones, float[] highlights, boolean preserveLuminosity) {
        super(GPUImageColorBalanceFilter.GPU_IMAGE_COLOR_BALANCE_FRAGMENT_SHADER);
        setShadows(shadows);
        setMidtones(midtones);
        // This class has no setter for highlights, so they are fixed here at construction.
        setUniform("highlightsShift", highlights);
        setPreserveLuminosity(preserveLuminosity);
    }

    public void setShadows(float[] shadows) {
        setUniform("shadowsShift", shadows);
    }

    public void setMidtones(float[] midtones) {
        setUniform("midtonesShift", midtones);
    }

    public void setPreserveLuminosity(boolean preserveLuminosity) {
        // The shader's uniform is an int, so the boolean becomes 1 or 0.
        setIntUniform("preserveLuminosity", preserveLuminosity ? 1 : 0);
    }
}
