/*
 * Turns a GpuFilterType into a GPU filter in two stages. getCodeTable fills an int array once,
 * indexed by each constant's ordinal, and keeps it. createFilter reads the code for the requested
 * type and switches on that number to build either one filter or a FilterGroup, whose steps follow
 * the order they are added. Most branches load curve files, data files or images from the
 * Context's assets through the statically imported FilterFactory helpers; others set numeric
 * parameters directly. Each createFilter call starts from its own centre point and three zeroed
 * tone arrays, which branches edit in place before handing them to filters.
 */
package photoeditor.com.lib_filter.filter.gpu;

import android.content.Context;
import android.graphics.PointF;
import android.util.Log;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import photoeditor.com.lib_filter.filter.FilterMath;
import photoeditor.com.lib_filter.filter.gpu.adjust.BrightnessFilter;
import photoeditor.com.lib_filter.filter.gpu.adjust.ContrastFilter;
import photoeditor.com.lib_filter.filter.gpu.adjust.ExposureFilter;
import photoeditor.com.lib_filter.filter.gpu.adjust.GammaFilter;
import photoeditor.com.lib_filter.filter.gpu.adjust.HighlightShadowFilter;
import photoeditor.com.lib_filter.filter.gpu.adjust.HighlightFilter;
import photoeditor.com.lib_filter.filter.gpu.adjust.HueRotateFilter;
import photoeditor.com.lib_filter.filter.gpu.adjust.RgbFilter;
import photoeditor.com.lib_filter.filter.gpu.adjust.SharpenFilter;
import photoeditor.com.lib_filter.filter.gpu.adjust.TexelBlurFilter;
import photoeditor.com.lib_filter.filter.gpu.adjust.ToneShiftFilter;
import photoeditor.com.lib_filter.filter.gpu.adjust.SoftGlowFilter;
import photoeditor.com.lib_filter.filter.gpu.adjust.WhiteBalanceFilter;
import photoeditor.com.lib_filter.filter.gpu.blend.ColorBurnBlendFilter;
import photoeditor.com.lib_filter.filter.gpu.blend.ColorDodgeBlendFilter;
import photoeditor.com.lib_filter.filter.gpu.blend.DarkenBlendFilter;
import photoeditor.com.lib_filter.filter.gpu.blend.DifferenceBlendFilter;
import photoeditor.com.lib_filter.filter.gpu.blend.DissolveBlendFilter;
import photoeditor.com.lib_filter.filter.gpu.blend.ExclusionBlendFilter;
import photoeditor.com.lib_filter.filter.gpu.blend.SourceOverBlendFilter;
import photoeditor.com.lib_filter.filter.gpu.blend.HardLightBlendFilter;
import photoeditor.com.lib_filter.filter.gpu.blend.LightenBlendFilter;
import photoeditor.com.lib_filter.filter.gpu.blend.AddBlendFilter;
import photoeditor.com.lib_filter.filter.gpu.blend.DivideBlendFilter;
import photoeditor.com.lib_filter.filter.gpu.blend.MultiplyBlendFilter;
import photoeditor.com.lib_filter.filter.gpu.blend.OverlayBlendFilter;
import photoeditor.com.lib_filter.filter.gpu.blend.ColorBlendFilter;
import photoeditor.com.lib_filter.filter.gpu.blend.HueBlendFilter;
import photoeditor.com.lib_filter.filter.gpu.blend.SaturationBlendFilter;
import photoeditor.com.lib_filter.filter.gpu.blend.LuminosityBlendFilter;
import photoeditor.com.lib_filter.filter.gpu.blend.LinearBurnBlendFilter;
import photoeditor.com.lib_filter.filter.gpu.blend.SubtractBlendFilter;
import photoeditor.com.lib_filter.filter.gpu.blend.ChromaKeyBlendFilter;
import photoeditor.com.lib_filter.filter.gpu.blend.NormalBlendFilter;
import photoeditor.com.lib_filter.filter.gpu.blend.MapBlendFilter;
import photoeditor.com.lib_filter.filter.gpu.blend.SoftLightBlendFilter;
import photoeditor.com.lib_filter.filter.gpu.blend.MapSelfBlendFilter;
import photoeditor.com.lib_filter.filter.gpu.blend.ScreenBlendFilter;
import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;
import photoeditor.com.lib_filter.filter.gpu.core.FilterGroup;
import photoeditor.com.lib_filter.filter.gpu.curve.LowSaturationFilter;
import photoeditor.com.lib_filter.filter.gpu.effect.ColorTableFilter;
import photoeditor.com.lib_filter.filter.gpu.effect.Convolution3x3Filter;
import photoeditor.com.lib_filter.filter.gpu.effect.PassThroughFilter;
import photoeditor.com.lib_filter.filter.gpu.effect.DuotoneFilter;
import photoeditor.com.lib_filter.filter.gpu.effect.EmbossFilter;
import photoeditor.com.lib_filter.filter.gpu.effect.Abao2Filter;
import photoeditor.com.lib_filter.filter.gpu.effect.OpacityFilter;
import photoeditor.com.lib_filter.filter.gpu.effect.SobelEdgeDetectionFilter;
import photoeditor.com.lib_filter.filter.gpu.effect.PosterizeFilter;
import photoeditor.com.lib_filter.filter.gpu.effect.InvertFilter;
import photoeditor.com.lib_filter.filter.gpu.effect.PixelationFilter;
import photoeditor.com.lib_filter.filter.gpu.effect.SepiaFilter;
import photoeditor.com.lib_filter.filter.gpu.effect.LookupMapFilter;
import photoeditor.com.lib_filter.filter.gpu.fade.BeautifullyFilter;
import photoeditor.com.lib_filter.filter.gpu.fade.CoolHazeFilter;
import photoeditor.com.lib_filter.filter.gpu.film.CarinaFilter;
import photoeditor.com.lib_filter.filter.gpu.film.ClassicBlueFilter;
import photoeditor.com.lib_filter.filter.gpu.film.CoolBreezeFilter;
import photoeditor.com.lib_filter.filter.gpu.film.CoolerFilter;
import photoeditor.com.lib_filter.filter.gpu.film.Cp12Filter;
import photoeditor.com.lib_filter.filter.gpu.film.BVolFilter;
import photoeditor.com.lib_filter.filter.gpu.film.PaprikaFilter;
import photoeditor.com.lib_filter.filter.gpu.film.Premium31Filter;
import photoeditor.com.lib_filter.filter.gpu.film.RendezvousFilter;
import photoeditor.com.lib_filter.filter.gpu.film.Film18Filter;
import photoeditor.com.lib_filter.filter.gpu.film.NightFate3Filter;
import photoeditor.com.lib_filter.filter.gpu.film.FreeSpiritFilter;
import photoeditor.com.lib_filter.filter.gpu.food.CoolShadowsFilter;
import photoeditor.com.lib_filter.filter.gpu.food.CaliFilter;
import photoeditor.com.lib_filter.filter.gpu.food.IceFilter;
import photoeditor.com.lib_filter.filter.gpu.mix.MixCurveFilter;
import photoeditor.com.lib_filter.filter.gpu.radial.LomoPathFilter;
import photoeditor.com.lib_filter.filter.gpu.radial.RadialContrastFilter;
import photoeditor.com.lib_filter.filter.gpu.radial.RadialInvertFilter;
import photoeditor.com.lib_filter.filter.gpu.radial.RadialGammaFilter;
import photoeditor.com.lib_filter.filter.gpu.radial.RadialBlurFilter;
import photoeditor.com.lib_filter.filter.gpu.radial.RadialGrayscaleFilter;
import photoeditor.com.lib_filter.filter.gpu.radial.RadialHueFilter;
import photoeditor.com.lib_filter.filter.gpu.radial.RadialSharpnessFilter;
import photoeditor.com.lib_filter.filter.gpu.radial.RadialColorFilter;
import photoeditor.com.lib_filter.filter.gpu.radial.RadialFadeFilter;
import photoeditor.com.lib_filter.filter.gpu.radial.RadialLightFilter;
import photoeditor.com.lib_filter.filter.gpu.radial.RadialMapFilter;
import photoeditor.com.lib_filter.filter.gpu.radial.RadialOverlayFilter;
import photoeditor.com.lib_filter.filter.gpu.radial.SpotlightFilter;
import photoeditor.com.lib_filter.filter.gpu.retro.ChestnutBrownFilter;
import photoeditor.com.lib_filter.filter.gpu.retro.DelicateBrownFilter;
import photoeditor.com.lib_filter.filter.gpu.retro.CVol8Filter;
import photoeditor.com.lib_filter.filter.gpu.retro.Retro17Filter;
import photoeditor.com.lib_filter.filter.gpu.retro.VintageFilter;
import photoeditor.com.lib_filter.filter.gpu.retro.RetroPremiumFilter;
import photoeditor.com.lib_filter.filter.gpu.season.IcedFilter;
import photoeditor.com.lib_filter.filter.gpu.season.SpringGloriousBabyFilter;
import photoeditor.com.lib_filter.filter.gpu.season.SpringBlossomFilter;
import photoeditor.com.lib_filter.filter.gpu.season.SpringLightFilter;
import photoeditor.com.lib_filter.filter.gpu.season.SummerIndianFilter;
import photoeditor.com.lib_filter.filter.gpu.season.SummerDayFilter;
import photoeditor.com.lib_filter.filter.gpu.season.AutumnGentleFilter;
import photoeditor.com.lib_filter.filter.gpu.season.AutumnPremiumFilter;
import photoeditor.com.lib_filter.filter.gpu.season.WinterSnappyBabyFilter;
import photoeditor.com.lib_filter.filter.gpu.season.SoftBrownFilter;
import photoeditor.com.lib_filter.filter.gpu.sweet.RomanceFilter;
import photoeditor.com.lib_filter.filter.gpu.sweet.RustyTintFilter;
import photoeditor.com.lib_filter.filter.gpu.sweet.SweetPremiumFilter;
import photoeditor.com.lib_filter.filter.gpu.sweet.SoCoolFilter;
import photoeditor.com.lib_filter.filter.gpu.texture.DataTexture;
import photoeditor.com.lib_filter.filter.gpu.tone.SoftLightToneFilter;
import photoeditor.com.lib_filter.filter.gpu.tone.ToneBalanceFilter;

import static photoeditor.com.lib_filter.filter.gpu.FilterFactory.createDataTextureFromAsset;
import static photoeditor.com.lib_filter.filter.gpu.FilterFactory.createFromAssetDataStream;
import static photoeditor.com.lib_filter.filter.gpu.FilterFactory.createFromAssetStream;
import static photoeditor.com.lib_filter.filter.gpu.FilterFactory.createInstance;
import static photoeditor.com.lib_filter.filter.gpu.FilterFactory.createParamFilterFromAsset;
import static photoeditor.com.lib_filter.filter.gpu.FilterFactory.createParamFilterWithClass;
import static photoeditor.com.lib_filter.filter.gpu.FilterFactory.createRadialWithAssetBitmap;
import static photoeditor.com.lib_filter.filter.gpu.FilterFactory.createWithAssetBitmap;
import static photoeditor.com.lib_filter.filter.gpu.FilterFactory.createWithAssetBitmapReordered;
import static photoeditor.com.lib_filter.filter.gpu.FilterFactory.createWithColor;

/**
 * Maps each GpuFilterType to an int code through an array indexed by ordinal(). Ordinals follow
 * the enum's declaration order, so an index into this array only means something for the enum as
 * loaded in the running process; keep or pass on the code, never the index. Codes are not unique
 * per type: some values are written for more than one type, so a code alone does not single out a
 * type in this table. createFilter builds the GPU filter for the code the table gives a type; it
 * dispatches on the code, not on the enum constant, so two types that share a code get identical
 * filters.
 */
public class FilterCodeTable {
    /**
     * Public copy of the code the table writes for DAT_HDR. The table reads this constant rather
     * than a literal, so changing it moves DAT_HDR to whichever case carries the new number. The
     * branch that now serves it, case 153, is written as the literal 153 and loads
     * filter/Dat/HDR.dat; it would not follow an edit to this field.
     */
    public static final int DAT_HDR_CODE = 153;
    /**
     * Equal to the 124 that CLARENDON receives, but that table entry writes the literal 124 and
     * never reads this field. Editing the constant alone therefore changes neither the table nor
     * the branch. Case 124 builds three radial light steps with three separate centres, then a
     * zero sharpen step and one lookup map.
     */
    public static final int CLARENDON_CODE = 124;
    /**
     * Read by the table for SIERRA, so editing it re-points SIERRA, while case 103 stays a
     * literal. Case 103 builds a self-blend map from an image, a radial light at the untouched
     * default centre (0.5, 0.5), and a lookup map as the last step.
     */
    public static final int SIERRA_CODE = 103;
    /**
     * Read by the table for TOASTER. The matching case 104 uses the default centre for both its
     * radial map and its radial light, because nothing in that case moves centerPoint, and it ends
     * with a lookup map.
     */
    public static final int TOASTER_CODE = 104;
    /**
     * Matches the literal 105 that the table writes for BRANNAN; the table does not read this
     * field, so the two values must be kept equal by hand. Case 105 chains three lookup images and
     * then SharpenFilter(0.6).
     */
    public static final int BRANNAN_CODE = 105;
    /**
     * Read by the table for HUDSON, which points that type at case 101. That case moves the shared
     * centre to (0.6, 0.65) before its radial light step, a position no other case uses.
     */
    public static final int HUDSON_CODE = 101;

    public static final float DEFAULT_ANGLE_DEGREES = 60.0f;
    public static final float DEFAULT_OFFSET_DEGREES = 30.0f;

    /**
     * Null until the first getCodeTable call finishes. After that it keeps that one array for as
     * long as the class stays loaded, because nothing in the shown code sets it back to null.
     */
    private static int[] cachedCodeTable;

