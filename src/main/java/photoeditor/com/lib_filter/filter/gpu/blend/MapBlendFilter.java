/*
 * Supplies a vivid-light function and its call to the parent's shader template. Each max(...,
 * 0.01) keeps a division from dividing by zero when o is 0 or 1.
 */
package photoeditor.com.lib_filter.filter.gpu.blend;

/**
 * MAPBLEND (code 266): vivid-light blend of the bitmap over the image, or of the image over
 * itself when there is no bitmap.
 */
public class MapBlendFilter extends MapSelfBlendFilter {
    public MapBlendFilter() {
        super("vec3 vivid(vec3 b, vec3 o) {\n"
                + "    return mix(1.0 - (1.0 - b) / max(2.0 * o, 0.01), b / max(2.0 * (1.0 - o), 0.01), step(0.5, o));\n"
                + "}\n", "vivid(c.rgb, o.rgb)");
    }
}
