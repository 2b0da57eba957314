/*
 * Holds a flat table of named int identifiers as static final fields of one class that cannot be
 * instantiated, and nothing else: there are no methods and no state that changes after class
 * initialization. Most fields carry their value in the declaration and so are compile-time
 * constants that reading classes copy into their own code. The later group, from action_cancel on,
 * is declared blank and filled in by the static initializer, so those values are read from this
 * class at run time. Every value lies between 2131427329 and 2131429558, and no two fields share a
 * value, so any id maps back to at most one name.
 */
package de.renmezo.pluggable.player.mobile;

/**
 * Declared final with a private constructor, so no other class can create or subclass it and the
 * class serves only as a namespace for its static fields. Values rise in declaration order within
 * the constant group and again within the statically assigned group, so a new entry that is out of
 * sequence or equal to a neighbour is easy to spot when both groups are checked together.
 */
public final class R$id {
  /**
   * Lowest value in the table, 2131427329. Because this field has a constant initializer, a class
   * that reads BOTTOM_END stores the number itself: changing it here does not reach that reader
   * until the reader is compiled again, and such a read does not cause this class to be
   * initialized.
   */
  public static final int BOTTOM_END = 2131427329;

  /**
   * BOTTOM_START is 2131427331, two above BOTTOM_END, and further entries leave gaps of various
   * sizes, so no id can be derived from a neighbour by adding a fixed step.
   */
  public static final int BOTTOM_START = 2131427331;

  public static final int NO_DEBUG = 2131427339;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take the consecutive values 2131427342 to 2131427344,
   * but the run breaks before TOP_END at 2131427346; adjacency in the table is only the ordering
   * of values, and nothing in the code ties one value to its neighbours.
   */
  public static final int SHOW_ALL = 2131427342;

  public static final int SHOW_PATH = 2131427343;

  public static final int SHOW_PROGRESS = 2131427344;

  public static final int TOP_END = 2131427346;

  /**
   * TOP_START (2131427347) and the lower-case start (2131429217) and top (2131429341) further down
   * are three separate fields with separate values; matching on the upper-case name will not match
   * either lower-case one.
   */
  public static final int TOP_START = 2131427347;

  /**
   * The lower-case names begin here, and values keep rising across the change of case: 2131427347
   * for TOP_START, then 2131427358 for accelerate.
   */
  public static final int accelerate = 2131427358;

  public static final int accessibility_action_clickable_span = 2131427359;

  /**
   * The 32 accessibility_custom_action_ fields, suffixes 0 to 31, occupy the unbroken run
   * 2131427360 to 2131427391, but in the order their names sort as text rather than as numbers: _0
   * and _1 first, then _10 to _19, then _2, then _20 to _29, and so on.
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

  /**
   * The text ordering shows here: _2 is 2131427372, while 2131427360 + 2 gives 2131427362, which
   * belongs to _10. Code that picks one of these ids from an index has to name the field for each
   * index instead of adding the index to the value of _0.
   */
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
   * Last of the run at 2131427391; accountDeletionFragment follows directly at 2131427392, so this
   * block of 32 has no spare numbers at either end.
   */
  public static final int accessibility_custom_action_9 = 2131427391;

  /**
   * accountDeletionFragment (2131427392) and action_accountDeletionFragment (2131427410) are two
   * different ids. Many names in the table come in such plain and action_ pairs, and using one in
   * place of the other gives a different number, not an alias.
   */
  public static final int accountDeletionFragment = 2131427392;

  public static final int account_graph = 2131427394;

  public static final int action0 = 2131427402;

  public static final int actionIcon = 2131427406;

  public static final int actionTitle = 2131427408;

  public static final int action_accountDeletionFragment = 2131427410;

  public static final int action_ageVerificationConsentFragment = 2131427411;

  public static final int action_appSettingsFragment = 2131427412;

  public static final int action_authenticationFragment = 2131427414;

  /**
   * action_bar through action_bar_title take seven consecutive values, 2131427415 to 2131427421,
   * and the run goes straight on into action_benefitsFragment at 2131427422, so a shared prefix
   * does not mark off a numeric block of its own.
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

  public static final int action_button = 2131427425;

  public static final int action_buttons_container = 2131427426;

  /**
   * The numbers between action_buttons_container (2131427426) and action_cast (2131427429) are
   * held by action_cancel and action_cancel_or_watch_credits, assigned 2131427427 and 2131427428
   * in the static initializer. The two groups interleave numerically, so a clash check for a new
   * value has to cover both of them.
   */
  public static final int action_cast = 2131427429;

  public static final int action_cmpFragment = 2131427431;

  public static final int action_compilationDetailFragment = 2131427432;

  public static final int action_container = 2131427433;

  public static final int action_context_bar = 2131427434;

  public static final int action_deeplinkProxyFragment = 2131427435;

  public static final int action_deviceManagementFragment = 2131427436;

  public static final int action_discoveryFragment = 2131427437;

  /**
   * action_discoveryToDalraDexContainer (2131427438), action_homeToDalraDexContainer (2131427450),
   * action_dalraDexContainer (2131427453) and action_toDalraDexContainer (2131427487) are four
   * separate values despite the shared ending; none of them stands in for another.
   */
  public static final int action_discoveryToDalraDexContainer = 2131427438;

  public static final int action_divider = 2131427439;

  public static final int action_editorialPageFragment = 2131427440;

  public static final int action_featureFlagsFragment = 2131427441;

  public static final int action_feedbackFragment = 2131427442;

  public static final int action_formatSeriesDetailFragment = 2131427443;

  public static final int action_fragment = 2131427444;

  public static final int action_fragment_background = 2131427445;

  public static final int action_fragment_root = 2131427446;

  public static final int action_genreGridFragment = 2131427447;

  public static final int action_gridFragment = 2131427448;

  public static final int action_homeFragment = 2131427449;

  public static final int action_homeToDalraDexContainer = 2131427450;

  public static final int action_image = 2131427452;

  public static final int action_dalraDexContainer = 2131427453;

  public static final int action_joynPlayer = 2131427454;

  public static final int action_legacyGenreGridFragment = 2131427455;

  public static final int action_legacyGridFragment = 2131427456;

  public static final int action_liveFragment = 2131427457;

  /**
   * action_mediaPlayerFragment is a constant at 2131427458, while the matching mediaPlayerFragment
   * is a blank final set to 2131428698 in the static initializer. Only the first can appear as a
   * case label in a switch, because the second is not a constant expression.
   */
  public static final int action_mediaPlayerFragment = 2131427458;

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
   * Its value, 2131427477, sits between action_searchFragment (2131427476) and
   * action_settingsAccountFragment (2131427478), so this longer two-part name is ordered among the
   * other action_ entries rather than set apart from them.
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
   * action_alsalorFragment (2131427488), bottomNavAlsalorFragment (2131427603) and alsalorFragment
   * (2131429388) are three distinct ids spread far apart in the range.
   */
  public static final int action_alsalorFragment = 2131427488;

  public static final int action_warningFragment = 2131427489;

  public static final int action_webpageFragment = 2131427492;

  public static final int actions = 2131427493;

  public static final int activated = 2131427494;

  public static final int activity_chooser_view_content = 2131427495;

