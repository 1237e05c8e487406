package photoeditor.com.lib_filter.filter.gpu;

/**
 * Each constant is only a label: this enum declares no fields, constructors or methods, so the
 * filter a constant selects is decided wherever it is switched on or mapped. values() returns the
 * constants in declaration order. Inserting, removing or reordering any constant shifts the
 * ordinal of every constant after it. Any stored ordinal() or values() index would then resolve to
 * a different filter.
 */
public enum GpuFilterType {
    /**
     * NOFILTER is declared first, so its ordinal is 0. It stays 0 only while nothing is inserted
     * above it.
     */
    NOFILTER,
    TEST,
    /**
     * Ordinals here run two ahead of the number in the name, because NOFILTER and TEST take 0 and
     * 1. For example, F0 is 2, F10 is 12 and F94 is 96.
     */
    F0,
    F1,
    F2,
    F3,
    F4,
    F5,
    F6,
    F7,
    F8,
    F9,
    F10,
    F11,
    F12,
    F13,
    F14,
    F15,
    F16,
    F17,
    F18,
    F19,
    F20,
    F21,
    F22,
    F23,
    F24,
    F25,
    F26,
    F27,
    F28,
    F29,
    F30,
    F31,
    F32,
    F33,
    F34,
    F35,
    F36,
    F37,
    F38,
    F39,
    F40,
    F41,
    F42,
    F43,
    F44,
    F45,
    F46,
    F47,
    F48,
    F49,
    F50,
    F51,
    F52,
    F53,
    F54,
    F55,
    F56,
    F57,
    F58,
    F59,
    F60,
    F61,
    F62,
    F63,
    F64,
    F65,
    F66,
    F67,
    F68,
    F69,
    F70,
    F71,
    F72,
    F73,
    F74,
    F75,
    F76,
    F77,
    F78,
    F79,
    F80,
    F81,
    F82,
    F83,
    F84,
    F85,
    F86,
    F87,
    F88,
    F89,
    F90,
    F91,
    F92,
    F93,
    F94,
    
    /**
     * AMARO directly follows F94, so its ordinal is 97. Adding an Fn constant above this point
     * moves AMARO and everything below it.
     */
    AMARO, // 阿马罗
    MAYFAIR,
    RISE, // 曙光
    HUDSON, // 哈德逊
    VALENCIA, // 瓦伦西亚
    SIERRA, // 马德利亚
    TOASTER, // 烤面包机
    BRANNAN, // 布拉南
    WALDEN, // 沃尔登
    HEFE, // 黑菲
    NASHVILLE, // 纳什维尔
    KELVIN, // 开尔文

    /**
     * A Java constant name cannot begin with a digit, so these year names start with a letter.
     * Enum.valueOf matches only the exact spelling, such as "Y1970", never "1970".
     */
    Y1970,
    Y1975,
    Y1977,
    Y1980,
    WILLOW, // 威诺
    INKWELL, // 印刻韦尔
    /**
     * Unlike its neighbours, this name is in mixed case. Enum.valueOf is case-sensitive, so only
     * "BWRetro" resolves to it; "BWRETRO" throws IllegalArgumentException.
     */
    BWRetro, // 复古黑白
    EARLYBIRD, // 早起鸟
    SUTRO, // 施托罗
    LOFI, // 电音
    XPRO2,
    ASHBY,
    BROOKLYN,
    CHARMES,
    CLARENDON, // 丰光
    DOGPATCH,
    GINGHAM, // 金汉
    GINZA,  // 银座
    HELENA,
    MAVEN,
    MOON,
    SKYLINE,
    STINSON,
    VESPER,

    ABAO,
    RIXI,
    ABAO2,
    DAT_ZIRAN,
    DAT_LANDIAOPATH,
    DAT_LANDIAO,
    DAT_XIAOZHEN,
    DAT_LOMOPATH,
    DAT_LOMO,
    DAT_HEIBAI,
    DAT_WEIMEI,
    DAT_SHENLAN,
    DAT_QINGXIN,
    DAT_FENNEN,
    DAT_QIUSE,
    DAT_HUIYI,
    DAT_BANBO,
    DAT_BETTERSKIN,
    DAT_DEEPWHITE,
    DAT_HDR,
    DAT_JDHDR,
    DAT_NATURALWHITE,
    DAT_SKINSMOOTH,
    DAT_SUNNY,
    DAT_SWEETY,


