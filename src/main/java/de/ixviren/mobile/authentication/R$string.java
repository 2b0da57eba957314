/*
 * Maps string resource names to fixed int ids, so code can refer to a string through a checked
 * Java symbol and resolve its text from the Android resources at runtime. The class has no state
 * beyond these public static final int ids and cannot be instantiated. Most ids are given inline
 * as constant initializers. A smaller set is declared blank and filled in by the static block near
 * the end, which changes how other classes read them. All values share the 0x7f15 upper half and
 * increase down the list but skip values, so no id can be derived from a neighbour.
 */
package de.ixviren.mobile.authentication;

/**
 * Final, with only static members and a private constructor, so it is a pure holder of ids and
 * nothing can extend it. Reads are plain static field accesses such as R$string.copy. The dollar
 * sign is part of the identifier, so Java code names this class exactly as R$string.
 */
public final class R$string {
    /**
     * Each inline value here is a compile-time constant, so the Java compiler copies the number,
     * such as 0x7f150001, into every class that reads it. Changing a number therefore only reaches
     * those readers once they are compiled again. Because these fields are constants, they can
     * also serve as case labels in a switch.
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
     * Declared without a value, so it is a blank final. The Java rules require it to be assigned
     * exactly once in the static block, where it gets 0x7f15005e. Dropping that assignment, or
     * adding a second one, stops the class from compiling. The value falls between
     * abc_toolbar_collapse_description at 0x7f15001b and androidx_startup at 0x7f150065, matching
     * the name order.
     */
    public static final int amazon_account_merge_error_msg;
    /**
     * Second blank final of the pair; the static block gives it 0x7f15005f, one above the message
     * id on the line before.
     */
    public static final int amazon_account_merge_error_title;
    public static final int androidx_startup = 0x7f150065;
    /**
     * Only the int handle of a string entry lives here. The string itself is read from the
     * resources at runtime, so this class never contains the text behind the name.
     */
    public static final int api_gateway_key = 0x7f15006d;
    public static final int appbar_scrolling_view_behavior = 0x7f15006f;
    /**
     * Four sibling ids, 0x7f150077 through 0x7f15007a, one per suffix. Each resolves to its own
     * entry, and nothing in this class chooses among them, so the choice is left to whoever reads
     * these fields.
     */
    public static final int auth_endpoint_dev = 0x7f150077;
    public static final int auth_endpoint_prod = 0x7f150078;
    public static final int auth_endpoint_stage = 0x7f150079;
    public static final int auth_endpoint_test = 0x7f15007a;
    public static final int autofill = 0x7f15007e;
    public static final int bottom_sheet_action_button_label = 0x7f150091;
    public static final int bottom_sheet_behavior = 0x7f150092;
    public static final int bottomsheet_action_expand_halfway = 0x7f150095;
    /**
     * Blank final set to 0x7f1500a3 in the static block, one below button_title_confirm at
     * 0x7f1500a4 on the next line. Because it is not a constant, a switch cannot use it as a case
     * label, unlike its confirm neighbour.
     */
    public static final int button_title_cancel;
    public static final int button_title_confirm = 0x7f1500a4;
    public static final int button_title_understood = 0x7f1500a7;
    /**
     * A run of ids from 0x7f1500a8 to 0x7f1500ae with no gaps, one per name. The jump to
     * 0x7f1500e8 at the next group shows that the numbering skips values, so ids should be read
     * from the fields rather than computed by offset.
     */
    public static final int call_notification_answer_action = 0x7f1500a8;
    public static final int call_notification_answer_video_action = 0x7f1500a9;
    public static final int call_notification_decline_action = 0x7f1500aa;
    public static final int call_notification_hang_up_action = 0x7f1500ab;
    public static final int call_notification_incoming_text = 0x7f1500ac;
    public static final int call_notification_ongoing_text = 0x7f1500ad;
    public static final int call_notification_screening_text = 0x7f1500ae;
    public static final int character_counter_content_description = 0x7f1500e8;
    public static final int character_counter_overflowed_content_description = 0x7f1500e9;
    public static final int character_counter_pattern = 0x7f1500ea;
    public static final int clear_text_end_icon_content_description = 0x7f1500f5;
    public static final int close_drawer = 0x7f150100;
    public static final int close_sheet = 0x7f150101;
    public static final int copy = 0x7f15014f;
    public static final int copy_toast_msg = 0x7f150150;
    public static final int debug_menu_feature_flags_label = 0x7f15015a;
    public static final int debug_menu_qa_settings_label = 0x7f15015b;
    /**
     * Inline constants at 0x7f150174 and 0x7f150176; the value between them has no field in this
     * list, another sign that adjacent names are not adjacent numbers.
     */
    public static final int default_error_message = 0x7f150174;
    public static final int default_popup_window_title = 0x7f150176;
    public static final int dot_divider_no_space = 0x7f150297;
    public static final int dropdown_menu = 0x7f15029f;
    /**
     * Blank finals completed in the static block with 0x7f1502d5 and 0x7f1502d6. They sit just
     * below error_generic_msg at 0x7f1502d7, so the desc and title entries stay adjacent and in
     * name order.
     */
    public static final int error_fetching_user_profile_desc;
    public static final int error_fetching_user_profile_title;
    public static final int error_generic_msg = 0x7f1502d7;
    public static final int error_generic_msg_short = 0x7f1502d8;
    public static final int error_generic_title = 0x7f1502db;
    public static final int error_icon_content_description = 0x7f1502dc;
    public static final int error_internet_message = 0x7f1502dd;
    public static final int error_internet_title = 0x7f1502de;
    public static final int error_internet_toast_message = 0x7f1502df;
    public static final int error_retry_button_title = 0x7f1502ff;
    /**
     * Blank finals given 0x7f150301 and 0x7f150302 in the static block. Reading either one from
     * another class first triggers initialization of R$string. That happens because a read of a
     * non-constant static field goes through the class at runtime instead of using a copied
     * number.
     */
    public static final int error_unsupported_browser_message;
    public static final int error_unsupported_browser_title;
    public static final int expand_button_title = 0x7f15037a;
    public static final int exposed_dropdown_menu_content_description = 0x7f15037b;
    public static final int fab_transformation_scrim_behavior = 0x7f15037d;
    public static final int fab_transformation_sheet_behavior = 0x7f15037e;
    public static final int fallback_menu_item_copy_link = 0x7f150381;
    public static final int fallback_menu_item_open_in_browser = 0x7f150382;
    public static final int fallback_menu_item_share_link = 0x7f150383;
    public static final int hd_tag_text = 0x7f1503f4;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f1503fe;
    public static final int icon_content_description = 0x7f150407;
    public static final int in_progress = 0x7f15040d;
    public static final int indeterminate = 0x7f15040f;
    public static final int item_view_role_description = 0x7f15041c;
    /**
     * The ids jump here from 0x7f15041c to 0x7f150edd, a gap of 0xac1. Positions in this list are
     * therefore not dense indexes, and an id computed by offset from another field would not give
     * the intended entry.
     */
    public static final int live_metadata_next_program_prefix = 0x7f150edd;
    public static final int live_tag_text = 0x7f150ee3;
    public static final int loading_layout_generic_message = 0x7f150ee5;
    public static final int m3_ref_typeface_brand_medium = 0x7f150eef;
    public static final int m3_ref_typeface_brand_regular = 0x7f150ef0;
    public static final int m3_ref_typeface_plain_medium = 0x7f150ef1;
    public static final int m3_ref_typeface_plain_regular = 0x7f150ef2;
    /**
     * Eleven easing entries run from 0x7f150ef3 to 0x7f150efd with no gaps, in the same order as
     * their names. The one ending in _path_data is a string id like the others.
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
    /**
     * From here the ids step by one through 0x7f150f3f, so this group of 66 names is contiguous:
     * 0x7f150efe plus 65 gives 0x7f150f3f.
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
     * This group breaks the step-by-one pattern. 0x7f150f41 is followed by 0x7f150f43, and
     * 0x7f150f4d by 0x7f150f4f, so a name's id cannot be inferred from its position in the list.
     */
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
     * Ids run from 0x7f150f73 up to 0x7f150f94. There is one skip after 0x7f150f77 and a larger
     * one after 0x7f150f7a, where the next value is 0x7f150f83.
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
    /**
     * Non-consecutive ids between 0x7f150f9c and 0x7f150fd9; for example, 0x7f150f9c is followed
     * directly by 0x7f150fa8. Every one is an inline constant, usable wherever a constant
     * expression is required.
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
    public static final int not_selected = 0x7f150ffe;
    public static final int not_set = 0x7f150fff;
    public static final int password_toggle_content_description = 0x7f151013;
    public static final int path_password_eye = 0x7f151014;
    public static final int path_password_eye_mask_strike_through = 0x7f151015;
    public static final int path_password_eye_mask_visible = 0x7f151016;
    public static final int path_password_strike_through = 0x7f151017;
    public static final int preference_copied = 0x7f151067;
    public static final int preview_tag_text = 0x7f15106d;
    public static final int psdpp_media_route_menu_title = 0x7f151097;
    public static final int range_end = 0x7f1510ad;
    public static final int range_start = 0x7f1510ae;
    /**
     * Eleven blank finals filled in the static block, from 0x7f1510c1 up to 0x7f1510cd. The values
     * skip 0x7f1510ca and 0x7f1510cb between the live_tv title and the rvod description, so this
     * is not a counted run either. The group falls between range_start at 0x7f1510ae and
     * reminder_button_label at 0x7f1510d2.
     */
    public static final int regwall_action_login;
    public static final int regwall_action_register;
    public static final int regwall_info_label;
    public static final int regwall_tab_bookmarks_description;
    public static final int regwall_tab_bookmarks_title;
    public static final int regwall_tab_cross_device_description;
    public static final int regwall_tab_cross_device_title;
    public static final int regwall_tab_live_tv_description;
    public static final int regwall_tab_live_tv_title;
    public static final int regwall_tab_rvod_description;
    public static final int regwall_tab_rvod_title;
    public static final int reminder_button_label = 0x7f1510d2;
    public static final int search_bar_hint = 0x7f1510ea;
    public static final int search_menu_title = 0x7f1510f0;
    /**
     * Three blank finals set to 0x7f1510fe, 0x7f1510ff and 0x7f151100 in the static block, which
     * places them right before see_all at 0x7f151101.
     */
    public static final int second_device_login_qrcode_desc;
    public static final int second_device_login_title;
    public static final int second_device_login_web_link_desc;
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
    /**
     * The two ids 0x7f1511f2 and 0x7f1511f3 are adjacent inline constants and, like the others
     * declared with a value, can be used as switch case labels.
     */
    public static final int v7_preference_off = 0x7f1511f2;
    public static final int v7_preference_on = 0x7f1511f3;
    public static final int vip_tag_text = 0x7f151207;
    public static final int vod_tag_text = 0x7f15120a;
    public static final int watch = 0x7f15120d;
    /**
     * Last inline constant before the static block. Like every string id here, it lies below the
     * xml id 0x7f190003, since the two kinds use different upper halves.
     */
    public static final int web_view_html_style = 0x7f151215;
    public static final int with_ads_tag_text = 0x7f151217;

