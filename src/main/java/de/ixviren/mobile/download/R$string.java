/*
 * Gives each string entry name a fixed int id, held in a public static final field, with no
 * methods, no mutable state and no order of calls to keep. A caller reads a field and passes the
 * number on; the text of the string is not kept in this class. The names form prefix families such
 * as abc_, age_restriction_, auth_endpoint_, define_int_, define_license_, exo_controls_,
 * exo_track_ and library_<Name>_<key>. In the families checked, the ids rise in the ASCII order of
 * the full field names, and gaps between families are common. The first block writes its ids in
 * decimal and the second in hex, but both belong to one numbering.
 */
package de.ixviren.mobile.download;

/**
 * The class is final, so it can't be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, yet an instance would hold nothing because every member is static. Each
 * field that has an initializer is a compile-time constant. javac copies its number into any class
 * that reads it, and that class picks up a changed value here only once it is compiled again.
 * Because they are constants, these fields can also serve as case labels in a switch over an int
 * id.
 */
public final class R$string {
    /**
     * 2132082689 is 0x7f150001, one above 2132082688, which is 0x7f150000. Every value written in
     * this class shares the upper bits 0x7f15 and stays below 0x7f160000, so subtracting
     * 2132082688 leaves a small offset that makes ids easy to compare. Here the offset is 1, and
     * on the next field it is 2.
     */
    public static final int abc_action_bar_home_description = 2132082689;
    public static final int abc_action_bar_up_description = 2132082690;
    public static final int abc_action_menu_overflow_description = 2132082691;
    public static final int abc_action_mode_done = 2132082692;
    public static final int abc_activity_chooser_view_see_all = 2132082693;
    public static final int abc_activitychooserview_choose_application = 2132082694;
    public static final int abc_capital_off = 2132082695;
    public static final int abc_capital_on = 2132082696;
    /**
     * The nine abc_menu_*_shortcut_label ids run from 2132082697 to 2132082705 with no gap. They
     * go from alt to sym in the ASCII order of the word between menu_ and _shortcut.
     * abc_prepend_shortcut_label comes next at 2132082706, since "abc_p" sorts after "abc_m".
     */
    public static final int abc_menu_alt_shortcut_label = 2132082697;
    public static final int abc_menu_ctrl_shortcut_label = 2132082698;
    public static final int abc_menu_delete_shortcut_label = 2132082699;
    public static final int abc_menu_enter_shortcut_label = 2132082700;
    public static final int abc_menu_function_shortcut_label = 2132082701;
    public static final int abc_menu_meta_shortcut_label = 2132082702;
    public static final int abc_menu_shift_shortcut_label = 2132082703;
    public static final int abc_menu_space_shortcut_label = 2132082704;
    public static final int abc_menu_sym_shortcut_label = 2132082705;
    public static final int abc_prepend_shortcut_label = 2132082706;
    /**
     * The five abc_searchview_description_ ids, from 2132082708 for clear to 2132082712 for voice,
     * follow abc_search_hint at 2132082707. "abc_search_" sorts before "abc_searchview" because
     * '_' (0x5f) is below 'v' (0x76) in ASCII.
     */
    public static final int abc_search_hint = 2132082707;
    public static final int abc_searchview_description_clear = 2132082708;
    public static final int abc_searchview_description_query = 2132082709;
    public static final int abc_searchview_description_search = 2132082710;
    public static final int abc_searchview_description_submit = 2132082711;
    public static final int abc_searchview_description_voice = 2132082712;
    public static final int abc_shareactionprovider_share_with = 2132082713;
    public static final int abc_shareactionprovider_share_with_application = 2132082714;
    public static final int abc_toolbar_collapse_description = 2132082715;
    /**
     * This field has offset 28 from 2132082688, but the next field jumps to offset 69. Ids are not
     * consecutive across fields, so an id can't be found by adding one to a neighbour's value.
     * Always use the named field.
     */
    public static final int aboutlibrary_lib_version = 2132082716;
    /**
     * The age_restriction_ ids run from 2132082757 to 2132082769 in the ASCII order of their
     * names, and the run skips 2132082766. Each name ending in _age_not_specified sits exactly one
     * above its shorter partner. For example, message_not_old_enough is 2132082759 and
     * message_not_old_enough_age_not_specified is 2132082760, because the longer name only extends
     * the shorter one.
     */
    public static final int age_restriction_action_label_not_old_enough = 2132082757;
    public static final int age_restriction_action_label_pin_setup = 2132082758;
    public static final int age_restriction_message_not_old_enough = 2132082759;
    public static final int age_restriction_message_not_old_enough_age_not_specified = 2132082760;
    public static final int age_restriction_message_pin_setup = 2132082761;
    public static final int age_restriction_message_pin_setup_age_not_specified = 2132082762;
    /**
     * The three pin_entry ids sit together at 2132082763, 2132082764 and 2132082765.
     * invalid_pin_error comes first because 'i' sorts before 'm' (message) and 't' (title).
     */
    public static final int age_restriction_pin_entry_invalid_pin_error = 2132082763;
    public static final int age_restriction_pin_entry_message = 2132082764;
    public static final int age_restriction_pin_entry_title = 2132082765;
    public static final int age_restriction_title = 2132082767;
    public static final int age_restriction_toast_message_not_old_enough = 2132082768;
    public static final int age_restriction_toast_message_not_old_enough_age_not_specified = 2132082769;
    public static final int androidx_startup = 2132082789;
    public static final int appbar_scrolling_view_behavior = 2132082799;
    /**
     * The four auth_endpoint_ ids differ only in their suffix and take four consecutive values,
     * 2132082807 to 2132082810, in the order dev, prod, stage, test. Each id names a separate
     * entry, so choosing among them means choosing a field. The numbers themselves carry no
     * endpoint text.
     */
    public static final int auth_endpoint_dev = 2132082807;
    public static final int auth_endpoint_prod = 2132082808;
    public static final int auth_endpoint_stage = 2132082809;
    public static final int auth_endpoint_test = 2132082810;
    public static final int autofill = 2132082814;
    /**
     * bottom_sheet_action_button_label (2132082833) and bottom_sheet_behavior (2132082834) come
     * before bottomsheet_action_expand_halfway (2132082837). After "bottom", '_' (0x5f) sorts
     * below 's' (0x73), so the spelling with the extra underscore gets the lower ids.
     */
    public static final int bottom_sheet_action_button_label = 2132082833;
    public static final int bottom_sheet_behavior = 2132082834;
    public static final int bottomsheet_action_expand_halfway = 2132082837;
    /**
     * The five button_title_ ids are consecutive, 2132082851 to 2132082855. i_confirm (2132082854)
     * lands after decline and before understood, following ASCII order of the suffix.
     */
    public static final int button_title_cancel = 2132082851;
    public static final int button_title_confirm = 2132082852;
    public static final int button_title_decline = 2132082853;
    public static final int button_title_i_confirm = 2132082854;
    public static final int button_title_understood = 2132082855;
    /**
     * The seven call_notification_ ids run from 2132082856 to 2132082862 with no gap.
     * answer_action comes before answer_video_action because "answer_a" sorts before "answer_v".
     */
    public static final int call_notification_answer_action = 2132082856;
    public static final int call_notification_answer_video_action = 2132082857;
    public static final int call_notification_decline_action = 2132082858;
    public static final int call_notification_hang_up_action = 2132082859;
    public static final int call_notification_incoming_text = 2132082860;
    public static final int call_notification_ongoing_text = 2132082861;
    public static final int call_notification_screening_text = 2132082862;
    /**
     * The character_counter_ ids 2132082920, 2132082921 and 2132082922 follow the suffixes
     * content_description, overflowed_content_description and pattern, in ASCII order.
     */
    public static final int character_counter_content_description = 2132082920;
    public static final int character_counter_overflowed_content_description = 2132082921;
    public static final int character_counter_pattern = 2132082922;
    public static final int clear_text_end_icon_content_description = 2132082933;
    /**
     * close_drawer at 2132082944 and close_sheet at 2132082945 are adjacent. The next field, copy
     * at 2132083023, is offset 335 (0x14f) from the shared base, far from its neighbours.
     */
    public static final int close_drawer = 2132082944;
    public static final int close_sheet = 2132082945;
    public static final int copy = 2132083023;
    public static final int data_protection_word_link = 2132083031;
    public static final int debug_menu_feature_flags_label = 2132083034;
    public static final int debug_menu_qa_settings_label = 2132083035;
    /**
     * default_error_message (2132083060), default_popup_window_title (2132083062) and
     * define_AboutLibraries (2132083064) rise in the order "default_e", "default_p", "define_".
     * After "def", 'a' sorts below 'i'. Each step here also skips one value.
     */
    public static final int default_error_message = 2132083060;
    public static final int default_popup_window_title = 2132083062;
    /**
     * The three define_ names without the int_ infix take 2132083064 to 2132083066. They come
     * before every define_int_ field because their capital 'A' and lowercase 'f' both sort below
     * the 'i' of "int".
     */
    public static final int define_AboutLibraries = 2132083064;
    public static final int define_AndroidIconics = 2132083065;
    public static final int define_fastadapter = 2132083066;
    /**
     * The define_int_ ids rise from 2132083067 to 2132083310 in the ASCII order of the full names.
     * Every capital letter sorts below every lowercase one, and a shorter name sorts before any
     * longer name it starts. So define_int_Dagger is 2132083082 and define_int_Dagger2 is
     * 2132083083.
     */
    public static final int define_int_ActionBarPullToRefresh = 2132083067;
    public static final int define_int_ActionBarSherlock = 2132083068;
    public static final int define_int_ActiveAndroid = 2132083069;
    public static final int define_int_AdjustableImageView = 2132083070;
    public static final int define_int_AndroidRandomColor = 2132083071;
    public static final int define_int_AndroidTimesSquare = 2132083072;
    public static final int define_int_AndroidViewPagerIndicator = 2132083073;
    /**
     * define_int_AndroidViewPagerIndicator is 2132083073 and define_int_AppCompat is 2132083075.
     * The run skips 2132083074, so even inside one family two fields that look adjacent may not
     * hold adjacent values.
     */
    public static final int define_int_AppCompat = 2132083075;
    public static final int define_int_Butterknife = 2132083076;
    public static final int define_int_CircleImageView = 2132083077;
    public static final int define_int_CircularImageView = 2132083078;
    public static final int define_int_ClansFloatingActionButton = 2132083079;
    public static final int define_int_Crashlytics = 2132083080;
    public static final int define_int_Crouton = 2132083081;
    public static final int define_int_Dagger = 2132083082;
    public static final int define_int_Dagger2 = 2132083083;
    public static final int define_int_ErrorView = 2132083084;
    public static final int define_int_Eventbus = 2132083085;
    public static final int define_int_FButton = 2132083086;
    public static final int define_int_Facebook = 2132083087;
    public static final int define_int_FloatingActionButton = 2132083088;
    public static final int define_int_GooglePlayServices = 2132083090;
    public static final int define_int_HoloGraphLibrary = 2132083091;
    public static final int define_int_Icepick = 2132083092;
    public static final int define_int_JCIFS = 2132083093;
    public static final int define_int_JScience = 2132083094;
    public static final int define_int_JavaAesCrypto = 2132083095;
    public static final int define_int_Jsoup = 2132083097;
    public static final int define_int_LeakCanary = 2132083098;
    public static final int define_int_LoganSquare = 2132083099;
    public static final int define_int_MarkView = 2132083100;
    public static final int define_int_MaterialRangeBar = 2132083101;
    public static final int define_int_MaterialishProgress = 2132083102;
    public static final int define_int_NanoTasks = 2132083103;
    public static final int define_int_NineOldAndroids = 2132083104;
    public static final int define_int_OkHttp = 2132083105;
    public static final int define_int_Otto = 2132083106;
    public static final int define_int_PagerSlidingTabStrip = 2132083107;
    public static final int define_int_Paper = 2132083108;
    public static final int define_int_Paralloid = 2132083109;
    public static final int define_int_Picasso = 2132083110;
    public static final int define_int_ProcessPhoenix = 2132083111;
    public static final int define_int_QuickReturn = 2132083112;
    public static final int define_int_Realm = 2132083113;
    public static final int define_int_RealmRecyclerView = 2132083114;
    public static final int define_int_RealmSearchView = 2132083115;
    public static final int define_int_RecyclerRenderers = 2132083116;
    public static final int define_int_Retrofit = 2132083117;
    public static final int define_int_RxBinding = 2132083118;
    public static final int define_int_ShowcaseView = 2132083119;
    public static final int define_int_SuperRecyclerView = 2132083120;
    public static final int define_int_SupportLibrary = 2132083121;
    public static final int define_int_Timber = 2132083122;
    public static final int define_int_Unsplash = 2132083123;
    public static final int define_int_WilliamChart = 2132083124;
    /**
     * define_int_WilliamChart (2132083124) sits directly below define_int_acra (2132083125). In
     * ASCII, 'W' (0x57) is below 'a' (0x61), so all capitalised define_int_ names come before all
     * lowercase ones.
     */
    public static final int define_int_acra = 2132083125;
    public static final int define_int_ahbottomnavigation = 2132083126;
    public static final int define_int_alexei = 2132083127;
    public static final int define_int_amulyakharetextdrawable = 2132083128;
    public static final int define_int_androidBetterpickers = 2132083129;
    public static final int define_int_androidIconify = 2132083130;
    public static final int define_int_androidStyledDialogs = 2132083131;
    /**
     * define_int_androidStyledDialogs (2132083131) precedes
     * define_int_android_advancedrecyclerview (2132083132) because 'S' (0x53) is below '_' (0x5f).
     * The underscored android_ names then come before define_int_androidannotations (2132083142)
     * because '_' is below 'a'.
     */
    public static final int define_int_android_advancedrecyclerview = 2132083132;
    public static final int define_int_android_floating_action_button = 2132083133;
    public static final int define_int_android_gif_drawable = 2132083134;
    public static final int define_int_android_image_cropper = 2132083135;
    public static final int define_int_android_job = 2132083136;
    public static final int define_int_android_maps_utils = 2132083137;
    public static final int define_int_android_platlogo = 2132083138;
    public static final int define_int_android_shape_imageview = 2132083139;
    public static final int define_int_android_textview_linkbuilder = 2132083140;
    public static final int define_int_android_upload_service = 2132083141;
    public static final int define_int_androidannotations = 2132083142;
    public static final int define_int_androidasyncservice = 2132083143;
    public static final int define_int_androidcountrypicker = 2132083144;
    public static final int define_int_androideasingfunctions = 2132083145;
    public static final int define_int_androidflowlayout = 2132083146;
    public static final int define_int_androidholocolorpicker = 2132083147;
    public static final int define_int_androidin_appbillingv3 = 2132083148;
    public static final int define_int_androidmaterialintroscreen = 2132083149;
    public static final int define_int_androidroundcornerprogressbar = 2132083150;
    public static final int define_int_androidslidinguppanel = 2132083151;
    public static final int define_int_androidstrictmodecompat = 2132083152;
    public static final int define_int_androidswipelayout = 2132083153;
    public static final int define_int_androiduniversalimageloader = 2132083154;
    public static final int define_int_androidviewanimations = 2132083155;
    public static final int define_int_androidviewhover = 2132083156;
    public static final int define_int_anko = 2132083157;
    public static final int define_int_apachemina = 2132083158;
    public static final int define_int_appauth = 2132083159;
    public static final int define_int_appcompat_v7 = 2132083160;
    public static final int define_int_appintro = 2132083161;
    public static final int define_int_aspectratioimageview = 2132083162;
    public static final int define_int_assent = 2132083163;
    public static final int define_int_autodispose = 2132083164;
    public static final int define_int_avatar_view = 2132083165;
    public static final int define_int_betterlinkmovementmethod = 2132083166;
    public static final int define_int_bottomsheet = 2132083167;
    public static final int define_int_bridge = 2132083168;
    public static final int define_int_caldroid = 2132083169;
    public static final int define_int_calligraphy = 2132083170;
    public static final int define_int_cardlibrary = 2132083171;
    public static final int define_int_cardsuiForAndroid = 2132083172;
    public static final int define_int_circleindicator = 2132083173;
    public static final int define_int_cloudrail = 2132083174;
    public static final int define_int_colorpickercollection = 2132083175;
    public static final int define_int_commonscompress = 2132083176;
    public static final int define_int_commonscsv = 2132083177;
    public static final int define_int_commonsio = 2132083178;
    public static final int define_int_commonslang3 = 2132083179;
    public static final int define_int_concurrenttrees = 2132083180;
    public static final int define_int_constraint_layout = 2132083181;
    public static final int define_int_context_menu_android = 2132083182;
    public static final int define_int_customactivityoncrash = 2132083183;
    public static final int define_int_customtabshelper = 2132083185;
    public static final int define_int_dbflow = 2132083186;
    public static final int define_int_ddplist = 2132083187;
    public static final int define_int_design = 2132083188;
    public static final int define_int_discreteseekbar = 2132083189;
    public static final int define_int_dynamicrecyclerview = 2132083190;
    public static final int define_int_earl = 2132083191;
    public static final int define_int_easy_pref = 2132083192;
    public static final int define_int_easyandroidanimations = 2132083193;
    public static final int define_int_eclipsepahoandroidservice = 2132083194;
    public static final int define_int_emoji = 2132083195;
    public static final int define_int_encryption = 2132083196;
    public static final int define_int_epoxy = 2132083197;
    public static final int define_int_exomedia = 2132083198;
    public static final int define_int_exoplayer = 2132083199;
    public static final int define_int_fakeit = 2132083200;
    public static final int define_int_flexboxlayout = 2132083201;
    public static final int define_int_floatingsearchview = 2132083202;
    public static final int define_int_foursquareAndroidOauth = 2132083203;
    public static final int define_int_ftpserver = 2132083204;
    public static final int define_int_glide = 2132083205;
    public static final int define_int_gradle_retrolambda = 2132083206;
    public static final int define_int_greendao = 2132083207;
    public static final int define_int_gson = 2132083208;
    public static final int define_int_gsonjodatimeserialisers = 2132083209;
    public static final int define_int_guava = 2132083210;
    public static final int define_int_hawk = 2132083211;
    public static final int define_int_hellocharts = 2132083212;
    public static final int define_int_hockeyapp = 2132083213;
    public static final int define_int_httpclient_android = 2132083214;
    public static final int define_int_imagepicker = 2132083215;
    public static final int define_int_intellijannotations = 2132083216;
    public static final int define_int_ion = 2132083217;
    public static final int define_int_jackson = 2132083218;
    public static final int define_int_jmdns = 2132083220;
    public static final int define_int_jodaTime = 2132083221;
    public static final int define_int_jodatimeandroid = 2132083222;
    public static final int define_int_junrar = 2132083223;
    public static final int define_int_kluent = 2132083224;
    public static final int define_int_konfetti = 2132083225;
    public static final int define_int_koptional = 2132083226;
    public static final int define_int_kotterknife = 2132083228;
    public static final int define_int_ldialogs = 2132083229;
    public static final int define_int_libphonenumber = 2132083230;
    public static final int define_int_libsuperuser = 2132083231;
    public static final int define_int_loadsir = 2132083232;
    public static final int define_int_lottie = 2132083233;
    public static final int define_int_magisterjava = 2132083234;
    public static final int define_int_material_tap_target_prompt = 2132083235;
    public static final int define_int_materialaboutlibrary = 2132083236;
    public static final int define_int_materialbadgetextview = 2132083237;
    public static final int define_int_materialdesigndimens = 2132083238;
    public static final int define_int_materialdialogs = 2132083239;
    public static final int define_int_materialdrawerkt = 2132083240;
    public static final int define_int_materialedittext = 2132083241;
    public static final int define_int_materialicons = 2132083242;
    public static final int define_int_materialmenu = 2132083243;
    public static final int define_int_materialnumberpicker = 2132083244;
    public static final int define_int_materialpreference = 2132083245;
    public static final int define_int_materialprogressbar = 2132083246;
    public static final int define_int_materialratingbar = 2132083247;
    public static final int define_int_mixpanelandroid = 2132083248;
    public static final int define_int_mockito = 2132083249;
    public static final int define_int_mosby = 2132083250;
    public static final int define_int_moshi = 2132083251;
    public static final int define_int_mpandroidchart = 2132083252;
    public static final int define_int_multidex = 2132083253;
    public static final int define_int_observablescrollview = 2132083254;
    public static final int define_int_okio = 2132083255;
    public static final int define_int_ollie = 2132083256;
    public static final int define_int_parallaxscroll = 2132083257;
    public static final int define_int_paymill = 2132083258;
    public static final int define_int_permissionsdispatcher = 2132083259;
    public static final int define_int_photoview = 2132083260;
    public static final int define_int_priorityjobqueue = 2132083261;
    public static final int define_int_qcircledesigntemplate = 2132083262;
    public static final int define_int_qslide = 2132083264;
    public static final int define_int_rapiddecoder = 2132083265;
    public static final int define_int_reactivenetwork = 2132083266;
    public static final int define_int_rebound = 2132083267;
    public static final int define_int_recyclerview_v7 = 2132083268;
    public static final int define_int_recyclerviewanimators = 2132083269;
    public static final int define_int_recyclerviewsnap = 2132083270;
    public static final int define_int_retrolambda = 2132083271;
    public static final int define_int_robolectric = 2132083272;
    public static final int define_int_robotocalendarview = 2132083273;
    public static final int define_int_rxandroid = 2132083274;
    public static final int define_int_rxjava = 2132083276;
    public static final int define_int_rxkotlin = 2132083277;
    public static final int define_int_rxlifecycle = 2132083278;
    public static final int define_int_seismic = 2132083279;
    public static final int define_int_side_menu_android = 2132083280;
    public static final int define_int_simpleratingview = 2132083281;
    public static final int define_int_slf4j = 2132083282;
    public static final int define_int_smarttablayout = 2132083283;
    public static final int define_int_smsverifycatcher = 2132083284;
    public static final int define_int_snackbar = 2132083285;
    public static final int define_int_spongycastle = 2132083286;
    public static final int define_int_sshj = 2132083287;
    public static final int define_int_stephenmaterialnumberpicker = 2132083288;
    public static final int define_int_sticky_headers_recyclerview = 2132083289;
    public static final int define_int_stickylistheaders = 2132083290;
    public static final int define_int_stream = 2132083291;
    public static final int define_int_subsamplingpdfdecoder = 2132083292;
    public static final int define_int_subsamplingscaleimageview = 2132083293;
    public static final int define_int_sugarorm = 2132083294;
    public static final int define_int_support_annotations = 2132083295;
    public static final int define_int_support_cardview = 2132083296;
    public static final int define_int_support_gridlayout = 2132083297;
    public static final int define_int_support_v4 = 2132083298;
    public static final int define_int_swipemenulistview = 2132083299;
    public static final int define_int_switchdatetimepicker = 2132083300;
    public static final int define_int_systembartint = 2132083301;
    public static final int define_int_tablayouthelper = 2132083302;
    public static final int define_int_textdrawable = 2132083303;
    public static final int define_int_threeten = 2132083304;
    public static final int define_int_threetenandroidbackport = 2132083305;
    public static final int define_int_useravatarspack = 2132083306;
    public static final int define_int_volley = 2132083307;
    public static final int define_int_volleyplus = 2132083308;
    public static final int define_int_zxing = 2132083310;
    /**
     * The define_license_ ids run from 2132083311 to 2132083323 and skip 2132083318. Apache_2_0
     * and SIL_OFL_1_1 come first because they start with capitals. cc0_10 (2132083315) precedes
     * cc30 (2132083316) because '0' sorts below '3'.
     */
    public static final int define_license_Apache_2_0 = 2132083311;
    public static final int define_license_SIL_OFL_1_1 = 2132083312;
    public static final int define_license_bsd_2 = 2132083313;
    public static final int define_license_bsd_3 = 2132083314;
    public static final int define_license_cc0_10 = 2132083315;
    public static final int define_license_cc30 = 2132083316;
    public static final int define_license_cc40 = 2132083317;
    public static final int define_license_gpl_2_0 = 2132083319;
    public static final int define_license_gpl_3_0 = 2132083320;
    public static final int define_license_lgpl_2_1 = 2132083321;
    public static final int define_license_lgpl_3_0 = 2132083322;
    public static final int define_license_mit = 2132083323;
    /**
     * The three define_processor_ ids, 2132083324 to 2132083326, follow the last define_license_
     * id directly. blink_alpha and blink_scale come before spin in name order.
     */
    public static final int define_processor_blink_alpha = 2132083324;
    public static final int define_processor_blink_scale = 2132083325;
    public static final int define_processor_spin = 2132083326;
    /**
     * The eight description_ ids are consecutive, 2132083327 to 2132083334.
     * description_delete_download is lowest and description_stop_download highest.
     * no_downloads_plus comes before no_downloads_vip because 'p' sorts below 'v'.
     */
    public static final int description_delete_download = 2132083327;
    public static final int description_download_failed = 2132083328;
    public static final int description_download_limit_reached = 2132083329;
    public static final int description_download_mobile_data = 2132083330;
    public static final int description_download_no_more_available = 2132083331;
    public static final int description_no_downloads_plus = 2132083332;
    public static final int description_no_downloads_vip = 2132083333;
    public static final int description_stop_download = 2132083334;
    /**
     * dot_divider_no_space is 2132083351, offset 663 from the shared base.
     */
    public static final int dot_divider_no_space = 2132083351;
    public static final int download_channel_description;
    public static final int download_channel_name;
    public static final int download_error_no_network;
    public static final int download_error_not_enough_storage;
    public static final int download_function_disclaimer = 2132083356;
    public static final int download_general_error;
    public static final int dropdown_menu = 2132083359;
    /**
     * The two entitlement_base_url_ ids, 2132083366 for prod and 2132083367 for stage, are
     * adjacent. Like the auth_endpoint_ group, each suffix has its own id, so the caller's choice
     * of field decides which entry is read.
     */
    public static final int entitlement_base_url_prod = 2132083366;
    public static final int entitlement_base_url_stage = 2132083367;
    /**
     * The error_ ids are scattered: 2132083410, 2132083415, 2132083416, 2132083419 through
     * 2132083423, then 2132083455 for error_retry_button_title. The generic_msg and
     * generic_msg_short pair are adjacent because the longer name only extends the shorter.
     */
    public static final int error_action_label_cancel = 2132083410;
    public static final int error_generic_msg = 2132083415;
    public static final int error_generic_msg_short = 2132083416;
    public static final int error_generic_title = 2132083419;
    public static final int error_icon_content_description = 2132083420;
    public static final int error_internet_message = 2132083421;
    public static final int error_internet_title = 2132083422;
    public static final int error_internet_toast_message = 2132083423;
    public static final int error_retry_button_title = 2132083455;
    /**
     * The exo_controls_ fields are listed out of numeric order, and settings (2132083489) appears
     * before previous (2132083483). Sorted by name in ASCII order, the 26 fields run from
     * cc_disabled at 2132083470 up to vr at 2132083495 with no value skipped. For example, pause
     * is 2132083480, play is 2132083481 and playback_speed is 2132083482.
     */
    public static final int exo_controls_settings_description = 2132083489;
    public static final int exo_controls_previous_description = 2132083483;
    public static final int exo_controls_time_placeholder = 2132083494;
    public static final int exo_controls_stop_description = 2132083493;
    public static final int exo_controls_shuffle_on_description = 2132083492;
    public static final int exo_controls_shuffle_off_description = 2132083491;
    public static final int exo_controls_rewind_description = 2132083487;
    public static final int exo_controls_repeat_one_description = 2132083486;
    public static final int exo_controls_repeat_off_description = 2132083485;
    public static final int exo_controls_repeat_all_description = 2132083484;
    public static final int exo_controls_play_description = 2132083481;
    /**
     * pause sits one below play here even though it is written after it. When adding or checking
     * an exo_controls_ id, compare values rather than positions in the list.
     */
    public static final int exo_controls_pause_description = 2132083480;
    public static final int exo_controls_overflow_show_description = 2132083479;
    public static final int exo_controls_overflow_hide_description = 2132083478;
    public static final int exo_controls_next_description = 2132083477;
    public static final int exo_controls_hide = 2132083476;
    public static final int exo_controls_fullscreen_exit_description = 2132083475;
    public static final int exo_controls_fullscreen_enter_description = 2132083474;
    public static final int exo_controls_fastforward_description = 2132083473;
    public static final int exo_controls_cc_enabled_description = 2132083471;
    public static final int exo_controls_cc_disabled_description = 2132083470;
    /**
     * The nine exo_download_ fields are also listed out of order. By value they go completed
     * 2132083496, description 2132083497, downloading 2132083498, failed 2132083499,
     * notification_channel_name 2132083500, paused 2132083501, paused_for_network 2132083502,
     * paused_for_wifi 2132083503 and removing 2132083504. The sequence is consecutive, even though
     * completed is written last.
     */
    public static final int exo_download_failed = 2132083499;
    public static final int exo_download_downloading = 2132083498;
    public static final int exo_download_description = 2132083497;
    public static final int exo_download_notification_channel_name = 2132083500;
    public static final int exo_download_paused = 2132083501;
    public static final int exo_download_paused_for_network = 2132083502;
    public static final int exo_download_paused_for_wifi = 2132083503;
    public static final int exo_download_removing = 2132083504;
    public static final int exo_download_completed = 2132083496;
    /**
     * exo_controls_show (2132083490) sits between settings (2132083489) and shuffle_off
     * (2132083491). The next few fields go back to lower values, such as custom_playback_speed at
     * 2132083472.
     */
    public static final int exo_controls_show = 2132083490;
    public static final int exo_controls_custom_playback_speed = 2132083472;
    public static final int exo_controls_playback_speed = 2132083482;
    public static final int exo_controls_vr_description = 2132083495;
    public static final int exo_controls_seek_bar_description = 2132083488;
    /**
     * exo_item_list is 2132083556. exo_track_bitrate follows at 2132083560, so the run skips
     * 2132083557 to 2132083559 between the two exo_ families.
     */
    public static final int exo_item_list = 2132083556;
    /**
     * The exo_track_ ids rise with the ASCII order of their suffixes: bitrate 2132083560, mono
     * 2132083561, resolution 2132083562, then the role_ and selection_ ids up to 2132083569. After
     * that comes stereo at 2132083572, which skips 2132083570 and 2132083571, and surround at
     * 2132083573.
     */
    public static final int exo_track_bitrate = 2132083560;
    public static final int exo_track_mono = 2132083561;
    public static final int exo_track_stereo = 2132083572;
    public static final int exo_track_surround = 2132083573;
    public static final int exo_track_resolution = 2132083562;
    public static final int exo_track_role_alternate = 2132083563;
    /**
     * role_commentary (2132083565) is written before role_closed_captions (2132083564) but holds
     * the higher value, since "cl" sorts below "co".
     */
    public static final int exo_track_role_commentary = 2132083565;
    public static final int exo_track_role_closed_captions = 2132083564;
    public static final int exo_track_role_supplementary = 2132083566;
    public static final int exo_track_selection_auto = 2132083567;
    public static final int exo_track_selection_none = 2132083568;
    public static final int exo_track_selection_title_audio = 2132083569;

