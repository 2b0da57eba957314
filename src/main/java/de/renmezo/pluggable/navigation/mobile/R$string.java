/*
 * Holds compile-time int constants that identify the string resources of an Android application,
 * one public static final field per resource name. Callers pass these to calls such as
 * Context.getString or Resources.getString, which look up the text for the current locale and
 * configuration. Every value shares the high bytes 0x7f15, and the low 16 bits rise in declaration
 * order from 0x0001 to 0x11f3, so the table is sorted by id. No method reads or changes any state:
 * the class is a plain table of numbers, and the strings themselves live in the resource table the
 * platform loads at runtime.
 */
package de.renmezo.pluggable.navigation.mobile;

/**
 * Each field is a static final int set from a constant expression, so the Java compiler copies its
 * value into every class that references it. A changed id here therefore takes effect in those
 * classes only after they are recompiled as well.
 */
public final class R$string {
  /**
   * The first 27 ids run without a break from 0x7f150001 to 0x7f15001b. In decimal, 0x7f150001 is
   * 0x7f150000 (2132082688) plus 1, giving 2132082689. Every value is positive because the top bit
   * is clear, so none can equal 0, the value the platform reserves for no resource.
   */
  public static final int abc_action_bar_home_description = 0x7f150001;

  public static final int abc_action_bar_up_description = 0x7f150002;

  public static final int abc_action_menu_overflow_description = 0x7f150003;

  public static final int abc_action_mode_done = 0x7f150004;

  public static final int abc_activity_chooser_view_see_all = 0x7f150005;

  public static final int abc_activitychooserview_choose_application = 0x7f150006;

  public static final int abc_capital_off = 0x7f150007;

  public static final int abc_capital_on = 0x7f150008;

  /**
   * The nine shortcut-label ids from here to abc_prepend_shortcut_label are consecutive,
   * 0x7f150009 through 0x7f150012. Callers still have to name each field, because the class offers
   * no lookup by modifier or by string.
   */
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
   * The id jumps here from 0x7f15001b to 0x7f15002e, skipping 19 entry values. Gaps like this
   * recur throughout, so code must not derive one id by adding an offset to another and should
   * reference the named field instead.
   */
  public static final int activate_mobile_data = 0x7f15002e;

  /**
   * The message and title ids form a pair one apart, 0x7f15005e and 0x7f15005f. A dialog that
   * shows both has to resolve each one separately.
   */
  public static final int amazon_account_merge_error_msg = 0x7f15005e;

  public static final int amazon_account_merge_error_title = 0x7f15005f;

  public static final int androidx_startup = 0x7f150065;

  public static final int app_name = 0x7f15006e;

  public static final int appbar_scrolling_view_behavior = 0x7f15006f;

  /**
   * Four endpoint ids sit in a row, one each for the suffixes dev, prod, stage and test, from
   * 0x7f150077 to 0x7f15007a. This class only supplies the numbers, and nothing in it picks which
   * of the four is used.
   */
  public static final int auth_endpoint_dev = 0x7f150077;

  public static final int auth_endpoint_prod = 0x7f150078;

  public static final int auth_endpoint_stage = 0x7f150079;

  public static final int auth_endpoint_test = 0x7f15007a;

  public static final int autofill = 0x7f15007e;

  public static final int bottom_sheet_behavior = 0x7f150092;

  public static final int bottomsheet_action_expand_halfway = 0x7f150095;

  public static final int brand_image_content_description = 0x7f150098;

  public static final int brand_item_content_description = 0x7f150099;

  /**
   * The seven call_notification_ ids are consecutive, 0x7f1500a8 to 0x7f1500ae, and the two cancel
   * ids follow straight on at 0x7f1500af and 0x7f1500b0.
   */
  public static final int call_notification_answer_action = 0x7f1500a8;

  public static final int call_notification_answer_video_action = 0x7f1500a9;

  public static final int call_notification_decline_action = 0x7f1500aa;

  public static final int call_notification_hang_up_action = 0x7f1500ab;

  public static final int call_notification_incoming_text = 0x7f1500ac;

  public static final int call_notification_ongoing_text = 0x7f1500ad;

