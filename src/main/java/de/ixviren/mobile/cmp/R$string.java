/*
 * Declares a fixed table of named int constants in one final holder class that has no methods, no
 * mutable state and no callable constructor. Callers read each value by field name, and no order
 * of access matters. Every field is a public static final int with a literal initializer, which
 * makes it a constant variable. The Java compiler therefore copies the value into each class that
 * reads it instead of loading it from here at run time. A changed value reaches another class only
 * once that class is recompiled too.
 */
package de.ixviren.mobile.cmp;

/**
 * Declared final so no subclass can extend the table. Together with the private constructor at the
 * end, the class serves only as a namespace for its static fields.
 */
public final class R$string {
  /**
   * Each value is a hexadecimal int literal. Neighbouring constants often differ by exactly one,
   * as with this one and abc_action_bar_up_description at 0x7f150002. The table also skips values
   * in places, so one id cannot be reliably derived from another by adding an offset.
   */
  public static final int abc_action_bar_home_description = 0x7f150001;

  public static final int abc_action_bar_up_description = 0x7f150002;

  public static final int abc_action_menu_overflow_description = 0x7f150003;

  public static final int abc_action_mode_done = 0x7f150004;

  public static final int abc_activity_chooser_view_see_all = 0x7f150005;

  public static final int abc_activitychooserview_choose_application = 0x7f150006;

  /**
   * Because these fields are constant variables, they may serve as case labels in a switch. Two
   * labels with the same value in one switch would not compile, so constants used together in a
   * switch must keep distinct values.
   */
  public static final int abc_capital_off = 0x7f150007;

  public static final int abc_capital_on = 0x7f150008;

  public static final int abc_menu_alt_shortcut_label = 0x7f150009;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f15000a;

  public static final int abc_menu_delete_shortcut_label = 0x7f15000b;

  public static final int abc_menu_enter_shortcut_label = 0x7f15000c;

  public static final int abc_menu_function_shortcut_label = 0x7f15000d;

  public static final int abc_menu_meta_shortcut_label = 0x7f15000e;

  public static final int abc_menu_shift_shortcut_label = 0x7f15000f;

  public static final int abc_menu_space_shortcut_label = 0x7f150010;

  public static final int abc_menu_sym_shortcut_label = 0x7f150011;

  public static final int abc_prepend_shortcut_label = 0x7f150012;

  public static final int abc_search_hint = 0x7f150013;

  public static final int abc_searchview_description_clear = 0x7f150014;

  public static final int abc_searchview_description_query = 0x7f150015;

  public static final int abc_searchview_description_search = 0x7f150016;

  public static final int abc_searchview_description_submit = 0x7f150017;

  public static final int abc_searchview_description_voice = 0x7f150018;

  public static final int abc_shareactionprovider_share_with = 0x7f150019;

  public static final int abc_shareactionprovider_share_with_application = 0x7f15001a;

  public static final int abc_toolbar_collapse_description = 0x7f15001b;

  /**
   * This value follows abc_toolbar_collapse_description at 0x7f15001b with a step of 0xf. The 14
   * values 0x7f15001c through 0x7f150029 are not held by any constant in this class.
   */
  public static final int account_login = 0x7f15002a;

  public static final int account_logout = 0x7f15002b;

  public static final int account_registration = 0x7f15002c;

  public static final int activate_mobile_data = 0x7f15002e;

  public static final int age_rating_label = 0x7f150041;

  public static final int age_verify_confirm = 0x7f150054;

  public static final int age_verify_desc = 0x7f150055;

  public static final int age_verify_enter_id = 0x7f150056;

  public static final int age_verify_error = 0x7f150057;

  public static final int age_verify_forbidden_error = 0x7f150058;

  public static final int age_verify_inter_card = 0x7f150059;

  public static final int age_verify_set_pin_too_young_error = 0x7f15005a;

  public static final int age_verify_title = 0x7f15005b;

  public static final int amazon_account_merge_error_msg = 0x7f15005e;

  public static final int amazon_account_merge_error_title = 0x7f15005f;

  public static final int androidx_startup = 0x7f150065;

  /**
   * The field holds only an int id. No other value is stored alongside it in this class.
   */
  public static final int api_gateway_key = 0x7f15006d;

  public static final int app_name = 0x7f15006e;

  public static final int appbar_scrolling_view_behavior = 0x7f15006f;

  /**
   * The four auth_endpoint_ constants carry dev, prod, stage and test suffixes and take the
   * consecutive values 0x7f150077 to 0x7f15007a. This class has no logic that picks one of them;
   * each is just a separate id.
   */
  public static final int auth_endpoint_dev = 0x7f150077;

  public static final int auth_endpoint_prod = 0x7f150078;

  public static final int auth_endpoint_stage = 0x7f150079;

  public static final int auth_endpoint_test = 0x7f15007a;

  public static final int autofill = 0x7f15007e;

  public static final int bottom_sheet_action_button_label = 0x7f150091;

  public static final int bottom_sheet_behavior = 0x7f150092;

  public static final int bottomsheet_action_expand_halfway = 0x7f150095;

  public static final int brand_image_content_description = 0x7f150098;

  public static final int brand_item_content_description = 0x7f150099;

  public static final int button_text_next = 0x7f1500a2;

  public static final int button_title_cancel = 0x7f1500a3;

  public static final int button_title_confirm = 0x7f1500a4;

  public static final int button_title_understood = 0x7f1500a7;

  public static final int call_notification_answer_action = 0x7f1500a8;

  public static final int call_notification_answer_video_action = 0x7f1500a9;

  public static final int call_notification_decline_action = 0x7f1500aa;

  public static final int call_notification_hang_up_action = 0x7f1500ab;

  public static final int call_notification_incoming_text = 0x7f1500ac;

  public static final int call_notification_ongoing_text = 0x7f1500ad;

  public static final int call_notification_screening_text = 0x7f1500ae;

  public static final int cancel_button = 0x7f1500af;

  public static final int cancel_button_text = 0x7f1500b0;

  public static final int channel_lane = 0x7f1500e6;

  public static final int character_counter_content_description = 0x7f1500e8;

  public static final int character_counter_overflowed_content_description = 0x7f1500e9;

  public static final int character_counter_pattern = 0x7f1500ea;

  public static final int clear_text_end_icon_content_description = 0x7f1500f5;

  /**
   * Debug and prod variants come in pairs here, for both the api key and the endpoint names. The
   * four constants take the consecutive values 0x7f1500f6 to 0x7f1500f9, and nothing in this class
   * selects between them.
   */
  public static final int clearing_house_api_key_debug = 0x7f1500f6;

  public static final int clearing_house_api_key_prod = 0x7f1500f7;

  public static final int clearing_house_endpoint_debug = 0x7f1500f8;

  public static final int clearing_house_endpoint_prod = 0x7f1500f9;

