/*
 * Maps string resource names to fixed int IDs, so code refers to text entries by symbol instead of
 * by raw number. Every field is a static final int, and all but one are compile-time constants.
 * The Java compiler copies those constants into each class that reads them, so a changed value
 * reaches a caller only once that caller is recompiled. The single exception gets its value in the
 * static initializer at the end and is read at runtime when this class initializes. Every value
 * starts with 0x7f15, and from top to bottom the values rise strictly, with gaps, so no two fields
 * share an ID.
 */
package de.renmezo.shared;

/**
 * Final with a private constructor, so the class is only a namespace for the IDs below: nothing
 * can subclass it or create an instance. Each field holds an ID, never the text itself, and the
 * text exists only after a runtime resource lookup with that int.
 */
public final class R$string {
  /**
   * The first 27 fields run from 0x7f150001 to 0x7f15001b without a gap, so inside this block the
   * ID goes up by one per field. For example, 0x7f15001b minus 0x7f150001 is 0x1a, or 26 steps,
   * which makes it the 27th entry counting from the first.
   */
  public static final int abc_action_bar_home_description = 0x7f150001;

  public static final int abc_action_bar_up_description = 0x7f150002;

  public static final int abc_action_menu_overflow_description = 0x7f150003;

  public static final int abc_action_mode_done = 0x7f150004;

  public static final int abc_activity_chooser_view_see_all = 0x7f150005;

  public static final int abc_activitychooserview_choose_application = 0x7f150006;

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
   * The jump from 0x7f15001b to 0x7f15002e is 0x13, or 19, and none of the 18 values strictly
   * between them has a field here. So an ID must never be computed by adding an offset to a
   * neighbour's value; always read the named field.
   */
  public static final int activate_mobile_data = 0x7f15002e;

  public static final int amazon_account_merge_error_msg = 0x7f15005e;

  public static final int amazon_account_merge_error_title = 0x7f15005f;

  public static final int androidx_startup = 0x7f150065;

  /**
   * Android resource IDs pack a package byte, a type byte and a 16-bit entry index, and all fields
   * here share the first two bytes. Here the entry index is 0x006e, or 110, which is larger than
   * the field's position in this list, another sign that the list is a sparse subset.
   */
  public static final int app_name = 0x7f15006e;

  public static final int appbar_scrolling_view_behavior = 0x7f15006f;

  /**
   * Four variants of this endpoint sit on the consecutive IDs 0x7f150077 to 0x7f15007a, one per
   * suffix. Choosing a variant means choosing which int to resolve, since the address text lives
   * in the resource and not in this class.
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

  public static final int call_notification_answer_action = 0x7f1500a8;

  public static final int call_notification_answer_video_action = 0x7f1500a9;

  public static final int call_notification_decline_action = 0x7f1500aa;

  public static final int call_notification_hang_up_action = 0x7f1500ab;

  public static final int call_notification_incoming_text = 0x7f1500ac;

  public static final int call_notification_ongoing_text = 0x7f1500ad;

  public static final int call_notification_screening_text = 0x7f1500ae;

  /**
   * This field and the next, 0x7f1500af and 0x7f1500b0, are two distinct resources despite their
   * near-identical names. Swapping one for the other still compiles and resolves, but loads a
   * different entry, so the compiler will not catch a mix-up.
   */
  public static final int cancel_button = 0x7f1500af;

  public static final int cancel_button_text = 0x7f1500b0;

  public static final int character_counter_content_description = 0x7f1500e8;

  public static final int character_counter_overflowed_content_description = 0x7f1500e9;

  public static final int character_counter_pattern = 0x7f1500ea;

  public static final int clear_text_end_icon_content_description = 0x7f1500f5;

  /**
   * Only resource IDs for these debug and prod values appear in this class. Whatever text they
   * resolve to is stored in the resource set, so nothing of it can be read from, or changed in,
   * this file.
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
   * From here down to common_signin_button_text_long, the 18 IDs 0x7f150124 through 0x7f150135 are
   * consecutive. Consecutive values here say nothing about how the entries relate at runtime, so
   * each must still be looked up by its own field.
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
   * Unlike the auth, tracking and translations groups, only a dev and a prod variant are declared
   * for this name. Code that selects an ID by environment suffix must not expect a stage or test
   * field here; referring to one would fail to compile.
   */
  public static final int config_api_dev = 0x7f15013b;

  public static final int config_api_prod = 0x7f15013c;

  public static final int copy = 0x7f15014f;

  /**
   * The 24 IDs 0x7f15015c through 0x7f150173 are consecutive and cover hosts, paths and schemes.
   * Each host, path and scheme is its own resource, so a lookup with one of these fields returns a
   * single piece and never a whole link.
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

  /**
   * After this ID, 0x7f150175 has no field, so the next declared value is 0x7f150176. This is one
   * more gap that rules out deriving IDs by counting fields.
   */
  public static final int default_error_message = 0x7f150174;