    // Assigned at class initialization so the values are not inlined as compile-time constants
    static {
        // These assignments set each of the 21 blank finals exactly once. Their order does not
        // matter to the compiler, but each name must match a blank field declared above, or the
        // block fails to compile.
        amazon_account_merge_error_msg = 0x7f15005e;
        amazon_account_merge_error_title = 0x7f15005f;
        button_title_cancel = 0x7f1500a3;
        error_fetching_user_profile_desc = 0x7f1502d5;
        error_fetching_user_profile_title = 0x7f1502d6;
        error_unsupported_browser_message = 0x7f150301;
        error_unsupported_browser_title = 0x7f150302;
        // Because the block only stores constants and calls nothing, any class reading one of
        // these fields waits for it to finish. It therefore sees the assigned number and not the
        // default 0.
        regwall_action_login = 0x7f1510c1;
        regwall_action_register = 0x7f1510c2;
        regwall_info_label = 0x7f1510c3;
        regwall_tab_bookmarks_description = 0x7f1510c4;
        regwall_tab_bookmarks_title = 0x7f1510c5;
        regwall_tab_cross_device_description = 0x7f1510c6;
        regwall_tab_cross_device_title = 0x7f1510c7;
        regwall_tab_live_tv_description = 0x7f1510c8;
        regwall_tab_live_tv_title = 0x7f1510c9;
        regwall_tab_rvod_description = 0x7f1510cc;
        regwall_tab_rvod_title = 0x7f1510cd;
        second_device_login_qrcode_desc = 0x7f1510fe;
        second_device_login_title = 0x7f1510ff;
        second_device_login_web_link_desc = 0x7f151100;
    }

    /**
     * Private and empty so that no instance can be created; all access goes through the static
     * fields.
     */
    private R$string() {
    }
}
