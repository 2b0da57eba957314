package de.ixviren.mobile.live.discovery;

// This file is the last part of a large class of resource ID constants. It declares the
// remaining string ID fields and fills the unassigned ones in a static block. This part
// uses none of the class's other members.
public final class R$string {

    /**
     * These 29 fields, and upcoming_next further down, are blank finals. Java requires each one to
     * be assigned exactly once in the static block below. A missing or second assignment will not
     * compile. A blank final is not a constant expression, so code that uses one reads the field
     * at run time when the class initializes. It cannot serve as a switch case label or as an
     * annotation value. They are declared in reverse alphabetical order but assigned in
     * alphabetical order, and neither order matters, because nothing reads them inside this class.
     */
    public static final int all_channels;
    public static final int genres_filter_button_count_title;
    public static final int genre_filter_bottom_sheet_sub_headline;
    public static final int genre_filter_bottom_sheet_headline;
    public static final int epg_channel_list;
    public static final int epg_card_title;
    public static final int program_info_subtitle;
    public static final int program_duration_time;
    public static final int program_duration;
    public static final int live_tv_app_bar_title;
    public static final int genres_upcoming_block_title;
    public static final int genres_info_teaser_title;
    public static final int genres_info_teaser_description;
    public static final int genres_info_block_title;
    public static final int genres_filter_button_title;
    public static final int genres_error_reload_button_title;
    public static final int genres_error_loading_programs_title;
    public static final int genres_error_loading_genres_title;
    public static final int genres_epg_find_more_description;
    public static final int genres_epg_card_description;
    public static final int genres_epg_card_button_title;
    public static final int genres_empty_content_title;
    public static final int genres_empty_content_description;
    public static final int genres_current_block_title;
    public static final int favourite_channels;
    public static final int favorites_button_text;
    public static final int favorites_button_header;
    public static final int edit_favorites;
    public static final int bottom_sheet_action_button_label;
    /**
     * From here on, fields are initialized in place, so each is a compile-time constant. Java
     * copies the value into every class that reads it. If a value here changes, the classes that
     * use it must be recompiled, or they keep the old number. The values rise with the names, from
     * 2132086443 here up to 2132087319 for with_ads_tag_text.
     */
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
    public static final int license_cc40_licenseDescription = 2132086457;
    public static final int license_cc40_licenseName = 2132086458;
    public static final int license_cc40_licenseShortDescription = 2132086459;
    public static final int license_cc40_licenseWebsite = 2132086460;
    /**
     * The numbering is not contiguous. license_cc40_licenseWebsite is 2132086460 and this entry is
     * 2132086465, so 2132086461 through 2132086464 belong to no field declared here. Gaps like
     * this recur throughout, for example 2132086594 between
     * material_clock_toggle_content_description and material_hour_selection. A gap is not a free
     * slot that any field here must fill.
     */
    public static final int license_gpl_2_0_licenseDescription = 2132086465;
    /**
     * The _2 suffix is part of the resource name. This field is a separate ID, one above
     * licenseDescription, not a second value of the same field.
     */
    public static final int license_gpl_2_0_licenseDescription_2 = 2132086466;
    public static final int license_gpl_2_0_licenseName = 2132086467;
    public static final int license_gpl_2_0_licenseShortDescription = 2132086468;
    public static final int license_gpl_2_0_licenseWebsite = 2132086469;
    public static final int license_gpl_3_0_licenseDescription = 2132086470;
    public static final int license_gpl_3_0_licenseDescription_2 = 2132086471;
    public static final int license_gpl_3_0_licenseName = 2132086472;
    public static final int license_gpl_3_0_licenseShortDescription = 2132086473;
    public static final int license_gpl_3_0_licenseWebsite = 2132086474;
    public static final int license_lgpl_2_1_licenseDescription = 2132086475;
    public static final int license_lgpl_2_1_licenseName = 2132086476;
    public static final int license_lgpl_2_1_licenseShortDescription = 2132086477;
    public static final int license_lgpl_2_1_licenseWebsite = 2132086478;
    public static final int license_lgpl_3_0_licenseDescription = 2132086479;
    public static final int license_lgpl_3_0_licenseName = 2132086480;
    public static final int license_lgpl_3_0_licenseShortDescription = 2132086481;
    public static final int license_lgpl_3_0_licenseWebsite = 2132086482;
    public static final int license_mit_licenseDescription = 2132086483;
    public static final int license_mit_licenseName = 2132086484;
    public static final int license_mit_licenseShortDescription = 2132086485;
    public static final int license_mit_licenseWebsite = 2132086486;
    public static final int live_metadata_next_program_prefix = 2132086493;
    public static final int live_tag_text = 2132086499;
    public static final int loading_layout_generic_message = 2132086501;
    public static final int m3_ref_typeface_brand_medium = 2132086511;
    public static final int m3_ref_typeface_brand_regular = 2132086512;
    public static final int m3_ref_typeface_plain_medium = 2132086513;
    public static final int m3_ref_typeface_plain_regular = 2132086514;
    /**
     * Despite the motion and easing names, these are still string IDs in the same numbering as the
     * entries around them. Their values run 2132086515 through 2132086525 with no gap.
     */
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
     * The m3c_ entries form one unbroken run from 2132086526 to 2132086591. Inserting a name
     * inside it would need a value the run does not have, so the alphabetical order of values
     * would break.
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
     * media_notification_channel_name is 2132086621 and the next entry is 2132086643, a gap of 21
     * values with no field here.
     */
    public static final int media_notification_channel_name = 2132086621;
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
    public static final int password_toggle_content_description = 2132086803;
    public static final int path_password_eye = 2132086804;
    public static final int path_password_eye_mask_strike_through = 2132086805;
    public static final int path_password_eye_mask_visible = 2132086806;
    public static final int path_password_strike_through = 2132086807;
    public static final int pip_mode_text = 2132086812;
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
    public static final int player_already_watch_time_text = 2132086836;
    /**
     * player_already_watch_time_text is 2132086836 and this is 2132086866. The neighbouring
     * player_ names are not in step, so alphabetical neighbours can be far apart in value.
     */
    public static final int player_live_indicator_text = 2132086866;
    public static final int player_remaining_time_text = 2132086870;
    public static final int preference_copied = 2132086887;
    public static final int preview_tag_text = 2132086893;
    public static final int product_placement = 2132086894;
    public static final int psdpp_media_route_menu_title = 2132086935;
    public static final int purchase_screen_launch_error_message = 2132086941;
    public static final int radio_notification_content = 2132086953;
    public static final int radio_notification_title = 2132086954;
    public static final int range_end = 2132086957;
    public static final int range_start = 2132086958;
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
    public static final int reminder_button_label = 2132086994;
    public static final int saving_favourite_channels_failed_message = 2132087008;
    public static final int search_bar_hint = 2132087018;
    public static final int search_menu_title = 2132087024;
    public static final int second_device_login_qrcode_desc = 2132087038;
    public static final int second_device_login_title = 2132087039;
    public static final int second_device_login_web_link_desc = 2132087040;
    public static final int see_all = 2132087041;
    public static final int selected = 2132087043;
    public static final int snackbar_pane_title = 2132087123;
    public static final int start_next_episode_button_title = 2132087147;
    public static final int start_next_video_button_title = 2132087148;
    public static final int starts_in_prefix = 2132087149;
    public static final int state_empty = 2132087150;
    public static final int state_off = 2132087151;
    public static final int state_on = 2132087152;
    public static final int status_bar_notification_info_overflow = 2132087155;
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
     * This is a blank final like the group at the top and is assigned in the static block. Its
     * value, 2132087270, still falls in name order between tv_program_menu_button_label
     * (2132087240) and v7_preference_off (2132087282). Left unassigned, the class would not
     * compile.
     */
    public static final int upcoming_next;
    public static final int v7_preference_off = 2132087282;
    public static final int v7_preference_on = 2132087283;
    public static final int version = 2132087284;
    public static final int vip_tag_text = 2132087303;
    public static final int vod_tag_text = 2132087306;
    public static final int volume_button_text_off = 2132087307;
    public static final int volume_button_text_on = 2132087308;
    public static final int watch = 2132087309;
    public static final int web_view_html_style = 2132087317;
    public static final int with_ads_tag_text = 2132087319;

