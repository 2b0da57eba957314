/*
 * Gives fixed int numbers to names for Android code in this package, and has no logic of its own.
 * Each field is a public static final int set from a literal, so each is a compile-time constant.
 * It can serve as a switch case label, and the compiler copies the number into every class that
 * reads it. Fields appear in order of rising value, and each value is larger than the one above
 * it, so no two names share a number. Name prefixes and suffixes sort the entries into Fragment
 * names, action_ names, _graph names and tag_ names.
 */
package de.renmezo.pluggable.navigation.mobile;

/**
 * Callers reach these numbers only by naming a field. Renaming or removing a field therefore fails
 * every caller at compile time. Changing a value fails nothing, and classes already compiled keep
 * the old number until they are rebuilt. The 509 fields span 2131427329 to 2131429554, a range of
 * 2226 integers, so most numbers in that range belong to no field here.
 */
public final class R$id {
    /**
     * BOTTOM_END holds 2131427329, the smallest value in the class. BOTTOM_START is two higher at
     * 2131427331, so 2131427330 has no name here. Adding an offset to one field can therefore give
     * a number that no field holds.
     */
    public static final int BOTTOM_END = 2131427329;
    public static final int BOTTOM_START = 2131427331;
    /**
     * In character order uppercase letters come before lowercase ones, so sorting by name puts the
     * all-caps fields first. Their values, 2131427329 to 2131427347, are also the smallest, so
     * name order and value order agree for this group.
     */
    public static final int NO_DEBUG = 2131427339;
    public static final int SHOW_ALL = 2131427342;
    public static final int SHOW_PATH = 2131427343;
    public static final int SHOW_PROGRESS = 2131427344;
    public static final int TOP_END = 2131427346;
    public static final int TOP_START = 2131427347;
    /**
     * From accelerate at 2131427358 through accessibility_custom_action_9 at 2131427391, each line
     * is exactly one above the line before, giving 34 values in a row.
     */
    public static final int accelerate = 2131427358;
    public static final int accessibility_action_clickable_span = 2131427359;
    /**
     * The custom action fields are ordered by their names as text, not by the number at the end,
     * so _10 through _19 sit between _1 and _2. A field's value is therefore not 2131427360 plus
     * its suffix. For _2, twelve names (_0, _1 and _10 to _19) come first, so its value is
     * 2131427360 + 12 = 2131427372.
     */
    public static final int accessibility_custom_action_0 = 2131427360;
    public static final int accessibility_custom_action_1 = 2131427361;
    public static final int accessibility_custom_action_10 = 2131427362;
    public static final int accessibility_custom_action_11 = 2131427363;
    public static final int accessibility_custom_action_12 = 2131427364;
    public static final int accessibility_custom_action_13 = 2131427365;
    public static final int accessibility_custom_action_14 = 2131427366;
    public static final int accessibility_custom_action_15 = 2131427367;
    public static final int accessibility_custom_action_16 = 2131427368;
    public static final int accessibility_custom_action_17 = 2131427369;
    public static final int accessibility_custom_action_18 = 2131427370;
    public static final int accessibility_custom_action_19 = 2131427371;
    public static final int accessibility_custom_action_2 = 2131427372;
    public static final int accessibility_custom_action_20 = 2131427373;
    public static final int accessibility_custom_action_21 = 2131427374;
    public static final int accessibility_custom_action_22 = 2131427375;
    public static final int accessibility_custom_action_23 = 2131427376;
    public static final int accessibility_custom_action_24 = 2131427377;
    public static final int accessibility_custom_action_25 = 2131427378;
    public static final int accessibility_custom_action_26 = 2131427379;
    public static final int accessibility_custom_action_27 = 2131427380;
    public static final int accessibility_custom_action_28 = 2131427381;
    public static final int accessibility_custom_action_29 = 2131427382;
    public static final int accessibility_custom_action_3 = 2131427383;
    public static final int accessibility_custom_action_30 = 2131427384;
    public static final int accessibility_custom_action_31 = 2131427385;
    public static final int accessibility_custom_action_4 = 2131427386;
    public static final int accessibility_custom_action_5 = 2131427387;
    public static final int accessibility_custom_action_6 = 2131427388;
    public static final int accessibility_custom_action_7 = 2131427389;
    public static final int accessibility_custom_action_8 = 2131427390;
    /**
     * _9 holds 2131427391, the largest of the 32 custom action values, while _31 holds only
     * 2131427385. Code that maps a suffix to a number must read each field, because computing from
     * _0 gives wrong results.
     */
    public static final int accessibility_custom_action_9 = 2131427391;
    /**
     * accountDeletionFragment is 2131427392 and action_accountDeletionFragment is 2131427410, 18
     * apart. A Fragment name and the action_ name built from it never share a value here, so
     * passing one where the other is expected gives a different number.
     */
    public static final int accountDeletionFragment = 2131427392;
    /**
     * Seven fields end in _graph: account_graph, agb_graph, joyn_me_graph, joyn_player_graph,
     * nav_graph, plus_alsalor_graph and warning_graph. Each has its own value, separate from every
     * Fragment name.
     */
    public static final int account_graph = 2131427394;
    public static final int action_accountDeletionFragment = 2131427410;
    public static final int action_ageVerificationConsentFragment = 2131427411;
    public static final int action_appSettingsFragment = 2131427412;
    public static final int action_authenticationFragment = 2131427414;
    /**
     * action_bar through action_bar_title (2131427415 to 2131427421) share the action_ prefix with
     * names such as action_homeFragment, but a bar word follows the prefix, not a screen name.
     * Code that picks fields by prefix alone would catch both kinds.
     */
    public static final int action_bar = 2131427415;
    public static final int action_bar_activity_content = 2131427416;
    public static final int action_bar_container = 2131427417;
    public static final int action_bar_root = 2131427418;
    public static final int action_bar_spinner = 2131427419;
    public static final int action_bar_subtitle = 2131427420;
    public static final int action_bar_title = 2131427421;
    public static final int action_benefitsFragment = 2131427422;
    public static final int action_bookmarkGridFragment = 2131427423;
    public static final int action_brandGridFragment = 2131427424;
    public static final int action_cmpFragment = 2131427431;
    public static final int action_compilationDetailFragment = 2131427432;
    public static final int action_container = 2131427433;
    public static final int action_context_bar = 2131427434;
    public static final int action_deeplinkProxyFragment = 2131427435;
    public static final int action_deviceManagementFragment = 2131427436;
    public static final int action_discoveryFragment = 2131427437;
    /**
     * The four Dalra Dex action fields have four different values:
     * action_discoveryToDalraDexContainer 2131427438, action_homeToDalraDexContainer 2131427450,
     * action_dalraDexContainer 2131427453 and action_toDalraDexContainer 2131427487. Swapping one
     * for another still compiles but yields a different number.
     */
    public static final int action_discoveryToDalraDexContainer = 2131427438;
    public static final int action_divider = 2131427439;
    public static final int action_editorialPageFragment = 2131427440;
    public static final int action_featureFlagsFragment = 2131427441;
    public static final int action_feedbackFragment = 2131427442;
    public static final int action_formatSeriesDetailFragment = 2131427443;
    public static final int action_genreGridFragment = 2131427447;
    public static final int action_gridFragment = 2131427448;
    public static final int action_homeFragment = 2131427449;
    public static final int action_homeToDalraDexContainer = 2131427450;
    public static final int action_image = 2131427452;
    /**
     * action_dalraDexContainer sits between action_image and action_joynPlayer because of its
     * value: 2131427452, 2131427453 and 2131427454 run in order. Wherever value order and name
     * order differ, the file follows value order.
     */
    public static final int action_dalraDexContainer = 2131427453;
    public static final int action_joynPlayer = 2131427454;
    public static final int action_legacyGenreGridFragment = 2131427455;
    public static final int action_legacyGridFragment = 2131427456;
    public static final int action_liveFragment = 2131427457;
    public static final int action_mediaPlayerFragment = 2131427458;
    /**
     * The three pelvetec action fields take the consecutive values 2131427459 to 2131427461,
     * placed by value before action_menu_divider.
     */
    public static final int action_pelvetecDetailsFragment = 2131427459;
    public static final int action_pelvetecLandingFragment = 2131427460;
    public static final int action_pelvetecOverviewFragment = 2131427461;
    public static final int action_menu_divider = 2131427463;
    public static final int action_menu_presenter = 2131427464;
    public static final int action_mode_bar = 2131427465;
    public static final int action_mode_bar_stub = 2131427466;
    public static final int action_mode_close_button = 2131427467;
    public static final int action_moreInfoFragment = 2131427468;
    public static final int action_movieDetailFragment = 2131427469;
    public static final int action_personalizationSelectionFragment = 2131427471;
    public static final int action_personalizationSelectionInfoFragment = 2131427472;
    public static final int action_profileFragment = 2131427475;
    public static final int action_searchFragment = 2131427476;
    /**
     * action_seriesDetailFragment_to_movieDetailFragment is 2131427477 and differs from
     * action_movieDetailFragment at 2131427469. The two fields are eight apart and cannot stand in
     * for each other.
     */
    public static final int action_seriesDetailFragment_to_movieDetailFragment = 2131427477;
    public static final int action_settingsAccountFragment = 2131427478;
    public static final int action_settingsFragment = 2131427479;
    public static final int action_settingsHelpAndContactFragment = 2131427480;
    public static final int action_settingsLegalFragment = 2131427481;
    public static final int action_sportTypeDetailFragment = 2131427483;
    public static final int action_sportsCompetitionFragment = 2131427484;
    public static final int action_text = 2131427485;
    public static final int action_toDalraDexContainer = 2131427487;
    /**
     * action_alsalorFragment at 2131427488 is one above action_toDalraDexContainer, placed by
     * value rather than near other names starting with a. The alsalorFragment field holds
     * 2131429388, near the end of the file.
     */
    public static final int action_alsalorFragment = 2131427488;
    public static final int action_warningFragment = 2131427489;
    public static final int action_webpageFragment = 2131427492;
    /**
     * actions, at 2131427493, differs from every action_ field, yet only a trailing s and the
     * missing underscore separate the names. A slip between them still compiles and gives another
     * valid number.
     */
    public static final int actions = 2131427493;
    public static final int activity_chooser_view_content = 2131427495;
    public static final int add = 2131427512;
    public static final int adjust_height = 2131427517;
    public static final int adjust_width = 2131427518;
    public static final int agb_graph = 2131427520;
    public static final int ageVerificationConsentFragment = 2131427523;
    public static final int alertTitle = 2131427525;
    public static final int aligned = 2131427526;
    /**
     * androidx_compose_ui_view_composition_context and the fields ending in _tag, such as
     * compose_view_saveable_id_tag, are plain ints like the rest. Nothing in their type sets them
     * apart, so the compiler cannot tell a tag field from a Fragment field.
     */
    public static final int androidx_compose_ui_view_composition_context = 2131427532;
    public static final int animateToEnd = 2131427534;
    public static final int animateToStart = 2131427535;
    public static final int appSettingsFragment = 2131427539;
    public static final int arc = 2131427540;
    public static final int asConfigured = 2131427543;
    public static final int async = 2131427561;
    public static final int authenticationFragment = 2131427564;
    public static final int auto = 2131427565;
    public static final int autoComplete = 2131427566;
    public static final int autoCompleteToEnd = 2131427567;
    public static final int autoCompleteToStart = 2131427568;
    public static final int barrier = 2131427589;
    public static final int baseline = 2131427590;
    public static final int benefitsFragment = 2131427593;
    public static final int blocking = 2131427596;
    public static final int bookmarkGridFragment = 2131427599;
    public static final int bottom = 2131427600;
    public static final int bottomNavAlsalorFragment = 2131427603;
    /**
     * The five bottom_nav_menu fields take the consecutive values 2131427611 to 2131427615, in the
     * order discover, home, live, pelvetec, plus. Matching a chosen value against them still means
     * comparing with each field, since nothing here ties a value to a position.
     */
    public static final int bottom_nav_menu_discover = 2131427611;
    public static final int bottom_nav_menu_home = 2131427612;
    public static final int bottom_nav_menu_live = 2131427613;
    public static final int bottom_nav_menu_pelvetec = 2131427614;
    public static final int bottom_nav_menu_plus = 2131427615;
    public static final int bounce = 2131427622;
    public static final int brandGridFragment = 2131427626;
    public static final int buttonPanel = 2131427650;
    public static final int cancel_button = 2131427668;
    public static final int center = 2131427696;
    public static final int centerCrop = 2131427697;
    public static final int centerInside = 2131427698;
    public static final int chain = 2131427702;
    public static final int checkbox = 2131427708;
    public static final int checked = 2131427709;
    public static final int chronometer = 2131427736;
    public static final int circle_center = 2131427737;
    public static final int clear_text = 2131427738;
    public static final int clockwise = 2131427744;
    /**
     * cmpStandaloneFragment at 2131427754 and compilationDetailFragment at 2131427904 are 150
     * apart. endToStart and expand_activities_button (2131428066 to 2131428216) are 150 apart as
     * well, so neighbouring lines can be far apart in value.
     */
    public static final int cmpStandaloneFragment = 2131427754;
    public static final int compilationDetailFragment = 2131427904;
    public static final int compose_prefetch_scheduler = 2131427909;
    public static final int compose_view_saveable_id_tag = 2131427910;
    public static final int compress = 2131427911;
    public static final int confirm_button = 2131427912;
    public static final int consume_window_insets_tag = 2131427914;
    public static final int container = 2131427915;
    public static final int content = 2131427923;
    public static final int contentPanel = 2131427924;
    public static final int contiguous = 2131427930;
    public static final int coordinator = 2131427940;
    public static final int cos = 2131427945;
    public static final int counterclockwise = 2131427951;
    public static final int custom = 2131427960;
    public static final int customPanel = 2131427961;
    public static final int cut = 2131427962;
    public static final int dark = 2131427964;
    public static final int date_picker_actions = 2131427965;
    public static final int decelerate = 2131427966;
    public static final int decelerateAndComplete = 2131427967;
    public static final int decor_content_parent = 2131427968;
    public static final int deeplinkProxyFragment = 2131427969;
    public static final int default_activity_button = 2131427970;
    public static final int deltaRelative = 2131427972;
    public static final int design_bottom_sheet = 2131427977;
    public static final int design_menu_item_action_area = 2131427978;
    public static final int design_menu_item_action_area_stub = 2131427979;
    public static final int design_menu_item_text = 2131427980;
    public static final int design_navigation_view = 2131427981;
    public static final int deviceManagementFragment = 2131428009;
    public static final int dialog_button = 2131428010;
    public static final int discoverPagerFragment = 2131428028;
    public static final int discoveryFragment = 2131428030;
    public static final int disjoint = 2131428031;
    public static final int dragDown = 2131428039;
    public static final int dragEnd = 2131428040;
    public static final int dragLeft = 2131428041;
    public static final int dragRight = 2131428042;
    public static final int dragStart = 2131428043;
    public static final int dragUp = 2131428044;
    public static final int dropdown_menu = 2131428047;
    public static final int easeIn = 2131428053;
    public static final int easeInOut = 2131428054;
    public static final int easeOut = 2131428055;
    public static final int edit_query = 2131428058;
    public static final int edit_text_id = 2131428059;
    public static final int editorialPageFragment = 2131428060;
    public static final int elastic = 2131428061;
    public static final int end = 2131428065;
    public static final int endToStart = 2131428066;
    public static final int expand_activities_button = 2131428216;
    public static final int expanded_menu = 2131428218;
    public static final int fade = 2131428225;
    public static final int feedbackFragment = 2131428248;
    public static final int fill = 2131428249;
    public static final int filled = 2131428252;
    public static final int fitCenter = 2131428257;
    public static final int fitEnd = 2131428258;
    public static final int fitStart = 2131428259;
    public static final int fitXY = 2131428261;
    public static final int fixed = 2131428262;
    public static final int flip = 2131428267;
    public static final int floating = 2131428268;
    public static final int forever = 2131428271;
    public static final int formatSeriesDetailFragment = 2131428272;
    public static final int fragment_container_view_tag = 2131428273;
    public static final int fullScreenWarningFragment = 2131428287;
    public static final int fullscreen_header = 2131428291;
    public static final int ghost_view = 2131428297;
    public static final int ghost_view_holder = 2131428298;
    public static final int glide_custom_view_target_tag = 2131428299;
    public static final int gone = 2131428300;
    public static final int gridFragment = 2131428307;
    public static final int group_divider = 2131428310;
    public static final int guideline = 2131428346;
    public static final int header_title = 2131428361;
    public static final int hide_graphics_layer_in_inspector_tag = 2131428363;
    public static final int hide_ime_id = 2131428364;
    public static final int hide_in_inspector_tag = 2131428365;
    /**
     * Five fields have home in their names: action_homeFragment 2131427449,
     * action_homeToDalraDexContainer 2131427450, bottom_nav_menu_home 2131427612, home 2131428389
     * and homeFragment 2131428391. Each has its own number, so each use has to name the exact
     * field it needs.
     */
    public static final int home = 2131428389;
    public static final int homeFragment = 2131428391;
    public static final int honorRequest = 2131428393;
    public static final int icon = 2131428402;
    public static final int icon_frame = 2131428404;
    public static final int icon_group = 2131428405;
    public static final int icon_only = 2131428406;
    public static final int ignore = 2131428410;
    public static final int ignoreRequest = 2131428411;
    public static final int image = 2131428412;
    public static final int info = 2131428426;
    public static final int inspection_slot_table_set = 2131428449;
    public static final int invisible = 2131428465;
    public static final int inward = 2131428466;
    public static final int italic = 2131428468;
    public static final int item_touch_helper_previous_elevation = 2131428470;
    /**
     * dalraDexInteractionsFragment sits among the j names because of its value. It is 2131428481,
     * eleven above item_touch_helper_previous_elevation at 2131428470 and two below
     * joynPlayerFragment.
     */
    public static final int dalraDexInteractionsFragment = 2131428481;
    public static final int joynPlayerFragment = 2131428483;
    public static final int joynPlayerLiveFragment = 2131428484;
    /**
     * dalraDexInteractionsFragment and joynPlayerFragment sort before joyn_me_graph because the
     * capital letters come before the underscore in character order. Their values rise in that
     * same order.
     */
    public static final int joyn_me_graph = 2131428485;
    public static final int joyn_me_login_blank_page = 2131428486;
    /**
     * joyn_player_graph is 2131428487, three above joynPlayerLiveFragment. It also differs from
     * action_joynPlayer at 2131427454 and playerActivity at 2131428957, so the graph, the action
     * and the Fragment names each carry a separate number.
     */
    public static final int joyn_player_graph = 2131428487;
    public static final int jumpToEnd = 2131428497;
    public static final int jumpToStart = 2131428498;
    public static final int labeled = 2131428500;
    public static final int layout = 2131428508;
    public static final int left = 2131428551;
    public static final int leftToRight = 2131428555;
    public static final int legacyGenreGridFragment = 2131428562;
    public static final int legacyGridFragment = 2131428563;
    public static final int light = 2131428574;
    public static final int line1 = 2131428576;
    public static final int line3 = 2131428577;
    public static final int linear = 2131428578;
    public static final int listMode = 2131428580;
    public static final int list_item = 2131428581;
    public static final int liveDiscoveryFragment = 2131428582;
    public static final int liveFragment = 2131428583;
    public static final int masked = 2131428666;
    /**
     * The material clock fields are not all consecutive. material_clock_display 2131428669 is
     * followed by material_clock_face at 2131428671, and material_clock_hand 2131428672 by
     * material_clock_period_am_button at 2131428674. From that field to material_value_index at
     * 2131428688, each step is exactly one, giving 15 values.
     */
    public static final int material_clock_display = 2131428669;
    public static final int material_clock_face = 2131428671;
    public static final int material_clock_hand = 2131428672;
    public static final int material_clock_period_am_button = 2131428674;
    public static final int material_clock_period_pm_button = 2131428675;
    public static final int material_clock_period_toggle = 2131428676;
    public static final int material_hour_text_input = 2131428677;
    public static final int material_hour_tv = 2131428678;
    public static final int material_label = 2131428679;
    public static final int material_minute_text_input = 2131428680;
    public static final int material_minute_tv = 2131428681;
    public static final int material_textinput_timepicker = 2131428682;
    public static final int material_timepicker_cancel_button = 2131428683;
    public static final int material_timepicker_container = 2131428684;
    public static final int material_timepicker_mode_button = 2131428685;
    public static final int material_timepicker_ok_button = 2131428686;
    public static final int material_timepicker_view = 2131428687;
    public static final int material_value_index = 2131428688;
    public static final int matrix = 2131428689;
    public static final int mediaPlayerFragment = 2131428698;
    /**
     * pelvetecDetailsFragment, pelvetecLandingFragment and pelvetecOverviewFragment hold
     * 2131428704 to 2131428706, placed by value between mediaPlayerFragment and message. Their
     * action_ fields are three in a row as well, at 2131427459 to 2131427461.
     */
    public static final int pelvetecDetailsFragment = 2131428704;
    public static final int pelvetecLandingFragment = 2131428705;
    public static final int pelvetecOverviewFragment = 2131428706;
    public static final int message = 2131428709;
    public static final int middle = 2131428712;
    public static final int mini = 2131428713;
    public static final int month_grid = 2131428714;
    public static final int month_navigation_bar = 2131428715;
    public static final int month_navigation_fragment_toggle = 2131428716;
    public static final int month_navigation_next = 2131428717;
    public static final int month_navigation_previous = 2131428718;
    public static final int month_title = 2131428719;
    public static final int moreInfoFragment = 2131428720;
    public static final int motion_base = 2131428740;
    public static final int movieDetailFragment = 2131428741;
    /**
     * From mtrl_anchor_parent at 2131428810 to mtrl_view_tag_bottom_padding at 2131428832, each
     * line is one above the previous, giving 23 consecutive values.
     */
    public static final int mtrl_anchor_parent = 2131428810;
    public static final int mtrl_calendar_day_selector_frame = 2131428811;
    public static final int mtrl_calendar_days_of_week = 2131428812;
    public static final int mtrl_calendar_frame = 2131428813;
    public static final int mtrl_calendar_main_pane = 2131428814;
    public static final int mtrl_calendar_months = 2131428815;
    public static final int mtrl_calendar_selection_frame = 2131428816;
    public static final int mtrl_calendar_text_input_frame = 2131428817;
    public static final int mtrl_calendar_year_selector_frame = 2131428818;
    public static final int mtrl_card_checked_layer_id = 2131428819;
    public static final int mtrl_child_content_container = 2131428820;
    public static final int mtrl_internal_children_alpha_tag = 2131428821;
    public static final int mtrl_motion_snapshot_view = 2131428822;
    public static final int mtrl_picker_fullscreen = 2131428823;
    public static final int mtrl_picker_header = 2131428824;
    public static final int mtrl_picker_header_selection_text = 2131428825;
    public static final int mtrl_picker_header_title_and_selection = 2131428826;
    public static final int mtrl_picker_header_toggle = 2131428827;
    public static final int mtrl_picker_text_input_date = 2131428828;
    public static final int mtrl_picker_text_input_range_end = 2131428829;
    public static final int mtrl_picker_text_input_range_start = 2131428830;
    public static final int mtrl_picker_title_text = 2131428831;
    public static final int mtrl_view_tag_bottom_padding = 2131428832;
    public static final int multiply = 2131428834;
    /**
     * nav_controller_view_tag 2131428836, nav_graph 2131428837 and nav_host_fragment_container
     * 2131428839 differ by only one or two. A mix-up between them still compiles and yields a
     * valid neighbouring number.
     */
    public static final int nav_controller_view_tag = 2131428836;
    public static final int nav_graph = 2131428837;
    public static final int nav_host_fragment_container = 2131428839;
    /**
     * navigation_bar_item_active_indicator_view at 2131428841 through navigation_header_container
     * at 2131428847 form seven consecutive values.
     */
    public static final int navigation_bar_item_active_indicator_view = 2131428841;
    public static final int navigation_bar_item_icon_container = 2131428842;
    public static final int navigation_bar_item_icon_view = 2131428843;
    public static final int navigation_bar_item_labels_group = 2131428844;
    public static final int navigation_bar_item_large_label_view = 2131428845;
    public static final int navigation_bar_item_small_label_view = 2131428846;
    public static final int navigation_header_container = 2131428847;
    public static final int nicknameFragment = 2131428863;
    public static final int none = 2131428867;
    public static final int normal = 2131428868;
    public static final int notification_background = 2131428870;
    public static final int notification_main_column = 2131428871;
    public static final int notification_main_column_container = 2131428872;
    public static final int off = 2131428877;
    public static final int on = 2131428879;
    /**
     * Three authentication names carry three numbers: openAuthenticationFragment 2131428883,
     * authenticationFragment 2131427564 and action_authenticationFragment 2131427414.
     */
    public static final int openAuthenticationFragment = 2131428883;
    public static final int outline = 2131428898;
    public static final int outward = 2131428899;
    public static final int packed = 2131428905;
    public static final int parallax = 2131428909;
    public static final int parent = 2131428910;
    public static final int parentPanel = 2131428911;
    public static final int parentRelative = 2131428912;
    public static final int parent_matrix = 2131428915;
    public static final int password_toggle = 2131428916;
    public static final int path = 2131428917;
    public static final int pathRelative = 2131428918;
    public static final int percent = 2131428921;
    public static final int personalizationSelectionFragment = 2131428927;
    public static final int personalizationSelectionInfoFragment = 2131428928;
    public static final int pin = 2131428936;
    /**
     * playerActivity, at 2131428957, is the only field here whose name ends in Activity.
     */
    public static final int playerActivity = 2131428957;
    /**
     * Four fields contain alsalor, each with its own value: action_alsalorFragment 2131427488,
     * bottomNavAlsalorFragment 2131427603, plus_alsalor_graph 2131428970 and alsalorFragment
     * 2131429388.
     */
    public static final int plus_alsalor_graph = 2131428970;
    public static final int position = 2131428974;
    public static final int postLayout = 2131428976;
    public static final int profileFragment = 2131428991;
    public static final int progress_circular = 2131428996;
    public static final int progress_horizontal = 2131428998;
    public static final int radio = 2131429025;
    public static final int rectangles = 2131429037;
    public static final int recycler_view = 2131429040;
    public static final int report_drawn = 2131429046;
    /**
     * gridFragment 2131428307, legacyGridFragment 2131428563 and resumeGridFragment 2131429050 are
     * far apart. Names that look alike say nothing about how close their values are.
     */
    public static final int resumeGridFragment = 2131429050;
    public static final int reverseSawtooth = 2131429057;
    public static final int right = 2131429058;
    public static final int rightToLeft = 2131429061;
    public static final int right_icon = 2131429063;
    public static final int right_side = 2131429064;
    public static final int rounded = 2131429070;
    public static final int row_index_key = 2131429075;
    public static final int save_non_transition_alpha = 2131429083;
    public static final int save_overlay_view = 2131429084;
    public static final int sawtooth = 2131429085;
    public static final int scale = 2131429086;
    public static final int screen = 2131429088;
    public static final int scrollIndicatorDown = 2131429090;
    public static final int scrollIndicatorUp = 2131429091;
    public static final int scrollView = 2131429092;
    public static final int scrollable = 2131429093;
    public static final int searchFragment = 2131429094;
    public static final int search_badge = 2131429096;
    public static final int search_bar = 2131429097;
    public static final int search_button = 2131429098;
    public static final int search_close_btn = 2131429099;
    public static final int search_edit_frame = 2131429102;
    public static final int search_go_btn = 2131429103;
    public static final int search_mag_icon = 2131429107;
    public static final int search_plate = 2131429109;
    public static final int search_src_text = 2131429110;
    public static final int search_voice_btn = 2131429111;
    public static final int seekbar = 2131429125;
    public static final int seekbar_value = 2131429127;
    public static final int select_dialog_listview = 2131429128;
    public static final int selected = 2131429131;
    public static final int selection_type = 2131429132;
    /**
     * The four settings Fragment fields take 2131429156 to 2131429159 in a row. Their action_
     * fields also run in a row, from 2131427478 to 2131427481, in the same name order.
     */
    public static final int settingsAccountFragment = 2131429156;
    public static final int settingsFragment = 2131429157;
    public static final int settingsHelpAndContactFragment = 2131429158;
    public static final int settingsLegalFragment = 2131429159;
    public static final int shortcut = 2131429166;
    public static final int sin = 2131429170;
    public static final int slide = 2131429174;
    public static final int sliding_pane_detail_container = 2131429175;
    public static final int sliding_pane_layout = 2131429176;
    public static final int snackbar_action = 2131429177;
    public static final int snackbar_text = 2131429178;
    public static final int spacer = 2131429187;
    public static final int special_effects_controller_view_tag = 2131429188;
    public static final int spinner = 2131429190;
    public static final int spline = 2131429192;
    public static final int split_action_bar = 2131429193;
    public static final int sportTypeDetailFragment = 2131429194;
    public static final int sportsCompetitionFragment = 2131429198;
    public static final int spread = 2131429208;
    public static final int spread_inside = 2131429209;
    public static final int square = 2131429211;
    public static final int src_atop = 2131429212;
    public static final int src_in = 2131429213;
    public static final int src_over = 2131429214;
    public static final int standard = 2131429215;
    public static final int start = 2131429217;
    public static final int startHorizontal = 2131429218;
    public static final int startToEnd = 2131429219;
    public static final int startVertical = 2131429220;
    public static final int staticLayout = 2131429226;
    public static final int staticPostLayout = 2131429227;
    public static final int stop = 2131429231;
    public static final int stretch = 2131429233;
    public static final int submenuarrow = 2131429235;
    public static final int submit_area = 2131429236;
    public static final int surface_view = 2131429243;
    public static final int switchWidget = 2131429246;
    public static final int tabMode = 2131429249;
    /**
     * The tag_ fields from 2131429256 to 2131429270 cover fifteen values but hold only thirteen
     * fields. 2131429260 and 2131429266 have no name here.
     */
    public static final int tag_accessibility_actions = 2131429256;
    public static final int tag_accessibility_clickable_spans = 2131429257;
    public static final int tag_accessibility_heading = 2131429258;
    public static final int tag_accessibility_pane_title = 2131429259;
    public static final int tag_on_apply_window_listener = 2131429261;
    public static final int tag_on_receive_content_listener = 2131429262;
    public static final int tag_on_receive_content_mime_types = 2131429263;
    public static final int tag_screen_reader_focusable = 2131429264;
    public static final int tag_state_description = 2131429265;
    public static final int tag_transition_group = 2131429267;
    public static final int tag_unhandled_key_event_manager = 2131429268;
    public static final int tag_unhandled_key_listeners = 2131429269;
    public static final int tag_window_insets_animation_callback = 2131429270;
    public static final int text = 2131429274;
    public static final int text2 = 2131429275;
    public static final int textSpacerNoButtons = 2131429278;
    public static final int textSpacerNoTitle = 2131429279;
    public static final int text_input_end_icon = 2131429283;
    public static final int text_input_error_icon = 2131429284;
    public static final int text_input_start_icon = 2131429285;
    public static final int textinput_counter = 2131429288;
    public static final int textinput_error = 2131429289;
    public static final int textinput_helper_text = 2131429290;
    public static final int textinput_placeholder = 2131429291;
    public static final int textinput_prefix_text = 2131429292;
    public static final int textinput_suffix_text = 2131429293;
    public static final int texture_view = 2131429294;
    public static final int time = 2131429306;
    public static final int title = 2131429313;
    public static final int titleDividerNoCustom = 2131429314;
    public static final int title_template = 2131429317;
    public static final int top = 2131429341;
    public static final int topPanel = 2131429343;
    public static final int touch_outside = 2131429350;
    /**
     * The five transition_ fields take the consecutive values 2131429357 to 2131429361.
     */
    public static final int transition_current_scene = 2131429357;
    public static final int transition_layout_save = 2131429358;
    public static final int transition_position = 2131429359;
    public static final int transition_scene_layoutid_cache = 2131429360;
    public static final int transition_transform = 2131429361;
    public static final int triangle = 2131429363;
    public static final int unchecked = 2131429383;
    public static final int uniform = 2131429384;
    public static final int unlabeled = 2131429385;
    public static final int up = 2131429386;
    /**
     * alsalorFragment at 2131429388 lies between up at 2131429386 and userDataFragment at
     * 2131429392 because of its value, not its name.
     */
    public static final int alsalorFragment = 2131429388;
    public static final int userDataFragment = 2131429392;
    public static final int view_offset_helper = 2131429469;
    /**
     * The four view_tree fields, then visible and visible_removing_fragment_view_tag, take six
     * consecutive values from 2131429475 to 2131429480.
     */
    public static final int view_tree_lifecycle_owner = 2131429475;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131429476;
    public static final int view_tree_saved_state_registry_owner = 2131429477;
    public static final int view_tree_view_model_store_owner = 2131429478;
    public static final int visible = 2131429479;
    public static final int visible_removing_fragment_view_tag = 2131429480;
    /**
     * warning_graph 2131429527, fullScreenWarningFragment 2131428287 and action_warningFragment
     * 2131427489 share the warning word but hold three different numbers.
     */
    public static final int warning_graph = 2131429527;
    public static final int webpageFragment = 2131429534;
    public static final int wide = 2131429537;
    public static final int withinBounds = 2131429549;
    public static final int wrap = 2131429550;
    public static final int wrap_content = 2131429551;
    /**
     * wrapped_composition_tag holds 2131429554, the largest value here. The highest field is
     * therefore 16054093 below the int limit of 2147483647, and all values are positive.
     */
    public static final int wrapped_composition_tag = 2131429554;

    /**
     * The private constructor and the final class leave no way to create or subclass an R$id, so
     * the fields are read only through the class name. The body is empty because every field is
     * static and has nothing to set per instance.
     */
    private R$id() {
    }
}