  public static final int clip_item_content_description = 0x7f1500fa;

  public static final int close = 0x7f1500fb;

  public static final int close_drawer = 0x7f150100;

  public static final int close_sheet = 0x7f150101;

  public static final int common_google_play_services_enable_button = 0x7f150124;

  public static final int common_google_play_services_enable_text = 0x7f150125;

  public static final int common_google_play_services_enable_title = 0x7f150126;

  public static final int common_google_play_services_install_button = 0x7f150127;

  public static final int common_google_play_services_install_text = 0x7f150128;

  public static final int common_google_play_services_install_title = 0x7f150129;

  public static final int common_google_play_services_notification_channel_name = 0x7f15012a;

  public static final int common_google_play_services_notification_ticker = 0x7f15012b;

  public static final int common_google_play_services_unknown_issue = 0x7f15012c;

  public static final int common_google_play_services_unsupported_text = 0x7f15012d;

  public static final int common_google_play_services_update_button = 0x7f15012e;

  public static final int common_google_play_services_update_text = 0x7f15012f;

  public static final int common_google_play_services_update_title = 0x7f150130;

  public static final int common_google_play_services_updating_text = 0x7f150131;

  public static final int common_google_play_services_wear_update_text = 0x7f150132;

  public static final int common_open_on_phone = 0x7f150133;

  public static final int common_signin_button_text = 0x7f150134;

  public static final int common_signin_button_text_long = 0x7f150135;

  public static final int compilation_item_art_logo_content_description = 0x7f150136;

  public static final int compilation_item_clean_content_description = 0x7f150137;

  public static final int compilation_item_content_description = 0x7f150138;

  public static final int compilation_item_metadata_content_description = 0x7f150139;

  /**
   * Only dev and prod variants exist for this name, unlike the four-way auth_endpoint_ group, at
   * 0x7f15013b and 0x7f15013c.
   */
  public static final int config_api_dev = 0x7f15013b;

  public static final int config_api_prod = 0x7f15013c;

  public static final int confirmation_button_leanback = 0x7f15013d;

  public static final int confirmation_button_tv_resend = 0x7f15013e;

  public static final int confirmation_check_inbox = 0x7f15013f;

  public static final int confirmation_tv_description = 0x7f150140;

  /**
   * This constant sits between config_ and content_description_ by value (0x7f150141) rather than
   * by alphabetical name. At this point the declaration order follows the numbers.
   */
  public static final int content_desc_alsalor_card = 0x7f150141;

  public static final int content_description_back = 0x7f150143;

  public static final int continue_watching = 0x7f15014e;

  public static final int copy = 0x7f15014f;

  public static final int copy_toast_msg = 0x7f150150;

  public static final int debug_menu_feature_flags_label = 0x7f15015a;

  public static final int debug_menu_qa_settings_label = 0x7f15015b;

  /**
   * The deeplink_host_, deeplink_path_ and deeplink_scheme_ constants are separate ids in three
   * runs, with hosts from 0x7f15015c, paths from 0x7f15015f and schemes from 0x7f150172. This
   * class does not join them into anything.
   */
  public static final int deeplink_host_joyn = 0x7f15015c;

  public static final int deeplink_host_prosieben = 0x7f15015d;

  public static final int deeplink_host_prosieben_beta = 0x7f15015e;

  public static final int deeplink_path_accessibility_sub_home = 0x7f15015f;

  public static final int deeplink_path_ard = 0x7f150160;

  public static final int deeplink_path_asset = 0x7f150161;

  public static final int deeplink_path_collection = 0x7f150162;

  public static final int deeplink_path_compilation = 0x7f150163;

  public static final int deeplink_path_live = 0x7f150164;

  public static final int deeplink_path_live_tv = 0x7f150165;

  /**
   * This value, 0x7f150166, lies between deeplink_path_live_tv at 0x7f150165 and
   * deeplink_path_movie at 0x7f150167. The declaration order here tracks the values rather than
   * the alphabetical position of the names.
   */
  public static final int deeplink_path_pelvetec = 0x7f150166;

  public static final int deeplink_path_movie = 0x7f150167;

  public static final int deeplink_path_movies_sub_home = 0x7f150168;

  public static final int deeplink_path_news_sub_home = 0x7f150169;

  public static final int deeplink_path_page = 0x7f15016a;

  public static final int deeplink_path_play = 0x7f15016b;

  public static final int deeplink_path_search = 0x7f15016c;

  public static final int deeplink_path_series = 0x7f15016d;

  public static final int deeplink_path_series_sub_home = 0x7f15016e;

  public static final int deeplink_path_sport_sub_home = 0x7f15016f;

  public static final int deeplink_path_web = 0x7f150170;

  public static final int deeplink_path_zdf = 0x7f150171;

  /**
   * The two scheme constants are consecutive, 0x7f150172 and 0x7f150173, and come after the whole
   * path run.
   */
  public static final int deeplink_scheme_https = 0x7f150172;

  public static final int deeplink_scheme_joyn = 0x7f150173;

  public static final int default_error_message = 0x7f150174;

  public static final int default_popup_window_title = 0x7f150176;

  public static final int details_episode_info_tag_hours = 0x7f150288;

  public static final int details_header_hd = 0x7f150289;

  public static final int details_icon_image = 0x7f15028a;

  public static final int dot_divider = 0x7f150296;

  public static final int dot_divider_no_space = 0x7f150297;

  public static final int dropdown_menu = 0x7f15029f;

  public static final int duration_in_min = 0x7f1502a1;

  public static final int episode_airdate_format = 0x7f1502c2;

  public static final int episode_duration_time_format = 0x7f1502c3;

  public static final int episode_duration_time_left_format = 0x7f1502c4;

  public static final int episode_item_art_logo_content_description = 0x7f1502c6;

  public static final int episode_item_content_description = 0x7f1502c7;

  public static final int episode_item_content_description_new = 0x7f1502c8;

  public static final int episode_name_format = 0x7f1502c9;

  public static final int episode_name_format_no_title = 0x7f1502ca;

  public static final int episode_season_number = 0x7f1502cb;

  public static final int episode_title = 0x7f1502cd;

  public static final int episodes_item_content_description = 0x7f1502cf;

  public static final int error_button_back_to_registration = 0x7f1502d3;

  public static final int error_email_too_long = 0x7f1502d4;

  public static final int error_generic_msg = 0x7f1502d7;

  public static final int error_generic_msg_short = 0x7f1502d8;

  public static final int error_generic_registration_message = 0x7f1502d9;

  public static final int error_generic_registration_title = 0x7f1502da;

  public static final int error_generic_title = 0x7f1502db;

  public static final int error_icon_content_description = 0x7f1502dc;

  public static final int error_internet_message = 0x7f1502dd;