    OLD_T7AM, // 拍立得  Polaroid T7 AM
    OLD_Y1974, // 经典 Staypressed
    OLD_ABSINTH, // 苦艾酒
    OLD_BUENOS_AIRES, // 布宜诺斯艾利斯经典
    OLD_DENIM, // 牛仔 Black Eyed Jean
    OLD_ROYAL_BLUE, // 皇家蓝
    OLD_SMOKY, // 烟熏 Smoky Confession
    OLD_TOASTER,  // 烤箱司机 The Toasty Driver
    OLD_BK1,
    OLD_BK2,
    OLD_BK3,
    OLD_BK4,
    OLD_BK5,
    OLD_BK6,
    OLD_BK7,
    OLD_BK8,
    OLD_SKETCH,
    OLD_CLASSICSKETCH,
    OLD_COLORSKETCH,
    OLD_KRAFT,
    OLD_OLDPHOTO,
    OLD_OLDMOVIE,

    //old shot
    OLD_Y1974_SHOT, // 经典 Staypressed
    /**
     * Each constant in this group repeats an earlier OLD_ name with a _SHOT suffix. OLD_T7AM and
     * the OLD_BK, sketch, kraft, photo and movie entries have no _SHOT counterpart.
     * OLD_DENIM2_SHOT has no plain counterpart, so a name-based lookup that adds or strips the
     * suffix finds nothing for these.
     */
    OLD_ABSINTH_SHOT, // 苦艾酒
    OLD_BUENOS_AIRES_SHOT, // 布宜诺斯艾利斯经典
    OLD_DENIM_SHOT, // 牛仔 Black Eyed Jean
    OLD_DENIM2_SHOT,
    OLD_ROYAL_BLUE_SHOT, // 皇家蓝
    OLD_SMOKY_SHOT, // 烟熏 Smoky Confession
    OLD_TOASTER_SHOT,


    VSCO1,
    VSCO2,
    VSCO3,
    VSCO4,
    VSCO5,
    VSCO6,
    VSCO7,
    VSCO8,
    VSCO9,
    VSCO10,
    VSCO11,
    VSCO12,
    VSCO13,
    VSCO14,
    VSCO15,
    VSCO16,
    VSCO17,
    VSCO18,

    /**
     * The constants from here through VIGNETTE are named after single adjustments and blend modes
     * rather than preset looks. Their order is still part of the ordinal sequence, so the same
     * insertion rule applies.
     */
    CONTRAST, // 对比度
    SHARPEN, // 锐化
    GAMMA, // 伽马线
    BRIGHTNESS, // 亮度
    SATURATION, // 饱和度
    EXPOSURE, // 曝光
    WHITE_BALANCE, // 色温
    OPACITY, // 不透明
    GRAYSCALE, // 灰度
    SEPIA, // 褐色（复古）
    SOBEL_EDGE_DETECTION, // 素描
    THREE_X_THREE_CONVOLUTION, // 3x3卷积
    EMBOSS, // 浮雕
    POSTERIZE, // 色调分离
    INVERT, // （负片）反转颜色
    PIXELATION, // 像素化
    HIGHLIGHT_SHADOW, // 暗部提亮
    MONOCHROME, // 单色
    RGB, // RGB
    HUE, // 色调
    BLEND_COLOR_BURN, //blend filter 颜色加深
    BLEND_COLOR_DODGE, //blend filter 颜色减淡
    BLEND_DARKEN, //blend filter 变暗
    BLEND_DIFFERENCE, // blend filter 差异
    BLEND_DISSOLVE, // blend filter 溶解
    BLEND_EXCLUSION, // blend filter 排除
    BLEND_SOURCE_OVER, // blend filter 源覆盖
    BLEND_HARD_LIGHT, // 强光
    BLEND_LIGHTEN, // 变亮
    BLEND_ADD, // 相加
    BLEND_DIVIDE, // 划分
    BLEND_MULTIPLY, // 倍增
    BLEND_OVERLAY, // 覆盖
    BLEND_SCREEN, // 屏幕
    BLEND_COLOR,
    BLEND_HUE,
    BLEND_SATURATION,
    BLEND_LUMINOSITY,
    BLEND_LINEAR_BURN, // 线性燃烧
    BLEND_SOFT_LIGHT,  // 柔光
    BLEND_SUBTRACT, // 相减
    BLEND_CHROMA_KEY, // 色度键
    BLEND_NORMAL, // 正常
    VIGNETTE,// 晕影