  public static final int default_popup_window_title = 0x7f150176;

  /**
   * This is a blank final with no initializer in its declaration, so it is not a compile-time
   * constant. It cannot serve as a switch case label, and readers are not given a copied value;
   * they read 0x7f150288 from this class at runtime, after the static initializer has run. Java
   * requires exactly one assignment, which the static block provides.
   */
  public static final int details_episode_info_tag_hours;

  /**
   * Its value is two above the 0x7f150288 assigned to the field declared just before it, so the
   * rising order of IDs holds across that field too. 0x7f150289 has no field here.
   */
  public static final int details_icon_image = 0x7f15028a;

  public static final int dropdown_menu = 0x7f15029f;

  public static final int episode_item_art_logo_content_description = 0x7f1502c6;

  public static final int episode_item_content_description = 0x7f1502c7;

  public static final int episode_item_content_description_new = 0x7f1502c8;

  public static final int episode_name_format = 0x7f1502c9;

  public static final int episode_name_format_no_title = 0x7f1502ca;

  public static final int episode_title = 0x7f1502cd;

  public static final int episodes_item_content_description = 0x7f1502cf;

  public static final int error_button_back_to_registration = 0x7f1502d3;

  public static final int error_generic_registration_message = 0x7f1502d9;

  public static final int error_generic_registration_title = 0x7f1502da;

  public static final int error_icon_content_description = 0x7f1502dc;

  public static final int error_user_already_exists = 0x7f150304;

  public static final int error_user_not_logged_in_desc = 0x7f150305;

  public static final int error_user_not_logged_in_title = 0x7f150306;

  /**
   * From here to exo_download_removing, 35 fields occupy the consecutive IDs 0x7f15030e through
   * 0x7f150330: the span is 0x22, or 34, steps plus the first value. The next field,
   * exo_item_list, skips 0x33, or 51, unused values to 0x7f150364.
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

  public static final int exo_download_completed = 0x7f150328;

  public static final int exo_download_description = 0x7f150329;

  public static final int exo_download_downloading = 0x7f15032a;

  public static final int exo_download_failed = 0x7f15032b;

  public static final int exo_download_notification_channel_name = 0x7f15032c;

  public static final int exo_download_paused = 0x7f15032d;

  public static final int exo_download_paused_for_network = 0x7f15032e;

  public static final int exo_download_paused_for_wifi = 0x7f15032f;

  public static final int exo_download_removing = 0x7f150330;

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

  public static final int featured_item_content_description = 0x7f15038f;

  public static final int forgot_password_back_button_content_description = 0x7f1503a5;

  /**
   * The nine IDs 0x7f1503c3 through 0x7f1503cb run without a gap from this field to
   * gdpr_opt_out_title. The general_ group that follows breaks the run at 0x7f1503d3, which has no
   * field.
   */
  public static final int gcm_fallback_notification_channel_label = 0x7f1503c3;

  public static final int gdpr_info_button = 0x7f1503c4;

  public static final int gdpr_info_message = 0x7f1503c5;

  public static final int gdpr_info_title = 0x7f1503c6;

  public static final int gdpr_opt_out_cancel = 0x7f1503c7;

  public static final int gdpr_opt_out_confirmation = 0x7f1503c8;

  public static final int gdpr_opt_out_hint = 0x7f1503c9;

  public static final int gdpr_opt_out_message = 0x7f1503ca;

  public static final int gdpr_opt_out_title = 0x7f1503cb;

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
   * This is the widest gap in the class. 0x7f150edb minus the previous 0x7f15041c is 0xabf, or
   * 2751 IDs with no field here, so the entries this class names are a small fraction of the whole
   * string type range.
   */
  public static final int live_item_content_description = 0x7f150edb;

  public static final int live_tag = 0x7f150ee2;

  public static final int login_with_amazon_content_description = 0x7f150eec;

  public static final int m3_ref_typeface_brand_medium = 0x7f150eef;

  public static final int m3_ref_typeface_brand_regular = 0x7f150ef0;

  public static final int m3_ref_typeface_plain_medium = 0x7f150ef1;

  public static final int m3_ref_typeface_plain_regular = 0x7f150ef2;

  /**
   * These names describe motion and easing, but like every field here they are string IDs.
   * Whatever they resolve to arrives as text, and any numeric meaning must be parsed by the code
   * that uses it.
   */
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
   * In declaration order this ID, 0x7f150f5f, falls between 0x7f150f55 and the 0x7f150f66 below,
   * which keeps values strictly rising even though the names here are not in alphabetical order.
   * Code that assumes name order matches ID order would be wrong for this field.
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
   * This field and the next resolve to distinct IDs, 0x7f151005 and 0x7f151006, so the two
   * resources can hold different text. Pick by the exact field name rather than treating them as
   * interchangeable.
   */
  public static final int ok_button_text = 0x7f151005;

