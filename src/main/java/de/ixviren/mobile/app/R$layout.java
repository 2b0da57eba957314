/*
 * Holds the integer ids of the app's layout resources, one public static final int per layout, to
 * be passed to platform calls that inflate or set a layout by id. There is no state and no
 * behavior here, only constants that callers read statically. Each field is a compile-time
 * constant, so javac copies its value into every class that reads it, and a changed value reaches
 * those classes only when they are recompiled. The values use the packed Android resource id form
 * 0xPPTTEEEE: package byte 0x7f, a type byte of 0x0e on every field, and an entry index in the low
 * 16 bits.
 */
package de.ixviren.mobile.app;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated and serves purely as a namespace for the constants below.
 */
public final class R$layout {
  /**
   * Entry index 0, the lowest id in the block; in decimal 0x7f0e0000 is 127 * 16777216 + 14 *
   * 65536 = 2131623936, which is how this id shows up when printed as a plain int. Because the top
   * byte 0x7f is below 0x80, every value here is a positive signed int.
   */
  public static final int abc_action_bar_title_item = 0x7f0e0000;

  /**
   * Each field is one higher than the one before it, so the entry index of any field is its value
   * masked with 0xFFFF; here 0x7f0e0001 & 0xFFFF = 1, and the decimal form is 2131623936 + 1 =
   * 2131623937.
   */
  public static final int abc_action_bar_up_container = 0x7f0e0001;

  public static final int abc_action_menu_item_layout = 0x7f0e0002;

  public static final int abc_action_menu_layout = 0x7f0e0003;

  public static final int abc_action_mode_bar = 0x7f0e0004;

  public static final int abc_action_mode_close_item_material = 0x7f0e0005;

  public static final int abc_activity_chooser_view = 0x7f0e0006;

  public static final int abc_activity_chooser_view_list_item = 0x7f0e0007;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0e0008;

  public static final int abc_alert_dialog_material = 0x7f0e0009;

  public static final int abc_alert_dialog_title_material = 0x7f0e000a;

  public static final int abc_cascading_menu_item_layout = 0x7f0e000b;

  public static final int abc_dialog_title_material = 0x7f0e000c;

  public static final int abc_expanded_menu_layout = 0x7f0e000d;

  public static final int abc_list_menu_item_checkbox = 0x7f0e000e;

  public static final int abc_list_menu_item_icon = 0x7f0e000f;

  public static final int abc_list_menu_item_layout = 0x7f0e0010;

  public static final int abc_list_menu_item_radio = 0x7f0e0011;

  public static final int abc_popup_menu_header_item_layout = 0x7f0e0012;

  public static final int abc_popup_menu_item_layout = 0x7f0e0013;

  public static final int abc_screen_content_include = 0x7f0e0014;

  public static final int abc_screen_simple = 0x7f0e0015;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0e0016;

  public static final int abc_screen_toolbar = 0x7f0e0017;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0e0018;

  public static final int abc_search_view = 0x7f0e0019;

  public static final int abc_select_dialog_material = 0x7f0e001a;

  public static final int abc_tooltip = 0x7f0e001b;

  public static final int action_bar = 0x7f0e001c;

  public static final int action_bar_item = 0x7f0e001d;

  public static final int action_menu_bottom_sheet_layout = 0x7f0e001e;

  public static final int action_menu_header = 0x7f0e001f;

  public static final int action_menu_item = 0x7f0e0020;

  public static final int action_menu_layout = 0x7f0e0021;

  public static final int action_menu_window_layout = 0x7f0e0022;

  /**
   * Worked example of reading an id: 0x7f0e0023 & 0xFFFF = 0x23 = 35, so this is entry 35 counted
   * from zero, and its decimal value is 2131623936 + 35 = 2131623971.
   */
  public static final int activity_home = 0x7f0e0023;

  public static final int activity_opensource = 0x7f0e0024;

  public static final int activity_player = 0x7f0e0025;

  public static final int ad_countdown = 0x7f0e0026;

  public static final int ad_ui_view = 0x7f0e0027;

  public static final int audio_ui_view = 0x7f0e0028;

  public static final int bottom_container_view = 0x7f0e0029;

  public static final int bottom_navigation_item = 0x7f0e002a;

  public static final int browser_actions_context_menu_page = 0x7f0e002b;

  public static final int browser_actions_context_menu_row = 0x7f0e002c;

  public static final int cast_device_chooser_dialog = 0x7f0e002d;

  public static final int cast_expanded_controller_activity = 0x7f0e002e;

  public static final int cast_help_text = 0x7f0e002f;

  public static final int cast_intro_overlay = 0x7f0e0030;

  public static final int cast_mini_controller = 0x7f0e0031;

  public static final int cast_tracks_chooser_dialog_layout = 0x7f0e0032;

  public static final int cast_tracks_chooser_dialog_row_layout = 0x7f0e0033;

  public static final int chromecast_expanded_controller_constraint_set = 0x7f0e0034;