  public static final int error_internet_title = 0x7f1502de;

  public static final int error_internet_toast_message = 0x7f1502df;

  public static final int error_invalid_email = 0x7f1502e0;

  public static final int error_invalid_input = 0x7f1502e1;

  public static final int error_invalid_password = 0x7f1502e2;

  public static final int error_password_too_long = 0x7f1502fc;

  public static final int error_password_too_short = 0x7f1502fd;

  public static final int error_retry_button_title = 0x7f1502ff;

  public static final int error_user_already_exists = 0x7f150304;

  public static final int error_user_not_logged_in_desc = 0x7f150305;

  public static final int error_user_not_logged_in_title = 0x7f150306;

  public static final int error_view_back_to_registration = 0x7f150307;

  public static final int error_view_generic_registration = 0x7f150308;

  public static final int error_view_registration_title = 0x7f150309;

  public static final int error_view_user_exists = 0x7f15030a;

  /**
   * The exo_ constants have a twin set further down prefixed exo_fork_, which repeats most
   * suffixes under different values. For example, exo_controls_play_description is 0x7f150319
   * while exo_fork_controls_play_description is 0x7f15033c. Ids with a matching suffix are
   * therefore not interchangeable between the two sets.
   */
  public static final int exo_controls_cc_disabled_description = 0x7f15030e;

  public static final int exo_controls_cc_enabled_description = 0x7f15030f;

  public static final int exo_controls_custom_playback_speed = 0x7f150310;

  public static final int exo_controls_fastforward_description = 0x7f150311;

  public static final int exo_controls_fullscreen_enter_description = 0x7f150312;

  public static final int exo_controls_fullscreen_exit_description = 0x7f150313;

  public static final int exo_controls_hide = 0x7f150314;

  public static final int exo_controls_next_description = 0x7f150315;

  public static final int exo_controls_overflow_hide_description = 0x7f150316;

  public static final int exo_controls_overflow_show_description = 0x7f150317;

  public static final int exo_controls_pause_description = 0x7f150318;

  public static final int exo_controls_play_description = 0x7f150319;

  public static final int exo_controls_playback_speed = 0x7f15031a;

  public static final int exo_controls_previous_description = 0x7f15031b;

  public static final int exo_controls_repeat_all_description = 0x7f15031c;

  public static final int exo_controls_repeat_off_description = 0x7f15031d;

  public static final int exo_controls_repeat_one_description = 0x7f15031e;

  public static final int exo_controls_rewind_description = 0x7f15031f;

  public static final int exo_controls_seek_bar_description = 0x7f150320;

  public static final int exo_controls_settings_description = 0x7f150321;

  public static final int exo_controls_show = 0x7f150322;

  public static final int exo_controls_shuffle_off_description = 0x7f150323;

  public static final int exo_controls_shuffle_on_description = 0x7f150324;

  public static final int exo_controls_stop_description = 0x7f150325;

  public static final int exo_controls_time_placeholder = 0x7f150326;

  public static final int exo_controls_vr_description = 0x7f150327;

  /**
   * The download group here includes three paused entries, exo_download_paused,
   * _paused_for_network and _paused_for_wifi. The exo_fork_download_ group below has no paused
   * entry, so the two download sets differ in membership as well as in values.
   */
  public static final int exo_download_completed = 0x7f150328;

  public static final int exo_download_description = 0x7f150329;

  public static final int exo_download_downloading = 0x7f15032a;

  public static final int exo_download_failed = 0x7f15032b;

  public static final int exo_download_notification_channel_name = 0x7f15032c;

  public static final int exo_download_paused = 0x7f15032d;

  public static final int exo_download_paused_for_network = 0x7f15032e;

  public static final int exo_download_paused_for_wifi = 0x7f15032f;

  public static final int exo_download_removing = 0x7f150330;

  /**
   * The fork set starts at 0x7f150331, directly after exo_download_removing at 0x7f150330. It
   * contains exo_fork_controls_playback_speed_normal, which has no counterpart among the plain
   * exo_controls_ constants.
   */
  public static final int exo_fork_controls_cc_disabled_description = 0x7f150331;

  public static final int exo_fork_controls_cc_enabled_description = 0x7f150332;

  public static final int exo_fork_controls_custom_playback_speed = 0x7f150333;

  public static final int exo_fork_controls_fastforward_description = 0x7f150334;

  public static final int exo_fork_controls_fullscreen_enter_description = 0x7f150335;

  public static final int exo_fork_controls_fullscreen_exit_description = 0x7f150336;

  public static final int exo_fork_controls_hide = 0x7f150337;

  public static final int exo_fork_controls_next_description = 0x7f150338;

  public static final int exo_fork_controls_overflow_hide_description = 0x7f150339;

  public static final int exo_fork_controls_overflow_show_description = 0x7f15033a;

  public static final int exo_fork_controls_pause_description = 0x7f15033b;

  public static final int exo_fork_controls_play_description = 0x7f15033c;

  public static final int exo_fork_controls_playback_speed = 0x7f15033d;

  public static final int exo_fork_controls_playback_speed_normal = 0x7f15033e;

  public static final int exo_fork_controls_previous_description = 0x7f15033f;

  public static final int exo_fork_controls_repeat_all_description = 0x7f150340;

  public static final int exo_fork_controls_repeat_off_description = 0x7f150341;

  public static final int exo_fork_controls_repeat_one_description = 0x7f150342;

  public static final int exo_fork_controls_rewind_description = 0x7f150343;

  public static final int exo_fork_controls_seek_bar_description = 0x7f150344;

  public static final int exo_fork_controls_settings_description = 0x7f150345;

  public static final int exo_fork_controls_show = 0x7f150346;

  public static final int exo_fork_controls_shuffle_off_description = 0x7f150347;

  public static final int exo_fork_controls_shuffle_on_description = 0x7f150348;

  public static final int exo_fork_controls_stop_description = 0x7f150349;

  public static final int exo_fork_controls_time_placeholder = 0x7f15034a;

  public static final int exo_fork_controls_vr_description = 0x7f15034b;

  public static final int exo_fork_download_completed = 0x7f15034c;

  public static final int exo_fork_download_description = 0x7f15034d;

  public static final int exo_fork_download_downloading = 0x7f15034e;

  public static final int exo_fork_download_failed = 0x7f15034f;

  public static final int exo_fork_download_notification_channel_name = 0x7f150350;

  public static final int exo_fork_download_removing = 0x7f150351;

  public static final int exo_fork_item_list = 0x7f150352;

  public static final int exo_fork_track_bitrate = 0x7f150353;

  public static final int exo_fork_track_mono = 0x7f150354;

  public static final int exo_fork_track_resolution = 0x7f150355;

  public static final int exo_fork_track_role_alternate = 0x7f150356;

  public static final int exo_fork_track_role_closed_captions = 0x7f150357;

