/*
 * Holds a fixed table of named int identifiers, one public static final field per string entry,
 * which other code can pass around in place of the text itself. Most fields get a literal inline,
 * so they are compile-time constants that the compiler copies into any class that reads them. Five
 * blank finals get their values in the static initializer at the end instead, so readers fetch
 * those at run time after this class is initialized. Every value shares the high half 0x7f13, and
 * the values rise in the order the names sort, with gaps between some of them.
 */
package de.ixviren.mobile.ui.asset;

/**
 * Declared final and given only a private constructor, so the fields are only reached statically
 * and no instance or subclass can exist.
 */
public final class R$string {
  /**
   * Each value here is strictly greater than the one on the field before it, blank finals
   * included, so no two fields share a number and adding an entry must keep that ordering intact.
   */
  public static final int abc_action_bar_home_description = 0x7f130001;

  /**
   * The 27 abc_ entries from 0x7f130001 to 0x7f13001b form one unbroken run, each exactly one
   * above the last.
   */
  public static final int abc_action_bar_up_description = 0x7f130002;

  public static final int abc_action_menu_overflow_description = 0x7f130003;

  public static final int abc_action_mode_done = 0x7f130004;

  public static final int abc_activity_chooser_view_see_all = 0x7f130005;

  public static final int abc_activitychooserview_choose_application = 0x7f130006;

  public static final int abc_capital_off = 0x7f130007;

  public static final int abc_capital_on = 0x7f130008;

  public static final int abc_menu_alt_shortcut_label = 0x7f130009;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f13000a;

  public static final int abc_menu_delete_shortcut_label = 0x7f13000b;

  public static final int abc_menu_enter_shortcut_label = 0x7f13000c;

  public static final int abc_menu_function_shortcut_label = 0x7f13000d;

  public static final int abc_menu_meta_shortcut_label = 0x7f13000e;

  public static final int abc_menu_shift_shortcut_label = 0x7f13000f;

  public static final int abc_menu_space_shortcut_label = 0x7f130010;

  public static final int abc_menu_sym_shortcut_label = 0x7f130011;

  public static final int abc_prepend_shortcut_label = 0x7f130012;

  public static final int abc_search_hint = 0x7f130013;

  public static final int abc_searchview_description_clear = 0x7f130014;

  public static final int abc_searchview_description_query = 0x7f130015;

  public static final int abc_searchview_description_search = 0x7f130016;

  public static final int abc_searchview_description_submit = 0x7f130017;

  public static final int abc_searchview_description_voice = 0x7f130018;

  public static final int abc_shareactionprovider_share_with = 0x7f130019;

  public static final int abc_shareactionprovider_share_with_application = 0x7f13001a;

  public static final int abc_toolbar_collapse_description = 0x7f13001b;

  /**
   * The run ends here: 0x7f13001b is followed by 0x7f130065, so no caller may derive one id by
   * adding an offset to another.
   */
  public static final int androidx_startup = 0x7f130065;

  public static final int autofill = 0x7f13007e;

  public static final int bottom_sheet_action_button_label = 0x7f130091;

  public static final int button_title_cancel = 0x7f1300a3;

  public static final int button_title_confirm = 0x7f1300a4;

  public static final int button_title_understood = 0x7f1300a7;

  public static final int call_notification_answer_action = 0x7f1300a8;

  public static final int call_notification_answer_video_action = 0x7f1300a9;

  public static final int call_notification_decline_action = 0x7f1300aa;

  public static final int call_notification_hang_up_action = 0x7f1300ab;

  public static final int call_notification_incoming_text = 0x7f1300ac;

  public static final int call_notification_ongoing_text = 0x7f1300ad;

  public static final int call_notification_screening_text = 0x7f1300ae;

  public static final int close_drawer = 0x7f130100;

  public static final int close_sheet = 0x7f130101;

  public static final int copy = 0x7f13014f;

  public static final int debug_menu_feature_flags_label = 0x7f13015a;