  /**
   * add follows activity_chooser_view_content after a gap of 17 (2131427495 to 2131427512). Two of
   * the numbers in that gap, 2131427508 and 2131427509, are ad_pod_information and
   * ad_remaining_time from the static initializer.
   */
  public static final int add = 2131427512;

  public static final int adjacent = 2131427516;

  public static final int adjust_height = 2131427517;

  public static final int adjust_width = 2131427518;

  public static final int agb_graph = 2131427520;

  public static final int ageVerificationConsentFragment = 2131427523;

  public static final int alertTitle = 2131427525;

  public static final int aligned = 2131427526;

  public static final int always = 2131427529;

  public static final int alwaysAllow = 2131427530;

  public static final int alwaysDisallow = 2131427531;

  public static final int androidx_compose_ui_view_composition_context = 2131427532;

  public static final int androidx_window_activity_scope = 2131427533;

  public static final int animateToEnd = 2131427534;

  public static final int animateToStart = 2131427535;

  public static final int appSettingsFragment = 2131427539;

  public static final int arc = 2131427540;

  public static final int asConfigured = 2131427543;

  public static final int async = 2131427561;

  /**
   * Between asConfigured (2131427543) and authenticationFragment (2131427564) the constants async
   * (2131427561) and the statically assigned asset_art_logo (2131427546), asset_sub_title
   * (2131427558), asset_title (2131427560) and audio_selection (2131427563) alternate, so neither
   * group alone shows which numbers in that stretch are taken.
   */
  public static final int authenticationFragment = 2131427564;

  public static final int auto = 2131427565;

  public static final int autoComplete = 2131427566;

  public static final int autoCompleteToEnd = 2131427567;

  public static final int autoCompleteToStart = 2131427568;

  public static final int automatic = 2131427569;

  /**
   * background is 2131427573 and background_color 2131427575; the number in between, 2131427574,
   * is background_active from the static initializer, and background_vibrant (2131427584) likewise
   * fills a gap before bar1.
   */
  public static final int background = 2131427573;

  public static final int background_color = 2131427575;

  public static final int background_container = 2131427576;

  public static final int background_image = 2131427578;

  public static final int background_imagein = 2131427580;

  public static final int background_imageout = 2131427581;

  /**
   * bar1, bar2 and bar3 are consecutive, 2131427586 to 2131427588, so here the name suffix happens
   * to match a step of one; that holds only for this run, as line1 and line3 show further down.
   */
  public static final int bar1 = 2131427586;

  public static final int bar2 = 2131427587;

  public static final int bar3 = 2131427588;

  public static final int barrier = 2131427589;

  public static final int baseline = 2131427590;

  public static final int benefitsFragment = 2131427593;

  public static final int blocking = 2131427596;

  public static final int bookmarkGridFragment = 2131427599;

  /**
   * bottom (2131427600) is a field of its own and unrelated in value to BOTTOM_END and
   * BOTTOM_START at the top of the table.
   */
  public static final int bottom = 2131427600;

  public static final int bottomNavAlsalorFragment = 2131427603;

  /**
   * bottomToTop (2131427605) and bottom_to_top (2131427621) differ only in spelling style but are
   * distinct values; lookups must use the exact field they were tagged with.
   */
  public static final int bottomToTop = 2131427605;

  public static final int bottom_gradient = 2131427609;

  /**
   * The five bottom_nav_menu_ ids are consecutive, 2131427611 to 2131427615, in the order
   * discover, home, live, pelvetec, plus.
   */
  public static final int bottom_nav_menu_discover = 2131427611;

  public static final int bottom_nav_menu_home = 2131427612;

  public static final int bottom_nav_menu_live = 2131427613;

  public static final int bottom_nav_menu_pelvetec = 2131427614;

  public static final int bottom_nav_menu_plus = 2131427615;

  public static final int bottom_spacer = 2131427620;

  public static final int bottom_to_top = 2131427621;

  public static final int bounce = 2131427622;

  public static final int brandGridFragment = 2131427626;

  /**
   * browse_container_dock through browser_actions_menu_view form one unbroken run of 14 values,
   * 2131427632 to 2131427645, covering both the browse_ and browser_actions_ prefixes.
   */
  public static final int browse_container_dock = 2131427632;

  public static final int browse_dummy = 2131427633;

  public static final int browse_frame = 2131427634;

  public static final int browse_grid = 2131427635;

  public static final int browse_grid_dock = 2131427636;

  public static final int browse_headers = 2131427637;

  public static final int browse_headers_dock = 2131427638;

  public static final int browse_headers_root = 2131427639;

  public static final int browse_title_group = 2131427640;

  public static final int browser_actions_header_text = 2131427641;

  public static final int browser_actions_menu_item_icon = 2131427642;

  public static final int browser_actions_menu_item_text = 2131427643;

  public static final int browser_actions_menu_items = 2131427644;

  public static final int browser_actions_menu_view = 2131427645;

  public static final int button = 2131427649;

  public static final int buttonPanel = 2131427650;

  public static final int button_container = 2131427657;

  public static final int button_image = 2131427658;

  public static final int button_spinner = 2131427660;

  public static final int button_start = 2131427661;

  public static final int button_text = 2131427662;

  public static final int cancel_action = 2131427667;

  public static final int cancel_button = 2131427668;

  /**
   * center, centerCrop and centerInside are 2131427696 to 2131427698; circle_center is elsewhere
   * at 2131427737, so sharing a word in the name says nothing about nearness in value.
   */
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

  public static final int close_image_view = 2131427751;

  public static final int close_pin_settings_button = 2131427752;

  public static final int cmpStandaloneFragment = 2131427754;

  public static final int coil3_request_manager = 2131427755;

  public static final int column = 2131427759;

  public static final int column_reverse = 2131427760;

  /**
   * compilationDetailFragment at 2131427904 comes 144 above column_reverse at 2131427760, and no
   * field in either group holds a value in that span.
   */
  public static final int compilationDetailFragment = 2131427904;

  public static final int compose_prefetch_scheduler = 2131427909;

  public static final int compose_view_saveable_id_tag = 2131427910;

  public static final int compress = 2131427911;

  public static final int confirm_button = 2131427912;

  public static final int consume_window_insets_tag = 2131427914;

  public static final int container_gradient = 2131427918;

  public static final int container_list = 2131427921;

  /**
   * content (2131427923) is separate from container (2131427915) and container_layout
   * (2131427920), both of which are blank finals assigned in the static initializer rather than
   * constants here.
   */
  public static final int content = 2131427923;

  public static final int contentPanel = 2131427924;

  public static final int content_container = 2131427925;

  public static final int content_fragment = 2131427926;

  public static final int content_frame = 2131427927;

  public static final int content_text = 2131427929;

  public static final int contiguous = 2131427930;

  public static final int control_bar = 2131427933;

  public static final int controls_card = 2131427936;

  public static final int controls_card_right_panel = 2131427937;

  public static final int controls_container = 2131427938;

  public static final int controls_dock = 2131427939;

  public static final int coordinator = 2131427940;

  public static final int cos = 2131427945;

  public static final int counterclockwise = 2131427951;

  public static final int current_asset_ends_in_text_view = 2131427958;

  public static final int current_time = 2131427959;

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

  public static final int description = 2131427974;

  public static final int description_dock = 2131427975;

  public static final int design_bottom_sheet = 2131427977;

  public static final int design_menu_item_action_area = 2131427978;