  public static final int chromecast_mini_controller = 0x7f0e0035;

  /**
   * Being compile-time constants, these ints may serve directly as case labels in a Java switch,
   * since javac folds their values in at compile time; the same inlining means a class built
   * against an older copy of this file keeps the old number.
   */
  public static final int com_braze_captioned_image_card = 0x7f0e0036;

  public static final int com_braze_captioned_image_content_card = 0x7f0e0037;

  public static final int com_braze_content_cards = 0x7f0e0038;

  public static final int com_braze_content_cards_activity = 0x7f0e0039;

  public static final int com_braze_content_cards_empty = 0x7f0e003a;

  public static final int com_braze_default_card = 0x7f0e003b;

  public static final int com_braze_default_content_card = 0x7f0e003c;

  public static final int com_braze_feed = 0x7f0e003d;

  public static final int com_braze_feed_activity = 0x7f0e003e;

  public static final int com_braze_feed_footer = 0x7f0e003f;

  public static final int com_braze_feed_header = 0x7f0e0040;

  public static final int com_braze_feed_read_indicator_holder = 0x7f0e0041;

  public static final int com_braze_image_only_card = 0x7f0e0042;

  public static final int com_braze_image_only_content_card = 0x7f0e0043;

  public static final int com_braze_inappmessage_full = 0x7f0e0044;

  public static final int com_braze_inappmessage_full_graphic = 0x7f0e0045;

  public static final int com_braze_inappmessage_html = 0x7f0e0046;

  public static final int com_braze_inappmessage_html_full = 0x7f0e0047;

  public static final int com_braze_inappmessage_modal = 0x7f0e0048;

  public static final int com_braze_inappmessage_modal_graphic = 0x7f0e0049;

  public static final int com_braze_inappmessage_slideup = 0x7f0e004a;

  public static final int com_braze_notification_inline_image = 0x7f0e004b;

  public static final int com_braze_push_inline_image_constrained = 0x7f0e004c;

  public static final int com_braze_push_story_one_image = 0x7f0e004d;

  public static final int com_braze_short_news_card = 0x7f0e004e;

  public static final int com_braze_short_news_content_card = 0x7f0e004f;

  public static final int com_braze_stubbed_feed_image_view = 0x7f0e0050;

  public static final int com_braze_text_announcement_card = 0x7f0e0051;

  public static final int com_braze_text_announcement_content_card = 0x7f0e0052;

  public static final int com_braze_webview_activity = 0x7f0e0053;

  public static final int comment_bottom_dialog = 0x7f0e0054;

  public static final int comment_container_view = 0x7f0e0055;

  public static final int comment_filter_item = 0x7f0e0056;

  public static final int comment_filter_popup_item = 0x7f0e0057;

  public static final int comments_popup = 0x7f0e0058;

  public static final int comments_setting_menu = 0x7f0e0059;

  public static final int compilation_episode_list_item = 0x7f0e005a;

  public static final int custom_dialog = 0x7f0e005b;

  public static final int design_bottom_navigation_item = 0x7f0e005c;

  public static final int design_bottom_sheet_dialog = 0x7f0e005d;

  public static final int design_layout_snackbar = 0x7f0e005e;

  public static final int design_layout_snackbar_include = 0x7f0e005f;

  public static final int design_layout_tab_icon = 0x7f0e0060;

  public static final int design_layout_tab_text = 0x7f0e0061;

  public static final int design_menu_item_action_area = 0x7f0e0062;

  public static final int design_navigation_item = 0x7f0e0063;

  public static final int design_navigation_item_header = 0x7f0e0064;

  public static final int design_navigation_item_separator = 0x7f0e0065;

  public static final int design_navigation_item_subheader = 0x7f0e0066;

  public static final int design_navigation_menu = 0x7f0e0067;

  public static final int design_navigation_menu_item = 0x7f0e0068;

  public static final int design_text_input_end_icon = 0x7f0e0069;

  public static final int design_text_input_start_icon = 0x7f0e006a;

  /**
   * The short name shows that only a field's identifier keeps ids apart; the value 0x7f0e006b
   * gives entry 107, decimal 2131624043, with nothing in the number tied to the name.
   */
  public static final int dialog = 0x7f0e006b;

  public static final int dialog_cmp_mobile = 0x7f0e006c;

  public static final int dialog_fsk_pin = 0x7f0e006d;

  public static final int dialog_info_layout = 0x7f0e006e;

  public static final int dimension_button = 0x7f0e006f;

  public static final int dimension_candidate_result = 0x7f0e0070;

  public static final int dimension_default_result = 0x7f0e0071;

  public static final int dimension_horizontal_button = 0x7f0e0072;

  public static final int dimension_video = 0x7f0e0073;

  public static final int dimension_video_omni = 0x7f0e0074;

  public static final int divider_line_item_view = 0x7f0e0075;

  public static final int environment_info_item_view = 0x7f0e0076;

  public static final int epg_channel_new_view = 0x7f0e0077;

  public static final int epg_channel_tab_view = 0x7f0e0078;