  public static final int debug_menu_qa_settings_label = 0x7f13015b;

  public static final int default_error_message = 0x7f130174;

  public static final int default_popup_window_title = 0x7f130176;

  /**
   * Blank final with no initializer; the language requires the static block below to assign it
   * exactly once, and the class fails to compile if that assignment is removed or repeated.
   */
  public static final int details_episode_info_tag_hours;

  public static final int dot_divider_no_space = 0x7f130297;

  public static final int dropdown_menu = 0x7f13029f;

  /**
   * Like the field above, this is a blank final filled in by the static block, so it is not a
   * constant expression. It therefore cannot appear as a switch case label or an annotation value.
   */
  public static final int duration_minutes;

  /**
   * Assigned in the static block right after duration_minutes, taking the next value up
   * (0x7f1302a3 then 0x7f1302a4).
   */
  public static final int duration_seconds;

  public static final int error_generic_msg = 0x7f1302d7;

  public static final int error_generic_msg_short = 0x7f1302d8;

  public static final int error_generic_title = 0x7f1302db;

  public static final int error_internet_message = 0x7f1302dd;

  public static final int error_internet_title = 0x7f1302de;

  public static final int error_internet_toast_message = 0x7f1302df;

  public static final int error_retry_button_title = 0x7f1302ff;

  public static final int expand_button_title = 0x7f13037a;

  public static final int hd_tag_text = 0x7f1303f4;

  public static final int in_progress = 0x7f13040d;

  public static final int indeterminate = 0x7f13040f;

  /**
   * The values jump from 0x7f13040f to 0x7f130edd here, the widest gap in the table, yet the
   * ascending order still holds.
   */
  public static final int live_metadata_next_program_prefix = 0x7f130edd;

  public static final int live_tag_text = 0x7f130ee3;

  public static final int loading_layout_generic_message = 0x7f130ee5;

  /**
   * The 66 m3c_ entries run without a hole from 0x7f130efe to 0x7f130f3f, since 0x0f3f minus
   * 0x0efe is 65.
   */
  public static final int m3c_bottom_sheet_collapse_description = 0x7f130efe;

  public static final int m3c_bottom_sheet_dismiss_description = 0x7f130eff;

  public static final int m3c_bottom_sheet_drag_handle_description = 0x7f130f00;

  public static final int m3c_bottom_sheet_expand_description = 0x7f130f01;

  public static final int m3c_bottom_sheet_pane_title = 0x7f130f02;

  public static final int m3c_date_input_headline = 0x7f130f03;

  public static final int m3c_date_input_headline_description = 0x7f130f04;

  public static final int m3c_date_input_invalid_for_pattern = 0x7f130f05;

  public static final int m3c_date_input_invalid_not_allowed = 0x7f130f06;

  public static final int m3c_date_input_invalid_year_range = 0x7f130f07;

  public static final int m3c_date_input_label = 0x7f130f08;

  public static final int m3c_date_input_no_input_description = 0x7f130f09;

  public static final int m3c_date_input_title = 0x7f130f0a;

  public static final int m3c_date_picker_headline = 0x7f130f0b;

  public static final int m3c_date_picker_headline_description = 0x7f130f0c;

  public static final int m3c_date_picker_navigate_to_year_description = 0x7f130f0d;

  public static final int m3c_date_picker_no_selection_description = 0x7f130f0e;

  public static final int m3c_date_picker_scroll_to_earlier_years = 0x7f130f0f;

  public static final int m3c_date_picker_scroll_to_later_years = 0x7f130f10;

  public static final int m3c_date_picker_switch_to_calendar_mode = 0x7f130f11;

  public static final int m3c_date_picker_switch_to_day_selection = 0x7f130f12;

  public static final int m3c_date_picker_switch_to_input_mode = 0x7f130f13;

  public static final int m3c_date_picker_switch_to_next_month = 0x7f130f14;

  public static final int m3c_date_picker_switch_to_previous_month = 0x7f130f15;