  public static final int call_notification_screening_text = 0x7f1500ae;

  /**
   * cancel_button and cancel_button_text are distinct ids, 0x7f1500af and 0x7f1500b0. Editing the
   * string behind one leaves the other unchanged.
   */
  public static final int cancel_button = 0x7f1500af;

  public static final int cancel_button_text = 0x7f1500b0;

  public static final int character_counter_content_description = 0x7f1500e8;

  public static final int character_counter_overflowed_content_description = 0x7f1500e9;

  public static final int character_counter_pattern = 0x7f1500ea;

  public static final int clear_text_end_icon_content_description = 0x7f1500f5;

  /**
   * The api_key and endpoint fields each hold only a resource id, not the text itself. The key or
   * address is read from the resource table at runtime through Resources.getString, so changing
   * that text means editing the string resource, not this constant.
   */
  public static final int clearing_house_api_key_debug = 0x7f1500f6;

  public static final int clearing_house_api_key_prod = 0x7f1500f7;

  public static final int clearing_house_endpoint_debug = 0x7f1500f8;

  public static final int clearing_house_endpoint_prod = 0x7f1500f9;

  public static final int clip_item_content_description = 0x7f1500fa;

  public static final int close = 0x7f1500fb;

  public static final int close_drawer = 0x7f150100;

  public static final int close_sheet = 0x7f150101;

  /**
   * The common_ ids from here through common_signin_button_text_long are eighteen fields with no
   * gap, from 0x7f150124 to 0x7f150135. They continue straight into the compilation_item_ ids,
   * which start at 0x7f150136.
   */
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
   * This pair has only dev and prod variants, at 0x7f15013b and 0x7f15013c, unlike the four-way
   * endpoint sets. Code that selects stage or test therefore finds no matching field for it here.
   */
  public static final int config_api_dev = 0x7f15013b;

  public static final int config_api_prod = 0x7f15013c;

  public static final int copy = 0x7f15014f;

  /**
   * The deeplink_ ids split into hosts, paths and schemes, all consecutive from 0x7f15015c to
   * 0x7f150173. Each part is a separate resource, so code that builds or matches a link has to
   * read the scheme, host and path strings one by one.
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
   * This entry takes 0x7f150166, between live_tv at 0x7f150165 and movie at 0x7f150167.
   * Declaration order follows the ids even where the names would sort differently.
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

  public static final int deeplink_scheme_https = 0x7f150172;

  public static final int deeplink_scheme_joyn = 0x7f150173;

  public static final int default_error_message = 0x7f150174;

  public static final int default_popup_window_title = 0x7f150176;

  /**
   * After default_popup_window_title at 0x7f150176 the ids jump to 0x7f15028a, a difference of 276
   * in the low 16 bits.
   */
  public static final int details_icon_image = 0x7f15028a;

  public static final int dropdown_menu = 0x7f15029f;

  public static final int episode_item_art_logo_content_description = 0x7f1502c6;

  public static final int episode_item_content_description = 0x7f1502c7;

  public static final int episode_item_content_description_new = 0x7f1502c8;

  public static final int episode_name_format = 0x7f1502c9;

  public static final int episode_name_format_no_title = 0x7f1502ca;

  public static final int episodes_item_content_description = 0x7f1502cf;

  public static final int error_button_back_to_registration = 0x7f1502d3;

  public static final int error_generic_registration_message = 0x7f1502d9;

  public static final int error_generic_registration_title = 0x7f1502da;

  public static final int error_icon_content_description = 0x7f1502dc;

  public static final int error_user_already_exists = 0x7f150304;

  public static final int error_user_not_logged_in_desc = 0x7f150305;

  public static final int error_user_not_logged_in_title = 0x7f150306;

  /**
   * Another gap sits here: from error_user_not_logged_in_title at 0x7f150306 the ids jump to
   * 0x7f15037a, a difference of 116.
   */
  public static final int expand_button_title = 0x7f15037a;

  public static final int exposed_dropdown_menu_content_description = 0x7f15037b;

  public static final int fab_transformation_scrim_behavior = 0x7f15037d;

  public static final int fab_transformation_sheet_behavior = 0x7f15037e;

