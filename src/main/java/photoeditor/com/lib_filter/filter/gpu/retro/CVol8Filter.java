package photoeditor.com.lib_filter.filter.gpu.retro;

import photoeditor.com.lib_filter.filter.gpu.texture.DataTexture;

/**
 * The tone curve of its look, from the curve file the table gives it.
 */
public class CVol8Filter extends DataTexture {
}