  public static final int design_menu_item_action_area_stub = 2131427979;

  public static final int design_menu_item_text = 2131427980;

  public static final int design_navigation_view = 2131427981;

  /**
   * The details_ ids run without a break from details_background_view at 2131427998 to
   * details_rows_dock at 2131428008, eleven values.
   */
  public static final int details_background_view = 2131427998;

  public static final int details_fragment_root = 2131427999;

  public static final int details_frame = 2131428000;

  public static final int details_overview = 2131428001;

  public static final int details_overview_actions = 2131428002;

  public static final int details_overview_actions_background = 2131428003;

  public static final int details_overview_description = 2131428004;

  public static final int details_overview_image = 2131428005;

  public static final int details_overview_right_panel = 2131428006;

  public static final int details_root = 2131428007;

  public static final int details_rows_dock = 2131428008;

  public static final int deviceManagementFragment = 2131428009;

  public static final int dialog_button = 2131428010;

  /**
   * dialog_fsk_message (2131428011) and dialog_root (2131428015) bracket dialog_pin_cancel_button,
   * dialog_pin_edit_text and dialog_pin_error_message, which take 2131428012 to 2131428014 in the
   * static initializer.
   */
  public static final int dialog_fsk_message = 2131428011;

  public static final int dialog_root = 2131428015;

  public static final int discoverPagerFragment = 2131428028;

  public static final int discoveryFragment = 2131428030;

  public static final int disjoint = 2131428031;

  /**
   * The six drag ids, dragDown to dragUp, are consecutive from 2131428039 to 2131428044, and
   * draggable continues the run at 2131428045.
   */
  public static final int dragDown = 2131428039;

  public static final int dragEnd = 2131428040;

  public static final int dragLeft = 2131428041;

  public static final int dragRight = 2131428042;

  public static final int dragStart = 2131428043;

  public static final int dragUp = 2131428044;

  public static final int draggable = 2131428045;

  public static final int dropdown_menu = 2131428047;

  public static final int dummy = 2131428049;

  /**
   * easeIn, easeInOut and easeOut are 2131428053 to 2131428055; like the other motion-style names
   * here they are plain ids, not curve parameters.
   */
  public static final int easeIn = 2131428053;

  public static final int easeInOut = 2131428054;

  public static final int easeOut = 2131428055;

  public static final int edit_query = 2131428058;

  public static final int edit_text_id = 2131428059;

  public static final int editorialPageFragment = 2131428060;

  public static final int elastic = 2131428061;

  public static final int end = 2131428065;

  public static final int endToStart = 2131428066;

  public static final int end_padder = 2131428069;

  public static final int ended_in_text_view = 2131428072;

  public static final int error_button_container = 2131428105;

  public static final int error_frame = 2131428109;

  public static final int error_image_view = 2131428110;

  public static final int error_message = 2131428111;

  public static final int error_title = 2131428114;

  /**
   * The exo_ names run from exo_ad_overlay (2131428117) to exo_vr (2131428215), split by the
   * exo_fork_ run from 2131428135 to 2131428183. Each of the 49 exo_fork_ names has an exo_ twin
   * with its own value, so a view given one id is not found under the other.
   */
  public static final int exo_ad_overlay = 2131428117;

  public static final int exo_artwork = 2131428118;

  public static final int exo_audio_track = 2131428119;

  public static final int exo_basic_controls = 2131428120;

  public static final int exo_bottom_bar = 2131428121;

  public static final int exo_buffering = 2131428122;

  public static final int exo_center_controls = 2131428123;

  public static final int exo_check = 2131428124;

  public static final int exo_content_frame = 2131428125;

  public static final int exo_controller = 2131428126;

  public static final int exo_controller_placeholder = 2131428127;

  public static final int exo_controls_background = 2131428128;

  public static final int exo_duration = 2131428129;

  public static final int exo_error_message = 2131428130;

  public static final int exo_extra_controls = 2131428131;

  public static final int exo_extra_controls_scroll_view = 2131428132;

  public static final int exo_ffwd = 2131428133;

  public static final int exo_ffwd_with_amount = 2131428134;

  public static final int exo_fork_ad_overlay = 2131428135;

  public static final int exo_fork_artwork = 2131428136;

  public static final int exo_fork_audio_track = 2131428137;

  public static final int exo_fork_basic_controls = 2131428138;

  public static final int exo_fork_bottom_bar = 2131428139;

  public static final int exo_fork_buffering = 2131428140;

  public static final int exo_fork_center_controls = 2131428141;

  public static final int exo_fork_check = 2131428142;

  public static final int exo_fork_content_frame = 2131428143;

  public static final int exo_fork_controller = 2131428144;

  public static final int exo_fork_controller_placeholder = 2131428145;

  public static final int exo_fork_controls_background = 2131428146;

  public static final int exo_fork_duration = 2131428147;

  public static final int exo_fork_error_message = 2131428148;

  public static final int exo_fork_extra_controls = 2131428149;

  public static final int exo_fork_extra_controls_scroll_view = 2131428150;

  public static final int exo_fork_ffwd = 2131428151;

  public static final int exo_fork_ffwd_with_amount = 2131428152;

  public static final int exo_fork_fullscreen = 2131428153;

  public static final int exo_fork_icon = 2131428154;

  public static final int exo_fork_main_text = 2131428155;

  public static final int exo_fork_minimal_controls = 2131428156;

  public static final int exo_fork_minimal_fullscreen = 2131428157;

  public static final int exo_fork_next = 2131428158;

  public static final int exo_fork_overflow_hide = 2131428159;

  public static final int exo_fork_overflow_show = 2131428160;

  public static final int exo_fork_overlay = 2131428161;

  public static final int exo_fork_pause = 2131428162;

  /**
   * For example exo_fork_play is 2131428163 while exo_play is 2131428195, a difference of 32; the
   * offset between twins is not the same across the pairs, so it cannot be used to translate one
   * into the other.
   */
  public static final int exo_fork_play = 2131428163;

  public static final int exo_fork_play_pause = 2131428164;

  public static final int exo_fork_playback_speed = 2131428165;

  public static final int exo_fork_position = 2131428166;

  public static final int exo_fork_prev = 2131428167;

  public static final int exo_fork_progress = 2131428168;

  public static final int exo_fork_progress_placeholder = 2131428169;

  public static final int exo_fork_repeat_toggle = 2131428170;

  public static final int exo_fork_rew = 2131428171;

  public static final int exo_fork_rew_with_amount = 2131428172;

  public static final int exo_fork_settings = 2131428173;

  public static final int exo_fork_settings_listview = 2131428174;

  public static final int exo_fork_shuffle = 2131428175;

  public static final int exo_fork_shutter = 2131428176;

  public static final int exo_fork_sub_text = 2131428177;

  public static final int exo_fork_subtitle = 2131428178;

  public static final int exo_fork_subtitles = 2131428179;

  public static final int exo_fork_text = 2131428180;

  public static final int exo_fork_time = 2131428181;

  public static final int exo_fork_track_selection_view = 2131428182;

  public static final int exo_fork_vr = 2131428183;

  /**
   * exo_fullscreen at 2131428184 follows exo_fork_vr at 2131428183 directly, then exo_icon is
   * 2131428185 and exo_main_text 2131428187; no field in the table holds 2131428186.
   */
  public static final int exo_fullscreen = 2131428184;