  public static final int exo_fork_track_role_commentary = 0x7f150358;

  public static final int exo_fork_track_role_supplementary = 0x7f150359;

  public static final int exo_fork_track_selection_auto = 0x7f15035a;

  public static final int exo_fork_track_selection_none = 0x7f15035b;

  public static final int exo_fork_track_selection_title_audio = 0x7f15035c;

  public static final int exo_fork_track_selection_title_text = 0x7f15035d;

  public static final int exo_fork_track_selection_title_video = 0x7f15035e;

  public static final int exo_fork_track_stereo = 0x7f15035f;

  public static final int exo_fork_track_surround = 0x7f150360;

  public static final int exo_fork_track_surround_5_point_1 = 0x7f150361;

  public static final int exo_fork_track_surround_7_point_1 = 0x7f150362;

  public static final int exo_fork_track_unknown = 0x7f150363;

  /**
   * After this value, 0x7f150364, the next constant, exo_track_bitrate, is 0x7f150368. The three
   * values 0x7f150365 to 0x7f150367 have no constant in this class.
   */
  public static final int exo_item_list = 0x7f150364;

  public static final int exo_track_bitrate = 0x7f150368;

  public static final int exo_track_mono = 0x7f150369;

  public static final int exo_track_resolution = 0x7f15036a;

  public static final int exo_track_role_alternate = 0x7f15036b;

  public static final int exo_track_role_closed_captions = 0x7f15036c;

  public static final int exo_track_role_commentary = 0x7f15036d;

  public static final int exo_track_role_supplementary = 0x7f15036e;

  public static final int exo_track_selection_auto = 0x7f15036f;

  public static final int exo_track_selection_none = 0x7f150370;

  public static final int exo_track_selection_title_audio = 0x7f150371;

  public static final int exo_track_selection_title_text = 0x7f150372;

  public static final int exo_track_selection_title_video = 0x7f150373;

  public static final int exo_track_stereo = 0x7f150374;

  public static final int exo_track_surround = 0x7f150375;

  public static final int exo_track_surround_5_point_1 = 0x7f150376;

  public static final int exo_track_surround_7_point_1 = 0x7f150377;

  public static final int exo_track_unknown = 0x7f150378;

  public static final int expand_button_title = 0x7f15037a;

  public static final int exposed_dropdown_menu_content_description = 0x7f15037b;

  public static final int fab_transformation_scrim_behavior = 0x7f15037d;

  public static final int fab_transformation_sheet_behavior = 0x7f15037e;

  public static final int fallback_menu_item_copy_link = 0x7f150381;

  public static final int fallback_menu_item_open_in_browser = 0x7f150382;

  public static final int fallback_menu_item_share_link = 0x7f150383;

  public static final int feature_toggles_setting = 0x7f15038e;

  public static final int featured_item_content_description = 0x7f15038f;

  public static final int first_episode_free_tag_text = 0x7f1503a4;

  public static final int forgot_password_back_button_content_description = 0x7f1503a5;

  public static final int forgot_password_confirmation_button = 0x7f1503a6;

  public static final int forgot_password_confirmation_description = 0x7f1503a7;

  public static final int forgot_password_confirmation_headline = 0x7f1503a8;

  public static final int forgot_password_description = 0x7f1503a9;

  public static final int forgot_password_headline = 0x7f1503aa;

  public static final int forgot_password_not_registered = 0x7f1503ab;

  public static final int forgot_password_send_me_email_button = 0x7f1503ac;

  public static final int forgot_password_service_is_down = 0x7f1503ad;

  public static final int forgot_password_text = 0x7f1503ae;

  public static final int forgot_password_title = 0x7f1503af;

  public static final int format_details_episode_new_cover_air_date = 0x7f1503b0;

  public static final int format_details_episode_new_cover_preview = 0x7f1503b1;

  public static final int format_details_videos_tab_title = 0x7f1503b2;

  public static final int free_tag = 0x7f1503b4;

  public static final int gcm_fallback_notification_channel_label = 0x7f1503c3;

  public static final int gdpr_info_button = 0x7f1503c4;

  public static final int gdpr_info_message = 0x7f1503c5;

  public static final int gdpr_info_title = 0x7f1503c6;

  public static final int gdpr_opt_out_cancel = 0x7f1503c7;

  public static final int gdpr_opt_out_confirmation = 0x7f1503c8;

  public static final int gdpr_opt_out_hint = 0x7f1503c9;

  public static final int gdpr_opt_out_message = 0x7f1503ca;

  public static final int gdpr_opt_out_title = 0x7f1503cb;

  public static final int gender_divers = 0x7f1503cc;

  public static final int gender_female = 0x7f1503cd;

  public static final int gender_male = 0x7f1503ce;

  public static final int general_empty_msg = 0x7f1503cf;

  public static final int general_error_msg = 0x7f1503d0;

  public static final int general_error_retry = 0x7f1503d1;

  public static final int general_error_title = 0x7f1503d2;

  public static final int general_no_internet_error_msg = 0x7f1503d3;

  public static final int general_snackbar_error_message = 0x7f1503d4;

  public static final int general_snackbar_error_retry = 0x7f1503d5;

  public static final int give_feedback_setting = 0x7f1503e8;

  public static final int hd = 0x7f1503f2;

  public static final int hd_quality = 0x7f1503f3;

  public static final int hd_tag_text = 0x7f1503f4;

  public static final int hero_artlogo_content_description = 0x7f1503fc;

  public static final int hero_lane = 0x7f1503fd;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1503fe;

  public static final int hint_birthday = 0x7f150400;

  public static final int hint_email_field = 0x7f150401;

  public static final int hint_password_field = 0x7f150402;

  public static final int icon_content_description = 0x7f150407;

  public static final int in_progress = 0x7f15040d;

  public static final int indeterminate = 0x7f15040f;

  public static final int internet_snackbar_error_message = 0x7f15041b;

  public static final int item_view_role_description = 0x7f15041c;

  public static final int lane_art_logo = 0x7f150444;

  public static final int lb_control_display_fast_forward_multiplier = 0x7f150445;

  public static final int lb_control_display_rewind_multiplier = 0x7f150446;

  public static final int lb_guidedaction_continue_title = 0x7f150447;

  public static final int lb_guidedaction_finish_title = 0x7f150448;

  public static final int lb_media_player_error = 0x7f150449;

  public static final int lb_navigation_menu_contentDescription = 0x7f15044a;

  public static final int lb_onboarding_accessibility_next = 0x7f15044b;

  public static final int lb_onboarding_get_started = 0x7f15044c;

  public static final int lb_playback_controls_closed_captioning_disable = 0x7f15044d;

  public static final int lb_playback_controls_closed_captioning_enable = 0x7f15044e;

  public static final int lb_playback_controls_fast_forward = 0x7f15044f;