  public static final int epg_favourites_header_layout = 0x7f0e0079;

  public static final int epg_now_view = 0x7f0e007a;

  public static final int epg_sender_header_layout = 0x7f0e007b;

  public static final int epg_teaser_header_layout = 0x7f0e007c;

  /**
   * Mid-block check of the layout: 0x7f0e007d & 0xFFFF = 0x7d = 125, decimal 2131623936 + 125 =
   * 2131624061.
   */
  public static final int epg_tile_view = 0x7f0e007d;

  public static final int epg_tiles_lane = 0x7f0e007e;

  public static final int episode_list_item = 0x7f0e007f;

  public static final int episode_list_item_shimmer = 0x7f0e0080;

  public static final int episodes_shimmer_layout = 0x7f0e0081;

  public static final int error_dialog_view = 0x7f0e0082;

  public static final int error_view = 0x7f0e0083;

  public static final int exo_fork_list_divider = 0x7f0e0084;

  public static final int exo_fork_player_control_view = 0x7f0e0085;

  public static final int exo_fork_player_view = 0x7f0e0086;

  public static final int exo_fork_styled_player_control_ffwd_button = 0x7f0e0087;

  public static final int exo_fork_styled_player_control_rewind_button = 0x7f0e0088;

  public static final int exo_fork_styled_player_control_view = 0x7f0e0089;

  public static final int exo_fork_styled_player_view = 0x7f0e008a;

  public static final int exo_fork_styled_settings_list = 0x7f0e008b;

  public static final int exo_fork_styled_settings_list_item = 0x7f0e008c;

  public static final int exo_fork_styled_sub_settings_list_item = 0x7f0e008d;

  public static final int exo_fork_track_selection_dialog = 0x7f0e008e;

  public static final int exo_legacy_player_control_view = 0x7f0e008f;

  public static final int exo_list_divider = 0x7f0e0090;

  public static final int exo_player_control_ffwd_button = 0x7f0e0091;

  public static final int exo_player_control_rewind_button = 0x7f0e0092;

  public static final int exo_player_control_view = 0x7f0e0093;

  public static final int exo_player_view = 0x7f0e0094;

  public static final int exo_styled_player_control_ffwd_button = 0x7f0e0095;

  public static final int exo_styled_player_control_rewind_button = 0x7f0e0096;

  public static final int exo_styled_player_control_view = 0x7f0e0097;

  public static final int exo_styled_player_view = 0x7f0e0098;

  public static final int exo_styled_settings_list = 0x7f0e0099;

  public static final int exo_styled_settings_list_item = 0x7f0e009a;

  public static final int exo_styled_sub_settings_list_item = 0x7f0e009b;

  public static final int exo_track_selection_dialog = 0x7f0e009c;

  public static final int expand_button = 0x7f0e009d;

  public static final int favourite_channel_list_item_view = 0x7f0e009e;

  public static final int featured_lane_item = 0x7f0e009f;

  public static final int format_season_lane_view = 0x7f0e00a0;

  /**
   * The entry index 0x00a1 = 161, decimal 2131624097; adding or removing a field earlier in the
   * block would shift this and every later value by one.
   */
  public static final int fragment_asset_details_tab = 0x7f0e00a1;

  public static final int fragment_channel_assets = 0x7f0e00a2;

  public static final int fragment_channel_highlights = 0x7f0e00a3;

  public static final int fragment_channel_live_tv = 0x7f0e00a4;

  public static final int fragment_compilation_detail = 0x7f0e00a5;

  public static final int fragment_deeplink_proxy = 0x7f0e00a6;

  public static final int fragment_discover = 0x7f0e00a7;

  public static final int fragment_discover_pager = 0x7f0e00a8;

  public static final int fragment_epg = 0x7f0e00a9;

  public static final int fragment_episodes_tab = 0x7f0e00aa;

  public static final int fragment_favorite_channels_bottom_sheet = 0x7f0e00ab;

  public static final int fragment_format_series_detail = 0x7f0e00ac;

  public static final int fragment_full_screen_warning = 0x7f0e00ad;

  public static final int fragment_grid = 0x7f0e00ae;

  public static final int fragment_interactions = 0x7f0e00af;

  public static final int fragment_joyn_me_container = 0x7f0e00b0;

  public static final int fragment_joyn_player_live = 0x7f0e00b1;

  public static final int fragment_live = 0x7f0e00b2;

  public static final int fragment_media_player = 0x7f0e00b3;

  public static final int fragment_pelvetec_details = 0x7f0e00b4;

  public static final int fragment_pelvetec_landing = 0x7f0e00b5;

  public static final int fragment_more_info = 0x7f0e00b6;

  public static final int fragment_movie_detail = 0x7f0e00b7;

  public static final int fragment_opensource = 0x7f0e00b8;

  public static final int fragment_personalization_selection = 0x7f0e00b9;

  public static final int fragment_personalization_selection_info = 0x7f0e00ba;

  public static final int fragment_settings = 0x7f0e00bb;