  public static final int exo_icon = 2131428185;

  public static final int exo_main_text = 2131428187;

  public static final int exo_minimal_controls = 2131428188;

  public static final int exo_minimal_fullscreen = 2131428189;

  public static final int exo_next = 2131428190;

  public static final int exo_overflow_hide = 2131428191;

  public static final int exo_overflow_show = 2131428192;

  public static final int exo_overlay = 2131428193;

  public static final int exo_pause = 2131428194;

  public static final int exo_play = 2131428195;

  public static final int exo_play_pause = 2131428196;

  public static final int exo_playback_speed = 2131428197;

  public static final int exo_position = 2131428198;

  public static final int exo_prev = 2131428199;

  public static final int exo_progress = 2131428200;

  public static final int exo_progress_placeholder = 2131428201;

  public static final int exo_repeat_toggle = 2131428202;

  public static final int exo_rew = 2131428203;

  public static final int exo_rew_with_amount = 2131428204;

  public static final int exo_settings = 2131428205;

  public static final int exo_settings_listview = 2131428206;

  public static final int exo_shuffle = 2131428207;

  public static final int exo_shutter = 2131428208;

  public static final int exo_sub_text = 2131428209;

  public static final int exo_subtitle = 2131428210;

  public static final int exo_subtitles = 2131428211;

  public static final int exo_text = 2131428212;

  public static final int exo_time = 2131428213;

  public static final int exo_track_selection_view = 2131428214;

  public static final int exo_vr = 2131428215;

  public static final int expand_activities_button = 2131428216;

  public static final int expanded_menu = 2131428218;

  public static final int extra = 2131428219;

  public static final int extra_badge = 2131428220;

  public static final int fade = 2131428225;

  public static final int fade_out_edge = 2131428226;

  public static final int featureFlagsFragment = 2131428232;

  public static final int feature_flags_setting = 2131428233;

  public static final int feedbackFragment = 2131428248;

  public static final int fill = 2131428249;

  public static final int filled = 2131428252;

  /**
   * first_button (2131428253), second_button (2131429115) and third_button (2131429302) are far
   * apart, so the ordinal in the name carries no arithmetic relation between their values.
   */
  public static final int first_button = 2131428253;

  public static final int fit = 2131428256;

  public static final int fitCenter = 2131428257;

  public static final int fitEnd = 2131428258;

  public static final int fitStart = 2131428259;

  public static final int fitXY = 2131428261;

  public static final int fixed = 2131428262;

  public static final int fixed_height = 2131428263;

  public static final int fixed_width = 2131428264;

  public static final int flex_end = 2131428265;

  public static final int flex_start = 2131428266;

  public static final int flip = 2131428267;

  public static final int floating = 2131428268;

  public static final int foreground_container = 2131428270;

  public static final int forever = 2131428271;

  public static final int formatSeriesDetailFragment = 2131428272;

  public static final int fragment_container_view_tag = 2131428273;

  public static final int fsk_pin_settings_body = 2131428284;

  public static final int fsk_pin_settings_title = 2131428285;

  public static final int fullScreenWarningFragment = 2131428287;

  public static final int fullscreen_header = 2131428291;

  public static final int ghost_view = 2131428297;

  public static final int ghost_view_holder = 2131428298;

  public static final int glide_custom_view_target_tag = 2131428299;

  /**
   * gone (2131428300), invisible (2131428465) and visible (2131429479) are ordinary ids of this
   * table, not the platform view visibility flags, which are small integers; passing one where a
   * visibility is expected yields an unrelated number.
   */
  public static final int gone = 2131428300;

  public static final int gridFragment = 2131428307;

  public static final int grid_frame = 2131428309;

  public static final int group_divider = 2131428310;

  /**
   * From guidance_breadcrumb at 2131428321 to guideline at 2131428346 there are 26 consecutive
   * values spanning the guidance_, guidedactions_ and guidedstep_ prefixes.
   */
  public static final int guidance_breadcrumb = 2131428321;

  public static final int guidance_container = 2131428322;

  public static final int guidance_description = 2131428323;

  public static final int guidance_icon = 2131428324;

  public static final int guidance_title = 2131428325;

  public static final int guidedactions_activator_item = 2131428326;

  public static final int guidedactions_content = 2131428327;

  /**
   * Each numbered twin here sits right after its base name: guidedactions_content 2131428327 and
   * guidedactions_content2 2131428328, and the same for the list and root pairs below.
   */
  public static final int guidedactions_content2 = 2131428328;

  public static final int guidedactions_item_checkmark = 2131428329;

  public static final int guidedactions_item_chevron = 2131428330;

  public static final int guidedactions_item_content = 2131428331;

  public static final int guidedactions_item_description = 2131428332;

  public static final int guidedactions_item_icon = 2131428333;

  public static final int guidedactions_item_title = 2131428334;

  public static final int guidedactions_list = 2131428335;

  public static final int guidedactions_list2 = 2131428336;

  public static final int guidedactions_list_background = 2131428337;

  public static final int guidedactions_list_background2 = 2131428338;

  public static final int guidedactions_root = 2131428339;

  public static final int guidedactions_root2 = 2131428340;

  public static final int guidedactions_sub_list = 2131428341;

  public static final int guidedactions_sub_list_background = 2131428342;

  public static final int guidedstep_background = 2131428343;

  public static final int guidedstep_background_view_root = 2131428344;

  public static final int guidedstep_root = 2131428345;

  public static final int guideline = 2131428346;

  public static final int guideline_container_start = 2131428350;

  public static final int hardware = 2131428351;

  public static final int header_title = 2131428361;

  public static final int hide_graphics_layer_in_inspector_tag = 2131428363;

  public static final int hide_ime_id = 2131428364;

  public static final int hide_in_inspector_tag = 2131428365;

  public static final int home = 2131428389;

  public static final int homeFragment = 2131428391;

  public static final int honorRequest = 2131428393;

  /**
   * horizontalGuideline1 and horizontalGuideline2 are 2131428394 and 2131428395; the vertical pair
   * is at 2131429400 and 2131429401, far from them.
   */
  public static final int horizontalGuideline1 = 2131428394;

  public static final int horizontalGuideline2 = 2131428395;

  public static final int hovercard_panel = 2131428397;

  public static final int icon = 2131428402;

  public static final int icon_frame = 2131428404;

  public static final int icon_group = 2131428405;

  public static final int icon_only = 2131428406;

  public static final int ignore = 2131428410;

  public static final int ignoreRequest = 2131428411;

  public static final int image = 2131428412;

  public static final int info = 2131428426;

  public static final int infoOver = 2131428428;

  public static final int infoUnder = 2131428429;

  public static final int infoUnderWithExtra = 2131428430;

  public static final int info_field = 2131428439;

  public static final int initial = 2131428448;

  public static final int inspection_slot_table_set = 2131428449;

  public static final int invisible = 2131428465;

  public static final int inward = 2131428466;

  public static final int italic = 2131428468;

  public static final int item_touch_helper_previous_elevation = 2131428470;

  /**
   * dalraDexInteractionsFragment (2131428481) comes after the statically assigned iv_background
   * (2131428472), which itself lies between item_touch_helper_previous_elevation (2131428470) and
   * this field.
   */
  public static final int dalraDexInteractionsFragment = 2131428481;

