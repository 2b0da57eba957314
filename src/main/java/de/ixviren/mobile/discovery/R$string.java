/*
 * Supplies a fixed table of named int values through the static fields of a class that cannot be
 * instantiated, so code elsewhere reads them by name, as in R$string.copy. Every value is
 * distinct: in listing order the numbers strictly increase, the names run in ascending character
 * order, and many numbers between neighbours are skipped. Most fields are compile-time constants,
 * which the Java compiler copies into each class that reads them, so those reads never touch this
 * class at run time. headline_categories and headline_discovery are set by the static block at the
 * end instead, so reading either one loads and initializes this class first.
 */
package de.ixviren.mobile.discovery;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated from outside, and all of its state is static and fixed once class initialization
 * ends.
 */
public final class R$string {

  /**
   * Nothing in the class calls this constructor, so no instance is ever created and the fields are
   * reachable only statically.
   */
  private R$string() {}

  /**
   * The 27 abc_ fields run from 2132082689 to 2132082715, each exactly one more than the one
   * before. These literals are inlined into readers at compile time, so changing a number here has
   * no effect on already compiled classes until they are rebuilt too.
   */
  public static final int abc_action_bar_home_description = 2132082689;

  public static final int abc_action_bar_up_description = 2132082690;

  public static final int abc_action_menu_overflow_description = 2132082691;

  public static final int abc_action_mode_done = 2132082692;

  public static final int abc_activity_chooser_view_see_all = 2132082693;

  public static final int abc_activitychooserview_choose_application = 2132082694;

  public static final int abc_capital_off = 2132082695;

  public static final int abc_capital_on = 2132082696;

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
   * No field uses the numbers 2132082716 through 2132082788, so the sequence jumps by 74 from
   * abc_toolbar_collapse_description to this value.
   */
  public static final int androidx_startup = 2132082789;

  public static final int appbar_scrolling_view_behavior = 2132082799;

  public static final int autofill = 2132082814;

  public static final int bottom_sheet_action_button_label = 2132082833;

  public static final int bottom_sheet_behavior = 2132082834;

  public static final int bottomsheet_action_expand_halfway = 2132082837;

  /**
   * Among the button_title_ fields, 2132082853 and 2132082854 are skipped, so understood sits
   * three above confirm rather than one.
   */
  public static final int button_title_cancel = 2132082851;

  public static final int button_title_confirm = 2132082852;

  public static final int button_title_understood = 2132082855;

  /**
   * The seven call_notification_ fields take 2132082856 through 2132082862 without a gap, starting
   * one above button_title_understood.
   */
  public static final int call_notification_answer_action = 2132082856;

  public static final int call_notification_answer_video_action = 2132082857;

  public static final int call_notification_decline_action = 2132082858;

  public static final int call_notification_hang_up_action = 2132082859;

  public static final int call_notification_incoming_text = 2132082860;

  public static final int call_notification_ongoing_text = 2132082861;

  public static final int call_notification_screening_text = 2132082862;

  /**
   * The character_counter_ fields hold three adjacent numbers, 2132082920 to 2132082922.
   */
  public static final int character_counter_content_description = 2132082920;

  public static final int character_counter_overflowed_content_description = 2132082921;

  public static final int character_counter_pattern = 2132082922;

  public static final int clear_text_end_icon_content_description = 2132082933;

  public static final int close_drawer = 2132082944;

  public static final int close_sheet = 2132082945;

  /**
   * config_api_dev and config_api_prod hold adjacent values, 2132083003 and 2132083004, and follow
   * the name order like the rest.
   */
  public static final int config_api_dev = 2132083003;

  public static final int config_api_prod = 2132083004;

  public static final int copy = 2132083023;

  public static final int debug_menu_feature_flags_label = 2132083034;

  public static final int debug_menu_qa_settings_label = 2132083035;

  public static final int default_error_message = 2132083060;

  public static final int default_popup_window_title = 2132083062;

