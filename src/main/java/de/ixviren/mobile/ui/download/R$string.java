/*
 * Gives each string name used by this download UI package a fixed int identifier, stored as public
 * static final fields on a class that cannot be instantiated or subclassed. Every initializer is a
 * literal, so each field is a compile-time constant that Java copies into any code reading it.
 * Callers therefore share no runtime state with this class and need no call order. Fields are
 * listed in alphabetical order of name, and their values rise strictly in the same order with gaps
 * between groups, so no two fields share a value.
 */
package de.ixviren.mobile.ui.download;

/**
 * Callers read these values only as static constants, such as R$string.title_downloads. Because
 * they are constants, a value edited here reaches other classes only when those classes are
 * compiled again; code built earlier keeps the old number inlined. The values may also serve as
 * case labels in a switch. Every value is positive and fits in an int: the largest, 2132087319 for
 * with_ads_tag_text, is 15396328 below Integer.MAX_VALUE.
 */
public final class R$string {
    /**
     * The abc_ names take 27 back-to-back values, from 2132082689 here to 2132082715 at
     * abc_toolbar_collapse_description, one step per field. Because the run has no free number, a
     * new name sorted into the middle of it cannot get a value that keeps the rising order unless
     * the following fields are renumbered.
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
     * The value jumps from 2132082715 to 2132082768 here, leaving the 52 values 2132082716 through
     * 2132082767 unused by any name in this class. Gaps like this recur between groups, for
     * example 2132082862 to 2132082944 before close_drawer.
     */
    public static final int age_restriction_toast_message_not_old_enough = 2132082768;
    public static final int age_restriction_toast_message_not_old_enough_age_not_specified = 2132082769;
    public static final int androidx_startup = 2132082789;
    public static final int autofill = 2132082814;
    public static final int bottom_sheet_action_button_label = 2132082833;
    /**
     * The three button_title_ values are not contiguous: confirm is 2132082852 and understood is
     * 2132082855, so 2132082853 and 2132082854 have no name here.
     */
    public static final int button_title_cancel = 2132082851;
    public static final int button_title_confirm = 2132082852;
    public static final int button_title_understood = 2132082855;
    /**
     * The seven call_notification_ names take the consecutive values 2132082856 to 2132082862.
     * Like every group in this class, they are ordered by name, not by meaning.
     */
    public static final int call_notification_answer_action = 2132082856;
    public static final int call_notification_answer_video_action = 2132082857;
    public static final int call_notification_decline_action = 2132082858;
    public static final int call_notification_hang_up_action = 2132082859;
    public static final int call_notification_incoming_text = 2132082860;
    public static final int call_notification_ongoing_text = 2132082861;
    public static final int call_notification_screening_text = 2132082862;
    public static final int close_drawer = 2132082944;
    public static final int close_sheet = 2132082945;
    public static final int copy = 2132083023;
    public static final int debug_menu_feature_flags_label = 2132083034;
    public static final int debug_menu_qa_settings_label = 2132083035;
    public static final int default_error_message = 2132083060;
    public static final int default_popup_window_title = 2132083062;
    /**
     * Each description_ name has a title_ name with the same suffix further down, for example
     * description_stop_download and title_stop_download. The one exception is that
     * description_no_downloads_plus and description_no_downloads_vip both pair with the single
     * title_no_downloads.
     */
    public static final int description_delete_download = 2132083327;
    public static final int description_download_failed = 2132083328;
    public static final int description_download_limit_reached = 2132083329;
    public static final int description_download_mobile_data = 2132083330;
    public static final int description_download_no_more_available = 2132083331;
    public static final int description_no_downloads_plus = 2132083332;
    public static final int description_no_downloads_vip = 2132083333;
    public static final int description_stop_download = 2132083334;
    public static final int dot_divider_no_space = 2132083351;
    /**
     * The download_ names run 2132083352 to 2132083357 with no gap, then dropdown_menu takes
     * 2132083359. This keeps alphabetical and numeric order in step even though 2132083358 is
     * skipped.
     */
    public static final int download_channel_description = 2132083352;
    public static final int download_channel_name = 2132083353;
    public static final int download_error_no_network = 2132083354;
    public static final int download_error_not_enough_storage = 2132083355;
    public static final int download_function_disclaimer = 2132083356;
    public static final int download_general_error = 2132083357;
    public static final int dropdown_menu = 2132083359;
    /**
     * Three of the error_ values are out of one straight run. error_generic_msg_short is
     * 2132083416 but error_generic_title is 2132083419, and error_retry_button_title is
     * 2132083455. Only those three values and their neighbours show how sparse this part of the
     * range is.
     */
    public static final int error_generic_msg = 2132083415;
    public static final int error_generic_msg_short = 2132083416;
    public static final int error_generic_title = 2132083419;
    public static final int error_internet_message = 2132083421;
    public static final int error_internet_title = 2132083422;
    public static final int error_internet_toast_message = 2132083423;
    public static final int error_retry_button_title = 2132083455;
    public static final int expand_button_title = 2132083578;
    public static final int hd_tag_text = 2132083700;
    public static final int in_progress = 2132083725;
    public static final int indeterminate = 2132083727;
    /**
     * This value, 2132086487, is 2760 above the preceding indeterminate at 2132083727, the widest
     * gap in the class. It shows that a name's value cannot be worked out from its position in the
     * list.
     */
    public static final int link_manage_downloads = 2132086487;
    public static final int live_metadata_next_program_prefix = 2132086493;
    public static final int live_tag_text = 2132086499;
    public static final int loading_layout_generic_message = 2132086501;
    /**
     * The m3c_ names form one unbroken run of 66 values, 2132086526 through 2132086591, in the
     * same order as their names. Adding or removing one of them would shift either the
     * alphabetical order or the numeric order unless the rest of the run moved too.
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
     * The mr_ group is split into three runs. 2132086643 to 2132086647 come first, then 2132086649
     * and 2132086650, then 2132086659 to 2132086676. The values 2132086648 and 2132086651 through
     * 2132086658 belong to no field in this class.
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
    public static final int navigation_menu = 2132086756;
    /**
     * no_longer_available, not_selected and not_set sort in that order by name. Their values,
     * 2132086779, 2132086782 and 2132086783, rise with that order even though only the last two
     * are adjacent.
     */
    public static final int no_longer_available = 2132086779;
    public static final int not_selected = 2132086782;
    public static final int not_set = 2132086783;
    public static final int preference_copied = 2132086887;
    public static final int preview_tag_text = 2132086893;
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
     * The three state_ names are consecutive, 2132087150 to 2132087152, and
     * status_bar_notification_info_overflow then skips to 2132087155.
     */
    public static final int state_empty = 2132087150;
    public static final int state_off = 2132087151;
    public static final int state_on = 2132087152;
    public static final int status_bar_notification_info_overflow = 2132087155;
    public static final int summary_collapsed_preference_list = 2132087173;
    public static final int switch_role = 2132087174;
    public static final int tab = 2132087175;
    /**
     * From template_percent to text_to_my_downloads, 12 names take the unbroken run 2132087183 to
     * 2132087194. This ties the text_ download actions, such as abort, delete, restart and stop,
     * directly after the template entry.
     */
    public static final int template_percent = 2132087183;
    public static final int text_abort_download = 2132087184;
    public static final int text_delete_download = 2132087185;
    public static final int text_download_was_aborted = 2132087186;
    public static final int text_download_was_deleted = 2132087187;
    public static final int text_download_with_mobile_data = 2132087188;
    public static final int text_navigate_back = 2132087189;
    public static final int text_open_wifi_settings = 2132087190;
    public static final int text_restart_download = 2132087191;
    public static final int text_start_new_download = 2132087192;
    public static final int text_stop_download = 2132087193;
    public static final int text_to_my_downloads = 2132087194;
    /**
     * The title_ names start at 2132087201 and are consecutive through title_no_downloads at
     * 2132087207. The last two then skip: title_show_and_manage_downloads is 2132087210 and
     * title_stop_download is 2132087212.
     */
    public static final int title_delete_download = 2132087201;
    public static final int title_download_failed = 2132087202;
    public static final int title_download_limit_reached = 2132087203;
    public static final int title_download_mobile_data = 2132087204;
    public static final int title_download_no_more_available = 2132087205;
    public static final int title_downloads = 2132087206;
    public static final int title_no_downloads = 2132087207;
    public static final int title_show_and_manage_downloads = 2132087210;
    public static final int title_stop_download = 2132087212;
    public static final int tooltip_description = 2132087219;
    public static final int tooltip_label = 2132087220;
    /**
     * The two v7_preference_ names take 2132087282 and 2132087283, the only adjacent pair among
     * the last eight fields. vip_, vod_, watch, web_ and with_ values are spaced apart.
     */
    public static final int v7_preference_off = 2132087282;
    public static final int v7_preference_on = 2132087283;
    public static final int vip_tag_text = 2132087303;
    public static final int vod_tag_text = 2132087306;
    public static final int watch = 2132087309;
    public static final int web_view_html_style = 2132087317;
    public static final int with_ads_tag_text = 2132087319;

    /**
     * The private constructor is the class's only constructor, and nothing in the class calls it,
     * so no instance is ever created here. Because there is no accessible constructor, other
     * classes cannot subclass or instantiate it, and all access goes through the static fields.
     */
    private R$string() {
    }
}
