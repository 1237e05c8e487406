/*
 * Builds a 4x4 colour matrix once in Java and hands it to GPUImage's colour matrix filter at full
 * strength.
 */
package photoeditor.com.lib_filter.filter.gpu.core;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter;

/**
 * A fixed colour look as a GPUImage colour matrix: each channel is mixed towards the luminance by
 * the saturation, then scaled by its gain and moved by its offset.
 */
public class LookFilter extends BaseFilter {
    private static final float[] LUMA = {0.2125f, 0.7154f, 0.0721f};

    protected LookFilter(float saturation, float redGain, float greenGain, float blueGain,
                         float redOffset, float greenOffset, float blueOffset) {
        super(new GPUImageColorMatrixFilter(1f, matrix(saturation,
                new float[]{redGain, greenGain, blueGain}, new float[]{redOffset, greenOffset, blueOffset})));
    }

    private static float[] matrix(float saturation, float[] gain, float[] offset) {
        float[] m = new float[16];
        for (int out = 0; out < 3; out++) {
            for (int in = 0; in < 3; in++) {
                // Row out, column in: gain·((1−s)·LUMA[in], plus s when in equals out); s = 1
                // gives a diagonal of the gains, and s = 0 makes every channel gain times
                // luminance.
                m[out * 4 + in] = gain[out] * ((1f - saturation) * LUMA[in] + (in == out ? saturation : 0f));
            }
            // The fourth entry of each row meets the alpha channel, so for an opaque pixel it adds
            // the offset. With s = 0.6 and gain 1 the red row is 0.685, 0.286, 0.029.
            m[out * 4 + 3] = offset[out];
        }
        // Entries 12 to 14 stay 0, so the alpha row keeps alpha as it is.
        m[15] = 1f;
        return m;
    }
}