    static {
        // Static initializer for the blank finals. It runs once, when the class is first
        // initialized, before any of these fields can be read from outside. The first 25 values,
        // all_channels through genres_upcoming_block_title, lie between 2132082780 and 2132083687.
        // That is below every in-place constant, which start at 2132086443. They still ascend by
        // name among themselves, for example genre_filter_bottom_sheet_headline 2132083671 before
        // genres_current_block_title 2132083673.
        all_channels = 2132082780;
        bottom_sheet_action_button_label = 2132082833;
        edit_favorites = 2132083365;
        epg_card_title = 2132083370;
        epg_channel_list = 2132083371;
        favorites_button_header = 2132083594;
        favorites_button_text = 2132083595;
        favourite_channels = 2132083596;
        genre_filter_bottom_sheet_headline = 2132083671;
        genre_filter_bottom_sheet_sub_headline = 2132083672;
        genres_current_block_title = 2132083673;
        genres_empty_content_description = 2132083674;
        genres_empty_content_title = 2132083675;
        genres_epg_card_button_title = 2132083676;
        genres_epg_card_description = 2132083677;
        genres_epg_find_more_description = 2132083678;
        genres_error_loading_genres_title = 2132083679;
        genres_error_loading_programs_title = 2132083680;
        genres_error_reload_button_title = 2132083681;
        genres_filter_button_count_title = 2132083682;
        genres_filter_button_title = 2132083683;
        genres_info_block_title = 2132083684;
        genres_info_teaser_description = 2132083685;
        genres_info_teaser_title = 2132083686;
        genres_upcoming_block_title = 2132083687;
        // From here the assigned values fall inside the range of the in-place constants. Each sits
        // in an unused slot that keeps the overall name order: 2132086500 between live_tag_text
        // and loading_layout_generic_message. Changing one means checking that the new number is
        // not already taken by a constant above.
        live_tv_app_bar_title = 2132086500;
        // The three program_ IDs, 2132086897 to 2132086899, fill the space between
        // product_placement (2132086894) and psdpp_media_route_menu_title (2132086935).
        program_duration = 2132086897;
        program_duration_time = 2132086898;
        program_info_subtitle = 2132086899;
        // 2132087270 lies between tv_program_menu_button_label (2132087240) and v7_preference_off
        // (2132087282). No constant above uses it.
        upcoming_next = 2132087270;
    }

    /**
     * Private and empty, so the class is never instantiated. It only holds static fields, and
     * being final it also cannot be subclassed.
     */
    private R$string() {
    }
}