  public static final int lb_playback_controls_fast_forward_multiplier = 0x7f150450;

  public static final int lb_playback_controls_hidden = 0x7f150451;

  public static final int lb_playback_controls_high_quality_disable = 0x7f150452;

  public static final int lb_playback_controls_high_quality_enable = 0x7f150453;

  public static final int lb_playback_controls_more_actions = 0x7f150454;

  public static final int lb_playback_controls_pause = 0x7f150455;

  public static final int lb_playback_controls_picture_in_picture = 0x7f150456;

  public static final int lb_playback_controls_play = 0x7f150457;

  public static final int lb_playback_controls_repeat_all = 0x7f150458;

  public static final int lb_playback_controls_repeat_none = 0x7f150459;

  public static final int lb_playback_controls_repeat_one = 0x7f15045a;

  public static final int lb_playback_controls_rewind = 0x7f15045b;

  public static final int lb_playback_controls_rewind_multiplier = 0x7f15045c;

  public static final int lb_playback_controls_shown = 0x7f15045d;

  public static final int lb_playback_controls_shuffle_disable = 0x7f15045e;

  public static final int lb_playback_controls_shuffle_enable = 0x7f15045f;

  public static final int lb_playback_controls_skip_next = 0x7f150460;

  public static final int lb_playback_controls_skip_previous = 0x7f150461;

  public static final int lb_playback_controls_thumb_down = 0x7f150462;

  public static final int lb_playback_controls_thumb_down_outline = 0x7f150463;

  public static final int lb_playback_controls_thumb_up = 0x7f150464;

  public static final int lb_playback_controls_thumb_up_outline = 0x7f150465;

  public static final int lb_playback_time_separator = 0x7f150466;

  public static final int lb_search_bar_hint = 0x7f150467;

  public static final int lb_search_bar_hint_speech = 0x7f150468;

  public static final int lb_search_bar_hint_with_title = 0x7f150469;

  public static final int lb_search_bar_hint_with_title_speech = 0x7f15046a;

  /**
   * The step from lb_search_bar_hint_with_title_speech at 0x7f15046a to this value is 0xa6e, or
   * 2670. That leaves 2669 values in between with no constant here, the largest gap in the table.
   */
  public static final int live = 0x7f150ed8;

  public static final int live_item_content_description = 0x7f150edb;

  public static final int live_metadata_next_program_prefix = 0x7f150edd;

  public static final int live_tag = 0x7f150ee2;

  public static final int live_tag_text = 0x7f150ee3;

  public static final int loading_layout_generic_message = 0x7f150ee5;

  public static final int login_error_account_does_not_exists = 0x7f150ee6;

  public static final int login_error_email_format_not_valid = 0x7f150ee7;

  public static final int login_forgot_password_button = 0x7f150ee8;

  public static final int login_is_necessary = 0x7f150ee9;

  public static final int login_subtitle = 0x7f150eea;

  public static final int login_title = 0x7f150eeb;

  public static final int login_with_amazon_content_description = 0x7f150eec;

  /**
   * The m3_ group runs from 0x7f150eef to 0x7f150efd without gaps and is followed at once by the
   * m3c_ group from 0x7f150efe. The two prefixes are different sets of names, not aliases.
   */
  public static final int m3_ref_typeface_brand_medium = 0x7f150eef;

  public static final int m3_ref_typeface_brand_regular = 0x7f150ef0;

  public static final int m3_ref_typeface_plain_medium = 0x7f150ef1;

  public static final int m3_ref_typeface_plain_regular = 0x7f150ef2;

  public static final int m3_sys_motion_easing_emphasized = 0x7f150ef3;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f150ef4;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f150ef5;

  public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f150ef6;

  public static final int m3_sys_motion_easing_legacy = 0x7f150ef7;

  public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f150ef8;

  public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f150ef9;

  public static final int m3_sys_motion_easing_linear = 0x7f150efa;

  public static final int m3_sys_motion_easing_standard = 0x7f150efb;

  public static final int m3_sys_motion_easing_standard_accelerate = 0x7f150efc;

  public static final int m3_sys_motion_easing_standard_decelerate = 0x7f150efd;

  public static final int m3c_bottom_sheet_collapse_description = 0x7f150efe;

  public static final int m3c_bottom_sheet_dismiss_description = 0x7f150eff;

  public static final int m3c_bottom_sheet_drag_handle_description = 0x7f150f00;

  public static final int m3c_bottom_sheet_expand_description = 0x7f150f01;

  public static final int m3c_bottom_sheet_pane_title = 0x7f150f02;

  public static final int m3c_date_input_headline = 0x7f150f03;

  public static final int m3c_date_input_headline_description = 0x7f150f04;

  public static final int m3c_date_input_invalid_for_pattern = 0x7f150f05;

  public static final int m3c_date_input_invalid_not_allowed = 0x7f150f06;

  public static final int m3c_date_input_invalid_year_range = 0x7f150f07;

  public static final int m3c_date_input_label = 0x7f150f08;

  public static final int m3c_date_input_no_input_description = 0x7f150f09;

  public static final int m3c_date_input_title = 0x7f150f0a;

  public static final int m3c_date_picker_headline = 0x7f150f0b;

  public static final int m3c_date_picker_headline_description = 0x7f150f0c;

  public static final int m3c_date_picker_navigate_to_year_description = 0x7f150f0d;

  public static final int m3c_date_picker_no_selection_description = 0x7f150f0e;

  public static final int m3c_date_picker_scroll_to_earlier_years = 0x7f150f0f;

  public static final int m3c_date_picker_scroll_to_later_years = 0x7f150f10;

  public static final int m3c_date_picker_switch_to_calendar_mode = 0x7f150f11;

  public static final int m3c_date_picker_switch_to_day_selection = 0x7f150f12;

  public static final int m3c_date_picker_switch_to_input_mode = 0x7f150f13;

  public static final int m3c_date_picker_switch_to_next_month = 0x7f150f14;

  public static final int m3c_date_picker_switch_to_previous_month = 0x7f150f15;

  public static final int m3c_date_picker_switch_to_year_selection = 0x7f150f16;

  public static final int m3c_date_picker_title = 0x7f150f17;

  public static final int m3c_date_picker_today_description = 0x7f150f18;

  public static final int m3c_date_picker_year_picker_pane_title = 0x7f150f19;

  public static final int m3c_date_range_input_invalid_range_input = 0x7f150f1a;

  public static final int m3c_date_range_input_title = 0x7f150f1b;

  public static final int m3c_date_range_picker_day_in_range = 0x7f150f1c;

  public static final int m3c_date_range_picker_end_headline = 0x7f150f1d;

  public static final int m3c_date_range_picker_scroll_to_next_month = 0x7f150f1e;

