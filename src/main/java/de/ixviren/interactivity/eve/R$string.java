/*
 * Gives each string resource name a fixed int id, which Android lookups such as
 * Context.getString(int) and Resources.getString(int) accept, so callers can refer to a string by
 * field instead of by raw number. Every field is a public static final int initialised with a
 * literal, which makes it a constant variable: javac copies the value into each class that reads
 * it, so changing a number here has no effect on classes already compiled against it. Each value
 * packs a package byte, a type byte and a 16-bit entry index. All fields here share the high bits
 * 0x7F15 and differ only in the entry. Fields are listed in alphabetical order, and their values
 * rise strictly in that same order, so no two fields share an id.
 */
package de.ixviren.interactivity.eve;

/**
 * The class is final, and its only constructor is private, so it can be neither subclassed nor
 * instantiated. It acts purely as a namespace, and callers read its constants as R$string.name.
 */
public final class R$string {
    /**
     * Worked decoding: 2132082689 is 0x7F150001. 0x7F150000 is 2132082688, so the remainder 1 is
     * the entry index, 0x15 is the type byte and 0x7F is the package byte. Subtracting 2132082688
     * from any value in this class gives its entry index the same way.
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
    /**
     * This closes a gap-free run of 27 fields with entries 1 through 27, so inside the run each id
     * is exactly one more than the field above it.
     */
    public static final int abc_toolbar_collapse_description = 2132082715;
    /**
     * The numbering jumps from entry 27 to entry 48 here (2132082736 minus 2132082688). An id
     * therefore cannot be derived by adding a fixed offset to a neighbouring field, so read the
     * field itself.
     */
    public static final int ad = 2132082736;
    public static final int ad_count = 2132082737;
    public static final int ad_countdown = 2132082738;
    public static final int ad_countdown_with_space = 2132082739;
    public static final int ad_more_info = 2132082740;
    public static final int ad_remaining_time = 2132082741;
    public static final int ad_remaining_time_long = 2132082742;
    public static final int ad_skip = 2132082743;
    /**
     * Names sort by character code, and '_' (95) comes before 'v' (118). That is why ad_skip,
     * entry 55, precedes advertisement_label, entry 62, and the values keep rising with the names.
     */
    public static final int advertisement_label = 2132082750;
    public static final int age_restriction = 2132082756;
    public static final int age_restriction_small = 2132082766;
    public static final int androidx_startup = 2132082789;
    /**
     * Only an int handle is held here, as for every field. The resource text is fetched at run
     * time by passing 2132082797, entry 109, to a resource lookup.
     */
    public static final int api_gateway_key = 2132082797;
    public static final int appbar_scrolling_view_behavior = 2132082799;
    public static final int audio_tracks_menu = 2132082806;
    public static final int back_to_start = 2132082817;
    public static final int bottom_sheet_behavior = 2132082834;
    public static final int bottomsheet_action_collapse = 2132082835;
    public static final int bottomsheet_action_expand = 2132082836;
    public static final int bottomsheet_action_expand_halfway = 2132082837;
    public static final int bottomsheet_drag_handle_clicked = 2132082838;
    public static final int bottomsheet_drag_handle_content_description = 2132082839;
    /**
     * The seven call_notification_ fields form a gap-free run, entries 168 through 174.
     */
    public static final int call_notification_answer_action = 2132082856;
    public static final int call_notification_answer_video_action = 2132082857;
    public static final int call_notification_decline_action = 2132082858;
    public static final int call_notification_hang_up_action = 2132082859;
    public static final int call_notification_incoming_text = 2132082860;
    public static final int call_notification_ongoing_text = 2132082861;
    public static final int call_notification_screening_text = 2132082862;
    public static final int cast_casting_to_device_text = 2132082867;
    public static final int cast_no_force_replace_info = 2132082891;
    /**
     * The two cd_ fields are adjacent entries 228 and 229. The next field,
     * character_counter_content_description, is entry 232, so entries 230 and 231 are skipped.
     */
    public static final int cd_close_recommendations = 2132082916;
    public static final int cd_stop = 2132082917;
    public static final int character_counter_content_description = 2132082920;
    public static final int character_counter_overflowed_content_description = 2132082921;
    public static final int character_counter_pattern = 2132082922;
    public static final int chromecast = 2132082924;
    public static final int clear_text_end_icon_content_description = 2132082933;
    /**
     * The close_ fields run without gaps from entry 252 to entry 257. This covers the four
     * close_dialog_interaction_ names followed by close_drawer and close_sheet.
     */
    public static final int close_dialog_interaction_negative_btn = 2132082940;
    public static final int close_dialog_interaction_possitibe_btn = 2132082941;
    public static final int close_dialog_interaction_text = 2132082942;
    public static final int close_dialog_interaction_title = 2132082943;
    public static final int close_drawer = 2132082944;
    public static final int close_sheet = 2132082945;
    public static final int colors_category = 2132082949;
    /**
     * The sixteen comment_ fields from here through comment_time_just are entries 276 through 291
     * with no gap between them.
     */
    public static final int comment_dialog_delete_message = 2132082964;
    public static final int comment_dialog_delete_no = 2132082965;
    public static final int comment_dialog_delete_succcess = 2132082966;
    public static final int comment_dialog_delete_title = 2132082967;
    public static final int comment_dialog_delete_yes = 2132082968;
    public static final int comment_dialog_report_message = 2132082969;
    public static final int comment_dialog_report_no = 2132082970;
    public static final int comment_dialog_report_succcess = 2132082971;
    public static final int comment_dialog_report_title = 2132082972;
    public static final int comment_dialog_report_yes = 2132082973;
    public static final int comment_info = 2132082974;
    public static final int comment_submit_failed = 2132082975;
    public static final int comment_submit_failed_title = 2132082976;
    public static final int comment_submit_failed_to_edit = 2132082977;
    public static final int comment_submit_success = 2132082978;
    public static final int comment_time_just = 2132082979;
    public static final int components_category = 2132083002;
    public static final int copy_toast_msg = 2132083024;
    /**
     * Because the values are distinct compile-time constants, any of these fields can appear as a
     * case label in a switch on a resource id without causing a duplicate-label error. The three
     * default_ fields are entries 372 to 374.
     */
    public static final int default_error_message = 2132083060;
    public static final int default_notification_channel_name = 2132083061;
    public static final int default_popup_window_title = 2132083062;
    /**
     * dropdown_menu is entry 671 (2132083359 minus 2132082688). That is 297 entries after
     * default_popup_window_title, entry 374.
     */
    public static final int dropdown_menu = 2132083359;
    public static final int error_a11y_label = 2132083409;
    public static final int error_icon_content_description = 2132083420;
    /**
     * The 24 error_message_ fields are the consecutive entries 740 through 763, so their ids
     * follow the alphabetical order of the suffixes.
     */
    public static final int error_message_authentication_expired = 2132083428;
    public static final int error_message_bad_value = 2132083429;
    public static final int error_message_chromecast = 2132083430;
    public static final int error_message_concurrent_stream_limit = 2132083431;
    public static final int error_message_content_already_playing = 2132083432;
    public static final int error_message_default = 2132083433;
    public static final int error_message_disconnected = 2132083434;
    public static final int error_message_end_of_playlist = 2132083435;
    public static final int error_message_fallback = 2132083436;
    public static final int error_message_fsk_16 = 2132083437;
    public static final int error_message_fsk_18 = 2132083438;
    public static final int error_message_geolocation = 2132083439;
    public static final int error_message_info_cancelled = 2132083440;
    public static final int error_message_invalid_state = 2132083441;
    public static final int error_message_io = 2132083442;
    public static final int error_message_not_available_in_region = 2132083443;
    public static final int error_message_not_supported = 2132083444;
    public static final int error_message_parallel_devices = 2132083445;
    public static final int error_message_parallel_streams = 2132083446;
    public static final int error_message_parental_control_restricted = 2132083447;
    public static final int error_message_permission_denied = 2132083448;
    public static final int error_message_premium_account_required = 2132083449;
    public static final int error_message_setup_required = 2132083450;
    public static final int error_message_skip_limit_reached = 2132083451;
    public static final int error_type_title = 2132083456;
    /**
     * The exo_controls_ fields and the exo_download_ fields that follow them form one unbroken
     * block of 35 entries, from 782 through 816.
     */
    public static final int exo_controls_cc_disabled_description = 2132083470;
    public static final int exo_controls_cc_enabled_description = 2132083471;
    public static final int exo_controls_custom_playback_speed = 2132083472;
    public static final int exo_controls_fastforward_description = 2132083473;
    public static final int exo_controls_fullscreen_enter_description = 2132083474;
    public static final int exo_controls_fullscreen_exit_description = 2132083475;
    public static final int exo_controls_hide = 2132083476;
    public static final int exo_controls_next_description = 2132083477;
    public static final int exo_controls_overflow_hide_description = 2132083478;
    public static final int exo_controls_overflow_show_description = 2132083479;
    public static final int exo_controls_pause_description = 2132083480;
    public static final int exo_controls_play_description = 2132083481;
    public static final int exo_controls_playback_speed = 2132083482;
    public static final int exo_controls_previous_description = 2132083483;
    public static final int exo_controls_repeat_all_description = 2132083484;
    public static final int exo_controls_repeat_off_description = 2132083485;
    public static final int exo_controls_repeat_one_description = 2132083486;
    public static final int exo_controls_rewind_description = 2132083487;
    public static final int exo_controls_seek_bar_description = 2132083488;
    public static final int exo_controls_settings_description = 2132083489;
    public static final int exo_controls_show = 2132083490;
    public static final int exo_controls_shuffle_off_description = 2132083491;
    public static final int exo_controls_shuffle_on_description = 2132083492;
    public static final int exo_controls_stop_description = 2132083493;
    public static final int exo_controls_time_placeholder = 2132083494;
    public static final int exo_controls_vr_description = 2132083495;
    public static final int exo_download_completed = 2132083496;
    public static final int exo_download_description = 2132083497;
    public static final int exo_download_downloading = 2132083498;
    public static final int exo_download_failed = 2132083499;
    public static final int exo_download_notification_channel_name = 2132083500;
    public static final int exo_download_paused = 2132083501;
    public static final int exo_download_paused_for_network = 2132083502;
    public static final int exo_download_paused_for_wifi = 2132083503;
    public static final int exo_download_removing = 2132083504;
    /**
     * exo_item_list is entry 868. Entries 817 through 867 fall between it and
     * exo_download_removing and are not assigned to any field here.
     */
    public static final int exo_item_list = 2132083556;
    public static final int exo_track_bitrate = 2132083560;
    public static final int exo_track_mono = 2132083561;
    public static final int exo_track_resolution = 2132083562;
    public static final int exo_track_role_alternate = 2132083563;
    public static final int exo_track_role_closed_captions = 2132083564;
    public static final int exo_track_role_commentary = 2132083565;
    public static final int exo_track_role_supplementary = 2132083566;
    public static final int exo_track_selection_auto = 2132083567;
    public static final int exo_track_selection_none = 2132083568;
    public static final int exo_track_selection_title_audio = 2132083569;
    /**
     * Entries 882 and 883 are skipped between exo_track_selection_title_audio and this field. The
     * exo_track_ names therefore sit in two blocks, 872 to 881 and 884 to 889, not one.
     */
    public static final int exo_track_stereo = 2132083572;
    public static final int exo_track_surround = 2132083573;
    public static final int exo_track_surround_5_point_1 = 2132083574;
    public static final int exo_track_surround_7_point_1 = 2132083575;
    public static final int exo_track_unknown = 2132083576;
    public static final int exo_track_unknown_name = 2132083577;
    public static final int exposed_dropdown_menu_content_description = 2132083579;
    public static final int fab_transformation_scrim_behavior = 2132083581;
    public static final int fab_transformation_sheet_behavior = 2132083582;
    /**
     * The three fallback_menu_item_ fields are consecutive entries 897 to 899.
     */
    public static final int fallback_menu_item_copy_link = 2132083585;
    public static final int fallback_menu_item_open_in_browser = 2132083586;
    public static final int fallback_menu_item_share_link = 2132083587;
    public static final int generic_error_message = 2132083670;
    public static final int hide_bottom_view_on_scroll_behavior = 2132083710;
    public static final int ic_media_route_learn_more_accessibility = 2132083718;
    public static final int icon_content_description = 2132083719;
    public static final int in_progress = 2132083725;
    public static final int indeterminate = 2132083727;
    public static final int item_view_role_description = 2132083740;
    public static final int jump_back = 2132083761;
    public static final int jump_forward = 2132083762;
    public static final int label_next = 2132083771;
    public static final int less_information = 2132083830;
    /**
     * live is entry 3800, while less_information above it is entry 1142. This jump of 2658 entries
     * is the widest gap in the class.
     */
    public static final int live = 2132086488;
    public static final int logo = 2132086509;
    /**
     * The sixteen m3_ fields hold entries 3822 through 3837 without a break.
     */
    public static final int m3_exceed_max_badge_text_suffix = 2132086510;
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
     * m3c_bottom_sheet_pane_title sorts after every m3_ name because '_' (95) is lower than 'c'
     * (99). Its entry is 3842.
     */
    public static final int m3c_bottom_sheet_pane_title = 2132086530;
    /**
     * The 22 material_ fields run gap-free from entry 3904 to entry 3925.
     */
    public static final int material_clock_display_divider = 2132086592;
    public static final int material_clock_toggle_content_description = 2132086593;
    public static final int material_hour_24h_suffix = 2132086594;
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
    public static final int material_slider_value = 2132086606;
    public static final int material_timepicker_am = 2132086607;
    public static final int material_timepicker_clock_mode_description = 2132086608;
    public static final int material_timepicker_hour = 2132086609;
    public static final int material_timepicker_minute = 2132086610;
    public static final int material_timepicker_pm = 2132086611;
    public static final int material_timepicker_select_time = 2132086612;
    public static final int material_timepicker_text_input_mode_description = 2132086613;
    /**
     * Entry 3926 is skipped before this field. The six media3_ fields then take entries 3927
     * through 3932.
     */
    public static final int media3_controls_pause_description = 2132086615;
    public static final int media3_controls_play_description = 2132086616;
    public static final int media3_controls_seek_back_description = 2132086617;
    public static final int media3_controls_seek_forward_description = 2132086618;
    public static final int media3_controls_seek_to_next_description = 2132086619;
    public static final int media3_controls_seek_to_previous_description = 2132086620;
    /**
     * menu_item_delete, menu_item_report and menu_item_share are entries 3936 to 3938, followed
     * directly by microphone_activated at 3939.
     */
    public static final int menu_item_delete = 2132086624;
    public static final int menu_item_report = 2132086625;
    public static final int menu_item_share = 2132086626;
    public static final int microphone_activated = 2132086627;
    public static final int more_button = 2132086633;
    public static final int more_information = 2132086635;
    /**
     * The 34 mr_ fields run gap-free, covering entries 3955 through 3988.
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
     * The 62 mtrl_ fields are the longest gap-free run in the class, covering entries 3996 through
     * 4057 (2132086684 to 2132086745).
     */
    public static final int mtrl_badge_numberless_content_description = 2132086684;
    public static final int mtrl_checkbox_button_icon_path_checked = 2132086685;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2132086686;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132086687;
    public static final int mtrl_checkbox_button_icon_path_name = 2132086688;
    public static final int mtrl_checkbox_button_path_checked = 2132086689;
    public static final int mtrl_checkbox_button_path_group_name = 2132086690;
    public static final int mtrl_checkbox_button_path_name = 2132086691;
    public static final int mtrl_checkbox_button_path_unchecked = 2132086692;
    public static final int mtrl_checkbox_state_description_checked = 2132086693;
    public static final int mtrl_checkbox_state_description_indeterminate = 2132086694;
    public static final int mtrl_checkbox_state_description_unchecked = 2132086695;
    public static final int mtrl_chip_close_icon_content_description = 2132086696;
    public static final int mtrl_exceed_max_badge_number_content_description = 2132086697;
    public static final int mtrl_exceed_max_badge_number_suffix = 2132086698;
    public static final int mtrl_picker_a11y_next_month = 2132086699;
    public static final int mtrl_picker_a11y_prev_month = 2132086700;
    public static final int mtrl_picker_announce_current_range_selection = 2132086701;
    public static final int mtrl_picker_announce_current_selection = 2132086702;
    public static final int mtrl_picker_announce_current_selection_none = 2132086703;
    public static final int mtrl_picker_cancel = 2132086704;
    public static final int mtrl_picker_confirm = 2132086705;
    public static final int mtrl_picker_date_header_selected = 2132086706;
    public static final int mtrl_picker_date_header_title = 2132086707;
    public static final int mtrl_picker_date_header_unselected = 2132086708;
    public static final int mtrl_picker_day_of_week_column_header = 2132086709;
    public static final int mtrl_picker_end_date_description = 2132086710;
    public static final int mtrl_picker_invalid_format = 2132086711;
    public static final int mtrl_picker_invalid_format_example = 2132086712;
    public static final int mtrl_picker_invalid_format_use = 2132086713;
    public static final int mtrl_picker_invalid_range = 2132086714;
    public static final int mtrl_picker_navigate_to_current_year_description = 2132086715;
    public static final int mtrl_picker_navigate_to_year_description = 2132086716;
    public static final int mtrl_picker_out_of_range = 2132086717;
    public static final int mtrl_picker_range_header_only_end_selected = 2132086718;
    public static final int mtrl_picker_range_header_only_start_selected = 2132086719;
    public static final int mtrl_picker_range_header_selected = 2132086720;
    public static final int mtrl_picker_range_header_title = 2132086721;
    public static final int mtrl_picker_range_header_unselected = 2132086722;
    public static final int mtrl_picker_save = 2132086723;
    public static final int mtrl_picker_start_date_description = 2132086724;
    public static final int mtrl_picker_text_input_date_hint = 2132086725;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2132086726;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2132086727;
    public static final int mtrl_picker_text_input_day_abbr = 2132086728;
    public static final int mtrl_picker_text_input_month_abbr = 2132086729;
    public static final int mtrl_picker_text_input_year_abbr = 2132086730;
    public static final int mtrl_picker_today_description = 2132086731;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132086732;
    public static final int mtrl_picker_toggle_to_day_selection = 2132086733;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2132086734;
    public static final int mtrl_picker_toggle_to_year_selection = 2132086735;
    public static final int mtrl_switch_thumb_group_name = 2132086736;
    public static final int mtrl_switch_thumb_path_checked = 2132086737;
    public static final int mtrl_switch_thumb_path_morphing = 2132086738;
    public static final int mtrl_switch_thumb_path_name = 2132086739;
    public static final int mtrl_switch_thumb_path_pressed = 2132086740;
    public static final int mtrl_switch_thumb_path_unchecked = 2132086741;
    public static final int mtrl_switch_track_decoration_path = 2132086742;
    public static final int mtrl_switch_track_path = 2132086743;
    public static final int mtrl_timepicker_cancel = 2132086744;
    public static final int mtrl_timepicker_confirm = 2132086745;
    /**
     * A name that is a prefix of another sorts first. So mute, entry 4060, precedes mute_unmute,
     * entry 4061.
     */
    public static final int mute = 2132086748;
    public static final int mute_unmute = 2132086749;
    public static final int navigation_menu = 2132086756;
    public static final int not_selected = 2132086782;
    public static final int oasis_notification_channel_description = 2132086785;
    public static final int oasis_notification_channel_name = 2132086786;
    public static final int password_toggle_content_description = 2132086803;
    /**
     * The four path_password_ fields are entries 4116 to 4119 and directly follow
     * password_toggle_content_description at 4115.
     */
    public static final int path_password_eye = 2132086804;
    public static final int path_password_eye_mask_strike_through = 2132086805;
    public static final int path_password_eye_mask_visible = 2132086806;
    public static final int path_password_strike_through = 2132086807;
    public static final int playlist = 2132086881;
    public static final int product_placement = 2132086894;
    /**
     * range_end and range_start are entries 4269 and 4270, and the four recommendation_ fields
     * continue at 4272 to 4275.
     */
    public static final int range_end = 2132086957;
    public static final int range_start = 2132086958;
    public static final int recommendation_text = 2132086960;
    public static final int recommendation_timer = 2132086961;
    public static final int recommendation_timer_compose = 2132086962;
    public static final int recommendation_timer_compose_tv = 2132086963;
    /**
     * The screen_comment_ fields take entries 4321 to 4328. screen_guessing_search_hint follows at
     * 4329 because 'c' sorts before 'g' after the shared screen_ prefix.
     */
    public static final int screen_comment_best_comment = 2132087009;
    public static final int screen_comment_comment_sort = 2132087010;
    public static final int screen_comment_empty_text = 2132087011;
    public static final int screen_comment_has_replies = 2132087012;
    public static final int screen_comment_reply = 2132087013;
    public static final int screen_comment_reply_to = 2132087014;
    public static final int screen_comment_start_discussion_text = 2132087015;
    public static final int screen_comment_your_opinion = 2132087016;
    public static final int screen_guessing_search_hint = 2132087017;
    public static final int search_label = 2132087023;
    public static final int search_menu_title = 2132087024;
    /**
     * searchbar_scrolling_view_behavior comes after search_menu_title because '_' (95) is lower
     * than 'b' (98), even though searchbar is the shorter word.
     */
    public static final int searchbar_scrolling_view_behavior = 2132087033;
    public static final int searchview_clear_text_content_description = 2132087034;
    public static final int searchview_navigation_content_description = 2132087035;
    public static final int seekbar_duration_text = 2132087042;
    public static final int selected = 2132087043;
    public static final int share_button = 2132087103;
    /**
     * The three showkase_ fields and the two side_sheet_ fields form the consecutive entries 4425
     * to 4429.
     */
    public static final int showkase_browser_hide_documentation = 2132087113;
    public static final int showkase_browser_show_documentation = 2132087114;
    public static final int showkase_title = 2132087115;
    public static final int side_sheet_accessibility_pane_title = 2132087116;
    public static final int side_sheet_behavior = 2132087117;
    public static final int skip_seconds = 2132087119;
    /**
     * state_empty, state_off and state_on are entries 4462 to 4464.
     * status_bar_notification_info_overflow is entry 4467, since "state" sorts before "statu".
     */
    public static final int state_empty = 2132087150;
    public static final int state_off = 2132087151;
    public static final int state_on = 2132087152;
    public static final int status_bar_notification_info_overflow = 2132087155;
    public static final int subtitles = 2132087168;
    public static final int subtitles_disable = 2132087169;
    public static final int switch_role = 2132087174;
    public static final int tab = 2132087175;
    public static final int template_percent = 2132087183;
    /**
     * The three time_format_vod_ fields are consecutive entries 4508 to 4510.
     */
    public static final int time_format_vod_hours_tv = 2132087196;
    public static final int time_format_vod_minutes_tv = 2132087197;
    public static final int time_format_vod_seconds_tv = 2132087198;
    public static final int toast_general_error = 2132087217;
    public static final int tooltip_description = 2132087219;
    public static final int tooltip_label = 2132087220;
    public static final int typography_category = 2132087241;
    public static final int unmute = 2132087243;
    /**
     * The eleven video_battle_ fields are consecutive entries 4598 through 4608.
     */
    public static final int video_battle_dialog_limit = 2132087286;
    public static final int video_battle_dialog_limit_inst = 2132087287;
    public static final int video_battle_dialog_limit_one = 2132087288;
    public static final int video_battle_dialog_limit_one_inst = 2132087289;
    public static final int video_battle_dialog_limit_one_no = 2132087290;
    public static final int video_battle_dialog_limit_one_yes = 2132087291;
    public static final int video_battle_dialog_no_undo = 2132087292;
    public static final int video_battle_dialog_okay = 2132087293;
    public static final int video_battle_toast_remove_success = 2132087294;
    public static final int video_battle_toast_success = 2132087295;
    /**
     * This is the highest value in the class. Its entry is 4608, or 0x1200, far below the 16-bit
     * limit of 65535. The value 2132087296 is also below Integer.MAX_VALUE, 2147483647, and stays
     * positive because the package byte 0x7F leaves the sign bit clear.
     */
    public static final int video_battle_toast_success_remain = 2132087296;

    /**
     * Being private and the only constructor, this constructor stops code outside the class from
     * creating instances. Since the class holds nothing but static constants, an instance would
     * carry no state.
     */
    private R$string() {
    }
}
