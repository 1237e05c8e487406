/*
 * Builds its own fragment shader with three uniforms and sets all of them in the constructor.
 * Afterwards only exposure can change, through setValue.
 */
package photoeditor.com.lib_filter.filter.gpu.adjust;

import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;
import photoeditor.com.lib_filter.filter.gpu.core.Glsl;

/**
 * Exposure in stops; the result is divided by the white point and raised to 1 / gamma (both 1 =
 * unchanged).
 */
public class ExposureFilter extends BaseFilter {
    public ExposureFilter(float exposure) {
        this(exposure, 1f, 1f);
    }

    public ExposureFilter(float exposure, float gamma, float white) {
        // exp2(exposure) doubles the brightness with each stop. The clamp to 0..1 comes before the
        // gamma power, so pow never receives a negative base.
        super(Glsl.shader(Glsl.HEAD + "uniform float exposure;\nuniform float gamma;\nuniform float white;\n",
                "    c.rgb = pow(clamp(c.rgb * exp2(exposure) / white, 0.0, 1.0), vec3(1.0 / gamma));"));
        setValue(exposure);
        setUniform("gamma", gamma);
        setUniform("white", white);
    }

    public void setValue(float exposure) {
        setUniform("exposure", exposure);
    }
}
