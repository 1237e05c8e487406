package photoeditor.com.lib_filter.filter.gpu.effect;

/**
 * A colour table image, read as a lookup table.
 */
public class ColorTableFilter extends LookupMapFilter {
}
