package de.ixviren.mobile.live.discovery;

/**
 * Every field is a compile-time constant, so the Java compiler copies its value into each class
 * that reads it. Changing a value here has no effect on already compiled callers until they are
 * rebuilt. The annotation silences every warning for the whole class, not just for one field.
 */
@SuppressWarnings("ALL")
public final class R$string {

    /**
     * The values rise by exactly one from field to field, with no gaps, in the same order as the
     * names. That name order is plain character order: uppercase letters sort before "_", and "_"
     * sorts before lowercase letters. Inserting or removing one name therefore shifts the value of
     * every field after it by one. Any place that stores or compares these numbers, rather than
     * the field names, stays correct only while the list is unchanged.
     */
    public static final int library_RealmSearchView_libraryDescription = 2132084364;
    public static final int library_RealmSearchView_libraryName = 2132084365;
    public static final int library_RealmSearchView_libraryVersion = 2132084366;
    public static final int library_RealmSearchView_libraryWebsite = 2132084367;
    public static final int library_RealmSearchView_licenseId = 2132084368;
    public static final int library_RealmSearchView_repositoryLink = 2132084369;
    /**
     * Same character order at work: "RealmSearchView_" sorts before "Realm_" because "S" comes
     * before "_". So library_Realm_author is 2132084369 + 1 = 2132084370, one past
     * library_RealmSearchView_repositoryLink. Its ten attributes run from 2132084370 to
     * 2132084379.
     */
    public static final int library_Realm_author = 2132084370;
    public static final int library_Realm_authorWebsite = 2132084371;
    public static final int library_Realm_classPath = 2132084372;
    public static final int library_Realm_isOpenSource = 2132084373;
    public static final int library_Realm_libraryDescription = 2132084374;
    public static final int library_Realm_libraryName = 2132084375;
    public static final int library_Realm_libraryVersion = 2132084376;
    public static final int library_Realm_libraryWebsite = 2132084377;
    public static final int library_Realm_licenseId = 2132084378;
    public static final int library_Realm_repositoryLink = 2132084379;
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
     * This key has owner and year entries but no authorWebsite. The attribute set differs from key
     * to key, so code that walks a fixed list of attributes must handle a name with no field. Its
     * eleven entries span 2132084390 to 2132084400.
     */
    public static final int library_Retrofit_author = 2132084390;
    public static final int library_Retrofit_classPath = 2132084391;
    public static final int library_Retrofit_isOpenSource = 2132084392;
    public static final int library_Retrofit_libraryDescription = 2132084393;
    public static final int library_Retrofit_libraryName = 2132084394;
    public static final int library_Retrofit_libraryVersion = 2132084395;
    public static final int library_Retrofit_libraryWebsite = 2132084396;
    public static final int library_Retrofit_licenseId = 2132084397;
    public static final int library_Retrofit_owner = 2132084398;
    public static final int library_Retrofit_repositoryLink = 2132084399;
    public static final int library_Retrofit_year = 2132084400;
    /**
     * Like the key above, this one has owner and year and no authorWebsite. That gives eleven
     * values, from 2132084401 to 2132084411.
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
     * This key carries all twelve attributes seen in this file, including both authorWebsite and
     * owner/year. Its values run from 2132084412 to 2132084423.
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
     * This key has no classPath and no libraryVersion entry. A lookup of either attribute for it
     * finds no field. Its ten values run from 2132084434 to 2132084443.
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
     * Same shape as the earlier keys with owner and year but no authorWebsite: eleven values,
     * 2132084444 to 2132084454.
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
     * This key has no classPath entry, so it has nine attributes: 2132084466 to 2132084474.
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
     * From here on the keys start with a lowercase letter. In plain character order they come
     * after every key that starts with an uppercase letter, which is why they follow the last
     * uppercase key rather than being mixed in with them.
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
     * This key adds owner and year to the ten common attributes, giving twelve values from
     * 2132084515 to 2132084526.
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
    /**
     * Keys containing "android_" sort after "androidS..." because "_" comes after "S". They sort
     * before "androida..." because "_" comes before "a". This places them between the camel-case
     * keys and the all-lowercase "android..." keys.
     */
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
     * Among the "android_" keys, only this one has owner and year. It therefore takes twelve
     * values, 2132084641 to 2132084652, not the ten its neighbours take.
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
     * The all-lowercase "android..." keys follow the "android_" ones, for the same reason, and
     * each takes ten values.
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
     * The entries of this key end at libraryVersion. The sequence stops at 2132084689, and no
     * repositoryLink, libraryWebsite or licenseId field exists for it in this class.
     */
    public static final int library_androideasingfunctions_author = 2132084683;
    public static final int library_androideasingfunctions_authorWebsite = 2132084684;
    public static final int library_androideasingfunctions_classPath = 2132084685;
    public static final int library_androideasingfunctions_isOpenSource = 2132084686;
    public static final int library_androideasingfunctions_libraryDescription = 2132084687;
    public static final int library_androideasingfunctions_libraryName = 2132084688;
    /**
     * Highest value in this class. A name for a new attribute or key that sorts after this one
     * would take 2132084690, leaving every earlier value unchanged.
     */
    public static final int library_androideasingfunctions_libraryVersion = 2132084689;
}