  /**
   * Hex notation starts here, but the numbering carries on. exo_track_surround is 2132083573,
   * which is 0x7f150375, and this field takes the next value, 0x7f150376 (2132083574). javac
   * stores both notations as the same int, so the switch in style has no effect at run time. The
   * leading 0x7f keeps the sign bit clear, so every hex id here is a positive int.
   */
  public static final int exo_track_surround_5_point_1 = 0x7f150376;
  public static final int exo_track_surround_7_point_1 = 0x7f150377;
  /**
   * exo_track_unknown (0x7f150378) and exo_track_unknown_name (0x7f150379) are adjacent, with the
   * shorter name first.
   */
  public static final int exo_track_unknown = 0x7f150378;
  public static final int exo_track_unknown_name = 0x7f150379;
  /**
   * expand_button_title (0x7f15037a), exposed_dropdown_menu_content_description (0x7f15037b) and
   * ext_support_lib_version (0x7f15037c) are consecutive. After "exp", 'a' sorts below 'o', and
   * after "ex", 'p' sorts below 't'.
   */
  public static final int expand_button_title = 0x7f15037a;
  public static final int exposed_dropdown_menu_content_description = 0x7f15037b;
  public static final int ext_support_lib_version = 0x7f15037c;
  public static final int fab_transformation_scrim_behavior = 0x7f15037d;
  public static final int fab_transformation_sheet_behavior = 0x7f15037e;
  /**
   * fastadapter_lib_version is 0x7f150384. The two fab_transformation_ ids just above end at
   * 0x7f15037e, so the run skips 0x7f15037f to 0x7f150383.
   */
  public static final int fastadapter_lib_version = 0x7f150384;
  /**
   * hd_tag_text is 0x7f1503f4, offset 1012 from the shared base, a jump of 112 from the previous
   * field.
   */
  public static final int hd_tag_text = 0x7f1503f4;
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1503fe;
  /**
   * icon_content_description (0x7f150407) comes before iconics_lib_version (0x7f150408) because
   * '_' sorts below 'i'. For the same reason, in_progress (0x7f15040d) comes before indeterminate
   * (0x7f15040f).
   */
  public static final int icon_content_description = 0x7f150407;
  public static final int iconics_lib_version = 0x7f150408;
  public static final int in_progress = 0x7f15040d;
  public static final int indeterminate = 0x7f15040f;
  public static final int item_view_role_description = 0x7f15041c;
  /**
   * The ten legal_ ids run from 0x7f15046c to 0x7f150475 with no gap. terms_of_use_short_title
   * (0x7f150473) precedes terms_of_use_title (0x7f150474) because 's' sorts below 't'.
   */
  public static final int legal_accessibility_notes_title = 0x7f15046c;
  public static final int legal_accessibility_title = 0x7f15046d;
  public static final int legal_cmp_title = 0x7f15046e;
  public static final int legal_cookie_notices_title = 0x7f15046f;
  public static final int legal_data_policy_title = 0x7f150470;
  public static final int legal_imprint_title = 0x7f150471;
  public static final int legal_license_notes_title = 0x7f150472;
  public static final int legal_terms_of_use_short_title = 0x7f150473;
  public static final int legal_terms_of_use_title = 0x7f150474;
  public static final int legal_transparency_notices_title = 0x7f150475;
  /**
   * Each library_ field is named library_<Name>_<key>. One name's keys take consecutive ids in the
   * ASCII order of the key: author, authorWebsite, classPath, isOpenSource, libraryDescription,
   * libraryName, libraryVersion, libraryWebsite, licenseId, licenseVersion, owner, repositoryLink,
   * year. The first name in this block has eleven keys, from 0x7f150477 to 0x7f150481, and no
   * classPath key.
   */
  public static final int library_AboutLibraries_author = 0x7f150477;
  public static final int library_AboutLibraries_authorWebsite = 0x7f150478;
  public static final int library_AboutLibraries_isOpenSource = 0x7f150479;
  public static final int library_AboutLibraries_libraryDescription = 0x7f15047a;
  public static final int library_AboutLibraries_libraryName = 0x7f15047b;
  public static final int library_AboutLibraries_libraryVersion = 0x7f15047c;
  public static final int library_AboutLibraries_libraryWebsite = 0x7f15047d;
  public static final int library_AboutLibraries_licenseId = 0x7f15047e;
  public static final int library_AboutLibraries_owner = 0x7f15047f;
  public static final int library_AboutLibraries_repositoryLink = 0x7f150480;
  public static final int library_AboutLibraries_year = 0x7f150481;
  /**
   * This name has a classPath key but no authorWebsite. Its eleven ids run from 0x7f150482 to
   * 0x7f15048c. The set of keys differs from one library_ name to the next, so code can't assume
   * that every key exists for every name.
   */
  public static final int library_ActionBarPullToRefresh_author = 0x7f150482;
  public static final int library_ActionBarPullToRefresh_classPath = 0x7f150483;
  public static final int library_ActionBarPullToRefresh_isOpenSource = 0x7f150484;
  public static final int library_ActionBarPullToRefresh_libraryDescription = 0x7f150485;
  public static final int library_ActionBarPullToRefresh_libraryName = 0x7f150486;
  public static final int library_ActionBarPullToRefresh_libraryVersion = 0x7f150487;
  public static final int library_ActionBarPullToRefresh_libraryWebsite = 0x7f150488;
  public static final int library_ActionBarPullToRefresh_licenseId = 0x7f150489;
  public static final int library_ActionBarPullToRefresh_owner = 0x7f15048a;
  public static final int library_ActionBarPullToRefresh_repositoryLink = 0x7f15048b;
  public static final int library_ActionBarPullToRefresh_year = 0x7f15048c;
  /**
   * This name has thirteen keys, from 0x7f15048d to 0x7f150499. It is the only library_ name in
   * this class with a licenseVersion key, at 0x7f150496, between licenseId and owner.
   */
  public static final int library_ActionBarSherlock_author = 0x7f15048d;
  public static final int library_ActionBarSherlock_authorWebsite = 0x7f15048e;
  public static final int library_ActionBarSherlock_classPath = 0x7f15048f;
  public static final int library_ActionBarSherlock_isOpenSource = 0x7f150490;
  public static final int library_ActionBarSherlock_libraryDescription = 0x7f150491;
  public static final int library_ActionBarSherlock_libraryName = 0x7f150492;
  public static final int library_ActionBarSherlock_libraryVersion = 0x7f150493;
  public static final int library_ActionBarSherlock_libraryWebsite = 0x7f150494;
  public static final int library_ActionBarSherlock_licenseId = 0x7f150495;
  public static final int library_ActionBarSherlock_licenseVersion = 0x7f150496;
  public static final int library_ActionBarSherlock_owner = 0x7f150497;
  public static final int library_ActionBarSherlock_repositoryLink = 0x7f150498;
  public static final int library_ActionBarSherlock_year = 0x7f150499;
  public static final int library_ActiveAndroid_author = 0x7f15049a;
  public static final int library_ActiveAndroid_authorWebsite = 0x7f15049b;
  public static final int library_ActiveAndroid_classPath = 0x7f15049c;
  public static final int library_ActiveAndroid_isOpenSource = 0x7f15049d;
  public static final int library_ActiveAndroid_libraryDescription = 0x7f15049e;
  public static final int library_ActiveAndroid_libraryName = 0x7f15049f;
  public static final int library_ActiveAndroid_libraryVersion = 0x7f1504a0;
  public static final int library_ActiveAndroid_libraryWebsite = 0x7f1504a1;
  public static final int library_ActiveAndroid_licenseId = 0x7f1504a2;
  public static final int library_ActiveAndroid_owner = 0x7f1504a3;
  public static final int library_ActiveAndroid_repositoryLink = 0x7f1504a4;
  public static final int library_ActiveAndroid_year = 0x7f1504a5;
  /**
   * This name stops at ten keys, from 0x7f1504a6 to 0x7f1504af. It has no owner or year key, so
   * its repositoryLink is the last id before the next name begins at 0x7f1504b0.
   */
  public static final int library_AdjustableImageView_author = 0x7f1504a6;
  public static final int library_AdjustableImageView_authorWebsite = 0x7f1504a7;
  public static final int library_AdjustableImageView_classPath = 0x7f1504a8;
  public static final int library_AdjustableImageView_isOpenSource = 0x7f1504a9;
  public static final int library_AdjustableImageView_libraryDescription = 0x7f1504aa;
  public static final int library_AdjustableImageView_libraryName = 0x7f1504ab;
  public static final int library_AdjustableImageView_libraryVersion = 0x7f1504ac;
  public static final int library_AdjustableImageView_libraryWebsite = 0x7f1504ad;
  public static final int library_AdjustableImageView_licenseId = 0x7f1504ae;
  public static final int library_AdjustableImageView_repositoryLink = 0x7f1504af;
  public static final int library_AndroidIconics_author = 0x7f1504b0;
  public static final int library_AndroidIconics_authorWebsite = 0x7f1504b1;
  public static final int library_AndroidIconics_isOpenSource = 0x7f1504b2;
  public static final int library_AndroidIconics_libraryDescription = 0x7f1504b3;
  public static final int library_AndroidIconics_libraryName = 0x7f1504b4;
  public static final int library_AndroidIconics_libraryVersion = 0x7f1504b5;
  public static final int library_AndroidIconics_libraryWebsite = 0x7f1504b6;
  public static final int library_AndroidIconics_licenseId = 0x7f1504b7;
  public static final int library_AndroidIconics_owner = 0x7f1504b8;
  public static final int library_AndroidIconics_repositoryLink = 0x7f1504b9;
  public static final int library_AndroidIconics_year = 0x7f1504ba;
  public static final int library_AndroidRandomColor_author = 0x7f1504bb;
  public static final int library_AndroidRandomColor_authorWebsite = 0x7f1504bc;
  public static final int library_AndroidRandomColor_classPath = 0x7f1504bd;
  public static final int library_AndroidRandomColor_isOpenSource = 0x7f1504be;
  public static final int library_AndroidRandomColor_libraryDescription = 0x7f1504bf;
  public static final int library_AndroidRandomColor_libraryName = 0x7f1504c0;
  public static final int library_AndroidRandomColor_libraryVersion = 0x7f1504c1;
  public static final int library_AndroidRandomColor_libraryWebsite = 0x7f1504c2;
  public static final int library_AndroidRandomColor_licenseId = 0x7f1504c3;
  public static final int library_AndroidRandomColor_repositoryLink = 0x7f1504c4;
  /**
   * This name has no authorWebsite key. Its classPath is therefore 0x7f1504c6, directly after
   * author at 0x7f1504c5, and its eleven ids end with year at 0x7f1504cf.
   */
  public static final int library_AndroidTimesSquare_author = 0x7f1504c5;
  public static final int library_AndroidTimesSquare_classPath = 0x7f1504c6;
  public static final int library_AndroidTimesSquare_isOpenSource = 0x7f1504c7;
  public static final int library_AndroidTimesSquare_libraryDescription = 0x7f1504c8;
  public static final int library_AndroidTimesSquare_libraryName = 0x7f1504c9;
  public static final int library_AndroidTimesSquare_libraryVersion = 0x7f1504ca;
  public static final int library_AndroidTimesSquare_libraryWebsite = 0x7f1504cb;
  public static final int library_AndroidTimesSquare_licenseId = 0x7f1504cc;
  public static final int library_AndroidTimesSquare_owner = 0x7f1504cd;
  public static final int library_AndroidTimesSquare_repositoryLink = 0x7f1504ce;
  public static final int library_AndroidTimesSquare_year = 0x7f1504cf;
  public static final int library_AndroidViewPagerIndicator_author = 0x7f1504d0;
  public static final int library_AndroidViewPagerIndicator_authorWebsite = 0x7f1504d1;
  public static final int library_AndroidViewPagerIndicator_classPath = 0x7f1504d2;
  public static final int library_AndroidViewPagerIndicator_isOpenSource = 0x7f1504d3;
  public static final int library_AndroidViewPagerIndicator_libraryDescription = 0x7f1504d4;
  public static final int library_AndroidViewPagerIndicator_libraryName = 0x7f1504d5;
  public static final int library_AndroidViewPagerIndicator_libraryVersion = 0x7f1504d6;
  public static final int library_AndroidViewPagerIndicator_libraryWebsite = 0x7f1504d7;
  public static final int library_AndroidViewPagerIndicator_licenseId = 0x7f1504d8;
  public static final int library_AndroidViewPagerIndicator_owner = 0x7f1504d9;
  public static final int library_AndroidViewPagerIndicator_repositoryLink = 0x7f1504da;
  public static final int library_AndroidViewPagerIndicator_year = 0x7f1504db;
  /**
   * The library_ run skips 0x7f1504dc to 0x7f1504e6 before this name starts at 0x7f1504e7. Its ten
   * keys include neither classPath nor libraryVersion, so libraryWebsite (0x7f1504ec) follows
   * libraryName (0x7f1504eb) directly.
   */
  public static final int library_AppCompat_author = 0x7f1504e7;
  public static final int library_AppCompat_authorWebsite = 0x7f1504e8;
  public static final int library_AppCompat_isOpenSource = 0x7f1504e9;
  public static final int library_AppCompat_libraryDescription = 0x7f1504ea;
  public static final int library_AppCompat_libraryName = 0x7f1504eb;
  public static final int library_AppCompat_libraryWebsite = 0x7f1504ec;
  public static final int library_AppCompat_licenseId = 0x7f1504ed;
  public static final int library_AppCompat_owner = 0x7f1504ee;
  public static final int library_AppCompat_repositoryLink = 0x7f1504ef;
  public static final int library_AppCompat_year = 0x7f1504f0;
  public static final int library_Butterknife_author = 0x7f1504f1;
  public static final int library_Butterknife_classPath = 0x7f1504f2;
  public static final int library_Butterknife_isOpenSource = 0x7f1504f3;
  public static final int library_Butterknife_libraryDescription = 0x7f1504f4;
  public static final int library_Butterknife_libraryName = 0x7f1504f5;
  public static final int library_Butterknife_libraryVersion = 0x7f1504f6;
  public static final int library_Butterknife_libraryWebsite = 0x7f1504f7;
  public static final int library_Butterknife_licenseId = 0x7f1504f8;
  public static final int library_Butterknife_owner = 0x7f1504f9;
  public static final int library_Butterknife_repositoryLink = 0x7f1504fa;
  public static final int library_Butterknife_year = 0x7f1504fb;
  /**
   * library_CircleImageView_ (0x7f1504fc to 0x7f150505) precedes library_CircularImageView_
   * (0x7f150506 to 0x7f15050f) because, after "Circ", 'l' sorts below 'u'. Both have ten keys,
   * with no owner or year.
   */
  public static final int library_CircleImageView_author = 0x7f1504fc;
  public static final int library_CircleImageView_authorWebsite = 0x7f1504fd;
  public static final int library_CircleImageView_classPath = 0x7f1504fe;
  public static final int library_CircleImageView_isOpenSource = 0x7f1504ff;
  public static final int library_CircleImageView_libraryDescription = 0x7f150500;
  public static final int library_CircleImageView_libraryName = 0x7f150501;
  public static final int library_CircleImageView_libraryVersion = 0x7f150502;
  public static final int library_CircleImageView_libraryWebsite = 0x7f150503;
  public static final int library_CircleImageView_licenseId = 0x7f150504;
  public static final int library_CircleImageView_repositoryLink = 0x7f150505;
  public static final int library_CircularImageView_author = 0x7f150506;
  public static final int library_CircularImageView_authorWebsite = 0x7f150507;
  public static final int library_CircularImageView_classPath = 0x7f150508;
  public static final int library_CircularImageView_isOpenSource = 0x7f150509;
  public static final int library_CircularImageView_libraryDescription = 0x7f15050a;
  public static final int library_CircularImageView_libraryName = 0x7f15050b;
  public static final int library_CircularImageView_libraryVersion = 0x7f15050c;
  public static final int library_CircularImageView_libraryWebsite = 0x7f15050d;
  public static final int library_CircularImageView_licenseId = 0x7f15050e;
  public static final int library_CircularImageView_repositoryLink = 0x7f15050f;
  public static final int library_ClansFloatingActionButton_author = 0x7f150510;
  public static final int library_ClansFloatingActionButton_authorWebsite = 0x7f150511;
  public static final int library_ClansFloatingActionButton_classPath = 0x7f150512;
  public static final int library_ClansFloatingActionButton_isOpenSource = 0x7f150513;
  public static final int library_ClansFloatingActionButton_libraryDescription = 0x7f150514;
  public static final int library_ClansFloatingActionButton_libraryName = 0x7f150515;
  public static final int library_ClansFloatingActionButton_libraryVersion = 0x7f150516;
  public static final int library_ClansFloatingActionButton_libraryWebsite = 0x7f150517;
  public static final int library_ClansFloatingActionButton_licenseId = 0x7f150518;
  public static final int library_ClansFloatingActionButton_repositoryLink = 0x7f150519;
  /**
   * This name uses twelve keys, from 0x7f15051a to 0x7f150525: every key in the list except
   * licenseVersion.
   */
  public static final int library_Crashlytics_author = 0x7f15051a;
  public static final int library_Crashlytics_authorWebsite = 0x7f15051b;
  public static final int library_Crashlytics_classPath = 0x7f15051c;
  public static final int library_Crashlytics_isOpenSource = 0x7f15051d;
  public static final int library_Crashlytics_libraryDescription = 0x7f15051e;
  public static final int library_Crashlytics_libraryName = 0x7f15051f;
  public static final int library_Crashlytics_libraryVersion = 0x7f150520;
  public static final int library_Crashlytics_libraryWebsite = 0x7f150521;
  public static final int library_Crashlytics_licenseId = 0x7f150522;
  public static final int library_Crashlytics_owner = 0x7f150523;
  public static final int library_Crashlytics_repositoryLink = 0x7f150524;
  public static final int library_Crashlytics_year = 0x7f150525;
  public static final int library_Crouton_author = 0x7f150526;
  public static final int library_Crouton_authorWebsite = 0x7f150527;
  public static final int library_Crouton_classPath = 0x7f150528;
  public static final int library_Crouton_isOpenSource = 0x7f150529;
  public static final int library_Crouton_libraryDescription = 0x7f15052a;
  public static final int library_Crouton_libraryName = 0x7f15052b;
  public static final int library_Crouton_libraryVersion = 0x7f15052c;
  public static final int library_Crouton_libraryWebsite = 0x7f15052d;
  public static final int library_Crouton_licenseId = 0x7f15052e;
  public static final int library_Crouton_owner = 0x7f15052f;
  public static final int library_Crouton_repositoryLink = 0x7f150530;
  public static final int library_Crouton_year = 0x7f150531;
  /**
   * library_Dagger2_ ids (0x7f150532 to 0x7f15053c) come before library_Dagger_ ids (0x7f15053d to
   * 0x7f150547) because '2' (0x32) sorts below '_' (0x5f). This order differs from the define_int_
   * pair, where the bare name is the prefix and comes first.
   */
  public static final int library_Dagger2_author = 0x7f150532;
  public static final int library_Dagger2_classPath = 0x7f150533;
  public static final int library_Dagger2_isOpenSource = 0x7f150534;
  public static final int library_Dagger2_libraryDescription = 0x7f150535;
  public static final int library_Dagger2_libraryName = 0x7f150536;
  public static final int library_Dagger2_libraryVersion = 0x7f150537;
  public static final int library_Dagger2_libraryWebsite = 0x7f150538;
  public static final int library_Dagger2_licenseId = 0x7f150539;
  public static final int library_Dagger2_owner = 0x7f15053a;
  public static final int library_Dagger2_repositoryLink = 0x7f15053b;
  public static final int library_Dagger2_year = 0x7f15053c;
  public static final int library_Dagger_author = 0x7f15053d;
  public static final int library_Dagger_classPath = 0x7f15053e;
  public static final int library_Dagger_isOpenSource = 0x7f15053f;
  public static final int library_Dagger_libraryDescription = 0x7f150540;
  public static final int library_Dagger_libraryName = 0x7f150541;
  public static final int library_Dagger_libraryVersion = 0x7f150542;
  public static final int library_Dagger_libraryWebsite = 0x7f150543;
  public static final int library_Dagger_licenseId = 0x7f150544;
  public static final int library_Dagger_owner = 0x7f150545;
  public static final int library_Dagger_repositoryLink = 0x7f150546;
  public static final int library_Dagger_year = 0x7f150547;
  public static final int library_ErrorView_author = 0x7f150548;
  public static final int library_ErrorView_authorWebsite = 0x7f150549;
  public static final int library_ErrorView_classPath = 0x7f15054a;
  public static final int library_ErrorView_isOpenSource = 0x7f15054b;
  public static final int library_ErrorView_libraryDescription = 0x7f15054c;
  public static final int library_ErrorView_libraryName = 0x7f15054d;
  public static final int library_ErrorView_libraryVersion = 0x7f15054e;
  public static final int library_ErrorView_libraryWebsite = 0x7f15054f;
  public static final int library_ErrorView_licenseId = 0x7f150550;
  public static final int library_ErrorView_repositoryLink = 0x7f150551;
  public static final int library_Eventbus_author = 0x7f150552;
  public static final int library_Eventbus_classPath = 0x7f150553;
  public static final int library_Eventbus_isOpenSource = 0x7f150554;
  public static final int library_Eventbus_libraryDescription = 0x7f150555;
  public static final int library_Eventbus_libraryName = 0x7f150556;
  public static final int library_Eventbus_libraryVersion = 0x7f150557;
  public static final int library_Eventbus_libraryWebsite = 0x7f150558;
  public static final int library_Eventbus_licenseId = 0x7f150559;
  public static final int library_Eventbus_owner = 0x7f15055a;
  public static final int library_Eventbus_repositoryLink = 0x7f15055b;
  public static final int library_Eventbus_year = 0x7f15055c;
  public static final int library_FButton_author = 0x7f15055d;
  public static final int library_FButton_authorWebsite = 0x7f15055e;
  public static final int library_FButton_classPath = 0x7f15055f;
  public static final int library_FButton_isOpenSource = 0x7f150560;
  public static final int library_FButton_libraryDescription = 0x7f150561;
  public static final int library_FButton_libraryName = 0x7f150562;
  public static final int library_FButton_libraryVersion = 0x7f150563;
  public static final int library_FButton_libraryWebsite = 0x7f150564;
  public static final int library_FButton_licenseId = 0x7f150565;
  public static final int library_FButton_owner = 0x7f150566;
  public static final int library_FButton_repositoryLink = 0x7f150567;
  public static final int library_FButton_year = 0x7f150568;
  public static final int library_Facebook_author = 0x7f150569;
  public static final int library_Facebook_authorWebsite = 0x7f15056a;
  public static final int library_Facebook_classPath = 0x7f15056b;
  public static final int library_Facebook_isOpenSource = 0x7f15056c;
  public static final int library_Facebook_libraryDescription = 0x7f15056d;
  public static final int library_Facebook_libraryName = 0x7f15056e;
  /**
   * This name has no libraryVersion key, so libraryWebsite (0x7f15056f) directly follows
   * libraryName (0x7f15056e). Its eleven ids end with year at 0x7f150573.
   */
  public static final int library_Facebook_libraryWebsite = 0x7f15056f;
  public static final int library_Facebook_licenseId = 0x7f150570;
  public static final int library_Facebook_owner = 0x7f150571;
  public static final int library_Facebook_repositoryLink = 0x7f150572;
  public static final int library_Facebook_year = 0x7f150573;
  public static final int library_FloatingActionButton_author = 0x7f150574;
  public static final int library_FloatingActionButton_authorWebsite = 0x7f150575;
  public static final int library_FloatingActionButton_isOpenSource = 0x7f150576;
  public static final int library_FloatingActionButton_libraryDescription = 0x7f150577;
  public static final int library_FloatingActionButton_libraryName = 0x7f150578;
  public static final int library_FloatingActionButton_libraryVersion = 0x7f150579;
  public static final int library_FloatingActionButton_libraryWebsite = 0x7f15057a;
  public static final int library_FloatingActionButton_licenseId = 0x7f15057b;
  public static final int library_FloatingActionButton_repositoryLink = 0x7f15057c;
  /**
   * The previous name ends with nine keys at 0x7f15057c, and this one starts at 0x7f150588, so the
   * run skips eleven values between them. This name then uses twelve keys, up to 0x7f150593.
   */
  public static final int library_GooglePlayServices_author = 0x7f150588;
  public static final int library_GooglePlayServices_authorWebsite = 0x7f150589;
  public static final int library_GooglePlayServices_classPath = 0x7f15058a;
  public static final int library_GooglePlayServices_isOpenSource = 0x7f15058b;
  public static final int library_GooglePlayServices_libraryDescription = 0x7f15058c;
  public static final int library_GooglePlayServices_libraryName = 0x7f15058d;
  public static final int library_GooglePlayServices_libraryVersion = 0x7f15058e;
  public static final int library_GooglePlayServices_libraryWebsite = 0x7f15058f;
  public static final int library_GooglePlayServices_licenseId = 0x7f150590;
  public static final int library_GooglePlayServices_owner = 0x7f150591;
  public static final int library_GooglePlayServices_repositoryLink = 0x7f150592;
  public static final int library_GooglePlayServices_year = 0x7f150593;
  public static final int library_HoloGraphLibrary_author = 0x7f150594;
  public static final int library_HoloGraphLibrary_authorWebsite = 0x7f150595;
  public static final int library_HoloGraphLibrary_classPath = 0x7f150596;
  public static final int library_HoloGraphLibrary_isOpenSource = 0x7f150597;
  public static final int library_HoloGraphLibrary_libraryDescription = 0x7f150598;
  public static final int library_HoloGraphLibrary_libraryName = 0x7f150599;
  public static final int library_HoloGraphLibrary_libraryVersion = 0x7f15059a;
  public static final int library_HoloGraphLibrary_libraryWebsite = 0x7f15059b;
  public static final int library_HoloGraphLibrary_licenseId = 0x7f15059c;
  public static final int library_HoloGraphLibrary_owner = 0x7f15059d;
  public static final int library_HoloGraphLibrary_repositoryLink = 0x7f15059e;
  public static final int library_HoloGraphLibrary_year = 0x7f15059f;
  public static final int library_Icepick_author = 0x7f1505a0;
  public static final int library_Icepick_authorWebsite = 0x7f1505a1;
  public static final int library_Icepick_classPath = 0x7f1505a2;
  public static final int library_Icepick_isOpenSource = 0x7f1505a3;
  public static final int library_Icepick_libraryDescription = 0x7f1505a4;
  public static final int library_Icepick_libraryName = 0x7f1505a5;
  public static final int library_Icepick_libraryVersion = 0x7f1505a6;
  public static final int library_Icepick_libraryWebsite = 0x7f1505a7;
  public static final int library_Icepick_licenseId = 0x7f1505a8;
  public static final int library_Icepick_repositoryLink = 0x7f1505a9;
  /**
   * This name and the two that follow each have ten keys and no owner or year. Their ids are back
   * to back, 0x7f1505aa to 0x7f1505c7, so each repositoryLink sits one below the next name's
   * author.
   */
  public static final int library_JCIFS_author = 0x7f1505aa;
  public static final int library_JCIFS_authorWebsite = 0x7f1505ab;
  public static final int library_JCIFS_classPath = 0x7f1505ac;
  public static final int library_JCIFS_isOpenSource = 0x7f1505ad;
  public static final int library_JCIFS_libraryDescription = 0x7f1505ae;
  public static final int library_JCIFS_libraryName = 0x7f1505af;
  public static final int library_JCIFS_libraryVersion = 0x7f1505b0;
  public static final int library_JCIFS_libraryWebsite = 0x7f1505b1;
  public static final int library_JCIFS_licenseId = 0x7f1505b2;
  public static final int library_JCIFS_repositoryLink = 0x7f1505b3;
  public static final int library_JScience_author = 0x7f1505b4;
  public static final int library_JScience_authorWebsite = 0x7f1505b5;
  public static final int library_JScience_classPath = 0x7f1505b6;
  public static final int library_JScience_isOpenSource = 0x7f1505b7;
  public static final int library_JScience_libraryDescription = 0x7f1505b8;
  public static final int library_JScience_libraryName = 0x7f1505b9;
  public static final int library_JScience_libraryVersion = 0x7f1505ba;
  public static final int library_JScience_libraryWebsite = 0x7f1505bb;
  public static final int library_JScience_licenseId = 0x7f1505bc;
  public static final int library_JScience_repositoryLink = 0x7f1505bd;
  public static final int library_JavaAesCrypto_author = 0x7f1505be;
  public static final int library_JavaAesCrypto_authorWebsite = 0x7f1505bf;
  public static final int library_JavaAesCrypto_classPath = 0x7f1505c0;
  public static final int library_JavaAesCrypto_isOpenSource = 0x7f1505c1;
  public static final int library_JavaAesCrypto_libraryDescription = 0x7f1505c2;
  public static final int library_JavaAesCrypto_libraryName = 0x7f1505c3;
  public static final int library_JavaAesCrypto_libraryVersion = 0x7f1505c4;
  public static final int library_JavaAesCrypto_libraryWebsite = 0x7f1505c5;
  public static final int library_JavaAesCrypto_licenseId = 0x7f1505c6;
  public static final int library_JavaAesCrypto_repositoryLink = 0x7f1505c7;
  /**
   * After 0x7f1505c7 the run skips to 0x7f1505d2 for this name. library_JavaAesCrypto_ sorts
   * before it because, after 'J', 'a' is below 's'. The class ends with this name's isOpenSource
   * at 0x7f1505d5, offset 1493 from the shared base.
   */
  public static final int library_Jsoup_author = 0x7f1505d2;
  public static final int library_Jsoup_authorWebsite = 0x7f1505d3;
  public static final int library_Jsoup_classPath = 0x7f1505d4;
  public static final int library_Jsoup_isOpenSource = 0x7f1505d5;
}