  public static final int featured_item_content_description = 0x7f15038f;

  public static final int forgot_password_back_button_content_description = 0x7f1503a5;

  public static final int gcm_fallback_notification_channel_label = 0x7f1503c3;

  public static final int general_empty_msg = 0x7f1503cf;

  public static final int general_error_msg = 0x7f1503d0;

  public static final int general_error_retry = 0x7f1503d1;

  public static final int general_error_title = 0x7f1503d2;

  public static final int general_snackbar_error_message = 0x7f1503d4;

  public static final int general_snackbar_error_retry = 0x7f1503d5;

  public static final int hd_quality = 0x7f1503f3;

  public static final int hero_artlogo_content_description = 0x7f1503fc;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1503fe;

  public static final int icon_content_description = 0x7f150407;

  public static final int in_progress = 0x7f15040d;

  public static final int indeterminate = 0x7f15040f;

  public static final int internet_snackbar_error_message = 0x7f15041b;

  public static final int item_view_role_description = 0x7f15041c;

  /**
   * This is the largest jump in the table, from 0x7f15041c to 0x7f150edb, a difference of 2751
   * (3803 minus 1052). Every field after this point has low 16 bits above 0x0edb.
   */
  public static final int live_item_content_description = 0x7f150edb;

  public static final int live_tag = 0x7f150ee2;

  public static final int login_with_amazon_content_description = 0x7f150eec;

  /**
   * The m3_ ids from here to m3_sys_motion_easing_standard_decelerate run without a gap from
   * 0x7f150eef to 0x7f150efd, fifteen fields in all.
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

  public static final int material_clock_display_divider = 0x7f150f40;

  public static final int material_clock_toggle_content_description = 0x7f150f41;

  public static final int material_hour_selection = 0x7f150f43;

  public static final int material_hour_suffix = 0x7f150f44;

  public static final int material_minute_selection = 0x7f150f45;

  public static final int material_minute_suffix = 0x7f150f46;

  /**
   * The five material_motion_easing_ ids, 0x7f150f47 to 0x7f150f4b, are separate resources from
   * the m3_sys_motion_easing_ ids above. Reading one set gives no access to the other.
   */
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

  /**
   * This field is placed by its id, 0x7f150f5f, between the material_timepicker_ block ending at
   * 0x7f150f55 and mobile_data_error_msg at 0x7f150f66, rather than by its name.
   */
  public static final int pelvetec_details_epg_item_metadata_content_description = 0x7f150f5f;

  public static final int mobile_data_error_msg = 0x7f150f66;

  public static final int mobile_data_error_title = 0x7f150f67;

  public static final int movie_item_art_logo_content_description = 0x7f150f6c;

  public static final int movie_item_clean_content_description = 0x7f150f6d;

  public static final int movie_item_content_description = 0x7f150f6e;

  public static final int movie_item_metadata_content_description = 0x7f150f6f;

  public static final int movie_resume_item_content_description = 0x7f150f70;

  public static final int movie_resume_item_content_description_new = 0x7f150f71;

  /**
   * The mtrl_ block starts after a gap, at 0x7f150f9c following 0x7f150f71. Inside it the picker
   * ids are mostly consecutive but skip single values, such as 0x7f150fad and 0x7f150faf.
   */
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

  public static final int navigation_menu = 0x7f150fe4;

  public static final int nielsen_config_appdomain_player_v2 = 0x7f150ff4;

  public static final int no_internet_error_msg = 0x7f150ff9;

  public static final int no_internet_error_title = 0x7f150ffa;

  public static final int not_selected = 0x7f150ffe;

  public static final int not_set = 0x7f150fff;

  /**
   * ok_button_text and okay_button_text are two different ids, 0x7f151005 and 0x7f151006. Code
   * that uses one does not pick up changes made to the other's string.
   */
  public static final int ok_button_text = 0x7f151005;

  public static final int okay_button_text = 0x7f151006;

  public static final int password_toggle_content_description = 0x7f151013;

  public static final int path_password_eye = 0x7f151014;

  public static final int path_password_eye_mask_strike_through = 0x7f151015;

  public static final int path_password_eye_mask_visible = 0x7f151016;