  public static final int fragment_settings_account = 0x7f0e00bc;

  public static final int fragment_settings_detail = 0x7f0e00bd;

  public static final int fragment_sport_type_detail = 0x7f0e00be;

  public static final int fragment_sports_competition = 0x7f0e00bf;

  public static final int fragment_standalone_cmp_mobile = 0x7f0e00c0;

  public static final int fragment_trailer_and_clips = 0x7f0e00c1;

  public static final int header_comment_container_view = 0x7f0e00c2;

  public static final int image_frame = 0x7f0e00c3;

  public static final int ime_base_split_test_activity = 0x7f0e00c4;

  public static final int ime_secondary_split_test_activity = 0x7f0e00c5;

  public static final int item_brand = 0x7f0e00c6;

  public static final int item_brand_search_result = 0x7f0e00c7;

  public static final int item_clip = 0x7f0e00c8;

  public static final int item_compilation = 0x7f0e00c9;

  public static final int item_compilation_meta = 0x7f0e00ca;

  public static final int item_compilation_top10 = 0x7f0e00cb;

  public static final int item_episode = 0x7f0e00cc;

  public static final int item_genre = 0x7f0e00cd;

  public static final int item_grid_loading = 0x7f0e00ce;

  public static final int item_hero_lane = 0x7f0e00cf;

  public static final int item_highlight = 0x7f0e00d0;

  public static final int item_highlights_extra = 0x7f0e00d1;

  public static final int item_interactivity = 0x7f0e00d2;

  public static final int item_interactivity_with_header = 0x7f0e00d3;

  public static final int item_live_tv = 0x7f0e00d4;

  public static final int item_live_tv_austria = 0x7f0e00d5;

  public static final int item_movie = 0x7f0e00d6;

  public static final int item_movie_resume = 0x7f0e00d7;

  public static final int item_movie_resume_new = 0x7f0e00d8;

  public static final int item_movie_top10 = 0x7f0e00d9;

  public static final int item_playlist = 0x7f0e00da;

  public static final int item_season_dropdown_view = 0x7f0e00db;

  public static final int item_season_spinner_view = 0x7f0e00dc;

  public static final int item_selectable_sport = 0x7f0e00dd;

  public static final int item_series = 0x7f0e00de;

  public static final int item_series_top10 = 0x7f0e00df;

  public static final int item_sport_type = 0x7f0e00e0;

  public static final int item_sports_match = 0x7f0e00e1;

  public static final int item_trailer = 0x7f0e00e2;

  public static final int item_alsalor = 0x7f0e00e3;

  public static final int jump_controls = 0x7f0e00e4;

  public static final int layout_big_teaser_lane = 0x7f0e00e5;

  public static final int layout_bookmark_lane = 0x7f0e00e6;

  public static final int layout_button_count_down = 0x7f0e00e7;

  public static final int layout_dummy_lane = 0x7f0e00e8;

  public static final int layout_featured_lane = 0x7f0e00e9;

  public static final int layout_genre_lane = 0x7f0e00ea;

  public static final int layout_header_lane = 0x7f0e00eb;

  public static final int layout_highlight_lane = 0x7f0e00ec;

  public static final int layout_interactive_lane = 0x7f0e00ed;

  public static final int layout_lane = 0x7f0e00ee;

  public static final int layout_live_lane = 0x7f0e00ef;

  public static final int layout_next_page_loading = 0x7f0e00f0;

  public static final int layout_personalisation_lane = 0x7f0e00f1;

  public static final int layout_resume_lane = 0x7f0e00f2;

  public static final int layout_sports_selection_lane = 0x7f0e00f3;

  public static final int layout_state_essentials = 0x7f0e00f4;

  public static final int layout_submit_button = 0x7f0e00f5;

  public static final int layout_submit_image_button = 0x7f0e00f6;

  public static final int layout_watch_next_recommendation_count_down = 0x7f0e00f7;

  public static final int layout_watch_next_recommendation_count_down_container = 0x7f0e00f8;

  public static final int lb_action_1_line = 0x7f0e00f9;

  public static final int lb_action_2_lines = 0x7f0e00fa;

  public static final int lb_background_window = 0x7f0e00fb;

  public static final int lb_browse_fragment = 0x7f0e00fc;

  public static final int lb_browse_title = 0x7f0e00fd;

  public static final int lb_control_bar = 0x7f0e00fe;

  /**
   * Last entry whose index fits in the low byte: 0x00ff = 255, decimal 2131624191.
   */
  public static final int lb_control_button_primary = 0x7f0e00ff;

  /**
   * The step from 0x00ff to 0x0100 carries into the second byte of the 16-bit entry field, yet the
   * type byte stays 0x0e, because the entry index holds up to 0xFFFF before it would reach the
   * type bits; this value is entry 256, decimal 2131624192.
   */
  public static final int lb_control_button_secondary = 0x7f0e0100;

  public static final int lb_details_description = 0x7f0e0101;