  public static final int m3c_date_picker_switch_to_year_selection = 0x7f130f16;

  public static final int m3c_date_picker_title = 0x7f130f17;

  public static final int m3c_date_picker_today_description = 0x7f130f18;

  public static final int m3c_date_picker_year_picker_pane_title = 0x7f130f19;

  public static final int m3c_date_range_input_invalid_range_input = 0x7f130f1a;

  public static final int m3c_date_range_input_title = 0x7f130f1b;

  public static final int m3c_date_range_picker_day_in_range = 0x7f130f1c;

  public static final int m3c_date_range_picker_end_headline = 0x7f130f1d;

  public static final int m3c_date_range_picker_scroll_to_next_month = 0x7f130f1e;

  public static final int m3c_date_range_picker_scroll_to_previous_month = 0x7f130f1f;

  public static final int m3c_date_range_picker_start_headline = 0x7f130f20;

  public static final int m3c_date_range_picker_title = 0x7f130f21;

  public static final int m3c_dialog = 0x7f130f22;

  public static final int m3c_dropdown_menu_collapsed = 0x7f130f23;

  public static final int m3c_dropdown_menu_expanded = 0x7f130f24;

  public static final int m3c_dropdown_menu_toggle = 0x7f130f25;

  public static final int m3c_floating_toolbar_collapse = 0x7f130f26;

  public static final int m3c_floating_toolbar_expand = 0x7f130f27;

  public static final int m3c_search_bar_search = 0x7f130f28;

  public static final int m3c_snackbar_dismiss = 0x7f130f29;

  public static final int m3c_snackbar_pane_title = 0x7f130f2a;

  public static final int m3c_suggestions_available = 0x7f130f2b;

  public static final int m3c_time_input_dialog_title = 0x7f130f2c;

  public static final int m3c_time_picker_am = 0x7f130f2d;

  public static final int m3c_time_picker_dialog_title = 0x7f130f2e;

  public static final int m3c_time_picker_hour = 0x7f130f2f;

  public static final int m3c_time_picker_hour_24h_suffix = 0x7f130f30;

  public static final int m3c_time_picker_hour_selection = 0x7f130f31;

  public static final int m3c_time_picker_hour_suffix = 0x7f130f32;

  public static final int m3c_time_picker_hour_text_field = 0x7f130f33;

  public static final int m3c_time_picker_minute = 0x7f130f34;

  public static final int m3c_time_picker_minute_selection = 0x7f130f35;

  public static final int m3c_time_picker_minute_suffix = 0x7f130f36;

  public static final int m3c_time_picker_minute_text_field = 0x7f130f37;

  public static final int m3c_time_picker_period_toggle_description = 0x7f130f38;

  public static final int m3c_time_picker_pm = 0x7f130f39;

  public static final int m3c_time_picker_toggle_keyboard = 0x7f130f3a;

  public static final int m3c_time_picker_toggle_touch = 0x7f130f3b;

  public static final int m3c_tooltip_long_press_label = 0x7f130f3c;

  public static final int m3c_tooltip_pane_description = 0x7f130f3d;

  public static final int m3c_wide_navigation_rail_close_rail = 0x7f130f3e;

  public static final int m3c_wide_navigation_rail_pane_title = 0x7f130f3f;

  /**
   * Unlike the m3c_ run, the mr_ values have holes, for example 0x7f130f77 followed by 0x7f130f79
   * and 0x7f130f7a followed by 0x7f130f83.
   */
  public static final int mr_button_content_description = 0x7f130f73;

  public static final int mr_cast_button_connected = 0x7f130f74;

  public static final int mr_cast_button_connecting = 0x7f130f75;

  public static final int mr_cast_button_disconnected = 0x7f130f76;

  public static final int mr_cast_dialog_title_view_placeholder = 0x7f130f77;

  public static final int mr_chooser_searching = 0x7f130f79;

  public static final int mr_chooser_title = 0x7f130f7a;

