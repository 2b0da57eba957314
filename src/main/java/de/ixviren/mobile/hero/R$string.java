/*
 * Gives each string name a fixed int identifier, one public static final int per name, with names
 * in alphabetical order and values rising in that same order. Most fields are set from constant
 * expressions, so the Java compiler copies their values into any code that reads them. Six fields
 * (age_rating_label, dot_divider_no_space, duration_in_minutes, navigation_title_discover,
 * reminder_button_label, watch) are blank finals filled in by the static initializer, so reading
 * one goes through the field at run time and first runs class initialization. The class holds no
 * other state and cannot be instantiated or subclassed.
 */
package de.ixviren.mobile.hero;

/**
 * Being final with a private constructor, the class serves only as a namespace for its static
 * fields. Every field is final and primitive, so no reader can alter the mapping at run time. Each
 * value appears once, so a value can be mapped back to exactly one name.
 */
public final class R$string {
    /**
     * As a constant variable, this value is compiled into every class that reads it. If it changes
     * here, those classes keep the old number until they are rebuilt. The abc_ entries fill
     * 0x7f150001 through 0x7f15001b with no gaps: 27 fields for 27 values.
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
     * This is a blank final with no initializer, so it is not a constant variable. It cannot be
     * used as a switch case label, and each read fetches the value set by the static block below
     * (0x7f150041). That value still sits in order between the abc_ values and 0x7f150065.
     */
    public static final int age_rating_label;
    /**
     * After the abc_ block the values are no longer contiguous: 0x7f15001b is followed by
     * 0x7f150041 and then 0x7f150065. Code must therefore never step from one ID to the next by
     * adding one.
     */
    public static final int androidx_startup = 0x7f150065;
    public static final int autofill = 0x7f15007e;
    public static final int bottom_sheet_action_button_label = 0x7f150091;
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
    public static final int close_drawer = 0x7f150100;
    public static final int close_sheet = 0x7f150101;
    public static final int copy = 0x7f15014f;
    public static final int debug_menu_feature_flags_label = 0x7f15015a;
    public static final int debug_menu_qa_settings_label = 0x7f15015b;
    public static final int default_error_message = 0x7f150174;
    public static final int default_popup_window_title = 0x7f150176;
    /**
     * This field is a blank final like age_rating_label. Its value, 0x7f150297, falls between
     * default_popup_window_title (0x7f150176) and dropdown_menu (0x7f15029f), which keeps the
     * ascending order.
     */
    public static final int dot_divider_no_space;
    public static final int dropdown_menu = 0x7f15029f;
    /**
     * This is also a blank final, assigned 0x7f1502a2 in the static block. A statement such as
     * case R$string.duration_in_minutes: will not compile, while case R$string.dropdown_menu:
     * will, because only the latter is a constant expression.
     */
    public static final int duration_in_minutes;
    public static final int error_generic_msg = 0x7f1502d7;
    public static final int error_generic_msg_short = 0x7f1502d8;
    public static final int error_generic_title = 0x7f1502db;
    public static final int error_internet_message = 0x7f1502dd;
    public static final int error_internet_title = 0x7f1502de;
    public static final int error_internet_toast_message = 0x7f1502df;
    public static final int error_retry_button_title = 0x7f1502ff;
    public static final int expand_button_title = 0x7f15037a;
    public static final int hd_tag_text = 0x7f1503f4;
    public static final int in_progress = 0x7f15040d;
    public static final int indeterminate = 0x7f15040f;
    /**
     * Here the values jump from 0x7f15040f to 0x7f150edd, the largest gap between neighbouring
     * fields in the class.
     */
    public static final int live_metadata_next_program_prefix = 0x7f150edd;
    public static final int live_tag_text = 0x7f150ee3;
    public static final int loading_layout_generic_message = 0x7f150ee5;
    /**
     * The m3c_ entries run from 0x7f150efe to 0x7f150f3f with no gaps. That range holds 0x42, or
     * 66, values, matching the 66 fields that carry the prefix.
     */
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
    /**
     * Unlike the m3c_ run, the mr_ values have holes. 0x7f150f78 is skipped after 0x7f150f77, and
     * 0x7f150f7b through 0x7f150f82 are skipped after 0x7f150f7a.
     */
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
    public static final int navigation_menu = 0x7f150fe4;
    /**
     * This is a blank final set to 0x7f150fe6 in the static block. That places it between
     * navigation_menu (0x7f150fe4) and not_selected (0x7f150ffe).
     */
    public static final int navigation_title_discover;
    public static final int not_selected = 0x7f150ffe;
    public static final int not_set = 0x7f150fff;
    public static final int preference_copied = 0x7f151067;
    public static final int preview_tag_text = 0x7f15106d;
    public static final int psdpp_media_route_menu_title = 0x7f151097;
    public static final int range_end = 0x7f1510ad;
    public static final int range_start = 0x7f1510ae;
    /**
     * This is a blank final, assigned 0x7f1510d2 in the static block. That lies between
     * range_start (0x7f1510ae) and search_bar_hint (0x7f1510ea).
     */
    public static final int reminder_button_label;
    public static final int search_bar_hint = 0x7f1510ea;
    public static final int search_menu_title = 0x7f1510f0;
    public static final int see_all = 0x7f151101;
    public static final int selected = 0x7f151103;
    public static final int snackbar_pane_title = 0x7f151153;
    public static final int state_empty = 0x7f15116e;
    public static final int state_off = 0x7f15116f;
    public static final int state_on = 0x7f151170;
    public static final int status_bar_notification_info_overflow = 0x7f151173;
    public static final int summary_collapsed_preference_list = 0x7f151185;
    public static final int switch_role = 0x7f151186;
    public static final int tab = 0x7f151187;
    public static final int template_percent = 0x7f15118f;
    public static final int text_navigate_back = 0x7f151195;
    public static final int tooltip_description = 0x7f1511b3;
    public static final int tooltip_label = 0x7f1511b4;
    public static final int v7_preference_off = 0x7f1511f2;
    public static final int v7_preference_on = 0x7f1511f3;
    public static final int vip_tag_text = 0x7f151207;
    public static final int vod_tag_text = 0x7f15120a;
    /**
     * This is the last of the six blank finals, set to 0x7f15120d. That value falls between
     * vod_tag_text (0x7f15120a) and web_view_html_style (0x7f151215).
     */
    public static final int watch;
    public static final int web_view_html_style = 0x7f151215;
    /**
     * At 0x7f151217 this is the highest value in the class, and it belongs to the alphabetically
     * last name.
     */
    public static final int with_ads_tag_text = 0x7f151217;

    static {
        // Java requires the static initializer to definitely assign each blank final exactly once.
        // Dropping one of these six lines, or assigning a field a second time, is a compile error.
        // The assignments run once, when the class is first initialized, before any code can read
        // these fields.
        age_rating_label = 0x7f150041;
        dot_divider_no_space = 0x7f150297;
        duration_in_minutes = 0x7f1502a2;
        // The block assigns fields in the same order they are declared. This has no effect on the
        // result, because none of these assignments reads another field.
        navigation_title_discover = 0x7f150fe6;
        reminder_button_label = 0x7f1510d2;
        // Once this final assignment runs, class initialization is complete and all six blank
        // finals hold their values. Any later read, from any thread, sees those values.
        watch = 0x7f15120d;
    }

    /**
     * Because the constructor is private and never called from inside the class, no instance of
     * the class can ever exist. Without it, Java would add a public no-argument constructor,
     * letting callers create instances that have no purpose.
     */
    private R$string() {
    }
}
