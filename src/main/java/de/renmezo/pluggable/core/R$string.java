/*
 * Gives each of 285 names a fixed int through public static final int fields. There are no
 * methods, no mutable state and no required call order. Other code reads a value by naming the
 * field. Each initializer is a constant expression, so Java copies the number into the reading
 * class at compile time, and a changed value here reaches already-compiled callers only once they
 * are rebuilt. The values fall into two blocks, each in ascending numeric order, and no two fields
 * share a number, so each value identifies exactly one name within this class.
 */
package de.renmezo.pluggable.core;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated from outside and serves only as a namespace for the constants. Nothing here maps a
 * number back to its name, so code holding one of these ints can only compare it against the
 * fields.
 */
public final class R$string {
    /**
     * The first block runs from here down to the two preference on/off fields and is strictly
     * ascending by value, starting at 2132082689. Names are not alphabetical throughout, so the
     * order follows the numbers, not the names. Adjacent fields often differ by exactly one, as
     * 2132082689, 2132082690 and 2132082691 do here, but no part of the class guarantees that
     * stride.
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
     * The run breaks here: the field above holds 2132082715 and this one 2132082789, a gap of 74.
     * A value therefore cannot be derived from a neighbour by adding an offset, and a loop over a
     * numeric range would hit numbers that belong to no field. Some of the skipped numbers are
     * used by the second block further down.
     */
    public static final int androidx_startup = 2132082789;
    public static final int appbar_scrolling_view_behavior = 2132082799;
    /**
     * These four fields differ only in their last word and hold the consecutive values 2132082807
     * through 2132082810. Choosing among them means choosing the field, for example in a switch.
     * Nothing here relates them beyond their names and adjacent values.
     */
    public static final int auth_endpoint_dev = 2132082807;
    public static final int auth_endpoint_prod = 2132082808;
    public static final int auth_endpoint_stage = 2132082809;
    public static final int auth_endpoint_test = 2132082810;
    public static final int autofill = 2132082814;
    public static final int bottom_sheet_behavior = 2132082834;
    public static final int bottomsheet_action_expand_halfway = 2132082837;
    public static final int brand_image_content_description = 2132082840;
    public static final int brand_item_content_description = 2132082841;
    public static final int call_notification_answer_action = 2132082856;
    public static final int call_notification_answer_video_action = 2132082857;
    public static final int call_notification_decline_action = 2132082858;
    public static final int call_notification_hang_up_action = 2132082859;
    public static final int call_notification_incoming_text = 2132082860;
    public static final int call_notification_ongoing_text = 2132082861;
    public static final int call_notification_screening_text = 2132082862;
    public static final int cancel_button_text = 2132082864;
    public static final int character_counter_content_description = 2132082920;
    public static final int character_counter_overflowed_content_description = 2132082921;
    public static final int character_counter_pattern = 2132082922;
    public static final int clear_text_end_icon_content_description = 2132082933;
    /**
     * Like the four endpoint fields above, these four form a consecutive run, 2132082934 to
     * 2132082937, paired by suffix. Each holds only an int; whatever text or key the name suggests
     * is not stored in this class.
     */
    public static final int clearing_house_api_key_debug = 2132082934;
    public static final int clearing_house_api_key_prod = 2132082935;
    public static final int clearing_house_endpoint_debug = 2132082936;
    public static final int clearing_house_endpoint_prod = 2132082937;
    public static final int clip_item_content_description = 2132082938;
    public static final int close_drawer = 2132082944;
    public static final int close_sheet = 2132082945;
    /**
     * From here through the compilation metadata field, 22 fields hold the unbroken run 2132082980
     * to 2132083001, although their names start with unrelated prefixes. Adjacent values therefore
     * say nothing about whether two names belong together.
     */
    public static final int common_google_play_services_enable_button = 2132082980;
    public static final int common_google_play_services_enable_text = 2132082981;
    public static final int common_google_play_services_enable_title = 2132082982;
    public static final int common_google_play_services_install_button = 2132082983;
    public static final int common_google_play_services_install_text = 2132082984;
    public static final int common_google_play_services_install_title = 2132082985;
    public static final int common_google_play_services_notification_channel_name = 2132082986;
    public static final int common_google_play_services_notification_ticker = 2132082987;
    public static final int common_google_play_services_unknown_issue = 2132082988;
    public static final int common_google_play_services_unsupported_text = 2132082989;
    public static final int common_google_play_services_update_button = 2132082990;
    public static final int common_google_play_services_update_text = 2132082991;
    public static final int common_google_play_services_update_title = 2132082992;
    public static final int common_google_play_services_updating_text = 2132082993;
    public static final int common_google_play_services_wear_update_text = 2132082994;
    public static final int common_open_on_phone = 2132082995;
    public static final int common_signin_button_text = 2132082996;
    public static final int common_signin_button_text_long = 2132082997;
    public static final int compilation_item_art_logo_content_description = 2132082998;
    public static final int compilation_item_clean_content_description = 2132082999;
    public static final int compilation_item_content_description = 2132083000;
    public static final int compilation_item_metadata_content_description = 2132083001;
    public static final int copy = 2132083023;
    /**
     * The 23 fields from here to the https scheme field run without gaps from 2132083036 to
     * 2132083058, and the following scheme field continues at 2132083059.
     */
    public static final int deeplink_host_joyn = 2132083036;
    public static final int deeplink_host_prosieben = 2132083037;
    public static final int deeplink_host_prosieben_beta = 2132083038;
    public static final int deeplink_path_accessibility_sub_home = 2132083039;
    public static final int deeplink_path_ard = 2132083040;
    public static final int deeplink_path_asset = 2132083041;
    public static final int deeplink_path_collection = 2132083042;
    public static final int deeplink_path_compilation = 2132083043;
    public static final int deeplink_path_live = 2132083044;
    public static final int deeplink_path_live_tv = 2132083045;
    /**
     * This name breaks the alphabetical order of its neighbours but keeps the numeric order. It
     * holds 2132083046, one above the live TV path at 2132083045 and one below the movie path at
     * 2132083047, so sorting these fields by name would not match their value order.
     */
    public static final int deeplink_path_pelvetec = 2132083046;
    public static final int deeplink_path_movie = 2132083047;
    public static final int deeplink_path_movies_sub_home = 2132083048;
    public static final int deeplink_path_news_sub_home = 2132083049;
    public static final int deeplink_path_page = 2132083050;
    public static final int deeplink_path_play = 2132083051;
    public static final int deeplink_path_search = 2132083052;
    public static final int deeplink_path_series = 2132083053;
    public static final int deeplink_path_series_sub_home = 2132083054;
    public static final int deeplink_path_sport_sub_home = 2132083055;
    public static final int deeplink_path_web = 2132083056;
    public static final int deeplink_path_zdf = 2132083057;
    public static final int deeplink_scheme_https = 2132083058;
    public static final int deeplink_scheme_joyn = 2132083059;
    /**
     * After this field's 2132083060, the next value is 2132083062, skipping 2132083061, and the
     * field after that jumps to 2132083338. Gaps like these are normal throughout the class and
     * carry no meaning in the shown code.
     */
    public static final int default_error_message = 2132083060;
    public static final int default_popup_window_title = 2132083062;
    public static final int details_icon_image = 2132083338;
    public static final int dropdown_menu = 2132083359;
    public static final int episode_item_art_logo_content_description = 2132083398;
    public static final int episode_item_content_description = 2132083399;
    public static final int episode_item_content_description_new = 2132083400;
    public static final int episodes_item_content_description = 2132083407;
    public static final int error_button_back_to_registration = 2132083411;
    public static final int error_generic_registration_message = 2132083417;
    public static final int error_generic_registration_title = 2132083418;
    public static final int error_icon_content_description = 2132083420;
    public static final int error_user_already_exists = 2132083460;
    public static final int error_user_not_logged_in_desc = 2132083461;
    public static final int error_user_not_logged_in_title = 2132083462;
    public static final int expand_button_title = 2132083578;
    public static final int exposed_dropdown_menu_content_description = 2132083579;
    public static final int fab_transformation_scrim_behavior = 2132083581;
    public static final int fab_transformation_sheet_behavior = 2132083582;
    public static final int featured_item_content_description = 2132083599;
    public static final int forgot_password_back_button_content_description = 2132083621;
    public static final int general_empty_msg = 2132083663;
    public static final int general_snackbar_error_message = 2132083668;
    public static final int general_snackbar_error_retry = 2132083669;
    public static final int hero_artlogo_content_description = 2132083708;
    public static final int hide_bottom_view_on_scroll_behavior = 2132083710;
    public static final int icon_content_description = 2132083719;
    public static final int in_progress = 2132083725;
    public static final int indeterminate = 2132083727;
    public static final int internet_snackbar_error_message = 2132083739;
    public static final int item_view_role_description = 2132083740;
    /**
     * This is the largest gap in the first block: the field above holds 2132083740 and this one
     * 2132086491, a difference of 2751. No field in either block has a value inside that span.
     */
    public static final int live_item_content_description = 2132086491;
    public static final int live_tag = 2132086498;
    public static final int login_with_amazon_content_description = 2132086508;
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
     * This field sits after the timepicker fields rather than with other names starting with the
     * same letter. Its value, 2132086623, lies between 2132086613 above and 2132086636 below, so
     * the placement again follows the numeric order.
     */
    public static final int pelvetec_details_epg_item_metadata_content_description = 2132086623;
    public static final int movie_item_art_logo_content_description = 2132086636;
    public static final int movie_item_clean_content_description = 2132086637;
    public static final int movie_item_content_description = 2132086638;
    public static final int movie_item_metadata_content_description = 2132086639;
    public static final int movie_resume_item_content_description = 2132086640;
    public static final int movie_resume_item_content_description_new = 2132086641;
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
    public static final int ok_button_text = 2132086789;
    public static final int okay_button_text = 2132086790;
    public static final int password_toggle_content_description = 2132086803;
    public static final int path_password_eye = 2132086804;
    public static final int path_password_eye_mask_strike_through = 2132086805;
    public static final int path_password_eye_mask_visible = 2132086806;
    public static final int path_password_strike_through = 2132086807;
    public static final int preference_copied = 2132086887;
    public static final int radio_mini_player_play_button_content_description = 2132086950;
    public static final int radio_mini_player_restart_button_content_description = 2132086951;
    public static final int radio_mini_player_stop_button_content_description = 2132086952;
    public static final int range_end = 2132086957;
    public static final int range_start = 2132086958;
    public static final int reminder_alarm_cancel_success = 2132086991;
    public static final int reminder_alarm_setup_in_x_min = 2132086992;
    public static final int reminder_alarm_setup_soon = 2132086993;
    public static final int reminder_channel_id = 2132086995;
    public static final int reminder_channel_name = 2132086996;
    public static final int reminder_enable_push_notifications_to_setup_reminders = 2132086997;
    public static final int reminder_program_starts_in_x_min = 2132086998;
    public static final int reminder_program_starts_soon = 2132086999;
    public static final int search_menu_title = 2132087024;
    public static final int selected = 2132087043;
    public static final int series_item_art_logo_content_description = 2132087056;
    public static final int series_item_clean_content_description = 2132087057;
    public static final int series_item_content_description = 2132087058;
    public static final int series_item_metadata_content_description = 2132087059;
    public static final int setting_austria_header_title = 2132087061;
    public static final int setting_joyn_qa_environment_title = 2132087063;
    public static final int setting_joynqa_tenant_title = 2132087064;
    public static final int skip = 2132087118;
    public static final int snackbar_pane_title = 2132087123;
    public static final int state_empty = 2132087150;
    public static final int state_off = 2132087151;
    public static final int state_on = 2132087152;
    public static final int status_bar_notification_info_overflow = 2132087155;
    public static final int summary_collapsed_preference_list = 2132087173;
    public static final int switch_role = 2132087174;
    public static final int tab = 2132087175;
    public static final int template_percent = 2132087183;
    public static final int tooltip_description = 2132087219;
    public static final int tooltip_label = 2132087220;
    public static final int v7_preference_off = 2132087282;
    /**
     * 2132087283 is the highest value in the class and closes the first block. Everything declared
     * after this line has a lower number.
     */
    public static final int v7_preference_on = 2132087283;
    /**
     * The second block starts here and restarts lower, at 2132082734, which lies between
     * 2132082715 and 2132082789 of the first block. Its 22 fields ascend, and each fills a number
     * the first block leaves unused, so the two blocks together still give every name a distinct
     * value. Code must not assume the whole class is sorted by value in declaration order, for
     * example when searching the fields by value.
     */
    public static final int activate_mobile_data = 2132082734;
    public static final int amazon_account_merge_error_msg = 2132082782;
    public static final int amazon_account_merge_error_title = 2132082783;
    /**
     * This field holds 2132082863, which lies exactly between the call notification screening
     * field at 2132082862 and the cancel button text field at 2132082864. The two cancel button
     * fields are separate constants with different values, so a comparison against one never
     * matches the other.
     */
    public static final int cancel_button = 2132082863;
    public static final int close = 2132082939;
    public static final int episode_name_format = 2132083401;
    public static final int episode_name_format_no_title = 2132083402;
    /**
     * These three general error fields take 2132083664 to 2132083666. They fit into the first
     * block between the general empty message at 2132083663 and the general snackbar error at
     * 2132083668.
     */
    public static final int general_error_msg = 2132083664;
    public static final int general_error_retry = 2132083665;
    public static final int general_error_title = 2132083666;
    public static final int hd_quality = 2132083699;
    /**
     * The mobile data pair, 2132086630 and 2132086631, fills numbers between 2132086623 and
     * 2132086636 of the first block. This shows again that related names can sit in either block.
     */
    public static final int mobile_data_error_msg = 2132086630;
    public static final int mobile_data_error_title = 2132086631;
    public static final int no_internet_error_msg = 2132086777;
    public static final int no_internet_error_title = 2132086778;
    /**
     * The player timeout pair takes 2132086864 and 2132086865, inside the first block's gap
     * between 2132086807 and 2132086887.
     */
    public static final int player_init_timeout_error_subtitle = 2132086864;
    public static final int player_init_timeout_error_title = 2132086865;
    /**
     * This key field holds 2132087062, one above the matching environment title field at
     * 2132087061 and one below the tenant title field at 2132087063, even though it is declared in
     * the other block.
     */
    public static final int setting_joyn_qa_environment_key = 2132087062;
    public static final int slow_internet_connection = 2132087120;
    public static final int slow_internet_error_title = 2132087121;
    public static final int streaming_on_mobile_data_plan = 2132087159;
    /**
     * This is the last field in declaration order but not the largest value: 2132087242 is below
     * the two preference on/off values, 2132087282 and 2132087283.
     */
    public static final int understood = 2132087242;

    /**
     * The constructor is private and empty, so it can run only if code inside this class calls it,
     * and none does. With no instances, every field is reached through the class name.
     */
    private R$string() {
    }
}