  /**
   * From default_popup_window_title at 2132083062 the sequence jumps by 289 to this field at
   * 2132083351.
   */
  public static final int dot_divider_no_space = 2132083351;

  public static final int dropdown_menu = 2132083359;

  /**
   * The error_ fields do not form one run. They hold 2132083415 and 2132083416, then 2132083419
   * through 2132083423 after two skipped numbers, and finally error_retry_button_title at
   * 2132083455.
   */
  public static final int error_generic_msg = 2132083415;

  public static final int error_generic_msg_short = 2132083416;

  public static final int error_generic_title = 2132083419;

  public static final int error_icon_content_description = 2132083420;

  public static final int error_internet_message = 2132083421;

  public static final int error_internet_title = 2132083422;

  public static final int error_internet_toast_message = 2132083423;

  public static final int error_retry_button_title = 2132083455;

  public static final int expand_button_title = 2132083578;

  public static final int exposed_dropdown_menu_content_description = 2132083579;

  public static final int fab_transformation_scrim_behavior = 2132083581;

  public static final int fab_transformation_sheet_behavior = 2132083582;

  /**
   * hd_tag_text at 2132083700 and hide_bottom_view_on_scroll_behavior at 2132083710 bracket the
   * two headline_ fields. The static block gives those fields 2132083705 and 2132083706, which
   * keeps the name order intact.
   */
  public static final int hd_tag_text = 2132083700;

  // Assigned in the static initializer, so these are not compile-time constants.
  public static final int headline_categories;

  /**
   * Unlike the literal fields, this field and headline_categories are not constant expressions, so
   * neither may appear as a switch case label or as an annotation element value. Readers get the
   * value only once class initialization has run.
   */
  public static final int headline_discovery;

  public static final int hide_bottom_view_on_scroll_behavior = 2132083710;

  public static final int icon_content_description = 2132083719;

  public static final int in_progress = 2132083725;

  public static final int indeterminate = 2132083727;

  public static final int item_view_role_description = 2132083740;

  /**
   * After item_view_role_description at 2132083740 the numbers jump by 2753 to this field, and no
   * field here uses any number in between.
   */
  public static final int live_metadata_next_program_prefix = 2132086493;

  public static final int live_tag_text = 2132086499;

  public static final int loading_layout_generic_message = 2132086501;

  /**
   * The four m3_ref_typeface_ fields and the eleven m3_sys_motion_ fields form one unbroken run
   * from 2132086511 to 2132086525.
   */
  public static final int m3_ref_typeface_brand_medium = 2132086511;

  public static final int m3_ref_typeface_brand_regular = 2132086512;

  public static final int m3_ref_typeface_plain_medium = 2132086513;

  public static final int m3_ref_typeface_plain_regular = 2132086514;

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
   * The 66 m3c_ fields occupy every number from 2132086526 to 2132086591. The run goes on into the
   * first two material_ fields, so 2132086511 through 2132086593 has no gap.
   */
  public static final int m3c_bottom_sheet_collapse_description = 2132086526;

  public static final int m3c_bottom_sheet_dismiss_description = 2132086527;

  public static final int m3c_bottom_sheet_drag_handle_description = 2132086528;

  public static final int m3c_bottom_sheet_expand_description = 2132086529;

  public static final int m3c_bottom_sheet_pane_title = 2132086530;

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
   * The material_ fields skip 2132086594 after the clock toggle description and 2132086606 after
   * material_slider_range_start, so a one-apart step cannot be assumed across the whole group.
   */
  public static final int material_clock_display_divider = 2132086592;

  public static final int material_clock_toggle_content_description = 2132086593;

  public static final int material_hour_selection = 2132086595;

  public static final int material_hour_suffix = 2132086596;

  public static final int material_minute_selection = 2132086597;

  public static final int material_minute_suffix = 2132086598;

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
   * The mr_ fields have two holes: 2132086648 between the placeholder and searching fields, and
   * 2132086651 to 2132086658 between mr_chooser_title and mr_controller_album_art. From there they
   * run without gaps up to 2132086676.
   */
  public static final int mr_button_content_description = 2132086643;