    VIGNETTE_CONTRAST, // 复古(vignetteLib)
    VIGNETTE_BRIGHTNESS, // 透过彩色玻璃看到的感觉 (vignetteLib)
    VIGNETTE_COLORINVERT, // 蓝紫色 (vignetteLib)
    VIGNETTE_EXPOSURE, // 漆黑背景中的露天电影的感觉 (vignetteLib)
    VIGNETTE_GAMMA,
    VIGNETTE_GSBLUR, // logo类似滤镜 (vignetteLib)
    VIGNETTE_GRAYSCALE, // 黑白 (vignetteLib)
    VIGNETTE_HUE, // 模糊加暗 (vignetteLib)
    VIGNETTE_MAPSELFBLEND,// 锐化带晕影
    VIGNETTE_SHARPNESS, // 锐化 (vignetteLib)
    VIGNETTE_TONECURVEMAP, // 古董晕影 (vignetteLib)

    SOFTLIGHT, // 柔光

    GSBLUR, // logo类似滤镜
    LOOKUP_AMATORKA, // 原图滤镜
    MAPSELFBLEND,//锐化
    MAPBLEND,// 绚丽
    TONE_CURVE, //曲线
    TONE_CURVE_MAP,
    COM_FILTER_GROUP,

    SCENE_MS,//美食
    SCENE_SN,//纯黑白
    SCENE_NG,//朦胧
    SCENE_RL,//增强
    SCENE_SGD,//森谷岛
    SCENE_FJ,//风景


    //lemo
    LEMO_JD,//金丹
    LEMO_PR,//粉瑞
    LEMO_PY,//朴颜
    LEMO_PB,//青蒲
    LEMO_PO,//彭欧
    LEMO_JDR,
    LEMO_JDY,
    LEMO_JDB,
    LEMO_PB2,

    //胶片
    FILM_A4,
    FILM_A5,
    FILM_A6,
    FILM_ADEN,
    FILM_B1,
    FILM_B5,
    FILM_CREMA,
    FILM_HB1,
    FILM_LUDWIG,
    FILM_M5,
    FILM_SLUMBER,
    FILM_T1,
    FILM_X1,

    //场景加强
    SCENE_W_FIREWORK,//夜晚烟花
    SCENE_W_NIGHT,
    SCENE_W_SUNSET,//日落
    SCENE_W_BACKLIT,//逆光
    SCENE_W_DARKEN,
    SCENE_W_BRIGHTEN,
    SCENE_W_HIGHSAT,//大彩
    SCENE_W_LOWSAT,//大咖

    SCENE_F_BACKLIT,
    SCENE_F_CLOUDY,
    SCENE_F_DARKEN,
    SCENE_F_FLASH,
    SCENE_F_FLUORESCENT,
    SCENE_F_FOOD,
    SCENE_F_LANDSCAPE,
    SCENE_F_NIGHT,
    SCENE_F_PORTRAIT,
    SCENE_F_SANDSNOW,
    SCENE_F_SHADE,
    SCENE_F_SUNSET,
    SCENE_F_THEATRE,

    SCENE_WN_FENGJING,//烟花 风景 食物
    SCENE_WN_SHIWU,
    SCENE_WN_YANHUO,

    //美妆
    SURI,//丝瑞
    TAYLOR,//泰勒
    MONROE,//蒙罗
    SHIRLEY,//雪莉
    HEPBURN,//赫本
    LILIANE,//里拉
    ALSA,//阿尔萨
    GARBO,//嘉宝
    INGRID,//英格丽
    MIHO,//米沪
    BETTY,//贝蒂
    SOPHIA,//索菲亚
    VIVIEN,//丽
    AUDREY,//奥