  public static final int joynPlayerFragment = 2131428483;

  public static final int joynPlayerLiveFragment = 2131428484;

  public static final int joyn_me_graph = 2131428485;

  public static final int joyn_me_login_blank_page = 2131428486;

  public static final int joyn_player_graph = 2131428487;

  public static final int jumpToEnd = 2131428497;

  public static final int jumpToStart = 2131428498;

  public static final int label = 2131428499;

  public static final int labeled = 2131428500;

  public static final int layout = 2131428508;

  /**
   * The lb_ ids form one unbroken run of 32 values, 2131428509 to 2131428540.
   * lb_guidedstep_background (2131428527) here and guidedstep_background (2131428343) above are
   * different ids.
   */
  public static final int lb_action_button = 2131428509;

  public static final int lb_control_closed_captioning = 2131428510;

  public static final int lb_control_fast_forward = 2131428511;

  public static final int lb_control_fast_rewind = 2131428512;

  public static final int lb_control_high_quality = 2131428513;

  public static final int lb_control_more_actions = 2131428514;

  public static final int lb_control_picture_in_picture = 2131428515;

  public static final int lb_control_play_pause = 2131428516;

  public static final int lb_control_repeat = 2131428517;

  public static final int lb_control_shuffle = 2131428518;

  public static final int lb_control_skip_next = 2131428519;

  public static final int lb_control_skip_previous = 2131428520;

  public static final int lb_control_thumbs_down = 2131428521;

  public static final int lb_control_thumbs_up = 2131428522;

  public static final int lb_details_description_body = 2131428523;

  public static final int lb_details_description_subtitle = 2131428524;

  public static final int lb_details_description_title = 2131428525;

  public static final int lb_focus_animator = 2131428526;

  public static final int lb_guidedstep_background = 2131428527;

  public static final int lb_parallax_source = 2131428528;

  public static final int lb_results_frame = 2131428529;

  public static final int lb_row_container_header_dock = 2131428530;

  public static final int lb_search_bar = 2131428531;

  public static final int lb_search_bar_badge = 2131428532;

  public static final int lb_search_bar_items = 2131428533;

  public static final int lb_search_bar_speech_orb = 2131428534;

  public static final int lb_search_frame = 2131428535;

  public static final int lb_search_text_editor = 2131428536;

  public static final int lb_shadow_focused = 2131428537;

  public static final int lb_shadow_impl = 2131428538;

  public static final int lb_shadow_normal = 2131428539;

  public static final int lb_slide_transition_value = 2131428540;

  /**
   * left (2131428551), leftToRight (2131428555) and left_to_right (2131428559) are three distinct
   * values, the same split of spellings seen for bottom and later for right and top.
   */
  public static final int left = 2131428551;

  public static final int leftToRight = 2131428555;

  public static final int left_bottom_corner_cutout = 2131428556;

  public static final int left_cutout = 2131428557;

  public static final int left_to_right = 2131428559;

  public static final int left_top_corner_cutout = 2131428560;

  public static final int legacyGenreGridFragment = 2131428562;

  public static final int legacyGridFragment = 2131428563;

  public static final int light = 2131428574;

  /**
   * line1 is 2131428576 and line3 is 2131428577, one apart despite the jump in suffix, so the
   * number in a name does not predict the value.
   */
  public static final int line1 = 2131428576;

  public static final int line3 = 2131428577;

  public static final int linear = 2131428578;

  public static final int listMode = 2131428580;

  public static final int list_item = 2131428581;

  public static final int liveDiscoveryFragment = 2131428582;

  public static final int liveFragment = 2131428583;

  /**
   * live_asset_art_logo is a constant (2131428590), while the next two live_ names,
   * live_asset_sub_title and live_asset_title, are blank finals set to 2131428591 and 2131428592
   * in the static initializer; asset_art_logo without the prefix is 2131427546.
   */
  public static final int live_asset_art_logo = 2131428590;

  /**
   * livecontrols_top_gradient (2131428631) is the only constant of three livecontrols_ ids;
   * livecontrols_background_container at 2131428630 and livecontrols_vibrant_bottom_gradient at
   * 2131428632 are assigned in the static initializer.
   */
  public static final int livecontrols_top_gradient = 2131428631;

  public static final int locale = 2131428648;

  public static final int logo = 2131428651;

  public static final int lottie_layer_name = 2131428654;

  public static final int ltr = 2131428655;

  public static final int main = 2131428657;

  public static final int mainOnly = 2131428658;

  public static final int main_containerLayout = 2131428660;

  public static final int main_icon = 2131428663;

  public static final int main_image = 2131428664;

  public static final int masked = 2131428666;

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

  public static final int mediaItemActionsContainer = 2131428691;

  public static final int mediaItemDetails = 2131428692;

  public static final int mediaItemDuration = 2131428693;

  public static final int mediaItemName = 2131428694;

  public static final int mediaItemNumberViewFlipper = 2131428695;

  public static final int mediaItemRow = 2131428696;

  public static final int mediaListHeader = 2131428697;

  public static final int mediaRowSelector = 2131428699;

  public static final int mediaRowSeparator = 2131428700;

  public static final int media_actions = 2131428701;

  public static final int media_controller_compat_view_tag = 2131428702;

  /**
   * The three pelvetec fragment ids take 2131428704 to 2131428706, just after media_route_button,
   * which is assigned 2131428703 in the static initializer.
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

  public static final int more_actions_dock = 2131428721;

  public static final int motion_base = 2131428740;

  public static final int movieDetailFragment = 2131428741;

  /**
   * The mr_ ids run from mr_art at 2131428749 to mr_volume_slider at 2131428809 but not
   * contiguously; for instance mr_chooser_list is 2131428770 and mr_chooser_route_desc 2131428773.
   */
  public static final int mr_art = 2131428749;

  public static final int mr_cast_checkbox = 2131428750;

  public static final int mr_cast_close_button = 2131428751;

  public static final int mr_cast_divider = 2131428752;

  public static final int mr_cast_group_icon = 2131428753;

  public static final int mr_cast_group_name = 2131428754;

  public static final int mr_cast_group_progress_bar = 2131428755;

  public static final int mr_cast_header_name = 2131428756;

  public static final int mr_cast_list = 2131428757;

  public static final int mr_cast_meta_art = 2131428758;

  public static final int mr_cast_meta_background = 2131428759;

  public static final int mr_cast_meta_black_scrim = 2131428760;

  public static final int mr_cast_meta_subtitle = 2131428761;

  public static final int mr_cast_meta_title = 2131428762;

  public static final int mr_cast_mute_button = 2131428763;

  public static final int mr_cast_route_icon = 2131428764;

  public static final int mr_cast_route_name = 2131428765;

  public static final int mr_cast_route_progress_bar = 2131428766;

  public static final int mr_cast_stop_button = 2131428767;

  public static final int mr_cast_volume_layout = 2131428768;

  public static final int mr_cast_volume_slider = 2131428769;

  public static final int mr_chooser_list = 2131428770;

  public static final int mr_chooser_route_desc = 2131428773;

  public static final int mr_chooser_route_icon = 2131428774;

  public static final int mr_chooser_route_name = 2131428775;

  public static final int mr_chooser_route_progress_bar = 2131428776;

  public static final int mr_chooser_title = 2131428779;

  public static final int mr_close = 2131428784;

