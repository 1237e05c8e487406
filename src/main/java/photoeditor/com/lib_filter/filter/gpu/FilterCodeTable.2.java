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
import photoeditor.com.lib_filter.filter.gpu.adjust.GammaFilter;
import photoeditor.com.lib_filter.filter.gpu.adjust.GlowFilter;
import photoeditor.com.lib_filter.filter.gpu.adjust.HighlightFilter;
import photoeditor.com.lib_filter.filter.gpu.adjust.HueRotateFilter;
import photoeditor.com.lib_filter.filter.gpu.adjust.RgbFilter;
import photoeditor.com.lib_filter.filter.gpu.adjust.SharpenFilter;
import photoeditor.com.lib_filter.filter.gpu.adjust.TexelBlurFilter;
import photoeditor.com.lib_filter.filter.gpu.adjust.ToneShiftFilter;
import photoeditor.com.lib_filter.filter.gpu.adjust.VignetteFilter;
import photoeditor.com.lib_filter.filter.gpu.adjust.WhiteBalanceFilter;
import photoeditor.com.lib_filter.filter.gpu.blend.BlendMode227Filter;
import photoeditor.com.lib_filter.filter.gpu.blend.BlendMode228Filter;
import photoeditor.com.lib_filter.filter.gpu.blend.BlendMode229Filter;
import photoeditor.com.lib_filter.filter.gpu.blend.BlendMode230Filter;
import photoeditor.com.lib_filter.filter.gpu.blend.BlendMode231Filter;
import photoeditor.com.lib_filter.filter.gpu.blend.BlendMode232Filter;
import photoeditor.com.lib_filter.filter.gpu.blend.BlendMode233Filter;
import photoeditor.com.lib_filter.filter.gpu.blend.BlendMode234Filter;
import photoeditor.com.lib_filter.filter.gpu.blend.BlendMode235Filter;
import photoeditor.com.lib_filter.filter.gpu.blend.BlendMode236Filter;
import photoeditor.com.lib_filter.filter.gpu.blend.BlendMode237Filter;
import photoeditor.com.lib_filter.filter.gpu.blend.BlendMode238Filter;
import photoeditor.com.lib_filter.filter.gpu.blend.BlendMode239Filter;
import photoeditor.com.lib_filter.filter.gpu.blend.BlendMode241Filter;
import photoeditor.com.lib_filter.filter.gpu.blend.BlendMode242Filter;
import photoeditor.com.lib_filter.filter.gpu.blend.BlendMode243Filter;
import photoeditor.com.lib_filter.filter.gpu.blend.BlendMode244Filter;
import photoeditor.com.lib_filter.filter.gpu.blend.BlendMode245Filter;
import photoeditor.com.lib_filter.filter.gpu.blend.BlendMode247Filter;
import photoeditor.com.lib_filter.filter.gpu.blend.BlendMode248Filter;
import photoeditor.com.lib_filter.filter.gpu.blend.BlendMode249Filter;
import photoeditor.com.lib_filter.filter.gpu.blend.BlendMode266Filter;
import photoeditor.com.lib_filter.filter.gpu.blend.MultiplyBlendFilter;
import photoeditor.com.lib_filter.filter.gpu.blend.OverlayBlendFilter;
import photoeditor.com.lib_filter.filter.gpu.blend.ScreenBlendFilter;
import photoeditor.com.lib_filter.filter.gpu.core.BaseFilter;
import photoeditor.com.lib_filter.filter.gpu.core.FilterGroup;
import photoeditor.com.lib_filter.filter.gpu.curve.Curve305Filter;
import photoeditor.com.lib_filter.filter.gpu.curve.CurveLevelsFilter;
import photoeditor.com.lib_filter.filter.gpu.effect.ColorTableFilter;
import photoeditor.com.lib_filter.filter.gpu.effect.Convolution3x3Filter;
import photoeditor.com.lib_filter.filter.gpu.effect.DataTexture;
import photoeditor.com.lib_filter.filter.gpu.effect.DetailEnhanceFilter;
import photoeditor.com.lib_filter.filter.gpu.effect.DuotoneFilter;
import photoeditor.com.lib_filter.filter.gpu.effect.EdgeFilter;
import photoeditor.com.lib_filter.filter.gpu.effect.Effect136Filter;
import photoeditor.com.lib_filter.filter.gpu.effect.Effect214Filter;
import photoeditor.com.lib_filter.filter.gpu.effect.Effect217Filter;
import photoeditor.com.lib_filter.filter.gpu.effect.Effect220Filter;
import photoeditor.com.lib_filter.filter.gpu.effect.Effect221Filter;
import photoeditor.com.lib_filter.filter.gpu.effect.Effect222Filter;
import photoeditor.com.lib_filter.filter.gpu.effect.InvertFilter;
import photoeditor.com.lib_filter.filter.gpu.effect.LookupMapFilter;
import photoeditor.com.lib_filter.filter.gpu.fade.BeautifullyFilter;
import photoeditor.com.lib_filter.filter.gpu.fade.Fade468Filter;
import photoeditor.com.lib_filter.filter.gpu.film.CarinaFilter;
import photoeditor.com.lib_filter.filter.gpu.film.ClassicBlueFilter;
import photoeditor.com.lib_filter.filter.gpu.film.CoolBreezeFilter;
import photoeditor.com.lib_filter.filter.gpu.film.CoolerFilter;
import photoeditor.com.lib_filter.filter.gpu.film.Cp12Filter;
import photoeditor.com.lib_filter.filter.gpu.film.Film503Filter;
import photoeditor.com.lib_filter.filter.gpu.film.Film514Filter;
import photoeditor.com.lib_filter.filter.gpu.film.Film517Filter;
import photoeditor.com.lib_filter.filter.gpu.film.Film519Filter;
import photoeditor.com.lib_filter.filter.gpu.film.Film520Filter;
import photoeditor.com.lib_filter.filter.gpu.film.Film523Filter;
import photoeditor.com.lib_filter.filter.gpu.film.FreeSpiritFilter;
import photoeditor.com.lib_filter.filter.gpu.food.Food530Filter;
import photoeditor.com.lib_filter.filter.gpu.food.Food532Filter;
import photoeditor.com.lib_filter.filter.gpu.food.Food537Filter;
import photoeditor.com.lib_filter.filter.gpu.mix.MixCurveFilter;
import photoeditor.com.lib_filter.filter.gpu.radial.LomoPathFilter;
import photoeditor.com.lib_filter.filter.gpu.radial.Radial251Filter;
import photoeditor.com.lib_filter.filter.gpu.radial.Radial253Filter;
import photoeditor.com.lib_filter.filter.gpu.radial.Radial255Filter;
import photoeditor.com.lib_filter.filter.gpu.radial.Radial256Filter;
import photoeditor.com.lib_filter.filter.gpu.radial.Radial257Filter;
import photoeditor.com.lib_filter.filter.gpu.radial.Radial258Filter;
import photoeditor.com.lib_filter.filter.gpu.radial.RadialBlurFilter;
import photoeditor.com.lib_filter.filter.gpu.radial.RadialColorFilter;
import photoeditor.com.lib_filter.filter.gpu.radial.RadialFadeFilter;
import photoeditor.com.lib_filter.filter.gpu.radial.RadialLightFilter;
import photoeditor.com.lib_filter.filter.gpu.radial.RadialMapFilter;
import photoeditor.com.lib_filter.filter.gpu.radial.RadialZoomFilter;
import photoeditor.com.lib_filter.filter.gpu.radial.SpotlightFilter;
import photoeditor.com.lib_filter.filter.gpu.retro.ChestnutBrownFilter;
import photoeditor.com.lib_filter.filter.gpu.retro.DelicateBrownFilter;
import photoeditor.com.lib_filter.filter.gpu.retro.Retro488Filter;
import photoeditor.com.lib_filter.filter.gpu.retro.Retro496Filter;
import photoeditor.com.lib_filter.filter.gpu.retro.Retro500Filter;
import photoeditor.com.lib_filter.filter.gpu.retro.RetroPremiumFilter;
import photoeditor.com.lib_filter.filter.gpu.season.IcedFilter;
import photoeditor.com.lib_filter.filter.gpu.season.Season439Filter;
import photoeditor.com.lib_filter.filter.gpu.season.Season440Filter;
import photoeditor.com.lib_filter.filter.gpu.season.Season441Filter;
import photoeditor.com.lib_filter.filter.gpu.season.Season443Filter;
import photoeditor.com.lib_filter.filter.gpu.season.Season444Filter;
import photoeditor.com.lib_filter.filter.gpu.season.Season446Filter;
import photoeditor.com.lib_filter.filter.gpu.season.Season447Filter;
import photoeditor.com.lib_filter.filter.gpu.season.Season449Filter;
import photoeditor.com.lib_filter.filter.gpu.season.SoftBrownFilter;
import photoeditor.com.lib_filter.filter.gpu.sweet.RomanceFilter;
import photoeditor.com.lib_filter.filter.gpu.sweet.RustyTintFilter;
import photoeditor.com.lib_filter.filter.gpu.sweet.Sweet451Filter;
import photoeditor.com.lib_filter.filter.gpu.sweet.Sweet462Filter;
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
 * Maps each GpuFilterType to a numeric filter code and builds the GPU filter for that code. The
 * switch dispatches on the code, not on the enum constant, so two types that share a code in the
 * table get identical filters.
 */
public class FilterCodeTable {

    /**
     * Indexed by GpuFilterType.ordinal(), so entry i belongs to the i-th enum constant. Inserting,
     * removing or reordering enum constants moves every later type onto a different code unless
     * this table is changed in step.
     */
    private static int[] codeTable;

    /**
     * Must stay equal to switch case 105. That case builds three lookup maps from
     * filter/Classic/Drama followed by SharpenFilter(0.6). Changing either number on its own
     * breaks the link.
     */
    public static final int BRANNAN_CODE = 105;

    /**
     * Must stay equal to switch case 101: contrast 1.1, the Icy lookup map and a radial light
     * centred at (0.6, 0.65).
     */
    public static final int HUDSON_CODE = 101;

    /**
     * Must stay equal to switch case 153, the single filter built from filter/Dat/HDR.dat.
     */
    public static final int DAT_HDR_CODE = 153;

    public static final float DEFAULT_ANGLE_DEGREES = 60.0f;

    public static final float DEFAULT_OFFSET_DEGREES = 30.0f;