    LOMO1,//莫炫
    LOMO2,//莫动
    LOMO3,//莫夏
    LOMO4,//莫梦
    LOMO5,//莫空
    LOMO6,//莫黛
    LOMO7,//莫嫒
    LOMO8,//莫雨
    LOMO9,//莫竹
    LOMO10,//莫曼
    LOMO11,//莫默
    LOMO12,//莫棠
    LOMO13,//莫渝
    LOMO14,//莫雅
    LOMO15,//莫逸
    LOMO16,//莫叶
    LOMO17,//莫戈
    LOMO18,//莫洣
    LOMO19,//莫琦
    LOMO20,//莫楣
    LOMO21,//莫渭
    LOMO22,//莫思
    LOMO23,//莫瓦
    LOMO24,//莫罗
    LOMO25,//莫剑
    LOMO26,//莫徐
    LOMO27,//莫江
    LOMO28,//莫卡
    LOMO29,//莫黑
    LOMO30,//莫抹 走腮红

    SHX_LOMO_1,//单反
    SHX_LOMO_2,//富士
    SHX_LOMO_3,//星辉
    SHX_LOMO_4,//贝当
    SHX_LOMO_5,//米拉
    SHX_LOMO_6,//香柏
    SHX_LOMO_7,//古堡
    SHX_LOMO_8,//薰衣草
    SHX_LOMO_9,//普罗旺斯
    SHX_LOMO_10,//纯真
    SHX_LOMO_11,//潘洛斯
    SHX_LOMO_12,//琼斯

    SHX_PURE_1,//纯雅
    SHX_PURE_2,//维港
    SHX_PURE_3,//画质
    SHX_PURE_4,//迷朦
    SHX_PURE_5,//颂歌
    SHX_PURE_6,//纯芳
    SHX_PURE_7,//懵懂
    SHX_PURE_8,//盛夏

    SHX_PURE_S_1,//甜芯 简单
    SHX_PURE_S_2,//百合
    SHX_PURE_S_3,//糖心
    SHX_PURE_S_4,//朗夜
    SHX_PURE_S_5,//朦胧
    SHX_PURE_S_6,//清欢
    SHX_PURE_S_7,//冬梅
    SHX_PURE_S_8,//丽璀
    SHX_PURE_S_9,//青韵
    SHX_PURE_S_10,//伊纯
    SHX_PURE_S_11,//荟洁
    SHX_PURE_S_12,//粉玫

    SHX_FILM_1,//黄昏
    SHX_FILM_2,//早朝
    SHX_FILM_3,//夕照
    SHX_FILM_4,//星夜
    SHX_FILM_5,//星辉
    SHX_FILM_6,//菱花镜
    SHX_FILM_7,//曲径通幽 昏暗
    SHX_FILM_8,//煦阳
    SHX_FILM_9,//春夏秋冬
    SHX_FILM_10,//晨昏

    SHX_FILM_S_1,//沐晴
    SHX_FILM_S_2,//沐雪
    SHX_FILM_S_3,//沐风
    SHX_FILM_S_4,//沐雾
    SHX_FILM_S_5,//沐星
    SHX_FILM_S_6,//沐雨

    SHX_RETRO_1,//濮院 复古
    SHX_RETRO_2,//灵玉泉
    SHX_RETRO_3,//龙井村
    SHX_RETRO_4,//梅隐峰
    SHX_RETRO_5,//塔岚坪
    SHX_RETRO_6,//龙砖石
    SHX_RETRO_7,//小圾门
    SHX_RETRO_8,//省古会
    SHX_RETRO_9,//江片地
    SHX_RETRO_10,//紫龙寺
    SHX_RETRO_11,//念桥
    SHX_RETRO_12,//渣孤塔
    SHX_RETRO_13,//终南里 非遗

    SHX_RETRO_S_1,//夕界
    SHX_RETRO_S_2,//流明
    SHX_RETRO_S_3,//夏冬
    SHX_RETRO_S_4,//白三切
    SHX_RETRO_S_5,//晨昏

    HALO1,//白
    HALO2,//粉
    HALO3,//蓝
    HALO4,//橙
    HALO5,//紫
    HALO6,//绿
    HALO7,//黑

    //四季
    SEASON_SPRING_GLORIOUS_BABY,
    SEASON_SPRING_BLOSSOM,
    SEASON_SPRING_LIGHT,

    SEASON_SUMMER_CLASSIC,
    SEASON_SUMMER_INDIAN,
    SEASON_SUMMER_DAY,

