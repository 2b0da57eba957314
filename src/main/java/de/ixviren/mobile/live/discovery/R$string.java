/*
 * Maps names to int identifiers for string resources, so code can ask for a string by a named
 * constant rather than by its text. Most fields are constant variables with literal initializers,
 * which javac copies into every class that reads them. A few fields have no initializer and get
 * their value in the static initializer, so readers fetch those from this class when it is
 * initialized. Across these fields the values rise as the names rise in byte-wise (ASCII) order,
 * but not always by one. The class has no mutable state and cannot be instantiated.
 */
package de.ixviren.mobile.live.discovery;

/**
 * The token is passed to compilers and IDEs, and each tool decides which suppression names it
 * honours. The annotation covers every field below, so a warning about a field added later would
 * also be hidden by tools that accept this token.
 */
@SuppressWarnings("ALL")
public final class R$string {

    /**
     * The RealmSearchView_* entries here run from 2132084364 to 2132084369, one step apart, in the
     * same order as their suffixes sort: libraryDescription, libraryName, libraryVersion,
     * libraryWebsite, licenseId, repositoryLink. Every value is the id of a string resource, not
     * the string itself, so a caller still has to resolve it through the platform's resource
     * lookup to get text.
     */
    public static final int library_RealmSearchView_libraryDescription = 2132084364;
    public static final int library_RealmSearchView_libraryName = 2132084365;
    public static final int library_RealmSearchView_libraryVersion = 2132084366;
    public static final int library_RealmSearchView_libraryWebsite = 2132084367;
    public static final int library_RealmSearchView_licenseId = 2132084368;
    public static final int library_RealmSearchView_repositoryLink = 2132084369;
    /**
     * Realm_author (2132084370) follows RealmSearchView_repositoryLink (2132084369) even though
     * "Realm" is the shorter name. The two names differ at their sixth character, 'S' (83) against
     * '_' (95), and the smaller byte sorts first. That puts every RealmSearchView_* field ahead of
     * every Realm_* field.
     */
    public static final int library_Realm_author = 2132084370;
    public static final int library_Realm_authorWebsite = 2132084371;
    public static final int library_Realm_classPath = 2132084372;
    /**
     * Despite the name, isOpenSource is an int resource id like every other field here, not a
     * boolean. Any yes/no reading has to come from the text that the id resolves to.
     */
    public static final int library_Realm_isOpenSource = 2132084373;
    public static final int library_Realm_libraryDescription = 2132084374;
    public static final int library_Realm_libraryName = 2132084375;
    public static final int library_Realm_libraryVersion = 2132084376;
    public static final int library_Realm_libraryWebsite = 2132084377;
    public static final int library_Realm_licenseId = 2132084378;
    public static final int library_Realm_repositoryLink = 2132084379;
    /**
     * The RecyclerRenderers_* group has ten fields, 2132084380 through 2132084389, with no gaps.
     * It follows Realm_* because "Rea" sorts before "Rec".
     */
    public static final int library_RecyclerRenderers_author = 2132084380;
    public static final int library_RecyclerRenderers_authorWebsite = 2132084381;
    public static final int library_RecyclerRenderers_classPath = 2132084382;
    public static final int library_RecyclerRenderers_isOpenSource = 2132084383;
    public static final int library_RecyclerRenderers_libraryDescription = 2132084384;
    public static final int library_RecyclerRenderers_libraryName = 2132084385;
    public static final int library_RecyclerRenderers_libraryVersion = 2132084386;
    public static final int library_RecyclerRenderers_libraryWebsite = 2132084387;
    public static final int library_RecyclerRenderers_licenseId = 2132084388;
    public static final int library_RecyclerRenderers_repositoryLink = 2132084389;
    /**
     * Retrofit_* has eleven fields, 2132084390 to 2132084400. Unlike the groups above, it has
     * owner and year but no authorWebsite. The attribute set differs from library to library, so
     * code that builds one field name per attribute cannot assume that every suffix exists for
     * every library.
     */
    public static final int library_Retrofit_author = 2132084390;
    public static final int library_Retrofit_classPath = 2132084391;
    public static final int library_Retrofit_isOpenSource = 2132084392;
    public static final int library_Retrofit_libraryDescription = 2132084393;
    public static final int library_Retrofit_libraryName = 2132084394;
    public static final int library_Retrofit_libraryVersion = 2132084395;
    public static final int library_Retrofit_libraryWebsite = 2132084396;
    public static final int library_Retrofit_licenseId = 2132084397;
    /**
     * owner (2132084398) sits between licenseId and repositoryLink because 'l' < 'o' < 'r'. Adding
     * an attribute to a library therefore shifts the ids of the fields that sort after it.
     */
    public static final int library_Retrofit_owner = 2132084398;
    public static final int library_Retrofit_repositoryLink = 2132084399;
    public static final int library_Retrofit_year = 2132084400;
    /**
     * RxBinding_* has the same eleven suffixes as Retrofit_* and continues straight on from
     * 2132084400. Its ids run from 2132084401 to 2132084411. The order is set by "Re" < "Rx".
     */
    public static final int library_RxBinding_author = 2132084401;
    public static final int library_RxBinding_classPath = 2132084402;
    public static final int library_RxBinding_isOpenSource = 2132084403;
    public static final int library_RxBinding_libraryDescription = 2132084404;
    public static final int library_RxBinding_libraryName = 2132084405;
    public static final int library_RxBinding_libraryVersion = 2132084406;
    public static final int library_RxBinding_libraryWebsite = 2132084407;
    public static final int library_RxBinding_licenseId = 2132084408;
    public static final int library_RxBinding_owner = 2132084409;
    public static final int library_RxBinding_repositoryLink = 2132084410;
    public static final int library_RxBinding_year = 2132084411;
    /**
     * ShowcaseView_* is one of the larger groups, with twelve fields from 2132084412 to
     * 2132084423. It has both authorWebsite and the owner/year pair.
     */
    public static final int library_ShowcaseView_author = 2132084412;
    public static final int library_ShowcaseView_authorWebsite = 2132084413;
    public static final int library_ShowcaseView_classPath = 2132084414;
    public static final int library_ShowcaseView_isOpenSource = 2132084415;
    public static final int library_ShowcaseView_libraryDescription = 2132084416;
    public static final int library_ShowcaseView_libraryName = 2132084417;
    public static final int library_ShowcaseView_libraryVersion = 2132084418;
    public static final int library_ShowcaseView_libraryWebsite = 2132084419;
    public static final int library_ShowcaseView_licenseId = 2132084420;
    public static final int library_ShowcaseView_owner = 2132084421;
    public static final int library_ShowcaseView_repositoryLink = 2132084422;
    public static final int library_ShowcaseView_year = 2132084423;
    /**
     * SuperRecyclerView_* has ten fields from 2132084424 to 2132084433, and none of them is owner
     * or year. It sorts after ShowcaseView because 'h' < 'u' at the second character.
     */
    public static final int library_SuperRecyclerView_author = 2132084424;
    public static final int library_SuperRecyclerView_authorWebsite = 2132084425;
    public static final int library_SuperRecyclerView_classPath = 2132084426;
    public static final int library_SuperRecyclerView_isOpenSource = 2132084427;
    public static final int library_SuperRecyclerView_libraryDescription = 2132084428;
    public static final int library_SuperRecyclerView_libraryName = 2132084429;
    public static final int library_SuperRecyclerView_libraryVersion = 2132084430;
    public static final int library_SuperRecyclerView_libraryWebsite = 2132084431;
    public static final int library_SuperRecyclerView_licenseId = 2132084432;
    public static final int library_SuperRecyclerView_repositoryLink = 2132084433;
    /**
     * SupportLibrary_* has ten fields from 2132084434 to 2132084443. Among them are owner and
     * year, but neither classPath nor libraryVersion. So a lookup of SupportLibrary_libraryVersion
     * would not compile against this class.
     */
    public static final int library_SupportLibrary_author = 2132084434;
    public static final int library_SupportLibrary_authorWebsite = 2132084435;
    public static final int library_SupportLibrary_isOpenSource = 2132084436;
    public static final int library_SupportLibrary_libraryDescription = 2132084437;
    public static final int library_SupportLibrary_libraryName = 2132084438;
    public static final int library_SupportLibrary_libraryWebsite = 2132084439;
    public static final int library_SupportLibrary_licenseId = 2132084440;
    public static final int library_SupportLibrary_owner = 2132084441;
    public static final int library_SupportLibrary_repositoryLink = 2132084442;
    public static final int library_SupportLibrary_year = 2132084443;
    /**
     * Timber_* has eleven fields from 2132084444 to 2132084454, with the same suffixes as
     * Retrofit_*. The order is "Su" < "Ti".
     */
    public static final int library_Timber_author = 2132084444;
    public static final int library_Timber_classPath = 2132084445;
    public static final int library_Timber_isOpenSource = 2132084446;
    public static final int library_Timber_libraryDescription = 2132084447;
    public static final int library_Timber_libraryName = 2132084448;
    public static final int library_Timber_libraryVersion = 2132084449;
    public static final int library_Timber_libraryWebsite = 2132084450;
    public static final int library_Timber_licenseId = 2132084451;
    public static final int library_Timber_owner = 2132084452;
    public static final int library_Timber_repositoryLink = 2132084453;
    public static final int library_Timber_year = 2132084454;
    /**
     * Unsplash_* has eleven fields from 2132084455 to 2132084465 and the same suffix set as
     * Timber_*.
     */
    public static final int library_Unsplash_author = 2132084455;
    public static final int library_Unsplash_classPath = 2132084456;
    public static final int library_Unsplash_isOpenSource = 2132084457;
    public static final int library_Unsplash_libraryDescription = 2132084458;
    public static final int library_Unsplash_libraryName = 2132084459;
    public static final int library_Unsplash_libraryVersion = 2132084460;
    public static final int library_Unsplash_libraryWebsite = 2132084461;
    public static final int library_Unsplash_licenseId = 2132084462;
    public static final int library_Unsplash_owner = 2132084463;
    public static final int library_Unsplash_repositoryLink = 2132084464;
    public static final int library_Unsplash_year = 2132084465;
    /**
     * WilliamChart_* has nine fields from 2132084466 to 2132084474, including authorWebsite but
     * not classPath, owner or year. Its last value is the highest of the groups whose names begin
     * with an uppercase letter.
     */
    public static final int library_WilliamChart_author = 2132084466;
    public static final int library_WilliamChart_authorWebsite = 2132084467;
    public static final int library_WilliamChart_isOpenSource = 2132084468;
    public static final int library_WilliamChart_libraryDescription = 2132084469;
    public static final int library_WilliamChart_libraryName = 2132084470;
    public static final int library_WilliamChart_libraryVersion = 2132084471;
    public static final int library_WilliamChart_libraryWebsite = 2132084472;
    public static final int library_WilliamChart_licenseId = 2132084473;
    public static final int library_WilliamChart_repositoryLink = 2132084474;
    /**
     * acra_author (2132084475) comes straight after WilliamChart_repositoryLink (2132084474). All
     * uppercase letters (65 to 90) sort before lowercase ones (97 to 122), so every capitalised
     * group name comes before every lowercase one.
     */
    public static final int library_acra_author = 2132084475;
    public static final int library_acra_authorWebsite = 2132084476;
    public static final int library_acra_classPath = 2132084477;
    public static final int library_acra_isOpenSource = 2132084478;
    public static final int library_acra_libraryDescription = 2132084479;
    public static final int library_acra_libraryName = 2132084480;
    public static final int library_acra_libraryVersion = 2132084481;
    public static final int library_acra_libraryWebsite = 2132084482;
    public static final int library_acra_licenseId = 2132084483;
    public static final int library_acra_repositoryLink = 2132084484;
    /**
     * The ahbottomnavigation_* group has ten fields from 2132084485 to 2132084494, following
     * acra_* because "ac" < "ah".
     */
    public static final int library_ahbottomnavigation_author = 2132084485;
    public static final int library_ahbottomnavigation_authorWebsite = 2132084486;
    public static final int library_ahbottomnavigation_classPath = 2132084487;
    public static final int library_ahbottomnavigation_isOpenSource = 2132084488;
    public static final int library_ahbottomnavigation_libraryDescription = 2132084489;
    public static final int library_ahbottomnavigation_libraryName = 2132084490;
    public static final int library_ahbottomnavigation_libraryVersion = 2132084491;
    public static final int library_ahbottomnavigation_libraryWebsite = 2132084492;
    public static final int library_ahbottomnavigation_licenseId = 2132084493;
    public static final int library_ahbottomnavigation_repositoryLink = 2132084494;
    /**
     * The alexei_* group has ten fields from 2132084495 to 2132084504, with the same ten suffixes
     * as acra_* and ahbottomnavigation_*.
     */
    public static final int library_alexei_author = 2132084495;
    public static final int library_alexei_authorWebsite = 2132084496;
    public static final int library_alexei_classPath = 2132084497;
    public static final int library_alexei_isOpenSource = 2132084498;
    public static final int library_alexei_libraryDescription = 2132084499;
    public static final int library_alexei_libraryName = 2132084500;
    public static final int library_alexei_libraryVersion = 2132084501;
    public static final int library_alexei_libraryWebsite = 2132084502;
    public static final int library_alexei_licenseId = 2132084503;
    public static final int library_alexei_repositoryLink = 2132084504;
    /**
     * amulyakharetextdrawable_* has ten fields from 2132084505 to 2132084514. It sorts after
     * alexei_* because 'l' < 'm' at the second character.
     */
    public static final int library_amulyakharetextdrawable_author = 2132084505;
    public static final int library_amulyakharetextdrawable_authorWebsite = 2132084506;
    public static final int library_amulyakharetextdrawable_classPath = 2132084507;
    public static final int library_amulyakharetextdrawable_isOpenSource = 2132084508;
    public static final int library_amulyakharetextdrawable_libraryDescription = 2132084509;
    public static final int library_amulyakharetextdrawable_libraryName = 2132084510;
    public static final int library_amulyakharetextdrawable_libraryVersion = 2132084511;
    public static final int library_amulyakharetextdrawable_libraryWebsite = 2132084512;
    public static final int library_amulyakharetextdrawable_licenseId = 2132084513;
    public static final int library_amulyakharetextdrawable_repositoryLink = 2132084514;
    /**
     * androidBetterpickers_* has twelve fields from 2132084515 to 2132084526, adding owner and
     * year to the ten-field shape. The uppercase 'B' (66) puts it ahead of androidIconify ('I',
     * 73) and androidStyledDialogs ('S', 83).
     */
    public static final int library_androidBetterpickers_author = 2132084515;
    public static final int library_androidBetterpickers_authorWebsite = 2132084516;
    public static final int library_androidBetterpickers_classPath = 2132084517;
    public static final int library_androidBetterpickers_isOpenSource = 2132084518;
    public static final int library_androidBetterpickers_libraryDescription = 2132084519;
    public static final int library_androidBetterpickers_libraryName = 2132084520;
    public static final int library_androidBetterpickers_libraryVersion = 2132084521;
    public static final int library_androidBetterpickers_libraryWebsite = 2132084522;
    public static final int library_androidBetterpickers_licenseId = 2132084523;
    public static final int library_androidBetterpickers_owner = 2132084524;
    public static final int library_androidBetterpickers_repositoryLink = 2132084525;
    public static final int library_androidBetterpickers_year = 2132084526;
    /**
     * androidIconify_* has twelve fields, from 2132084527 to 2132084538, with the same suffixes as
     * androidBetterpickers_*.
     */
    public static final int library_androidIconify_author = 2132084527;
    public static final int library_androidIconify_authorWebsite = 2132084528;
    public static final int library_androidIconify_classPath = 2132084529;
    public static final int library_androidIconify_isOpenSource = 2132084530;
    public static final int library_androidIconify_libraryDescription = 2132084531;
    public static final int library_androidIconify_libraryName = 2132084532;
    public static final int library_androidIconify_libraryVersion = 2132084533;
    public static final int library_androidIconify_libraryWebsite = 2132084534;
    public static final int library_androidIconify_licenseId = 2132084535;
    public static final int library_androidIconify_owner = 2132084536;
    public static final int library_androidIconify_repositoryLink = 2132084537;
    public static final int library_androidIconify_year = 2132084538;
    /**
     * androidStyledDialogs_* has twelve fields from 2132084539 to 2132084550, and it is the last
     * group whose seventh character is uppercase.
     */
    public static final int library_androidStyledDialogs_author = 2132084539;
    public static final int library_androidStyledDialogs_authorWebsite = 2132084540;
    public static final int library_androidStyledDialogs_classPath = 2132084541;
    public static final int library_androidStyledDialogs_isOpenSource = 2132084542;
    public static final int library_androidStyledDialogs_libraryDescription = 2132084543;
    public static final int library_androidStyledDialogs_libraryName = 2132084544;
    public static final int library_androidStyledDialogs_libraryVersion = 2132084545;
    public static final int library_androidStyledDialogs_libraryWebsite = 2132084546;
    public static final int library_androidStyledDialogs_licenseId = 2132084547;
    public static final int library_androidStyledDialogs_owner = 2132084548;
    public static final int library_androidStyledDialogs_repositoryLink = 2132084549;
    public static final int library_androidStyledDialogs_year = 2132084550;
    public static final int library_android_advancedrecyclerview_author = 2132084551;
    public static final int library_android_advancedrecyclerview_authorWebsite = 2132084552;
    public static final int library_android_advancedrecyclerview_classPath = 2132084553;
    public static final int library_android_advancedrecyclerview_isOpenSource = 2132084554;
    public static final int library_android_advancedrecyclerview_libraryDescription = 2132084555;
    public static final int library_android_advancedrecyclerview_libraryName = 2132084556;
    public static final int library_android_advancedrecyclerview_libraryVersion = 2132084557;
    public static final int library_android_advancedrecyclerview_libraryWebsite = 2132084558;
    public static final int library_android_advancedrecyclerview_licenseId = 2132084559;
    public static final int library_android_advancedrecyclerview_repositoryLink = 2132084560;
    /**
     * The android_* groups from here on each hold ten fields. Each group starts ten ids after the
     * one before, so android_floating_action_button_author is 2132084561, ten more than
     * 2132084551.
     */
    public static final int library_android_floating_action_button_author = 2132084561;
    public static final int library_android_floating_action_button_authorWebsite = 2132084562;
    public static final int library_android_floating_action_button_classPath = 2132084563;
    public static final int library_android_floating_action_button_isOpenSource = 2132084564;
    public static final int library_android_floating_action_button_libraryDescription = 2132084565;
    public static final int library_android_floating_action_button_libraryName = 2132084566;
    public static final int library_android_floating_action_button_libraryVersion = 2132084567;
    public static final int library_android_floating_action_button_libraryWebsite = 2132084568;
    public static final int library_android_floating_action_button_licenseId = 2132084569;
    public static final int library_android_floating_action_button_repositoryLink = 2132084570;
    /**
     * android_gif_drawable_* has ten fields from 2132084571 to 2132084580. It sorts after
     * android_floating_* because 'f' < 'g'.
     */
    public static final int library_android_gif_drawable_author = 2132084571;
    public static final int library_android_gif_drawable_authorWebsite = 2132084572;
    public static final int library_android_gif_drawable_classPath = 2132084573;
    public static final int library_android_gif_drawable_isOpenSource = 2132084574;
    public static final int library_android_gif_drawable_libraryDescription = 2132084575;
    public static final int library_android_gif_drawable_libraryName = 2132084576;
    public static final int library_android_gif_drawable_libraryVersion = 2132084577;
    public static final int library_android_gif_drawable_libraryWebsite = 2132084578;
    public static final int library_android_gif_drawable_licenseId = 2132084579;
    public static final int library_android_gif_drawable_repositoryLink = 2132084580;
    /**
     * android_image_cropper_* has ten fields from 2132084581 to 2132084590.
     */
    public static final int library_android_image_cropper_author = 2132084581;
    public static final int library_android_image_cropper_authorWebsite = 2132084582;
    public static final int library_android_image_cropper_classPath = 2132084583;
    public static final int library_android_image_cropper_isOpenSource = 2132084584;
    public static final int library_android_image_cropper_libraryDescription = 2132084585;
    public static final int library_android_image_cropper_libraryName = 2132084586;
    public static final int library_android_image_cropper_libraryVersion = 2132084587;
    public static final int library_android_image_cropper_libraryWebsite = 2132084588;
    public static final int library_android_image_cropper_licenseId = 2132084589;
    public static final int library_android_image_cropper_repositoryLink = 2132084590;
    /**
     * android_job_* has ten fields from 2132084591 to 2132084600, after android_image_* because
     * 'i' < 'j'.
     */
    public static final int library_android_job_author = 2132084591;
    public static final int library_android_job_authorWebsite = 2132084592;
    public static final int library_android_job_classPath = 2132084593;
    public static final int library_android_job_isOpenSource = 2132084594;
    public static final int library_android_job_libraryDescription = 2132084595;
    public static final int library_android_job_libraryName = 2132084596;
    public static final int library_android_job_libraryVersion = 2132084597;
    public static final int library_android_job_libraryWebsite = 2132084598;
    public static final int library_android_job_licenseId = 2132084599;
    public static final int library_android_job_repositoryLink = 2132084600;
    /**
     * android_maps_utils_* has ten fields from 2132084601 to 2132084610.
     */
    public static final int library_android_maps_utils_author = 2132084601;
    public static final int library_android_maps_utils_authorWebsite = 2132084602;
    public static final int library_android_maps_utils_classPath = 2132084603;
    public static final int library_android_maps_utils_isOpenSource = 2132084604;
    public static final int library_android_maps_utils_libraryDescription = 2132084605;
    public static final int library_android_maps_utils_libraryName = 2132084606;
    public static final int library_android_maps_utils_libraryVersion = 2132084607;
    public static final int library_android_maps_utils_libraryWebsite = 2132084608;
    public static final int library_android_maps_utils_licenseId = 2132084609;
    public static final int library_android_maps_utils_repositoryLink = 2132084610;
    /**
     * android_platlogo_* has ten fields from 2132084611 to 2132084620.
     */
    public static final int library_android_platlogo_author = 2132084611;
    public static final int library_android_platlogo_authorWebsite = 2132084612;
    public static final int library_android_platlogo_classPath = 2132084613;
    public static final int library_android_platlogo_isOpenSource = 2132084614;
    public static final int library_android_platlogo_libraryDescription = 2132084615;
    public static final int library_android_platlogo_libraryName = 2132084616;
    public static final int library_android_platlogo_libraryVersion = 2132084617;
    public static final int library_android_platlogo_libraryWebsite = 2132084618;
    public static final int library_android_platlogo_licenseId = 2132084619;
    public static final int library_android_platlogo_repositoryLink = 2132084620;
    /**
     * android_shape_imageview_* has ten fields from 2132084621 to 2132084630.
     */
    public static final int library_android_shape_imageview_author = 2132084621;
    public static final int library_android_shape_imageview_authorWebsite = 2132084622;
    public static final int library_android_shape_imageview_classPath = 2132084623;
    public static final int library_android_shape_imageview_isOpenSource = 2132084624;
    public static final int library_android_shape_imageview_libraryDescription = 2132084625;
    public static final int library_android_shape_imageview_libraryName = 2132084626;
    public static final int library_android_shape_imageview_libraryVersion = 2132084627;
    public static final int library_android_shape_imageview_libraryWebsite = 2132084628;
    public static final int library_android_shape_imageview_licenseId = 2132084629;
    public static final int library_android_shape_imageview_repositoryLink = 2132084630;
    /**
     * android_textview_linkbuilder_* has ten fields from 2132084631 to 2132084640.
     */
    public static final int library_android_textview_linkbuilder_author = 2132084631;
    public static final int library_android_textview_linkbuilder_authorWebsite = 2132084632;
    public static final int library_android_textview_linkbuilder_classPath = 2132084633;
    public static final int library_android_textview_linkbuilder_isOpenSource = 2132084634;
    public static final int library_android_textview_linkbuilder_libraryDescription = 2132084635;
    public static final int library_android_textview_linkbuilder_libraryName = 2132084636;
    public static final int library_android_textview_linkbuilder_libraryVersion = 2132084637;
    public static final int library_android_textview_linkbuilder_libraryWebsite = 2132084638;
    public static final int library_android_textview_linkbuilder_licenseId = 2132084639;
    public static final int library_android_textview_linkbuilder_repositoryLink = 2132084640;
    /**
     * android_upload_service_* breaks the ten-field pattern of the android_* groups. It adds owner
     * and year, giving twelve fields from 2132084641 to 2132084652.
     */
    public static final int library_android_upload_service_author = 2132084641;
    public static final int library_android_upload_service_authorWebsite = 2132084642;
    public static final int library_android_upload_service_classPath = 2132084643;
    public static final int library_android_upload_service_isOpenSource = 2132084644;
    public static final int library_android_upload_service_libraryDescription = 2132084645;
    public static final int library_android_upload_service_libraryName = 2132084646;
    public static final int library_android_upload_service_libraryVersion = 2132084647;
    public static final int library_android_upload_service_libraryWebsite = 2132084648;
    public static final int library_android_upload_service_licenseId = 2132084649;
    public static final int library_android_upload_service_owner = 2132084650;
    public static final int library_android_upload_service_repositoryLink = 2132084651;
    public static final int library_android_upload_service_year = 2132084652;
    /**
     * androidannotations_author (2132084653) comes after every android_* field. At the eighth
     * character 'a' (97) is greater than '_' (95), which is the reverse of the
     * androidStyledDialogs/android_ case above.
     */
    public static final int library_androidannotations_author = 2132084653;
    public static final int library_androidannotations_authorWebsite = 2132084654;
    public static final int library_androidannotations_classPath = 2132084655;
    public static final int library_androidannotations_isOpenSource = 2132084656;
    public static final int library_androidannotations_libraryDescription = 2132084657;
    public static final int library_androidannotations_libraryName = 2132084658;
    public static final int library_androidannotations_libraryVersion = 2132084659;
    public static final int library_androidannotations_libraryWebsite = 2132084660;
    public static final int library_androidannotations_licenseId = 2132084661;
    public static final int library_androidannotations_repositoryLink = 2132084662;
    /**
     * androidasyncservice_* has ten fields from 2132084663 to 2132084672, because "androidan" <
     * "androidas".
     */
    public static final int library_androidasyncservice_author = 2132084663;
    public static final int library_androidasyncservice_authorWebsite = 2132084664;
    public static final int library_androidasyncservice_classPath = 2132084665;
    public static final int library_androidasyncservice_isOpenSource = 2132084666;
    public static final int library_androidasyncservice_libraryDescription = 2132084667;
    public static final int library_androidasyncservice_libraryName = 2132084668;
    public static final int library_androidasyncservice_libraryVersion = 2132084669;
    public static final int library_androidasyncservice_libraryWebsite = 2132084670;
    public static final int library_androidasyncservice_licenseId = 2132084671;
    public static final int library_androidasyncservice_repositoryLink = 2132084672;
    /**
     * androidcountrypicker_* has ten fields from 2132084673 to 2132084682.
     */
    public static final int library_androidcountrypicker_author = 2132084673;
    public static final int library_androidcountrypicker_authorWebsite = 2132084674;
    public static final int library_androidcountrypicker_classPath = 2132084675;
    public static final int library_androidcountrypicker_isOpenSource = 2132084676;
    public static final int library_androidcountrypicker_libraryDescription = 2132084677;
    public static final int library_androidcountrypicker_libraryName = 2132084678;
    public static final int library_androidcountrypicker_libraryVersion = 2132084679;
    public static final int library_androidcountrypicker_libraryWebsite = 2132084680;
    public static final int library_androidcountrypicker_licenseId = 2132084681;
    public static final int library_androidcountrypicker_repositoryLink = 2132084682;
    /**
     * androideasingfunctions_* starts at 2132084683, and its libraryVersion field (2132084689) has
     * the highest value among the library_* fields here.
     */
    public static final int library_androideasingfunctions_author = 2132084683;
    public static final int library_androideasingfunctions_authorWebsite = 2132084684;
    public static final int library_androideasingfunctions_classPath = 2132084685;
    public static final int library_androideasingfunctions_isOpenSource = 2132084686;
    public static final int library_androideasingfunctions_libraryDescription = 2132084687;
    public static final int library_androideasingfunctions_libraryName = 2132084688;
    public static final int library_androideasingfunctions_libraryVersion = 2132084689;

// This file is the last part of a large class of resource ID constants. It declares the
// remaining string ID fields and fills the unassigned ones in a static block. This part
// uses none of the class's other members.