  public static final int m3c_date_range_picker_scroll_to_previous_month = 0x7f150f1f;

  public static final int m3c_date_range_picker_start_headline = 0x7f150f20;

  public static final int m3c_date_range_picker_title = 0x7f150f21;

  public static final int m3c_dialog = 0x7f150f22;

  public static final int m3c_dropdown_menu_collapsed = 0x7f150f23;

  public static final int m3c_dropdown_menu_expanded = 0x7f150f24;

  public static final int m3c_dropdown_menu_toggle = 0x7f150f25;

  public static final int m3c_floating_toolbar_collapse = 0x7f150f26;

  public static final int m3c_floating_toolbar_expand = 0x7f150f27;

  public static final int m3c_search_bar_search = 0x7f150f28;

  public static final int m3c_snackbar_dismiss = 0x7f150f29;

  public static final int m3c_snackbar_pane_title = 0x7f150f2a;

  public static final int m3c_suggestions_available = 0x7f150f2b;

  public static final int m3c_time_input_dialog_title = 0x7f150f2c;

  public static final int m3c_time_picker_am = 0x7f150f2d;

  public static final int m3c_time_picker_dialog_title = 0x7f150f2e;

  public static final int m3c_time_picker_hour = 0x7f150f2f;

  /**
   * The 24h suffix and the plain hour suffix at 0x7f150f32 are distinct ids, so they resolve
   * separately.
   */
  public static final int m3c_time_picker_hour_24h_suffix = 0x7f150f30;

  public static final int m3c_time_picker_hour_selection = 0x7f150f31;

  public static final int m3c_time_picker_hour_suffix = 0x7f150f32;

  public static final int m3c_time_picker_hour_text_field = 0x7f150f33;

  public static final int m3c_time_picker_minute = 0x7f150f34;

  public static final int m3c_time_picker_minute_selection = 0x7f150f35;

  public static final int m3c_time_picker_minute_suffix = 0x7f150f36;

  public static final int m3c_time_picker_minute_text_field = 0x7f150f37;

  public static final int m3c_time_picker_period_toggle_description = 0x7f150f38;

  public static final int m3c_time_picker_pm = 0x7f150f39;

  public static final int m3c_time_picker_toggle_keyboard = 0x7f150f3a;

  public static final int m3c_time_picker_toggle_touch = 0x7f150f3b;

  public static final int m3c_tooltip_long_press_label = 0x7f150f3c;

  public static final int m3c_tooltip_pane_description = 0x7f150f3d;

  public static final int m3c_wide_navigation_rail_close_rail = 0x7f150f3e;

  public static final int m3c_wide_navigation_rail_pane_title = 0x7f150f3f;

  public static final int material_clock_display_divider = 0x7f150f40;

  public static final int material_clock_toggle_content_description = 0x7f150f41;

  public static final int material_hour_selection = 0x7f150f43;

  public static final int material_hour_suffix = 0x7f150f44;

  public static final int material_minute_selection = 0x7f150f45;

  public static final int material_minute_suffix = 0x7f150f46;

  public static final int material_motion_easing_accelerated = 0x7f150f47;

  public static final int material_motion_easing_decelerated = 0x7f150f48;

  public static final int material_motion_easing_emphasized = 0x7f150f49;

  public static final int material_motion_easing_linear = 0x7f150f4a;

  public static final int material_motion_easing_standard = 0x7f150f4b;

  public static final int material_slider_range_end = 0x7f150f4c;

  public static final int material_slider_range_start = 0x7f150f4d;

  public static final int material_timepicker_am = 0x7f150f4f;

  public static final int material_timepicker_clock_mode_description = 0x7f150f50;

  public static final int material_timepicker_hour = 0x7f150f51;

  public static final int material_timepicker_minute = 0x7f150f52;

  public static final int material_timepicker_pm = 0x7f150f53;

  public static final int material_timepicker_select_time = 0x7f150f54;

  public static final int material_timepicker_text_input_mode_description = 0x7f150f55;

  public static final int mc2_snackbar_pane_title = 0x7f150f56;

  /**
   * Placed by value, 0x7f150f5f between mc2_snackbar_pane_title at 0x7f150f56 and min_new at
   * 0x7f150f65, rather than by alphabetical name.
   */
  public static final int pelvetec_details_epg_item_metadata_content_description = 0x7f150f5f;

  public static final int min_new = 0x7f150f65;

  public static final int mobile_data_error_msg = 0x7f150f66;

  public static final int mobile_data_error_title = 0x7f150f67;

  public static final int more = 0x7f150f68;

  public static final int movie_item_art_logo_content_description = 0x7f150f6c;

  public static final int movie_item_clean_content_description = 0x7f150f6d;

  public static final int movie_item_content_description = 0x7f150f6e;

  public static final int movie_item_metadata_content_description = 0x7f150f6f;

  public static final int movie_resume_item_content_description = 0x7f150f70;

  public static final int movie_resume_item_content_description_new = 0x7f150f71;

  public static final int movies_menu = 0x7f150f72;

  public static final int mr_button_content_description = 0x7f150f73;

  public static final int mr_cast_button_connected = 0x7f150f74;

  public static final int mr_cast_button_connecting = 0x7f150f75;

  public static final int mr_cast_button_disconnected = 0x7f150f76;

  public static final int mr_cast_dialog_title_view_placeholder = 0x7f150f77;

  public static final int mr_chooser_searching = 0x7f150f79;

  public static final int mr_chooser_title = 0x7f150f7a;

  public static final int mr_controller_album_art = 0x7f150f83;

  public static final int mr_controller_casting_screen = 0x7f150f84;

  public static final int mr_controller_close_description = 0x7f150f85;

  public static final int mr_controller_collapse_group = 0x7f150f86;

  public static final int mr_controller_disconnect = 0x7f150f87;

  public static final int mr_controller_expand_group = 0x7f150f88;

  public static final int mr_controller_no_info_available = 0x7f150f89;

  public static final int mr_controller_no_media_selected = 0x7f150f8a;

  public static final int mr_controller_pause = 0x7f150f8b;

  public static final int mr_controller_play = 0x7f150f8c;

  public static final int mr_controller_stop = 0x7f150f8d;

  public static final int mr_controller_stop_casting = 0x7f150f8e;

  public static final int mr_controller_volume_slider = 0x7f150f8f;

  public static final int mr_dialog_default_group_name = 0x7f150f90;

  public static final int mr_dialog_groupable_header = 0x7f150f91;

  public static final int mr_dialog_transferable_header = 0x7f150f92;

  public static final int mr_system_route_name = 0x7f150f93;

  public static final int mr_user_route_category_name = 0x7f150f94;

  public static final int mtrl_badge_numberless_content_description = 0x7f150f9c;

  public static final int mtrl_chip_close_icon_content_description = 0x7f150fa8;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f150fa9;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f150faa;

