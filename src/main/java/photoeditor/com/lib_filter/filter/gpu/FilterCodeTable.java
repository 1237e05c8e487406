package photoeditor.com.lib_filter.filter.gpu;

/**
 * Maps each GpuFilterType to an int code through an array indexed by ordinal(). Ordinals follow
 * the enum's declaration order, so an index into this array only means something for the enum as
 * loaded in the running process; keep or pass on the code, never the index. Codes are not unique
 * per type: some values are written for more than one type, so a code alone does not single out a
 * type in this table.
 */
public class FilterCodeTable {
    /**
     * DAT_HDR_CODE, SIERRA_CODE, TOASTER_CODE and HUDSON_CODE are the values the table itself
     * writes for DAT_HDR, SIERRA, TOASTER and HUDSON. Editing one of these constants changes that
     * table entry with it.
     */
    public static final int DAT_HDR_CODE = 153;
    /**
     * CLARENDON_CODE equals the 124 written for CLARENDON below, but the table writes the literal,
     * not this constant. Changing one does not change the other; both have to be edited together
     * to stay equal.
     */
    public static final int CLARENDON_CODE = 124;
    public static final int SIERRA_CODE = 103;
    public static final int TOASTER_CODE = 104;
    /**
     * BRANNAN_CODE equals the 105 written for BRANNAN below. As with CLARENDON_CODE, the table
     * uses the literal, so the constant and the entry have to be kept equal by hand.
     */
    public static final int BRANNAN_CODE = 105;
    public static final int HUDSON_CODE = 101;

    public static final float DEFAULT_ANGLE_DEGREES = 60.0f;
    public static final float DEFAULT_OFFSET_DEGREES = 30.0f;

    /**
     * Null until the first call to getCodeTable completes. After that it holds the finished array,
     * since nothing in this class resets it.
     */
    private static int[] cachedCodeTable;