    SEASON_AUTUMN_DAWOOD_HAMADA,
    SEASON_AUTUMN_GENTLE,
    SEASON_AUTUMN_PREMIUM,

    SEASON_WINTER_ICED,
    SEASON_WINTER_SNAPPY_BABY,
    SEASON_WINTER_SOFT_BROWN,

    /**
     * Constant names are matched exactly. Two names that differ by one letter are separate
     * constants with separate ordinals, and renaming either one changes which string valueOf
     * accepts.
     */
    SWEET_PREMIUM,
    SWEET_ACTION,
    SWEET_CERULEAN_BLUE,
    SWEET_DEEP_PURPLE,
    SWEET_HAZY_TEAL,
    SWEET_LAVENDER_HAZE,
    SWEET_MAGENTA,
    SWEET_MORNING_GLOW,
    SWEET_PRIMUEM,
    SWEET_ROMANCE,
    SWEET_RUSTY_TINT,
    SWEET_SO_COOL,
    SWEET_SWEET,
    SWEET_SWEETFALLEMBRACE,
    SWEET_WAKE_UP,
    SWEET_CUSTOM_CLEAN_LIGHT,

    FADE_BEAUTIFULLY,
    FADE_COOL_HAZE,
    FADE_DARK_DESATURATE,
    FADE_DIFFUSED_MATTE,
    FADE_EVERYDAY,
    FADE_LIME,
    FADE_LUCID,
    FADE_MIST,
    FADE_RETRO,
    FADE_WHITE_WASH,

    RETRO_PS,
    RETRO_A_VOL_1,
    RETRO_A_VOL_2,
    RETRO_A_VOL_3,
    RETRO_A_VOL_4,
    RETRO_A_VOL_12,
    RETRO_A_VOL_20,
    RETRO_A_VOL_22,
    RETRO_AMBITIOUS,
    RETRO_BRISK,
    RETRO_C_VOL_2,
    RETRO_C_VOL_8,
    RETRO_C_VOL_13,
    RETRO_CHESTNUT_BROWN,
    RETRO_CP_24,
    RETRO_DELICATE_BROWN,
    RETRO_FLASH_BACK,
    RETRO_PREMIUM,
    RETRO_3,
    RETRO_17,
    RETRO_ROYAL,//皇族
    RETRO_NIGHT_FATE,//黄金
    RETRO_SPIRITED,
    RETRO_VINTAGE,

    FILM_16,
    FILM_3,
    FILM_B_VOL,
    FILM_CARINA,
    FILM_CLASSIC_BLUE,
    FILM_COOL_BREEZE,
    FILM_COOLER,
    FILM_CP_12,
    FILM_FREE_SPIRIT,
    FILM_GREY_LIGHT,
    FILM_LUST,
    FILM_MARINE,
    FILM_NASHVILLE,
    FILM_PAPRIKA,
    FILM_PREMIUM_6,
    FILM_PREMIUM_19,
    FILM_PREMIUM_31,
    FILM_PRO_7,
    FILM_RENDEZVOUS,
    FILM_18,
    FILM_NIGHT_FATE_2,
    FILM_NIGHT_FATE_6,
    FILM_NIGHT_FATE_3,
    FILM_TONING_EVOLUTION,
    FILM_TONING_HAZARD,
    FILM_TONING_RUST,
    FILM_TONING_URBAN_CRIMINAL,
    FILM_VINTAGE_MADE_SIMPLE,
    FILM_WARM_TONES,

    FOOD_ADJUST_TONE_COOL_SHADOWS,
    FOOD_BRIGHTEN_MIDTONES,
    FOOD_CALI,
    FOOD_CONTRAST_HIGH_KEY,
    FOOD_DETAILS_PAINT_IN_SATURATION,
    FOOD_FIRST_CLASS,
    FOOD_GEMMA,
    FOOD_ICE,
    FOOD_LUCIANA,
    FOOD_ORTON,
    FOOD_PRETTY_PEEPERS,
    FOOD_RESTORE_COLOR,

    FOOD_CUPCAKE,
    FOOD_CUSTARD,
    FOOD_ICE_COLD,
    FOOD_PASTA,
    FOOD_WARM_SHARP,

}
