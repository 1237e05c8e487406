/*
 * Base of every step in this package: it holds a wrapped GPUImage filter, a name-keyed table of
 * uniform values and a blend strength. Callers fill the table at any time with setUniform, and the
 * values reach the GPU only inside onDraw, once the wrapped filter's program exists, so they can
 * be set before initialisation. Init, destroy and output size changes are forwarded to the wrapped
 * filter, and a size change also refreshes four texel-size uniforms.
 */
package photoeditor.com.lib_filter.filter.gpu.core;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * One filter step. The wrapped GPUImage filter draws (none: a pass-through); uniforms set by name
 * are applied to its program before each draw. An intensity below 1 draws the input first and
 * blends the filtered result over it with that constant alpha.
 */
public class BaseFilter extends GPUImageFilter {
    protected final GPUImageFilter filter;
    /**
     * Insertion-ordered, so uniforms are sent in the order first set; setting a name again keeps
     * its first place and replaces the value.
     */
    private final Map<String, float[]> uniforms = new LinkedHashMap<>();
    /**
     * Names whose first value is sent with glUniform1i instead of as floats; names are never
     * removed from this set.
     */
    private final Set<String> intUniforms = new HashSet<>();
    /**
     * At 1 the wrapped filter draws alone; any value below 1 turns on the constant-alpha mix in
     * onDraw, and values above 1 behave like 1.
     */
    private float intensity = 1f;

    public BaseFilter() {
        this((GPUImageFilter) null);
    }

    public BaseFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    protected BaseFilter(String vertexShader, String fragmentShader) {
        this(new GPUImageFilter(vertexShader, fragmentShader));
    }

    protected BaseFilter(String fragmentShader) {
        this(NO_FILTER_VERTEX_SHADER, fragmentShader);
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public float[] getUniform(String name) {
        return uniforms.get(name);
    }

    /**
     * Copies the varargs array so later changes by the caller do not reach the GPU; the array
     * length later picks the glUniform call.
     */
    public void setUniform(String name, float... values) {
        uniforms.put(name, values.clone());
    }

    /**
     * Stored as a float and cast back in applyUniform; because the name stays in intUniforms, a
     * later setUniform on it is still sent as an integer.
     */
    protected void setIntUniform(String name, int value) {
        intUniforms.add(name);
        setUniform(name, value);
    }

    @Override
    public void onInit() {
        // Initialises this object's own program too, which drawInput uses for the pass-through.
        super.onInit();
        if (filter != null) {
            // ifNeedInit initialises the wrapped filter only if it is not initialised yet.
            filter.ifNeedInit();
        }
    }

    @Override
    public void onDestroy() {
        if (filter != null) {
            filter.destroy();
        }
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        if (filter != null) {
            filter.onOutputSizeChanged(width, height);
            // Values are reciprocals, one pixel in texture units: a 1080 px wide output gives
            // texelWidth of about 0.000926. Names the shader does not declare get location -1,
            // which GL ignores.
            setUniform("texelWidth", 1f / width);
            setUniform("texelHeight", 1f / height);
            setUniform("imageWidthFactor", 1f / width);
            setUniform("imageHeightFactor", 1f / height);
        }
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        if (filter == null) {
            drawInput(textureId, cubeBuffer, textureBuffer);
            return;
        }
        // Example: intensity 0.3 draws the input unchanged, then the filtered result with 0.3
        // source and 0.7 destination weight, so the output is 30% filtered.
        boolean mix = intensity < 1f;
        if (mix) {
            drawInput(textureId, cubeBuffer, textureBuffer);
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendColor(0f, 0f, 0f, intensity);
            GLES20.glBlendFunc(GLES20.GL_CONSTANT_ALPHA, GLES20.GL_ONE_MINUS_CONSTANT_ALPHA);
        }
        // Uniforms can only go to a linked program, so before init they wait in the map;
        // glUseProgram comes first because glUniform calls act on the current program.
        if (filter.isInitialized() && !uniforms.isEmpty()) {
            GLES20.glUseProgram(filter.getProgram());
            for (Map.Entry<String, float[]> uniform : uniforms.entrySet()) {
                applyUniform(GLES20.glGetUniformLocation(filter.getProgram(), uniform.getKey()),
                        uniform.getValue(), intUniforms.contains(uniform.getKey()));
            }
        }
        // Draws onto the same target as the input, so with mix on the result is blended over it.
        filter.onDraw(textureId, cubeBuffer, textureBuffer);
        if (mix) {
            // Blending is switched off again so later steps draw opaquely.
            GLES20.glDisable(GLES20.GL_BLEND);
        }
    }

    /**
     * Draws the input with this object's own default GPUImageFilter program, which passes the
     * texture through.
     */
    protected void drawInput(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        super.onDraw(textureId, cubeBuffer, textureBuffer);
    }

    /**
     * The array length picks the GL call: 1 to 4 floats become float, vec2, vec3 or vec4, 9 a 3x3
     * matrix, and any other length a 4x4 matrix read in column order; an integer name sends only
     * the first value.
     */
    private static void applyUniform(int location, float[] v, boolean isInt) {
        if (isInt) {
            GLES20.glUniform1i(location, (int) v[0]);
        } else if (v.length == 1) {
            GLES20.glUniform1f(location, v[0]);
        } else if (v.length == 2) {
            GLES20.glUniform2fv(location, 1, v, 0);
        } else if (v.length == 3) {
            GLES20.glUniform3fv(location, 1, v, 0);
        } else if (v.length == 4) {
            GLES20.glUniform4fv(location, 1, v, 0);
        } else if (v.length == 9) {
            GLES20.glUniformMatrix3fv(location, 1, false, v, 0);
        } else {
            GLES20.glUniformMatrix4fv(location, 1, false, v, 0);
        }
    }
}
