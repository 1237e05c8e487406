/*
 * setKernel forwards nine weights, row by row, to the wrapped GPUImage convolution filter; a
 * kernel summing to 1 keeps overall brightness.
 */
package photoeditor.com.lib_filter.filter.gpu.effect;

import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3ConvolutionFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;

/**
 * THREE_X_THREE_CONVOLUTION (code 218): a 3x3 kernel in row order.
 */
public class Convolution3x3Filter extends BaseFilter {
    public Convolution3x3Filter() {
        super(new GPUImage3x3ConvolutionFilter());
    }

    public void setKernel(float[] kernel) {
        ((GPUImage3x3ConvolutionFilter) filter).setConvolutionKernel(kernel);
    }
}
