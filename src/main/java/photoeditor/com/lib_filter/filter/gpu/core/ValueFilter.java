/*
 * Ties one shader uniform name to setValue, so callers can change a single parameter without
 * knowing its name.
 */
package photoeditor.com.lib_filter.filter.gpu.core;

/**
 * A filter whose shader takes one value, set by name.
 */
public class ValueFilter extends BaseFilter {
    private final String uniform;

    protected ValueFilter(String vertexShader, String fragmentShader, String uniform, float value) {
        super(vertexShader, fragmentShader);
        this.uniform = uniform;
        // The uniform field is assigned before this call because setValue uses it as the key.
        setValue(value);
    }

    protected ValueFilter(String fragmentShader, String uniform, float value) {
        this(NO_FILTER_VERTEX_SHADER, fragmentShader, uniform, value);
    }

    public void setValue(float value) {
        setUniform(uniform, value);
    }
}
