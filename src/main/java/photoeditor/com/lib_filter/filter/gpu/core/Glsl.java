/*
 * GLSL snippets joined as plain strings into fragment shaders: a head declares inputs and
 * uniforms, helper functions follow, and shader() wraps a body in main. Order matters, because
 * GLSL needs a declaration before use: LOOKUP and CURVE read inputImageTexture2 and must follow
 * HEAD2, and every helper must come after a head.
 */
package photoeditor.com.lib_filter.filter.gpu.core;

/**
 * Pieces of the own fragment shaders. Every shader reads the pixel into c and writes c back; HEAD2
 * adds the second texture and map(c), the bitmap's pixel or c itself when no bitmap is set.
 */
public final class Glsl {
    /**
     * The LUMA weights sum to 1.0, so a grey pixel keeps its value in dot(LUMA, rgb); BaseFilter
     * fills texelWidth and texelHeight when the output size changes.
     */
    public static final String HEAD = "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform highp float texelWidth;\n"
            + "uniform highp float texelHeight;\n"
            + "const vec3 LUMA = vec3(0.2125, 0.7154, 0.0721);\n";
    /**
     * The 0.5 threshold splits the 0 and 1 that BitmapFilter sets, so an unset bitmap makes map(c)
     * return c.
     */
    public static final String HEAD2 = HEAD
            + "varying highp vec2 textureCoordinate2;\n"
            + "uniform sampler2D inputImageTexture2;\n"
            + "uniform float hasBitmap;\n"
            + "vec4 map(vec4 c) {\n"
            + "    return hasBitmap > 0.5 ? texture2D(inputImageTexture2, textureCoordinate2) : c;\n"
            + "}\n";
    /**
     * Averages the pixel with its four neighbours at offset d, a cross of five taps; d is in
     * texture units, so (texelWidth, texelHeight) samples adjacent pixels and d = 0 returns the
     * pixel.
     */
    public static final String BLUR = "vec3 blur(highp vec2 d) {\n"
            + "    highp vec2 p = textureCoordinate;\n"
            + "    return (texture2D(inputImageTexture, p).rgb\n"
            + "        + texture2D(inputImageTexture, p + vec2(d.x, 0.0)).rgb + texture2D(inputImageTexture, p - vec2(d.x, 0.0)).rgb\n"
            + "        + texture2D(inputImageTexture, p + vec2(0.0, d.y)).rgb + texture2D(inputImageTexture, p - vec2(0.0, d.y)).rgb) / 5.0;\n"
            + "}\n";
    /**
     * Rotates the colour about the grey axis by angle radians (Rodrigues' formula): angle 0
     * returns c, grey never changes, and 2π/3 carries pure red to pure green.
     */
    public static final String HUE = "vec3 hue(vec3 c, float angle) {\n"
            + "    vec3 k = vec3(0.57735);\n"
            + "    return c * cos(angle) + cross(k, c) * sin(angle) + k * dot(k, c) * (1.0 - cos(angle));\n"
            + "}\n";
    /**
     * Per channel it multiplies (2·b·o) where the base b is below 0.5 and screens from 0.5 up; o =
     * 0.5 leaves any b unchanged.
     */
    public static final String OVERLAY = "vec3 overlay(vec3 b, vec3 o) {\n"
            + "    return mix(2.0 * b * o, 1.0 - 2.0 * (1.0 - b) * (1.0 - o), step(0.5, b));\n"
            + "}\n";
    /**
     * o = 0.5 leaves b unchanged, since b·(b + 1 − b) = b, while o = 0 squares b and darkens it.
     */
    public static final String SOFT_LIGHT = "vec3 softLight(vec3 b, vec3 o) {\n"
            + "    return b * (b + 2.0 * o * (1.0 - b));\n"
            + "}\n";
    /** The second texture as a 512x512 lookup table of 8x8 tiles (GPUImage's layout). */
    public static final String LOOKUP = "vec3 lookup(vec3 c) {\n"
            + "    highp float b = c.b * 63.0;\n"
            + "    highp vec2 q1 = vec2(mod(floor(b), 8.0), floor(floor(b) / 8.0));\n"
            + "    highp vec2 q2 = vec2(mod(ceil(b), 8.0), floor(ceil(b) / 8.0));\n"
            + "    highp vec2 p = 0.5 / 512.0 + (0.125 - 1.0 / 512.0) * c.rg;\n"
            + "    return mix(texture2D(inputImageTexture2, q1 * 0.125 + p).rgb,\n"
            + "        texture2D(inputImageTexture2, q2 * 0.125 + p).rgb, fract(b));\n"
            + "}\n";
    /** The second texture as a 256x1 tone curve, one channel per colour. */
    public static final String CURVE = "vec3 curve(vec3 c) {\n"
            + "    return vec3(texture2D(inputImageTexture2, vec2(c.r, 0.5)).r,\n"
            + "        texture2D(inputImageTexture2, vec2(c.g, 0.5)).g, texture2D(inputImageTexture2, vec2(c.b, 0.5)).b);\n"
            + "}\n";

    private Glsl() {
    }

    /**
     * Each body is pasted inside main between reading c and writing it out, so it may change c or
     * declare locals; body lines carry their own indentation and semicolons. Example: shader(HEAD,
     * "    c.rgb = 1.0 - c.rgb;") gives an inverting shader.
     */
    public static String shader(String head, String body) {
        return head + "void main() {\n"
                + "    vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
                + body + "\n    gl_FragColor = c;\n}\n";
    }
}