    // Lazily builds the table mapping each filter type's ordinal to its numeric code.
    static int[] getCodeTable() {
        // The table is built once and then reused. The null check is the only guard, so two first
        // calls that overlap may each build an array; both get the same content because every
        // write is a fixed value.
        if (cachedCodeTable == null) {
            // The array has exactly one slot per GpuFilterType constant, so indexing by ordinal()
            // always stays in bounds. Java zero-fills it, and no write below stores 0 (the
            // smallest code written is NOFILTER's 1). A 0 read back therefore means this table
            // gave the type no code, either because the type isn't listed or because its constant
            // couldn't be resolved when this ran.
            int[] codeTable = new int[GpuFilterType.values().length];
            // Each write sits in its own try so that a GpuFilterType without this constant at run
            // time costs only this one slot. The JVM throws NoSuchFieldError when the field access
            // can't be resolved; that error is swallowed, the slot keeps 0, and the writes after
            // it still run. Only NoSuchFieldError is caught, so any other throwable leaves the
            // method before the table is cached.
            try {
                // The blocks are sorted by constant name, which is why F10 follows F1 and VSCO10
                // follows VSCO1. That order has no effect on where a code lands, because each
                // write addresses its slot by ordinal, so a new type can go anywhere in the list.
                // The one order-sensitive case is a type written more than once: it keeps the
                // value of its last write.
                codeTable[GpuFilterType.ABAO.ordinal()] = 134;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.ABAO2.ordinal()] = 136;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.ALSA.ordinal()] = 328;
            } catch (NoSuchFieldError e) {
            }
            try {
                // The named looks form one gapless run from AMARO 98 up to ABAO2 136, for example
                // MAYFAIR 99, RISE 100, HUDSON 101 and VALENCIA 102. Sorting by name scatters that
                // run across the whole list.
                codeTable[GpuFilterType.AMARO.ordinal()] = 98;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.ASHBY.ordinal()] = 121;
            } catch (NoSuchFieldError e) {
            }
            try {
                // AUDREY 335 closes the run that starts at SURI 322 (TAYLOR 323, MONROE 324,
                // SHIRLEY 325 and so on). LOMO1 then continues at 336.
                codeTable[GpuFilterType.AUDREY.ordinal()] = 335;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.BETTY.ordinal()] = 332;
            } catch (NoSuchFieldError e) {
            }
            try {
                // BLEND_ codes cover 227 through 249, one each. Their numbers follow a different
                // order than their names: BLEND_SOURCE_OVER 233 sits between BLEND_EXCLUSION 232
                // and BLEND_HARD_LIGHT 234, and BLEND_NORMAL takes the top value 249.
                codeTable[GpuFilterType.BLEND_ADD.ordinal()] = 236;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.BLEND_CHROMA_KEY.ordinal()] = 248;
            } catch (NoSuchFieldError e) {
            }
            try {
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
                codeTable[GpuFilterType.BLEND_MULTIPLY.ordinal()] = 238;
            } catch (NoSuchFieldError e) {
            }
            try {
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
                codeTable[GpuFilterType.BLEND_SCREEN.ordinal()] = 240;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.BLEND_SOFT_LIGHT.ordinal()] = 246;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.BLEND_SOURCE_OVER.ordinal()] = 233;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.BLEND_SUBTRACT.ordinal()] = 247;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.BRANNAN.ordinal()] = 105;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Single-parameter adjustments take 207 through 226: CONTRAST 207, SHARPEN 208,
                // GAMMA 209, BRIGHTNESS 210, SATURATION 211, EXPOSURE 212, up to HUE 226. The
                // range starts right after VSCO18 206 and ends right before BLEND_COLOR_BURN 227.
                codeTable[GpuFilterType.BRIGHTNESS.ordinal()] = 210;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.BROOKLYN.ordinal()] = 122;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.BWRetro.ordinal()] = 116;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.CHARMES.ordinal()] = 123;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.CLARENDON.ordinal()] = 124;
            } catch (NoSuchFieldError e) {
            }
            try {
                // COM_FILTER_GROUP 269 ends the run that starts at SOFTLIGHT 262: GSBLUR 263,
                // LOOKUP_AMATORKA 264, MAPSELFBLEND 265, MAPBLEND 266, TONE_CURVE 267 and
                // TONE_CURVE_MAP 268. SCENE_MS continues at 270.
                codeTable[GpuFilterType.COM_FILTER_GROUP.ordinal()] = 269;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.CONTRAST.ordinal()] = 207;
            } catch (NoSuchFieldError e) {
            }
            try {
                // DAT_ codes span 137 to 158. DAT_ZIRAN holds the lowest and DAT_SWEETY the
                // highest. The range follows ABAO2 136 directly and stops just below OLD_T7AM 159.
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
                codeTable[GpuFilterType.DAT_FENNEN.ordinal()] = 147;
            } catch (NoSuchFieldError e) {
            }
            try {
                // This entry writes DAT_HDR_CODE (153) instead of a literal, so this constant
                // cannot differ from what the table stores.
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
                codeTable[GpuFilterType.DAT_JDHDR.ordinal()] = 154;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.DAT_LANDIAO.ordinal()] = 139;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.DAT_LANDIAOPATH.ordinal()] = 138;
            } catch (NoSuchFieldError e) {
            }
            try {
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
                codeTable[GpuFilterType.DAT_ZIRAN.ordinal()] = 137;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.DOGPATCH.ordinal()] = 125;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.EARLYBIRD.ordinal()] = 117;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.EMBOSS.ordinal()] = 219;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.EXPOSURE.ordinal()] = 212;
            } catch (NoSuchFieldError e) {
            }
            try {
                // For the F series, Fn gets n + 3 for n from 0 to 94. So F0 → 3, F10 → 13 and F94
                // → 97. The offset leaves 1 and 2 to NOFILTER and TEST and puts F94 directly below
                // AMARO 98.
                codeTable[GpuFilterType.F0.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.F1.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
            }
            try {
                // F10 follows F1 only because of name sorting; the rule still holds: 10 + 3 = 13.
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
                // F2 → 5 appears after F19 → 22 because '2' sorts after '1', not because of its
                // code.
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
                codeTable[GpuFilterType.F50.ordinal()] = 53;
            } catch (NoSuchFieldError e) {
            }
            try {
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
                codeTable[GpuFilterType.F94.ordinal()] = 97;
            } catch (NoSuchFieldError e) {
            }
            try {
                // FADE_BEAUTIFULLY is 467, and most other FADE_ codes run from 469 to 476 in name
                // order, so FADE_DARK_DESATURATE is 469 and FADE_WHITE_WASH is 476.
                codeTable[GpuFilterType.FADE_BEAUTIFULLY.ordinal()] = 467;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FADE_COOL_HAZE.ordinal()] = 486;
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
                // FILM_ codes come from two separate ranges. The short names (FILM_A4 285 to
                // FILM_X1 297) sit between LEMO_PB2 284 and SCENE_W_FIREWORK 298. The longer names
                // run from FILM_16 501 to FILM_WARM_TONES 529. Within that second range, code
                // order and name order differ: FILM_16 501, FILM_18 520, FILM_3 502.
                codeTable[GpuFilterType.FILM_16.ordinal()] = 501;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_18.ordinal()] = 520;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_3.ordinal()] = 502;
            } catch (NoSuchFieldError e) {
            }
            try {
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
                codeTable[GpuFilterType.FILM_B5.ordinal()] = 290;
            } catch (NoSuchFieldError e) {
            }
            try {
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
                // FILM_COOL_BREEZE 506 is listed after FILM_COOLER 507 because '_' sorts after
                // 'E'; the codes follow the opposite order.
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
                codeTable[GpuFilterType.FILM_M5.ordinal()] = 293;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_MARINE.ordinal()] = 512;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_NASHVILLE.ordinal()] = 513;
            } catch (NoSuchFieldError e) {
            }
            try {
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
                codeTable[GpuFilterType.FILM_WARM_TONES.ordinal()] = 529;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.FILM_X1.ordinal()] = 297;
            } catch (NoSuchFieldError e) {
            }
            try {
                // FOOD_ codes fill 530 to 546, continuing right after FILM_WARM_TONES 529. The
                // last five in number order (FOOD_CUPCAKE 542, FOOD_CUSTARD 543, FOOD_ICE_COLD
                // 544, FOOD_PASTA 545 and FOOD_WARM_SHARP 546) follow the first twelve, so they
                // interleave with them by name.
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
                codeTable[GpuFilterType.GRAYSCALE.ordinal()] = 215;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.GSBLUR.ordinal()] = 263;
            } catch (NoSuchFieldError e) {
            }
            try {
                // HALOn is 431 + n: HALO1 → 432 and HALO7 → 438. The range follows SHX_RETRO_S_5
                // 431 and ends just before SEASON_SPRING_GLORIOUS_BABY 439.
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
                codeTable[GpuFilterType.HIGHLIGHT_SHADOW.ordinal()] = 223;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Written through HUDSON_CODE (101), so the constant and the entry move together.
                codeTable[GpuFilterType.HUDSON.ordinal()] = HUDSON_CODE;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.HUE.ordinal()] = 226;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.INGRID.ordinal()] = 330;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.INKWELL.ordinal()] = 115;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.INVERT.ordinal()] = 221;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.KELVIN.ordinal()] = 109;
            } catch (NoSuchFieldError e) {
            }
            try {
                // LEMO_ codes fill 276 to 284, between SCENE_FJ 275 and FILM_A4 285. Name order
                // and code order differ here too: LEMO_JD is 276, LEMO_PR 277 and LEMO_PB2 284.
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
                codeTable[GpuFilterType.LOFI.ordinal()] = 119;
            } catch (NoSuchFieldError e) {
            }
            try {
                // LOMO1 through LOMO18 and LOMO20 through LOMO30 use 335 + n. So LOMO1 → 336,
                // LOMO10 → 345, LOMO20 → 355 and LOMO30 → 365, starting right after AUDREY 335.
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
                codeTable[GpuFilterType.LOMO19.ordinal()] = 254;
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
                codeTable[GpuFilterType.LOOKUP_AMATORKA.ordinal()] = 264;
            } catch (NoSuchFieldError e) {
            }
            try {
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
                codeTable[GpuFilterType.MAYFAIR.ordinal()] = 99;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.MIHO.ordinal()] = 331;
            } catch (NoSuchFieldError e) {
            }
            try {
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
                codeTable[GpuFilterType.NASHVILLE.ordinal()] = 108;
            } catch (NoSuchFieldError e) {
            }
            try {
                // NOFILTER's 1 is the lowest code written anywhere here, so a 0 from the table
                // never stands for NOFILTER.
                codeTable[GpuFilterType.NOFILTER.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                // OLD_ codes fill 159 to 188. The plain looks take 159 to 180, and the _SHOT
                // variants take 181 to 188. For example, OLD_Y1974 is 160 and OLD_Y1974_SHOT is
                // 181; OLD_TOASTER is 166 and OLD_TOASTER_SHOT is 188.
                codeTable[GpuFilterType.OLD_ABSINTH.ordinal()] = 161;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.OLD_ABSINTH_SHOT.ordinal()] = 182;
            } catch (NoSuchFieldError e) {
            }
            try {
                // OLD_BKn is 166 + n: OLD_BK1 → 167 and OLD_BK8 → 174.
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
                // OLD_DENIM2_SHOT 185 is listed before OLD_DENIM_SHOT 184 because '2' sorts before
                // '_'; the codes follow the other order.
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
                codeTable[GpuFilterType.OPACITY.ordinal()] = 214;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.PIXELATION.ordinal()] = 222;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.POSTERIZE.ordinal()] = 220;
            } catch (NoSuchFieldError e) {
            }
            try {
                // RETRO_ codes fill 477 to 500. RETRO_PS 477 is the lowest and RETRO_VINTAGE 500
                // the highest. RETRO_17 496 and RETRO_3 495 show the codes ignore the digits in
                // the names.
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
                // RETRO_A_VOL_n codes rise with n, not with name order: 1 → 478, 2 → 479, 3 → 480,
                // 4 → 481, 12 → 482, 20 → 483, 22 → 484.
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
                // RETRO_C_VOL_n codes also rise with n: 2 → 487, 8 → 488, 13 → 489. Name sorting
                // lists 13 first.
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
                codeTable[GpuFilterType.RGB.ordinal()] = 225;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.RISE.ordinal()] = 100;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.RIXI.ordinal()] = 135;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SATURATION.ordinal()] = 211;
            } catch (NoSuchFieldError e) {
            }
            try {
                // SCENE_ codes come in four groups. The short ones run from SCENE_MS 270 to
                // SCENE_FJ 275, SCENE_W_ takes 298 to 305, SCENE_F_ takes 306 to 318, and
                // SCENE_WN_ takes 319 to 321, which leads straight into SURI 322.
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
                // SCENE_W_FIREWORK 298 is the lowest of the SCENE_W_ group, directly after FILM_X1
                // 297, even though it appears near the end of that group by name.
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
                // SEASON_ codes fill 439 to 450 in season order rather than name order: spring
                // 439–441, summer 442–444, autumn 445–447, winter 448–450.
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
                codeTable[GpuFilterType.SEPIA.ordinal()] = 216;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHARPEN.ordinal()] = 208;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SHIRLEY.ordinal()] = 325;
            } catch (NoSuchFieldError e) {
            }
            try {
                // SHX_FILM_n is 397 + n: SHX_FILM_1 → 398 and SHX_FILM_10 → 407. It follows
                // SHX_PURE_S_12 397.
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
                // SHX_FILM_S_n is 407 + n: SHX_FILM_S_1 → 408 and SHX_FILM_S_6 → 413.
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
                // SHX_LOMO_n is 365 + n: SHX_LOMO_1 → 366, SHX_LOMO_10 → 375 and SHX_LOMO_12 →
                // 377. It picks up right after LOMO30 365.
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
                // SHX_PURE_n is 377 + n: SHX_PURE_1 → 378 and SHX_PURE_7 → 384.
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
                // SHX_PURE_S_n is 385 + n: SHX_PURE_S_1 → 386 and SHX_PURE_S_12 → 397.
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
                // SHX_RETRO_n is 413 + n: SHX_RETRO_1 → 414 and SHX_RETRO_13 → 426.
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
                // SHX_RETRO_S_n is 426 + n: SHX_RETRO_S_1 → 427 and SHX_RETRO_S_5 → 431. HALO1
                // continues at 432.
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
                // Written through SIERRA_CODE (103), so the constant and the entry move together.
                codeTable[GpuFilterType.SIERRA.ordinal()] = SIERRA_CODE;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SKYLINE.ordinal()] = 131;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.SOBEL_EDGE_DETECTION.ordinal()] = 217;
            } catch (NoSuchFieldError e) {
            }
            try {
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
                codeTable[GpuFilterType.SUTRO.ordinal()] = 118;
            } catch (NoSuchFieldError e) {
            }
            try {
                // SWEET_ codes fill 451 to 466. SWEET_PREMIUM 451 is the lowest and
                // SWEET_CUSTOM_CLEAN_LIGHT 466 the highest, and neither sits at an end of the name
                // order.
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
                codeTable[GpuFilterType.SWEET_PREMIUM.ordinal()] = 451;
            } catch (NoSuchFieldError e) {
            }
            try {
                // SWEET_PRIMUEM is a separate constant from SWEET_PREMIUM and has its own code,
                // 459 against 451. Renaming either one changes which slot gets which code.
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
                // TEST's 2 sits between NOFILTER 1 and F0 3.
                codeTable[GpuFilterType.TEST.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.THREE_X_THREE_CONVOLUTION.ordinal()] = 218;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Written through TOASTER_CODE (104), so the constant and the entry move together.
                codeTable[GpuFilterType.TOASTER.ordinal()] = TOASTER_CODE;
            } catch (NoSuchFieldError e) {
            }
            try {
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
                // VIGNETTE codes fill 250 to 261, starting with plain VIGNETTE 250 and ending with
                // VIGNETTE_TONECURVEMAP 261. VIGNETTE_GSBLUR 256 comes before VIGNETTE_GRAYSCALE
                // 257 by number even though it is listed after it by name.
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
                // VSCOn is 188 + n: VSCO1 → 189, VSCO10 → 198 and VSCO18 → 206. The range starts
                // right after OLD_TOASTER_SHOT 188 and is followed by CONTRAST 207.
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
                codeTable[GpuFilterType.WALDEN.ordinal()] = 106;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.WHITE_BALANCE.ordinal()] = 213;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.WILLOW.ordinal()] = 114;
            } catch (NoSuchFieldError e) {
            }
            try {
                codeTable[GpuFilterType.XPRO2.ordinal()] = 120;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Y1970 through Y1980 count up by one (110, 111, 112, 113) and don't follow the
                // gaps between the years: 1970 → 110 but 1975 → 111.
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
            // The field is assigned only after every write above has run, so a build that throws
            // partway leaves the field null rather than holding a half-filled array, and the next
            // call starts over from scratch.
            cachedCodeTable = codeTable;
        }
        // This returns the cached array itself, not a copy. A caller that writes into it changes
        // the code that every later caller reads for that ordinal.
        return cachedCodeTable;
    }
}