  public static final int mr_controller_album_art = 0x7f130f83;

  public static final int mr_controller_casting_screen = 0x7f130f84;

  public static final int mr_controller_close_description = 0x7f130f85;

  public static final int mr_controller_collapse_group = 0x7f130f86;

  public static final int mr_controller_disconnect = 0x7f130f87;

  public static final int mr_controller_expand_group = 0x7f130f88;

  public static final int mr_controller_no_info_available = 0x7f130f89;

  public static final int mr_controller_no_media_selected = 0x7f130f8a;

  public static final int mr_controller_pause = 0x7f130f8b;

  public static final int mr_controller_play = 0x7f130f8c;

  public static final int mr_controller_stop = 0x7f130f8d;

  public static final int mr_controller_stop_casting = 0x7f130f8e;

  public static final int mr_controller_volume_slider = 0x7f130f8f;

  public static final int mr_dialog_default_group_name = 0x7f130f90;

  public static final int mr_dialog_groupable_header = 0x7f130f91;

  public static final int mr_dialog_transferable_header = 0x7f130f92;

  public static final int mr_system_route_name = 0x7f130f93;

  public static final int mr_user_route_category_name = 0x7f130f94;

  public static final int navigation_menu = 0x7f130fe4;

  public static final int not_selected = 0x7f130ffe;

  public static final int not_set = 0x7f130fff;

  public static final int preference_copied = 0x7f131067;

  /**
   * Another blank final set in the static block, where it gets 0x7f13106d, a value between
   * preference_copied and psdpp_media_route_menu_title.
   */
  public static final int preview_tag_text;

  public static final int psdpp_media_route_menu_title = 0x7f131097;

  public static final int range_end = 0x7f1310ad;

  public static final int range_start = 0x7f1310ae;

  /**
   * Blank final whose value, 0x7f1310ce, is set in the static block and lies between range_start
   * and reminder_button_label.
   */
  public static final int remaining_minutes;

  public static final int reminder_button_label = 0x7f1310d2;

  public static final int search_bar_hint = 0x7f1310ea;

  public static final int search_menu_title = 0x7f1310f0;

  public static final int see_all = 0x7f131101;

  public static final int selected = 0x7f131103;

  public static final int snackbar_pane_title = 0x7f131153;

  public static final int state_empty = 0x7f13116e;

  public static final int state_off = 0x7f13116f;

  public static final int state_on = 0x7f131170;

  public static final int status_bar_notification_info_overflow = 0x7f131173;

  public static final int summary_collapsed_preference_list = 0x7f131185;

  public static final int switch_role = 0x7f131186;

  public static final int tab = 0x7f131187;

  public static final int template_percent = 0x7f13118f;

  public static final int text_navigate_back = 0x7f131195;

  public static final int tooltip_description = 0x7f1311b3;

  public static final int tooltip_label = 0x7f1311b4;

  public static final int v7_preference_off = 0x7f1311f2;

  public static final int v7_preference_on = 0x7f1311f3;

  public static final int vip_tag_text = 0x7f131207;

  public static final int vod_tag_text = 0x7f13120a;

  public static final int watch = 0x7f13120d;

  public static final int web_view_html_style = 0x7f131215;

  /**
   * The last and largest value in the table; a new entry that sorts after this name would take a
   * higher number.
   */
  public static final int with_ads_tag_text = 0x7f131217;

  // Assigned here rather than inline so these are not compile-time constants.
  static {
    // These assignments run once, when the class is initialized, which happens the first time any
    // code reads one of these five fields. Until then, other classes hold no copied value for
    // them.
    details_episode_info_tag_hours = 0x7f130288;
    duration_minutes = 0x7f1302a3;
    duration_seconds = 0x7f1302a4;
    preview_tag_text = 0x7f13106d;
    remaining_minutes = 0x7f1310ce;
  }

  /**
   * No instance is ever needed because every member is static; the private constructor keeps other
   * code from creating one.
   */
  private R$string() {
  }
}