    public static final int all_channels;
    /**
     * These fields, and all_channels above them, have no initializer. Java requires each one to be
     * assigned exactly once in the static block before initialization ends, or the class does not
     * compile. Because they are not constant expressions, they cannot serve as switch case labels
     * or annotation values. Classes that read them load the value from this class at run time
     * instead of having it copied in. They are declared in reverse alphabetical order, but only
     * the assignments below fix their values.
     */
    public static final int genres_filter_button_count_title;
    public static final int genre_filter_bottom_sheet_sub_headline;
    public static final int genre_filter_bottom_sheet_headline;
    public static final int epg_channel_list;
    public static final int epg_card_title;
    public static final int program_info_subtitle;
    public static final int program_duration_time;
    /**
     * program_duration and program_duration_time get 2132086897 and 2132086898 in the static
     * block. The shorter name is the smaller id because it is a prefix of the longer one.
     */
    public static final int program_duration;
    public static final int live_tv_app_bar_title;
    public static final int genres_upcoming_block_title;
    public static final int genres_info_teaser_title;
    public static final int genres_info_teaser_description;
    public static final int genres_info_block_title;
    public static final int genres_filter_button_title;
    public static final int genres_error_reload_button_title;
    public static final int genres_error_loading_programs_title;
    public static final int genres_error_loading_genres_title;
    public static final int genres_epg_find_more_description;
    public static final int genres_epg_card_description;
    public static final int genres_epg_card_button_title;
    public static final int genres_empty_content_title;
    public static final int genres_empty_content_description;
    public static final int genres_current_block_title;
    public static final int favourite_channels;
    public static final int favorites_button_text;
    public static final int favorites_button_header;
    public static final int edit_favorites;
    /**
     * This is the last blank final in the run. It is assigned 2132082833, which puts it right
     * after all_channels (2132082780) in value because "al" < "bo".
     */
    public static final int bottom_sheet_action_button_label;
    /**
     * Changing any literal in the license_* block below, or anywhere else a literal initializer is
     * used, changes nothing in already compiled readers until they are recompiled, because javac
     * copies these values into them. The bsd_2 fields here continue up to bsd_3 without a gap,
     * with licenseShortDescription and licenseWebsite at 2132086443 and 2132086444.
     */
    public static final int license_bsd_2_licenseShortDescription = 2132086443;
    public static final int license_bsd_2_licenseWebsite = 2132086444;
    public static final int license_bsd_3_licenseDescription = 2132086445;
    public static final int license_bsd_3_licenseName = 2132086446;
    public static final int license_bsd_3_licenseShortDescription = 2132086447;
    public static final int license_bsd_3_licenseWebsite = 2132086448;
    /**
     * cc0_10 sorts before cc30 because '0' < '3' at the third character. The four cc0_10 fields
     * run from 2132086449 to 2132086452.
     */
    public static final int license_cc0_10_licenseDescription = 2132086449;
    public static final int license_cc0_10_licenseName = 2132086450;
    public static final int license_cc0_10_licenseShortDescription = 2132086451;
    public static final int license_cc0_10_licenseWebsite = 2132086452;
    public static final int license_cc30_licenseDescription = 2132086453;
    public static final int license_cc30_licenseName = 2132086454;
    public static final int license_cc30_licenseShortDescription = 2132086455;
    public static final int license_cc30_licenseWebsite = 2132086456;
    public static final int license_cc40_licenseDescription = 2132086457;
    public static final int license_cc40_licenseName = 2132086458;
    public static final int license_cc40_licenseShortDescription = 2132086459;
    public static final int license_cc40_licenseWebsite = 2132086460;
    /**
     * The ids step from 2132086460 (cc40_licenseWebsite) to 2132086465, a jump of five. Adding one
     * to an id here therefore does not reliably give the next field in this class.
     */
    public static final int license_gpl_2_0_licenseDescription = 2132086465;
    /**
     * licenseDescription_2 (2132086466) follows licenseDescription (2132086465) because a name
     * that is a prefix of another sorts first. The gpl_2_0 and gpl_3_0 groups each have this
     * second description field, so they hold five fields each instead of four.
     */
    public static final int license_gpl_2_0_licenseDescription_2 = 2132086466;
    public static final int license_gpl_2_0_licenseName = 2132086467;
    public static final int license_gpl_2_0_licenseShortDescription = 2132086468;
    public static final int license_gpl_2_0_licenseWebsite = 2132086469;
    public static final int license_gpl_3_0_licenseDescription = 2132086470;
    public static final int license_gpl_3_0_licenseDescription_2 = 2132086471;
    public static final int license_gpl_3_0_licenseName = 2132086472;
    public static final int license_gpl_3_0_licenseShortDescription = 2132086473;
    public static final int license_gpl_3_0_licenseWebsite = 2132086474;
    /**
     * lgpl_2_1 and lgpl_3_0 each have the plain four-field shape (description, name, short
     * description, website), from 2132086475 to 2132086482.
     */
    public static final int license_lgpl_2_1_licenseDescription = 2132086475;
    public static final int license_lgpl_2_1_licenseName = 2132086476;
    public static final int license_lgpl_2_1_licenseShortDescription = 2132086477;
    public static final int license_lgpl_2_1_licenseWebsite = 2132086478;
    public static final int license_lgpl_3_0_licenseDescription = 2132086479;
    public static final int license_lgpl_3_0_licenseName = 2132086480;
    public static final int license_lgpl_3_0_licenseShortDescription = 2132086481;
    public static final int license_lgpl_3_0_licenseWebsite = 2132086482;
    /**
     * mit_* ends the license groups with four fields, 2132086483 to 2132086486.
     */
    public static final int license_mit_licenseDescription = 2132086483;
    public static final int license_mit_licenseName = 2132086484;
    public static final int license_mit_licenseShortDescription = 2132086485;
    public static final int license_mit_licenseWebsite = 2132086486;
    /**
     * After the license ids the values skip from 2132086486 to 2132086493. live_tag_text
     * (2132086499) and loading_layout_generic_message (2132086501) leave exactly one id between
     * them, and the static block assigns it to live_tv_app_bar_title.
     */
    public static final int live_metadata_next_program_prefix = 2132086493;
    public static final int live_tag_text = 2132086499;
    public static final int loading_layout_generic_message = 2132086501;
    /**
     * m3_ref_* names sort before m3c_* names because '_' (95) < 'c' (99) at the third character.
     * Inside m3_, "ref" sorts before "sys", so the typeface ids (2132086511 to 2132086514) precede
     * the motion ids.
     */
    public static final int m3_ref_typeface_brand_medium = 2132086511;
    public static final int m3_ref_typeface_brand_regular = 2132086512;
    public static final int m3_ref_typeface_plain_medium = 2132086513;
    public static final int m3_ref_typeface_plain_regular = 2132086514;
    /**
     * The m3_sys_motion_easing_* ids run from 2132086515 to 2132086525 without gaps. Plain names
     * such as easing_emphasized come before their _accelerate/_decelerate/_path_data variants
     * because a prefix sorts first.
     */
    public static final int m3_sys_motion_easing_emphasized = 2132086515;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2132086516;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2132086517;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2132086518;
    public static final int m3_sys_motion_easing_legacy = 2132086519;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2132086520;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2132086521;
    public static final int m3_sys_motion_easing_linear = 2132086522;
    public static final int m3_sys_motion_easing_standard = 2132086523;
    public static final int m3_sys_motion_easing_standard_accelerate = 2132086524;
    public static final int m3_sys_motion_easing_standard_decelerate = 2132086525;
    /**
     * The m3c_* fields form one unbroken run of 66 ids, from 2132086526 for this field to
     * 2132086591 for m3c_wide_navigation_rail_pane_title. So inserting one new m3c_ name moves
     * every later m3c_ value.
     */
    public static final int m3c_bottom_sheet_collapse_description = 2132086526;
    public static final int m3c_bottom_sheet_dismiss_description = 2132086527;
    public static final int m3c_bottom_sheet_drag_handle_description = 2132086528;
    public static final int m3c_bottom_sheet_expand_description = 2132086529;
    public static final int m3c_bottom_sheet_pane_title = 2132086530;
    /**
     * m3c_date_input_* sorts before m3c_date_picker_* because 'i' < 'p', and both come before
     * m3c_date_range_*.
     */
    public static final int m3c_date_input_headline = 2132086531;
    public static final int m3c_date_input_headline_description = 2132086532;
    public static final int m3c_date_input_invalid_for_pattern = 2132086533;
    public static final int m3c_date_input_invalid_not_allowed = 2132086534;
    public static final int m3c_date_input_invalid_year_range = 2132086535;
    public static final int m3c_date_input_label = 2132086536;
    public static final int m3c_date_input_no_input_description = 2132086537;
    public static final int m3c_date_input_title = 2132086538;
    public static final int m3c_date_picker_headline = 2132086539;
    public static final int m3c_date_picker_headline_description = 2132086540;
    public static final int m3c_date_picker_navigate_to_year_description = 2132086541;
    public static final int m3c_date_picker_no_selection_description = 2132086542;
    public static final int m3c_date_picker_scroll_to_earlier_years = 2132086543;
    public static final int m3c_date_picker_scroll_to_later_years = 2132086544;
    public static final int m3c_date_picker_switch_to_calendar_mode = 2132086545;
    public static final int m3c_date_picker_switch_to_day_selection = 2132086546;
    public static final int m3c_date_picker_switch_to_input_mode = 2132086547;
    public static final int m3c_date_picker_switch_to_next_month = 2132086548;
    public static final int m3c_date_picker_switch_to_previous_month = 2132086549;
    public static final int m3c_date_picker_switch_to_year_selection = 2132086550;
    public static final int m3c_date_picker_title = 2132086551;
    public static final int m3c_date_picker_today_description = 2132086552;
    public static final int m3c_date_picker_year_picker_pane_title = 2132086553;
    public static final int m3c_date_range_input_invalid_range_input = 2132086554;
    public static final int m3c_date_range_input_title = 2132086555;
    public static final int m3c_date_range_picker_day_in_range = 2132086556;
    public static final int m3c_date_range_picker_end_headline = 2132086557;
    public static final int m3c_date_range_picker_scroll_to_next_month = 2132086558;
    public static final int m3c_date_range_picker_scroll_to_previous_month = 2132086559;
    public static final int m3c_date_range_picker_start_headline = 2132086560;
    public static final int m3c_date_range_picker_title = 2132086561;
    public static final int m3c_dialog = 2132086562;
    public static final int m3c_dropdown_menu_collapsed = 2132086563;
    public static final int m3c_dropdown_menu_expanded = 2132086564;
    public static final int m3c_dropdown_menu_toggle = 2132086565;
    public static final int m3c_floating_toolbar_collapse = 2132086566;
    public static final int m3c_floating_toolbar_expand = 2132086567;
    public static final int m3c_search_bar_search = 2132086568;
    public static final int m3c_snackbar_dismiss = 2132086569;
    public static final int m3c_snackbar_pane_title = 2132086570;
    public static final int m3c_suggestions_available = 2132086571;
    public static final int m3c_time_input_dialog_title = 2132086572;
    /**
     * m3c_time_picker_am (2132086573) comes before m3c_time_picker_dialog_title (2132086574), and
     * m3c_time_picker_pm (2132086585) comes later. The order follows the names alone, not any
     * pairing of AM with PM.
     */
    public static final int m3c_time_picker_am = 2132086573;
    public static final int m3c_time_picker_dialog_title = 2132086574;
    public static final int m3c_time_picker_hour = 2132086575;
    public static final int m3c_time_picker_hour_24h_suffix = 2132086576;
    public static final int m3c_time_picker_hour_selection = 2132086577;
    public static final int m3c_time_picker_hour_suffix = 2132086578;
    public static final int m3c_time_picker_hour_text_field = 2132086579;
    public static final int m3c_time_picker_minute = 2132086580;
    public static final int m3c_time_picker_minute_selection = 2132086581;
    public static final int m3c_time_picker_minute_suffix = 2132086582;
    public static final int m3c_time_picker_minute_text_field = 2132086583;
    public static final int m3c_time_picker_period_toggle_description = 2132086584;
    public static final int m3c_time_picker_pm = 2132086585;
    public static final int m3c_time_picker_toggle_keyboard = 2132086586;
    public static final int m3c_time_picker_toggle_touch = 2132086587;
    public static final int m3c_tooltip_long_press_label = 2132086588;
    public static final int m3c_tooltip_pane_description = 2132086589;
    public static final int m3c_wide_navigation_rail_close_rail = 2132086590;
    public static final int m3c_wide_navigation_rail_pane_title = 2132086591;
    /**
     * material_* ids begin at 2132086592, one after the last m3c_ id. Within this group,
     * 2132086594 and 2132086606 are skipped.
     */
    public static final int material_clock_display_divider = 2132086592;
    public static final int material_clock_toggle_content_description = 2132086593;
    public static final int material_hour_selection = 2132086595;
    public static final int material_hour_suffix = 2132086596;
    public static final int material_minute_selection = 2132086597;
    public static final int material_minute_suffix = 2132086598;
    /**
     * The material_motion_easing_* ids (2132086599 to 2132086603) sort by their last word:
     * accelerated, decelerated, emphasized, linear, standard.
     */
    public static final int material_motion_easing_accelerated = 2132086599;
    public static final int material_motion_easing_decelerated = 2132086600;
    public static final int material_motion_easing_emphasized = 2132086601;
    public static final int material_motion_easing_linear = 2132086602;
    public static final int material_motion_easing_standard = 2132086603;
    public static final int material_slider_range_end = 2132086604;
    public static final int material_slider_range_start = 2132086605;
    public static final int material_timepicker_am = 2132086607;
    public static final int material_timepicker_clock_mode_description = 2132086608;
    public static final int material_timepicker_hour = 2132086609;
    public static final int material_timepicker_minute = 2132086610;
    public static final int material_timepicker_pm = 2132086611;
    public static final int material_timepicker_select_time = 2132086612;
    public static final int material_timepicker_text_input_mode_description = 2132086613;
    /**
     * media_notification_channel_name is 2132086621, and the next field jumps to 2132086643.
     */
    public static final int media_notification_channel_name = 2132086621;
    /**
     * The mr_* fields take 34 consecutive ids, from 2132086643 to 2132086676. Their order comes
     * from the second word: button < cast < chooser < controller < dialog < system < user.
     */
    public static final int mr_button_content_description = 2132086643;
    public static final int mr_cast_button_connected = 2132086644;
    public static final int mr_cast_button_connecting = 2132086645;
    public static final int mr_cast_button_disconnected = 2132086646;
    public static final int mr_cast_dialog_title_view_placeholder = 2132086647;
    public static final int mr_chooser_looking_for_devices = 2132086648;
    public static final int mr_chooser_searching = 2132086649;
    public static final int mr_chooser_title = 2132086650;
    public static final int mr_chooser_wifi_learn_more = 2132086651;
    /**
     * The six mr_chooser_wifi_warning_description_* variants sort by suffix, giving car, phone,
     * tablet, tv, unknown, watch, at 2132086652 to 2132086657.
     */
    public static final int mr_chooser_wifi_warning_description_car = 2132086652;
    public static final int mr_chooser_wifi_warning_description_phone = 2132086653;
    public static final int mr_chooser_wifi_warning_description_tablet = 2132086654;
    public static final int mr_chooser_wifi_warning_description_tv = 2132086655;
    public static final int mr_chooser_wifi_warning_description_unknown = 2132086656;
    public static final int mr_chooser_wifi_warning_description_watch = 2132086657;
    public static final int mr_chooser_zero_routes_found_title = 2132086658;
    public static final int mr_controller_album_art = 2132086659;
    public static final int mr_controller_casting_screen = 2132086660;
    public static final int mr_controller_close_description = 2132086661;
    public static final int mr_controller_collapse_group = 2132086662;
    public static final int mr_controller_disconnect = 2132086663;
    public static final int mr_controller_expand_group = 2132086664;
    public static final int mr_controller_no_info_available = 2132086665;
    public static final int mr_controller_no_media_selected = 2132086666;
    public static final int mr_controller_pause = 2132086667;
    public static final int mr_controller_play = 2132086668;
    public static final int mr_controller_stop = 2132086669;
    public static final int mr_controller_stop_casting = 2132086670;
    public static final int mr_controller_volume_slider = 2132086671;
    public static final int mr_dialog_default_group_name = 2132086672;
    public static final int mr_dialog_groupable_header = 2132086673;
    public static final int mr_dialog_transferable_header = 2132086674;
    public static final int mr_system_route_name = 2132086675;
    public static final int mr_user_route_category_name = 2132086676;
    /**
     * The mtrl_* values have several gaps, for example 2132086684 then 2132086696, and 2132086700
     * then 2132086702. Only these named fields can be relied on, not the ids in between.
     */
    public static final int mtrl_badge_numberless_content_description = 2132086684;
    public static final int mtrl_chip_close_icon_content_description = 2132086696;
    public static final int mtrl_exceed_max_badge_number_content_description = 2132086697;
    public static final int mtrl_exceed_max_badge_number_suffix = 2132086698;
    public static final int mtrl_picker_a11y_next_month = 2132086699;
    public static final int mtrl_picker_a11y_prev_month = 2132086700;
    public static final int mtrl_picker_announce_current_selection = 2132086702;
    public static final int mtrl_picker_cancel = 2132086704;
    public static final int mtrl_picker_confirm = 2132086705;
    public static final int mtrl_picker_date_header_selected = 2132086706;
    public static final int mtrl_picker_date_header_title = 2132086707;
    public static final int mtrl_picker_date_header_unselected = 2132086708;
    public static final int mtrl_picker_day_of_week_column_header = 2132086709;
    /**
     * mtrl_picker_invalid_format (2132086711) precedes its _example and _use variants, because the
     * shorter name is their prefix.
     */
    public static final int mtrl_picker_invalid_format = 2132086711;
    public static final int mtrl_picker_invalid_format_example = 2132086712;
    public static final int mtrl_picker_invalid_format_use = 2132086713;
    public static final int mtrl_picker_invalid_range = 2132086714;
    public static final int mtrl_picker_navigate_to_year_description = 2132086716;
    public static final int mtrl_picker_out_of_range = 2132086717;
    public static final int mtrl_picker_range_header_only_end_selected = 2132086718;
    public static final int mtrl_picker_range_header_only_start_selected = 2132086719;
    public static final int mtrl_picker_range_header_selected = 2132086720;
    public static final int mtrl_picker_range_header_title = 2132086721;
    public static final int mtrl_picker_range_header_unselected = 2132086722;
    public static final int mtrl_picker_save = 2132086723;
    public static final int mtrl_picker_text_input_date_hint = 2132086725;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2132086726;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2132086727;
    public static final int mtrl_picker_text_input_day_abbr = 2132086728;
    public static final int mtrl_picker_text_input_month_abbr = 2132086729;
    public static final int mtrl_picker_text_input_year_abbr = 2132086730;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132086732;
    public static final int mtrl_picker_toggle_to_day_selection = 2132086733;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2132086734;
    public static final int mtrl_picker_toggle_to_year_selection = 2132086735;
    /**
     * mtrl_timepicker_confirm (2132086745) follows the mtrl_picker_* run, since "mtrl_p" <
     * "mtrl_t".
     */
    public static final int mtrl_timepicker_confirm = 2132086745;
    public static final int navigation_menu = 2132086756;
    public static final int not_selected = 2132086782;
    public static final int not_set = 2132086783;
    public static final int password_toggle_content_description = 2132086803;
    /**
     * The path_password_* fields are ids of string resources, like the rest of the class. Whatever
     * those strings hold has to be fetched through the id.
     */
    public static final int path_password_eye = 2132086804;
    public static final int path_password_eye_mask_strike_through = 2132086805;
    public static final int path_password_eye_mask_visible = 2132086806;
    public static final int path_password_strike_through = 2132086807;
    public static final int pip_mode_text = 2132086812;
    public static final int playback_content_loading_error_message = 2132086817;
    public static final int playback_content_loading_error_title = 2132086818;
    /**
     * The playback_error_* names sort by their third word first (action < message < title) and
     * only then by error kind. So the concurrent_stream action, message and title are spread
     * across 2132086819, 2132086823 and 2132086828.
     */
    public static final int playback_error_action_concurrent_stream = 2132086819;
    public static final int playback_error_action_label_cancel = 2132086820;
    public static final int playback_error_action_label_ok = 2132086821;
    public static final int playback_error_action_label_try_again = 2132086822;
    public static final int playback_error_message_concurrent_stream = 2132086823;
    public static final int playback_error_message_generic = 2132086824;
    public static final int playback_error_message_geo_blocking = 2132086825;
    public static final int playback_error_message_network = 2132086826;
    public static final int playback_error_message_vpn_blocking = 2132086827;
    public static final int playback_error_title_concurrent_stream = 2132086828;
    public static final int playback_error_title_generic = 2132086829;
    public static final int playback_error_title_geo_blocking = 2132086830;
    public static final int playback_error_title_network = 2132086831;
    public static final int playback_error_title_vpn_blocking = 2132086832;
    /**
     * The three playback_network_restriction_* fields follow straight on from the playback_error_*
     * run, at 2132086833 to 2132086835.
     */
    public static final int playback_network_restriction_confirmed_button_label = 2132086833;
    public static final int playback_network_restriction_error_message = 2132086834;
    public static final int playback_network_restriction_error_title = 2132086835;
    /**
     * player_already_watch_time_text (2132086836) comes right after the last playback_ id. This
     * follows from comparing 'b' with 'e' at the fifth character of "playback" and "player".
     */
    public static final int player_already_watch_time_text = 2132086836;
    public static final int player_live_indicator_text = 2132086866;
    public static final int player_remaining_time_text = 2132086870;
    public static final int preference_copied = 2132086887;
    public static final int preview_tag_text = 2132086893;
    public static final int product_placement = 2132086894;
    public static final int psdpp_media_route_menu_title = 2132086935;
    public static final int purchase_screen_launch_error_message = 2132086941;
    public static final int radio_notification_content = 2132086953;
    public static final int radio_notification_title = 2132086954;
    public static final int range_end = 2132086957;
    public static final int range_start = 2132086958;
    /**
     * The regwall_* ids run from 2132086977, with 2132086986 and 2132086987 skipped between
     * regwall_tab_live_tv_title and regwall_tab_rvod_description.
     */
    public static final int regwall_action_login = 2132086977;
    public static final int regwall_action_register = 2132086978;
    public static final int regwall_info_label = 2132086979;
    public static final int regwall_tab_bookmarks_description = 2132086980;
    public static final int regwall_tab_bookmarks_title = 2132086981;
    public static final int regwall_tab_cross_device_description = 2132086982;
    public static final int regwall_tab_cross_device_title = 2132086983;
    public static final int regwall_tab_live_tv_description = 2132086984;
    public static final int regwall_tab_live_tv_title = 2132086985;
    public static final int regwall_tab_rvod_description = 2132086988;
    public static final int regwall_tab_rvod_title = 2132086989;
    public static final int reminder_button_label = 2132086994;
    public static final int saving_favourite_channels_failed_message = 2132087008;
    public static final int search_bar_hint = 2132087018;
    public static final int search_menu_title = 2132087024;
    public static final int second_device_login_qrcode_desc = 2132087038;
    public static final int second_device_login_title = 2132087039;
    public static final int second_device_login_web_link_desc = 2132087040;
    public static final int see_all = 2132087041;
    /**
     * selected (2132087043) sits one id after see_all (2132087041), and 2132087042 is not used by
     * any field here.
     */
    public static final int selected = 2132087043;
    public static final int snackbar_pane_title = 2132087123;
    public static final int start_next_episode_button_title = 2132087147;
    public static final int start_next_video_button_title = 2132087148;
    public static final int starts_in_prefix = 2132087149;
    /**
     * state_empty, state_off and state_on take three consecutive ids, 2132087150 to 2132087152, in
     * name order.
     */
    public static final int state_empty = 2132087150;
    public static final int state_off = 2132087151;
    public static final int state_on = 2132087152;
    public static final int status_bar_notification_info_overflow = 2132087155;
    public static final int subscription_cancellation_label = 2132087161;
    public static final int subscription_reactivation_success_description = 2132087162;
    public static final int subscription_reactivation_success_headline = 2132087163;
    public static final int subscription_success_headline = 2132087164;
    public static final int subtitle_tab_title = 2132087167;
    public static final int summary_collapsed_preference_list = 2132087173;
    public static final int switch_role = 2132087174;
    public static final int tab = 2132087175;
    /**
     * template_percent is 2132087183.
     */
    public static final int template_percent = 2132087183;
    public static final int text_navigate_back = 2132087189;
    public static final int title_age_verification = 2132087199;
    public static final int tooltip_description = 2132087219;
    public static final int tooltip_label = 2132087220;
    public static final int tv_program_menu_button_label = 2132087240;
    /**
     * This blank final appears among constant fields, but its value is fixed only in the static
     * block, as 2132087270. That number falls between tv_program_menu_button_label (2132087240)
     * and v7_preference_off (2132087282), matching the name order. Unlike its neighbours, it is
     * not a constant expression and cannot be used as a case label.
     */
    public static final int upcoming_next;
    /**
     * v7_preference_off and v7_preference_on take 2132087282 and 2132087283. "off" sorts before
     * "on" because 'f' < 'n'.
     */
    public static final int v7_preference_off = 2132087282;
    public static final int v7_preference_on = 2132087283;
    public static final int version = 2132087284;
    public static final int vip_tag_text = 2132087303;
    public static final int vod_tag_text = 2132087306;
    public static final int volume_button_text_off = 2132087307;
    public static final int volume_button_text_on = 2132087308;
    public static final int watch = 2132087309;
    /**
     * web_view_html_style is 2132087317.
     */
    public static final int web_view_html_style = 2132087317;
    /**
     * with_ads_tag_text, at 2132087319, is the highest value in this class.
     */
    public static final int with_ads_tag_text = 2132087319;

