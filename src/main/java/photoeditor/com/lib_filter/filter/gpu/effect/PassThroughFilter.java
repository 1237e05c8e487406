package photoeditor.com.lib_filter.filter.gpu.effect;

import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;

/**
 * NOFILTER (code 1): passes the image through.
 */
public class PassThroughFilter extends BaseFilter {
}