  public static final int lb_details_fragment = 0x7f0e0102;

  public static final int lb_details_overview = 0x7f0e0103;

  public static final int lb_divider = 0x7f0e0104;

  public static final int lb_error_fragment = 0x7f0e0105;

  public static final int lb_fullwidth_details_overview = 0x7f0e0106;

  public static final int lb_fullwidth_details_overview_logo = 0x7f0e0107;

  public static final int lb_guidance = 0x7f0e0108;

  public static final int lb_guidedactions = 0x7f0e0109;

  public static final int lb_guidedactions_datepicker_item = 0x7f0e010a;

  public static final int lb_guidedactions_item = 0x7f0e010b;

  public static final int lb_guidedbuttonactions = 0x7f0e010c;

  public static final int lb_guidedstep_background = 0x7f0e010d;

  public static final int lb_guidedstep_fragment = 0x7f0e010e;

  public static final int lb_header = 0x7f0e010f;

  public static final int lb_headers_fragment = 0x7f0e0110;

  public static final int lb_image_card_view = 0x7f0e0111;

  public static final int lb_image_card_view_themed_badge_left = 0x7f0e0112;

  public static final int lb_image_card_view_themed_badge_right = 0x7f0e0113;

  public static final int lb_image_card_view_themed_content = 0x7f0e0114;

  public static final int lb_image_card_view_themed_title = 0x7f0e0115;

  public static final int lb_list_row = 0x7f0e0116;

  public static final int lb_list_row_hovercard = 0x7f0e0117;

  public static final int lb_media_item_number_view_flipper = 0x7f0e0118;

  public static final int lb_media_list_header = 0x7f0e0119;

  public static final int lb_onboarding_fragment = 0x7f0e011a;

  public static final int lb_picker = 0x7f0e011b;

  public static final int lb_picker_column = 0x7f0e011c;

  public static final int lb_picker_item = 0x7f0e011d;

  public static final int lb_picker_separator = 0x7f0e011e;

  public static final int lb_pinpicker_item = 0x7f0e011f;

  public static final int lb_playback_controls = 0x7f0e0120;

  public static final int lb_playback_controls_row = 0x7f0e0121;

  public static final int lb_playback_fragment = 0x7f0e0122;

  public static final int lb_playback_now_playing_bars = 0x7f0e0123;

  public static final int lb_playback_transport_controls = 0x7f0e0124;

  public static final int lb_playback_transport_controls_row = 0x7f0e0125;

  public static final int lb_row_container = 0x7f0e0126;

  public static final int lb_row_header = 0x7f0e0127;

  public static final int lb_row_media_item = 0x7f0e0128;

  public static final int lb_row_media_item_action = 0x7f0e0129;

  public static final int lb_rows_fragment = 0x7f0e012a;

  public static final int lb_search_bar = 0x7f0e012b;

  public static final int lb_search_fragment = 0x7f0e012c;

  public static final int lb_search_orb = 0x7f0e012d;

  public static final int lb_section_header = 0x7f0e012e;

  public static final int lb_shadow = 0x7f0e012f;

  public static final int lb_speech_orb = 0x7f0e0130;

  public static final int lb_title_view = 0x7f0e0131;

  public static final int lb_vertical_grid = 0x7f0e0132;

  public static final int lb_vertical_grid_fragment = 0x7f0e0133;

  public static final int lb_video_surface = 0x7f0e0134;

  public static final int listheader_opensource = 0x7f0e0135;

  public static final int listitem_opensource = 0x7f0e0136;

  public static final int listloader_opensource = 0x7f0e0137;

  public static final int live_header_view = 0x7f0e0138;

  public static final int live_indicator_view = 0x7f0e0139;

  public static final int live_page = 0x7f0e013a;

  public static final int live_ui_view = 0x7f0e013b;

  public static final int loading_view = 0x7f0e013c;

  /**
   * Entry 0x013d = 317, decimal 2131624253; nothing in the number depends on the name prefix.
   */
  public static final int m3_alert_dialog = 0x7f0e013d;

  public static final int m3_alert_dialog_actions = 0x7f0e013e;

  public static final int m3_alert_dialog_title = 0x7f0e013f;

  public static final int m3_auto_complete_simple_item = 0x7f0e0140;

  public static final int m3_side_sheet_dialog = 0x7f0e0141;

  public static final int material_chip_input_combo = 0x7f0e0142;

  public static final int material_clock_display = 0x7f0e0143;

  public static final int material_clock_display_divider = 0x7f0e0144;

  public static final int material_clock_period_toggle = 0x7f0e0145;

  public static final int material_clock_period_toggle_land = 0x7f0e0146;

  public static final int material_clockface_textview = 0x7f0e0147;

  public static final int material_clockface_view = 0x7f0e0148;

  public static final int material_radial_view_group = 0x7f0e0149;

  public static final int material_textinput_timepicker = 0x7f0e014a;

  public static final int material_time_chip = 0x7f0e014b;

  public static final int material_time_input = 0x7f0e014c;