    static {
        // The static initializer runs once, when the class is first initialized. It assigns the
        // blank finals in alphabetical order, which is also rising value order. all_channels gets
        // 2132082780, the smallest value in the class, and upcoming_next ends the block with
        // 2132087270. Removing any assignment here, or assigning a field twice, is a compile error
        // for a static final field.
        all_channels = 2132082780;
        bottom_sheet_action_button_label = 2132082833;
        // edit_favorites (2132083365) and the two epg_* fields (2132083370, 2132083371) are placed
        // by the same byte order. epg_card_title comes first because "ca" < "ch".
        edit_favorites = 2132083365;
        epg_card_title = 2132083370;
        epg_channel_list = 2132083371;
        // favorites_button_header and favorites_button_text (2132083594, 2132083595) come before
        // favourite_channels (2132083596). "favori" sorts before "favour" because 'i' < 'u'.
        favorites_button_header = 2132083594;
        favorites_button_text = 2132083595;
        favourite_channels = 2132083596;
        // genre_filter_bottom_sheet_headline gets 2132083671, ahead of every genres_* field. At
        // the sixth character '_' (95) is smaller than 's' (115).
        genre_filter_bottom_sheet_headline = 2132083671;
        genre_filter_bottom_sheet_sub_headline = 2132083672;
        // The fifteen genres_* fields get 2132083673 through 2132083687 with no gaps. Each field's
        // value is the previous field's value plus one, in the order the lines appear here.
        genres_current_block_title = 2132083673;
        genres_empty_content_description = 2132083674;
        genres_empty_content_title = 2132083675;
        genres_epg_card_button_title = 2132083676;
        genres_epg_card_description = 2132083677;
        genres_epg_find_more_description = 2132083678;
        genres_error_loading_genres_title = 2132083679;
        genres_error_loading_programs_title = 2132083680;
        genres_error_reload_button_title = 2132083681;
        // genres_filter_button_count_title (2132083682) comes before genres_filter_button_title
        // (2132083683) because "button_c" < "button_t".
        genres_filter_button_count_title = 2132083682;
        genres_filter_button_title = 2132083683;
        genres_info_block_title = 2132083684;
        genres_info_teaser_description = 2132083685;
        genres_info_teaser_title = 2132083686;
        genres_upcoming_block_title = 2132083687;
        // live_tv_app_bar_title gets 2132086500, the single id left between live_tag_text
        // (2132086499) and loading_layout_generic_message (2132086501) among the constant fields.
        live_tv_app_bar_title = 2132086500;
        // The three program_* fields take 2132086897 to 2132086899. They follow product_placement
        // (2132086894) because "prod" < "prog", and they precede psdpp_media_route_menu_title
        // (2132086935).
        program_duration = 2132086897;
        program_duration_time = 2132086898;
        program_info_subtitle = 2132086899;
        upcoming_next = 2132087270;
    }

    /**
     * The private constructor keeps code outside this class from creating instances. All members
     * are static, so there is nothing an instance could hold.
     */
    private R$string() {
    }
}
