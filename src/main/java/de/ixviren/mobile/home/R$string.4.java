/*
 * Holds a flat table of public static final int constants, grouped by name prefixes such as
 * library_, license_, m3_, m3c_, material_, mr_, mtrl_, playback_ and regwall_, with no behaviour
 * beyond field initialization. Nearly every field has a literal initializer and is therefore a
 * constant variable that Java inlines into each class that reads it. The three home_ tab title
 * fields at the top are blank finals set by the static initializer at the end, so they are read
 * from this class at run time. Apart from those three, whose values sit lower, values rise in the
 * same order as the declarations.
 */
package de.ixviren.mobile.home;

/**
 * Final with only a private constructor, so the class can be neither subclassed nor instantiated,
 * and every use goes through its static fields as R$string.name.
 */
public final class R$string {
    /**
     * The constructor is empty and private, so the class keeps no instance state; a new R$string()
     * written in any other class fails to compile.
     */
    private R$string() {
    }

    /**
     * The three home_ fields have no initializer here, so they are blank finals that the static
     * block below assigns exactly once. Because they are not constant variables, each read goes to
     * this class at run time and triggers its initialization first. None of them can appear as a
     * switch case label or annotation value, unlike the literal-initialized fields that follow.
     */
    public static final int home_for_you_tab_title;
    public static final int home_new_and_popular_tab_title;
    public static final int home_upcoming_tab_title;
    /**
     * From here on every field has a literal initializer, which makes it a constant variable: a
     * class that reads it keeps its own copy of the number, so a changed value here reaches that
     * class only when it is rebuilt too, and reading these fields does not initialize R$string.
     * The volleyplus set takes six consecutive values, 2132086402 through 2132086407.
     */
    public static final int library_volleyplus_libraryDescription = 2132086402;
    public static final int library_volleyplus_libraryName = 2132086403;
    public static final int library_volleyplus_libraryVersion = 2132086404;
    public static final int library_volleyplus_libraryWebsite = 2132086405;
    public static final int library_volleyplus_licenseId = 2132086406;
    public static final int library_volleyplus_repositoryLink = 2132086407;
    /**
     * The zxing set has ten fields on ten consecutive values, 2132086419 through 2132086428. It
     * starts 12 above the last volleyplus value, 2132086407, so a value run inside one prefix
     * group does not carry on into the next.
     */
    public static final int library_zxing_author = 2132086419;
    public static final int library_zxing_authorWebsite = 2132086420;
    public static final int library_zxing_classPath = 2132086421;
    public static final int library_zxing_isOpenSource = 2132086422;
    public static final int library_zxing_libraryDescription = 2132086423;
    public static final int library_zxing_libraryName = 2132086424;
    public static final int library_zxing_libraryVersion = 2132086425;
    public static final int library_zxing_libraryWebsite = 2132086426;
    public static final int library_zxing_licenseId = 2132086427;
    public static final int library_zxing_repositoryLink = 2132086428;
    /**
     * The prefix here is libray_, not library_, so a search or prefix match on library_ misses
     * these four fields. The paymill set has three fields, 2132086429 to 2132086431, and the
     * sugarorm set has only licenseContent at 2132086432.
     */
    public static final int libray_paymill_licenseContent = 2132086429;
    public static final int libray_paymill_licenseLink = 2132086430;
    public static final int libray_paymill_licenseVersion = 2132086431;
    public static final int libray_sugarorm_licenseContent = 2132086432;
    /**
     * Each license key below comes as a set of four fields on consecutive values:
     * licenseDescription, licenseName, licenseShortDescription and licenseWebsite. For Apache_2_0
     * that is 2132086433 through 2132086436, and the SIL_OFL_1_1 set starts directly after it at
     * 2132086437.
     */
    public static final int license_Apache_2_0_licenseDescription = 2132086433;
    public static final int license_Apache_2_0_licenseName = 2132086434;
    public static final int license_Apache_2_0_licenseShortDescription = 2132086435;
    public static final int license_Apache_2_0_licenseWebsite = 2132086436;
    public static final int license_SIL_OFL_1_1_licenseDescription = 2132086437;
    public static final int license_SIL_OFL_1_1_licenseName = 2132086438;
    public static final int license_SIL_OFL_1_1_licenseShortDescription = 2132086439;
    public static final int license_SIL_OFL_1_1_licenseWebsite = 2132086440;
    public static final int license_bsd_2_licenseDescription = 2132086441;
    public static final int license_bsd_2_licenseName = 2132086442;
    public static final int license_bsd_2_licenseShortDescription = 2132086443;
    public static final int license_bsd_2_licenseWebsite = 2132086444;
    public static final int license_bsd_3_licenseDescription = 2132086445;
    public static final int license_bsd_3_licenseName = 2132086446;
    public static final int license_bsd_3_licenseShortDescription = 2132086447;
    public static final int license_bsd_3_licenseWebsite = 2132086448;
    public static final int license_cc0_10_licenseDescription = 2132086449;
    public static final int license_cc0_10_licenseName = 2132086450;
    public static final int license_cc0_10_licenseShortDescription = 2132086451;
    public static final int license_cc0_10_licenseWebsite = 2132086452;
    public static final int license_cc30_licenseDescription = 2132086453;
    public static final int license_cc30_licenseName = 2132086454;
    public static final int license_cc30_licenseShortDescription = 2132086455;
    public static final int license_cc30_licenseWebsite = 2132086456;
    /**
     * The cc40 set ends at 2132086460, and the gpl_2_0 set below starts at 2132086465, so the
     * license_ values are not one unbroken run.
     */
    public static final int license_cc40_licenseDescription = 2132086457;
    public static final int license_cc40_licenseName = 2132086458;
    public static final int license_cc40_licenseShortDescription = 2132086459;
    public static final int license_cc40_licenseWebsite = 2132086460;
    /**
     * The gpl_2_0 and gpl_3_0 sets have a fifth field, licenseDescription_2, a separate constant
     * whose value is one above licenseDescription. That makes each of these sets five values long,
     * for example 2132086465 through 2132086469 for gpl_2_0 and 2132086470 through 2132086474 for
     * gpl_3_0.
     */
    public static final int license_gpl_2_0_licenseDescription = 2132086465;
    public static final int license_gpl_2_0_licenseDescription_2 = 2132086466;
    public static final int license_gpl_2_0_licenseName = 2132086467;
    public static final int license_gpl_2_0_licenseShortDescription = 2132086468;
    public static final int license_gpl_2_0_licenseWebsite = 2132086469;
    public static final int license_gpl_3_0_licenseDescription = 2132086470;
    public static final int license_gpl_3_0_licenseDescription_2 = 2132086471;
    public static final int license_gpl_3_0_licenseName = 2132086472;
    public static final int license_gpl_3_0_licenseShortDescription = 2132086473;
    public static final int license_gpl_3_0_licenseWebsite = 2132086474;
    /**
     * The lgpl sets go back to the four-field layout without a licenseDescription_2, for example
     * 2132086475 through 2132086478 for lgpl_2_1.
     */
    public static final int license_lgpl_2_1_licenseDescription = 2132086475;
    public static final int license_lgpl_2_1_licenseName = 2132086476;
    public static final int license_lgpl_2_1_licenseShortDescription = 2132086477;
    public static final int license_lgpl_2_1_licenseWebsite = 2132086478;
    public static final int license_lgpl_3_0_licenseDescription = 2132086479;
    public static final int license_lgpl_3_0_licenseName = 2132086480;
    public static final int license_lgpl_3_0_licenseShortDescription = 2132086481;
    public static final int license_lgpl_3_0_licenseWebsite = 2132086482;
    /**
     * The mit set, 2132086483 through 2132086486, is the last license_ set; the next value after
     * it, 2132086493, belongs to a different prefix.
     */
    public static final int license_mit_licenseDescription = 2132086483;
    public static final int license_mit_licenseName = 2132086484;
    public static final int license_mit_licenseShortDescription = 2132086485;
    public static final int license_mit_licenseWebsite = 2132086486;
    public static final int live_metadata_next_program_prefix = 2132086493;
    public static final int live_tag_text = 2132086499;
    public static final int loading_layout_generic_message = 2132086501;
    /**
     * A match on the prefix m3_ does not catch the m3c_ fields below, because the third character
     * differs. The m3_sys_motion_easing_ group has eleven fields on eleven consecutive values,
     * 2132086515 through 2132086525, right after the four m3_ref_typeface_ fields.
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
     * The m3c_ group is the largest single run in the class: 66 fields on 66 consecutive values,
     * from 2132086526 here to 2132086591 at m3c_wide_navigation_rail_pane_title.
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
     * The material_ values are not contiguous: 2132086594 and 2132086606 do not appear, so a
     * field's position in this list does not give its offset from material_clock_display_divider.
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
     * A single media_ constant; the mr_ group begins 22 values later at 2132086643.
     */
    public static final int media_notification_channel_name = 2132086621;
    /**
     * The mr_ group has 34 fields on 34 consecutive values, 2132086643 through 2132086676. The six
     * mr_chooser_wifi_warning_description_ fields (car, phone, tablet, tv, unknown, watch) are
     * separate constants, and nothing in this class maps a device kind to one of them.
     */
    public static final int mr_button_content_description = 2132086643;
    public static final int mr_cast_button_connected = 2132086644;
    public static final int mr_cast_button_connecting = 2132086645;
    public static final int mr_cast_button_disconnected = 2132086646;
    public static final int mr_cast_dialog_title_view_placeholder = 2132086647;
    public static final int mr_chooser_looking_for_devices = 2132086648;
    public static final int mr_chooser_searching = 2132086649;
    public static final int mr_chooser_title = 2132086650;
    public static final int mr_chooser_wifi_learn_more = 2132086651;
    public static final int mr_chooser_wifi_warning_description_car = 2132086652;
    public static final int mr_chooser_wifi_warning_description_phone = 2132086653;
    public static final int mr_chooser_wifi_warning_description_tablet = 2132086654;
    public static final int mr_chooser_wifi_warning_description_tv = 2132086655;
    public static final int mr_chooser_wifi_warning_description_unknown = 2132086656;
    public static final int mr_chooser_wifi_warning_description_watch = 2132086657;
    public static final int mr_chooser_zero_routes_found_title = 2132086658;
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
     * The mtrl_ values skip numbers: this field is 2132086684 and the next is 2132086696.
     */
    public static final int mtrl_badge_numberless_content_description = 2132086684;
    public static final int mtrl_chip_close_icon_content_description = 2132086696;
    public static final int mtrl_exceed_max_badge_number_content_description = 2132086697;
    public static final int mtrl_exceed_max_badge_number_suffix = 2132086698;
    /**
     * The mtrl_picker_ values are not one run either. For example, 2132086701 and 2132086703 do
     * not appear among them, so offsets between picker fields cannot be worked out from their
     * order.
     */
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
    /**
     * From here the single constants and small groups sit on scattered values, with gaps such as
     * 2132086756 to 2132086782 between navigation_menu and not_selected.
     */
    public static final int navigation_menu = 2132086756;
    public static final int not_selected = 2132086782;
    public static final int not_set = 2132086783;
    /**
     * The four path_password_ fields follow on the next consecutive values, 2132086804 through
     * 2132086807.
     */
    public static final int password_toggle_content_description = 2132086803;
    public static final int path_password_eye = 2132086804;
    public static final int path_password_eye_mask_strike_through = 2132086805;
    public static final int path_password_eye_mask_visible = 2132086806;
    public static final int path_password_strike_through = 2132086807;
    public static final int pip_mode_text = 2132086812;
    /**
     * The playback_ group has 19 fields on 19 consecutive values, 2132086817 through 2132086835.
     * The error titles and messages list the same five causes in the same order, so each title
     * value is exactly 5 above its message: network has message 2132086826 and title 2132086831,
     * and geo_blocking has 2132086825 and 2132086830.
     */
    public static final int playback_content_loading_error_message = 2132086817;
    public static final int playback_content_loading_error_title = 2132086818;
    public static final int playback_error_action_concurrent_stream = 2132086819;
    public static final int playback_error_action_label_cancel = 2132086820;
    public static final int playback_error_action_label_ok = 2132086821;
    public static final int playback_error_action_label_try_again = 2132086822;
    public static final int playback_error_message_concurrent_stream = 2132086823;
    public static final int playback_error_message_generic = 2132086824;
    public static final int playback_error_message_geo_blocking = 2132086825;
    public static final int playback_error_message_network = 2132086826;
    public static final int playback_error_message_vpn_blocking = 2132086827;
    public static final int playback_error_title_concurrent_stream = 2132086828;
    public static final int playback_error_title_generic = 2132086829;
    public static final int playback_error_title_geo_blocking = 2132086830;
    public static final int playback_error_title_network = 2132086831;
    public static final int playback_error_title_vpn_blocking = 2132086832;
    public static final int playback_network_restriction_confirmed_button_label = 2132086833;
    public static final int playback_network_restriction_error_message = 2132086834;
    public static final int playback_network_restriction_error_title = 2132086835;
    /**
     * The three player_ fields are not adjacent in value: 2132086836, 2132086866 and 2132086870.
     */
    public static final int player_already_watch_time_text = 2132086836;
    public static final int player_live_indicator_text = 2132086866;
    public static final int player_remaining_time_text = 2132086870;
    public static final int preference_copied = 2132086887;
    public static final int preview_tag_text = 2132086893;
    public static final int product_placement = 2132086894;
    /**
     * The psdpp_ prefix is used only by this one field.
     */
    public static final int psdpp_media_route_menu_title = 2132086935;
    public static final int purchase_screen_launch_error_message = 2132086941;
    public static final int radio_channel_playing_label = 2132086947;
    public static final int radio_notification_content = 2132086953;
    public static final int radio_notification_title = 2132086954;
    public static final int range_end = 2132086957;
    public static final int range_start = 2132086958;
    /**
     * Each regwall_tab_ key has a description and a title, with the description one value below
     * the title. The values run 2132086977 through 2132086985, then skip 2132086986 and 2132086987
     * before the rvod pair at 2132086988 and 2132086989.
     */
    public static final int regwall_action_login = 2132086977;
    public static final int regwall_action_register = 2132086978;
    public static final int regwall_info_label = 2132086979;
    public static final int regwall_tab_bookmarks_description = 2132086980;
    public static final int regwall_tab_bookmarks_title = 2132086981;
    public static final int regwall_tab_cross_device_description = 2132086982;
    public static final int regwall_tab_cross_device_title = 2132086983;
    public static final int regwall_tab_live_tv_description = 2132086984;
    public static final int regwall_tab_live_tv_title = 2132086985;
    public static final int regwall_tab_rvod_description = 2132086988;
    public static final int regwall_tab_rvod_title = 2132086989;
    public static final int remaining_minutes = 2132086990;
    public static final int reminder_button_label = 2132086994;
    public static final int saving_favourite_channels_failed_message = 2132087008;
    public static final int search_bar_hint = 2132087018;
    public static final int search_menu_title = 2132087024;
    /**
     * The three second_device_login_ fields sit on consecutive values, 2132087038 through
     * 2132087040.
     */
    public static final int second_device_login_qrcode_desc = 2132087038;
    public static final int second_device_login_title = 2132087039;
    public static final int second_device_login_web_link_desc = 2132087040;
    public static final int see_all = 2132087041;
    public static final int selected = 2132087043;
    public static final int snackbar_pane_title = 2132087123;
    public static final int start_next_episode_button_title = 2132087147;
    public static final int start_next_video_button_title = 2132087148;
    public static final int starts_in_prefix = 2132087149;
    /**
     * The state_ fields take three consecutive values, 2132087150 through 2132087152. They are
     * separate from the on/off pairs under v7_preference_ and volume_button_text_, which have
     * their own values further down.
     */
    public static final int state_empty = 2132087150;
    public static final int state_off = 2132087151;
    public static final int state_on = 2132087152;
    public static final int status_bar_notification_info_overflow = 2132087155;
    /**
     * The four subscription_ fields sit on consecutive values, 2132087161 through 2132087164.
     */
    public static final int subscription_cancellation_label = 2132087161;
    public static final int subscription_reactivation_success_description = 2132087162;
    public static final int subscription_reactivation_success_headline = 2132087163;
    public static final int subscription_success_headline = 2132087164;
    public static final int subtitle_tab_title = 2132087167;
    public static final int summary_collapsed_preference_list = 2132087173;
    public static final int switch_role = 2132087174;
    public static final int tab = 2132087175;
    public static final int template_percent = 2132087183;
    public static final int text_navigate_back = 2132087189;
    public static final int title_age_verification = 2132087199;
    public static final int tooltip_description = 2132087219;
    public static final int tooltip_label = 2132087220;
    public static final int tv_program_menu_button_label = 2132087240;
    /**
     * v7_preference_off is 2132087282 and v7_preference_on is 2132087283, one apart, so each pair
     * is listed with off first.
     */
    public static final int v7_preference_off = 2132087282;
    public static final int v7_preference_on = 2132087283;
    public static final int version = 2132087284;
    /**
     * vip_tag_text and vod_tag_text are two of the five *_tag_text fields; the others,
     * live_tag_text, preview_tag_text and with_ads_tag_text, are spread through the list by name
     * order and do not share a value range with these.
     */
    public static final int vip_tag_text = 2132087303;
    public static final int vod_tag_text = 2132087306;
    /**
     * The volume_button_text_ pair also lists off first, at 2132087307, with on at 2132087308.
     */
    public static final int volume_button_text_off = 2132087307;
    public static final int volume_button_text_on = 2132087308;
    public static final int watch = 2132087309;
    public static final int web_view_html_style = 2132087317;
    /**
     * At 2132087319 this is the largest value in the class. Every value lies between 2132083715
     * and 2132087319, so all are positive and none is zero, with about 15.4 million to spare below
     * Integer.MAX_VALUE, 2147483647.
     */
    public static final int with_ads_tag_text = 2132087319;

    static {
        // The static block runs once, when the class is first initialized, and assigns the three
        // blank finals declared at the top. Their values 2132083715, 2132083716 and 2132083717 are
        // consecutive and sit 2685 below the smallest literal value, 2132086402.
        home_for_you_tab_title = 2132083715;
        home_new_and_popular_tab_title = 2132083716;
        // Once this last assignment finishes, all three home_ fields are definitely assigned and
        // final, so later code cannot reassign them.
        home_upcoming_tab_title = 2132083717;
    }
}