  public static final int okay_button_text = 0x7f151006;

  public static final int password_toggle_content_description = 0x7f151013;

  public static final int path_password_eye = 0x7f151014;

  public static final int path_password_eye_mask_strike_through = 0x7f151015;

  public static final int path_password_eye_mask_visible = 0x7f151016;

  public static final int path_password_strike_through = 0x7f151017;

  public static final int play_next_compilation_item = 0x7f15101f;

  public static final int play_next_episode = 0x7f151020;

  /**
   * This group and the other player_ URL groups use the suffixes int, prod and stage, whereas
   * auth, tracking and translations use dev, prod, stage and test. Code that maps one environment
   * setting onto several groups has to handle both suffix sets.
   */
  public static final int player_concurrent_streaming_base_url_int = 0x7f151035;

  public static final int player_concurrent_streaming_base_url_prod = 0x7f151036;

  public static final int player_concurrent_streaming_base_url_stage = 0x7f151037;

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

  /**
   * The title ID sits one above the subtitle ID, 0x7f151051 versus 0x7f151050. The order of values
   * does not follow the display order implied by the names.
   */
  public static final int player_init_timeout_error_subtitle = 0x7f151050;

  public static final int player_init_timeout_error_title = 0x7f151051;

  public static final int player_playback_api_base_url_int = 0x7f151053;

  public static final int player_playback_api_base_url_prod = 0x7f151054;

  public static final int player_playback_api_base_url_stage = 0x7f151055;

  public static final int player_somequery_base_url_int = 0x7f15105a;

  public static final int player_somequery_base_url_prod = 0x7f15105b;

  public static final int player_somequery_base_url_stage = 0x7f15105c;

  public static final int preference_copied = 0x7f151067;

  public static final int radio_mini_player_play_button_content_description = 0x7f1510a6;

  public static final int radio_mini_player_restart_button_content_description = 0x7f1510a7;

  public static final int radio_mini_player_stop_button_content_description = 0x7f1510a8;

  public static final int range_end = 0x7f1510ad;

  public static final int range_start = 0x7f1510ae;

  public static final int reminder_alarm_cancel_success = 0x7f1510cf;

  public static final int reminder_alarm_setup_in_x_min = 0x7f1510d0;

  public static final int reminder_alarm_setup_soon = 0x7f1510d1;

  /**
   * Even where the resolved text serves as an identifier rather than something to display, the
   * field is still only the resource's int ID. Code that needs the text must resolve this int
   * first, and passing the int where a string is expected will not produce it.
   */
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

  /**
   * Though named as a key, this is an int resource ID like the rest. Any store that uses it as a
   * key sees the resolved text, not 0x7f151116, so the two must not be confused.
   */
  public static final int setting_joyn_qa_environment_key = 0x7f151116;

  public static final int setting_joyn_qa_environment_title = 0x7f151117;

  public static final int setting_joynqa_tenant_title = 0x7f151118;

  public static final int skip = 0x7f15114e;

  public static final int slow_internet_connection = 0x7f151150;

  public static final int slow_internet_error_title = 0x7f151151;

  public static final int snackbar_pane_title = 0x7f151153;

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

  public static final int tracking = 0x7f1511bc;

  /**
   * Like auth_endpoint above, four variants sit on consecutive IDs, here 0x7f1511bf through
   * 0x7f1511c2, one per suffix: dev, prod, stage and test.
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

  /**
   * Several on/off pairs exist under different prefixes: abc_capital, state, v7_preference and
   * word. Each pair has its own distinct IDs, so switching a call site to another pair can change
   * the text shown.
   */
  public static final int v7_preference_off = 0x7f1511f2;

  public static final int v7_preference_on = 0x7f1511f3;

  /**
   * These two fields hold the highest IDs in the class. Their entry indexes are 0x1219 and 0x121a,
   * or 4633 and 4634, still well inside the 16-bit range of 65535.
   */
  public static final int word_off = 0x7f151219;

  public static final int word_on = 0x7f15121a;

  /**
   * The only constructor is private and empty, so no code outside this class can create an
   * instance. All access goes through the static fields.
   */
  private R$string() {}

  static {
    // Runs once when the class is initialized and gives the blank final its single allowed value.
    // Because the value is assigned here rather than as a constant in the declaration, the
    // compiler copies it into no caller, and callers pick up a change without being recompiled.
    details_episode_info_tag_hours = 0x7f150288;
  }
}
