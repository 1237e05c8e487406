/*
 * A two-step FilterGroup: GPUImage's grayscale, then a 3x3 sampling filter running the Sobel
 * fragment shader on that grey image. Each step is wrapped in BaseFilter so the group adds them in
 * order, and BaseFilter refreshes the second step's texelWidth and texelHeight uniforms when the
 * size changes.
 */
package photoeditor.com.lib_filter.filter.gpu.effect;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;

import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;
import photoeditor.com.lib_filter.filter.gpu.core.FilterGroup;

/**
 * SOBEL_EDGE_DETECTION (code 217): the luminance, then its Sobel edges (GPUImage's two steps).
 */
public class SobelEdgeDetectionFilter extends FilterGroup {
    public SobelEdgeDetectionFilter() {
        super(Arrays.asList(new BaseFilter(new GPUImageGrayscaleFilter()), new BaseFilter(
                new GPUImage3x3TextureSamplingFilter(GPUImageSobelEdgeDetectionFilter.SOBEL_EDGE_DETECTION))));
    }
}
