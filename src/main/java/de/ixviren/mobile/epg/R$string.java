/*
 * Holds 212 named int constants, each a public static final compile-time constant, so other code
 * can name a string id instead of writing the raw number. There is no state, no logic and no
 * required call order; the class only supplies values. The names appear in alphabetical order and
 * the values rise strictly with them, so no two names share a value and ids can be compared with
 * ==. Because javac copies constant values into the classes that read them, a changed number here
 * reaches other code only once that code is compiled again.
 */
package de.ixviren.mobile.epg;

/**
 * Declared final with only a private constructor, so it can neither be subclassed nor
 * instantiated, and its members are read only as static fields.
 */
public final class R$string {
    /**
     * Kept empty and private because every member is static, so no instance is ever needed; hiding
     * the default constructor stops other classes from creating one.
     */
    private R$string() {
    }

    /**
     * The run starting here is contiguous: each constant up to abc_toolbar_collapse_description is
     * one more than the one before, 2132082689 through 2132082715, which gives 27 values for 27
     * names.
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
     * The sequence jumps here from 2132082715 to 2132082789, a gap of 74, so an id must not be
     * derived from a neighbour by adding an offset; each constant has to be read by its own name.
     */
    public static final int androidx_startup = 2132082789;
    public static final int autofill = 2132082814;
    public static final int bottom_sheet_action_button_label = 2132082833;
    public static final int button_title_cancel = 2132082851;
    public static final int button_title_confirm = 2132082852;
    public static final int button_title_understood = 2132082855;
    /**
     * These seven call_notification constants are consecutive, 2132082856 to 2132082862, and stay
     * distinct from the button_title values before them, which end at 2132082855.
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
    /**
     * Set at 2132083023, which is 78 above close_sheet at 2132082945: order by value matches order
     * by name, but the spacing between neighbours is irregular.
     */
    public static final int copy = 2132083023;
    public static final int debug_menu_feature_flags_label = 2132083034;
    public static final int debug_menu_qa_settings_label = 2132083035;
    public static final int default_error_message = 2132083060;
    public static final int default_popup_window_title = 2132083062;
    public static final int dot_divider_no_space = 2132083351;
    public static final int dropdown_menu = 2132083359;
    /**
     * The epg_ names do not start a fresh range: the first two are adjacent, then
     * epg_channels_section_title skips ahead by six, from 2132083369 to 2132083375.
     */
    public static final int epg_all_channels_label = 2132083368;
    public static final int epg_app_bar_title = 2132083369;
    public static final int epg_channels_section_title = 2132083375;
    /**
     * From here to epg_sport_channels_label the values are consecutive, 2132083376 to 2132083393,
     * so 18 names share a tight run with no repeats.
     */
    public static final int epg_duration_minutes = 2132083376;
    public static final int epg_empty_search_result = 2132083377;
    public static final int epg_favorites_edit = 2132083378;
    public static final int epg_favorites_teaser_description = 2132083379;
    public static final int epg_favorites_teaser_title = 2132083380;
    public static final int epg_favourites_section_title = 2132083381;
    public static final int epg_loading_error_message = 2132083382;
    public static final int epg_loading_error_title = 2132083383;
    public static final int epg_loading_message = 2132083384;
    public static final int epg_now_live_timeline = 2132083385;
    public static final int epg_prime_timeline = 2132083386;
    public static final int epg_program_info_not_available = 2132083387;
    public static final int epg_public_channels_label = 2132083388;
    public static final int epg_reloading_toast_error_message = 2132083389;
    public static final int epg_rotate_device_action_title = 2132083390;
    public static final int epg_rotate_device_message = 2132083391;
    public static final int epg_search_placeholder = 2132083392;
    public static final int epg_sport_channels_label = 2132083393;
    /**
     * The error_ names are not consecutive: error_generic_msg_short at 2132083416 is followed by
     * error_generic_title at 2132083419, a step of three, and error_retry_button_title then jumps
     * to 2132083455.
     */
    public static final int error_generic_msg = 2132083415;
    public static final int error_generic_msg_short = 2132083416;
    public static final int error_generic_title = 2132083419;
    public static final int error_internet_message = 2132083421;
    public static final int error_internet_title = 2132083422;
    public static final int error_internet_toast_message = 2132083423;
    public static final int error_retry_button_title = 2132083455;
    public static final int expand_button_title = 2132083578;
    /**
     * The four favorite_channels constants run from 2132083590 to 2132083593. They are separate
     * from the epg_favorites and epg_favourites constants above, which use other spellings and
     * other values.
     */
    public static final int favorite_channels_header_description = 2132083590;
    public static final int favorite_channels_header_title = 2132083591;
    public static final int favorite_channels_reset = 2132083592;
    public static final int favorite_channels_save = 2132083593;
    public static final int hd_tag_text = 2132083700;
    public static final int in_progress = 2132083725;
    public static final int indeterminate = 2132083727;
    /**
     * A wide gap opens here: indeterminate is 2132083727 and this value is 2132086493, a
     * difference of 2766, yet the ascending order still holds across it.
     */
    public static final int live_metadata_next_program_prefix = 2132086493;
    public static final int live_tag_text = 2132086499;
    public static final int loading_layout_generic_message = 2132086501;
    /**
     * The m3c_ constants form the longest unbroken run in the class: 66 names from 2132086526 to
     * 2132086591, each exactly one higher than the previous.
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
     * The mr_ names start at 2132086643 but are not fully contiguous: 2132086647 is followed by
     * 2132086649, and 2132086650 by 2132086659.
     */
    public static final int mr_button_content_description = 2132086643;
    public static final int mr_cast_button_connected = 2132086644;
    public static final int mr_cast_button_connecting = 2132086645;
    public static final int mr_cast_button_disconnected = 2132086646;
    public static final int mr_cast_dialog_title_view_placeholder = 2132086647;
    public static final int mr_chooser_searching = 2132086649;
    public static final int mr_chooser_title = 2132086650;
    /**
     * From here through mr_user_route_category_name the values are consecutive again, 2132086659
     * to 2132086676, which gives 18 names.
     */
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
     * After the mr_ block the steps widen and vary: navigation_menu is 80 above
     * mr_user_route_category_name, and not_selected is a further 26 above it.
     */
    public static final int navigation_menu = 2132086756;
    public static final int not_selected = 2132086782;
    public static final int not_set = 2132086783;
    public static final int preference_copied = 2132086887;
    public static final int preview_tag_text = 2132086893;
    public static final int psdpp_media_route_menu_title = 2132086935;
    public static final int range_end = 2132086957;
    public static final int range_start = 2132086958;
    public static final int reminder_button_label = 2132086994;
    /**
     * Set at 2132087008, 14 above reminder_button_label at 2132086994. It is distinct from every
     * favorite_channels and epg_favourites value even though the names overlap.
     */
    public static final int saving_favourite_channels_failed_message = 2132087008;
    public static final int search_bar_hint = 2132087018;
    public static final int search_menu_title = 2132087024;
    public static final int see_all = 2132087041;
    public static final int selected = 2132087043;
    public static final int snackbar_pane_title = 2132087123;
    /**
     * The three state_ constants are consecutive, 2132087150 to 2132087152. They differ only in
     * the last digit, yet remain distinct ints for == or switch comparisons.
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
     * The v7_preference pair is adjacent, 2132087282 and 2132087283, and shares no value with the
     * state_off and state_on constants above.
     */
    public static final int v7_preference_off = 2132087282;
    public static final int v7_preference_on = 2132087283;
    public static final int vip_tag_text = 2132087303;
    public static final int vod_tag_text = 2132087306;
    public static final int watch = 2132087309;
    public static final int web_view_html_style = 2132087317;
    /**
     * This is the highest value in the class, 2132087319, two above web_view_html_style. The span
     * from the first constant is 2132087319 minus 2132082689, which is 4630 numbers, yet only 212
     * of them carry a name here.
     */
    public static final int with_ads_tag_text = 2132087319;
}