  public static final int material_timepicker = 0x7f0e014d;

  public static final int material_timepicker_dialog = 0x7f0e014e;

  public static final int material_timepicker_textinput_display = 0x7f0e014f;

  public static final int media3_notification_media_action = 0x7f0e0150;

  public static final int media3_notification_template_big_media = 0x7f0e0151;

  public static final int media3_notification_template_big_media_custom = 0x7f0e0152;

  public static final int media3_notification_template_big_media_narrow = 0x7f0e0153;

  public static final int media3_notification_template_big_media_narrow_custom = 0x7f0e0154;

  public static final int media3_notification_template_lines_media = 0x7f0e0155;

  public static final int media3_notification_template_media = 0x7f0e0156;

  public static final int media3_notification_template_media_custom = 0x7f0e0157;

  /**
   * The numbering follows position in this list rather than the spelling of the name: this entry
   * sits at 0x0158 = 344 between its neighbours 0x0157 and 0x0159, decimal 2131624280.
   */
  public static final int pelvetec_epg_item_view = 0x7f0e0158;

  public static final int merge_fragment_detail = 0x7f0e0159;

  public static final int merge_header_sport_type = 0x7f0e015a;

  public static final int merge_header_sports_competition_view = 0x7f0e015b;

  public static final int mini_controls_view = 0x7f0e015c;

  public static final int mini_player_view = 0x7f0e015d;

  public static final int mr_cast_dialog = 0x7f0e015e;

  public static final int mr_cast_group_item = 0x7f0e015f;

  public static final int mr_cast_group_volume_item = 0x7f0e0160;

  public static final int mr_cast_header_item = 0x7f0e0161;

  public static final int mr_cast_media_metadata = 0x7f0e0162;

  public static final int mr_cast_route_item = 0x7f0e0163;

  public static final int mr_chooser_dialog = 0x7f0e0164;

  public static final int mr_chooser_list_item = 0x7f0e0165;

  public static final int mr_controller_material_dialog_b = 0x7f0e0166;

  public static final int mr_controller_volume_item = 0x7f0e0167;

  public static final int mr_picker_dialog = 0x7f0e0168;

  public static final int mr_picker_header_item = 0x7f0e0169;

  public static final int mr_picker_route_item = 0x7f0e016a;

  public static final int mr_playback_control = 0x7f0e016b;

  public static final int mr_volume_control = 0x7f0e016c;

  public static final int mtrl_alert_dialog = 0x7f0e016d;

  public static final int mtrl_alert_dialog_actions = 0x7f0e016e;

  public static final int mtrl_alert_dialog_title = 0x7f0e016f;

  public static final int mtrl_alert_select_dialog_item = 0x7f0e0170;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0e0171;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0e0172;

  public static final int mtrl_auto_complete_simple_item = 0x7f0e0173;

  public static final int mtrl_calendar_day = 0x7f0e0174;

  public static final int mtrl_calendar_day_of_week = 0x7f0e0175;

  public static final int mtrl_calendar_days_of_week = 0x7f0e0176;

  public static final int mtrl_calendar_horizontal = 0x7f0e0177;

  public static final int mtrl_calendar_month = 0x7f0e0178;

  public static final int mtrl_calendar_month_labeled = 0x7f0e0179;

  public static final int mtrl_calendar_month_navigation = 0x7f0e017a;

  public static final int mtrl_calendar_months = 0x7f0e017b;

  public static final int mtrl_calendar_vertical = 0x7f0e017c;

  public static final int mtrl_calendar_year = 0x7f0e017d;

  public static final int mtrl_layout_snackbar = 0x7f0e017e;

  public static final int mtrl_layout_snackbar_include = 0x7f0e017f;

  public static final int mtrl_navigation_rail_item = 0x7f0e0180;

  public static final int mtrl_picker_actions = 0x7f0e0181;

  public static final int mtrl_picker_dialog = 0x7f0e0182;

  public static final int mtrl_picker_fullscreen = 0x7f0e0183;

  public static final int mtrl_picker_header_dialog = 0x7f0e0184;

  public static final int mtrl_picker_header_fullscreen = 0x7f0e0185;

  public static final int mtrl_picker_header_selection_text = 0x7f0e0186;

  public static final int mtrl_picker_header_title_text = 0x7f0e0187;

  public static final int mtrl_picker_header_toggle = 0x7f0e0188;

  public static final int mtrl_picker_text_input_date = 0x7f0e0189;

  public static final int mtrl_picker_text_input_date_range = 0x7f0e018a;

  public static final int mtrl_search_bar = 0x7f0e018b;

  public static final int mtrl_search_view = 0x7f0e018c;

  public static final int not_old_enough_view = 0x7f0e018d;

  public static final int notification_action = 0x7f0e018e;

  public static final int notification_action_tombstone = 0x7f0e018f;

  public static final int notification_media_action = 0x7f0e0190;

  public static final int notification_media_cancel_action = 0x7f0e0191;

  public static final int notification_template_big_media = 0x7f0e0192;