    // Builds the filter, or filter chain, for the code that the code table assigns to the given type.
    public static BaseFilter createFilter(final Context context, final GpuFilterType filterType) {
        // These locals are fresh on every call. The centre starts at (0.5, 0.5) and the three tone
        // arrays start at all zeros, so a case sets only the components it wants to differ, and
        // nothing set in one call carries into the next.
        final PointF centerPoint = new PointF();
        centerPoint.x = 0.5F;
        centerPoint.y = 0.5F;
        // Each array has three components, indices 0 to 2. Within one case the same array objects
        // go to several ToneBalanceFilter steps and are edited between them. Each step is built
        // with whatever the earlier assignments in that case left in the arrays.
        float[] shadows = {0.0F, 0.0F, 0.0F};
        float[] midtones = {0.0F, 0.0F, 0.0F};
        float[] hightLights = {0.0F, 0.0F, 0.0F};
        // Every case assigns this before its break, and codes without a case throw.
        BaseFilter filter = null;
        // Holds the steps for cases that build a FilterGroup. FilterGroup receives them in add
        // order, so reordering the add calls reorders the chain. Cases that return a single filter
        // leave it empty.
        List<BaseFilter> filters = new LinkedList<>();
        // Logs the code that the switch below dispatches on. A null filterType throws
        // NullPointerException at ordinal() before any filter is built. An ordinal past the end of
        // the table throws ArrayIndexOutOfBoundsException.
        Log.d("createFilterForType ", " " + getCodeTable()[filterType.ordinal()]);
        // The codes are not contiguous. 3, 215, 264, 474, 512, 513 and 518 have no case, nor does
        // any code below 1 or above 541; all of these reach the default branch.
        switch (getCodeTable()[filterType.ordinal()]) {
            case 1:
                filter = new DetailEnhanceFilter();
                break;
            case 2:
                filters.add(createWithAssetBitmap(
                        context, "filter/test/Fotor_yj.jpg", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            // Codes 4 to 53 each load filter/aN.acv with N = code - 3; for example, code 20 loads
            // a17.acv. A new file in this run means shifting the mapping by hand.
            case 4:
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
            // Codes 54 to 97 load filter/dN.dat with N = code - 53; for example, code 60 loads
            // d7.dat. They use the .dat loader, createFromAssetDataStream, rather than the .acv
            // one.
            case 54:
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
                // RadialLightFilter and RadialZoomFilter below all receive this same PointF at
                // (0.55, 0.45).
                centerPoint.x = 0.55f;
                centerPoint.y = 0.45f;
                filters.add(new ContrastFilter(1.1f));
                filters.add(createRadialWithAssetBitmap(
                        context, "filter/Classic/Gloss/map.png", centerPoint, 0.2f, 0.75f, RadialMapFilter.class));
                // 0.2f * -1f is -0.2. The sign is part of the value passed in.
                filters.add(new RadialLightFilter(centerPoint, 0f, 0.2f * -1f, 0.3f, 0.75f));
                filters.add(createRadialWithAssetBitmap(context, "filter/Classic/Gloss/overlay_map.png", centerPoint, 0.3f, 0.75f, RadialZoomFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 99:
                filters.add(createWithAssetBitmap(
                        context, "filter/Classic/Versa/colorGradient.png", LookupMapFilter.class));
                filters.add(createWithAssetBitmap(context, "filter/Classic/Versa/colorOverlay.png", OverlayBlendFilter.class));
                // The centre is moved only after the two bitmap steps, which take no centre, and
                // before the first light.
                centerPoint.x = 0.3f;
                centerPoint.y = 0.48f;
                filters.add(new RadialLightFilter(centerPoint, 0.08f, 0f, 0.1f, 0.25f));
                // Each further light gets its own PointF instead of moving centerPoint. That way
                // the object already passed to the first light is never changed after the call.
                // The three lights sit at (0.3, 0.48), (0.6, 0.55) and (0.53, 0.99).
                PointF centerPoint1 = new PointF();
                centerPoint1.x = 0.6f;
                centerPoint1.y = 0.55f;
                filters.add(new RadialLightFilter(centerPoint1, 0.05f, 0f, 0.1f, 0.2f));
                PointF centerPoint2 = new PointF();
                centerPoint2.x = 0.53f;
                centerPoint2.y = 0.99f;
                filters.add(new RadialLightFilter(centerPoint2, 0.1f, 0f, 0.1f, 0.25f));
                filter = new FilterGroup(filters);
                break;
            // This uses the same centre, contrast step and map arguments as case 98. It takes the
            // Listless map, a light with 0.05 and -0.27, and has no zoom step.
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
                // Set before the light is built. The lookup-map step in between takes no centre,
                // so its position in the list does not depend on this.
                centerPoint.x = 0.6f;
                centerPoint.y = 0.65f;
                filters.add(new ContrastFilter(1.1f));
                filters.add(createWithAssetBitmap(
                        context, "filter/Classic/Icy/map.png", LookupMapFilter.class));
                filters.add(new RadialLightFilter(centerPoint, 0.09f, 0.2f * -1f, 0.3f, 0.8f));
                filter = new FilterGroup(filters);
                break;
            case 102:
                filters.add(createWithAssetBitmap(
                        context, "filter/Classic/Fade/map.png", LookupMapFilter.class));
                filters.add(createWithAssetBitmap(
                        context, "filter/Classic/Fade/gradient_map.png", OverlayBlendFilter.class));
                filters.add(new BrightnessFilter(0.02f));
                filter = new FilterGroup(filters);

                break;
            case 103:
                filters.add(createWithAssetBitmap(
                        context, "filter/Classic/Mild/soft_light.png", OverlayBlendFilter.class));
                // This case never moves the centre, so the light uses the default (0.5, 0.5).
                filters.add(new RadialLightFilter(centerPoint, 0.1f, 0.25f * -1f, 0.3f, 0.75f));
                filters.add(createWithAssetBitmap(
                        context, "filter/Classic/Mild/map.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);

                break;
            case 104:

                filters.add(createRadialWithAssetBitmap(
                        context, "filter/Classic/Vigour/map.png", centerPoint, 0.3f, 0.75f, RadialMapFilter.class));
                filters.add(new RadialLightFilter(centerPoint, 0.16f, 0.2f * -1f, 0.2f, 0.75f));
                filters.add(createWithAssetBitmap(
                        context, "filter/Classic/Vigour/color_shift_map.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 105:
                filters.add(createWithAssetBitmap(
                        context, "filter/Classic/Drama/luma_map.png", LookupMapFilter.class));
                filters.add(createWithAssetBitmap(
                        context, "filter/Classic/Drama/blowout_map.png", LookupMapFilter.class));
                filters.add(createWithAssetBitmap(context, "filter/Classic/Drama/map.png", LookupMapFilter.class));
                filters.add(new SharpenFilter(0.6f));
                filter = new FilterGroup(filters);

                break;
            case 106:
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
                filters.add(new SharpenFilter(0.7f));
                filters.add(new ContrastFilter(1.1f));
                filters.add(new RadialLightFilter(centerPoint, 0.18f, 0.2f * -1f, 0.2f, 0.75f));
                filters.add(createWithAssetBitmap(
                        context, "filter/Era/1970/map.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 111:
                filters.add(createFromAssetStream(context, "filter/Era/1974/1974.acv"));
                filter = new FilterGroup(filters);
                break;
            case 112:
                filters.add(createWithAssetBitmap(
                        context, "filter/Era/1977/map.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            // Same lookup map as the last step of case 110, without the sharpen, contrast and
            // light steps.
            case 113:
                filters.add(createWithAssetBitmap(
                        context, "filter/Era/1970/map.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);

                break;
            case 114:
                centerPoint.x = 0.55f;
                centerPoint.y = 0.45f;
                filters.add(new ContrastFilter(1.1f));
                filters.add(new RadialLightFilter(centerPoint, 0.18f, 0.2f * -1f, 0.2f, 0.75f));
                filters.add(new SharpenFilter(0f));
                filters.add(createWithAssetBitmap(
                        context, "filter/BW/Selium/willowMap.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 115:
                filters.add(createWithAssetBitmap(
                        context, "filter/BW/Kopan/map.png", LookupMapFilter.class));
                filters.add(new SharpenFilter(0f));
                filter = new FilterGroup(filters);
                break;
            case 116:
                filters.add(new SharpenFilter(0f));
                filters.add(new ToneShiftFilter(-0.5f));
                // The spotlight, Radial251Filter and RadialBlurFilter below all share this one
                // PointF at (0.35, 0.35). Moving it after one of them is built would also move the
                // object that step was given.
                centerPoint.x = 0.35f;
                centerPoint.y = 0.35f;
                // 0.5f * -1f is -0.5, and 0.45f * -1f further down is -0.45.
                filters.add(new SpotlightFilter(centerPoint, 0.2f, 0.5f * -1f, 0.4f, 0.85f));
                filters.add(new Radial251Filter(centerPoint, 0.7f, 1.2f, 0.2f, 0.75f));
                filters.add(new RadialBlurFilter(centerPoint, 0.18f, 0.45f * -1f, 0.2f, 0.75f));
                filters.add(createFromAssetStream(context, "filter/BW/BWRetro/BWRetro.acv"));
                filter = new FilterGroup(filters);
                break;
            case 117:
                filters.add(createWithAssetBitmap(
                        context, "filter/Vintage/Weson/curves_map.png", LookupMapFilter.class));
                filters.add(createWithAssetBitmap(
                        context, "filter/Vintage/Weson/overlay_map.png", LookupMapFilter.class));
                filters.add(createWithAssetBitmap(
                        context, "filter/Vintage/Weson/blowout_map.png", LookupMapFilter.class));
                filters.add(createWithAssetBitmap(
                        context, "filter/Vintage/Weson/map_2d.png", OverlayBlendFilter.class));
                filters.add(new RadialLightFilter(centerPoint, 0.12f, 0.3f * -1f, 0.2f, 0.75f));
                filter = new FilterGroup(filters);

                break;
            case 118:

                filters.add(new RadialLightFilter(centerPoint, 0.12f, 0.2f * -1f, 0.2f, 0.75f));
                filters.add(createWithAssetBitmap(
                        context, "filter/Vintage/Lethe/map.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);

                break;
            case 119:
                filters.add(createWithAssetBitmap(
                        context, "filter/Film/Agx100/map.png", LookupMapFilter.class));
                filters.add(new RadialLightFilter(centerPoint, 0.06f, 0.2f * -1f, 0.2f, 0.75f));
                filters.add(new RadialBlurFilter(centerPoint, 0.3f, 0f, 0.3f, 0.75f));
                filters.add(createWithAssetBitmap(
                        context, "filter/Film/Agx100/vignette_map.png", OverlayBlendFilter.class));
                filter = new FilterGroup(filters);

                break;
            case 120:
                filters.add(new RadialLightFilter(centerPoint, 0.1f, 0.25f * -1f, 0.3f, 0.75f));
                filters.add(createWithAssetBitmap(
                        context, "filter/Film/Kuc100/map.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);

                break;
            case 121:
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
                filters.add(createWithAssetBitmap(
                        context, "filter/BW/brooklyn/curves.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 123:
                filters.add(new SharpenFilter(0f));
                filters.add(createWithAssetBitmap(
                        context, "filter/BW/charmes/map.png", LookupMapFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 124:
                // The first light uses the shared centre at (0.3, 0.18). The other two get new
                // PointF objects at (0.45, 0.55) and (0.83, 0.99), so the first light's object is
                // not changed afterwards.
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
                // Built straight from the image with no group. Case 135 uses the same loader
                // inside a group with a -0.1 brightness step.
                filter = createWithAssetBitmap(
                        context, "filter/Dat/abao.png", ColorTableFilter.class);
                break;
            case 135:
                filters.add(createWithAssetBitmap(
                        context, "filter/Dat/rixi.png", ColorTableFilter.class));
                filters.add(new BrightnessFilter(-0.1f));
                filter = new FilterGroup(filters);
                break;
            case 136:
                filter = new Effect136Filter();
                break;
            case 137:
                filters.add(createFromAssetDataStream(context, "filter/Dat/zi_ran.dat"));
                filters.add(new VignetteFilter(0.002f, -0.2f, 0.8f));
                filter = new FilterGroup(filters);
                break;
            case 138:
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
                // One local is reused for two LomoPathFilter steps. The first is reversed, loads
                // lomo_path.dat and is built with 0.2 and 0.75. The second is not reversed, loads
                // lomo.dat and is built with 0.3 and 0.75. The radial light between them uses the
                // default centre.
                LomoPathFilter vignette = new LomoPathFilter(centerPoint, 0.2f, 0.75f);
                // If the asset cannot be opened, the IOException is printed and loadCurve is
                // skipped. The step is still configured and added to the list.
                try {
                    vignette.loadCurve(context.getAssets().open("filter/Dat/lomo_path.dat"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                vignette.setCurveFormat("dat");
                vignette.setReverse(true);
                filters.add(vignette);
                filters.add(new RadialLightFilter(centerPoint, 0f, 0.2f * -1f, 0.3f, 0.75f));
                // Reassigning the local does not touch the first LomoPathFilter, which is already
                // in the list.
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
                // Contrast 0.85 is below 1, unlike the 1.1 used in most other cases.
                filters.add(new ContrastFilter(0.85f));
                filters.add(new SharpenFilter(0.75f));
                // -0.1 in the second position is the only negative value there among the
                // RadialLightFilter calls.
                filters.add(new RadialLightFilter(centerPoint, -0.1f, 0.3f * -1f, 0.3f, 0.75f));
                filters.add(createFromAssetDataStream(context, "filter/Dat/hui_yi.dat"));
                filters.add(createFromAssetDataStream(context, "filter/Dat/hui_yi.dat"));
                filter = new FilterGroup(filters);
                break;
            case 150:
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
                // createWithAssetBitmapReordered takes the filter class before the asset path, the
                // reverse of createWithAssetBitmap. Codes 167 to 173 each blend one bokeh image
                // with ScreenBlendFilter.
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
            // From here through 180, each image is paired with the blend class written next to it.
            // Cases 175 to 180 add two image steps, and their order in the list is the order
            // FilterGroup receives them.
            case 174:
                filters.add(createWithAssetBitmapReordered(context, BlendMode238Filter.class,
                        "filter/bokeh/bokeh8.jpg"));
                filter = new FilterGroup(filters);
                break;
            case 175:
                filters.add(new SharpenFilter(0f));
                filters.add(createWithAssetBitmapReordered(context, BlendMode238Filter.class,
                        "filter/art/paper.jpg"));
                filters.add(createWithAssetBitmapReordered(context, ScreenBlendFilter.class,
                        "filter/art/pencil.jpg"));
                filter = new FilterGroup(filters);
                break;
            case 176:
                filters.add(new SharpenFilter(0f));
                filters.add(createWithAssetBitmapReordered(context, BlendMode238Filter.class,
                        "filter/art/pencil.jpg"));
                filters.add(createWithAssetBitmapReordered(context, ScreenBlendFilter.class,
                        "filter/art/oldpaper.jpg"));
                filter = new FilterGroup(filters);
                break;
            case 177:
                filters.add(new SharpenFilter(0f));
                filters.add(createWithAssetBitmapReordered(context, ScreenBlendFilter.class,
                        "filter/art/pencil.jpg"));
                filters.add(createWithAssetBitmapReordered(context, ScreenBlendFilter.class,
                        "filter/art/colorpencil.jpg"));
                filter = new FilterGroup(filters);
                break;
            case 178:
                filters.add(createWithAssetBitmapReordered(context, ScreenBlendFilter.class,
                        "filter/art/blot.jpg"));
                filters.add(createWithAssetBitmapReordered(context, BlendMode238Filter.class,
                        "filter/art/kraft.jpg"));
                filter = new FilterGroup(filters);
                break;
            case 179:
                filters.add(createWithAssetBitmapReordered(context, ScreenBlendFilter.class,
                        "filter/art/spot.jpg"));
                filters.add(createWithAssetBitmapReordered(context, BlendMode238Filter.class,
                        "filter/art/oldpaper2.jpg"));
                filter = new FilterGroup(filters);
                break;
            case 180:
                filters.add(new SharpenFilter(0f));
                filters.add(createWithAssetBitmapReordered(context, ScreenBlendFilter.class,
                        "filter/art/moviespot.jpg"));
                filters.add(createWithAssetBitmapReordered(context, BlendMode238Filter.class,
                        "filter/art/oldmovie.jpg"));
                filter = new FilterGroup(filters);
                break;
            // Codes 181 to 188 each blend one PNG from filter/lens with BlendMode238Filter.
            case 181:
                filters.add(createWithAssetBitmapReordered(context, BlendMode238Filter.class,
                         "filter/lens/1974.png"));
                filter = new FilterGroup(filters);
                break;
            case 182:
                filters.add(createWithAssetBitmapReordered(context, BlendMode238Filter.class,
                         "filter/lens/absinth02.png"));
                filter = new FilterGroup(filters);
                break;
            case 183:
                filters.add(createWithAssetBitmapReordered(context, BlendMode238Filter.class,
                         "filter/lens/buenos_aires.png"));
                filter = new FilterGroup(filters);
                break;
            case 184:
                filters.add(createWithAssetBitmapReordered(context, BlendMode238Filter.class,
                         "filter/lens/denim.png"));
                filter = new FilterGroup(filters);
                break;
            case 185:
                filters.add(createWithAssetBitmapReordered(context, BlendMode238Filter.class,
                         "filter/lens/denim02.png"));
                filter = new FilterGroup(filters);
                break;
            case 186:
                filters.add(createWithAssetBitmapReordered(context, BlendMode238Filter.class,
                         "filter/lens/royalblue.png"));
                filter = new FilterGroup(filters);
                break;
            case 187:
                filters.add(createWithAssetBitmapReordered(context, BlendMode238Filter.class,
                         "filter/lens/smoky.png"));
                filter = new FilterGroup(filters);
                break;
            case 188:
                filters.add(createWithAssetBitmapReordered(context, BlendMode238Filter.class,
                         "filter/lens/toaster.png"));
                filter = new FilterGroup(filters);
                break;
            case 189:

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
                // Codes 207 to 213 use no-argument constructors, so any starting value comes from
                // those classes. Elsewhere the same classes are built with explicit values.
                filter = new ContrastFilter();
                break;
            case 208:
                filter = new HighlightFilter();
                break;
            case 209:
                filter = new GammaFilter();
                break;
            case 210:
                filter = new BrightnessFilter();
                break;
            case 211:
                filter = new SharpenFilter();
                break;
            case 212:
                filter = new ToneShiftFilter();
                break;
            case 213:
                filter = new WhiteBalanceFilter();
                break;
            case 214:
                // Used alone here with 1.0. As a step in other cases it takes values from 0.09 to
                // 0.65.
                filter = new Effect214Filter(1.0f);
                break;
            case 216:
                filter = new InvertFilter();
                break;
            case 217:
                filter = new Effect217Filter();
                break;
            case 218://边缘检测
                // The cast is needed because filter is declared as BaseFilter. The kernel is the
                // horizontal Sobel kernel in row-major order. Each row sums to zero, so a flat
                // region gives 0 and only left-to-right changes produce output.
                filter = new Convolution3x3Filter();
                ((Convolution3x3Filter) filter).setKernel(new float[]{-1f, 0f, 1f,
                        -2f, 0f, 2f,
                        -1f, 0f, 1f});
                break;
            case 219:
                filter = new EdgeFilter();
                break;
            case 220:
                filter = new Effect220Filter();
                break;
            case 221:
                filter = new Effect221Filter();
                break;
            case 222:
                filter = new Effect222Filter();
                break;
            case 223:
                // Two-argument form. Cases 294 and 295 build GlowFilter with a single converted
                // percentage.
                filter = new GlowFilter(0f, 1f);
                break;
            case 224:
                filter = new DuotoneFilter(1f, new float[]{0.6f, 0.45f, 0.3f, 1f});
                break;
            case 225:
                // Same three-factor form as the RgbFilter steps in cases 276 to 284, here with
                // every factor at 1.
                filter = new RgbFilter(1f, 1f, 1f);
                break;
            case 226:
                filter = new HueRotateFilter();
                break;
            case 227:
                // Codes 227 to 249 build blend filters through createInstance with the context.
                // The class number matches the code everywhere except 240 and 246, which use
                // ScreenBlendFilter and MultiplyBlendFilter.
                filter = createInstance(context, BlendMode227Filter.class);
                break;
            case 228:
                filter = createInstance(context, BlendMode228Filter.class);
                break;
            case 229:
                filter = createInstance(context, BlendMode229Filter.class);
                break;
            case 230:
                filter = createInstance(context, BlendMode230Filter.class);
                break;
            case 231:
                filter = createInstance(context, BlendMode231Filter.class);
                break;
            case 232:
                filter = createInstance(context, BlendMode232Filter.class);
                break;
            case 233:
                filter = createInstance(context, BlendMode233Filter.class);
                break;
            case 234:
                filter = createInstance(context, BlendMode234Filter.class);
                break;
            case 235:
                filter = createInstance(context, BlendMode235Filter.class);
                break;
            case 236:
                filter = createInstance(context, BlendMode236Filter.class);
                break;
            case 237:
                filter = createInstance(context, BlendMode237Filter.class);
                break;
            case 238:
                filter = createInstance(context, BlendMode238Filter.class);
                break;
            case 239:
                filter = createInstance(context, BlendMode239Filter.class);
                break;
            case 240:
                filter = createInstance(context, ScreenBlendFilter.class);
                break;
            case 241:
                filter = createInstance(context, BlendMode241Filter.class);
                break;
            case 242:
                filter = createInstance(context, BlendMode242Filter.class);
                break;
            case 243:
                filter = createInstance(context, BlendMode243Filter.class);
                break;
            case 244:
                filter = createInstance(context, BlendMode244Filter.class);
                break;
            case 245:
                filter = createInstance(context, BlendMode245Filter.class);
                break;
            case 246:
                filter = createInstance(context, MultiplyBlendFilter.class);
                break;
            case 247:
                filter = createInstance(context, BlendMode247Filter.class);
                break;
            case 248:
                filter = createInstance(context, BlendMode248Filter.class);
                break;
            case 249:
                filter = createInstance(context, BlendMode249Filter.class);
                break;
            case 250:
                float r[] = {0.0f, 0.0f, 0.0f};
                filter = new RadialColorFilter(r, centerPoint, 0.3f, 0.75f);
                break;
            case 251:
                // Radial cases 250 to 261 use the default centre (0.5, 0.5) and all pass 0.75 as
                // the last argument.
                filter = new Radial251Filter(centerPoint, 0.9f, 1.5f, 0.2f, 0.75f);
                break;
            case 252:
                // 0.30f * -1f is -0.3. The same four values appear in the light step of case 117.
                filter = new RadialLightFilter(centerPoint, 0.12f, 0.30f * -1f, 0.2f, 0.75f);
                break;
            case 253:
                filter = new Radial253Filter(centerPoint, 0f, 1f, 0.2f, 0.75f);
                break;
            case 254:
                // Same spotlight values as in case 116, but built with 0.2 and 0.75 instead of 0.4
                // and 0.85.
                filter = new SpotlightFilter(centerPoint, 0.2f, 0.5f * -1f, 0.2f, 0.75f);
                break;
            case 255:
                // Same arguments as case 251, with Radial255Filter instead.
                filter = new Radial255Filter(centerPoint, 0.9f, 1.5f, 0.2f, 0.75f);
                break;
            case 256:
                // 1.0f / 384 is about 0.0026.
                filter = new Radial256Filter(centerPoint, 0f, (1.0f / 384), 0.2f, 0.75f);
                break;
            case 257:
                filter = new Radial257Filter(centerPoint, 1.2f, 0f, 0.2f, 0.75f);
                break;
            case 258:
                // 60f equals DEFAULT_ANGLE_DEGREES, but the literal is passed, not the constant.
                // Changing the constant does not change this step.
                filter = new Radial258Filter(centerPoint, 0f, 60f, 0.3f, 0.75f);
                break;
            case 259:
                filter = createRadialWithAssetBitmap(
                        context, "", centerPoint, 0.2f, 0.75f, RadialZoomFilter.class);
                break;
            case 260:
                // 0.7f * -1f is -0.7.
                filter = new RadialBlurFilter(centerPoint, 0.3f, 0.7f * -1f, 0.2f, 0.75f);
                break;
            case 261:
                filter = createRadialWithAssetBitmap(
                        context, "", centerPoint, 0.2f, 0.75f, RadialMapFilter.class);
                break;
            case 262:
                filter = new VignetteFilter();
                break;
            case 263:
                filter = new TexelBlurFilter();
                break;
            case 265:
                filter = new OverlayBlendFilter();
                break;
            case 266:
                filter = new BlendMode266Filter();
                break;
            case 267:
                filter = new DataTexture();
                break;
            case 268:
                filter = createInstance(context, LookupMapFilter.class);
                break;
            case 269:
                // Five identical blur passes, each built with 0.5 / 256 = 0.001953125. This case
                // uses its own local list, and filters stays empty.
                LinkedList<BaseFilter> linkedList = new LinkedList<>();
                linkedList.add(new TexelBlurFilter(0.5f / 256));
                linkedList.add(new TexelBlurFilter(0.5f / 256));
                linkedList.add(new TexelBlurFilter(0.5f / 256));
                linkedList.add(new TexelBlurFilter(0.5f / 256));
                linkedList.add(new TexelBlurFilter(0.5f / 256));
                filter = new FilterGroup(linkedList);
                break;
            case 270:
                // Cases 270 to 284 share one step order: brightness, sharpen, contrast, highlight
                // and white balance, then glow (270 to 272), radial fade (270 and 276 to 284) and
                // RGB (276 to 284). Only the numbers differ.
                filters.add(new BrightnessFilter(0.05F));
                filters.add(new SharpenFilter(1.1582757F));
                filters.add(new ContrastFilter(1.4586205F));
                filters.add(new HighlightFilter(0.4229886F));
                filters.add(new WhiteBalanceFilter(5270.1147F));
                filters.add(new GlowFilter(0.37659633F, 0.6542146F));
                filters.add(new RadialFadeFilter(1.0161124F));
                filter = new FilterGroup(filters);

                break;
            case 271:
                filters.add(new BrightnessFilter(0.059866F));
                filters.add(new SharpenFilter(1.1310344F));
                filters.add(new ContrastFilter(1.1677182F));
                filters.add(new HighlightFilter(0.5F));
                filters.add(new WhiteBalanceFilter(6504.31F));
                filters.add(new GlowFilter(0.2095685F, 0.8061302F));
                filter = new FilterGroup(filters);

                break;
            case 272:
                filters.add(new BrightnessFilter(0.1591954F));
                filters.add(new SharpenFilter(1.379885F));
                filters.add(new ContrastFilter(1.265517F));
                filters.add(new HighlightFilter(0.5287356F));
                filters.add(new WhiteBalanceFilter(5133.6206F));
                filters.add(new GlowFilter(0.26747108F, 0.643678F));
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
                filters.add(new BrightnessFilter(0.06752875F));
                filters.add(new SharpenFilter(1.547414F));
                filters.add(new ContrastFilter(1.2873555F));
                filters.add(new HighlightFilter(0.48850575F));
                filters.add(new WhiteBalanceFilter(5639.368f));
                filters.add(new RadialFadeFilter(0.9181035f));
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
                // Cases 281 to 283 share every value except the white balance and RGB arguments.
                filters.add(new BrightnessFilter(0.074713F));
                filters.add(new SharpenFilter(0.856322F));
                filters.add(new ContrastFilter(1.218391F));
                filters.add(new HighlightFilter(0.45977F));
                filters.add(new WhiteBalanceFilter(5316.092F));
                filters.add(new RadialFadeFilter(0.866379F));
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
                filters.add(createFromAssetStream(context, "filter/curves/acv/A4.acv"));
                // In cases 285 to 297 the percentage arguments run from -100 to 100. They go
                // through ValueConverter before reaching the filter constructors, so editing them
                // means editing percentages, not raw filter values.
                filters.add(new ContrastFilter(ValueConverter.percentToContrast(30.0F)));
                filters.add(new SharpenFilter(ValueConverter.percentToSharpen(-23.0F)));
                filters.add(new HueRotateFilter(3.0F));
                filter = new FilterGroup(filters);
                break;
            case 286:
                filters.add(createFromAssetStream(context, "filter/curves/acv/A5.acv"));
                filters.add(new SharpenFilter(ValueConverter.percentToSharpen(-30.0F)));
                filters.add(new HueRotateFilter(-7.0F));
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
                filters.add(new SharpenFilter(ValueConverter.percentToSharpen(-100.0F)));
                filter = new FilterGroup(filters);
                break;
            case 290:
                // The only case in this run without a curve file: sharpen at -100 percent and
                // contrast at 100 percent.
                filters.add(new SharpenFilter(ValueConverter.percentToSharpen(-100.0F)));
                filters.add(new ContrastFilter(ValueConverter.percentToContrast(100.0F)));
                filter = new FilterGroup(filters);
                break;
            case 291:
                filters.add(createFromAssetStream(context, "filter/curves/acv/CREMA.acv"));
                filters.add(new SharpenFilter(ValueConverter.percentToSharpen(-33.0F)));
                filters.add(new ContrastFilter(ValueConverter.percentToContrast(-50.0F)));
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
                filters.add(new GlowFilter(ValueConverter.percentToOffset(5.0F)));
                filter = new FilterGroup(filters);
                break;
            case 295:
                filters.add(createFromAssetStream(context, "filter/curves/acv/SLUMBER.acv"));
                filters.add(new SharpenFilter(ValueConverter.percentToSharpen(-40.0F)));
                filters.add(new ContrastFilter(ValueConverter.percentToContrast(-7.0F)));
                filters.add(new HueRotateFilter(5.0F));
                filters.add(new GlowFilter(ValueConverter.percentToOffset(7.0F)));
                filter = new FilterGroup(filters);
                break;
            case 296:
                filters.add(createFromAssetStream(context, "filter/curves/acv/T1.acv"));
                filters.add(new SharpenFilter(ValueConverter.percentToSharpen(-4.0F)));
                filters.add(new ContrastFilter(ValueConverter.percentToContrast(-50.0F)));
                filters.add(new HueRotateFilter(-1.0F));
                // The intensity is set before the step is added to the list.
                ColorFilter colorFilter13 = new ColorFilter(-7829368);
                colorFilter13.setIntensity(0.45F);
                filters.add(colorFilter13);
                filter = new FilterGroup(filters);
                break;
            case 297:
                filters.add(createFromAssetStream(context, "filter/curves/acv/X1.acv"));
                filters.add(new SharpenFilter(ValueConverter.percentToSharpen(-100.0F)));
                filters.add(new ContrastFilter(ValueConverter.percentToContrast(26.0F)));
                filter = new FilterGroup(filters);
                break;
            case 298:
                // tc is declared in this case and only assigned in cases 299 to 304. Those cases
                // compile only because the whole switch body is one scope. Removing this case, or
                // putting it in its own block, breaks them. Each later case assigns tc before
                // using it, so no settings carry over between cases.
                CurveLevelsFilter tc = new CurveLevelsFilter();
                // The level arguments are fractions of 255. For example, 0.7058824 is 180/255.
                tc.setLevels(0.0f, 0.81f, 0.7058824f, 0.0f, 1.0f);

                filters.add(tc);

                filter = new FilterGroup(filters);
                break;
            case 299:
                tc = new CurveLevelsFilter();
                // 0.05882353 is 15/255 and 0.75686276 is 193/255.
                tc.setLevels(0.05882353f, 1.8f, 0.75686276f, 0.0f, 1.0f);

                filters.add(tc);

                filter = new FilterGroup(filters);
                break;
            case 300:
                tc = new CurveLevelsFilter();
                tc.setLevels(0.0f, 0.75f, 1.0f, 0.0f, 1.0f);

                filters.add(tc);

                filter = new FilterGroup(filters);
                break;
            case 301:
                tc = new CurveLevelsFilter();
                // 0.11764706 is 30/255 and 0.9098039 is 232/255.
                tc.setLevels(0.11764706f, 1.2f, 0.9098039f, 0.0f, 1.0f);

                filters.add(tc);

                filter = new FilterGroup(filters);
                break;
            case 302:
                tc = new CurveLevelsFilter();
                // 0.05490196 is 14/255.
                tc.setLevels(0.05490196f, 0.64f, 1.0f, 0.0f, 1.0f);

                filters.add(tc);

                filter = new FilterGroup(filters);
                break;
            case 303:
                tc = new CurveLevelsFilter();
                // 0.7921569 is 202/255.
                tc.setLevels(0.0f, 1.5f, 0.7921569f, 0.0f, 1.0f);

                filters.add(tc);

                filter = new FilterGroup(filters);
                break;
            case 304:
                tc = new CurveLevelsFilter();
                // 0.06666667 is 17/255 and 0.7529412 is 192/255.
                tc.setLevels(0.06666667f, 1.0f, 0.7529412f, 0.0f, 1.0f);

                filters.add(tc);

                filter = new FilterGroup(filters);
                break;
            case 305:
                filters.add(new Curve305Filter());

                filter = new FilterGroup(filters);
                break;
            case 306:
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
            // This is the same chain as case 116 except the final curve, which comes from
            // filter/name_acv/Vivien.acv instead of BW/BWRetro/BWRetro.acv.
            case 334:
                filters.add(new SharpenFilter(0f));
                filters.add(new ToneShiftFilter(-0.5f));
                centerPoint.x = 0.35f;
                centerPoint.y = 0.35f;
                filters.add(new SpotlightFilter(centerPoint, 0.2f, 0.5f * -1f, 0.4f, 0.85f));
                filters.add(new Radial251Filter(centerPoint, 0.7f, 1.2f, 0.2f, 0.75f));
                filters.add(new RadialBlurFilter(centerPoint, 0.18f, 0.45f * -1f, 0.2f, 0.75f));
                filters.add(createFromAssetStream(context, "filter/name_acv/Vivien.acv"));
                filter = new FilterGroup(filters);
                break;
            // Same two steps as case 115, in the same order.
            case 335:
                Log.d("xxxxxxxxx ", "");

                filters.add(createWithAssetBitmap(
                        context, "filter/BW/Kopan/map.png", LookupMapFilter.class));
                filters.add(new SharpenFilter(0f));

                filter = new FilterGroup(filters);
                break;
            case 336:
                // filter holds the curve step only until the group is built. setIntensity(0.6)
                // applies to that curve step alone. The final assignment makes the group, not the
                // curve, the return value. Cases 337, 338, 340, 345 and 351 follow the same
                // pattern.
                filter = createFromAssetStream(context, "filter/lomo/l1.acv");
                filter.setIntensity(0.6f);
                filters.add(filter);
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 337:
                filters.add(new GrainFilter());
                // GrainFilter is added first, so the curve with intensity 0.6 is the second step,
                // not the first.
                filter = createFromAssetStream(context, "filter/lomo/l2.acv");
                filter.setIntensity(0.6f);
                filters.add(filter);
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 338:
                filter = createFromAssetStream(context, "filter/lomo/l3.acv");
                filter.setIntensity(0.875f);
                filters.add(filter);
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 339:
                filters.add(new SharpenFilter(0.63f));
                // filter is a temporary for the colour balance step and is replaced by the group
                // at the end of this case.
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevels(0f, 0.71f, 0.8901961f);
                filters.add(filter);
                filters.add(createFromAssetStream(context, "filter/lomo/l4.acv"));
                filters.add(createInstance(context, BlendMode239Filter.class));
                filters.add(new Effect214Filter(0.14f));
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
                // The all-channel levels are set first, then red levels and output on the same
                // object. 0.92156863 is 235/255, 0.7019608 is 179/255, 0.39215687 is 100/255 and
                // 0.48235294 is 123/255.
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevels(0f, 0.42f, 0.92156863f);
                ((ColorBalanceFilter) filter).setRedLevelsAndOutput(0f, 1.56f, 0.7019608f, 0.39215687f, 0.48235294f);
                filters.add(filter);
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 343:
                filters.add(createFromAssetStream(context, "filter/lomo/l8.acv"));
                // Luminosity preservation is switched off explicitly after construction, so this
                // step does not depend on the no-argument constructor's setting.
                filter = new ToneBalanceFilter();
                ((ToneBalanceFilter) filter).setShadows(new float[]{-0.1f, -0.135f, 0.0f});
                ((ToneBalanceFilter) filter).setPreserveLuminosity(false);
                filters.add(filter);
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 344:
                filter = createFromAssetStream(context, "filter/lomo/l9.acv");
                filter.setIntensity(0.6f);
                filters.add(filter);
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevelsAndOutput(0f, 0.8f, 1.0f, 0.13333334f, 0.8627451f);
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 345:
                filters.add(new SharpenFilter(0.85f));
                filter = createFromAssetStream(context, "filter/lomo/l10.acv");
                filter.setIntensity(0.55f);
                filters.add(filter);
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 346:
                // The three arrays are passed in the same order as the shadows, midtones and
                // hightLights locals used elsewhere.
                filters.add(new ToneBalanceFilter(
                        new float[]{0.0f, -0.05f, 0.0f},
                        new float[]{-0.12f, 0.09f, -0.03f},
                        new float[]{0.0f, -0.065f, 0.13f}
                ));
                filters.add(createWithColor(
                        context, 863504640, BlendMode232Filter.class));
                filters.add(createFromAssetStream(context, "filter/lomo/l11.acv"));
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 347:
                filters.add(new Effect214Filter(0.6f));
                filter = new ToneBalanceFilter();
                ((ToneBalanceFilter) filter).setShadows(new float[]{0.0f, 0.0f, 0.105f});
                ((ToneBalanceFilter) filter).setMidtones(new float[]{-0.23f, 0.01f, -0.16f});
                ((ToneBalanceFilter) filter).setPreserveLuminosity(false);
                filters.add(filter);
                filters.add(createWithColor(
                        context, -5456156, MultiplyBlendFilter.class));
                filters.add(createWithColor(
                        context, -16767389, BlendMode235Filter.class));
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 348:
                filters.add(createWithColor(context, -9652759, MultiplyBlendFilter.class));
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 349:
                filters.add(new SharpenFilter(1.21f));

                filters.add(createFromAssetStream(context, "filter/lomo/l14.acv"));

                filters.add(createWithColor(
                        context, -16185051, BlendMode232Filter.class));
                filters.add(new HighlightFilter());
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 350:
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevelsAndOutput(0f, 1.0f, 1.0f, 0.11372549f, 0.8745098f);
                filters.add(filter);
                filters.add(createFromAssetStream(context, "filter/lomo/l15.acv"));
                ((ColorBalanceFilter) filter).setAllLevelsAndOutput(0.1764706f, 1.16f, 0.8784314f, 0.08627451f, 0.85882354f);
                filters.add(filter);
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 351:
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
                filters.add(new ToneBalanceFilter(
                        new float[]{-0.21f, -0.04f, 0.365f},
                        new float[]{-0.115f, 0.065f, 0.15f},
                        new float[]{0.21f, -0.01f, -0.335f}));
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevelsAndOutput(0.03529412f, 1.74f, 0.80784315f, 0.09803922f, 0.8980392f);
                filters.add(filter);
                filters.add(new Effect214Filter(0.6f));
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 353:

                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevels(0.00f, 0.60f, 1.0f);
                filters.add(filter);
                filters.add(createFromAssetStream(context, "filter/lomo/l18.acv"));
                filters.add(new HueRotateFilter());
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 354:

                // Brightness and contrast appear as three separate pairs in this order: -0.25 then
                // 2 before the curve, and 0.27 then 0.76, then 0.03 then 1.11 after the tone step.
                // They are kept as distinct steps, not merged into one value.
                filters.add(new BrightnessFilter(-0.25f));
                filters.add(new ContrastFilter(2f));

                filters.add(createFromAssetStream(context, "filter/lomo/l19.acv"));
                filters.add(new ToneBalanceFilter(new float[]{0.0f, -0.025f, 0.12f}, new float[]{0.0f, 0.0f, 0.31f}, new float[]{0.0f, -0.015f, -0.065f}, false));
                filters.add(new BrightnessFilter(0.27f));
                filters.add(new ContrastFilter(0.76f));
                filters.add(new BrightnessFilter(0.03f));
                filters.add(new ContrastFilter(1.11f));
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 355:

                filters.add(new ContrastFilter(1.25f));
                filters.add(createFromAssetStream(context, "filter/lomo/l20.acv"));
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 356:

                filter = new ToneBalanceFilter();
                ((ToneBalanceFilter) filter).setMidtones(new float[]{-0.125f, 0f, 0.135f});
                ((ToneBalanceFilter) filter).setPreserveLuminosity(false);
                filters.add(filter);
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 357:

                // Only midtones are set here. The second ToneBalanceFilter, with 0.315 on
                // component 0, is a new object, not built from the shared arrays.
                filter = new ToneBalanceFilter();
                ((ToneBalanceFilter) filter).setMidtones(new float[]{0.195f, 0f, -0.37f});
                filters.add(filter);
                filters.add(createWithColor(
                        context, -2613, BlendMode238Filter.class));
                filter = new ToneBalanceFilter();
                ((ToneBalanceFilter) filter).setMidtones(new float[]{0.315f, 0f, 0f});
                filters.add(filter);
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 358:

                // Same shape and blend colour as case 357, with the midtone values moved: 0.415
                // first, then {-0.24, 0, 0.11}.
                filter = new ToneBalanceFilter();
                ((ToneBalanceFilter) filter).setMidtones(new float[]{0.415f, 0f, 0f});
                filters.add(filter);
                filters.add(createWithColor(
                        context, -2613, BlendMode238Filter.class));
                filter = new ToneBalanceFilter();
                ((ToneBalanceFilter) filter).setMidtones(new float[]{-0.24f, 0f, 0.11f});
                filters.add(filter);
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 359:

                // The tone arrays are edited in place between the ToneBalanceFilter steps below.
                // The first step gets midtones {-0.315, -0.085, 0.23} and highlights {0, 0, -0.5}.
                // The second gets midtones {0.125, 0, 0.185} with highlights back at zero. The
                // third changes only midtones[0] and [2], giving {-0.19, 0, 0.22}. The last gives
                // {-0.305, -0.095, -0.105}. Shadows stay zero throughout.
                midtones[0] = -0.315f;
                midtones[1] = -0.085f;
                midtones[2] = 0.23f;
                hightLights[2] = -0.5f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevels(0.00f, 1.23f, 0.7647059f);
                filters.add(filter);
                // These are the same array objects the first ToneBalanceFilter step received,
                // overwritten after it was built. midtones[1] and hightLights[2] are set back to 0
                // here; leaving either out would carry -0.085 or -0.5 into the next step.
                midtones[0] = 0.125f;
                midtones[1] = 0f;
                midtones[2] = 0.185f;
                hightLights[2] = 0f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights, false));
                // midtones[1] is not assigned, so it stays 0 from the block above, and hightLights
                // is still all zero.
                midtones[0] = -0.19f;
                midtones[2] = 0.22f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights, false));
                filters.add(createWithColor(
                        context, -2104, BlendMode238Filter.class));
                // This is the third rewrite of the same midtones array. Every component is
                // assigned, so nothing from the previous step survives in midtones. Highlights and
                // shadows are still zero.
                midtones[0] = -0.305f;
                midtones[1] = -0.095f;
                midtones[2] = -0.105f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights, false));
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);

                break;
            case 360:

                // This starts from the all-zero arrays of this call. The first step is built with
                // shadows {0, 0, 0.33}, midtones {0, 0, -0.195} and highlights {0, 0.145, 0}.
                midtones[2] = -0.195f;
                hightLights[1] = 0.145f;

                shadows[2] = 0.33f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights, false));
                // Every component that was non-zero in the first step is reassigned here. The
                // second step gets midtones {-0.45, -0.32, -0.45}, highlights {-0.085, 0, 0} and
                // shadows {0, 0, 0}. Dropping any reset would carry the first step's value into
                // this one.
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

                // Only the named components change and the rest stay zero. The step gets shadows
                // {-0.49, 0, 0}, midtones {0, -0.29, -0.145} and highlights {0, 0, 0.175}.
                midtones[1] = -0.29f;
                midtones[2] = -0.145f;
                hightLights[2] = 0.175f;
                shadows[0] = -0.49f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filters.add(createWithColor(
                        context, -2063609232, BlendMode238Filter.class));
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 362:

                // The first step is built with shadows {-0.49, 0, 0}, midtones {0, 0, -0.125} and
                // highlights {0, 0, 0.13}.
                midtones[2] = -0.125f;
                hightLights[2] = 0.13f;

                shadows[0] = -0.49f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));

                // The three components set above are cleared before shadows[2] is set. The second
                // step therefore gets shadows {0, 0, 0.34} with zero midtones and highlights.
                midtones[2] = 0.0f;
                hightLights[2] = 0f;
                shadows[0] = 0f;
                shadows[2] = 0.34f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filters.add(createWithColor(
                        context, -9559, BlendMode238Filter.class));
                filters.add(new Effect214Filter(0.55f));
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 363:

                filters.add(new SharpenFilter(0f));
                filters.add(createFromAssetStream(context, "filter/lomo/l28.acv"));
                // Highlights are never assigned in this case, so they stay zero. The step gets
                // midtones {-0.055, 0, 0.08} and shadows {0.145, 0, 0.085}.
                midtones[0] = -0.055f;
                midtones[2] = 0.08f;
                shadows[0] = 0.145f;
                shadows[2] = 0.085f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));

                filters.add(createWithColor(
                        context, -19456, BlendMode238Filter.class));

                filters.add(new Effect214Filter(0.09f));
                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 364:
                // All nine components except hightLights[0] are assigned. The step gets midtones
                // {0.315, 0.3, 0.345}, shadows {0.055, -0.245, -0.27} and highlights {0, 0.12,
                // 0.26}.
                midtones[0] = 0.315f;
                midtones[1] = 0.3f;
                midtones[2] = 0.345f;

                shadows[0] = 0.055f;
                shadows[1] = -0.245f;
                shadows[2] = -0.27f;

                hightLights[1] = 0.12f;
                hightLights[2] = 0.26f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                // The same colour int goes to both the ColorFilter step and the blend step.
                filters.add(new ColorFilter(-3417159));
                filters.add(createWithColor(
                        context, -3417159, BlendMode238Filter.class));

                filters.add(new RadialFadeFilter());
                filter = new FilterGroup(filters);
                break;
            case 365:

                // Shadows stay zero for both steps in this case. The first step gets midtones
                // {0.23, -0.145, 0.03} and highlights {-0.25, 0.05, -0.15}.
                midtones[0] = 0.23f;
                midtones[1] = -0.145f;
                midtones[2] = 0.03f;
                hightLights[0] = -0.25f;
                hightLights[1] = 0.05f;
                hightLights[2] = -0.15f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filters.add(createWithColor(
                        context, -16763238, BlendMode232Filter.class));
                filters.add(new Effect214Filter(0.51f));
                // Highlights are cleared component by component so the second step gets only
                // midtones {0, -0.17, -0.01}. Without the three highlight resets it would repeat
                // {-0.25, 0.05, -0.15}.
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
                // Cases 366 to 377 put the radial fade before the curve, the reverse of the order
                // in cases 336 to 365. Only 377 passes a second argument, 0.5.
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
                filters.add(new RadialFadeFilter(0.95f, 0.5f));
                filters.add(createFromAssetStream(
                        context, "filter/shx_lomo/shx_lomo_12.acv"));
                filter = new FilterGroup(filters);
                break;
            case 378:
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
                // Cases 386 to 397 take the curves in filter/shx_pure_s with a 0.7 sharpen first.
                // Cases 408 to 413 use 0.6 with shx_film_s, and 427 to 431 use 0.57 with
                // shx_retro_s.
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
                // Cases 432 to 438 all start from the same softlight.acv curve. They differ only
                // in the white balance, sharpen and SoftLightToneFilter arguments, and in which of
                // those steps are present.
                filters.add(createFromAssetStream(context, "filter/softlight.acv"));
                filters.add(new WhiteBalanceFilter(4850F, 40F));
                filters.add(new SoftLightToneFilter(0.8F));
                filter = new FilterGroup(filters);
                break;
            case 433:
                filters.add(createFromAssetStream(context, "filter/softlight.acv"));
                filters.add(new WhiteBalanceFilter(4490F, 0F));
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
                filters.add(new WhiteBalanceFilter(7900F, 0F));
                filters.add(new SharpenFilter(FilterMath.mapSaturation(34)));
                filters.add(new SoftLightToneFilter(0.4F));
                filter = new FilterGroup(filters);
                break;
            case 436:
                filters.add(createFromAssetStream(context, "filter/softlight.acv"));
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
                filters.add(new WhiteBalanceFilter(4300F, 90F));
                filters.add(new SoftLightToneFilter(0.64F));
                filter = new FilterGroup(filters);
                break;
            case 439:
                filter = new Season439Filter();
                break;
            case 440:
                filter = new Season440Filter();
                break;
            case 441:
                filter = new Season441Filter();
                break;
            case 442:
                // 0.04 before the first curve and 0.13 after it are separate brightness steps with
                // the curve between them.
                filters.add(new BrightnessFilter(0.04f));
                filters.add(createFromAssetStream(context, "filter/season/summer/classic_1.acv"));
                filters.add(new BrightnessFilter(0.13f));
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setRedLevels(0.0f, 0.94f, 1.0f);
                ((ColorBalanceFilter) filter).setGreenLevels(0f, 0.96f, 1.0f);
                ((ColorBalanceFilter) filter).setBlueLevels(0.05490196f, 0.89f, 0.96862745f);
                filters.add(filter);
                filters.add(createFromAssetStream(context, "filter/season/summer/classic_2.acv"));
                filter = new FilterGroup(filters);
                break;
            case 443:
                filter = new Season443Filter();
                break;
            case 444:
                filter = new Season444Filter();
                break;
            case 445:
                // 0.078431375 is 20/255.
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevels(0.078431375f, 1.0f, 1.0f);
                filters.add(filter);
                filters.add(new ToneShiftFilter(0.355f));
                filters.add(new SharpenFilter(1.1f));
                filters.add(createFromAssetStream(context, "filter/season/autumn/alex_sample.acv"));
                filter = new FilterGroup(filters);
                break;
            case 446:
                filter = new Season446Filter();
                break;
            case 447:
                filter = new Season447Filter();
                break;
            case 448:
                filters.add(new SharpenFilter(1.3f));
                // 0.09019608 is 23/255, 0.88235295 is 225/255, 0.07058824 is 18/255 and 0.9607843
                // is 245/255.
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevelsAndOutput(0.09019608f, 1.16f, 0.88235295f, 0.07058824f, 0.9607843f);
                filters.add(filter);
                // createDataTextureFromAsset builds the named class, IcedFilter here, from the
                // curve file rather than a plain curve filter. Cases 450, 460, 461, 467, 488, 490,
                // 492, 494, 504 to 508, 509 and 520 use it the same way.
                filters.add(createDataTextureFromAsset(context, "filter/season/winter/iced.acv", IcedFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 449:
                filter = new Season449Filter();
                break;
            case 450:
                filter = createDataTextureFromAsset(context, "filter/season/winter/soft_brown.acv", SoftBrownFilter.class);
                break;
            case 451:
                filters.add(createFromAssetStream(context, "filter/sweet/premium_1.acv"));
                filters.add(createFromAssetStream(context, "filter/sweet/premium_2.acv"));
                filters.add(new Sweet451Filter());
                filter = new FilterGroup(filters);
                break;
            case 452:
                filter = new ExposureFilter(-1f);
                break;
            case 453:
                // Two separate ColorBalanceFilter objects. The first sets all channels; the second
                // sets red, green and blue one by one. Because they are different objects, neither
                // overwrites the other.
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
                // As in case 453, one object sets all channels and a second one sets each
                // channel's levels and output. 0.11764706 is 30/255 and 0.95686275 is 244/255.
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
                // by Effect214Filter(0.65). 0.25490198 is 65/255.
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevelsAndOutput(0.09803922f, 1.29f, 1.0f, 0.25490198f, 1.0f);
                filters.add(filter);
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setRedLevels(0.17254902f, 1.1f, 0.95686275f);
                ((ColorBalanceFilter) filter).setGreenLevelsAndOutput(0.0f, 1.14f, 1.0f, 0.023529412f, 1.0f);
                ((ColorBalanceFilter) filter).setBlueLevelsAndOutput(0.0f, 1.0f, 1.0f, 0.06666667f, 0.9372549f);
                filters.add(filter);
                filters.add(new Effect214Filter(0.65f));

                filter = new FilterGroup(filters);
                break;
            case 456:
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevelsAndOutput(0.07450981f, 1.24f, 1.0f, 0.1882353f, 1.0f);
                filters.add(filter);
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setRedLevelsAndOutput(0.11372549f, 1.08f, 0.99215686f, 0.2901961f, 0.98039216f);
                ((ColorBalanceFilter) filter).setBlueLevelsAndOutput(0.10980392f, 1.07f, 1.0f, 0.2901961f, 0.93333334f);
                filters.add(filter);

                filter = new FilterGroup(filters);
                break;
            // Returned on its own, without a FilterGroup; all three channel settings sit on this
            // one object. Cases 458, 531 and 533 also return a lone ColorBalanceFilter.
            case 457:
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setRedLevelsAndOutput(0.0f, 1.0f, 1.0f, 0.10980392f, 1.0f);
                ((ColorBalanceFilter) filter).setGreenLevelsAndOutput(0.0f, 1.0f, 1.0f, 0.0f, 0.95686275f);
                ((ColorBalanceFilter) filter).setBlueLevelsAndOutput(0.0f, 1.0f, 1.0f, 0.078431375f, 1.0f);
                break;
            case 458:
                // Only the blue levels are set; red and green keep whatever the no-argument
                // constructor gives.
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setBlueLevels(0.00f, 1.3f, 1.00f);
                break;
            case 459:
                filters.add(createFromAssetStream(context, "filter/sweet/primuem_1.acv"));
                filters.add(createWithColor(
                        context, 142677526, MultiplyBlendFilter.class));
                // Components not named here stay zero. The step gets shadows {0, -0.06, -0.06},
                // midtones {-0.06, -0.03, 0.115} and highlights {-0.06, 0, 0.025}.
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
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevelsAndOutput(0.08235294f, 0.77f, 1.0f, 0.12941177f, 1.0f);
                filters.add(createFromAssetStream(context, "filter/sweet/primuem_2.acv"));
                filters.add(new ExposureFilter(0.05f));

                filter = new FilterGroup(filters);
                break;
            case 460:
                filter = createDataTextureFromAsset(context, "filter/sweet/romance.acv", RomanceFilter.class);
                break;
            case 461:
                filter = createDataTextureFromAsset(context, "filter/sweet/rusty_tint.acv", RustyTintFilter.class);
                break;
            case 462:
                filter = new Sweet462Filter();
                break;

            case 463:
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevelsAndOutput(0.0f, 1.5f, 1.0f, 0.078431375f, 1.0f);
                filters.add(filter);
                filters.add(createFromAssetStream(context, "filter/sweet/sweet.acv"));
                filter = new FilterGroup(filters);
                break;
            case 464:
                filter = createFromAssetStream(context, "filter/sweet/sweet_fall_embrace.acv");
                break;
            case 465:
                filters.add(createFromAssetStream(context, "filter/sweet/wake_up_1.acv"));
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevelsAndOutput(0.050980393f, 1.13f, 1.0f, 0.13725491f, 0.9529412f);
                filters.add(filter);

                ((ColorBalanceFilter) filter).setAllLevelsAndOutput(0.0f, 1.0f, 1.0f, 0.0f, 1.0f);
                ((ColorBalanceFilter) filter).setBlueLevelsAndOutput(0.0f, 1.0f, 1.0f, 0.20784314f, 0.89411765f);
                filters.add(filter);

                filters.add(createFromAssetStream(context, "filter/fresh/wake_up_2.acv"));

                ((ColorBalanceFilter) filter).setBlueLevelsAndOutput(0.0f, 1.0f, 1.0f, 0.0f, 1.0f);
                ((ColorBalanceFilter) filter).setGreenLevels(0.0f, 1.11f, 1.0f);

                filters.add(filter);

                filter = new FilterGroup(filters);
                break;
            case 466:
                filter = createWithColor(context, -65794, MultiplyBlendFilter.class);
                break;

            case 467:
                filter = createDataTextureFromAsset(context, "filter/fade/beautifully.acv", BeautifullyFilter.class);
                break;
            case 468:
                filter = new Fade468Filter();
                break;
            case 469:
                // 0.039215688 is 10/255.
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevels(0.039215688f, 1.0f, 1.0f);
                filters.add(filter);

                filters.add(new ContrastFilter(0.8f));
                filters.add(new ExposureFilter(0.25f));
                filters.add(new SharpenFilter(0.45f));
                filters.add(new ToneShiftFilter(0.06f));
                filters.add(createWithColor(context, 450746289, MultiplyBlendFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 470:
                filters.add(createWithColor(context, -620159955, BlendMode232Filter.class));
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setRedLevels(0.0f, 1.03f, 0.99607843f);
                ((ColorBalanceFilter) filter).setBlueLevels(0.0f, 0.97f, 1.0f);
                filters.add(filter);

                filter = new FilterGroup(filters);
                break;
            case 471:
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
                // The same brightness, 0.07, is added on both sides of the curve as two separate
                // steps.
                filters.add(new BrightnessFilter(0.07f));

                filters.add(createFromAssetStream(context, "filter/fade/lime.acv"));
                filters.add(new BrightnessFilter(0.07f));
                filter = new FilterGroup(filters);
                break;
            case 473:
                // Three colour blends follow the contrast and sharpen steps, each with its own
                // colour and blend class.
                filters.add(new ContrastFilter(1.34f));
                filters.add(new SharpenFilter(0.81f));
                filters.add(createWithColor(context, 704643071, BlendMode249Filter.class));
                filters.add(createWithColor(context, 451103820, ScreenBlendFilter.class));
                filters.add(createWithColor(context, 447183225, BlendMode235Filter.class));
                filter = new FilterGroup(filters);
                break;
            case 475:
                // The two sharpen steps, 0.55 and 0.7, have a colour blend between them and stay
                // separate.
                filters.add(new SharpenFilter(0.55f));
                filters.add(createWithColor(context, 862786269, BlendMode236Filter.class));
                filters.add(new SharpenFilter(0.7f));
                filters.add(createFromAssetStream(context, "filter/fade/retro.acv"));
                filter = new FilterGroup(filters);
                break;
            case 476:
                filters.add(createFromAssetStream(context, "filter/fade/white_wash.acv"));
                filters.add(new ExposureFilter(-0.3f));
                filter = new FilterGroup(filters);
                break;

            case 477:

                filters.add(createFromAssetStream(context, "filter/retro/ps.acv"));
                filters.add(new HueRotateFilter(12.0F));
                filters.add(new SharpenFilter(0.83f));
                filters.add(createWithColor(context, 301989888, BlendMode249Filter.class));
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevels(0.12941177f, 1.0f, 1.0f);
                filters.add(filter);
                filters.add(new ContrastFilter(1.08f));
                filter = new FilterGroup(filters);
                break;
            case 478:

                filters.add(createFromAssetStream(context, "filter/retro/a_vol_1_1.acv"));
                filters.add(createFromAssetStream(context, "filter/retro/a_vol_1_2.acv"));
                filters.add(new HueRotateFilter(1.0F));
                filters.add(new SharpenFilter(0.52f));
                filter = new FilterGroup(filters);
                break;
            case 479:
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
                filters.add(new SharpenFilter(0.75f));
                filters.add(createFromAssetStream(context, "filter/retro/a_vol_20_1.acv"));
                filter = new FilterGroup(filters);
                break;

            case 484:
                filter = createFromAssetStream(context, "filter/retro/a_vol_22_1.acv");
                break;
            case 485:

                filters.add(createFromAssetStream(context, "filter/retro/ambitious_1.acv"));
                filters.add(new ExposureFilter(0.39f));
                filters.add(new SharpenFilter(0.9f));
                filters.add(createWithColor(context, 452954624, BlendMode232Filter.class));
                filters.add(createFromAssetStream(context, "filter/retro/ambitious_2.acv"));
                filter = new FilterGroup(filters);
                break;
            // The first and last curves go through createParamFilterFromAsset with 0.5; only the
            // middle one uses the plain loader. Cases 493, 499 and 511 have the same three-step
            // shape, but build the last step as MixCurveFilter through createParamFilterWithClass.
            case 486:
                filters.add(createParamFilterFromAsset(context, "filter/retro/brisk_1.acv", 0.5f));
                filters.add(createFromAssetStream(context, "filter/retro/brisk_2.acv"));
                filters.add(createParamFilterFromAsset(context, "filter/retro/brisk_3.acv", 0.5f));
                filter = new FilterGroup(filters);
                break;
            case 487:
                filter = createFromAssetStream(context, "filter/retro/c_vol_2_1.acv");
                break;
            case 488:
                filter = createDataTextureFromAsset(context, "filter/retro/c_vol_8_1.acv", Retro488Filter.class);
                break;
            case 489:
                filters.add(createFromAssetStream(context, "filter/retro/c_vol_13_1.acv"));
                // Only midtones are set, giving {0.1, -0.215, -0.26}; shadows and highlights stay
                // zero.
                midtones[0] = 0.1f;
                midtones[1] = -0.215f;
                midtones[2] = -0.26f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filters.add(new SharpenFilter(0.85f));
                filter = new FilterGroup(filters);
                // Sharpen 0.85 comes after the tone step, not before the curve.
                break;
            case 490:

                filter = createDataTextureFromAsset(context, "filter/retro/chestnut_brown_1.acv", ChestnutBrownFilter.class);
                break;
            case 491:
                // A colour blend, a curve and a second colour blend, in that order; both blends
                // use their own colour.
                filters.add(createWithColor(context, 1506150620, BlendMode244Filter.class));
                filters.add(createFromAssetStream(context, "filter/retro/cp_24.acv"));
                filters.add(createWithColor(context, 452393048, BlendMode232Filter.class));
                filter = new FilterGroup(filters);
                break;

            case 492:
                filter = createDataTextureFromAsset(context, "filter/retro/delicate_brown.acv", DelicateBrownFilter.class);
                break;
            case 493:
                filters.add(createParamFilterFromAsset(context, "filter/retro/flash_back_1.acv", 0.5F));
                filters.add(createFromAssetStream(context, "filter/retro/flash_back_2.acv"));
                filters.add(createParamFilterWithClass(context, "filter/retro/flash_back_3.acv", 0.5F, MixCurveFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 494:
                filter = createDataTextureFromAsset(context, "filter/retro/premium_1.acv", RetroPremiumFilter.class);
                break;
            case 495:
                filters.add(new SharpenFilter(0.8f));
                filters.add(createFromAssetStream(context, "filter/retro/3.acv"));
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevelsAndOutput(0.0f, 1.0f, 1.0f, 0.05882353f, 0.93333334f);
                filters.add(filter);
                filters.add(createWithColor(context, 1303359540, BlendMode234Filter.class));
                filter = new FilterGroup(filters);
                break;

            case 496:
                filter = new Retro496Filter();
                break;
            case 497:
                filters.add(createFromAssetStream(context, "filter/retro/royal_1.acv"));
                filters.add(new ExposureFilter(0.3f));
                filter = new FilterGroup(filters);

                break;
            case 498:
                filters.add(new GrainFilter());
                filters.add(createWithColor(context, -15526634, BlendMode232Filter.class));
                filters.add(createWithColor(context, -1558043296, BlendMode232Filter.class));
                // Only shadows are set, giving {0.055, 0, 0.055}; midtones and highlights stay
                // zero.
                shadows[0] = 0.055f;
                shadows[2] = 0.055f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filters.add(createFromAssetStream(context, "filter/retro/night_fate.acv"));
                filter = new FilterGroup(filters);
                break;
            case 499:
                filters.add(createParamFilterFromAsset(context, "filter/retro/spirited_1.acv", 0.5F));
                filters.add(createFromAssetStream(context, "filter/retro/spirited_2.acv"));
                filters.add(createParamFilterWithClass(context, "filter/retro/spirited_3.acv", 0.5F, MixCurveFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 500:
                filter = new Retro500Filter();
                break;

            case 501:
                filter = createFromAssetStream(context, "filter/Film/16.acv");
                break;
            case 502:
                // 0.003921569 is 1/255, the smallest non-zero step in 8-bit levels. All three
                // channels get it as their first argument.
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setRedLevels(0.003921569f, 1.0f, 1.0f);
                ((ColorBalanceFilter) filter).setGreenLevels(0.003921569f, 1.0f, 1.0f);
                ((ColorBalanceFilter) filter).setBlueLevels(0.003921569f, 1.0f, 0.99607843f);
                filters.add(filter);

                filters.add(createFromAssetStream(context, "filter/Film/3.acv"));
                filter = new FilterGroup(filters);
                break;
            case 503:
                // Film503Filter is the last step, after the exposure step at 0.08.
                filters.add(createFromAssetStream(context, "filter/Film/b_vol_1.acv"));
                filters.add(createWithColor(context, -8938919, MultiplyBlendFilter.class));
                // The step gets midtones {-0.105, -0.145, 0.205} and highlights {0, 0, -0.065};
                // shadows stay zero.
                midtones[0] = -0.105f;
                midtones[1] = -0.145f;
                midtones[2] = 0.205f;
                hightLights[2] = -0.065f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filters.add(createWithColor(context, -2020108894, BlendMode238Filter.class));
                filters.add(createFromAssetStream(context, "filter/Film/b_vol_2.acv"));
                filters.add(createWithColor(context, 1208420126, BlendMode232Filter.class));
                filters.add(new ExposureFilter(0.08f));
                filters.add(new Film503Filter());
                filter = new FilterGroup(filters);
                break;
            case 504:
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
                filters.add(createDataTextureFromAsset(context, "filter/Film/free_spirit_1.acv", FreeSpiritFilter.class));
                filters.add(createFromAssetStream(context, "filter/Film/free_spirit_2.acv"));
                // The step gets midtones {-0.035, 0, 0.02} and highlights {0.015, 0, -0.085};
                // shadows stay zero.
                midtones[0] = -0.035f;
                midtones[2] = 0.02f;
                hightLights[0] = 0.015f;
                hightLights[2] = -0.085f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filters.add(createFromAssetStream(context, "filter/Film/free_spirit_3.acv"));
                filter = new FilterGroup(filters);
                break;
            case 510:
                filters.add(createWithColor(context, 436247807, BlendMode232Filter.class));
                filters.add(createWithColor(context, 872403601, BlendMode229Filter.class));
                filters.add(createFromAssetStream(context, "filter/Film/grey_light.acv"));
                // Only midtones are set, giving {0.035, -0.05, -0.08}.
                midtones[0] = 0.0350f;
                midtones[1] = -0.05f;
                midtones[2] = -0.08f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filters.add(createWithColor(context, -1027423550, BlendMode239Filter.class));
                filter = new FilterGroup(filters);
                break;
            case 511:
                filters.add(createParamFilterFromAsset(context, "filter/Film/lust_1.acv", 0.5F));
                filters.add(createFromAssetStream(context, "filter/Film/lust_2.acv"));
                filters.add(createParamFilterWithClass(context, "filter/Film/lust_3.acv", 0.5F, MixCurveFilter.class));
                filter = new FilterGroup(filters);
                break;

            case 514:
                filter = new Film514Filter();
                break;
            case 515:
                filter = createFromAssetStream(context, "filter/Film/premium_6.acv");
                break;
            case 516:
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setRedLevelsAndOutput(0.0f, 1.0f, 1.0f, 0.22745098f, 0.91764706f);
                ((ColorBalanceFilter) filter).setGreenLevelsAndOutput(0.0f, 1.0f, 1.0f, 0.03137255f, 0.9019608f);
                ((ColorBalanceFilter) filter).setBlueLevelsAndOutput(0.0f, 1.0f, 1.0f, 0.31764707f, 0.7490196f);
                filters.add(filter);
                // Only one component differs from zero: midtones {0, 0.025, 0}.
                midtones[1] = 0.025f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filter = new FilterGroup(filters);
                break;
            case 517:
                filter = new Film517Filter();
                break;

            case 519:
                filters.add(new Film519Filter());
                filters.add(createFromAssetStream(context, "filter/Film/rendezvous_1.acv"));
                filters.add(createFromAssetStream(context, "filter/Film/rendezvous_2.acv"));
                // The step gets midtones {-0.045, 0.005, 0} and highlights {-0.06, 0.035, 0};
                // shadows stay zero.
                midtones[0] = -0.045f;
                midtones[1] = 0.005f;
                hightLights[0] = -0.06f;
                hightLights[1] = 0.035f;

                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filters.add(createParamFilterFromAsset(context, "filter/Film/rendezvous_3.acv", 0.5f));
                filter = new FilterGroup(filters);
                break;
            case 520:
                filter = createDataTextureFromAsset(context, "filter/Film/18.acv", Film520Filter.class);
                break;

            case 521:
                filters.add(new SharpenFilter(0.45f));
                filters.add(createFromAssetStream(context, "filter/Film/night_fate_2.acv"));

                // Only midtones are set, giving {0.15, 0, -0.25}.
                midtones[0] = 0.15f;
                midtones[2] = -0.25f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filter = new FilterGroup(filters);
                break;
            case 522:
                // The first of three steps that reuse midtones. It is built with {-0.235, 0, 0}
                // and passes false as a fourth argument, which the two later steps do not.
                midtones[0] = -0.235f;
                // This first step passes false as a fourth argument; the two later ones use the
                // three-argument constructor.
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights, false));
                filters.add(new SharpenFilter(0.55f));
                filters.add(createFromAssetStream(context, "filter/Film/night_fate_6_1.acv"));
                filters.add(createWithColor(context, -15855326, BlendMode230Filter.class));
                filters.add(createWithColor(context, -2059065023, BlendMode232Filter.class));

                // Components 0 and 2 are both reassigned, so the -0.235 above does not carry over.
                // This step gets {0.2, 0, 0.03}.
                midtones[0] = 0.2f;
                midtones[2] = 0.03f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filters.add(createFromAssetStream(context, "filter/Film/night_fate_6_2.acv"));
                // The third step gets midtones {-0.105, 0, 0.11}. midtones[1] has never been set
                // in this case and stays 0.
                midtones[0] = -0.105f;
                midtones[2] = 0.11f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filter = new FilterGroup(filters);
                break;
            case 523:
                filters.add(new SharpenFilter(1.3f));
                filters.add(createWithColor(context, 1505957186, BlendMode235Filter.class));
                // The step gets midtones {-0.185, 0, 0.22}; shadows and highlights stay zero.
                midtones[0] = -0.185f;
                midtones[2] = 0.22f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filters.add(new Film523Filter());
                filters.add(createFromAssetStream(context, "filter/Film/night_fate_3_1.acv"));
                filters.add(createWithColor(context, 536857607, BlendMode249Filter.class));
                filters.add(createFromAssetStream(context, "filter/Film/night_fate_3_2.acv"));
                filter = new FilterGroup(filters);
                break;
            case 524:
                // All nine components are set. The step gets midtones {0.045, -0.085, -0.115},
                // shadows {-0.035, -0.03, -0.005} and highlights {-0.035, -0.055, -0.155}.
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
                // All nine components are set. The unary plus on hightLights[2] leaves the value
                // at 0.045.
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
                filters.add(createWithColor(
                        context, -37888, BlendMode242Filter.class));
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevelsAndOutput(0.043137256f, 1.0f, 1.0f, 0.039215688f, 1.0f);
                filters.add(filter);
                ((ColorBalanceFilter) filter).setRedLevelsAndOutput(0.039215688f, 1.0f, 1.0f, 0.08627451f, 0.9607843f);
                ((ColorBalanceFilter) filter).setGreenLevelsAndOutput(0.0f, 1.0f, 1.0f, 0.0f, 1.0f);
                ((ColorBalanceFilter) filter).setBlueLevelsAndOutput(0.0f, 1.0f, 1.0f, 0.015686275f, 0.96862745f);
                filters.add(filter);

                // Component 2 of each array is not assigned and stays zero. The step gets midtones
                // {-0.07, -0.015, 0}, shadows {-0.04, -0.015, 0} and highlights {-0.04, 0.005, 0}.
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
                // hightLights[0] is not assigned, so highlights are {0, 0.025, -0.095}. Midtones
                // and shadows are fully set.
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
                // 0.05882353 is 15/255.
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevels(0.05882353f, 1.27f, 1.0f);
                filters.add(filter);
                filters.add(createFromAssetStream(context, "filter/Film/vintage_made_simple_1.acv"));
                filters.add(createFromAssetStream(context, "filter/Film/vintage_made_simple_2.acv"));
                filters.add(createWithColor(context, 449676912, BlendMode249Filter.class));
                filter = new FilterGroup(filters);
                break;

            case 529:
                filters.add(createFromAssetStream(context, "filter/Film/warm_tones.acv"));
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setRedLevels(0.0f, 1.14f, 1.0f);
                ((ColorBalanceFilter) filter).setGreenLevels(0.0f, 1.10f, 1.0f);
                ((ColorBalanceFilter) filter).setBlueLevels(0.0f, 0.84f, 1.0f);
                filters.add(filter);
                filters.add(new BrightnessFilter(0.04f));

                // All nine components are set, so nothing from the zero start remains.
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
                filter = new Food530Filter();
                break;

            // Returned on its own with no group. 0.019607844 is 5/255 and 0.9882353 is 252/255.
            case 531:
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevels(0.019607844f, 1.18f, 0.9882353f);
                break;

            case 532:
                filter = new Food532Filter();
                break;

            case 533:
                // Returned on its own. 0.11764706 is 30/255 and 0.9254902 is 236/255.
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevels(0.11764706f, 1.28f, 0.9254902f);
                break;
            case 534:
                // A lone SharpenFilter at 1.3, the same strength used as a step in cases 448, 523,
                // 540 and 541.
                filter = new SharpenFilter(1.3f);
                break;
            case 535:
                filters.add(createFromAssetStream(
                        context, "filter/food/first_class_1.acv"));
                filters.add(createWithColor(
                        context, 450154641, ScreenBlendFilter.class));
                filters.add(createWithColor(
                        context, 452971520, BlendMode238Filter.class));
                // Only midtones[2] differs from zero, giving midtones {0, 0, 0.095}.
                midtones[2] = 0.095f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filters.add(createFromAssetStream(
                        context, "filter/food/first_class_2.acv"));
                filters.add(createWithColor(
                        context, 1110847565, BlendMode232Filter.class));
                filters.add(new BrightnessFilter(0.05f));
                filters.add(new ContrastFilter(1.08f));
                filter = new FilterGroup(filters);
                break;

            case 536:
                filters.add(createFromAssetStream(
                        context, "filter/food/gemma_1.acv"));
                filters.add(new SharpenFilter(1.22f));
                // hightLights[0] and [1] stay zero, so highlights are {0, 0, -0.06}.
                midtones[0] = -0.085f;
                midtones[1] = -0.010f;
                midtones[2] = 0.080f;

                shadows[0] = -0.12f;
                shadows[1] = 0.045f;
                shadows[2] = 0.105f;

                hightLights[2] = -0.06f;
                filters.add(new ToneBalanceFilter(shadows, midtones, hightLights));
                filters.add(createWithColor(
                        context, -3170897, MultiplyBlendFilter.class));
                filters.add(new ToneShiftFilter(-0.06f));
                filters.add(createFromAssetStream(context, "filter/food/gemma_2.acv"));
                filter = new FilterGroup(filters);
                break;
            case 537:
                filter = new Food537Filter();
                break;
            case 538:
                filters.add(createFromAssetStream(
                        context, "filter/food/luciana_1.acv"));
                filters.add(createWithColor(
                        context, 444612473, BlendMode230Filter.class));
                filters.add(createFromAssetStream(
                        context, "filter/food/luciana_2.acv"));
                filters.add(createWithColor(
                        context, 729739007, MultiplyBlendFilter.class));
                filters.add(createWithColor(
                        context, 906761779, ScreenBlendFilter.class));
                filter = new FilterGroup(filters);
                break;
            case 539:
                filters.add(createFromAssetStream(context, "filter/food/orton.acv"));
                filters.add(new BrightnessFilter(0.12f));
                // 0.078431375 is 20/255 and 0.94509804 is 241/255.
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setRedLevels(0.078431375f, 0.91f, 0.94509804f);
                ((ColorBalanceFilter) filter).setBlueLevels(0.00f, 0.94f, 1.00f);
                filters.add(filter);
                filter = new FilterGroup(filters);
                break;
            case 540:
                filters.add(new BrightnessFilter(0.04f));
                filters.add(new ContrastFilter(1.41f));
                filters.add(new SharpenFilter(1.3f));
                filter = new FilterGroup(filters);
                break;
            case 541:
                filters.add(createFromAssetStream(context, "filter/food/restore_color.acv"));
                filter = new ColorBalanceFilter();
                ((ColorBalanceFilter) filter).setAllLevels(0.00f, 1.1f, 1.00f);
                filters.add(filter);
                filters.add(new SharpenFilter(1.3f));
                filter = new FilterGroup(filters);
                break;
            default:
                // Every code without a case ends here, so each table entry must name one of the
                // listed codes. The call throws rather than returning null.
                throw new IllegalStateException("No filter of that type!");
        }
        return filter;
    }
}
