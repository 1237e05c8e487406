/*
 * Levels filter that keeps five three-component uniforms, one component per colour channel, and
 * re-uploads them whenever a setter runs. Every public setter ends in setLevels with a channel
 * index: -1 means all channels, and 0, 1 and 2 mean red, green and blue. The forms without an
 * output range use an output of 0..1.
 */
package photoeditor.com.lib_filter.filter.gpu;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;

/**
 * Photoshop levels (GPUImage's levels shader), in fractions of 255: input black point, gamma (mid)
 * and white point, then output black and white points, for all channels or for one.
 */
public class ColorBalanceFilter extends BaseFilter {
    /**
     * Uniform names of the levels shader, in the same order as the rows of levels and as the value
     * arguments of setLevels.
     */
    private static final String[] NAMES = {"levelMinimum", "levelMiddle", "levelMaximum", "minOutput", "maxOutput"};
    /**
     * Current value of each uniform, as red, green and blue. Keeping it here means that setting
     * one channel leaves the other two unchanged when the whole vector is sent again.
     */
    private final float[][] levels = {{0f, 0f, 0f}, {1f, 1f, 1f}, {1f, 1f, 1f}, {0f, 0f, 0f}, {1f, 1f, 1f}};

    public ColorBalanceFilter() {
        super(GPUImageLevelsFilter.LEVELS_FRAGMET_SHADER);
        // Sends all five uniforms once, so the shader starts from identity levels.
        setAllLevels(0f, 1f, 1f);
    }

    public void setAllLevels(float min, float mid, float max) {
        setAllLevelsAndOutput(min, mid, max, 0f, 1f);
    }

    public void setAllLevelsAndOutput(float min, float mid, float max, float minOut, float maxOut) {
        setLevels(-1, min, mid, max, minOut, maxOut);
    }

    public void setRedLevels(float min, float mid, float max) {
        setRedLevelsAndOutput(min, mid, max, 0f, 1f);
    }

    public void setRedLevelsAndOutput(float min, float mid, float max, float minOut, float maxOut) {
        setLevels(0, min, mid, max, minOut, maxOut);
    }

    public void setGreenLevels(float min, float mid, float max) {
        setGreenLevelsAndOutput(min, mid, max, 0f, 1f);
    }

    public void setGreenLevelsAndOutput(float min, float mid, float max, float minOut, float maxOut) {
        setLevels(1, min, mid, max, minOut, maxOut);
    }

    public void setBlueLevels(float min, float mid, float max) {
        setBlueLevelsAndOutput(min, mid, max, 0f, 1f);
    }

    public void setBlueLevelsAndOutput(float min, float mid, float max, float minOut, float maxOut) {
        setLevels(2, min, mid, max, minOut, maxOut);
    }

    /**
     * values must hold five numbers in NAMES order; a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    private void setLevels(int channel, float... values) {
        for (int i = 0; i < NAMES.length; i++) {
            for (int c = 0; c < 3; c++) {
                // Example: channel 1 with min 0.2 changes only levels[0][1], so levelMinimum
                // becomes (0, 0.2, 0) if the other channels were still 0.
                if (channel < 0 || channel == c) {
                    levels[i][c] = values[i];
                }
            }
            // The whole three-component row is uploaded every time, because the uniform is a
            // vector.
            setUniform(NAMES[i], levels[i]);
        }
    }
}