  public static final int mr_cast_button_connected = 2132086644;

  public static final int mr_cast_button_connecting = 2132086645;

  public static final int mr_cast_button_disconnected = 2132086646;

  public static final int mr_cast_dialog_title_view_placeholder = 2132086647;

  public static final int mr_chooser_searching = 2132086649;

  public static final int mr_chooser_title = 2132086650;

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
   * The mtrl_ fields are scattered. The step from 2132086684 to the chip field at 2132086696 is
   * 12, single numbers such as 2132086701, 2132086703 and 2132086710 are skipped, and
   * mtrl_timepicker_confirm at 2132086745 sits 10 above the toggle_to_year_selection field.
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

  public static final int mtrl_timepicker_confirm = 2132086745;

  public static final int navigation_menu = 2132086756;

  public static final int not_selected = 2132086782;

  public static final int not_set = 2132086783;

  /**
   * password_toggle_content_description at 2132086803 is followed directly by the four
   * path_password_ fields at 2132086804 through 2132086807.
   */
  public static final int password_toggle_content_description = 2132086803;

  public static final int path_password_eye = 2132086804;

  public static final int path_password_eye_mask_strike_through = 2132086805;

  public static final int path_password_eye_mask_visible = 2132086806;

  public static final int path_password_strike_through = 2132086807;

  public static final int preference_copied = 2132086887;

  public static final int preview_tag_text = 2132086893;

  /**
   * psdpp_media_route_menu_title at 2132086935 sits between preview_tag_text and range_end in both
   * name and number, as the ordering rule requires.
   */
  public static final int psdpp_media_route_menu_title = 2132086935;

  public static final int range_end = 2132086957;

  public static final int range_start = 2132086958;

  public static final int reminder_button_label = 2132086994;

  public static final int search_bar_hint = 2132087018;

  public static final int search_menu_title = 2132087024;

  public static final int see_all = 2132087041;

  public static final int selected = 2132087043;

  public static final int snackbar_pane_title = 2132087123;

  /**
   * state_empty, state_off and state_on hold three adjacent values, 2132087150 to 2132087152.
   * status_bar_notification_info_overflow follows at 2132087155 after two skipped numbers.
   */
  public static final int state_empty = 2132087150;

  public static final int state_off = 2132087151;

  public static final int state_on = 2132087152;

  public static final int status_bar_notification_info_overflow = 2132087155;

  public static final int summary_collapsed_preference_list = 2132087173;

  public static final int switch_role = 2132087174;

  public static final int tab = 2132087175;

  public static final int template_percent = 2132087183;

  public static final int text_navigate_back = 2132087189;

  public static final int tooltip_description = 2132087219;

  public static final int tooltip_label = 2132087220;

  /**
   * v7_ sorts before vip_ because the digit 7 comes before the letter i in character order. That
   * is why v7_preference_off and v7_preference_on, at 2132087282 and 2132087283, precede
   * vip_tag_text at 2132087303.
   */
  public static final int v7_preference_off = 2132087282;

  public static final int v7_preference_on = 2132087283;

  public static final int vip_tag_text = 2132087303;

  public static final int vod_tag_text = 2132087306;

  public static final int watch = 2132087309;

  public static final int web_view_html_style = 2132087317;

  /**
   * with_ads_tag_text holds the largest value, 2132087319, which is 4630 above the smallest,
   * abc_action_bar_home_description at 2132082689.
   */
  public static final int with_ads_tag_text = 2132087319;

  static {
    // The JVM runs this block once, while initializing the class. The first read of
    // headline_categories or headline_discovery triggers that initialization, but reading a
    // compile-time constant field does not, since its value was already copied into the reader.
    // Both assignments must happen here, because a blank static final left unassigned fails
    // compilation.
    headline_categories = 2132083705;
    // headline_discovery is set one above headline_categories, so the two headline_ fields follow
    // the same one-apart, name-ordered pattern as the literal fields around them.
    headline_discovery = 2132083706;
  }
}