  public static final int notification_template_big_media_custom = 0x7f0e0193;

  public static final int notification_template_big_media_narrow = 0x7f0e0194;

  public static final int notification_template_big_media_narrow_custom = 0x7f0e0195;

  public static final int notification_template_custom_big = 0x7f0e0196;

  public static final int notification_template_icon_group = 0x7f0e0197;

  public static final int notification_template_lines_media = 0x7f0e0198;

  public static final int notification_template_media = 0x7f0e0199;

  public static final int notification_template_media_custom = 0x7f0e019a;

  public static final int notification_template_part_chronometer = 0x7f0e019b;

  public static final int notification_template_part_time = 0x7f0e019c;

  public static final int oasis_controls_view = 0x7f0e019d;

  public static final int omni_player_view = 0x7f0e019e;

  public static final int pin_settings_view = 0x7f0e019f;

  public static final int play_pause_view = 0x7f0e01a0;

  public static final int player_view = 0x7f0e01a1;

  public static final int player_view_cutin_contstraint_set = 0x7f0e01a2;

  public static final int playlist_item = 0x7f0e01a3;

  /**
   * Entry 0x01a4 = 420, decimal 2131624356; like every other field here it is only a key for
   * resource lookup and carries no layout data itself.
   */
  public static final int preference = 0x7f0e01a4;

  public static final int preference_category = 0x7f0e01a5;

  public static final int preference_category_material = 0x7f0e01a6;

  public static final int preference_dialog_edittext = 0x7f0e01a7;

  public static final int preference_dropdown = 0x7f0e01a8;

  public static final int preference_dropdown_material = 0x7f0e01a9;

  public static final int preference_information = 0x7f0e01aa;

  public static final int preference_information_material = 0x7f0e01ab;

  public static final int preference_list_fragment = 0x7f0e01ac;

  public static final int preference_material = 0x7f0e01ad;

  public static final int preference_recyclerview = 0x7f0e01ae;

  public static final int preference_widget_checkbox = 0x7f0e01af;

  public static final int preference_widget_seekbar = 0x7f0e01b0;

  public static final int preference_widget_seekbar_material = 0x7f0e01b1;

  public static final int preference_widget_switch = 0x7f0e01b2;

  public static final int preference_widget_switch_compat = 0x7f0e01b3;

  public static final int progress_button = 0x7f0e01b4;

  public static final int promo_teaser_card_item = 0x7f0e01b5;

  public static final int psdpp_additional_info_container = 0x7f0e01b6;

  public static final int psdpp_fsk_overlay_placeholder = 0x7f0e01b7;

  public static final int psdpp_include_controls_bottom_gradient = 0x7f0e01b8;

  public static final int psdpp_pre_watchnext_reco_overlay = 0x7f0e01b9;

  public static final int psdpp_product_placement = 0x7f0e01ba;

  public static final int psdpp_track_selection_item = 0x7f0e01bb;

  public static final int psdpp_track_selection_view = 0x7f0e01bc;

  public static final int psdpp_view_ad_controls = 0x7f0e01bd;

  public static final int psdpp_view_embedded_ad_controls = 0x7f0e01be;

  public static final int psdpp_view_error = 0x7f0e01bf;

  public static final int psdpp_view_full_featured_player = 0x7f0e01c0;

  public static final int psdpp_view_language_overlay = 0x7f0e01c1;

  public static final int psdpp_view_live_controls = 0x7f0e01c2;

  public static final int psdpp_view_live_embedded_controls = 0x7f0e01c3;

  public static final int psdpp_view_odc_embedded_controls = 0x7f0e01c4;

  public static final int psdpp_view_odc_fullscreen_controls = 0x7f0e01c5;

  public static final int psdpp_view_player = 0x7f0e01c6;

  public static final int psdpp_view_sports_channel_overlay = 0x7f0e01c7;

  public static final int psdpp_view_vod_controls_fullscreen = 0x7f0e01c8;

  public static final int psdpp_watchnext_asset_overlay = 0x7f0e01c9;

  public static final int psdpp_watchnext_reco_overlay = 0x7f0e01ca;

  public static final int recommendation_item = 0x7f0e01cb;

  public static final int recommendation_view = 0x7f0e01cc;

  public static final int recommendations_section_view = 0x7f0e01cd;

  public static final int screen_candidate_result = 0x7f0e01ce;

  public static final int screen_comment = 0x7f0e01cf;

  public static final int screen_default_result = 0x7f0e01d0;

  public static final int screen_freetext = 0x7f0e01d1;

  public static final int screen_guessing = 0x7f0e01d2;

  public static final int screen_info = 0x7f0e01d3;

  public static final int screen_info_omni = 0x7f0e01d4;

  public static final int screen_leaderboard = 0x7f0e01d5;

  public static final int screen_lobby = 0x7f0e01d6;

  public static final int screen_lobby_omni = 0x7f0e01d7;

  public static final int screen_podest_result = 0x7f0e01d8;

  public static final int screen_prepare = 0x7f0e01d9;