  public static final int mtrl_picker_a11y_next_month = 0x7f150fab;

  public static final int mtrl_picker_a11y_prev_month = 0x7f150fac;

  public static final int mtrl_picker_announce_current_selection = 0x7f150fae;

  public static final int mtrl_picker_cancel = 0x7f150fb0;

  public static final int mtrl_picker_confirm = 0x7f150fb1;

  public static final int mtrl_picker_date_header_selected = 0x7f150fb2;

  public static final int mtrl_picker_date_header_title = 0x7f150fb3;

  public static final int mtrl_picker_date_header_unselected = 0x7f150fb4;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f150fb5;

  public static final int mtrl_picker_invalid_format = 0x7f150fb7;

  public static final int mtrl_picker_invalid_format_example = 0x7f150fb8;

  public static final int mtrl_picker_invalid_format_use = 0x7f150fb9;

  public static final int mtrl_picker_invalid_range = 0x7f150fba;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f150fbc;

  public static final int mtrl_picker_out_of_range = 0x7f150fbd;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f150fbe;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f150fbf;

  public static final int mtrl_picker_range_header_selected = 0x7f150fc0;

  public static final int mtrl_picker_range_header_title = 0x7f150fc1;

  public static final int mtrl_picker_range_header_unselected = 0x7f150fc2;

  public static final int mtrl_picker_save = 0x7f150fc3;

  public static final int mtrl_picker_text_input_date_hint = 0x7f150fc5;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f150fc6;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f150fc7;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f150fc8;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f150fc9;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f150fca;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f150fcc;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f150fcd;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f150fce;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f150fcf;

  public static final int mtrl_timepicker_confirm = 0x7f150fd9;

  public static final int mute = 0x7f150fdc;

  public static final int navigation_menu = 0x7f150fe4;

  public static final int navigation_title_plus = 0x7f150fea;

  public static final int network_error_message = 0x7f150fec;

  public static final int network_error_title = 0x7f150fed;

  public static final int nielsen_config_appdomain_player_v2 = 0x7f150ff4;

  public static final int no_internet_error_msg = 0x7f150ff9;

  public static final int no_internet_error_title = 0x7f150ffa;

  public static final int not_selected = 0x7f150ffe;

  public static final int not_set = 0x7f150fff;

  public static final int odc_play_icon_tag = 0x7f151003;

  public static final int odc_tag = 0x7f151004;

  public static final int ok_button_text = 0x7f151005;

  public static final int okay_button_text = 0x7f151006;

  public static final int onboarding_teaser_cta_button_fallback_text = 0x7f151007;

  public static final int orb_search_action = 0x7f151008;

  public static final int overview_menu = 0x7f151011;

  public static final int password_toggle_content_description = 0x7f151013;

  public static final int path_password_eye = 0x7f151014;

  public static final int path_password_eye_mask_strike_through = 0x7f151015;

  public static final int path_password_eye_mask_visible = 0x7f151016;

  public static final int path_password_strike_through = 0x7f151017;

  /**
   * Like the other alsalor entries, this constant sits where its value falls: 0x7f151018, right
   * after path_password_strike_through at 0x7f151017.
   */
  public static final int phone_alsalor_card_button_free_trial_available = 0x7f151018;

  public static final int phone_alsalor_card_button_free_trial_not_available = 0x7f151019;

  public static final int play_next_compilation_item = 0x7f15101f;

  public static final int play_next_episode = 0x7f151020;

  /**
   * The player_ base url constants come in int, prod and stage triples with consecutive values.
   * For example, player_entitlement_base_url_int is 0x7f15103f, _prod 0x7f151040 and _stage
   * 0x7f151041. This class does not choose among the three.
   */
  public static final int player_concurrent_streaming_base_url_int = 0x7f151035;

  public static final int player_concurrent_streaming_base_url_prod = 0x7f151036;

  public static final int player_concurrent_streaming_base_url_stage = 0x7f151037;

  /**
   * The concurrent_streaming_service_ triple is distinct from the concurrent_streaming_ triple
   * just above, 0x7f151038 to 0x7f15103a versus 0x7f151035 to 0x7f151037, despite the similar
   * names.
   */
  public static final int player_concurrent_streaming_service_base_url_int = 0x7f151038;

  public static final int player_concurrent_streaming_service_base_url_prod = 0x7f151039;

  public static final int player_concurrent_streaming_service_base_url_stage = 0x7f15103a;

  public static final int player_entitlement_base_url_int = 0x7f15103f;

  public static final int player_entitlement_base_url_prod = 0x7f151040;

  public static final int player_entitlement_base_url_stage = 0x7f151041;

  public static final int player_event_collector_base_url_int = 0x7f151049;

  public static final int player_event_collector_base_url_prod = 0x7f15104a;

  public static final int player_event_collector_base_url_stage = 0x7f15104b;

  public static final int player_heartbeat_base_url_int = 0x7f15104c;

  public static final int player_heartbeat_base_url_prod = 0x7f15104d;

  public static final int player_heartbeat_base_url_stage = 0x7f15104e;

  public static final int player_init_timeout_error_subtitle = 0x7f151050;

  public static final int player_init_timeout_error_title = 0x7f151051;

  public static final int player_playback_api_base_url_int = 0x7f151053;

  public static final int player_playback_api_base_url_prod = 0x7f151054;

  public static final int player_playback_api_base_url_stage = 0x7f151055;

  public static final int player_somequery_base_url_int = 0x7f15105a;

  public static final int player_somequery_base_url_prod = 0x7f15105b;

  public static final int player_somequery_base_url_stage = 0x7f15105c;

  public static final int playlist_lane = 0x7f151062;

  public static final int plus_tooltip_label = 0x7f151065;

  public static final int po_confirmation_button = 0x7f151066;

  public static final int preference_copied = 0x7f151067;

  public static final int premium = 0x7f151068;

  public static final int preview = 0x7f15106c;

  public static final int preview_tag_text = 0x7f15106d;

  public static final int psdpp_media_route_menu_title = 0x7f151097;

  public static final int qa_settings = 0x7f1510a2;

  public static final int radio_item_listen = 0x7f1510a4;

  public static final int radio_item_playing = 0x7f1510a5;

  public static final int radio_mini_player_play_button_content_description = 0x7f1510a6;

  public static final int radio_mini_player_restart_button_content_description = 0x7f1510a7;

  public static final int radio_mini_player_stop_button_content_description = 0x7f1510a8;

  public static final int range_end = 0x7f1510ad;

  public static final int range_start = 0x7f1510ae;

  public static final int register_for_free = 0x7f1510b4;

  public static final int registration_agb = 0x7f1510b5;

  public static final int registration_button = 0x7f1510b6;

  public static final int registration_confirmation_description = 0x7f1510b7;