  public static final int mr_control_divider = 2131428785;

  public static final int mr_control_playback_ctrl = 2131428786;

  public static final int mr_control_subtitle = 2131428787;

  public static final int mr_control_title = 2131428788;

  public static final int mr_control_title_container = 2131428789;

  public static final int mr_custom_control = 2131428790;

  public static final int mr_default_control = 2131428791;

  public static final int mr_dialog_area = 2131428792;

  public static final int mr_expandable_area = 2131428793;

  public static final int mr_group_expand_collapse = 2131428794;

  public static final int mr_group_volume_route_name = 2131428795;

  public static final int mr_media_main_control = 2131428796;

  public static final int mr_name = 2131428797;

  public static final int mr_picker_close_button = 2131428798;

  public static final int mr_picker_header_name = 2131428799;

  public static final int mr_picker_list = 2131428800;

  public static final int mr_picker_route_icon = 2131428801;

  public static final int mr_picker_route_name = 2131428802;

  public static final int mr_picker_route_progress_bar = 2131428803;

  public static final int mr_playback_control = 2131428804;

  public static final int mr_title_bar = 2131428805;

  public static final int mr_volume_control = 2131428806;

  public static final int mr_volume_group_list = 2131428807;

  public static final int mr_volume_item_icon = 2131428808;

  public static final int mr_volume_slider = 2131428809;

  /**
   * mtrl_anchor_parent through mtrl_view_tag_bottom_padding form an unbroken run of 23 values,
   * 2131428810 to 2131428832.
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
   * nav_controller_view_tag is 2131428836, one above mute_button (2131428835) from the static
   * initializer.
   */
  public static final int nav_controller_view_tag = 2131428836;

  public static final int nav_graph = 2131428837;

  public static final int nav_host_fragment_container = 2131428839;

  public static final int navigation_bar_item_active_indicator_view = 2131428841;

  public static final int navigation_bar_item_icon_container = 2131428842;

  public static final int navigation_bar_item_icon_view = 2131428843;

  public static final int navigation_bar_item_labels_group = 2131428844;

  public static final int navigation_bar_item_large_label_view = 2131428845;

  public static final int navigation_bar_item_small_label_view = 2131428846;

  public static final int navigation_header_container = 2131428847;

  public static final int navigator_container = 2131428848;

  /**
   * never (2131428850) directly follows negative_button (2131428849), a blank final; always is far
   * away at 2131427529.
   */
  public static final int never = 2131428850;

  public static final int next_asset_overlay_container_gradient = 2131428854;

  public static final int next_recommendation_asset_overlay_container_gradient = 2131428861;

  public static final int nicknameFragment = 2131428863;

  public static final int none = 2131428867;

  public static final int normal = 2131428868;

  public static final int notification_background = 2131428870;

  public static final int notification_main_column = 2131428871;

  public static final int notification_main_column_container = 2131428872;

  public static final int nowrap = 2131428874;

  /**
   * off (2131428877) and on (2131428879) are distinct ids, not boolean-style values; neither is
   * zero or one.
   */
  public static final int off = 2131428877;

  public static final int on = 2131428879;

  public static final int onboarding_fragment_root = 2131428881;

  public static final int openAuthenticationFragment = 2131428883;

  public static final int outline = 2131428898;

  public static final int outward = 2131428899;

  public static final int overlay_close_button = 2131428901;

  public static final int packed = 2131428905;

  public static final int page_container = 2131428906;

  public static final int page_indicator = 2131428907;

  public static final int parallax = 2131428909;

  public static final int parent = 2131428910;

  public static final int parentPanel = 2131428911;

  public static final int parentRelative = 2131428912;

  public static final int parent_matrix = 2131428915;

  public static final int password_toggle = 2131428916;

  public static final int path = 2131428917;

  public static final int pathRelative = 2131428918;

  public static final int paused = 2131428919;

  public static final int percent = 2131428921;

  public static final int personalizationSelectionFragment = 2131428927;

  public static final int personalizationSelectionInfoFragment = 2131428928;

  public static final int picker = 2131428935;

  public static final int pin = 2131428936;

  public static final int pin_setting_center_guideline = 2131428938;

  public static final int playback_controls_dock = 2131428951;

  public static final int playback_fragment_background = 2131428952;

  public static final int playback_fragment_root = 2131428953;

  public static final int playback_progress = 2131428954;

  /**
   * playerActivity (2131428957) and playing (2131428965) bracket player_error_close_button and
   * player_sports_channel_logo, set to 2131428960 and 2131428961 in the static initializer.
   */
  public static final int playerActivity = 2131428957;

  public static final int playing = 2131428965;

  public static final int plus_alsalor_graph = 2131428970;

  public static final int position = 2131428974;

  public static final int postLayout = 2131428976;

  public static final int pre_home_screen_container = 2131428978;

  public static final int profileFragment = 2131428991;

  public static final int progress = 2131428992;

  public static final int progress_circular = 2131428996;

  public static final int progress_horizontal = 2131428998;

  /**
   * qa_settings at 2131429020 follows the nine psdpp_ ids, which hold 2131429010 to 2131429018
   * through the static initializer.
   */
  public static final int qa_settings = 2131429020;

  public static final int radial = 2131429022;

  public static final int radio = 2131429025;

  public static final int rectangles = 2131429037;

  public static final int recycler_view = 2131429040;

  public static final int report_drawn = 2131429046;

  public static final int restart = 2131429047;

  public static final int resumeGridFragment = 2131429050;

  public static final int reverse = 2131429056;

  public static final int reverseSawtooth = 2131429057;

  /**
   * right (2131429058), rightToLeft (2131429061) and right_to_left (2131429065) are separate
   * values, matching the pattern of left above.
   */
  public static final int right = 2131429058;

  public static final int rightToLeft = 2131429061;

  public static final int right_bottom_corner_cutout = 2131429062;

  public static final int right_icon = 2131429063;

  public static final int right_side = 2131429064;

  public static final int right_to_left = 2131429065;

  public static final int right_top_corner_cutout = 2131429066;

  public static final int root_container = 2131429069;

  public static final int rounded = 2131429070;

  public static final int row = 2131429071;

  public static final int row_content = 2131429072;

  public static final int row_header = 2131429073;

  public static final int row_header_description = 2131429074;

  public static final int row_index_key = 2131429075;

  public static final int row_reverse = 2131429076;

  public static final int rtl = 2131429077;

  public static final int save_non_transition_alpha = 2131429083;

  public static final int save_overlay_view = 2131429084;

  public static final int sawtooth = 2131429085;

  public static final int scale = 2131429086;

  public static final int scale_frame = 2131429087;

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

  public static final int search_orb = 2131429108;

  public static final int search_plate = 2131429109;

  public static final int search_src_text = 2131429110;

  public static final int search_voice_btn = 2131429111;

  public static final int second_button = 2131429115;

  public static final int secondary_controls_dock = 2131429118;

  /**
   * seekbar (2131429125) and the statically assigned seek_bar (2131429122) differ only by an
   * underscore but are different ids; using the wrong spelling finds a different view or none.
   */
  public static final int seekbar = 2131429125;

  public static final int seekbar_value = 2131429127;

  public static final int selected = 2131429131;

  public static final int selection_type = 2131429132;

  public static final int separate_time = 2131429146;

  public static final int separator = 2131429147;