    // Lazily builds the table mapping each filter type's ordinal to its numeric code.
    static int[] getCodeTable() {
        // Only the first call performs the writes below. Every later call skips straight to the
        // return and receives the same array object, so the cost of the long build is paid once.
        if (cachedCodeTable == null) {
            // Sized from values().length, so every constant has a slot, including any this method
            // never writes. An unwritten slot keeps Java's default 0. createFilter has no case 0,
            // so a type left at 0 reaches the default branch and throws IllegalStateException.
            int[] codeTable = new int[GpuFilterType.values().length];
            // Each write stands in its own try block. If the GpuFilterType present at run time
            // lacks the named constant, reading that constant throws NoSuchFieldError. The empty
            // catch leaves that one slot at 0 and lets the remaining writes continue, instead of
            // aborting the whole build and leaving the cache empty.
            try {
                // Code 134 returns a ColorTableFilter built straight from one image, with no
                // FilterGroup around it. Case 135, written for RIXI, builds the same kind of step
                // from a different image and wraps it with a brightness change.
                codeTable[GpuFilterType.ABAO.ordinal()] = 134;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 136 builds Abao2Filter with its no-argument constructor; that case reads no
                // asset and sets no value here.
                codeTable[GpuFilterType.ABAO2.ordinal()] = 136;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Codes 322 to 333 each wrap one curve file from filter/name_acv in a one-step
                // FilterGroup. This entry's 328 is one of them, and so are several other entries
                // further down.
                codeTable[GpuFilterType.ALSA.ordinal()] = 328;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Writes are ordered by constant name, not by code, so adjacent entries can jump
                // far apart. This 98 is the first of the hand-built chains from 98 to 133, which
                // mix contrast, radial and lookup steps.
                codeTable[GpuFilterType.AMARO.ordinal()] = 98;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 121 moves the centre to (0.35, 0.35) before its radial light. Case 114 uses
                // (0.55, 0.45) with matching contrast, light and sharpen values, and the two
                // differ otherwise only in the lookup image.
                codeTable[GpuFilterType.ASHBY.ordinal()] = 121;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 335 builds the same two steps as 115, a black-and-white lookup map and a
                // zero sharpen, after one debug log line.
                codeTable[GpuFilterType.AUDREY.ordinal()] = 335;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 332 is another of the single-curve name_acv cases between 322 and 333.
                codeTable[GpuFilterType.BETTY.ordinal()] = 332;
            } catch (NoSuchFieldError e) {
            }
            try {
                // The BLEND_ entries are listed alphabetically, so their codes are scattered:
                // BLEND_ADD gets 236, while the next entry, BLEND_CHROMA_KEY, gets 248. Every code
                // from 227 to 249 has its own createInstance case, and each creates only the blend
                // class, with no image or colour attached.
                codeTable[GpuFilterType.BLEND_ADD.ordinal()] = 236;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.BLEND_CHROMA_KEY.ordinal()] = 248;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 241 builds ColorBlendFilter. Colour blends with a fixed int value, used in
                // many later chains, go through createWithColor instead of these plain
                // createInstance cases.
                codeTable[GpuFilterType.BLEND_COLOR.ordinal()] = 241;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.BLEND_COLOR_BURN.ordinal()] = 227;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.BLEND_COLOR_DODGE.ordinal()] = 228;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.BLEND_DARKEN.ordinal()] = 229;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.BLEND_DIFFERENCE.ordinal()] = 230;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.BLEND_DISSOLVE.ordinal()] = 231;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.BLEND_DIVIDE.ordinal()] = 237;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.BLEND_EXCLUSION.ordinal()] = 232;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.BLEND_HARD_LIGHT.ordinal()] = 234;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.BLEND_HUE.ordinal()] = 242;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.BLEND_LIGHTEN.ordinal()] = 235;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.BLEND_LINEAR_BURN.ordinal()] = 245;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.BLEND_LUMINOSITY.ordinal()] = 244;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 238 builds a bare MultiplyBlendFilter. The same class appears in many
                // chains through createWithColor or createWithAssetBitmapReordered, where it is
                // given a value or an image.
                codeTable[GpuFilterType.BLEND_MULTIPLY.ordinal()] = 238;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 249 is the highest blend code. Case 250 starts the run of single radial
                // filters that use the default centre.
                codeTable[GpuFilterType.BLEND_NORMAL.ordinal()] = 249;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.BLEND_OVERLAY.ordinal()] = 239;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.BLEND_SATURATION.ordinal()] = 243;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 240 builds a bare ScreenBlendFilter, the class the bokeh cases 167 to 173
                // blend their images with.
                codeTable[GpuFilterType.BLEND_SCREEN.ordinal()] = 240;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.BLEND_SOFT_LIGHT.ordinal()] = 246;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 233 builds SourceOverBlendFilter, the only blend class in this run that no
                // other case in the switch uses.
                codeTable[GpuFilterType.BLEND_SOURCE_OVER.ordinal()] = 233;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.BLEND_SUBTRACT.ordinal()] = 247;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Written as the literal 105, which equals BRANNAN_CODE. Keep the two in step by
                // hand if either changes, because the table does not read the constant here.
                codeTable[GpuFilterType.BRANNAN.ordinal()] = 105;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 210 builds BrightnessFilter with its no-argument constructor. The strength
                // therefore comes from that class itself, whereas chains such as 102 or 135 pass
                // 0.02 or -0.1 explicitly.
                codeTable[GpuFilterType.BRIGHTNESS.ordinal()] = 210;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Codes 122 and 128 are the two BW lookup cases without a leading
                // SharpenFilter(0).
                codeTable[GpuFilterType.BROOKLYN.ordinal()] = 122;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Codes 116 and 334 share every step and value except the closing curve file,
                // including moving the centre to (0.35, 0.35).
                codeTable[GpuFilterType.BWRetro.ordinal()] = 116;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.CHARMES.ordinal()] = 123;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Literal 124, the same value as CLARENDON_CODE, but not read from it.
                codeTable[GpuFilterType.CLARENDON.ordinal()] = 124;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 269 is the only case that builds its own list instead of using the shared
                // filters list. The list holds five equal blur steps.
                codeTable[GpuFilterType.COM_FILTER_GROUP.ordinal()] = 269;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Codes 207 to 213 each return one adjustment filter made with its no-argument
                // constructor, not wrapped in a group.
                codeTable[GpuFilterType.CONTRAST.ordinal()] = 207;
            } catch (NoSuchFieldError e) {
            }
            try {
                // The DAT_ entries use codes 137 to 158. Most of those cases load one data file
                // from filter/Dat with createFromAssetDataStream and return it alone. Codes 137,
                // 142, 143 and 149 add further steps around the data file.
                codeTable[GpuFilterType.DAT_BANBO.ordinal()] = 150;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.DAT_BETTERSKIN.ordinal()] = 151;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.DAT_DEEPWHITE.ordinal()] = 152;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 147 is one of the single data-file cases: fen_nen.dat returned with no
                // group.
                codeTable[GpuFilterType.DAT_FENNEN.ordinal()] = 147;
            } catch (NoSuchFieldError e) {
            }
            try {
                // The only DAT_ entry that reads a named constant instead of a literal; the value
                // comes from DAT_HDR_CODE.
                codeTable[GpuFilterType.DAT_HDR.ordinal()] = DAT_HDR_CODE;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.DAT_HEIBAI.ordinal()] = 143;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.DAT_HUIYI.ordinal()] = 149;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 154 loads jingdianHDR.dat, a different file from the HDR.dat behind 153.
                codeTable[GpuFilterType.DAT_JDHDR.ordinal()] = 154;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.DAT_LANDIAO.ordinal()] = 139;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Codes 138 and 141 load lake_path.dat and lomo_path.dat directly. Code 142 loads
                // lomo_path.dat again, inside a LomoPathFilter with reverse switched on.
                codeTable[GpuFilterType.DAT_LANDIAOPATH.ordinal()] = 138;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 142 builds two LomoPathFilter objects and a radial light. Each
                // LomoPathFilter loads its curve by opening the asset directly in createFilter,
                // not through a FilterFactory helper.
                codeTable[GpuFilterType.DAT_LOMO.ordinal()] = 142;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.DAT_LOMOPATH.ordinal()] = 141;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.DAT_NATURALWHITE.ordinal()] = 155;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.DAT_QINGXIN.ordinal()] = 146;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.DAT_QIUSE.ordinal()] = 148;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.DAT_SHENLAN.ordinal()] = 145;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.DAT_SKINSMOOTH.ordinal()] = 156;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.DAT_SUNNY.ordinal()] = 157;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.DAT_SWEETY.ordinal()] = 158;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.DAT_WEIMEI.ordinal()] = 144;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.DAT_XIAOZHEN.ordinal()] = 140;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 137 is the only DAT_ case that follows its data file with a three-argument
                // SoftGlowFilter.
                codeTable[GpuFilterType.DAT_ZIRAN.ordinal()] = 137;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 125 is one of the BW cases that put SharpenFilter(0) before a single lookup
                // image.
                codeTable[GpuFilterType.DOGPATCH.ordinal()] = 125;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 117 chains three lookup images, a self-blend image and a radial light.
                codeTable[GpuFilterType.EARLYBIRD.ordinal()] = 117;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Codes 219 to 222 each return one effect filter built with no arguments.
                codeTable[GpuFilterType.EMBOSS.ordinal()] = 219;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 212's case builds a no-argument ToneShiftFilter. What a type yields is set
                // by the code's case, not by the constant's name.
                codeTable[GpuFilterType.EXPOSURE.ordinal()] = 212;
            } catch (NoSuchFieldError e) {
            }
            try {
                // F0 gets 3, and createFilter has no case 3, so a request for F0 reaches the
                // default branch and throws IllegalStateException.
                codeTable[GpuFilterType.F0.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                // For F1 to F94 the code is the number plus 3. Entries run in string order, so F10
                // follows F1 and F2 comes after F19, but the codes still track the numbers: F1 is
                // 4, F10 is 13, F2 is 5.
                codeTable[GpuFilterType.F1.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F10.ordinal()] = 13;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F11.ordinal()] = 14;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F12.ordinal()] = 15;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F13.ordinal()] = 16;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F14.ordinal()] = 17;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F15.ordinal()] = 18;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F16.ordinal()] = 19;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F17.ordinal()] = 20;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F18.ordinal()] = 21;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F19.ordinal()] = 22;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F2.ordinal()] = 5;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F20.ordinal()] = 23;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F21.ordinal()] = 24;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F22.ordinal()] = 25;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F23.ordinal()] = 26;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F24.ordinal()] = 27;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F25.ordinal()] = 28;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F26.ordinal()] = 29;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F27.ordinal()] = 30;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F28.ordinal()] = 31;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F29.ordinal()] = 32;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F3.ordinal()] = 6;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F30.ordinal()] = 33;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F31.ordinal()] = 34;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F32.ordinal()] = 35;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F33.ordinal()] = 36;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F34.ordinal()] = 37;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F35.ordinal()] = 38;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F36.ordinal()] = 39;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F37.ordinal()] = 40;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F38.ordinal()] = 41;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F39.ordinal()] = 42;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F4.ordinal()] = 7;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F40.ordinal()] = 43;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F41.ordinal()] = 44;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F42.ordinal()] = 45;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F43.ordinal()] = 46;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F44.ordinal()] = 47;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F45.ordinal()] = 48;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F46.ordinal()] = 49;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F47.ordinal()] = 50;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F48.ordinal()] = 51;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F49.ordinal()] = 52;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F5.ordinal()] = 8;
            } catch (NoSuchFieldError e) {
            }
            try {
                // F50 is the last entry that maps to a curve file: code 53 reads filter/a50.acv.
                codeTable[GpuFilterType.F50.ordinal()] = 53;
            } catch (NoSuchFieldError e) {
            }
            try {
                // From F51 on, codes 54 to 97 read data files instead of curve files. Case n reads
                // filter/d{n − 53}.dat, so F51 gives 54 and d1.dat, and F94 gives 97 and d44.dat.
                codeTable[GpuFilterType.F51.ordinal()] = 54;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F52.ordinal()] = 55;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F53.ordinal()] = 56;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F54.ordinal()] = 57;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F55.ordinal()] = 58;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F56.ordinal()] = 59;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F57.ordinal()] = 60;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F58.ordinal()] = 61;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F59.ordinal()] = 62;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F6.ordinal()] = 9;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F60.ordinal()] = 63;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F61.ordinal()] = 64;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F62.ordinal()] = 65;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F63.ordinal()] = 66;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F64.ordinal()] = 67;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F65.ordinal()] = 68;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F66.ordinal()] = 69;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F67.ordinal()] = 70;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F68.ordinal()] = 71;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F69.ordinal()] = 72;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F7.ordinal()] = 10;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F70.ordinal()] = 73;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F71.ordinal()] = 74;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F72.ordinal()] = 75;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F73.ordinal()] = 76;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F74.ordinal()] = 77;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F75.ordinal()] = 78;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F76.ordinal()] = 79;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F77.ordinal()] = 80;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F78.ordinal()] = 81;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F79.ordinal()] = 82;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F8.ordinal()] = 11;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F80.ordinal()] = 83;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F81.ordinal()] = 84;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F82.ordinal()] = 85;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F83.ordinal()] = 86;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F84.ordinal()] = 87;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F85.ordinal()] = 88;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F86.ordinal()] = 89;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F87.ordinal()] = 90;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F88.ordinal()] = 91;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F89.ordinal()] = 92;
            } catch (NoSuchFieldError e) {
            }
            try {
                // This constant is written again further down, with 202. The later write replaces
                // this 107, so after the build its slot holds 202, and 107 remains only with HEFE.
                codeTable[GpuFilterType.VSCO14.ordinal()] = 107;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F9.ordinal()] = 12;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F90.ordinal()] = 93;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F91.ordinal()] = 94;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F92.ordinal()] = 95;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F93.ordinal()] = 96;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 97 is the top of the numbered data-file run; code 98 begins the hand-built
                // chains.
                codeTable[GpuFilterType.F94.ordinal()] = 97;
            } catch (NoSuchFieldError e) {
            }
            try {
                // The FADE_ entries take 467 to 476 in name order. Code 467 builds
                // BeautifullyFilter from a curve file through createDataTextureFromAsset.
                codeTable[GpuFilterType.FADE_BEAUTIFULLY.ordinal()] = 467;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FADE_COOL_HAZE.ordinal()] = 468;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FADE_DARK_DESATURATE.ordinal()] = 469;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FADE_DIFFUSED_MATTE.ordinal()] = 470;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FADE_EVERYDAY.ordinal()] = 471;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FADE_LIME.ordinal()] = 472;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FADE_LUCID.ordinal()] = 473;
            } catch (NoSuchFieldError e) {
            }
            try {
                // FADE_MIST gets 474, and createFilter has no case 474, so requesting it throws
                // from the default branch.
                codeTable[GpuFilterType.FADE_MIST.ordinal()] = 474;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FADE_RETRO.ordinal()] = 475;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FADE_WHITE_WASH.ordinal()] = 476;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 501 returns the filter/Film/16.acv curve alone, without a group.
                codeTable[GpuFilterType.FILM_16.ordinal()] = 501;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 520 builds Film18Filter through createDataTextureFromAsset from
                // filter/Film/18.acv.
                codeTable[GpuFilterType.FILM_18.ordinal()] = 520;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_3.ordinal()] = 502;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Codes 285 to 297 pair a curve file from filter/curves/acv with contrast, sharpen
                // and hue steps. Their strengths come from ValueConverter percent conversions, not
                // literal filter values.
                codeTable[GpuFilterType.FILM_A4.ordinal()] = 285;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_A5.ordinal()] = 286;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_A6.ordinal()] = 287;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_ADEN.ordinal()] = 288;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_B1.ordinal()] = 289;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 290 is the one member of the 285 to 297 run that loads no curve file. It
                // has only the sharpen and contrast steps.
                codeTable[GpuFilterType.FILM_B5.ordinal()] = 290;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 503 ends with BVolFilter after nine other steps, mixing curves, colour
                // blends, a tone step and exposure.
                codeTable[GpuFilterType.FILM_B_VOL.ordinal()] = 503;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_CARINA.ordinal()] = 504;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_CLASSIC_BLUE.ordinal()] = 505;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_COOLER.ordinal()] = 507;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_COOL_BREEZE.ordinal()] = 506;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_CP_12.ordinal()] = 508;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_CREMA.ordinal()] = 291;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_FREE_SPIRIT.ordinal()] = 509;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_GREY_LIGHT.ordinal()] = 510;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_HB1.ordinal()] = 292;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_LUDWIG.ordinal()] = 293;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_LUST.ordinal()] = 511;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_M5.ordinal()] = 294;
            } catch (NoSuchFieldError e) {
            }
            try {
                // FILM_MARINE gets 512 and FILM_NASHVILLE, the next entry, gets 513. createFilter
                // has cases for neither, so both throw from the default branch.
                codeTable[GpuFilterType.FILM_MARINE.ordinal()] = 512;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_NASHVILLE.ordinal()] = 513;
            } catch (NoSuchFieldError e) {
            }
            try {
                // The three FILM_NIGHT_FATE_ entries get 521, 523 and 522; in name order 3 comes
                // before 6, so 523 is written before 522.
                codeTable[GpuFilterType.FILM_NIGHT_FATE_2.ordinal()] = 521;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_NIGHT_FATE_3.ordinal()] = 523;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_NIGHT_FATE_6.ordinal()] = 522;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_PAPRIKA.ordinal()] = 514;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_PREMIUM_19.ordinal()] = 516;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_PREMIUM_31.ordinal()] = 517;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_PREMIUM_6.ordinal()] = 515;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 518 has no case in createFilter, so this type throws from the default
                // branch.
                codeTable[GpuFilterType.FILM_PRO_7.ordinal()] = 518;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_RENDEZVOUS.ordinal()] = 519;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_SLUMBER.ordinal()] = 295;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_T1.ordinal()] = 296;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Codes 524 to 527 are the toning chains. Each sets tone values through the shared
                // arrays; 524, 525 and 527 then add one curve, while 526 uses a hue colour blend
                // and two ColorBalanceFilter steps instead.
                codeTable[GpuFilterType.FILM_TONING_EVOLUTION.ordinal()] = 524;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_TONING_HAZARD.ordinal()] = 525;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_TONING_RUST.ordinal()] = 526;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_TONING_URBAN_CRIMINAL.ordinal()] = 527;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_VINTAGE_MADE_SIMPLE.ordinal()] = 528;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 529 combines a curve, per-channel levels, a brightness step and a tone step
                // with all three arrays set.
                codeTable[GpuFilterType.FILM_WARM_TONES.ordinal()] = 529;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_X1.ordinal()] = 297;
            } catch (NoSuchFieldError e) {
            }
            try {
                // The FOOD_ entries take 530 to 546. createFilter handles 530 through 541, so 542
                // to 546, written for CUPCAKE, CUSTARD, ICE_COLD, PASTA and WARM_SHARP, reach the
                // default branch and throw.
                codeTable[GpuFilterType.FOOD_ADJUST_TONE_COOL_SHADOWS.ordinal()] = 530;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FOOD_BRIGHTEN_MIDTONES.ordinal()] = 531;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FOOD_CALI.ordinal()] = 532;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FOOD_CONTRAST_HIGH_KEY.ordinal()] = 533;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 542 is the first of those food codes with no matching case.
                codeTable[GpuFilterType.FOOD_CUPCAKE.ordinal()] = 542;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FOOD_CUSTARD.ordinal()] = 543;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FOOD_DETAILS_PAINT_IN_SATURATION.ordinal()] = 534;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FOOD_FIRST_CLASS.ordinal()] = 535;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FOOD_GEMMA.ordinal()] = 536;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FOOD_ICE.ordinal()] = 537;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FOOD_ICE_COLD.ordinal()] = 544;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FOOD_LUCIANA.ordinal()] = 538;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FOOD_ORTON.ordinal()] = 539;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FOOD_PASTA.ordinal()] = 545;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FOOD_PRETTY_PEEPERS.ordinal()] = 540;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FOOD_RESTORE_COLOR.ordinal()] = 541;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FOOD_WARM_SHARP.ordinal()] = 546;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 209 returns GammaFilter with its no-argument constructor; the vignette case
                // 255 uses RadialGammaFilter with explicit values instead.
                codeTable[GpuFilterType.GAMMA.ordinal()] = 209;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.GARBO.ordinal()] = 329;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.GINGHAM.ordinal()] = 126;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.GINZA.ordinal()] = 127;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 215 falls in the gap between cases 214 and 216, so GRAYSCALE throws from
                // the default branch.
                codeTable[GpuFilterType.GRAYSCALE.ordinal()] = 215;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 263 returns a no-argument TexelBlurFilter, the same class that case 269
                // builds five times with the value 0.5 / 256.
                codeTable[GpuFilterType.GSBLUR.ordinal()] = 263;
            } catch (NoSuchFieldError e) {
            }
            try {
                // HALO1 to HALO7 get 432 to 438. Each of those cases starts from the same
                // filter/softlight.acv curve and ends with a SoftLightToneFilter step.
                codeTable[GpuFilterType.HALO1.ordinal()] = 432;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.HALO2.ordinal()] = 433;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.HALO3.ordinal()] = 434;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.HALO4.ordinal()] = 435;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.HALO5.ordinal()] = 436;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.HALO6.ordinal()] = 437;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.HALO7.ordinal()] = 438;
            } catch (NoSuchFieldError e) {
            }
            try {
                // HEFE keeps 107 for good; the other constant written with 107 above is later
                // overwritten with 202.
                codeTable[GpuFilterType.HEFE.ordinal()] = 107;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.HELENA.ordinal()] = 128;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.HEPBURN.ordinal()] = 326;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 223 uses the two-argument HighlightShadowFilter(0, 1).
                codeTable[GpuFilterType.HIGHLIGHT_SHADOW.ordinal()] = 223;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.HUDSON.ordinal()] = HUDSON_CODE;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 226 returns HueRotateFilter with no argument. Cases 285 to 295 pass angles
                // such as 3 or -7 to the same class.
                codeTable[GpuFilterType.HUE.ordinal()] = 226;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.INGRID.ordinal()] = 330;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Codes 115 and 335 produce identical chains: the same lookup image followed by
                // SharpenFilter(0).
                codeTable[GpuFilterType.INKWELL.ordinal()] = 115;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.INVERT.ordinal()] = 221;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Codes 106 to 109 each wrap one lookup image from filter/Classic in a one-step
                // group.
                codeTable[GpuFilterType.KELVIN.ordinal()] = 109;
            } catch (NoSuchFieldError e) {
            }
            try {
                // The LEMO_ entries take 276 to 284. Each of those cases is a seven-step chain of
                // brightness, sharpen, contrast, highlight, white balance, radial fade and RGB.
                codeTable[GpuFilterType.LEMO_JD.ordinal()] = 276;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LEMO_JDB.ordinal()] = 283;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LEMO_JDR.ordinal()] = 281;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LEMO_JDY.ordinal()] = 282;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LEMO_PB.ordinal()] = 279;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LEMO_PB2.ordinal()] = 284;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LEMO_PO.ordinal()] = 280;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LEMO_PR.ordinal()] = 277;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LEMO_PY.ordinal()] = 278;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LILIANE.ordinal()] = 327;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 119 mixes a lookup map, a radial light, a radial sharpness step and a
                // self-blend vignette image.
                codeTable[GpuFilterType.LOFI.ordinal()] = 119;
            } catch (NoSuchFieldError e) {
            }
            try {
                // LOMO1 to LOMO30 take 336 to 365. Each of those cases ends with a no-argument
                // RadialFadeFilter added last.
                codeTable[GpuFilterType.LOMO1.ordinal()] = 336;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LOMO10.ordinal()] = 345;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LOMO11.ordinal()] = 346;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LOMO12.ordinal()] = 347;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LOMO13.ordinal()] = 348;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LOMO14.ordinal()] = 349;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LOMO15.ordinal()] = 350;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LOMO16.ordinal()] = 351;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LOMO17.ordinal()] = 352;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LOMO18.ordinal()] = 353;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LOMO19.ordinal()] = 354;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LOMO2.ordinal()] = 337;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LOMO20.ordinal()] = 355;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LOMO21.ordinal()] = 356;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LOMO22.ordinal()] = 357;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LOMO23.ordinal()] = 358;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LOMO24.ordinal()] = 359;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LOMO25.ordinal()] = 360;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LOMO26.ordinal()] = 361;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LOMO27.ordinal()] = 362;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LOMO28.ordinal()] = 363;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LOMO29.ordinal()] = 364;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LOMO3.ordinal()] = 338;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LOMO30.ordinal()] = 365;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LOMO4.ordinal()] = 339;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LOMO5.ordinal()] = 340;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LOMO6.ordinal()] = 341;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LOMO7.ordinal()] = 342;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LOMO8.ordinal()] = 343;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.LOMO9.ordinal()] = 344;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 264 sits between cases 263 and 265 with no branch of its own, so
                // LOOKUP_AMATORKA throws from the default branch.
                codeTable[GpuFilterType.LOOKUP_AMATORKA.ordinal()] = 264;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Codes 266 and 265 return MapBlendFilter and MapSelfBlendFilter made with no
                // image. The image-backed form of the self-blend appears in chains through
                // createWithAssetBitmap.
                codeTable[GpuFilterType.MAPBLEND.ordinal()] = 266;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.MAPSELFBLEND.ordinal()] = 265;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.MAVEN.ordinal()] = 129;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 99 is the case whose three radial lights each get a different centre.
                codeTable[GpuFilterType.MAYFAIR.ordinal()] = 99;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.MIHO.ordinal()] = 331;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 224 returns DuotoneFilter built with 1 and an array of four floats.
                codeTable[GpuFilterType.MONOCHROME.ordinal()] = 224;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.MONROE.ordinal()] = 324;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.MOON.ordinal()] = 130;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 108 wraps one lookup image from filter/Classic. The similarly named
                // FILM_NASHVILLE has code 513, which has no case.
                codeTable[GpuFilterType.NASHVILLE.ordinal()] = 108;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 1 returns a PassThroughFilter. It is the only case with no parameters, no
                // assets and no centre.
                codeTable[GpuFilterType.NOFILTER.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                // The OLD_ entries cover 159 to 188: curve files for 159 to 166, bokeh image
                // blends for 167 to 174, art texture blends for 175 to 180, and lens PNG blends
                // for 181 to 188.
                codeTable[GpuFilterType.OLD_ABSINTH.ordinal()] = 161;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.OLD_ABSINTH_SHOT.ordinal()] = 182;
            } catch (NoSuchFieldError e) {
            }
            try {
                // OLD_BK1 to OLD_BK8 map to 167 to 174: seven screen blends and, for the last, one
                // multiply blend with bokeh images.
                codeTable[GpuFilterType.OLD_BK1.ordinal()] = 167;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.OLD_BK2.ordinal()] = 168;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.OLD_BK3.ordinal()] = 169;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.OLD_BK4.ordinal()] = 170;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.OLD_BK5.ordinal()] = 171;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.OLD_BK6.ordinal()] = 172;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.OLD_BK7.ordinal()] = 173;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.OLD_BK8.ordinal()] = 174;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.OLD_BUENOS_AIRES.ordinal()] = 162;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.OLD_BUENOS_AIRES_SHOT.ordinal()] = 183;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Codes 175 to 177 are the three sketch chains, and each starts with
                // SharpenFilter(0).
                codeTable[GpuFilterType.OLD_CLASSICSKETCH.ordinal()] = 176;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.OLD_COLORSKETCH.ordinal()] = 177;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.OLD_DENIM.ordinal()] = 163;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.OLD_DENIM2_SHOT.ordinal()] = 185;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.OLD_DENIM_SHOT.ordinal()] = 184;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.OLD_KRAFT.ordinal()] = 178;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 180 adds SharpenFilter(0) before a screen blend and a multiply blend with
                // two film images.
                codeTable[GpuFilterType.OLD_OLDMOVIE.ordinal()] = 180;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.OLD_OLDPHOTO.ordinal()] = 179;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.OLD_ROYAL_BLUE.ordinal()] = 164;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.OLD_ROYAL_BLUE_SHOT.ordinal()] = 186;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.OLD_SKETCH.ordinal()] = 175;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.OLD_SMOKY.ordinal()] = 165;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.OLD_SMOKY_SHOT.ordinal()] = 187;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 159 wraps one curve file from filter/curves/acv in a one-step group.
                codeTable[GpuFilterType.OLD_T7AM.ordinal()] = 159;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.OLD_TOASTER.ordinal()] = 166;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.OLD_TOASTER_SHOT.ordinal()] = 188;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.OLD_Y1974.ordinal()] = 160;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.OLD_Y1974_SHOT.ordinal()] = 181;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 214 returns OpacityFilter built with 1.0.
                codeTable[GpuFilterType.OPACITY.ordinal()] = 214;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 222 returns a no-argument PixelationFilter.
                codeTable[GpuFilterType.PIXELATION.ordinal()] = 222;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.POSTERIZE.ordinal()] = 220;
            } catch (NoSuchFieldError e) {
            }
            try {
                // The RETRO_ entries take 477 to 500, again in name order rather than code order.
                codeTable[GpuFilterType.RETRO_17.ordinal()] = 496;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.RETRO_3.ordinal()] = 495;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.RETRO_AMBITIOUS.ordinal()] = 485;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.RETRO_A_VOL_1.ordinal()] = 478;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.RETRO_A_VOL_12.ordinal()] = 482;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.RETRO_A_VOL_2.ordinal()] = 479;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.RETRO_A_VOL_20.ordinal()] = 483;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.RETRO_A_VOL_22.ordinal()] = 484;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.RETRO_A_VOL_3.ordinal()] = 480;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.RETRO_A_VOL_4.ordinal()] = 481;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.RETRO_BRISK.ordinal()] = 486;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.RETRO_CHESTNUT_BROWN.ordinal()] = 490;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.RETRO_CP_24.ordinal()] = 491;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.RETRO_C_VOL_13.ordinal()] = 489;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.RETRO_C_VOL_2.ordinal()] = 487;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.RETRO_C_VOL_8.ordinal()] = 488;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.RETRO_DELICATE_BROWN.ordinal()] = 492;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.RETRO_FLASH_BACK.ordinal()] = 493;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.RETRO_NIGHT_FATE.ordinal()] = 498;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.RETRO_PREMIUM.ordinal()] = 494;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 477 chains a curve, a hue rotation of 12, sharpen 0.83, a normal colour
                // blend, levels and contrast 1.08.
                codeTable[GpuFilterType.RETRO_PS.ordinal()] = 477;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.RETRO_ROYAL.ordinal()] = 497;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.RETRO_SPIRITED.ordinal()] = 499;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.RETRO_VINTAGE.ordinal()] = 500;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 225 returns RgbFilter(1, 1, 1).
                codeTable[GpuFilterType.RGB.ordinal()] = 225;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 100 repeats case 98's centre and contrast with a different map and light,
                // and no overlay.
                codeTable[GpuFilterType.RISE.ordinal()] = 100;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 135 follows its colour table with BrightnessFilter(-0.1).
                codeTable[GpuFilterType.RIXI.ordinal()] = 135;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 211's case builds a no-argument SharpenFilter; the case follows the code
                // number, not the constant's name.
                codeTable[GpuFilterType.SATURATION.ordinal()] = 211;
            } catch (NoSuchFieldError e) {
            }
            try {
                // SCENE_ codes: 270 to 275 are numeric adjustment chains, 298 to 305
                // colour-balance or low-saturation steps, and 306 to 321 single lookup images.
                codeTable[GpuFilterType.SCENE_FJ.ordinal()] = 275;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SCENE_F_BACKLIT.ordinal()] = 306;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SCENE_F_CLOUDY.ordinal()] = 307;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SCENE_F_DARKEN.ordinal()] = 308;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SCENE_F_FLASH.ordinal()] = 309;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SCENE_F_FLUORESCENT.ordinal()] = 310;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SCENE_F_FOOD.ordinal()] = 311;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SCENE_F_LANDSCAPE.ordinal()] = 312;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SCENE_F_NIGHT.ordinal()] = 313;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SCENE_F_PORTRAIT.ordinal()] = 314;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SCENE_F_SANDSNOW.ordinal()] = 315;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SCENE_F_SHADE.ordinal()] = 316;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SCENE_F_SUNSET.ordinal()] = 317;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SCENE_F_THEATRE.ordinal()] = 318;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SCENE_MS.ordinal()] = 270;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SCENE_NG.ordinal()] = 272;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SCENE_RL.ordinal()] = 273;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SCENE_SGD.ordinal()] = 274;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SCENE_SN.ordinal()] = 271;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SCENE_WN_FENGJING.ordinal()] = 319;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SCENE_WN_SHIWU.ordinal()] = 320;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SCENE_WN_YANHUO.ordinal()] = 321;
            } catch (NoSuchFieldError e) {
            }
            try {
                // The SCENE_W_ entries take 298 to 305. Codes 298 to 304 each use one
                // ColorBalanceFilter through the shared tc variable, and 305 uses
                // LowSaturationFilter.
                codeTable[GpuFilterType.SCENE_W_BACKLIT.ordinal()] = 301;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SCENE_W_BRIGHTEN.ordinal()] = 303;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SCENE_W_DARKEN.ordinal()] = 302;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SCENE_W_FIREWORK.ordinal()] = 298;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SCENE_W_HIGHSAT.ordinal()] = 304;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SCENE_W_LOWSAT.ordinal()] = 305;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SCENE_W_NIGHT.ordinal()] = 299;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SCENE_W_SUNSET.ordinal()] = 300;
            } catch (NoSuchFieldError e) {
            }
            try {
                // The SEASON_ entries take 439 to 450. Several of those cases return one dedicated
                // class, such as SpringBlossomFilter, without a group.
                codeTable[GpuFilterType.SEASON_AUTUMN_DAWOOD_HAMADA.ordinal()] = 445;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SEASON_AUTUMN_GENTLE.ordinal()] = 446;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SEASON_AUTUMN_PREMIUM.ordinal()] = 447;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SEASON_SPRING_BLOSSOM.ordinal()] = 440;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SEASON_SPRING_GLORIOUS_BABY.ordinal()] = 439;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SEASON_SPRING_LIGHT.ordinal()] = 441;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SEASON_SUMMER_CLASSIC.ordinal()] = 442;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SEASON_SUMMER_DAY.ordinal()] = 444;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SEASON_SUMMER_INDIAN.ordinal()] = 443;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SEASON_WINTER_ICED.ordinal()] = 448;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SEASON_WINTER_SNAPPY_BABY.ordinal()] = 449;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SEASON_WINTER_SOFT_BROWN.ordinal()] = 450;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Codes 216 to 222 each return a single effect filter; 218 is the one that also
                // receives a kernel.
                codeTable[GpuFilterType.SEPIA.ordinal()] = 216;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 208's case builds HighlightFilter, so this slot yields a HighlightFilter
                // whatever the constant's name suggests.
                codeTable[GpuFilterType.SHARPEN.ordinal()] = 208;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHIRLEY.ordinal()] = 325;
            } catch (NoSuchFieldError e) {
            }
            try {
                // SHX_ groups: film 398 to 407, film_s 408 to 413, lomo 366 to 377, pure 378 to
                // 385, pure_s 386 to 397, retro 414 to 426, retro_s 427 to 431. The _s variants
                // add a leading SharpenFilter.
                codeTable[GpuFilterType.SHX_FILM_1.ordinal()] = 398;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_FILM_10.ordinal()] = 407;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_FILM_2.ordinal()] = 399;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_FILM_3.ordinal()] = 400;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_FILM_4.ordinal()] = 401;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_FILM_5.ordinal()] = 402;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_FILM_6.ordinal()] = 403;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_FILM_7.ordinal()] = 404;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_FILM_8.ordinal()] = 405;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_FILM_9.ordinal()] = 406;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_FILM_S_1.ordinal()] = 408;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_FILM_S_2.ordinal()] = 409;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_FILM_S_3.ordinal()] = 410;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_FILM_S_4.ordinal()] = 411;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_FILM_S_5.ordinal()] = 412;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_FILM_S_6.ordinal()] = 413;
            } catch (NoSuchFieldError e) {
            }
            try {
                // SHX_LOMO_ entries take 366 to 377. Each of those cases puts a RadialFadeFilter
                // before its curve file.
                codeTable[GpuFilterType.SHX_LOMO_1.ordinal()] = 366;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_LOMO_10.ordinal()] = 375;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_LOMO_11.ordinal()] = 376;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_LOMO_12.ordinal()] = 377;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_LOMO_2.ordinal()] = 367;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_LOMO_3.ordinal()] = 368;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_LOMO_4.ordinal()] = 369;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_LOMO_5.ordinal()] = 370;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_LOMO_6.ordinal()] = 371;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_LOMO_7.ordinal()] = 372;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_LOMO_8.ordinal()] = 373;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_LOMO_9.ordinal()] = 374;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_PURE_1.ordinal()] = 378;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_PURE_2.ordinal()] = 379;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_PURE_3.ordinal()] = 380;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_PURE_4.ordinal()] = 381;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_PURE_5.ordinal()] = 382;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_PURE_6.ordinal()] = 383;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_PURE_7.ordinal()] = 384;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_PURE_8.ordinal()] = 385;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_PURE_S_1.ordinal()] = 386;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_PURE_S_10.ordinal()] = 395;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_PURE_S_11.ordinal()] = 396;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_PURE_S_12.ordinal()] = 397;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_PURE_S_2.ordinal()] = 387;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_PURE_S_3.ordinal()] = 388;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_PURE_S_4.ordinal()] = 389;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_PURE_S_5.ordinal()] = 390;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_PURE_S_6.ordinal()] = 391;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_PURE_S_7.ordinal()] = 392;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_PURE_S_8.ordinal()] = 393;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_PURE_S_9.ordinal()] = 394;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_RETRO_1.ordinal()] = 414;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_RETRO_10.ordinal()] = 423;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_RETRO_11.ordinal()] = 424;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_RETRO_12.ordinal()] = 425;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_RETRO_13.ordinal()] = 426;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_RETRO_2.ordinal()] = 415;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_RETRO_3.ordinal()] = 416;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_RETRO_4.ordinal()] = 417;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_RETRO_5.ordinal()] = 418;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_RETRO_6.ordinal()] = 419;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_RETRO_7.ordinal()] = 420;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_RETRO_8.ordinal()] = 421;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_RETRO_9.ordinal()] = 422;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_RETRO_S_1.ordinal()] = 427;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_RETRO_S_2.ordinal()] = 428;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_RETRO_S_3.ordinal()] = 429;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_RETRO_S_4.ordinal()] = 430;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHX_RETRO_S_5.ordinal()] = 431;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Reads SIERRA_CODE, unlike the literal writes around it.
                codeTable[GpuFilterType.SIERRA.ordinal()] = SIERRA_CODE;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 131 is one of the SharpenFilter(0)-then-lookup BW cases.
                codeTable[GpuFilterType.SKYLINE.ordinal()] = 131;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 217 returns SobelEdgeDetectionFilter, while 218 sets its own kernel on
                // Convolution3x3Filter.
                codeTable[GpuFilterType.SOBEL_EDGE_DETECTION.ordinal()] = 217;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 262 returns a no-argument SoftGlowFilter; case 137 uses the three-argument
                // form.
                codeTable[GpuFilterType.SOFTLIGHT.ordinal()] = 262;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SOPHIA.ordinal()] = 333;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.STINSON.ordinal()] = 132;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SURI.ordinal()] = 322;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 118 puts a radial light at the default centre before its lookup image.
                codeTable[GpuFilterType.SUTRO.ordinal()] = 118;
            } catch (NoSuchFieldError e) {
            }
            try {
                // The SWEET_ entries take 451 to 466 in name order.
                codeTable[GpuFilterType.SWEET_ACTION.ordinal()] = 452;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SWEET_CERULEAN_BLUE.ordinal()] = 453;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SWEET_CUSTOM_CLEAN_LIGHT.ordinal()] = 466;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SWEET_DEEP_PURPLE.ordinal()] = 454;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SWEET_HAZY_TEAL.ordinal()] = 455;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SWEET_LAVENDER_HAZE.ordinal()] = 456;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SWEET_MAGENTA.ordinal()] = 457;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SWEET_MORNING_GLOW.ordinal()] = 458;
            } catch (NoSuchFieldError e) {
            }
            try {
                // SWEET_PREMIUM gets 451 and SWEET_PRIMUEM gets 459; the two similar names lead to
                // unrelated chains.
                codeTable[GpuFilterType.SWEET_PREMIUM.ordinal()] = 451;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SWEET_PRIMUEM.ordinal()] = 459;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SWEET_ROMANCE.ordinal()] = 460;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SWEET_RUSTY_TINT.ordinal()] = 461;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SWEET_SO_COOL.ordinal()] = 462;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SWEET_SWEET.ordinal()] = 463;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SWEET_SWEETFALLEMBRACE.ordinal()] = 464;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SWEET_WAKE_UP.ordinal()] = 465;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.TAYLOR.ordinal()] = 323;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 2 loads one test lookup image into a one-step group.
                codeTable[GpuFilterType.TEST.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 218 sets a fixed nine-value kernel on Convolution3x3Filter.
                codeTable[GpuFilterType.THREE_X_THREE_CONVOLUTION.ordinal()] = 218;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Reads TOASTER_CODE.
                codeTable[GpuFilterType.TOASTER.ordinal()] = TOASTER_CODE;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 267 returns a bare DataTexture, and 268 returns a LookupMapFilter from
                // createInstance with no image path.
                codeTable[GpuFilterType.TONE_CURVE.ordinal()] = 267;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.TONE_CURVE_MAP.ordinal()] = 268;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.VALENCIA.ordinal()] = 102;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.VESPER.ordinal()] = 133;
            } catch (NoSuchFieldError e) {
            }
            try {
                // The VIGNETTE_ entries take 250 to 261. Each of those cases returns one radial
                // filter at the default centre (0.5, 0.5).
                codeTable[GpuFilterType.VIGNETTE.ordinal()] = 250;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.VIGNETTE_BRIGHTNESS.ordinal()] = 252;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.VIGNETTE_COLORINVERT.ordinal()] = 253;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.VIGNETTE_CONTRAST.ordinal()] = 251;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.VIGNETTE_EXPOSURE.ordinal()] = 254;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.VIGNETTE_GAMMA.ordinal()] = 255;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.VIGNETTE_GRAYSCALE.ordinal()] = 257;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.VIGNETTE_GSBLUR.ordinal()] = 256;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.VIGNETTE_HUE.ordinal()] = 258;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.VIGNETTE_MAPSELFBLEND.ordinal()] = 259;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.VIGNETTE_SHARPNESS.ordinal()] = 260;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.VIGNETTE_TONECURVEMAP.ordinal()] = 261;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.VIVIEN.ordinal()] = 334;
            } catch (NoSuchFieldError e) {
            }
            try {
                // These entries, 189 to 206, map to cases that each wrap one image from
                // filter/Vintage/AS as a LookupMapFilter. Codes 192, 193 and 206 put
                // SharpenFilter(0) before it.
                codeTable[GpuFilterType.VSCO1.ordinal()] = 189;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.VSCO10.ordinal()] = 198;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.VSCO11.ordinal()] = 199;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.VSCO12.ordinal()] = 200;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.VSCO13.ordinal()] = 201;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Second write for this constant. It replaces the 107 written earlier, so the slot
                // ends at 202, and case 202, with SE1.jpg, is what this type builds.
                codeTable[GpuFilterType.VSCO14.ordinal()] = 202;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.VSCO15.ordinal()] = 203;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.VSCO16.ordinal()] = 204;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.VSCO17.ordinal()] = 205;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.VSCO18.ordinal()] = 206;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.VSCO2.ordinal()] = 190;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.VSCO3.ordinal()] = 191;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.VSCO4.ordinal()] = 192;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.VSCO5.ordinal()] = 193;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.VSCO6.ordinal()] = 194;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.VSCO7.ordinal()] = 195;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.VSCO8.ordinal()] = 196;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.VSCO9.ordinal()] = 197;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 106 is the first of the one-lookup Classic cases, 106 to 109.
                codeTable[GpuFilterType.WALDEN.ordinal()] = 106;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 213 returns WhiteBalanceFilter with no arguments. Scene and halo cases pass
                // values such as 5270.1147, or 4850 with a second value of 40.
                codeTable[GpuFilterType.WHITE_BALANCE.ordinal()] = 213;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 114 moves the centre to (0.55, 0.45) and ends with the willowMap lookup.
                codeTable[GpuFilterType.WILLOW.ordinal()] = 114;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Code 120 applies its radial light before the lookup map.
                codeTable[GpuFilterType.XPRO2.ordinal()] = 120;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Y1970 to Y1980 take 110 to 113. Cases 110 and 113 use the same
                // filter/Era/1970/map.png, but 113 applies only that map, while 110 first adds
                // sharpen, contrast and a radial light.
                codeTable[GpuFilterType.Y1970.ordinal()] = 110;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.Y1975.ordinal()] = 111;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.Y1977.ordinal()] = 112;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.Y1980.ordinal()] = 113;
            } catch (NoSuchFieldError e) {
            }
            // The field is assigned only after every write, so within the calling thread a
            // non-null cachedCodeTable refers to a filled array. Two threads that pass the null
            // check together may each build their own array; both fill it with the same codes.
            cachedCodeTable = codeTable;
        }
        // Returns the cached array itself, not a copy, so any write a caller makes into it changes
        // the codes that every later lookup sees.
        return cachedCodeTable;
    }

    // Builds the filter, or filter chain, for the code that the code table assigns to the given type.
    public static BaseFilter createFilter(final Context context, final GpuFilterType filterType) {
        // A new PointF per call starts at (0.5, 0.5). Cases that never move it give their radial
        // steps that default centre. Cases that move it edit only this call's object, so no centre
        // leaks into another call.
        final PointF centerPoint = new PointF();
        centerPoint.x = 0.5F;
        centerPoint.y = 0.5F;
        // Three arrays made fresh per call, all zero. Tone cases set only the channels they need
        // and rely on the rest staying 0: case 489 sets only midtones, so shadows and highlights
        // reach ToneBalanceFilter as (0, 0, 0). Some cases edit the same arrays again between
        // constructor calls.
        float[] shadows = {0.0F, 0.0F, 0.0F};
        float[] midtones = {0.0F, 0.0F, 0.0F};
        float[] hightLights = {0.0F, 0.0F, 0.0F};
        // Stays null until a case assigns it. Many cases also use it as a scratch variable for one
        // step before wrapping the list, so what is returned is the value assigned last in the
        // chosen case.
        BaseFilter filter = null;
        // Shared step list for the chosen case. Add order is step order inside the FilterGroup
        // built at the end of the case, so moving an add call reorders the chain.
        List<BaseFilter> filters = new LinkedList<>();
        // Logs the code at debug level with a fixed tag. This is the method's first getCodeTable
        // call, so if the cache is still empty the table is built here, and the switch below reads
        // the already-built array.
        Log.d("createFilterForType ", " " + getCodeTable()[filterType.ordinal()]);
        // Dispatch is on the int code, so a case number must equal exactly the value the table
        // writes; a type whose code has no case reaches the default branch. Every case ends in
        // break, so none falls through into the next.
        switch (getCodeTable()[filterType.ordinal()]) {
            case 1:
                // Code 1 returns the pass-through step alone, with no group.
                filter = new PassThroughFilter();
                break;
            case 2:
                // One test lookup image wrapped in a one-step FilterGroup, the same shape as the
                // single-lookup cases from 106 on.
                filters.add(createWithAssetBitmap(
                        context, "filter/test/Fotor_yj.jpg", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 4:
                // Codes 4 to 53 each return one curve filter read from filter/a{code − 3}.acv, not
                // wrapped in a group: code 4 reads a1.acv and code 53 reads a50.acv.
                filter = createFromAssetStream(context, "filter/a1.acv");
                break;
            case 5:
                filter = createFromAssetStream(context, "filter/a2.acv");
                break;
            case 6:
                filter = createFromAssetStream(context, "filter/a3.acv");
                break;
            case 7:
                filter = createFromAssetStream(context, "filter/a4.acv");
                break;
            case 8:
                filter = createFromAssetStream(context, "filter/a5.acv");
                break;
            case 9:
                filter = createFromAssetStream(context, "filter/a6.acv");
                break;
            case 10:
                filter = createFromAssetStream(context, "filter/a7.acv");
                break;
            case 11:
                filter = createFromAssetStream(context, "filter/a8.acv");
                break;
            case 12:
                filter = createFromAssetStream(context, "filter/a9.acv");
                break;
            case 13:
                // Code 13 reads a10.acv, following the code − 3 rule.
                filter = createFromAssetStream(context, "filter/a10.acv");
                break;
            case 14:
                filter = createFromAssetStream(context, "filter/a11.acv");
                break;
            case 15:
                filter = createFromAssetStream(context, "filter/a12.acv");
                break;
            case 16:
                filter = createFromAssetStream(context, "filter/a13.acv");
                break;
            case 17:
                filter = createFromAssetStream(context, "filter/a14.acv");
                break;
            case 18:
                filter = createFromAssetStream(context, "filter/a15.acv");
                break;
            case 19:
                filter = createFromAssetStream(context, "filter/a16.acv");
                break;
            case 20:
                filter = createFromAssetStream(context, "filter/a17.acv");
                break;
            case 21:
                filter = createFromAssetStream(context, "filter/a18.acv");
                break;
            case 22:
                filter = createFromAssetStream(context, "filter/a19.acv");
                break;
            case 23:
                filter = createFromAssetStream(context, "filter/a20.acv");
                break;
            case 24:
                filter = createFromAssetStream(context, "filter/a21.acv");
                break;
            case 25:
                filter = createFromAssetStream(context, "filter/a22.acv");
                break;
            case 26:
                filter = createFromAssetStream(context, "filter/a23.acv");
                break;
            case 27:
                filter = createFromAssetStream(context, "filter/a24.acv");
                break;
            case 28:
                filter = createFromAssetStream(context, "filter/a25.acv");
                break;
            case 29:
                filter = createFromAssetStream(context, "filter/a26.acv");
                break;
            case 30:
                filter = createFromAssetStream(context, "filter/a27.acv");
                break;
            case 31:
                filter = createFromAssetStream(context, "filter/a28.acv");
                break;
            case 32:
                filter = createFromAssetStream(context, "filter/a29.acv");
                break;
            case 33:
                filter = createFromAssetStream(context, "filter/a30.acv");
                break;
            case 34:
                filter = createFromAssetStream(context, "filter/a31.acv");
                break;
            case 35:
                filter = createFromAssetStream(context, "filter/a32.acv");
                break;
            case 36:
                filter = createFromAssetStream(context, "filter/a33.acv");
                break;
            case 37:
                filter = createFromAssetStream(context, "filter/a34.acv");
                break;
            case 38:
                filter = createFromAssetStream(context, "filter/a35.acv");
                break;
            case 39:
                filter = createFromAssetStream(context, "filter/a36.acv");
                break;
            case 40:
                filter = createFromAssetStream(context, "filter/a37.acv");
                break;
            case 41:
                filter = createFromAssetStream(context, "filter/a38.acv");
                break;
            case 42:
                filter = createFromAssetStream(context, "filter/a39.acv");
                break;
            case 43:
                filter = createFromAssetStream(context, "filter/a40.acv");
                break;
            case 44:
                filter = createFromAssetStream(context, "filter/a41.acv");
                break;
            case 45:
                filter = createFromAssetStream(context, "filter/a42.acv");
                break;
            case 46:
                filter = createFromAssetStream(context, "filter/a43.acv");
                break;
            case 47:
                filter = createFromAssetStream(context, "filter/a44.acv");
                break;
            case 48:
                filter = createFromAssetStream(context, "filter/a45.acv");
                break;
            case 49:
                filter = createFromAssetStream(context, "filter/a46.acv");
                break;
            case 50:
                filter = createFromAssetStream(context, "filter/a47.acv");
                break;
            case 51:
                filter = createFromAssetStream(context, "filter/a48.acv");
                break;
            case 52:
                filter = createFromAssetStream(context, "filter/a49.acv");
                break;
            case 53:
                filter = createFromAssetStream(context, "filter/a50.acv");
                break;
            case 54:
                // Codes 54 to 97 switch to data files read by createFromAssetDataStream, file
                // d{code − 53}.dat: 54 reads d1.dat, 63 reads d10.dat and 97 reads d44.dat. Each
                // result is returned bare.
                filter = createFromAssetDataStream(context, "filter/d1.dat");
                break;
            case 55:
                filter = createFromAssetDataStream(context, "filter/d2.dat");
                break;
            case 56:
                filter = createFromAssetDataStream(context, "filter/d3.dat");
                break;
            case 57:
                filter = createFromAssetDataStream(context, "filter/d4.dat");
                break;
            case 58:
                filter = createFromAssetDataStream(context, "filter/d5.dat");
                break;
            case 59:
                filter = createFromAssetDataStream(context, "filter/d6.dat");
                break;
            case 60:
                filter = createFromAssetDataStream(context, "filter/d7.dat");
                break;
            case 61:
                filter = createFromAssetDataStream(context, "filter/d8.dat");
                break;
            case 62:
                filter = createFromAssetDataStream(context, "filter/d9.dat");
                break;
            case 63:
                // 63 − 53 = 10, hence d10.dat.
                filter = createFromAssetDataStream(context, "filter/d10.dat");
                break;
            case 64:
                filter = createFromAssetDataStream(context, "filter/d11.dat");
                break;
            case 65:
                filter = createFromAssetDataStream(context, "filter/d12.dat");
                break;
            case 66:
                filter = createFromAssetDataStream(context, "filter/d13.dat");
                break;
            case 67:
                filter = createFromAssetDataStream(context, "filter/d14.dat");
                break;
            case 68:
                filter = createFromAssetDataStream(context, "filter/d15.dat");
                break;
            case 69:
                filter = createFromAssetDataStream(context, "filter/d16.dat");
                break;
            case 70:
                filter = createFromAssetDataStream(context, "filter/d17.dat");
                break;
            case 71:
                filter = createFromAssetDataStream(context, "filter/d18.dat");
                break;
            case 72:
                filter = createFromAssetDataStream(context, "filter/d19.dat");
                break;
            case 73:
                filter = createFromAssetDataStream(context, "filter/d20.dat");
                break;
            case 74:
                filter = createFromAssetDataStream(context, "filter/d21.dat");
                break;
            case 75:
                filter = createFromAssetDataStream(context, "filter/d22.dat");
                break;
            case 76:
                filter = createFromAssetDataStream(context, "filter/d23.dat");
                break;
            case 77:
                filter = createFromAssetDataStream(context, "filter/d24.dat");
                break;
            case 78:
                filter = createFromAssetDataStream(context, "filter/d25.dat");
                break;
            case 79:
                filter = createFromAssetDataStream(context, "filter/d26.dat");
                break;
            case 80:
                filter = createFromAssetDataStream(context, "filter/d27.dat");
                break;
            case 81:
                filter = createFromAssetDataStream(context, "filter/d28.dat");
                break;
            case 82:
                filter = createFromAssetDataStream(context, "filter/d29.dat");
                break;
            case 83:
                filter = createFromAssetDataStream(context, "filter/d30.dat");
                break;
            case 84:
                filter = createFromAssetDataStream(context, "filter/d31.dat");
                break;
            case 85:
                filter = createFromAssetDataStream(context, "filter/d32.dat");
                break;
            case 86:
                filter = createFromAssetDataStream(context, "filter/d33.dat");
                break;
            case 87:
                filter = createFromAssetDataStream(context, "filter/d34.dat");
                break;
            case 88:
                filter = createFromAssetDataStream(context, "filter/d35.dat");
                break;
            case 89:
                filter = createFromAssetDataStream(context, "filter/d36.dat");
                break;
            case 90:
                filter = createFromAssetDataStream(context, "filter/d37.dat");
                break;
            case 91:
                filter = createFromAssetDataStream(context, "filter/d38.dat");
                break;
            case 92:
                filter = createFromAssetDataStream(context, "filter/d39.dat");
                break;
            case 93:
                filter = createFromAssetDataStream(context, "filter/d40.dat");
                break;
            case 94:
                filter = createFromAssetDataStream(context, "filter/d41.dat");
                break;
            case 95:
                filter = createFromAssetDataStream(context, "filter/d42.dat");
                break;
            case 96:
                filter = createFromAssetDataStream(context, "filter/d43.dat");
                break;
            case 97:
                filter = createFromAssetDataStream(context, "filter/d44.dat");
                break;
            case 98:
                // The shared centre is moved before the first radial step. The RadialMapFilter,
                // RadialLightFilter and RadialOverlayFilter below all receive this same PointF at
                // (0.55, 0.45).
                centerPoint.x = 0.55f;
                centerPoint.y = 0.45f;
                // ContrastFilter(1.1) is the first step of this chain, ahead of the map, light and
                // overlay that use the moved centre.
                filters.add(new ContrastFilter(1.1f));
                // The radial map gets 0.2 and 0.75 as its two values after the centre; the overlay
                // below gets 0.3 and 0.75, so apart from their images the two image steps differ
                // only in that first value.
                filters.add(createRadialWithAssetBitmap(
                        context, "filter/Classic/Gloss/map.png", centerPoint, 0.2f, 0.75f, RadialMapFilter.class));
                // The light's third argument is written 0.2f * -1f, which is -0.2. This
                // value-times-minus-one form recurs throughout the radial and spotlight steps as
                // the way negative amounts are spelled.
                filters.add(new RadialLightFilter(centerPoint, 0f, 0.2f * -1f, 0.3f, 0.75f));
                filters.add(createRadialWithAssetBitmap(context, "filter/Classic/Gloss/overlay_map.png", centerPoint, 0.3f, 0.75f, RadialOverlayFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 99:
                // Two image steps come first, a lookup map and a self-blend map, then three radial
                // lights, each built with its own PointF.
                filters.add(createWithAssetBitmap(
                        context, "filter/Classic/Versa/colorGradient.png", LookupMapFilter.class));
                filters.add(createWithAssetBitmap(context, "filter/Classic/Versa/colorOverlay.png", MapSelfBlendFilter.class));
                // Moved after the two image steps, which take no centre, so only the first light
                // is handed (0.3, 0.48).
                centerPoint.x = 0.3f;
                centerPoint.y = 0.48f;
                filters.add(new RadialLightFilter(centerPoint, 0.08f, 0f, 0.1f, 0.25f));
                // Separate PointF objects give the second and third lights their own centres,
                // (0.6, 0.55) and (0.53, 0.99), without moving centerPoint, which the first light
                // received.
                PointF centerPoint1 = new PointF();
                centerPoint1.x = 0.6f;
                centerPoint1.y = 0.55f;
                // The second light's last two values are 0.1 and 0.2, narrower than the 0.1 and
                // 0.25 given to the first and third.
                filters.add(new RadialLightFilter(centerPoint1, 0.05f, 0f, 0.1f, 0.2f));
                PointF centerPoint2 = new PointF();
                centerPoint2.x = 0.53f;
                centerPoint2.y = 0.99f;
                filters.add(new RadialLightFilter(centerPoint2, 0.1f, 0f, 0.1f, 0.25f));
                filter = new FilterGroup(filters);
                break;
            // This uses the same centre, contrast step and map arguments as case 98. It takes the
            // Listless map, a light with 0.05 and -0.27, and has no overlay step.
            case 100:
                centerPoint.x = 0.55f;
                centerPoint.y = 0.45f;
                filters.add(new ContrastFilter(1.1f));
                filters.add(createRadialWithAssetBitmap(
                        context, "filter/Classic/Listless/map.png", centerPoint, 0.2f, 0.75f, RadialMapFilter.class));
                filters.add(new RadialLightFilter(centerPoint, 0.05f, 0.27f * -1f, 0.3f, 0.75f));
                filter = new FilterGroup(filters);
                break;
            case 101:
                // The centre moves to (0.6, 0.65) before the light, the only case with that
                // position. Unlike cases 98 and 100, the image step is a plain LookupMapFilter,
                // which takes no centre.
                centerPoint.x = 0.6f;
                centerPoint.y = 0.65f;
                filters.add(new ContrastFilter(1.1f));
                filters.add(createWithAssetBitmap(
                        context, "filter/Classic/Icy/map.png", LookupMapFilter.class));
                // 0.2f * -1f gives -0.2, the same second value as case 98's light, with 0.09
                // instead of 0 first and 0.8 instead of 0.75 last.
                filters.add(new RadialLightFilter(centerPoint, 0.09f, 0.2f * -1f, 0.3f, 0.8f));
                filter = new FilterGroup(filters);
                break;
            case 102:
                // Two images, then BrightnessFilter(0.02) last. There is no radial step, so the
                // centre is unused here.
                filters.add(createWithAssetBitmap(
                        context, "filter/Classic/Fade/map.png", LookupMapFilter.class));
                filters.add(createWithAssetBitmap(
                        context, "filter/Classic/Fade/gradient_map.png", MapSelfBlendFilter.class));
                filters.add(new BrightnessFilter(0.02f));
                filter = new FilterGroup(filters);

                break;
            case 103:
                // Order is self-blend map, radial light at the default centre (0.5, 0.5), then the
                // lookup map as the last step.
                filters.add(createWithAssetBitmap(
                        context, "filter/Classic/Mild/soft_light.png", MapSelfBlendFilter.class));
                // Same light arguments as case 120: 0.1, 0.25 * -1 = -0.25, 0.3 and 0.75.
                filters.add(new RadialLightFilter(centerPoint, 0.1f, 0.25f * -1f, 0.3f, 0.75f));
                filters.add(createWithAssetBitmap(
                        context, "filter/Classic/Mild/map.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);

                break;
            case 104:

                // Both radial steps here use the untouched (0.5, 0.5) centre; nothing in this case
                // moves it.
                filters.add(createRadialWithAssetBitmap(
                        context, "filter/Classic/Vigour/map.png", centerPoint, 0.3f, 0.75f, RadialMapFilter.class));
                // The light gets 0.16 and -0.2, then 0.2 and 0.75.
                filters.add(new RadialLightFilter(centerPoint, 0.16f, 0.2f * -1f, 0.2f, 0.75f));
                filters.add(createWithAssetBitmap(
                        context, "filter/Classic/Vigour/color_shift_map.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 105:
                // Three lookup images in a fixed order, luma, blowout, then map, followed by
                // SharpenFilter(0.6); the steps keep this order inside the group.
                filters.add(createWithAssetBitmap(
                        context, "filter/Classic/Drama/luma_map.png", LookupMapFilter.class));
                filters.add(createWithAssetBitmap(
                        context, "filter/Classic/Drama/blowout_map.png", LookupMapFilter.class));
                filters.add(createWithAssetBitmap(context, "filter/Classic/Drama/map.png", LookupMapFilter.class));
                filters.add(new SharpenFilter(0.6f));
                filter = new FilterGroup(filters);

                break;
            case 106:
                // Codes 106 to 109 share one shape: a single lookup image from filter/Classic in a
                // one-step FilterGroup.
                filters.add(createWithAssetBitmap(
                        context, "filter/Classic/Pale/map.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 107:
                filters.add(createWithAssetBitmap(
                        context, "filter/Classic/Passion/map.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 108:
                filters.add(createWithAssetBitmap(
                        context, "filter/Classic/Pizazz/map.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 109:
                filters.add(createWithAssetBitmap(
                        context, "filter/Classic/Alone/map.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 110:
                // Sharpen 0.7, contrast 1.1 and a light at the default centre come before the 1970
                // lookup map; case 113 reuses that map with none of these three steps.
                filters.add(new SharpenFilter(0.7f));
                filters.add(new ContrastFilter(1.1f));
                filters.add(new RadialLightFilter(centerPoint, 0.18f, 0.2f * -1f, 0.2f, 0.75f));
                filters.add(createWithAssetBitmap(
                        context, "filter/Era/1970/map.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 111:
                // The 1974 curve from filter/Era, wrapped in a group; case 160 loads a different
                // 1974.acv from filter/curves/acv.
                filters.add(createFromAssetStream(context, "filter/Era/1974/1974.acv"));
                filter = new FilterGroup(filters);
                break;
            case 112:
                filters.add(createWithAssetBitmap(
                        context, "filter/Era/1977/map.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 113:
                // Same image path as case 110's last step, applied alone.
                filters.add(createWithAssetBitmap(
                        context, "filter/Era/1970/map.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);

                break;
            case 114:
                // (0.55, 0.45) is the same centre as cases 98 and 100, set before the light.
                centerPoint.x = 0.55f;
                centerPoint.y = 0.45f;
                filters.add(new ContrastFilter(1.1f));
                filters.add(new RadialLightFilter(centerPoint, 0.18f, 0.2f * -1f, 0.2f, 0.75f));
                // SharpenFilter(0f) appears in many chains. It is passed an explicit zero rather
                // than built with the no-argument constructor used by code 211.
                filters.add(new SharpenFilter(0f));
                filters.add(createWithAssetBitmap(
                        context, "filter/BW/Selium/willowMap.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 115:
                // Lookup first, then SharpenFilter(0). Case 335 builds exactly these two steps.
                filters.add(createWithAssetBitmap(
                        context, "filter/BW/Kopan/map.png", LookupMapFilter.class));
                filters.add(new SharpenFilter(0f));
                filter = new FilterGroup(filters);
                break;
            case 116:
                // The first two steps take no centre, so they come before the centre move. Case
                // 334 matches this chain step for step, and only its final curve file differs.
                filters.add(new SharpenFilter(0f));
                filters.add(new ToneShiftFilter(-0.5f));
                // The spotlight, RadialContrastFilter and RadialSharpnessFilter below all share this one
                // PointF at (0.35, 0.35). Moving it after one of them is built would also move the
                // object that step was given.
                centerPoint.x = 0.35f;
                centerPoint.y = 0.35f;
                // The spotlight gets 0.2 and 0.5 * -1 = -0.5, then 0.4 and 0.85; that last pair is
                // wider than the 0.2 and 0.75 of the radial contrast and sharpness steps after it.
                filters.add(new SpotlightFilter(centerPoint, 0.2f, 0.5f * -1f, 0.4f, 0.85f));
                filters.add(new RadialContrastFilter(centerPoint, 0.7f, 1.2f, 0.2f, 0.75f));
                filters.add(new RadialSharpnessFilter(centerPoint, 0.18f, 0.45f * -1f, 0.2f, 0.75f));
                // The closing curve file comes from filter/BW/BWRetro.
                filters.add(createFromAssetStream(context, "filter/BW/BWRetro/BWRetro.acv"));
                filter = new FilterGroup(filters);
                break;
            case 117:
                // Three lookup images, then a self-blend 2D map, then a radial light at the
                // default centre with 0.12 and 0.3 * -1 = -0.3.
                filters.add(createWithAssetBitmap(
                        context, "filter/Vintage/Weson/curves_map.png", LookupMapFilter.class));
                filters.add(createWithAssetBitmap(
                        context, "filter/Vintage/Weson/overlay_map.png", LookupMapFilter.class));
                filters.add(createWithAssetBitmap(
                        context, "filter/Vintage/Weson/blowout_map.png", LookupMapFilter.class));
                filters.add(createWithAssetBitmap(
                        context, "filter/Vintage/Weson/map_2d.png", MapSelfBlendFilter.class));
                filters.add(new RadialLightFilter(centerPoint, 0.12f, 0.3f * -1f, 0.2f, 0.75f));
                filter = new FilterGroup(filters);

                break;
            case 118:

                // Light first at the default centre, then the lookup map.
                filters.add(new RadialLightFilter(centerPoint, 0.12f, 0.2f * -1f, 0.2f, 0.75f));
                filters.add(createWithAssetBitmap(
                        context, "filter/Vintage/Lethe/map.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);

                break;
            case 119:
                // Lookup, light, radial sharpness, then the self-blend vignette image; the light
                // and sharpness steps share the default centre.
                filters.add(createWithAssetBitmap(
                        context, "filter/Film/Agx100/map.png", LookupMapFilter.class));
                filters.add(new RadialLightFilter(centerPoint, 0.06f, 0.2f * -1f, 0.2f, 0.75f));
                // RadialSharpnessFilter gets 0.3 and 0, then 0.3 and 0.75.
                filters.add(new RadialSharpnessFilter(centerPoint, 0.3f, 0f, 0.3f, 0.75f));
                filters.add(createWithAssetBitmap(
                        context, "filter/Film/Agx100/vignette_map.png", MapSelfBlendFilter.class));
                filter = new FilterGroup(filters);

                break;
            case 120:
                // Same light arguments as case 103, followed by one lookup map.
                filters.add(new RadialLightFilter(centerPoint, 0.1f, 0.25f * -1f, 0.3f, 0.75f));
                filters.add(createWithAssetBitmap(
                        context, "filter/Film/Kuc100/map.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);

                break;
            case 121:
                // Moves the centre to (0.35, 0.35) before the light; the remaining steps match
                // case 114 except for the map image.
                centerPoint.x = 0.35f;
                centerPoint.y = 0.35f;
                filters.add(new ContrastFilter(1.1f));
                filters.add(new RadialLightFilter(centerPoint, 0.18f, 0.2f * -1f, 0.2f, 0.75f));
                filters.add(new SharpenFilter(0f));
                filters.add(createWithAssetBitmap(
                        context, "filter/BW/ashby/tonemap.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 122:
                // A single lookup image, with no sharpen step.
                filters.add(createWithAssetBitmap(
                        context, "filter/BW/brooklyn/curves.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 123:
                // Codes 123, 125 to 127 and 129 to 133 share this shape: SharpenFilter(0), then
                // one lookup image from filter/BW. Codes 122 and 128 leave out the sharpen step.
                filters.add(new SharpenFilter(0f));
                filters.add(createWithAssetBitmap(
                        context, "filter/BW/charmes/map.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 124:
                // The centre moves to (0.3, 0.18) for the first light, and two new PointF objects
                // at (0.45, 0.55) and (0.83, 0.99) serve the others. The light values themselves
                // match case 99's three lights in order.
                centerPoint.x = 0.3f;
                centerPoint.y = 0.18f;
                filters.add(new RadialLightFilter(centerPoint, 0.08f, 0f, 0.1f, 0.25f));
                PointF centerPoint3 = new PointF();
                centerPoint3.x = 0.45f;
                centerPoint3.y = 0.55f;
                filters.add(new RadialLightFilter(centerPoint3, 0.05f, 0f, 0.1f, 0.2f));
                PointF centerPoint4 = new PointF();
                centerPoint4.x = 0.83f;
                centerPoint4.y = 0.99f;
                filters.add(new RadialLightFilter(centerPoint4, 0.1f, 0f, 0.1f, 0.25f));
                filters.add(new SharpenFilter(0f));
                filters.add(createWithAssetBitmap(
                        context, "filter/BW/clarendon/Glacial1.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 125:
                filters.add(new SharpenFilter(0f));
                filters.add(createWithAssetBitmap(
                        context, "filter/BW/dogpatch/curves1.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 126:
                filters.add(new SharpenFilter(0f));
                filters.add(createWithAssetBitmap(
                        context, "filter/BW/gingham/curves1.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 127:
                filters.add(new SharpenFilter(0f));
                filters.add(createWithAssetBitmap(
                        context, "filter/BW/ginza/curves1.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 128:
                filters.add(createWithAssetBitmap(
                        context, "filter/BW/helena/epic_1.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 129:
                filters.add(new SharpenFilter(0f));
                filters.add(createWithAssetBitmap(
                        context, "filter/BW/maven/Lansdowne1.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 130:
                filters.add(new SharpenFilter(0f));
                filters.add(createWithAssetBitmap(
                        context, "filter/BW/moon/curves1.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 131:
                filters.add(new SharpenFilter(0f));
                filters.add(createWithAssetBitmap(
                        context, "filter/BW/skyline/curves.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 132:
                filters.add(new SharpenFilter(0f));
                filters.add(createWithAssetBitmap(
                        context, "filter/BW/stinson/curves.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 133:
                filters.add(new SharpenFilter(0f));
                filters.add(createWithAssetBitmap(
                        context, "filter/BW/vesper/map.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 134:
                // Returned alone rather than in a group: the ColorTableFilter class is handed to
                // createWithAssetBitmap with the abao image.
                filter = createWithAssetBitmap(
                        context, "filter/Dat/abao.png", ColorTableFilter.class);
                break;
            case 135:
                // The same kind of ColorTableFilter step, from rixi.png, followed by
                // BrightnessFilter(-0.1).
                filters.add(createWithAssetBitmap(
                        context, "filter/Dat/rixi.png", ColorTableFilter.class));
                filters.add(new BrightnessFilter(-0.1f));
                filter = new FilterGroup(filters);
                break;
            case 136:
                filter = new Abao2Filter();
                break;
            case 137:
                // Data-file step, then SoftGlowFilter(0.002, -0.2, 0.8).
                filters.add(createFromAssetDataStream(context, "filter/Dat/zi_ran.dat"));
                filters.add(new SoftGlowFilter(0.002f, -0.2f, 0.8f));
                filter = new FilterGroup(filters);
                break;
            case 138:
                // Codes 138 to 141 and 144 to 148 each return one data-file filter, with no group.
                filter = createFromAssetDataStream(context, "filter/Dat/lake_path.dat");
                break;
            case 139:
                filter = createFromAssetDataStream(context, "filter/Dat/lan_diao.dat");
                break;
            case 140:
                filter = createFromAssetDataStream(context, "filter/Dat/xiao_zhen.dat");
                break;
            case 141:
                filter = createFromAssetDataStream(context, "filter/Dat/lomo_path.dat");
                break;
            case 142:
                // The first LomoPathFilter gets the default centre and 0.2 and 0.75. It is built
                // directly here, so its curve is loaded by opening the asset stream in this method
                // instead of through FilterFactory.
                LomoPathFilter vignette = new LomoPathFilter(centerPoint, 0.2f, 0.75f);
                try {
                    // If opening or reading the asset throws IOException, the stack trace is
                    // printed and the method carries on: the step is still configured and added to
                    // the chain.
                    vignette.loadCurve(context.getAssets().open("filter/Dat/lomo_path.dat"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The curve format is set to "dat" after the load attempt, and reverse is switched
                // on for this first step only.
                vignette.setCurveFormat("dat");
                vignette.setReverse(true);
                filters.add(vignette);
                filters.add(new RadialLightFilter(centerPoint, 0f, 0.2f * -1f, 0.3f, 0.75f));
                // Reassigning the local variable leaves the first LomoPathFilter in the list
                // untouched. The new object gets 0.3 and 0.75 and loads lomo.dat, with no
                // setReverse call.
                vignette = new LomoPathFilter(centerPoint, 0.3f, 0.75f);
                try {
                    vignette.loadCurve(context.getAssets().open("filter/Dat/lomo.dat"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                vignette.setCurveFormat("dat");
                filters.add(vignette);
                filter = new FilterGroup(filters);
                break;
            case 143:
                // Data file, then SharpenFilter(0).
                filters.add(createFromAssetDataStream(context, "filter/Dat/hei_bai.dat"));
                filters.add(new SharpenFilter(0f));
                filter = new FilterGroup(filters);
                break;
            case 144:
                filter = createFromAssetDataStream(context, "filter/Dat/wei_mei.dat");
                break;
            case 145:
                filter = createFromAssetDataStream(context, "filter/Dat/shen_lan.dat");
                break;
            case 146:
                filter = createFromAssetDataStream(context, "filter/Dat/qing_xin.dat");
                break;
            case 147:
                filter = createFromAssetDataStream(context, "filter/Dat/fen_nen.dat");
                break;
            case 148:
                filter = createFromAssetDataStream(context, "filter/Dat/qiu_se.dat");
                break;
            case 149:
                // Contrast 0.85 and sharpen 0.75 come first, then a light with -0.1 and 0.3 * -1 =
                // -0.3. The same hui_yi.dat file is then loaded into two separate steps that run
                // one after the other.
                filters.add(new ContrastFilter(0.85f));
                filters.add(new SharpenFilter(0.75f));
                filters.add(new RadialLightFilter(centerPoint, -0.1f, 0.3f * -1f, 0.3f, 0.75f));
                filters.add(createFromAssetDataStream(context, "filter/Dat/hui_yi.dat"));
                filters.add(createFromAssetDataStream(context, "filter/Dat/hui_yi.dat"));
                filter = new FilterGroup(filters);
                break;
            case 150:
                // Codes 150 to 158 each return one data-file filter from filter/Dat, with no
                // group.
                filter = createFromAssetDataStream(context, "filter/Dat/banbo.dat");
                break;
            case 151:
                filter = createFromAssetDataStream(context, "filter/Dat/better_skin.dat");
                break;
            case 152:
                filter = createFromAssetDataStream(context, "filter/Dat/deep_white.dat");
                break;
            case 153:
                filter = createFromAssetDataStream(context, "filter/Dat/HDR.dat");
                break;
            case 154:
                filter = createFromAssetDataStream(context, "filter/Dat/jingdianHDR.dat");
                break;
            case 155:
                filter = createFromAssetDataStream(context, "filter/Dat/natural_white.dat");
                break;
            case 156:
                filter = createFromAssetDataStream(context, "filter/Dat/skin_smooth.dat");
                break;
            case 157:
                filter = createFromAssetDataStream(context, "filter/Dat/sunny.dat");
                break;
            case 158:
                filter = createFromAssetDataStream(context, "filter/Dat/sweety.dat");
                break;
            case 159:
                // Codes 159 to 166 wrap one curve file from filter/curves/acv in a one-step group.
                // Two of the file names contain a space, which the asset path keeps as written.
                filters.add(createFromAssetStream(context, "filter/curves/acv/7AM.acv"));
                filter = new FilterGroup(filters);
                break;
            case 160:
                filters.add(createFromAssetStream(context, "filter/curves/acv/1974.acv"));
                filter = new FilterGroup(filters);
                break;
            case 161:
                filters.add(createFromAssetStream(context, "filter/curves/acv/Absinth.acv"));
                filter = new FilterGroup(filters);
                break;
            case 162:
                filters.add(createFromAssetStream(context, "filter/curves/acv/Buenos Aires.acv"));
                filter = new FilterGroup(filters);
                break;
            case 163:
                filters.add(createFromAssetStream(context, "filter/curves/acv/Denim.acv"));
                filter = new FilterGroup(filters);
                break;
            case 164:
                filters.add(createFromAssetStream(context, "filter/curves/acv/Royal Blue.acv"));
                filter = new FilterGroup(filters);
                break;
            case 165:
                filters.add(createFromAssetStream(context, "filter/curves/acv/Smoky.acv"));
                filter = new FilterGroup(filters);
                break;
            case 166:
                filters.add(createFromAssetStream(context, "filter/curves/acv/Toaster.acv"));
                filter = new FilterGroup(filters);
                break;
            case 167:
                // createWithAssetBitmapReordered takes the filter class before the image path, the
                // reverse of createWithAssetBitmap. Codes 167 to 173 each screen-blend one bokeh
                // image.
                filters.add(createWithAssetBitmapReordered(context, ScreenBlendFilter.class,
                        "filter/bokeh/bokeh1.jpg"));
                filter = new FilterGroup(filters);
                break;
            case 168:
                filters.add(createWithAssetBitmapReordered(context, ScreenBlendFilter.class,
                        "filter/bokeh/bokeh2.jpg"));
                filter = new FilterGroup(filters);
                break;
            case 169:
                filters.add(createWithAssetBitmapReordered(context, ScreenBlendFilter.class,
                        "filter/bokeh/bokeh3.jpg"));
                filter = new FilterGroup(filters);
                break;
            case 170:
                filters.add(createWithAssetBitmapReordered(context, ScreenBlendFilter.class,
                        "filter/bokeh/bokeh4.jpg"));
                filter = new FilterGroup(filters);
                break;
            case 171:
                filters.add(createWithAssetBitmapReordered(context, ScreenBlendFilter.class,
                        "filter/bokeh/bokeh5.jpg"));
                filter = new FilterGroup(filters);
                break;
            case 172:
                filters.add(createWithAssetBitmapReordered(context, ScreenBlendFilter.class,
                        "filter/bokeh/bokeh6.jpg"));
                filter = new FilterGroup(filters);
                break;
            case 173:
                filters.add(createWithAssetBitmapReordered(context, ScreenBlendFilter.class,
                        "filter/bokeh/bokeh7.jpg"));
                filter = new FilterGroup(filters);
                break;
            case 174:
                // Code 174 differs from its neighbours: bokeh8 uses MultiplyBlendFilter instead of
                // ScreenBlendFilter.
                filters.add(createWithAssetBitmapReordered(context, MultiplyBlendFilter.class,
                        "filter/bokeh/bokeh8.jpg"));
                filter = new FilterGroup(filters);
                break;
            case 175:
                // Sharpen 0, then paper multiplied and pencil screened. Case 176 uses the same
                // pencil image but multiplies it, and screens an old-paper image instead.
                filters.add(new SharpenFilter(0f));
                filters.add(createWithAssetBitmapReordered(context, MultiplyBlendFilter.class,
                        "filter/art/paper.jpg"));
                filters.add(createWithAssetBitmapReordered(context, ScreenBlendFilter.class,
                        "filter/art/pencil.jpg"));
                filter = new FilterGroup(filters);
                break;
            case 176:
                filters.add(new SharpenFilter(0f));
                filters.add(createWithAssetBitmapReordered(context, MultiplyBlendFilter.class,
                        "filter/art/pencil.jpg"));
                filters.add(createWithAssetBitmapReordered(context, ScreenBlendFilter.class,
                        "filter/art/oldpaper.jpg"));
                filter = new FilterGroup(filters);
                break;
            case 177:
                // Two screen blends, plain pencil then colour pencil, after SharpenFilter(0).
                filters.add(new SharpenFilter(0f));
                filters.add(createWithAssetBitmapReordered(context, ScreenBlendFilter.class,
                        "filter/art/pencil.jpg"));
                filters.add(createWithAssetBitmapReordered(context, ScreenBlendFilter.class,
                        "filter/art/colorpencil.jpg"));
                filter = new FilterGroup(filters);
                break;
            case 178:
                // Codes 178 and 179 screen one image and multiply another, with no sharpen step;
                // 180 adds SharpenFilter(0) before the same pattern.
                filters.add(createWithAssetBitmapReordered(context, ScreenBlendFilter.class,
                        "filter/art/blot.jpg"));
                filters.add(createWithAssetBitmapReordered(context, MultiplyBlendFilter.class,
                        "filter/art/kraft.jpg"));
                filter = new FilterGroup(filters);
                break;
            case 179:
                filters.add(createWithAssetBitmapReordered(context, ScreenBlendFilter.class,
                        "filter/art/spot.jpg"));
                filters.add(createWithAssetBitmapReordered(context, MultiplyBlendFilter.class,
                        "filter/art/oldpaper2.jpg"));
                filter = new FilterGroup(filters);
                break;
            case 180:
                filters.add(new SharpenFilter(0f));
                filters.add(createWithAssetBitmapReordered(context, ScreenBlendFilter.class,
                        "filter/art/moviespot.jpg"));
                filters.add(createWithAssetBitmapReordered(context, MultiplyBlendFilter.class,
                        "filter/art/oldmovie.jpg"));
                filter = new FilterGroup(filters);
                break;
            // Codes 181 to 188 each blend one PNG from filter/lens with MultiplyBlendFilter.
            case 181:
                filters.add(createWithAssetBitmapReordered(context, MultiplyBlendFilter.class,
                         "filter/lens/1974.png"));
                filter = new FilterGroup(filters);
                break;
            case 182:
                filters.add(createWithAssetBitmapReordered(context, MultiplyBlendFilter.class,
                         "filter/lens/absinth02.png"));
                filter = new FilterGroup(filters);
                break;
            case 183:
                filters.add(createWithAssetBitmapReordered(context, MultiplyBlendFilter.class,
                         "filter/lens/buenos_aires.png"));
                filter = new FilterGroup(filters);
                break;
            case 184:
                filters.add(createWithAssetBitmapReordered(context, MultiplyBlendFilter.class,
                         "filter/lens/denim.png"));
                filter = new FilterGroup(filters);
                break;
            case 185:
                filters.add(createWithAssetBitmapReordered(context, MultiplyBlendFilter.class,
                         "filter/lens/denim02.png"));
                filter = new FilterGroup(filters);
                break;
            case 186:
                filters.add(createWithAssetBitmapReordered(context, MultiplyBlendFilter.class,
                         "filter/lens/royalblue.png"));
                filter = new FilterGroup(filters);
                break;
            case 187:
                filters.add(createWithAssetBitmapReordered(context, MultiplyBlendFilter.class,
                         "filter/lens/smoky.png"));
                filter = new FilterGroup(filters);
                break;
            case 188:
                filters.add(createWithAssetBitmapReordered(context, MultiplyBlendFilter.class,
                         "filter/lens/toaster.png"));
                filter = new FilterGroup(filters);
                break;
            case 189:

                // Codes 189 to 206 each wrap one image from filter/Vintage/AS as a LookupMapFilter
                // in a one-step group.
                filters.add(createWithAssetBitmap(
                        context, "filter/Vintage/AS/A4.jpg", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 190:

                filters.add(createWithAssetBitmap(
                        context, "filter/Vintage/AS/A5.jpg", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 191:

                filters.add(createWithAssetBitmap(
                        context, "filter/Vintage/AS/A6.jpg", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 192:
                // Codes 192, 193 and 206 put SharpenFilter(0) before their lookup.
                filters.add(new SharpenFilter(0f));
                filters.add(createWithAssetBitmap(
                        context, "filter/Vintage/AS/B1.jpg", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 193:
                filters.add(new SharpenFilter(0f));
                filters.add(createWithAssetBitmap(
                        context, "filter/Vintage/AS/B5.jpg", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 194:
                filters.add(createWithAssetBitmap(
                        context, "filter/Vintage/AS/C1.jpg", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 195:
                filters.add(createWithAssetBitmap(
                        context, "filter/Vintage/AS/F2.jpg", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;

            case 196:
                filters.add(createWithAssetBitmap(
                        context, "filter/Vintage/AS/G3.jpg", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 197:
                filters.add(createWithAssetBitmap(
                        context, "filter/Vintage/AS/HB1.jpg", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 198:
                filters.add(createWithAssetBitmap(
                        context, "filter/Vintage/AS/HB2.jpg", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 199:
                filters.add(createWithAssetBitmap(
                        context, "filter/Vintage/AS/M3.jpg", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 200:
                filters.add(createWithAssetBitmap(
                        context, "filter/Vintage/AS/M5.jpg", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 201:
                filters.add(createWithAssetBitmap(
                        context, "filter/Vintage/AS/P5.jpg", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 202:
                filters.add(createWithAssetBitmap(
                        context, "filter/Vintage/AS/SE1.jpg", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 203:
                filters.add(createWithAssetBitmap(
                        context, "filter/Vintage/AS/SE2.jpg", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 204:
                filters.add(createWithAssetBitmap(
                        context, "filter/Vintage/AS/SE3.jpg", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 205:
                filters.add(createWithAssetBitmap(
                        context, "filter/Vintage/AS/T1.jpg", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 206:
                filters.add(new SharpenFilter(0f));
                filters.add(createWithAssetBitmap(
                        context, "filter/Vintage/AS/X1.jpg", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 207:
                // Codes 207 to 213 return one filter built with its no-argument constructor, so
                // their strengths come from those classes' own starting values or later setters.
                filter = new ContrastFilter();
                break;
            case 208:
                // Code 208 builds HighlightFilter; what counts is the code, whatever the
                // constant's name.
                filter = new HighlightFilter();
                break;
            case 209:
                filter = new GammaFilter();
                break;
            case 210:
                filter = new BrightnessFilter();
                break;
            case 211:
                // Code 211 builds a no-argument SharpenFilter.
                filter = new SharpenFilter();
                break;
            case 212:
                // Code 212 builds a no-argument ToneShiftFilter; cases 116 and 445 pass -0.5 and
                // 0.355 instead.
                filter = new ToneShiftFilter();
                break;
            case 213:
                filter = new WhiteBalanceFilter();
                break;
            case 214:
                // OpacityFilter gets 1.0 here, while chains such as 339 and 352 pass 0.14 and 0.6.
                filter = new OpacityFilter(1.0f);
                break;
            case 216:
                // Codes 216, 217 and 219 to 222 each return one effect filter made with no
                // arguments.
                filter = new SepiaFilter();
                break;
            case 217:
                filter = new SobelEdgeDetectionFilter();
                break;
            case 218://边缘检测
                // Built first and then cast to reach setKernel, since filter is typed as
                // BaseFilter. The kernel's rows are (-1, 0, 1), (-2, 0, 2) and (-1, 0, 1); its
                // nine weights add up to 0, so a patch of nine equal samples sums to 0.
                filter = new Convolution3x3Filter();
                ((Convolution3x3Filter) filter).setKernel(new float[]{-1f, 0f, 1f,
                        -2f, 0f, 2f,
                        -1f, 0f, 1f});
                break;
            case 219:
                filter = new EmbossFilter();
                break;
            case 220:
                filter = new PosterizeFilter();
                break;
            case 221:
                filter = new InvertFilter();
                break;
            case 222:
                filter = new PixelationFilter();
                break;
            case 223:
                // Two-argument form. Cases 294 and 295 build HighlightShadowFilter with a single converted
                // percentage.
                filter = new HighlightShadowFilter(0f, 1f);
                break;
            case 224:
                // DuotoneFilter gets 1 and a fresh four-entry array, (0.6, 0.45, 0.3, 1), on every
                // call.
                filter = new DuotoneFilter(1f, new float[]{0.6f, 0.45f, 0.3f, 1f});
                break;
            case 225:
                // All three RgbFilter values are 1; the cases from 276 to 284 pass values such as
                // 1.0948275 and 1.1954023 instead.
                filter = new RgbFilter(1f, 1f, 1f);
                break;
            case 226:
                // No angle here; the film cases pass angles such as 3.0 or -7.0 to the same class.
                filter = new HueRotateFilter();
                break;
            case 227:
                // Codes 227 to 249 build blend filters through createInstance with the context.
                // The class number matches the code everywhere except 240 and 246, which use
                // ScreenBlendFilter and SoftLightBlendFilter.
                filter = createInstance(context, ColorBurnBlendFilter.class);
                break;
            case 228:
                filter = createInstance(context, ColorDodgeBlendFilter.class);
                break;
            case 229:
                filter = createInstance(context, DarkenBlendFilter.class);
                break;
            case 230:
                filter = createInstance(context, DifferenceBlendFilter.class);
                break;
            case 231:
                filter = createInstance(context, DissolveBlendFilter.class);
                break;
            case 232:
                filter = createInstance(context, ExclusionBlendFilter.class);
                break;
            case 233:
                filter = createInstance(context, SourceOverBlendFilter.class);
                break;
            case 234:
                filter = createInstance(context, HardLightBlendFilter.class);
                break;
            case 235:
                filter = createInstance(context, LightenBlendFilter.class);
                break;
            case 236:
                filter = createInstance(context, AddBlendFilter.class);
                break;
            case 237:
                filter = createInstance(context, DivideBlendFilter.class);
                break;
            case 238:
                filter = createInstance(context, MultiplyBlendFilter.class);
                break;
            case 239:
                filter = createInstance(context, OverlayBlendFilter.class);
                break;
            case 240:
                filter = createInstance(context, ScreenBlendFilter.class);
                break;
            case 241:
                filter = createInstance(context, ColorBlendFilter.class);
                break;
            case 242:
                filter = createInstance(context, HueBlendFilter.class);
                break;
            case 243:
                filter = createInstance(context, SaturationBlendFilter.class);
                break;
            case 244:
                filter = createInstance(context, LuminosityBlendFilter.class);
                break;
            case 245:
                filter = createInstance(context, LinearBurnBlendFilter.class);
                break;
            case 246:
                filter = createInstance(context, SoftLightBlendFilter.class);
                break;
            case 247:
                filter = createInstance(context, SubtractBlendFilter.class);
                break;
            case 248:
                filter = createInstance(context, ChromaKeyBlendFilter.class);
                break;
            case 249:
                filter = createInstance(context, NormalBlendFilter.class);
                break;
            case 250:
                // A zeroed three-entry array and the default centre, with 0.3 and 0.75. Codes 250
                // to 261 all use centerPoint unmoved, since nothing in them changes it.
                float r[] = {0.0f, 0.0f, 0.0f};
                filter = new RadialColorFilter(r, centerPoint, 0.3f, 0.75f);
                break;
            case 251:
                // Contrast around the default centre with 0.9, 1.5, 0.2 and 0.75.
                filter = new RadialContrastFilter(centerPoint, 0.9f, 1.5f, 0.2f, 0.75f);
                break;
            case 252:
                // 0.30f * -1f is -0.3, giving the same light values as the step in case 117.
                filter = new RadialLightFilter(centerPoint, 0.12f, 0.30f * -1f, 0.2f, 0.75f);
                break;
            case 253:
                // RadialInvertFilter with 0 and 1, then 0.2 and 0.75.
                filter = new RadialInvertFilter(centerPoint, 0f, 1f, 0.2f, 0.75f);
                break;
            case 254:
                // Same spotlight values as case 116 except the last two: 0.2 and 0.75 here,
                // against 0.4 and 0.85 there.
                filter = new SpotlightFilter(centerPoint, 0.2f, 0.5f * -1f, 0.2f, 0.75f);
                break;
            case 255:
                // Same arguments as case 251, with RadialGammaFilter instead.
                filter = new RadialGammaFilter(centerPoint, 0.9f, 1.5f, 0.2f, 0.75f);
                break;
            case 256:
                // 1.0f / 384 is about 0.0026 and is passed as the second value; it is a float
                // division of constants, not an integer one, so the result is not 0.
                filter = new RadialBlurFilter(centerPoint, 0f, (1.0f / 384), 0.2f, 0.75f);
                break;
            case 257:
                // 1.2 and 0, then 0.2 and 0.75.
                filter = new RadialGrayscaleFilter(centerPoint, 1.2f, 0f, 0.2f, 0.75f);
                break;
            case 258:
                // 0 and 60, then 0.3 and 0.75.
                filter = new RadialHueFilter(centerPoint, 0f, 60f, 0.3f, 0.75f);
                break;
            case 259:
                // Returned alone, with the default centre and 0.2 and 0.75; case 261 makes the
                // same call with RadialMapFilter.
                filter = createRadialWithAssetBitmap(
                        context, "", centerPoint, 0.2f, 0.75f, RadialOverlayFilter.class);
                break;
            case 260:
                // 0.7f * -1f is -0.7; with 0.3, 0.2 and 0.75, these differ from case 116's radial
                // sharpness values of 0.18, -0.45, 0.2 and 0.75.
                filter = new RadialSharpnessFilter(centerPoint, 0.3f, 0.7f * -1f, 0.2f, 0.75f);
                break;
            case 261:
                filter = createRadialWithAssetBitmap(
                        context, "", centerPoint, 0.2f, 0.75f, RadialMapFilter.class);
                break;
            case 262:
                // Codes 262 and 263 return glow and blur filters made with their no-argument
                // constructors.
                filter = new SoftGlowFilter();
                break;
            case 263:
                filter = new TexelBlurFilter();
                break;
            case 265:
                // Codes 265 and 266 return blend filters with no image attached.
                filter = new MapSelfBlendFilter();
                break;
            case 266:
                filter = new MapBlendFilter();
                break;
            case 267:
                // A bare DataTexture, not loaded from any asset in this method.
                filter = new DataTexture();
                break;
            case 268:
                // LookupMapFilter created through createInstance with only the context and no
                // image path.
                filter = createInstance(context, LookupMapFilter.class);
                break;
            case 269:
                // This case uses its own list instead of the shared one. 0.5f / 256 is
                // 0.001953125, so five TexelBlurFilter steps each get that same value and run one
                // after another.
                LinkedList<BaseFilter> linkedList = new LinkedList<>();
                linkedList.add(new TexelBlurFilter(0.5f / 256));
                linkedList.add(new TexelBlurFilter(0.5f / 256));
                linkedList.add(new TexelBlurFilter(0.5f / 256));
                linkedList.add(new TexelBlurFilter(0.5f / 256));
                linkedList.add(new TexelBlurFilter(0.5f / 256));
                filter = new FilterGroup(linkedList);
                break;
            case 270:
                // Codes 270 to 275 start with the same five-step order, brightness, sharpen,
                // contrast, highlight and white balance, each with its own values. Codes 270 to
                // 272 then add a two-argument HighlightShadowFilter, and 270 also a
                // RadialFadeFilter.
                filters.add(new BrightnessFilter(0.05F));
                filters.add(new SharpenFilter(1.1582757F));
                filters.add(new ContrastFilter(1.4586205F));
                filters.add(new HighlightFilter(0.4229886F));
                // The white balance values across these scene cases run from 4500 to 6778.736.
                filters.add(new WhiteBalanceFilter(5270.1147F));
                filters.add(new HighlightShadowFilter(0.37659633F, 0.6542146F));
                // RadialFadeFilter with one value, 1.0161124; the cases from 336 to 365 use its
                // no-argument form.
                filters.add(new RadialFadeFilter(1.0161124F));
                filter = new FilterGroup(filters);

                break;
            case 271:
                filters.add(new BrightnessFilter(0.059866F));
                filters.add(new SharpenFilter(1.1310344F));
                filters.add(new ContrastFilter(1.1677182F));
                filters.add(new HighlightFilter(0.5F));
                filters.add(new WhiteBalanceFilter(6504.31F));
                filters.add(new HighlightShadowFilter(0.2095685F, 0.8061302F));
                filter = new FilterGroup(filters);

                break;
            case 272:
                filters.add(new BrightnessFilter(0.1591954F));
                filters.add(new SharpenFilter(1.379885F));
                filters.add(new ContrastFilter(1.265517F));
                filters.add(new HighlightFilter(0.5287356F));
                filters.add(new WhiteBalanceFilter(5133.6206F));
                filters.add(new HighlightShadowFilter(0.26747108F, 0.643678F));
                filter = new FilterGroup(filters);
                break;
            case 273:
                filters.add(new BrightnessFilter(0.0655174F));
                filters.add(new SharpenFilter(1.7224138F));
                filters.add(new ContrastFilter(1.2310346F));
                filters.add(new HighlightFilter(0.2804598F));
                filters.add(new WhiteBalanceFilter(6778.736F));
                filter = new FilterGroup(filters);

                break;
            case 274:
                filters.add(new BrightnessFilter(0.020115F));
                filters.add(new SharpenFilter(1.2752872F));
                filters.add(new ContrastFilter(1.1448278F));
                filters.add(new HighlightFilter(0.5632186F));
                filters.add(new WhiteBalanceFilter(5321.839F));
                filter = new FilterGroup(filters);

                break;
            case 275:
                filters.add(new BrightnessFilter(0.066F));
                filters.add(new SharpenFilter(1.411F));
                filters.add(new ContrastFilter(1.231F));
                filters.add(new HighlightFilter(0.28F));
                filters.add(new WhiteBalanceFilter(4500f));
                filter = new FilterGroup(filters);

                break;
            case 276:
                // Codes 276 to 284 use seven steps in one fixed order: brightness, sharpen,
                // contrast, highlight, white balance, radial fade, then RgbFilter with three
                // channel values.
                filters.add(new BrightnessFilter(0.06752875F));
                filters.add(new SharpenFilter(1.547414F));
                filters.add(new ContrastFilter(1.2873555F));
                filters.add(new HighlightFilter(0.48850575F));
                filters.add(new WhiteBalanceFilter(5639.368f));
                filters.add(new RadialFadeFilter(0.9181035f));
                // RgbFilter(1.0948275, 1.1954023, 0.98563224); code 225 passes 1, 1 and 1 to the
                // same class.
                filters.add(new RgbFilter(1.0948275F, 1.1954023F, 0.98563224F));
                filter = new FilterGroup(filters);
                break;
            case 277:
                filters.add(new BrightnessFilter(0.10201175F));
                filters.add(new SharpenFilter(1.2844827F));
                filters.add(new ContrastFilter(1.2356323F));
                filters.add(new HighlightFilter(0.5114945F));
                filters.add(new WhiteBalanceFilter(6734.9136F));
                filters.add(new RadialFadeFilter(1.3265085F));
                filters.add(new RgbFilter(1.2715517F, 1.0488505F, 1.0272988F));
                filter = new FilterGroup(filters);
                break;
            case 278:
                filters.add(new BrightnessFilter(0.0890805F));
                filters.add(new SharpenFilter(1.1163793F));
                filters.add(new ContrastFilter(1.2270114F));
                filters.add(new HighlightFilter(0.534483F));
                filters.add(new WhiteBalanceFilter(7467.6724F));
                filters.add(new RadialFadeFilter(1.3275863F));
                filters.add(new RgbFilter(1.1666665F, 1.0790232F, 0.7557467F));
                filter = new FilterGroup(filters);
                break;
            case 279:
                filters.add(new BrightnessFilter(0.0416665F));
                filters.add(new SharpenFilter(1.086207F));
                filters.add(new ContrastFilter(0.988506F));
                filters.add(new HighlightFilter(0.37931025F));
                filters.add(new WhiteBalanceFilter(4400.1436F));
                filters.add(new RadialFadeFilter(1.3394397F));
                filters.add(new RgbFilter(1.0114943F, 1.0100574F, 1.0847702F));
                filter = new FilterGroup(filters);
                break;
            case 280:
                filters.add(new BrightnessFilter(0.068966F));
                filters.add(new SharpenFilter(0.810345F));
                filters.add(new ContrastFilter(1.16092F));
                filters.add(new HighlightFilter(0.344828F));
                filters.add(new WhiteBalanceFilter(6522.9883F));
                filters.add(new RadialFadeFilter(1.112069F));
                filters.add(new RgbFilter(1.316092F, 1.086207F, 0.867816F));
                filter = new FilterGroup(filters);
                break;
            case 281:
                filters.add(new BrightnessFilter(0.074713F));
                filters.add(new SharpenFilter(0.856322F));
                filters.add(new ContrastFilter(1.218391F));
                filters.add(new HighlightFilter(0.45977F));
                filters.add(new WhiteBalanceFilter(5316.092F));
                filters.add(new RadialFadeFilter(0.866379F));
                // Cases 281, 282 and 283 share their first four steps and the fade value 0.866379.
                // Only the white balance (5316.092, 7025.8623, 4511.494) and the RGB triple
                // differ.
                filters.add(new RgbFilter(1.517241F, 0.971264F, 0.977012F));
                filter = new FilterGroup(filters);
                break;
            case 282:
                filters.add(new BrightnessFilter(0.074713F));
                filters.add(new SharpenFilter(0.856322F));
                filters.add(new ContrastFilter(1.218391F));
                filters.add(new HighlightFilter(0.45977F));
                filters.add(new WhiteBalanceFilter(7025.8623F));
                filters.add(new RadialFadeFilter(0.866379F));
                filters.add(new RgbFilter(1.431034F, 1.143678F, 0.735632F));
                filter = new FilterGroup(filters);
                break;
            case 283:
                filters.add(new BrightnessFilter(0.074713F));
                filters.add(new SharpenFilter(0.856322F));
                filters.add(new ContrastFilter(1.218391F));
                filters.add(new HighlightFilter(0.45977F));
                filters.add(new WhiteBalanceFilter(4511.494F));
                filters.add(new RadialFadeFilter(0.866379F));
                filters.add(new RgbFilter(1.183908F, 1.114943F, 1.649425F));
                filter = new FilterGroup(filters);
                break;
            case 284:
                // Code 284 is the only one of these with a negative brightness, -0.034483.
                filters.add(new BrightnessFilter(-0.034483F));
                filters.add(new SharpenFilter(1.04023F));
                filters.add(new ContrastFilter(0.988506F));
                filters.add(new HighlightFilter(0.275862F));
                filters.add(new WhiteBalanceFilter(4267.241F));
                filters.add(new RadialFadeFilter(1.12069F));
                filters.add(new RgbFilter(1.149425F, 1.04023F, 0.718391F));

                filter = new FilterGroup(filters);
                break;
            case 285:
                // The curve file comes first. The contrast, sharpen and hue values are written as
                // percentages and turned into filter values by ValueConverter, so editing one
                // means changing its percent argument.
                filters.add(createFromAssetStream(context, "filter/curves/acv/A4.acv"));
                filters.add(new ContrastFilter(ValueConverter.percentToContrast(30.0F)));
                filters.add(new SharpenFilter(ValueConverter.percentToSharpen(-23.0F)));
                filters.add(new HueRotateFilter(3.0F));
                filter = new FilterGroup(filters);
                break;
            case 286:
                filters.add(createFromAssetStream(context, "filter/curves/acv/A5.acv"));
                filters.add(new SharpenFilter(ValueConverter.percentToSharpen(-30.0F)));
                filters.add(new HueRotateFilter(-7.0F));
                // Contrast at 100 percent comes last here, after the hue step, whereas case 285
                // places contrast second.
                filters.add(new ContrastFilter(ValueConverter.percentToContrast(100.0F)));
                filter = new FilterGroup(filters);
                break;
            case 287:
                filters.add(createFromAssetStream(context, "filter/curves/acv/A6.acv"));
                filters.add(new ContrastFilter(ValueConverter.percentToContrast(58.0F)));
                filters.add(new SharpenFilter(ValueConverter.percentToSharpen(-12.0F)));
                filter = new FilterGroup(filters);
                break;
            case 288:
                filters.add(createFromAssetStream(context, "filter/curves/acv/ADEN.acv"));
                filters.add(new SharpenFilter(ValueConverter.percentToSharpen(-52.0F)));
                filters.add(new ContrastFilter(ValueConverter.percentToContrast(-25.0F)));
                filters.add(new HueRotateFilter(-5.0F));
                filter = new FilterGroup(filters);
                break;
            case 289:
                filters.add(createFromAssetStream(context, "filter/curves/acv/B1.acv"));
                // Sharpen at -100 percent after the B1 curve.
                filters.add(new SharpenFilter(ValueConverter.percentToSharpen(-100.0F)));
                filter = new FilterGroup(filters);
                break;
            case 290:
                // No curve file: only sharpen at -100 percent and contrast at 100 percent.
                filters.add(new SharpenFilter(ValueConverter.percentToSharpen(-100.0F)));
                filters.add(new ContrastFilter(ValueConverter.percentToContrast(100.0F)));
                filter = new FilterGroup(filters);
                break;
            case 291:
                filters.add(createFromAssetStream(context, "filter/curves/acv/CREMA.acv"));
                filters.add(new SharpenFilter(ValueConverter.percentToSharpen(-33.0F)));
                filters.add(new ContrastFilter(ValueConverter.percentToContrast(-50.0F)));
                // The brightness uses percentToOffset(5), not a contrast conversion.
                filters.add(new BrightnessFilter(ValueConverter.percentToOffset(5.0F)));
                filter = new FilterGroup(filters);
                break;
            case 292:
                filters.add(createFromAssetStream(context, "filter/curves/acv/HB1.acv"));
                filters.add(new ContrastFilter(ValueConverter.percentToContrast(100.0F)));
                filters.add(new SharpenFilter(ValueConverter.percentToSharpen(-40.0F)));
                filters.add(new HueRotateFilter(-7.0F));
                filter = new FilterGroup(filters);
                break;
            case 293:
                filters.add(createFromAssetStream(context, "filter/curves/acv/LUDWING.acv"));
                filters.add(new ContrastFilter(ValueConverter.percentToContrast(64.0F)));
                filters.add(new SharpenFilter(ValueConverter.percentToSharpen(-20.0F)));
                filters.add(new HueRotateFilter(8.0F));
                filter = new FilterGroup(filters);
                break;
            case 294:
                filters.add(createFromAssetStream(context, "filter/curves/acv/M5.acv"));
                filters.add(new SharpenFilter(ValueConverter.percentToSharpen(-20.0F)));
                filters.add(new ContrastFilter(ValueConverter.percentToContrast(50.0F)));
                // Single-argument HighlightShadowFilter with percentToOffset(5); case 295 passes
                // percentToOffset(7).
                filters.add(new HighlightShadowFilter(ValueConverter.percentToOffset(5.0F)));
                filter = new FilterGroup(filters);
                break;
            case 295:
                filters.add(createFromAssetStream(context, "filter/curves/acv/SLUMBER.acv"));
                filters.add(new SharpenFilter(ValueConverter.percentToSharpen(-40.0F)));
                filters.add(new ContrastFilter(ValueConverter.percentToContrast(-7.0F)));
                filters.add(new HueRotateFilter(5.0F));
                filters.add(new HighlightShadowFilter(ValueConverter.percentToOffset(7.0F)));
                filter = new FilterGroup(filters);
                break;
            case 296:
                filters.add(createFromAssetStream(context, "filter/curves/acv/T1.acv"));
                filters.add(new SharpenFilter(ValueConverter.percentToSharpen(-4.0F)));
                filters.add(new ContrastFilter(ValueConverter.percentToContrast(-50.0F)));
                filters.add(new HueRotateFilter(-1.0F));
                // The int value is passed to ColorFilter as given, then setIntensity(0.45) is
                // called on the same object before it goes into the list.
                ColorFilter colorFilter = new ColorFilter(-7829368);
                colorFilter.setIntensity(0.45F);
                filters.add(colorFilter);
                filter = new FilterGroup(filters);
                break;
            case 297:
                filters.add(createFromAssetStream(context, "filter/curves/acv/X1.acv"));
                filters.add(new SharpenFilter(ValueConverter.percentToSharpen(-100.0F)));
                filters.add(new ContrastFilter(ValueConverter.percentToContrast(26.0F)));
                filter = new FilterGroup(filters);
                break;
            case 298:
                // tc is declared in this case and reused by name in cases 299 to 304. Java allows
                // that because the whole switch body is one scope. Each of those cases assigns a
                // new ColorBalanceFilter before calling it, so no object is shared between them.
                ColorBalanceFilter tc = new ColorBalanceFilter();
                // 0.7058824 is 180/255. The last two arguments, 0 and 1, are the same in every
                // case from 298 to 304.
                tc.setAllLevelsAndOutput(0.0f, 0.81f, 0.7058824f, 0.0f, 1.0f);

                filters.add(tc);

                filter = new FilterGroup(filters);
                break;
            case 299:
                tc = new ColorBalanceFilter();
                // 0.05882353 is 15/255 and 0.75686276 is 193/255, with 1.8 as the middle value.
                tc.setAllLevelsAndOutput(0.05882353f, 1.8f, 0.75686276f, 0.0f, 1.0f);

                filters.add(tc);

                filter = new FilterGroup(filters);
                break;
            case 300:
                tc = new ColorBalanceFilter();
                tc.setAllLevelsAndOutput(0.0f, 0.75f, 1.0f, 0.0f, 1.0f);

                filters.add(tc);

                filter = new FilterGroup(filters);
                break;
            case 301:
                tc = new ColorBalanceFilter();
                // 0.11764706 is 30/255 and 0.9098039 is 232/255.
                tc.setAllLevelsAndOutput(0.11764706f, 1.2f, 0.9098039f, 0.0f, 1.0f);

                filters.add(tc);

                filter = new FilterGroup(filters);
                break;
            case 302:
                tc = new ColorBalanceFilter();
                // 0.05490196 is 14/255, with 0.64 in the middle and 1 as the third value.
                tc.setAllLevelsAndOutput(0.05490196f, 0.64f, 1.0f, 0.0f, 1.0f);

                filters.add(tc);

                filter = new FilterGroup(filters);
                break;
            case 303:
                tc = new ColorBalanceFilter();
                // 0.7921569 is 202/255.
                tc.setAllLevelsAndOutput(0.0f, 1.5f, 0.7921569f, 0.0f, 1.0f);

                filters.add(tc);

                filter = new FilterGroup(filters);
                break;
            case 304:
                tc = new ColorBalanceFilter();
                // 0.06666667 is 17/255 and 0.7529412 is 192/255.
                tc.setAllLevelsAndOutput(0.06666667f, 1.0f, 0.7529412f, 0.0f, 1.0f);

                filters.add(tc);

                filter = new FilterGroup(filters);
                break;
            case 305:
                // A no-argument LowSaturationFilter in a one-step group.
                filters.add(new LowSaturationFilter());

                filter = new FilterGroup(filters);
                break;
            case 306:
                // Codes 306 to 318 each wrap one image from filter/Scene as a LookupMapFilter.
                filters.add(createWithAssetBitmap(context, "filter/Scene/scene_backlit.jpg", LookupMapFilter.class));

                filter = new FilterGroup(filters);
                break;
            case 307:

                filters.add(createWithAssetBitmap(context, "filter/Scene/scene_cloudy.jpg", LookupMapFilter.class));

                filter = new FilterGroup(filters);
                break;
            case 308:

                filters.add(createWithAssetBitmap(context, "filter/Scene/scene_darken.jpg", LookupMapFilter.class));

                filter = new FilterGroup(filters);
                break;
            case 309:

                filters.add(createWithAssetBitmap(context, "filter/Scene/scene_flash.jpg", LookupMapFilter.class));


                filter = new FilterGroup(filters);
                break;
            case 310:

                filters.add(createWithAssetBitmap(context, "filter/Scene/scene_fluorescent.jpg", LookupMapFilter.class));

                filter = new FilterGroup(filters);
                break;
            case 311:
                filters.add(createWithAssetBitmap(context, "filter/Scene/scene_food.jpg", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 312:

                filters.add(createWithAssetBitmap(context, "filter/Scene/scene_landscape.jpg", LookupMapFilter.class));

                filter = new FilterGroup(filters);
                break;
            case 313:

                filters.add(createWithAssetBitmap(context, "filter/Scene/scene_night.jpg", LookupMapFilter.class));

                filter = new FilterGroup(filters);
                break;
            case 314:

                filters.add(createWithAssetBitmap(context, "filter/Scene/scene_portrait.jpg", LookupMapFilter.class));

                filter = new FilterGroup(filters);
                break;
            case 315:

                filters.add(createWithAssetBitmap(context, "filter/Scene/scene_sandsnow.jpg", LookupMapFilter.class));

                filter = new FilterGroup(filters);
                break;
            case 316:

                filters.add(createWithAssetBitmap(context, "filter/Scene/scene_shade.jpg", LookupMapFilter.class));

                filter = new FilterGroup(filters);
                break;
            case 317:

                filters.add(createWithAssetBitmap(context, "filter/Scene/scene_sunset.jpg", LookupMapFilter.class));

                filter = new FilterGroup(filters);
                break;
            case 318:


                filters.add(createWithAssetBitmap(context, "filter/Scene/scene_theatre.jpg", LookupMapFilter.class));

                filter = new FilterGroup(filters);
                break;

            case 319:
                // Codes 319 to 321 do the same with images from filter/SceneW.
                filters.add(createWithAssetBitmap(context, "filter/SceneW/scene_w_fengjing.jpg", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 320:
                filters.add(createWithAssetBitmap(context, "filter/SceneW/scene_w_shiwu.jpg", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 321:
                filters.add(createWithAssetBitmap(context, "filter/SceneW/scene_w_yanhuo.jpg", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 322:
                // Codes 322 to 333 each wrap one curve file from filter/name_acv in a one-step
                // group.
                filters.add(createFromAssetStream(context, "filter/name_acv/Suri.acv"));
                filter = new FilterGroup(filters);
                break;
            case 323:
                filters.add(createFromAssetStream(context, "filter/name_acv/Taylor.acv"));
                filter = new FilterGroup(filters);
                break;
            case 324:
                filters.add(createFromAssetStream(context, "filter/name_acv/Monroe.acv"));
                filter = new FilterGroup(filters);
                break;
            case 325:
                filters.add(createFromAssetStream(context, "filter/name_acv/Shirley.acv"));
                filter = new FilterGroup(filters);
                break;
            case 326:
                filters.add(createFromAssetStream(context, "filter/name_acv/Hepburn.acv"));
                filter = new FilterGroup(filters);
                break;
            case 327:
                filters.add(createFromAssetStream(context, "filter/name_acv/Lily.acv"));
                filter = new FilterGroup(filters);
                break;
            case 328:
                filters.add(createFromAssetStream(context, "filter/name_acv/Alsa.acv"));
                filter = new FilterGroup(filters);
                break;
            case 329:
                filters.add(createFromAssetStream(context, "filter/name_acv/Garbo.acv"));
                filter = new FilterGroup(filters);
                break;
            case 330:
                filters.add(createFromAssetStream(context, "filter/name_acv/Ingrid.acv"));
                filter = new FilterGroup(filters);
                break;
            case 331:
                filters.add(createFromAssetStream(context, "filter/name_acv/Miho.acv"));
                filter = new FilterGroup(filters);
                break;
            case 332:
                filters.add(createFromAssetStream(context, "filter/name_acv/Betty.acv"));
                filter = new FilterGroup(filters);
                break;
            case 333:
                filters.add(createFromAssetStream(context, "filter/name_acv/Sophia.acv"));
                filter = new FilterGroup(filters);
                break;
            case 334:
                // Same six steps and values as case 116, including moving the shared centre to
                // (0.35, 0.35); only the closing curve file differs.
                filters.add(new SharpenFilter(0f));
                filters.add(new ToneShiftFilter(-0.5f));
                centerPoint.x = 0.35f;
                centerPoint.y = 0.35f;
                filters.add(new SpotlightFilter(centerPoint, 0.2f, 0.5f * -1f, 0.4f, 0.85f));
                filters.add(new RadialContrastFilter(centerPoint, 0.7f, 1.2f, 0.2f, 0.75f));
                filters.add(new RadialSharpnessFilter(centerPoint, 0.18f, 0.45f * -1f, 0.2f, 0.75f));
                filters.add(createFromAssetStream(context, "filter/name_acv/Vivien.acv"));
                filter = new FilterGroup(filters);
                break;
            case 335:
                // A debug line with a fixed tag is logged, then the chain matches case 115: the
                // same black-and-white lookup image and SharpenFilter(0).
                Log.d("xxxxxxxxx ", "");

                filters.add(createWithAssetBitmap(
                        context, "filter/BW/Kopan/map.png", LookupMapFilter.class));
                filters.add(new SharpenFilter(0f));

                filter = new FilterGroup(filters);
                break;
            case 336:
                // filter holds the curve step only briefly: setIntensity(0.6) is applied to it, it
                // is added to the list, and then filter is reassigned to the group that is
                // returned.
                filter = createFromAssetStream(context, "filter/lomo/l1.acv");
                filter.setIntensity(0.6f);
                filters.add(filter);
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 337:
                // A no-argument GrainFilter runs before the curve.
                filters.add(new GrainFilter());
                filter = createFromAssetStream(context, "filter/lomo/l2.acv");
                filter.setIntensity(0.6f);
                filters.add(filter);
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 338:
                filter = createFromAssetStream(context, "filter/lomo/l3.acv");
                // Intensity 0.875 here; case 340 uses 0.9 and case 345 uses 0.55 for their curve
                // steps.
                filter.setIntensity(0.875f);
                filters.add(filter);
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 339:
                // Sharpen 0.63, then a ColorBalanceFilter set through a cast because filter is
                // typed as BaseFilter; 0.8901961 is 227/255.
                filters.add(new SharpenFilter(0.63f));
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevels(0f, 0.71f, 0.8901961f);
                filters.add(filter);
                filters.add(createFromAssetStream(context, "filter/lomo/l4.acv"));
                // OverlayBlendFilter comes from createInstance with no colour or image, followed
                // by OpacityFilter(0.14).
                filters.add(createInstance(context, OverlayBlendFilter.class));
                filters.add(new OpacityFilter(0.14f));
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 340:
                filter = createFromAssetStream(context, "filter/lomo/l5.acv");
                filter.setIntensity(0.9f);
                filters.add(filter);
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 341:
                filters.add(new SharpenFilter(0.75f));
                filters.add(createFromAssetStream(context, "filter/lomo/l6.acv"));
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 342:
                // One ColorBalanceFilter receives two calls, setAllLevels and then
                // setRedLevelsAndOutput, before it is added. 0.7019608 is 179/255.
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevels(0f, 0.42f, 0.92156863f);
                ((ColorBalanceFilter) filter).setRedLevelsAndOutput(0f, 1.56f, 0.7019608f, 0.39215687f, 0.48235294f);
                filters.add(filter);
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 343:
                // Curve, then a ToneBalanceFilter with only its shadows set to (-0.1, -0.135, 0)
                // and setPreserveLuminosity(false).
                filters.add(createFromAssetStream(context, "filter/lomo/l8.acv"));
                filter = new ToneBalanceFilter();
                ((ToneBalanceFilter) filter).setShadows(new float[]{-0.1f, -0.135f, 0.0f});
                ((ToneBalanceFilter) filter).setPreserveLuminosity(false);
                filters.add(filter);
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 344:
                // Curve at intensity 0.6, then a ColorBalanceFilter whose last two values are
                // 0.13333334 (34/255) and 0.8627451 (220/255).
                filter = createFromAssetStream(context, "filter/lomo/l9.acv");
                filter.setIntensity(0.6f);
                filters.add(filter);
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevelsAndOutput(0f, 0.8f, 1.0f, 0.13333334f, 0.8627451f);
                filters.add(filter);
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 345:
                // Sharpen 0.85 comes before the curve, whose intensity is 0.55.
                filters.add(new SharpenFilter(0.85f));
                filter = createFromAssetStream(context, "filter/lomo/l10.acv");
                filter.setIntensity(0.55f);
                filters.add(filter);
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 346:
                // ToneBalanceFilter built from three literal arrays, new objects rather than the
                // shared ones, with no fourth argument.
                filters.add(new ToneBalanceFilter(
                        new float[]{0.0f, -0.05f, 0.0f},
                        new float[]{-0.12f, 0.09f, -0.03f},
                        new float[]{0.0f, -0.065f, 0.13f}
                ));
                // createWithColor receives the int value and the ExclusionBlendFilter class.
                filters.add(createWithColor(
                        context, 863504640, ExclusionBlendFilter.class));
                filters.add(createFromAssetStream(context, "filter/lomo/l11.acv"));
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 347:
                // OpacityFilter(0.6) is the first step here, before the tone step.
                filters.add(new OpacityFilter(0.6f));
                filter = new ToneBalanceFilter();
                ((ToneBalanceFilter) filter).setShadows(new float[]{0.0f, 0.0f, 0.105f});
                ((ToneBalanceFilter) filter).setMidtones(new float[]{-0.23f, 0.01f, -0.16f});
                ((ToneBalanceFilter) filter).setPreserveLuminosity(false);
                filters.add(filter);
                // Two colour blends follow the tone step: a soft-light blend, then a lighten
                // blend, each with its own int value.
                filters.add(createWithColor(
                        context, -5456156, SoftLightBlendFilter.class));
                filters.add(createWithColor(
                        context, -16767389, LightenBlendFilter.class));
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 348:
                // A single soft-light colour blend, then the fade.
                filters.add(createWithColor(context, -9652759, SoftLightBlendFilter.class));
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 349:
                // Sharpen 1.21 and a curve, then an exclusion colour blend and a no-argument
                // HighlightFilter.
                filters.add(new SharpenFilter(1.21f));

                filters.add(createFromAssetStream(context, "filter/lomo/l14.acv"));

                filters.add(createWithColor(
                        context, -16185051, ExclusionBlendFilter.class));
                filters.add(new HighlightFilter());
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 350:
                // Two ColorBalanceFilter objects bracket the curve. The first has (0, 1, 1) then
                // 0.11372549 (29/255) and 0.8745098 (223/255); the second starts from 0.1764706
                // (45/255).
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevelsAndOutput(0f, 1.0f, 1.0f, 0.11372549f, 0.8745098f);
                filters.add(filter);
                filters.add(createFromAssetStream(context, "filter/lomo/l15.acv"));
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevelsAndOutput(0.1764706f, 1.16f, 0.8784314f, 0.08627451f, 0.85882354f);
                filters.add(filter);
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 351:
                // The same l16 curve file is loaded twice: the first step at intensity 0.6, the
                // second with no setIntensity call.
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevelsAndOutput(0.11764706f, 0.7f, 1.0f, 0.19215687f, 1.0f);
                filters.add(filter);
                filter = createFromAssetStream(context, "filter/lomo/l16.acv");
                filter.setIntensity(0.6f);
                filters.add(filter);
                filters.add(createFromAssetStream(context, "filter/lomo/l16.acv"));
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 352:
                // Three literal arrays go straight to the constructor, so this step leaves the
                // shared shadows, midtones and hightLights arrays untouched. The
                // ColorBalanceFilter that follows uses 0.03529412 (9/255) and 0.80784315
                // (206/255).
                filters.add(new ToneBalanceFilter(
                        new float[]{-0.21f, -0.04f, 0.365f},
                        new float[]{-0.115f, 0.065f, 0.15f},
                        new float[]{0.21f, -0.01f, -0.335f}));
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevelsAndOutput(0.03529412f, 1.74f, 0.80784315f, 0.09803922f, 0.8980392f);
                filters.add(filter);
                filters.add(new OpacityFilter(0.6f));
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 353:

                // setAllLevels(0, 0.6, 1), then the curve and a no-argument HueRotateFilter.
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevels(0.00f, 0.60f, 1.0f);
                filters.add(filter);
                filters.add(createFromAssetStream(context, "filter/lomo/l18.acv"));
                filters.add(new HueRotateFilter());
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 354:

                // Brightness -0.25 and contrast 2 come first. After the curve and tone step come
                // two more pairs: brightness 0.27 with contrast 0.76, then brightness 0.03 with
                // contrast 1.11.
                filters.add(new BrightnessFilter(-0.25f));
                filters.add(new ContrastFilter(2f));

                filters.add(createFromAssetStream(context, "filter/lomo/l19.acv"));
                // Four-argument ToneBalanceFilter built from literal arrays, with false as the
                // last argument.
                filters.add(new ToneBalanceFilter(new float[]{0.0f, -0.025f, 0.12f}, new float[]{0.0f, 0.0f, 0.31f}, new float[]{0.0f, -0.015f, -0.065f}, false));
                filters.add(new BrightnessFilter(0.27f));
                filters.add(new ContrastFilter(0.76f));
                filters.add(new BrightnessFilter(0.03f));
                filters.add(new ContrastFilter(1.11f));
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 355:

                // Contrast 1.25, curve, fade.
                filters.add(new ContrastFilter(1.25f));
                filters.add(createFromAssetStream(context, "filter/lomo/l20.acv"));
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 356:

                // Only midtones are set, to (-0.125, 0, 0.135), on a no-argument
                // ToneBalanceFilter, with preserve luminosity off.
                filter = new ToneBalanceFilter();
                ((ToneBalanceFilter) filter).setMidtones(new float[]{-0.125f, 0f, 0.135f});
                ((ToneBalanceFilter) filter).setPreserveLuminosity(false);
                filters.add(filter);
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 357:

                // Midtones (0.195, 0, -0.37), a multiply colour blend, then another
                // ToneBalanceFilter with midtones (0.315, 0, 0). Case 358 uses the same three-step
                // layout with (0.415, 0, 0) and (-0.24, 0, 0.11).
                filter = new ToneBalanceFilter();
                ((ToneBalanceFilter) filter).setMidtones(new float[]{0.195f, 0f, -0.37f});
                filters.add(filter);
                filters.add(createWithColor(
                        context, -2613, MultiplyBlendFilter.class));
                filter = new ToneBalanceFilter();
                ((ToneBalanceFilter) filter).setMidtones(new float[]{0.315f, 0f, 0f});
                filters.add(filter);
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 358:

                filter = new ToneBalanceFilter();
                ((ToneBalanceFilter) filter).setMidtones(new float[]{0.415f, 0f, 0f});
                filters.add(filter);
                filters.add(createWithColor(
                        context, -2613, MultiplyBlendFilter.class));
                filter = new ToneBalanceFilter();
                ((ToneBalanceFilter) filter).setMidtones(new float[]{-0.24f, 0f, 0.11f});
                filters.add(filter);
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 359:

                // The shared arrays are edited between constructor calls. At the first call,
                // midtones are (-0.315, -0.085, 0.23), highlights (0, 0, -0.5) and shadows zero.
                midtones[0] = -0.315f;
                midtones[1] = -0.085f;
                midtones[2] = 0.23f;
                hightLights[2] = -0.5f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                // setAllLevels(0, 1.23, 0.7647059); 0.7647059 is 195/255.
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevels(0.00f, 1.23f, 0.7647059f);
                filters.add(filter);
                // The second call sees midtones (0.125, 0, 0.185) and highlights back at zero; the
                // third, after two more edits, sees midtones (-0.19, 0, 0.22). Both pass false as
                // the fourth argument.
                midtones[0] = 0.125f;
                midtones[1] = 0f;
                midtones[2] = 0.185f;
                hightLights[2] = 0f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights, false));
                midtones[0] = -0.19f;
                midtones[2] = 0.22f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights, false));
                filters.add(createWithColor(
                        context, -2104, MultiplyBlendFilter.class));
                // The fourth tone step sees midtones (-0.305, -0.095, -0.105), after the multiply
                // colour blend.
                midtones[0] = -0.305f;
                midtones[1] = -0.095f;
                midtones[2] = -0.105f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights, false));
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);

                break;
            case 360:

                // The first call sees shadows (0, 0, 0.33), midtones (0, 0, -0.195) and highlights
                // (0, 0.145, 0).
                midtones[2] = -0.195f;
                hightLights[1] = 0.145f;

                shadows[2] = 0.33f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights, false));
                // The second call sees midtones (-0.45, -0.32, -0.45), highlights (-0.085, 0, 0)
                // and shadows back at zero; both calls pass false.
                midtones[0] = -0.45f;
                midtones[1] = -0.32f;
                midtones[2] = -0.45f;
                hightLights[0] = -0.085f;
                hightLights[1] = 0f;
                shadows[2] = 0f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights, false));
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 361:

                // One tone step with shadows (-0.49, 0, 0), midtones (0, -0.29, -0.145) and
                // highlights (0, 0, 0.175), then a multiply colour blend.
                midtones[1] = -0.29f;
                midtones[2] = -0.145f;
                hightLights[2] = 0.175f;
                shadows[0] = -0.49f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filters.add(createWithColor(
                        context, -2063609232, MultiplyBlendFilter.class));
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 362:

                // The first tone step sees shadows (-0.49, 0, 0), midtones (0, 0, -0.125) and
                // highlights (0, 0, 0.13).
                midtones[2] = -0.125f;
                hightLights[2] = 0.13f;

                shadows[0] = -0.49f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));

                // The earlier edits are set back to zero one by one and shadows[2] is set, so the
                // second step sees only shadows (0, 0, 0.34), with everything else zero.
                midtones[2] = 0.0f;
                hightLights[2] = 0f;
                shadows[0] = 0f;
                shadows[2] = 0.34f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filters.add(createWithColor(
                        context, -9559, MultiplyBlendFilter.class));
                // OpacityFilter(0.55) after the multiply blend.
                filters.add(new OpacityFilter(0.55f));
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 363:

                // SharpenFilter(0) and a curve come before the tone step, which sees shadows
                // (0.145, 0, 0.085), midtones (-0.055, 0, 0.08) and highlights zero.
                filters.add(new SharpenFilter(0f));
                filters.add(createFromAssetStream(context, "filter/lomo/l28.acv"));
                midtones[0] = -0.055f;
                midtones[2] = 0.08f;
                shadows[0] = 0.145f;
                shadows[2] = 0.085f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));

                filters.add(createWithColor(
                        context, -19456, MultiplyBlendFilter.class));

                // OpacityFilter(0.09) after the multiply colour blend.
                filters.add(new OpacityFilter(0.09f));
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 364:
                // All three arrays are set: midtones (0.315, 0.3, 0.345), shadows (0.055, -0.245,
                // -0.27) and highlights (0, 0.12, 0.26).
                midtones[0] = 0.315f;
                midtones[1] = 0.3f;
                midtones[2] = 0.345f;

                shadows[0] = 0.055f;
                shadows[1] = -0.245f;
                shadows[2] = -0.27f;

                hightLights[1] = 0.12f;
                hightLights[2] = 0.26f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                // The same int value goes first to ColorFilter and then to a multiply colour
                // blend.
                filters.add(new ColorFilter(-3417159));
                filters.add(createWithColor(
                        context, -3417159, MultiplyBlendFilter.class));

                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 365:

                // The first tone step sees midtones (0.23, -0.145, 0.03), highlights (-0.25, 0.05,
                // -0.15) and shadows zero.
                midtones[0] = 0.23f;
                midtones[1] = -0.145f;
                midtones[2] = 0.03f;
                hightLights[0] = -0.25f;
                hightLights[1] = 0.05f;
                hightLights[2] = -0.15f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filters.add(createWithColor(
                        context, -16763238, ExclusionBlendFilter.class));
                filters.add(new OpacityFilter(0.51f));
                // After the exclusion blend and OpacityFilter(0.51), the second tone step sees
                // midtones (0, -0.17, -0.01) and highlights set back to zero.
                midtones[0] = 0.00f;
                midtones[1] = -0.17f;
                midtones[2] = -0.01f;

                hightLights[0] = 0.00f;
                hightLights[1] = 0.00f;
                hightLights[2] = 0.00f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));

                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 366:
                // Codes 366 to 376 each put RadialFadeFilter(0.95) before one curve file from
                // filter/shx_lomo; the fade comes first here, the reverse of the 336 to 365 cases,
                // where it comes last.
                filters.add(new RadialFadeFilter(0.95f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_lomo/shx_lomo_1.acv"));
                filter = new FilterGroup(filters);
                break;
            case 367:
                filters.add(new RadialFadeFilter(0.95f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_lomo/shx_lomo_2.acv"));
                filter = new FilterGroup(filters);
                break;
            case 368:
                filters.add(new RadialFadeFilter(0.95f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_lomo/shx_lomo_3.acv"));
                filter = new FilterGroup(filters);
                break;
            case 369:
                filters.add(new RadialFadeFilter(0.95f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_lomo/shx_lomo_4.acv"));
                filter = new FilterGroup(filters);
                break;
            case 370:
                filters.add(new RadialFadeFilter(0.95f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_lomo/shx_lomo_5.acv"));
                filter = new FilterGroup(filters);
                break;
            case 371:
                filters.add(new RadialFadeFilter(0.95f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_lomo/shx_lomo_6.acv"));
                filter = new FilterGroup(filters);
                break;
            case 372:
                filters.add(new RadialFadeFilter(0.95f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_lomo/shx_lomo_7.acv"));
                filter = new FilterGroup(filters);
                break;
            case 373:
                filters.add(new RadialFadeFilter(0.95f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_lomo/shx_lomo_8.acv"));
                filter = new FilterGroup(filters);
                break;
            case 374:
                filters.add(new RadialFadeFilter(0.95f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_lomo/shx_lomo_9.acv"));
                filter = new FilterGroup(filters);
                break;
            case 375:
                filters.add(new RadialFadeFilter(0.95f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_lomo/shx_lomo_10.acv"));
                filter = new FilterGroup(filters);
                break;
            case 376:
                filters.add(new RadialFadeFilter(0.95f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_lomo/shx_lomo_11.acv"));
                filter = new FilterGroup(filters);
                break;
            case 377:
                // Code 377 alone uses the two-argument fade, with 0.5 as the second value.
                filters.add(new RadialFadeFilter(0.95f, 0.5f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_lomo/shx_lomo_12.acv"));
                filter = new FilterGroup(filters);
                break;
            case 378:
                // Codes 378 to 385 each wrap one shx_pure curve file, without sharpening.
                filters.add(createFromAssetStream(
                        context, "filter/shx_pure/shx_pure_1.acv"));
                filter = new FilterGroup(filters);
                break;
            case 379:
                filters.add(createFromAssetStream(
                        context, "filter/shx_pure/shx_pure_2.acv"));
                filter = new FilterGroup(filters);
                break;
            case 380:
                filters.add(createFromAssetStream(
                        context, "filter/shx_pure/shx_pure_3.acv"));
                filter = new FilterGroup(filters);
                break;
            case 381:
                filters.add(createFromAssetStream(
                        context, "filter/shx_pure/shx_pure_4.acv"));
                filter = new FilterGroup(filters);
                break;
            case 382:
                filters.add(createFromAssetStream(
                        context, "filter/shx_pure/shx_pure_5.acv"));
                filter = new FilterGroup(filters);
                break;
            case 383:
                filters.add(createFromAssetStream(
                        context, "filter/shx_pure/shx_pure_6.acv"));
                filter = new FilterGroup(filters);
                break;
            case 384:
                filters.add(createFromAssetStream(
                        context, "filter/shx_pure/shx_pure_7.acv"));
                filter = new FilterGroup(filters);
                break;
            case 385:
                filters.add(createFromAssetStream(
                        context, "filter/shx_pure/shx_pure_8.acv"));
                filter = new FilterGroup(filters);
                break;
            case 386:
                // Codes 386 to 397 put SharpenFilter(0.7) before one shx_pure_s curve.
                filters.add(new SharpenFilter(0.7f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_pure_s/shx_pure_s_1.acv"));
                filter = new FilterGroup(filters);
                break;
            case 387:
                filters.add(new SharpenFilter(0.7f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_pure_s/shx_pure_s_2.acv"));
                filter = new FilterGroup(filters);
                break;
            case 388:
                filters.add(new SharpenFilter(0.7f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_pure_s/shx_pure_s_3.acv"));
                filter = new FilterGroup(filters);
                break;
            case 389:
                filters.add(new SharpenFilter(0.7f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_pure_s/shx_pure_s_4.acv"));
                filter = new FilterGroup(filters);
                break;
            case 390:
                filters.add(new SharpenFilter(0.7f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_pure_s/shx_pure_s_5.acv"));
                filter = new FilterGroup(filters);
                break;
            case 391:
                filters.add(new SharpenFilter(0.7f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_pure_s/shx_pure_s_6.acv"));
                filter = new FilterGroup(filters);
                break;
            case 392:
                filters.add(new SharpenFilter(0.7f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_pure_s/shx_pure_s_7.acv"));
                filter = new FilterGroup(filters);
                break;
            case 393:
                filters.add(new SharpenFilter(0.7f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_pure_s/shx_pure_s_8.acv"));
                filter = new FilterGroup(filters);
                break;
            case 394:
                filters.add(new SharpenFilter(0.7f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_pure_s/shx_pure_s_9.acv"));
                filter = new FilterGroup(filters);
                break;
            case 395:
                filters.add(new SharpenFilter(0.7f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_pure_s/shx_pure_s_10.acv"));
                filter = new FilterGroup(filters);
                break;
            case 396:
                filters.add(new SharpenFilter(0.7f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_pure_s/shx_pure_s_11.acv"));
                filter = new FilterGroup(filters);
                break;
            case 397:
                filters.add(new SharpenFilter(0.7f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_pure_s/shx_pure_s_12.acv"));
                filter = new FilterGroup(filters);
                break;
            case 398:
                // Codes 398 to 407 each wrap one shx_film curve.
                filters.add(createFromAssetStream(
                        context, "filter/shx_film/shx_film_1.acv"));
                filter = new FilterGroup(filters);
                break;
            case 399:
                filters.add(createFromAssetStream(
                        context, "filter/shx_film/shx_film_2.acv"));
                filter = new FilterGroup(filters);
                break;
            case 400:
                filters.add(createFromAssetStream(
                        context, "filter/shx_film/shx_film_3.acv"));
                filter = new FilterGroup(filters);
                break;
            case 401:
                filters.add(createFromAssetStream(
                        context, "filter/shx_film/shx_film_4.acv"));
                filter = new FilterGroup(filters);
                break;
            case 402:
                filters.add(createFromAssetStream(
                        context, "filter/shx_film/shx_film_5.acv"));
                filter = new FilterGroup(filters);
                break;
            case 403:
                filters.add(createFromAssetStream(
                        context, "filter/shx_film/shx_film_6.acv"));
                filter = new FilterGroup(filters);
                break;
            case 404:
                filters.add(createFromAssetStream(
                        context, "filter/shx_film/shx_film_7.acv"));
                filter = new FilterGroup(filters);
                break;
            case 405:
                filters.add(createFromAssetStream(
                        context, "filter/shx_film/shx_film_8.acv"));
                filter = new FilterGroup(filters);
                break;
            case 406:
                filters.add(createFromAssetStream(
                        context, "filter/shx_film/shx_film_9.acv"));
                filter = new FilterGroup(filters);
                break;
            case 407:
                filters.add(createFromAssetStream(
                        context, "filter/shx_film/shx_film_10.acv"));
                filter = new FilterGroup(filters);
                break;
            case 408:
                // Codes 408 to 413 put SharpenFilter(0.6) before an shx_film_s curve.
                filters.add(new SharpenFilter(0.6f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_film_s/shx_film_s_1.acv"));
                filter = new FilterGroup(filters);
                break;
            case 409:
                filters.add(new SharpenFilter(0.6f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_film_s/shx_film_s_2.acv"));
                filter = new FilterGroup(filters);
                break;
            case 410:
                filters.add(new SharpenFilter(0.6f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_film_s/shx_film_s_3.acv"));
                filter = new FilterGroup(filters);
                break;
            case 411:
                filters.add(new SharpenFilter(0.6f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_film_s/shx_film_s_4.acv"));
                filter = new FilterGroup(filters);
                break;
            case 412:
                filters.add(new SharpenFilter(0.6f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_film_s/shx_film_s_5.acv"));
                filter = new FilterGroup(filters);
                break;
            case 413:
                filters.add(new SharpenFilter(0.6f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_film_s/shx_film_s_6.acv"));
                filter = new FilterGroup(filters);
                break;
            case 414:
                // Codes 414 to 426 each wrap one shx_retro curve.
                filters.add(createFromAssetStream(
                        context, "filter/shx_retro/shx_retro_1.acv"));
                filter = new FilterGroup(filters);
                break;
            case 415:
                filters.add(createFromAssetStream(
                        context, "filter/shx_retro/shx_retro_2.acv"));
                filter = new FilterGroup(filters);
                break;
            case 416:
                filters.add(createFromAssetStream(
                        context, "filter/shx_retro/shx_retro_3.acv"));
                filter = new FilterGroup(filters);
                break;
            case 417:
                filters.add(createFromAssetStream(
                        context, "filter/shx_retro/shx_retro_4.acv"));
                filter = new FilterGroup(filters);
                break;
            case 418:
                filters.add(createFromAssetStream(
                        context, "filter/shx_retro/shx_retro_5.acv"));
                filter = new FilterGroup(filters);
                break;
            case 419:
                filters.add(createFromAssetStream(
                        context, "filter/shx_retro/shx_retro_6.acv"));
                filter = new FilterGroup(filters);
                break;
            case 420:
                filters.add(createFromAssetStream(
                        context, "filter/shx_retro/shx_retro_7.acv"));
                filter = new FilterGroup(filters);
                break;
            case 421:
                filters.add(createFromAssetStream(
                        context, "filter/shx_retro/shx_retro_8.acv"));
                filter = new FilterGroup(filters);
                break;
            case 422:
                filters.add(createFromAssetStream(
                        context, "filter/shx_retro/shx_retro_9.acv"));
                filter = new FilterGroup(filters);
                break;
            case 423:
                filters.add(createFromAssetStream(
                        context, "filter/shx_retro/shx_retro_10.acv"));
                filter = new FilterGroup(filters);
                break;
            case 424:
                filters.add(createFromAssetStream(
                        context, "filter/shx_retro/shx_retro_11.acv"));
                filter = new FilterGroup(filters);
                break;
            case 425:
                filters.add(createFromAssetStream(
                        context, "filter/shx_retro/shx_retro_12.acv"));
                filter = new FilterGroup(filters);
                break;
            case 426:
                filters.add(createFromAssetStream(
                        context, "filter/shx_retro/shx_retro_13.acv"));
                filter = new FilterGroup(filters);
                break;
            case 427:
                // Codes 427 to 431 put SharpenFilter(0.57) before an shx_retro_s curve.
                filters.add(new SharpenFilter(0.57f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_retro_s/shx_retro_s_1.acv"));
                filter = new FilterGroup(filters);
                break;
            case 428:
                filters.add(new SharpenFilter(0.57f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_retro_s/shx_retro_s_2.acv"));
                filter = new FilterGroup(filters);
                break;
            case 429:
                filters.add(new SharpenFilter(0.57f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_retro_s/shx_retro_s_3.acv"));
                filter = new FilterGroup(filters);
                break;
            case 430:
                filters.add(new SharpenFilter(0.57f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_retro_s/shx_retro_s_4.acv"));
                filter = new FilterGroup(filters);
                break;
            case 431:
                filters.add(new SharpenFilter(0.57f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_retro_s/shx_retro_s_5.acv"));
                filter = new FilterGroup(filters);
                break;

            case 432:
                // Codes 432 to 438 all start with the same filter/softlight.acv and end with
                // SoftLightToneFilter. They differ in the white balance pair, an optional sharpen
                // step and the final tone value.
                filters.add(createFromAssetStream(context, "filter/softlight.acv"));
                // Two-argument WhiteBalanceFilter, 4850 and 40; case 434 repeats this pair but
                // ends with tone 0.4 instead of 0.8.
                filters.add(new WhiteBalanceFilter(4850F, 40F));
                filters.add(new SoftLightToneFilter(0.8F));
                filter = new FilterGroup(filters);
                break;
            case 433:
                filters.add(createFromAssetStream(context, "filter/softlight.acv"));
                filters.add(new WhiteBalanceFilter(4490F, 0F));
                // The sharpen strength comes from FilterMath.mapSaturation(42), an integer setting
                // mapped by that helper rather than a literal float.
                filters.add(new SharpenFilter(FilterMath.mapSaturation(42)));
                filters.add(new SoftLightToneFilter(0.4F));
                filter = new FilterGroup(filters);
                break;
            case 434:
                filters.add(createFromAssetStream(context, "filter/softlight.acv"));
                filters.add(new WhiteBalanceFilter(4850F, 40F));
                filters.add(new SoftLightToneFilter(0.4F));
                filter = new FilterGroup(filters);
                break;
            case 435:
                filters.add(createFromAssetStream(context, "filter/softlight.acv"));
                // 7900 is the highest white balance value in the 432 to 438 run.
                filters.add(new WhiteBalanceFilter(7900F, 0F));
                filters.add(new SharpenFilter(FilterMath.mapSaturation(34)));
                filters.add(new SoftLightToneFilter(0.4F));
                filter = new FilterGroup(filters);
                break;
            case 436:
                filters.add(createFromAssetStream(context, "filter/softlight.acv"));
                // Code 436 has no white balance step: only the curve, sharpen from
                // mapSaturation(36) and tone 0.2.
                filters.add(new SharpenFilter(FilterMath.mapSaturation(36)));
                filters.add(new SoftLightToneFilter(0.2F));
                filter = new FilterGroup(filters);
                break;
            case 437:
                filters.add(createFromAssetStream(context, "filter/softlight.acv"));
                filters.add(new SharpenFilter(FilterMath.mapSaturation(25)));
                filters.add(new WhiteBalanceFilter(6300F, 0F));
                filters.add(new SoftLightToneFilter(0.4F));
                filter = new FilterGroup(filters);
                break;
            case 438:
                filters.add(createFromAssetStream(context, "filter/softlight.acv"));
                filters.add(new SharpenFilter(FilterMath.mapSaturation(40)));
                // 4300 and 90; 90 is the largest second value in the run, and the tone value 0.64
                // is second only to case 432's 0.8.
                filters.add(new WhiteBalanceFilter(4300F, 90F));
                filters.add(new SoftLightToneFilter(0.64F));
                filter = new FilterGroup(filters);
                break;
            case 439:
                // Codes 439 to 441 return a single dedicated class with no arguments and no group.
                filter = new SpringGloriousBabyFilter();
                break;
            case 440:
                filter = new SpringBlossomFilter();
                break;
            case 441:
                filter = new SpringLightFilter();
                break;
            case 442:
                // Brightness 0.04, curve 1, brightness 0.13, a per-channel ColorBalanceFilter,
                // then curve 2.
                filters.add(new BrightnessFilter(0.04f));
                filters.add(createFromAssetStream(context, "filter/season/summer/classic_1.acv"));
                filters.add(new BrightnessFilter(0.13f));
                // Red, green and blue levels are set by separate calls; 0.05490196 is 14/255 and
                // 0.96862745 is 247/255.
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setRedLevels(0.0f, 0.94f, 1.0f);
                ((ColorBalanceFilter) filter).setGreenLevels(0f, 0.96f, 1.0f);
                ((ColorBalanceFilter) filter).setBlueLevels(0.05490196f, 0.89f, 0.96862745f);
                filters.add(filter);
                filters.add(createFromAssetStream(context, "filter/season/summer/classic_2.acv"));
                filter = new FilterGroup(filters);
                break;
            case 443:
                // Codes 443 and 444 return single no-argument classes.
                filter = new SummerIndianFilter();
                break;
            case 444:
                filter = new SummerDayFilter();
                break;
            case 445:
                // setAllLevels with 0.078431375 (20/255), then ToneShiftFilter(0.355),
                // SharpenFilter(1.1) and a curve.
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevels(0.078431375f, 1.0f, 1.0f);
                filters.add(filter);
                filters.add(new ToneShiftFilter(0.355f));
                filters.add(new SharpenFilter(1.1f));
                filters.add(createFromAssetStream(context, "filter/season/autumn/alex_sample.acv"));
                filter = new FilterGroup(filters);
                break;
            case 446:
                // Codes 446 and 447 return single no-argument classes.
                filter = new AutumnGentleFilter();
                break;
            case 447:
                filter = new AutumnPremiumFilter();
                break;
            case 448:
                // Sharpen 1.3 and a ColorBalanceFilter, then IcedFilter built by
                // createDataTextureFromAsset from a curve file; 0.09019608 is 23/255 and
                // 0.88235295 is 225/255.
                filters.add(new SharpenFilter(1.3f));
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevelsAndOutput(0.09019608f, 1.16f, 0.88235295f, 0.07058824f, 0.9607843f);
                filters.add(filter);
                filters.add(createDataTextureFromAsset(context, "filter/season/winter/iced.acv", IcedFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 449:
                filter = new WinterSnappyBabyFilter();
                break;
            case 450:
                // createDataTextureFromAsset builds SoftBrownFilter from a curve file, which is
                // returned bare.
                filter = createDataTextureFromAsset(context, "filter/season/winter/soft_brown.acv", SoftBrownFilter.class);
                break;
            case 451:
                // Two curve files in order, then a no-argument SweetPremiumFilter.
                filters.add(createFromAssetStream(context, "filter/sweet/premium_1.acv"));
                filters.add(createFromAssetStream(context, "filter/sweet/premium_2.acv"));
                filters.add(new SweetPremiumFilter());
                filter = new FilterGroup(filters);
                break;
            case 452:
                // ExposureFilter(-1), returned bare.
                filter = new ExposureFilter(-1f);
                break;
            case 453:
                // The first object sets all levels to (0, 1.23, 1). The second sets red levels
                // with output values ending at 0.827451 (211/255), plus green and blue levels.
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevels(0.0f, 1.23f, 1.0f);
                filters.add(filter);
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setRedLevelsAndOutput(0.0f, 1.1f, 1.0f, 0.0f, 0.827451f);
                ((ColorBalanceFilter) filter).setGreenLevels(0.0f, 1.0f, 0.98039216f);
                ((ColorBalanceFilter) filter).setBlueLevels(0.0f, 1.0f, 0.85490197f);
                filters.add(filter);

                filter = new FilterGroup(filters);
                break;
            case 454:
                // All levels (0, 0.81, 1) on one object; per-channel levels and outputs on a
                // second.
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevels(0.0f, 0.81f, 1.0f);
                filters.add(filter);
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setRedLevelsAndOutput(0.0f, 1.0f, 1.0f, 0.11764706f, 1.0f);
                ((ColorBalanceFilter) filter).setGreenLevelsAndOutput(0.0f, 1.0f, 1.0f, 0.0f, 0.95686275f);
                ((ColorBalanceFilter) filter).setBlueLevelsAndOutput(0.0f, 1.11f, 1.0f, 0.078431375f, 1.0f);
                filters.add(filter);

                filter = new FilterGroup(filters);
                break;
            case 455:
                // The all-channel object and the per-channel object are separate steps, followed
                // by OpacityFilter(0.65). 0.25490198 is 65/255.
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevelsAndOutput(0.09803922f, 1.29f, 1.0f, 0.25490198f, 1.0f);
                filters.add(filter);
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setRedLevels(0.17254902f, 1.1f, 0.95686275f);
                ((ColorBalanceFilter) filter).setGreenLevelsAndOutput(0.0f, 1.14f, 1.0f, 0.023529412f, 1.0f);
                ((ColorBalanceFilter) filter).setBlueLevelsAndOutput(0.0f, 1.0f, 1.0f, 0.06666667f, 0.9372549f);
                filters.add(filter);
                filters.add(new OpacityFilter(0.65f));

                filter = new FilterGroup(filters);
                break;
            case 456:
                // Same two-object pattern as case 455, without the opacity step or a green call:
                // 0.07450981 is 19/255 and 0.1882353 is 48/255.
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevelsAndOutput(0.07450981f, 1.24f, 1.0f, 0.1882353f, 1.0f);
                filters.add(filter);
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setRedLevelsAndOutput(0.11372549f, 1.08f, 0.99215686f, 0.2901961f, 0.98039216f);
                ((ColorBalanceFilter) filter).setBlueLevelsAndOutput(0.10980392f, 1.07f, 1.0f, 0.2901961f, 0.93333334f);
                filters.add(filter);

                filter = new FilterGroup(filters);
                break;
            case 457:
                // Three per-channel calls on one ColorBalanceFilter, which is returned directly:
                // nothing is added to filters, so no group is built.
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setRedLevelsAndOutput(0.0f, 1.0f, 1.0f, 0.10980392f, 1.0f);
                ((ColorBalanceFilter) filter).setGreenLevelsAndOutput(0.0f, 1.0f, 1.0f, 0.0f, 0.95686275f);
                ((ColorBalanceFilter) filter).setBlueLevelsAndOutput(0.0f, 1.0f, 1.0f, 0.078431375f, 1.0f);
                break;
            case 458:
                // One blue-levels call, (0, 1.3, 1), returned bare.
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setBlueLevels(0.00f, 1.3f, 1.00f);
                break;
            case 459:
                // Curve 1, a soft-light colour blend, a tone step, a screen colour blend, a
                // ColorBalanceFilter, curve 2 and ExposureFilter(0.05). The tone step sees
                // midtones (-0.06, -0.03, 0.115), shadows (0, -0.06, -0.06) and highlights (-0.06,
                // 0, 0.025).
                filters.add(createFromAssetStream(context, "filter/sweet/primuem_1.acv"));
                filters.add(createWithColor(
                        context, 142677526, SoftLightBlendFilter.class));
                midtones[0] = -0.06f;
                midtones[1] = -0.03f;
                midtones[2] = 0.115f;
                shadows[1] = -0.06f;
                shadows[2] = -0.06f;
                hightLights[0] = -0.06f;
                hightLights[2] = 0.025f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filters.add(createWithColor(
                        context, 993300109, ScreenBlendFilter.class));
                // 0.08235294 is 21/255 and 0.12941177 is 33/255.
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevelsAndOutput(0.08235294f, 0.77f, 1.0f, 0.12941177f, 1.0f);
                filters.add(filter);
                filters.add(createFromAssetStream(context, "filter/sweet/primuem_2.acv"));
                filters.add(new ExposureFilter(0.05f));

                filter = new FilterGroup(filters);
                break;
            case 460:
                // Codes 460 and 461 each return one dedicated class built from a curve file by
                // createDataTextureFromAsset.
                filter = createDataTextureFromAsset(context, "filter/sweet/romance.acv", RomanceFilter.class);
                break;
            case 461:
                filter = createDataTextureFromAsset(context, "filter/sweet/rusty_tint.acv", RustyTintFilter.class);
                break;
            case 462:
                // A no-argument SoCoolFilter, returned alone.
                filter = new SoCoolFilter();
                break;

            case 463:
                // All levels (0, 1.5, 1) with output starting at 0.078431375 (20/255), then the
                // sweet curve.
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevelsAndOutput(0.0f, 1.5f, 1.0f, 0.078431375f, 1.0f);
                filters.add(filter);
                filters.add(createFromAssetStream(context, "filter/sweet/sweet.acv"));
                filter = new FilterGroup(filters);
                break;
            case 464:
                // One curve file, returned bare rather than grouped.
                filter = createFromAssetStream(context, "filter/sweet/sweet_fall_embrace.acv");
                break;
            case 465:
                // Curve, two ColorBalanceFilter objects, a second curve and a third
                // ColorBalanceFilter; each object is configured before it is added.
                filters.add(createFromAssetStream(context, "filter/sweet/wake_up_1.acv"));
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevelsAndOutput(0.050980393f, 1.13f, 1.0f, 0.13725491f, 0.9529412f);
                filters.add(filter);

                // setAllLevelsAndOutput(0, 1, 1, 0, 1) is called first on this object, then its
                // blue channel gets outputs 0.20784314 (53/255) and 0.89411765 (228/255).
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevelsAndOutput(0.0f, 1.0f, 1.0f, 0.0f, 1.0f);
                ((ColorBalanceFilter) filter).setBlueLevelsAndOutput(0.0f, 1.0f, 1.0f, 0.20784314f, 0.89411765f);
                filters.add(filter);

                // The second curve comes from filter/fresh, a different folder from the first.
                filters.add(createFromAssetStream(context, "filter/fresh/wake_up_2.acv"));

                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setBlueLevelsAndOutput(0.0f, 1.0f, 1.0f, 0.0f, 1.0f);
                ((ColorBalanceFilter) filter).setGreenLevels(0.0f, 1.11f, 1.0f);

                filters.add(filter);

                filter = new FilterGroup(filters);
                break;
            case 466:
                // One soft-light colour blend, returned bare.
                filter = createWithColor(context, -65794, SoftLightBlendFilter.class);
                break;

            case 467:
                // Codes 467 and 468: a data-texture class built from a curve file, and a
                // no-argument class.
                filter = createDataTextureFromAsset(context, "filter/fade/beautifully.acv", BeautifullyFilter.class);
                break;
            case 468:
                filter = new CoolHazeFilter();
                break;
            case 469:
                // setAllLevels with 0.039215688 (10/255), then contrast 0.8, exposure 0.25,
                // sharpen 0.45, tone shift 0.06 and a soft-light colour blend.
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevels(0.039215688f, 1.0f, 1.0f);
                filters.add(filter);

                filters.add(new ContrastFilter(0.8f));
                filters.add(new ExposureFilter(0.25f));
                filters.add(new SharpenFilter(0.45f));
                filters.add(new ToneShiftFilter(0.06f));
                filters.add(createWithColor(context, 450746289, SoftLightBlendFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 470:
                // An exclusion colour blend, then one object with red levels ending at 0.99607843
                // (254/255) and blue levels (0, 0.97, 1).
                filters.add(createWithColor(context, -620159955, ExclusionBlendFilter.class));
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setRedLevels(0.0f, 1.03f, 0.99607843f);
                ((ColorBalanceFilter) filter).setBlueLevels(0.0f, 0.97f, 1.0f);
                filters.add(filter);

                filter = new FilterGroup(filters);
                break;
            case 471:
                // Curve, then a ColorBalanceFilter with 0.039215688 (10/255) and 0.9607843
                // (245/255), then exposure 0.12, sharpen 0.88, contrast 0.96 and tone shift 0.03.
                filters.add(createFromAssetStream(context, "filter/fade/everyday.acv"));
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevels(0.039215688f, 1.1f, 0.9607843f);
                filters.add(filter);
                filters.add(new ExposureFilter(0.12f));
                filters.add(new SharpenFilter(0.88f));
                filters.add(new ContrastFilter(0.96f));
                filters.add(new ToneShiftFilter(0.03f));
                filter = new FilterGroup(filters);
                break;
            case 472:
                // BrightnessFilter(0.07) on both sides of the curve; they are two separate objects
                // with the same value.
                filters.add(new BrightnessFilter(0.07f));

                filters.add(createFromAssetStream(context, "filter/fade/lime.acv"));
                filters.add(new BrightnessFilter(0.07f));
                filter = new FilterGroup(filters);
                break;
            case 473:
                // Contrast 1.34 and sharpen 0.81, then three colour blends, normal, screen and
                // lighten, each with its own int.
                filters.add(new ContrastFilter(1.34f));
                filters.add(new SharpenFilter(0.81f));
                filters.add(createWithColor(context, 704643071, NormalBlendFilter.class));
                filters.add(createWithColor(context, 451103820, ScreenBlendFilter.class));
                filters.add(createWithColor(context, 447183225, LightenBlendFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 475:
                // Two sharpen steps, 0.55 and 0.7, around an add colour blend, then the curve.
                filters.add(new SharpenFilter(0.55f));
                filters.add(createWithColor(context, 862786269, AddBlendFilter.class));
                filters.add(new SharpenFilter(0.7f));
                filters.add(createFromAssetStream(context, "filter/fade/retro.acv"));
                filter = new FilterGroup(filters);
                break;
            case 476:
                // Curve, then ExposureFilter(-0.3).
                filters.add(createFromAssetStream(context, "filter/fade/white_wash.acv"));
                filters.add(new ExposureFilter(-0.3f));
                filter = new FilterGroup(filters);
                break;

            case 477:

                // Curve, hue 12, sharpen 0.83, a normal colour blend, a ColorBalanceFilter with
                // 0.12941177 (33/255), and contrast 1.08.
                filters.add(createFromAssetStream(context, "filter/retro/ps.acv"));
                filters.add(new HueRotateFilter(12.0F));
                filters.add(new SharpenFilter(0.83f));
                filters.add(createWithColor(context, 301989888, NormalBlendFilter.class));
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevels(0.12941177f, 1.0f, 1.0f);
                filters.add(filter);
                filters.add(new ContrastFilter(1.08f));
                filter = new FilterGroup(filters);
                break;
            case 478:

                // Two curve files in order, then hue 1 and sharpen 0.52.
                filters.add(createFromAssetStream(context, "filter/retro/a_vol_1_1.acv"));
                filters.add(createFromAssetStream(context, "filter/retro/a_vol_1_2.acv"));
                filters.add(new HueRotateFilter(1.0F));
                filters.add(new SharpenFilter(0.52f));
                filter = new FilterGroup(filters);
                break;
            case 479:
                // Code 479 wraps its curve in a group, while 480 to 482 and 484 return the curve
                // filter bare.
                filters.add(createFromAssetStream(context, "filter/retro/a_vol_2_1.acv"));
                filter = new FilterGroup(filters);
                break;
            case 480:
                filter = createFromAssetStream(context, "filter/retro/a_vol_3_1.acv");
                break;
            case 481:
                filter = createFromAssetStream(context, "filter/retro/a_vol_4_1.acv");
                break;
            case 482:
                filter = createFromAssetStream(context, "filter/retro/a_vol_12_1.acv");
                break;
            case 483:
                // Sharpen 0.75, then the curve, grouped.
                filters.add(new SharpenFilter(0.75f));
                filters.add(createFromAssetStream(context, "filter/retro/a_vol_20_1.acv"));
                filter = new FilterGroup(filters);
                break;

            case 484:
                filter = createFromAssetStream(context, "filter/retro/a_vol_22_1.acv");
                break;
            case 485:

                // Curve, exposure 0.39, sharpen 0.9, an exclusion colour blend, then a second
                // curve.
                filters.add(createFromAssetStream(context, "filter/retro/ambitious_1.acv"));
                filters.add(new ExposureFilter(0.39f));
                filters.add(new SharpenFilter(0.9f));
                filters.add(createWithColor(context, 452954624, ExclusionBlendFilter.class));
                filters.add(createFromAssetStream(context, "filter/retro/ambitious_2.acv"));
                filter = new FilterGroup(filters);
                break;
            case 486:
                // createParamFilterFromAsset is given 0.5 for the first and third curves; the
                // middle curve is a plain createFromAssetStream step.
                filters.add(createParamFilterFromAsset(context, "filter/retro/brisk_1.acv", 0.5f));
                filters.add(createFromAssetStream(context, "filter/retro/brisk_2.acv"));
                filters.add(createParamFilterFromAsset(context, "filter/retro/brisk_3.acv", 0.5f));
                filter = new FilterGroup(filters);
                break;
            case 487:
                // Codes 487 and 488: a bare curve, and CVol8Filter built from a curve file.
                filter = createFromAssetStream(context, "filter/retro/c_vol_2_1.acv");
                break;
            case 488:
                filter = createDataTextureFromAsset(context, "filter/retro/c_vol_8_1.acv", CVol8Filter.class);
                break;
            case 489:
                // Curve, a tone step with midtones (0.1, -0.215, -0.26) and everything else zero,
                // then sharpen 0.85.
                filters.add(createFromAssetStream(context, "filter/retro/c_vol_13_1.acv"));
                midtones[0] = 0.1f;
                midtones[1] = -0.215f;
                midtones[2] = -0.26f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filters.add(new SharpenFilter(0.85f));
                filter = new FilterGroup(filters);
                break;
            case 490:

                // ChestnutBrownFilter built from a curve file, returned bare.
                filter = createDataTextureFromAsset(context, "filter/retro/chestnut_brown_1.acv", ChestnutBrownFilter.class);
                break;
            case 491:
                // A luminosity colour blend, the curve, then an exclusion colour blend.
                filters.add(createWithColor(context, 1506150620, LuminosityBlendFilter.class));
                filters.add(createFromAssetStream(context, "filter/retro/cp_24.acv"));
                filters.add(createWithColor(context, 452393048, ExclusionBlendFilter.class));
                filter = new FilterGroup(filters);
                break;

            case 492:
                // DelicateBrownFilter built from a curve file, returned bare.
                filter = createDataTextureFromAsset(context, "filter/retro/delicate_brown.acv", DelicateBrownFilter.class);
                break;
            case 493:
                // Same three-curve layout as cases 499 and 511: a param filter at 0.5, a plain
                // curve, then createParamFilterWithClass at 0.5 with MixCurveFilter.
                filters.add(createParamFilterFromAsset(context, "filter/retro/flash_back_1.acv", 0.5F));
                filters.add(createFromAssetStream(context, "filter/retro/flash_back_2.acv"));
                filters.add(createParamFilterWithClass(context, "filter/retro/flash_back_3.acv", 0.5F, MixCurveFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 494:
                // RetroPremiumFilter built from a curve file, returned bare.
                filter = createDataTextureFromAsset(context, "filter/retro/premium_1.acv", RetroPremiumFilter.class);
                break;
            case 495:
                // Sharpen 0.8, curve, a ColorBalanceFilter with output from 0.05882353 (15/255) to
                // 0.93333334 (238/255), then a hard-light colour blend.
                filters.add(new SharpenFilter(0.8f));
                filters.add(createFromAssetStream(context, "filter/retro/3.acv"));
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevelsAndOutput(0.0f, 1.0f, 1.0f, 0.05882353f, 0.93333334f);
                filters.add(filter);
                filters.add(createWithColor(context, 1303359540, HardLightBlendFilter.class));
                filter = new FilterGroup(filters);
                break;

            case 496:
                // A no-argument Retro17Filter, returned alone.
                filter = new Retro17Filter();
                break;
            case 497:
                // Curve, then ExposureFilter(0.3).
                filters.add(createFromAssetStream(context, "filter/retro/royal_1.acv"));
                filters.add(new ExposureFilter(0.3f));
                filter = new FilterGroup(filters);

                break;
            case 498:
                // Grain, two exclusion colour blends, a tone step with shadows (0.055, 0, 0.055)
                // and the other arrays zero, then the curve.
                filters.add(new GrainFilter());
                filters.add(createWithColor(context, -15526634, ExclusionBlendFilter.class));
                filters.add(createWithColor(context, -1558043296, ExclusionBlendFilter.class));
                shadows[0] = 0.055f;
                shadows[2] = 0.055f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filters.add(createFromAssetStream(context, "filter/retro/night_fate.acv"));
                filter = new FilterGroup(filters);
                break;
            case 499:
                // Same three-curve layout as case 493.
                filters.add(createParamFilterFromAsset(context, "filter/retro/spirited_1.acv", 0.5F));
                filters.add(createFromAssetStream(context, "filter/retro/spirited_2.acv"));
                filters.add(createParamFilterWithClass(context, "filter/retro/spirited_3.acv", 0.5F, MixCurveFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 500:
                // VintageFilter with no arguments, returned alone.
                filter = new VintageFilter();
                break;

            case 501:
                // One curve file, returned bare.
                filter = createFromAssetStream(context, "filter/Film/16.acv");
                break;
            case 502:
                // 0.003921569 is 1/255, set as the first level value for each of the three
                // channels; blue's third value is 0.99607843 (254/255).
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setRedLevels(0.003921569f, 1.0f, 1.0f);
                ((ColorBalanceFilter) filter).setGreenLevels(0.003921569f, 1.0f, 1.0f);
                ((ColorBalanceFilter) filter).setBlueLevels(0.003921569f, 1.0f, 0.99607843f);
                filters.add(filter);

                filters.add(createFromAssetStream(context, "filter/Film/3.acv"));
                filter = new FilterGroup(filters);
                break;
            case 503:
                // BVolFilter is the last step, after the exposure step at 0.08.
                filters.add(createFromAssetStream(context, "filter/Film/b_vol_1.acv"));
                filters.add(createWithColor(context, -8938919, SoftLightBlendFilter.class));
                // The tone step sees midtones (-0.105, -0.145, 0.205), highlights (0, 0, -0.065)
                // and shadows zero, and sits between the soft-light and multiply colour blends.
                midtones[0] = -0.105f;
                midtones[1] = -0.145f;
                midtones[2] = 0.205f;
                hightLights[2] = -0.065f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filters.add(createWithColor(context, -2020108894, MultiplyBlendFilter.class));
                filters.add(createFromAssetStream(context, "filter/Film/b_vol_2.acv"));
                filters.add(createWithColor(context, 1208420126, ExclusionBlendFilter.class));
                filters.add(new ExposureFilter(0.08f));
                filters.add(new BVolFilter());
                filter = new FilterGroup(filters);
                break;
            case 504:
                // Codes 504 to 508 each return one class built by createDataTextureFromAsset from
                // a curve file in filter/Film.
                filter = createDataTextureFromAsset(context, "filter/Film/carina.acv", CarinaFilter.class);
                break;
            case 505:
                filter = createDataTextureFromAsset(context, "filter/Film/classic_blue.acv", ClassicBlueFilter.class);
                break;
            case 506:
                filter = createDataTextureFromAsset(context, "filter/Film/cool_breeze.acv", CoolBreezeFilter.class);
                break;
            case 507:
                filter = createDataTextureFromAsset(context, "filter/Film/cooler.acv", CoolerFilter.class);
                break;

            case 508:
                filter = createDataTextureFromAsset(context, "filter/Film/cp_12.acv", Cp12Filter.class);
                break;
            case 509:
                // A data-texture FreeSpiritFilter, curve 2, a tone step with midtones (-0.035, 0,
                // 0.02) and highlights (0.015, 0, -0.085), then curve 3.
                filters.add(createDataTextureFromAsset(context, "filter/Film/free_spirit_1.acv", FreeSpiritFilter.class));
                filters.add(createFromAssetStream(context, "filter/Film/free_spirit_2.acv"));
                midtones[0] = -0.035f;
                midtones[2] = 0.02f;
                hightLights[0] = 0.015f;
                hightLights[2] = -0.085f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filters.add(createFromAssetStream(context, "filter/Film/free_spirit_3.acv"));
                filter = new FilterGroup(filters);
                break;
            case 510:
                // Exclusion and darken colour blends, the curve, a tone step with midtones (0.035,
                // -0.05, -0.08), then an overlay colour blend.
                filters.add(createWithColor(context, 436247807, ExclusionBlendFilter.class));
                filters.add(createWithColor(context, 872403601, DarkenBlendFilter.class));
                filters.add(createFromAssetStream(context, "filter/Film/grey_light.acv"));
                midtones[0] = 0.0350f;
                midtones[1] = -0.05f;
                midtones[2] = -0.08f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filters.add(createWithColor(context, -1027423550, OverlayBlendFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 511:
                // Same three-curve layout as case 493.
                filters.add(createParamFilterFromAsset(context, "filter/Film/lust_1.acv", 0.5F));
                filters.add(createFromAssetStream(context, "filter/Film/lust_2.acv"));
                filters.add(createParamFilterWithClass(context, "filter/Film/lust_3.acv", 0.5F, MixCurveFilter.class));
                filter = new FilterGroup(filters);
                break;

            case 514:
                // Code 514 returns a no-argument class, and 515 returns a bare curve.
                filter = new PaprikaFilter();
                break;
            case 515:
                filter = createFromAssetStream(context, "filter/Film/premium_6.acv");
                break;
            case 516:
                // Per-channel output values on one object, then a tone step whose only non-zero
                // value is midtones[1] = 0.025. 0.22745098 is 58/255.
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setRedLevelsAndOutput(0.0f, 1.0f, 1.0f, 0.22745098f, 0.91764706f);
                ((ColorBalanceFilter) filter).setGreenLevelsAndOutput(0.0f, 1.0f, 1.0f, 0.03137255f, 0.9019608f);
                ((ColorBalanceFilter) filter).setBlueLevelsAndOutput(0.0f, 1.0f, 1.0f, 0.31764707f, 0.7490196f);
                filters.add(filter);
                midtones[1] = 0.025f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filter = new FilterGroup(filters);
                break;
            case 517:
                // A no-argument class, returned alone.
                filter = new Premium31Filter();
                break;

            case 519:
                // RendezvousFilter leads, then two curves, a tone step with midtones (-0.045,
                // 0.005, 0) and highlights (-0.06, 0.035, 0), and a param curve at 0.5.
                filters.add(new RendezvousFilter());
                filters.add(createFromAssetStream(context, "filter/Film/rendezvous_1.acv"));
                filters.add(createFromAssetStream(context, "filter/Film/rendezvous_2.acv"));
                midtones[0] = -0.045f;
                midtones[1] = 0.005f;
                hightLights[0] = -0.06f;
                hightLights[1] = 0.035f;

                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filters.add(createParamFilterFromAsset(context, "filter/Film/rendezvous_3.acv", 0.5f));
                filter = new FilterGroup(filters);
                break;
            case 520:
                // Film18Filter built from a curve file, returned bare.
                filter = createDataTextureFromAsset(context, "filter/Film/18.acv", Film18Filter.class);
                break;

            case 521:
                // Sharpen 0.45 and a curve, then a tone step with midtones (0.15, 0, -0.25).
                filters.add(new SharpenFilter(0.45f));
                filters.add(createFromAssetStream(context, "filter/Film/night_fate_2.acv"));

                midtones[0] = 0.15f;
                midtones[2] = -0.25f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filter = new FilterGroup(filters);
                break;
            case 522:
                // Three tone steps share the arrays: the first, with false, sees midtones (-0.235,
                // 0, 0); the second (0.2, 0, 0.03); the third (-0.105, 0, 0.11). Index 1 is never
                // set, so it stays 0 throughout.
                midtones[0] = -0.235f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights, false));
                filters.add(new SharpenFilter(0.55f));
                filters.add(createFromAssetStream(context, "filter/Film/night_fate_6_1.acv"));
                filters.add(createWithColor(context, -15855326, DifferenceBlendFilter.class));
                filters.add(createWithColor(context, -2059065023, ExclusionBlendFilter.class));

                midtones[0] = 0.2f;
                midtones[2] = 0.03f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filters.add(createFromAssetStream(context, "filter/Film/night_fate_6_2.acv"));
                midtones[0] = -0.105f;
                midtones[2] = 0.11f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filter = new FilterGroup(filters);
                break;
            case 523:
                // Sharpen 1.3, a lighten colour blend, a tone step with midtones (-0.185, 0,
                // 0.22), NightFate3Filter, curve 1, a normal colour blend and curve 2.
                filters.add(new SharpenFilter(1.3f));
                filters.add(createWithColor(context, 1505957186, LightenBlendFilter.class));
                midtones[0] = -0.185f;
                midtones[2] = 0.22f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filters.add(new NightFate3Filter());
                filters.add(createFromAssetStream(context, "filter/Film/night_fate_3_1.acv"));
                filters.add(createWithColor(context, 536857607, NormalBlendFilter.class));
                filters.add(createFromAssetStream(context, "filter/Film/night_fate_3_2.acv"));
                filter = new FilterGroup(filters);
                break;
            case 524:
                // Only a tone step and a curve: midtones (0.045, -0.085, -0.115), shadows (-0.035,
                // -0.03, -0.005) and highlights (-0.035, -0.055, -0.155).
                midtones[0] = 0.045f;
                midtones[1] = -0.085f;
                midtones[2] = -0.115f;

                shadows[0] = -0.035f;
                shadows[1] = -0.030f;
                shadows[2] = -0.005f;

                hightLights[0] = -0.035f;
                hightLights[1] = -0.055f;
                hightLights[2] = -0.155f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filters.add(createFromAssetStream(context, "filter/Film/toning_evolution.acv"));
                filter = new FilterGroup(filters);
                break;
            case 525:
                // Midtones (-0.015, 0.13, -0.045), shadows (0.02, -0.005, 0.05) and highlights
                // (-0.115, 0.07, 0.045), then the curve; +0.045f is the same value as 0.045f.
                midtones[0] = -0.015f;
                midtones[1] = 0.130f;
                midtones[2] = -0.045f;

                shadows[0] = 0.02f;
                shadows[1] = -0.005f;
                shadows[2] = 0.050f;

                hightLights[0] = -0.115f;
                hightLights[1] = 0.07f;
                hightLights[2] = +0.045f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filters.add(createFromAssetStream(context, "filter/Film/toning_hazard.acv"));
                filter = new FilterGroup(filters);
                break;
            case 526:
                // A hue colour blend, then two ColorBalanceFilter objects; 0.043137256 is 11/255.
                // The tone step sees midtones (-0.07, -0.015, 0), shadows (-0.04, -0.015, 0) and
                // highlights (-0.04, 0.005, 0).
                filters.add(createWithColor(
                        context, -37888, HueBlendFilter.class));
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevelsAndOutput(0.043137256f, 1.0f, 1.0f, 0.039215688f, 1.0f);
                filters.add(filter);
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setRedLevelsAndOutput(0.039215688f, 1.0f, 1.0f, 0.08627451f, 0.9607843f);
                ((ColorBalanceFilter) filter).setGreenLevelsAndOutput(0.0f, 1.0f, 1.0f, 0.0f, 1.0f);
                ((ColorBalanceFilter) filter).setBlueLevelsAndOutput(0.0f, 1.0f, 1.0f, 0.015686275f, 0.96862745f);
                filters.add(filter);

                midtones[0] = -0.07f;
                midtones[1] = -0.015f;

                shadows[0] = -0.040f;
                shadows[1] = -0.015f;

                hightLights[0] = -0.040f;
                hightLights[1] = 0.005f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filter = new FilterGroup(filters);
                break;
            case 527:
                // Midtones (-0.185, 0.04, 0.015), shadows (-0.045, -0.07, 0.01) and highlights (0,
                // 0.025, -0.095), then the curve.
                midtones[0] = -0.185f;
                midtones[1] = 0.040f;
                midtones[2] = 0.015f;

                shadows[0] = -0.045f;
                shadows[1] = -0.070f;
                shadows[2] = 0.010f;

                hightLights[1] = 0.025f;
                hightLights[2] = -0.095f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filters.add(createFromAssetStream(context, "filter/Film/toning_urban_criminal.acv"));
                filter = new FilterGroup(filters);

                break;
            case 528:
                // All levels with 0.05882353 (15/255) and 1.27, two curves, then a normal colour
                // blend.
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevels(0.05882353f, 1.27f, 1.0f);
                filters.add(filter);
                filters.add(createFromAssetStream(context, "filter/Film/vintage_made_simple_1.acv"));
                filters.add(createFromAssetStream(context, "filter/Film/vintage_made_simple_2.acv"));
                filters.add(createWithColor(context, 449676912, NormalBlendFilter.class));
                filter = new FilterGroup(filters);
                break;

            case 529:
                // Curve, per-channel middle values 1.14, 1.10 and 0.84, brightness 0.04, then a
                // tone step with all three arrays set: midtones (0.05, 0.01, -0.01), shadows
                // (-0.015, 0.01, -0.03) and highlights (0.04, -0.01, -0.05).
                filters.add(createFromAssetStream(context, "filter/Film/warm_tones.acv"));
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setRedLevels(0.0f, 1.14f, 1.0f);
                ((ColorBalanceFilter) filter).setGreenLevels(0.0f, 1.10f, 1.0f);
                ((ColorBalanceFilter) filter).setBlueLevels(0.0f, 0.84f, 1.0f);
                filters.add(filter);
                filters.add(new BrightnessFilter(0.04f));

                midtones[0] = 0.05f;
                midtones[1] = 0.01f;
                midtones[2] = -0.01f;

                shadows[0] = -0.015f;
                shadows[1] = 0.010f;
                shadows[2] = -0.03f;

                hightLights[0] = 0.04f;
                hightLights[1] = -0.01f;
                hightLights[2] = -0.05f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filter = new FilterGroup(filters);
                break;
            case 530:
                // Codes 530 and 532 return single no-argument classes.
                filter = new CoolShadowsFilter();
                break;

            case 531:
                // One ColorBalanceFilter, returned bare: 0.019607844 is 5/255 and 0.9882353 is
                // 252/255.
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevels(0.019607844f, 1.18f, 0.9882353f);
                break;

            case 532:
                filter = new CaliFilter();
                break;

            case 533:
                // Same bare shape as 531, with 0.11764706 (30/255), 1.28 and 0.9254902 (236/255).
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevels(0.11764706f, 1.28f, 0.9254902f);
                break;
            case 534:
                // SharpenFilter(1.3), returned alone; 540 and 541 put the same value at the end of
                // a chain.
                filter = new SharpenFilter(1.3f);
                break;
            case 535:
                // Curve 1, screen and multiply colour blends, a tone step with only midtones[2] =
                // 0.095, curve 2, an exclusion colour blend, brightness 0.05 and contrast 1.08.
                filters.add(createFromAssetStream(
                        context, "filter/food/first_class_1.acv"));
                filters.add(createWithColor(
                        context, 450154641, ScreenBlendFilter.class));
                filters.add(createWithColor(
                        context, 452971520, MultiplyBlendFilter.class));
                midtones[2] = 0.095f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filters.add(createFromAssetStream(
                        context, "filter/food/first_class_2.acv"));
                filters.add(createWithColor(
                        context, 1110847565, ExclusionBlendFilter.class));
                filters.add(new BrightnessFilter(0.05f));
                filters.add(new ContrastFilter(1.08f));
                filter = new FilterGroup(filters);
                break;

            case 536:
                // Curve, sharpen 1.22, a tone step with midtones (-0.085, -0.01, 0.08), shadows
                // (-0.12, 0.045, 0.105) and highlights (0, 0, -0.06), a soft-light colour blend,
                // tone shift -0.06, then curve 2.
                filters.add(createFromAssetStream(
                        context, "filter/food/gemma_1.acv"));
                filters.add(new SharpenFilter(1.22f));
                midtones[0] = -0.085f;
                midtones[1] = -0.010f;
                midtones[2] = 0.080f;

                shadows[0] = -0.12f;
                shadows[1] = 0.045f;
                shadows[2] = 0.105f;

                hightLights[2] = -0.06f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filters.add(createWithColor(
                        context, -3170897, SoftLightBlendFilter.class));
                filters.add(new ToneShiftFilter(-0.06f));
                filters.add(createFromAssetStream(context, "filter/food/gemma_2.acv"));
                filter = new FilterGroup(filters);
                break;
            case 537:
                // A no-argument IceFilter, returned alone.
                filter = new IceFilter();
                break;
            case 538:
                // Two curves, each followed by colour blends: a difference blend after the first,
                // soft-light and screen blends after the second.
                filters.add(createFromAssetStream(
                        context, "filter/food/luciana_1.acv"));
                filters.add(createWithColor(
                        context, 444612473, DifferenceBlendFilter.class));
                filters.add(createFromAssetStream(
                        context, "filter/food/luciana_2.acv"));
                filters.add(createWithColor(
                        context, 729739007, SoftLightBlendFilter.class));
                filters.add(createWithColor(
                        context, 906761779, ScreenBlendFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 539:
                // Curve, brightness 0.12, then red levels starting at 0.078431375 (20/255) and
                // blue levels (0, 0.94, 1).
                filters.add(createFromAssetStream(context, "filter/food/orton.acv"));
                filters.add(new BrightnessFilter(0.12f));
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setRedLevels(0.078431375f, 0.91f, 0.94509804f);
                ((ColorBalanceFilter) filter).setBlueLevels(0.00f, 0.94f, 1.00f);
                filters.add(filter);
                filter = new FilterGroup(filters);
                break;
            case 540:
                // Brightness 0.04, contrast 1.41 and sharpen 1.3, with no assets.
                filters.add(new BrightnessFilter(0.04f));
                filters.add(new ContrastFilter(1.41f));
                filters.add(new SharpenFilter(1.3f));
                filter = new FilterGroup(filters);
                break;
            case 541:
                // Curve, all levels (0, 1.1, 1), then sharpen 1.3.
                filters.add(createFromAssetStream(context, "filter/food/restore_color.acv"));
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevels(0.00f, 1.1f, 1.00f);
                filters.add(filter);
                filters.add(new SharpenFilter(1.3f));
                filter = new FilterGroup(filters);
                break;
            default:
                // Reached by any code without a case. That includes 0 for a constant the table
                // left unwritten, and codes the table writes that have no branch here: 3, 215,
                // 264, 474, 512, 513, 518 and 542 to 546. Because the exception comes after both
                // getCodeTable calls, the table is built even when it is thrown.
                throw new IllegalStateException("No filter of that type!");
        }
        // Each case assigns filter before its break, so the value returned is the last object its
        // case assigned: a group, or a single step returned bare.
        return filter;
    }
}