  public static final int screen_raffle = 0x7f0e01da;

  public static final int screen_thank_you = 0x7f0e01db;

  public static final int screen_thank_you_omni = 0x7f0e01dc;

  public static final int screen_video_box_voting = 0x7f0e01dd;

  public static final int screen_video_box_voting_omni = 0x7f0e01de;

  public static final int screen_video_box_voting_result = 0x7f0e01df;

  public static final int screen_video_box_voting_result_omni = 0x7f0e01e0;

  public static final int screen_video_info = 0x7f0e01e1;

  public static final int screen_video_info_omni = 0x7f0e01e2;

  public static final int screen_video_voting = 0x7f0e01e3;

  public static final int screen_video_voting_omni = 0x7f0e01e4;

  public static final int screen_voting = 0x7f0e01e5;

  public static final int season_lane_view = 0x7f0e01e6;

  public static final int season_number_list_item = 0x7f0e01e7;

  public static final int seek_bar_view = 0x7f0e01e8;

  public static final int select_dialog_item_material = 0x7f0e01e9;

  public static final int select_dialog_multichoice_material = 0x7f0e01ea;

  public static final int select_dialog_singlechoice_material = 0x7f0e01eb;

  public static final int sentry_dialog_user_feedback = 0x7f0e01ec;

  public static final int settings_detail_item_view = 0x7f0e01ed;

  public static final int settings_item_separator_view = 0x7f0e01ee;

  public static final int settings_menu_header_item_view = 0x7f0e01ef;

  public static final int settings_menu_item_view = 0x7f0e01f0;

  public static final int splash_screen = 0x7f0e01f1;

  public static final int support_simple_spinner_dropdown_item = 0x7f0e01f2;

  public static final int switch_view_info_item_view = 0x7f0e01f3;

  public static final int teaser_item = 0x7f0e01f4;

  public static final int thumbnail_image_view = 0x7f0e01f5;

  public static final int toolbar = 0x7f0e01f6;

  public static final int toolbar_view_wrapper = 0x7f0e01f7;

  public static final int video_surface_fragment = 0x7f0e01f8;

  public static final int view_common_player_ui_controls = 0x7f0e01f9;

  public static final int view_header = 0x7f0e01fa;

  public static final int view_highlights_tooltip = 0x7f0e01fb;

  public static final int view_hint_dialog = 0x7f0e01fc;

  public static final int view_loading_indicator_live = 0x7f0e01fd;

  public static final int view_playback_stats = 0x7f0e01fe;

  public static final int view_plus_tooltip = 0x7f0e01ff;

  /**
   * Entry index 0x0200 = 512, the second carry in the entry field, decimal 2131624448.
   */
  public static final int view_snackbar = 0x7f0e0200;

  public static final int view_tracking_switch = 0x7f0e0201;

  public static final int vod_ui_view = 0x7f0e0202;

  public static final int voting_entry_ui = 0x7f0e0203;

  public static final int voting_player_ui = 0x7f0e0204;

  public static final int voting_player_ui_omni = 0x7f0e0205;

  public static final int voting_ui = 0x7f0e0206;

  public static final int vvs_player_view_holder = 0x7f0e0207;

  public static final int widget_candidate_result_dimension = 0x7f0e0208;

  public static final int widget_close_view = 0x7f0e0209;

  public static final int widget_comment = 0x7f0e020a;

  public static final int widget_countdown_view = 0x7f0e020b;

  public static final int widget_default_result_dimension = 0x7f0e020c;

  public static final int widget_dimension_wrapper = 0x7f0e020d;

  public static final int widget_freetext_input = 0x7f0e020e;

  public static final int widget_image_header = 0x7f0e020f;

  public static final int widget_legal_link = 0x7f0e0210;

  public static final int widget_like_dislike_dimension = 0x7f0e0211;

  public static final int widget_list_dimension = 0x7f0e0212;

  public static final int widget_pin_input = 0x7f0e0213;

  public static final int widget_primary_button = 0x7f0e0214;

  public static final int widget_video = 0x7f0e0215;

  public static final int widget_video_box_multi_player_result = 0x7f0e0216;

  public static final int widget_video_box_multi_player_result_omni = 0x7f0e0217;

  public static final int widget_video_box_overlay = 0x7f0e0218;

  public static final int widget_video_box_single_player_result = 0x7f0e0219;

  public static final int widget_video_box_single_player_result_omni = 0x7f0e021a;

  public static final int widget_video_button = 0x7f0e021b;

  public static final int widget_video_like_view = 0x7f0e021c;

  /**
   * Highest id in the block: 0x021d = 541, so with numbering starting at 0 and rising by one per
   * field the class declares 542 layout constants; decimal 2131623936 + 541 = 2131624477.
   */
  public static final int widget_video_omni = 0x7f0e021d;

  /**
   * The empty private constructor stops any instance from being created, both from outside and
   * through the implicit public default constructor that Java would otherwise add.
   */
  private R$layout() {}
}