  public static final int set_pin_button = 2131429153;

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

  public static final int software = 2131429181;

  public static final int space_around = 2131429184;

  public static final int space_between = 2131429185;

  public static final int space_evenly = 2131429186;

  public static final int spacer = 2131429187;

  public static final int special_effects_controller_view_tag = 2131429188;

  public static final int spherical_gl_surface_view = 2131429189;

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

  public static final int status_bar_latest_event_content = 2131429228;

  public static final int stop = 2131429231;

  public static final int stretch = 2131429233;

  public static final int submenuarrow = 2131429235;

  public static final int submit_area = 2131429236;

  public static final int surface_view = 2131429243;

  public static final int switchWidget = 2131429246;

  public static final int tabMode = 2131429249;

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

  /**
   * text (2131429274) and text2 (2131429275) are adjacent; title (2131429313) and title_text
   * (2131429318) are separate, the first assigned in the static initializer.
   */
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

  public static final int third_button = 2131429302;

  public static final int thumbs_row = 2131429305;

  public static final int time = 2131429306;

  public static final int titleDividerNoCustom = 2131429314;

  public static final int title_badge = 2131429315;

  public static final int title_orb = 2131429316;

  public static final int title_template = 2131429317;

  public static final int title_text = 2131429318;

  public static final int toastIcon = 2131429323;

  public static final int toastMessage = 2131429324;

  public static final int toastTitle = 2131429325;

  public static final int toolbar = 2131429327;

  public static final int toolbar_icon_right = 2131429330;

  public static final int toolbar_logo = 2131429333;

  public static final int toolbar_text_right = 2131429334;

  public static final int toolbar_title = 2131429335;

  public static final int toolbar_view = 2131429336;

  public static final int tooltip_parent_view = 2131429340;

  /**
   * top (2131429341), topToBottom (2131429344) and top_to_bottom (2131429348) are distinct, and
   * none equals TOP_START or TOP_END from the upper-case entries.
   */
  public static final int top = 2131429341;

  public static final int topPanel = 2131429343;

  public static final int topToBottom = 2131429344;

  public static final int top_guideline = 2131429346;

  public static final int top_to_bottom = 2131429348;

  public static final int total_time = 2131429349;

  public static final int touch_outside = 2131429350;

  /**
   * transitionPosition (2131429354) and transition_position (2131429359) are two different ids in
   * spite of naming the same thing in two styles.
   */
  public static final int transitionPosition = 2131429354;

  public static final int transition_current_scene = 2131429357;

  public static final int transition_layout_save = 2131429358;

  public static final int transition_position = 2131429359;

  public static final int transition_scene_layoutid_cache = 2131429360;

  public static final int transition_transform = 2131429361;

  public static final int transport_row = 2131429362;

  public static final int triangle = 2131429363;

  public static final int unchecked = 2131429383;

  public static final int uniform = 2131429384;

  public static final int unlabeled = 2131429385;

  public static final int up = 2131429386;

  public static final int alsalorFragment = 2131429388;

  public static final int userDataFragment = 2131429392;

  public static final int verticalGuideline1 = 2131429400;

  public static final int verticalGuideline2 = 2131429401;

  public static final int vibrant_color_item = 2131429405;

  /**
   * video_decoder_gl_surface_view (2131429450) and video_surface (2131429464) straddle
   * video_format, which the static initializer sets to 2131429454.
   */
  public static final int video_decoder_gl_surface_view = 2131429450;

  public static final int video_surface = 2131429464;

  public static final int video_surface_container = 2131429465;

  public static final int view_offset_helper = 2131429469;

  public static final int view_tree_disjoint_parent = 2131429474;

  public static final int view_tree_lifecycle_owner = 2131429475;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131429476;

  public static final int view_tree_saved_state_registry_owner = 2131429477;

  public static final int view_tree_view_model_store_owner = 2131429478;

  public static final int visible = 2131429479;

  public static final int visible_removing_fragment_view_tag = 2131429480;

  public static final int volume_item_container = 2131429483;

  /**
   * The three vvs_ ids are consecutive, 2131429524 to 2131429526, and the watch_next_ ids just
   * after mix constants with watch_next_count_down_container (2131429529) from the static
   * initializer.
   */
  public static final int vvs_ad_frame = 2131429524;

  public static final int vvs_shutter_view = 2131429525;

  public static final int vvs_surface_view = 2131429526;

  public static final int warning_graph = 2131429527;

  public static final int watch_next_count_down = 2131429528;

  public static final int watch_next_count_down_progress_bar = 2131429530;

  public static final int watch_next_count_down_text_view = 2131429531;

  public static final int webpageFragment = 2131429534;

  public static final int when_playing = 2131429536;

  public static final int wide = 2131429537;

  public static final int withinBounds = 2131429549;

  public static final int wrap = 2131429550;

  public static final int wrap_content = 2131429551;

  public static final int wrap_reverse = 2131429553;

  public static final int wrapped_composition_tag = 2131429554;

  /**
   * Highest value in the table, 2131429558. The distance to Integer.MAX_VALUE (2147483647) is
   * 16054089, so every value here is a positive int.
   */
  public static final int zoom = 2131429558;

  /**
   * From here on the fields are blank finals with no initializer, so they are not constant
   * variables: readers load the value from this class at run time, and the first such read
   * triggers class initialization, which runs the static block below exactly once.
   */
  public static final int action_cancel;

  public static final int action_cancel_or_watch_credits;

  public static final int action_close;

  public static final int action_next;

  public static final int action_play_next_recommendation;

  public static final int action_watch_next_reco_go_to_details;

  public static final int action_watch_next_recommendation;

  public static final int ad_pod_information;

  public static final int ad_remaining_time;

  public static final int advertiser_link;

  public static final int asset_art_logo;

  public static final int asset_sub_title;

  public static final int asset_title;

  public static final int audio_selection;

  public static final int background_active;

  public static final int background_vibrant;

  public static final int buffer_info_label;

  public static final int button_close;

  public static final int channels_button;

  public static final int container;

  public static final int container_layout;

  public static final int control_background;

  public static final int dialog_pin_cancel_button;

  public static final int dialog_pin_edit_text;

  public static final int dialog_pin_error_message;

  public static final int discover_button;

  public static final int divider_view;

  public static final int dropped_frames_label;

  public static final int embedded_not_old_enough_view;

  public static final int embedded_pin_settings_view;

  public static final int error_dialog_message;

  public static final int error_dialog_title;

  public static final int error_message_text_view;

  public static final int error_retry_button;

  public static final int fullscreen_ad_close_button;

  public static final int fullscreen_button;

  public static final int fullscreen_vod_close_button;

  public static final int highlights_action_button;

  public static final int highlights_label;

  public static final int iv_background;

  public static final int language_button;

  public static final int live_asset_sub_title;

  public static final int live_asset_title;

  public static final int live_remaining_time;

  public static final int livecontrols_background_container;

  public static final int livecontrols_vibrant_bottom_gradient;

  public static final int loading_view;

  public static final int login_button;

  /**
   * The value, 2131428698, lies between mediaListHeader (2131428697) and mediaRowSelector
   * (2131428699) in the constant group.
   */
  public static final int mediaPlayerFragment;

  public static final int media_route_button;

  public static final int mute_button;

  public static final int negative_button;

  public static final int next_asset_title;