  public static final int registration_confirmation_headline = 0x7f1510b8;

  public static final int registration_datenschutzbestimmungen = 0x7f1510b9;

  public static final int registration_error_back_to_registration = 0x7f1510ba;

  public static final int registration_privacy_policy = 0x7f1510bb;

  public static final int registration_single_step_hint_text = 0x7f1510bc;

  /**
   * Three numbered step hint constants follow the single step hint at 0x7f1510bc, running
   * 0x7f1510bd to 0x7f1510bf in step order.
   */
  public static final int registration_step_1_hint_text = 0x7f1510bd;

  public static final int registration_step_2_hint_text = 0x7f1510be;

  public static final int registration_step_3_hint_text = 0x7f1510bf;

  public static final int registration_title = 0x7f1510c0;

  public static final int reminder_alarm_cancel_success = 0x7f1510cf;

  public static final int reminder_alarm_setup_in_x_min = 0x7f1510d0;

  public static final int reminder_alarm_setup_soon = 0x7f1510d1;

  public static final int reminder_button_label = 0x7f1510d2;

  public static final int reminder_channel_id = 0x7f1510d3;

  public static final int reminder_channel_name = 0x7f1510d4;

  public static final int reminder_enable_push_notifications_to_setup_reminders = 0x7f1510d5;

  public static final int reminder_program_starts_in_x_min = 0x7f1510d6;

  public static final int reminder_program_starts_soon = 0x7f1510d7;

  public static final int resume_next = 0x7f1510d8;

  public static final int resume_next_again = 0x7f1510d9;

  public static final int search_bar_hint = 0x7f1510ea;

  public static final int search_menu_title = 0x7f1510f0;

  public static final int see_all = 0x7f151101;

  public static final int selected = 0x7f151103;

  public static final int series_details_details_tab_title = 0x7f15110a;

  public static final int series_details_recommended_tab_title = 0x7f15110b;

  public static final int series_details_trailers_and_clips_tab_title = 0x7f15110c;

  public static final int series_details_watch_tab_title = 0x7f15110d;

  public static final int series_item_art_logo_content_description = 0x7f151110;

  public static final int series_item_clean_content_description = 0x7f151111;

  public static final int series_item_content_description = 0x7f151112;

  public static final int series_item_metadata_content_description = 0x7f151113;

  public static final int series_menu = 0x7f151114;

  public static final int setting_austria_header_title = 0x7f151115;

  public static final int setting_joyn_qa_environment_key = 0x7f151116;

  public static final int setting_joyn_qa_environment_title = 0x7f151117;

  public static final int setting_joynqa_tenant_title = 0x7f151118;

  public static final int skip = 0x7f15114e;

  public static final int slow_internet_connection = 0x7f151150;

  public static final int slow_internet_error_title = 0x7f151151;

  public static final int slow_network_error_title = 0x7f151152;

  public static final int snackbar_pane_title = 0x7f151153;

  public static final int sport_card_stage_info_fallback_label = 0x7f151162;

  public static final int sport_type_lane = 0x7f151165;

  public static final int sports_highlights_extra_asset_tooltip_text = 0x7f151166;

  public static final int sports_highlights_full_length_asset_tooltip_text = 0x7f151167;

  public static final int state_empty = 0x7f15116e;

  public static final int state_off = 0x7f15116f;

  public static final int state_on = 0x7f151170;

  public static final int status_bar_notification_info_overflow = 0x7f151173;

  public static final int streaming_on_mobile_data_plan = 0x7f151177;

  public static final int summary_collapsed_preference_list = 0x7f151185;

  public static final int switch_role = 0x7f151186;

  public static final int tab = 0x7f151187;

  public static final int tab_error_loading_body = 0x7f151188;

  public static final int tab_error_loading_retry_button_text = 0x7f151189;

  public static final int tab_error_loading_title = 0x7f15118a;

  public static final int tablet_alsalor_card_button_free_trial_available_7_days = 0x7f15118b;

  public static final int tablet_alsalor_card_button_free_trial_not_available = 0x7f15118c;

  public static final int template_percent = 0x7f15118f;

  public static final int text_navigate_back = 0x7f151195;

  public static final int tooltip_description = 0x7f1511b3;

  public static final int tooltip_label = 0x7f1511b4;

  public static final int tracking = 0x7f1511bc;

  /**
   * Like auth_endpoint_, this group has dev, prod, stage and test variants, at 0x7f1511bf to
   * 0x7f1511c2. The translations_api_ group that follows repeats the same four suffixes at
   * 0x7f1511c4 to 0x7f1511c7.
   */
  public static final int tracking_endpoint_dev = 0x7f1511bf;

  public static final int tracking_endpoint_prod = 0x7f1511c0;

  public static final int tracking_endpoint_stage = 0x7f1511c1;

  public static final int tracking_endpoint_test = 0x7f1511c2;

  public static final int translations_api_dev = 0x7f1511c4;

  public static final int translations_api_prod = 0x7f1511c5;

  public static final int translations_api_stage = 0x7f1511c6;

  public static final int translations_api_test = 0x7f1511c7;

  public static final int understood = 0x7f1511ca;

  public static final int unmute = 0x7f1511cb;

  /**
   * These three alsalor_card_ constants come after unmute rather than among the names starting
   * with a. Their values 0x7f1511ea to 0x7f1511ec continue the ascending run at this point, so
   * here the declaration order follows the numbers, not the names.
   */
  public static final int alsalor_card_description = 0x7f1511ea;

  public static final int alsalor_card_headline = 0x7f1511eb;

  public static final int alsalor_card_message = 0x7f1511ec;

  /**
   * The v7_preference_ pair, 0x7f1511f2 and 0x7f1511f3, is separate from the state_on and
   * state_off ids and from the word_on and word_off ids at the end. Each pair resolves to its own
   * value.
   */
  public static final int v7_preference_off = 0x7f1511f2;

  public static final int v7_preference_on = 0x7f1511f3;

  public static final int vertical_divider_with_space = 0x7f1511f5;

  public static final int vip_tag_text = 0x7f151207;

  public static final int vod_tag_text = 0x7f15120a;

  public static final int watch = 0x7f15120d;

  public static final int watch_assistant_menu_icon = 0x7f151210;

  public static final int watch_assistant_tooltip_bold_text = 0x7f151211;

  public static final int watch_assistant_tooltip_text = 0x7f151212;

  public static final int watch_live_tv = 0x7f151213;

  public static final int watch_next = 0x7f151214;

  public static final int web_view_html_style = 0x7f151215;

  public static final int with_ads_tag_text = 0x7f151217;

  public static final int word_off = 0x7f151219;

  public static final int word_on = 0x7f15121a;

  /**
   * Being private, the constructor blocks creating an instance from outside this class. The class
   * is used only through its static fields.
   */
  private R$string() {}
}