  public static final int path_password_strike_through = 0x7f151017;

  public static final int player_init_timeout_error_subtitle = 0x7f151050;

  public static final int player_init_timeout_error_title = 0x7f151051;

  public static final int preference_copied = 0x7f151067;

  public static final int radio_mini_player_play_button_content_description = 0x7f1510a6;

  public static final int radio_mini_player_restart_button_content_description = 0x7f1510a7;

  public static final int radio_mini_player_stop_button_content_description = 0x7f1510a8;

  public static final int range_end = 0x7f1510ad;

  public static final int range_start = 0x7f1510ae;

  /**
   * The reminder_ ids run from 0x7f1510cf to 0x7f1510d7 but skip 0x7f1510d2 between setup_soon and
   * channel_id. Neighbouring fields in the same group need not differ by one.
   */
  public static final int reminder_alarm_cancel_success = 0x7f1510cf;

  public static final int reminder_alarm_setup_in_x_min = 0x7f1510d0;

  public static final int reminder_alarm_setup_soon = 0x7f1510d1;

  public static final int reminder_channel_id = 0x7f1510d3;

  public static final int reminder_channel_name = 0x7f1510d4;

  public static final int reminder_enable_push_notifications_to_setup_reminders = 0x7f1510d5;

  public static final int reminder_program_starts_in_x_min = 0x7f1510d6;

  public static final int reminder_program_starts_soon = 0x7f1510d7;

  public static final int search_menu_title = 0x7f1510f0;

  public static final int selected = 0x7f151103;

  public static final int series_item_art_logo_content_description = 0x7f151110;

  public static final int series_item_clean_content_description = 0x7f151111;

  public static final int series_item_content_description = 0x7f151112;

  public static final int series_item_metadata_content_description = 0x7f151113;

  public static final int setting_austria_header_title = 0x7f151115;

  public static final int setting_joyn_qa_environment_key = 0x7f151116;

  public static final int setting_joyn_qa_environment_title = 0x7f151117;

  public static final int setting_joynqa_tenant_title = 0x7f151118;

  public static final int skip = 0x7f15114e;

  public static final int slow_internet_connection = 0x7f151150;

  public static final int slow_internet_error_title = 0x7f151151;

  public static final int snackbar_pane_title = 0x7f151153;

  /**
   * The three state_ ids are consecutive, 0x7f15116e to 0x7f151170. The separate v7_preference_off
   * and v7_preference_on ids at the end of the table hold their own strings.
   */
  public static final int state_empty = 0x7f15116e;

  public static final int state_off = 0x7f15116f;

  public static final int state_on = 0x7f151170;

  public static final int status_bar_notification_info_overflow = 0x7f151173;

  public static final int streaming_on_mobile_data_plan = 0x7f151177;

  public static final int summary_collapsed_preference_list = 0x7f151185;

  public static final int switch_role = 0x7f151186;

  public static final int tab = 0x7f151187;

  public static final int template_percent = 0x7f15118f;

  public static final int tooltip_description = 0x7f1511b3;

  public static final int tooltip_label = 0x7f1511b4;

  /**
   * These use the same four suffixes as the auth_endpoint_ fields, at 0x7f1511bf to 0x7f1511c2.
   * Nothing in the numbers links the dev entry of one set to the dev entry of the other beyond the
   * shared suffix in the name.
   */
  public static final int tracking_endpoint_dev = 0x7f1511bf;

  public static final int tracking_endpoint_prod = 0x7f1511c0;

  public static final int tracking_endpoint_stage = 0x7f1511c1;

  public static final int tracking_endpoint_test = 0x7f1511c2;

  public static final int understood = 0x7f1511ca;

  /**
   * The last two ids, 0x7f1511f2 and 0x7f1511f3, are the highest in the table. A field added here
   * by hand creates no string resource, since each id only points into a resource table built from
   * the app's resources.
   */
  public static final int v7_preference_off = 0x7f1511f2;

  public static final int v7_preference_on = 0x7f1511f3;

  /**
   * The constructor is private and empty, so no instance can be created from outside. Together
   * with the final class, this leaves the static fields as the class's only use.
   */
  private R$string() {
  }
}
