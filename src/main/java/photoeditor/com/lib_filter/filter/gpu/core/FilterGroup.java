/*
 * Flattens its steps into one GPUImageFilterGroup, which draws them one after another, each step
 * reading the previous result. The group's own uniforms and intensity are never applied, because
 * onDraw hands straight to that group.
 */
package photoeditor.com.lib_filter.filter.gpu.core;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * A chain of steps drawn by a GPUImageFilterGroup, in list order; null steps are skipped, nested
 * groups are drawn as their steps, and an empty chain passes the image through. A chain does not
 * apply its own intensity (each step has one).
 */
public class FilterGroup extends BaseFilter {
    /**
     * Holds the steps as given, nested groups kept whole; getFilters returns this live list, but
     * adding to it directly does not reach the drawn group, so use addFilter.
     */
    private final List<BaseFilter> filters = new ArrayList<>();

    public FilterGroup(List<BaseFilter> filters) {
        super(new GPUImageFilterGroup());
        for (BaseFilter step : filters) {
            addFilter(step);
        }
    }

    public List<BaseFilter> getFilters() {
        return filters;
    }

    public void addFilter(BaseFilter step) {
        if (step == null) {
            return;
        }
        filters.add(step);
        GPUImageFilterGroup group = (GPUImageFilterGroup) filter;
        // A nested group's GPUImage steps are copied in at this moment, so steps added to that
        // group later are not drawn here.
        if (step instanceof FilterGroup) {
            for (GPUImageFilter inner : ((GPUImageFilterGroup) step.filter).getFilters()) {
                group.addFilter(inner);
            }
        } else {
            // The BaseFilter itself is added, so its uniforms and intensity apply when the group
            // draws it.
            group.addFilter(step);
        }
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        // An empty group draws the input with the pass-through program instead of the GPUImage
        // group.
        if (filters.isEmpty()) {
            drawInput(textureId, cubeBuffer, textureBuffer);
        } else {
            filter.onDraw(textureId, cubeBuffer, textureBuffer);
        }
    }
}