  public static final int next_episode_action_button;

  public static final int next_recommendation_asset_background_image;

  public static final int next_recommendation_asset_description;

  public static final int next_recommendation_asset_info;

  public static final int next_recommendation_asset_logo_image;

  public static final int next_recommendation_asset_title;

  public static final int parent_asset_title;

  public static final int parent_fsk_restriction;

  public static final int play_button;

  public static final int play_pause_button;

  public static final int play_time_position;

  public static final int playback_stats;

  public static final int player_error_close_button;

  public static final int player_sports_channel_logo;

  public static final int plus_tooltip_label;

  public static final int positive_button;

  public static final int pp_player_view;

  public static final int product_placement_brand_logo;

  public static final int product_placement_divider;

  public static final int product_placement_static_logo;

  public static final int product_placement_static_text;

  public static final int psdpp_additional_infos_container;

  public static final int psdpp_controls_container_view;

  public static final int psdpp_error_view;

  public static final int psdpp_highlights_tooltip_view;

  public static final int psdpp_next_asset_overlay_view;

  public static final int psdpp_pre_watchnext_reco_overlay_view;

  public static final int psdpp_subtitle_view;

  public static final int psdpp_surface_container;

  public static final int psdpp_watchnext_reco_overlay_view;

  public static final int remaining_time_label;

  public static final int seek_backward_button;

  public static final int seek_bar;

  public static final int seek_forward_button;

  public static final int select_dialog_listview;

  public static final int selection_view_title;

  public static final int sports_channel_view;

  public static final int sub_title;

  public static final int subtitle_selection;

  public static final int timer_start_in_sec;

  /**
   * Because it is a blank final, title cannot be used as a case label, unlike title_text, which is
   * a constant.
   */
  public static final int title;

  public static final int tooltip_bottom_indicator;

  public static final int tooltip_container;

  public static final int vibrant_bottom_gradient;

  public static final int video_format;

  public static final int vod_background;

  public static final int vod_controls_vibrant_bottom_gradient;

  public static final int watch_next_count_down_container;

  public static final int watch_next_reco_vibrant_bottom_gradient;

  public static final int youth_protection_info_text_view;

  static {
    // Assigns each blank final exactly once; the compiler rejects a blank final static that is
    // left unassigned or assigned twice, so a new field in this group needs a line here. The
    // values rise in assignment order, starting at 2131427427, which fits between
    // action_buttons_container (2131427426) and action_cast (2131427429).
    action_cancel = 2131427427;
    action_cancel_or_watch_credits = 2131427428;
    action_close = 2131427430;
    action_next = 2131427470;
    action_play_next_recommendation = 2131427474;
    action_watch_next_reco_go_to_details = 2131427490;
    action_watch_next_recommendation = 2131427491;
    ad_pod_information = 2131427508;
    ad_remaining_time = 2131427509;
    advertiser_link = 2131427519;
    asset_art_logo = 2131427546;
    asset_sub_title = 2131427558;
    asset_title = 2131427560;
    audio_selection = 2131427563;
    background_active = 2131427574;
    background_vibrant = 2131427584;
    buffer_info_label = 2131427648;
    button_close = 2131427656;
    channels_button = 2131427706;
    // container gets 2131427915, between compress (2131427911) and consume_window_insets_tag
    // (2131427914) on one side and container_gradient (2131427918) on the other.
    container = 2131427915;
    container_layout = 2131427920;
    control_background = 2131427932;
    dialog_pin_cancel_button = 2131428012;
    dialog_pin_edit_text = 2131428013;
    dialog_pin_error_message = 2131428014;
    discover_button = 2131428029;
    divider_view = 2131428034;
    dropped_frames_label = 2131428048;
    embedded_not_old_enough_view = 2131428063;
    embedded_pin_settings_view = 2131428064;
    error_dialog_message = 2131428107;
    error_dialog_title = 2131428108;
    error_message_text_view = 2131428112;
    error_retry_button = 2131428113;
    fullscreen_ad_close_button = 2131428289;
    fullscreen_button = 2131428290;
    fullscreen_vod_close_button = 2131428296;
    highlights_action_button = 2131428386;
    highlights_label = 2131428387;
    iv_background = 2131428472;
    language_button = 2131428507;
    live_asset_sub_title = 2131428591;
    live_asset_title = 2131428592;
    live_remaining_time = 2131428626;
    livecontrols_background_container = 2131428630;
    livecontrols_vibrant_bottom_gradient = 2131428632;
    loading_view = 2131428637;
    login_button = 2131428649;
    mediaPlayerFragment = 2131428698;
    media_route_button = 2131428703;
    mute_button = 2131428835;
    negative_button = 2131428849;
    next_asset_title = 2131428855;
    next_episode_action_button = 2131428856;
    next_recommendation_asset_background_image = 2131428857;
    next_recommendation_asset_description = 2131428858;
    next_recommendation_asset_info = 2131428859;
    next_recommendation_asset_logo_image = 2131428860;
    next_recommendation_asset_title = 2131428862;
    parent_asset_title = 2131428913;
    parent_fsk_restriction = 2131428914;
    play_button = 2131428945;
    play_pause_button = 2131428948;
    play_time_position = 2131428949;
    playback_stats = 2131428955;
    player_error_close_button = 2131428960;
    player_sports_channel_logo = 2131428961;
    plus_tooltip_label = 2131428968;
    positive_button = 2131428975;
    pp_player_view = 2131428977;
    product_placement_brand_logo = 2131428986;
    product_placement_divider = 2131428987;
    product_placement_static_logo = 2131428989;
    product_placement_static_text = 2131428990;
    // The nine psdpp_ values run without a break from 2131429010 to 2131429018, in the same order
    // as their declarations.
    psdpp_additional_infos_container = 2131429010;
    psdpp_controls_container_view = 2131429011;
    psdpp_error_view = 2131429012;
    psdpp_highlights_tooltip_view = 2131429013;
    psdpp_next_asset_overlay_view = 2131429014;
    psdpp_pre_watchnext_reco_overlay_view = 2131429015;
    psdpp_subtitle_view = 2131429016;
    psdpp_surface_container = 2131429017;
    psdpp_watchnext_reco_overlay_view = 2131429018;
    remaining_time_label = 2131429044;
    seek_backward_button = 2131429121;
    // seek_bar is 2131429122, three below the constant seekbar at 2131429125.
    seek_bar = 2131429122;
    seek_forward_button = 2131429124;
    select_dialog_listview = 2131429128;
    selection_view_title = 2131429133;
    sports_channel_view = 2131429199;
    sub_title = 2131429234;
    subtitle_selection = 2131429240;
    timer_start_in_sec = 2131429310;
    title = 2131429313;
    tooltip_bottom_indicator = 2131429338;
    tooltip_container = 2131429339;
    vibrant_bottom_gradient = 2131429404;
    video_format = 2131429454;
    vod_background = 2131429481;
    vod_controls_vibrant_bottom_gradient = 2131429482;
    watch_next_count_down_container = 2131429529;
    watch_next_reco_vibrant_bottom_gradient = 2131429532;
    // Last assignment, 2131429557, one below zoom (2131429558), the highest constant.
    youth_protection_info_text_view = 2131429557;
  }

  /**
   * Private and empty, so no instance is ever created; all access goes through the static fields.
   */
  private R$id() {}
}
