package photoeditor.com.lib_filter.filter.gpu.mix;

import photoeditor.com.lib_filter.filter.gpu.param.ParamFilter;

/**
 * A curve mixed into the image at a strength, as the last of several curves.
 */
public class MixCurveFilter extends ParamFilter {
}
