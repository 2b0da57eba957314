/*
 * Holds only constant int fields, one per layout name, and a private constructor, so the class
 * works as a fixed lookup table of ids and is never instantiated. The names are in alphabetical
 * order and the values rise strictly with them, from 2131623936 at abc_action_bar_title_item to
 * 2131624455 at vvs_player_view_holder, so no two fields share a value. The numbers are assigned
 * rather than computed. Runs such as the abc_ group step by one, but jumps between groups
 * (2131623963 to 2131623979) mean no id can be derived from another by arithmetic.
 */
package de.renmezo.pluggable.player.mobile;

/**
 * Being final, together with the private constructor, leaves no way to subclass this class or
 * create an instance of it, so all access goes through the static fields.
 */
public final class R$layout {

    /**
     * Each field is static final with a constant initializer, so the Java compiler inlines its
     * value into every class that reads it. A changed number here reaches other code only after
     * that code is recompiled. The same constant status lets these fields serve as case labels in
     * a switch.
     */
    public static final int abc_action_bar_title_item = 2131623936;
    /**
     * The abc_ entries run without a break from 2131623936 to 2131623963, one value per line, 28
     * ids in all.
     */
    public static final int abc_action_bar_up_container = 2131623937;
    public static final int abc_action_menu_item_layout = 2131623938;
    public static final int abc_action_menu_layout = 2131623939;
    public static final int abc_action_mode_bar = 2131623940;
    public static final int abc_action_mode_close_item_material = 2131623941;
    public static final int abc_activity_chooser_view = 2131623942;
    public static final int abc_activity_chooser_view_list_item = 2131623943;
    public static final int abc_alert_dialog_button_bar_material = 2131623944;
    public static final int abc_alert_dialog_material = 2131623945;
    public static final int abc_alert_dialog_title_material = 2131623946;
    public static final int abc_cascading_menu_item_layout = 2131623947;
    public static final int abc_dialog_title_material = 2131623948;
    public static final int abc_expanded_menu_layout = 2131623949;
    public static final int abc_list_menu_item_checkbox = 2131623950;
    public static final int abc_list_menu_item_icon = 2131623951;
    public static final int abc_list_menu_item_layout = 2131623952;
    public static final int abc_list_menu_item_radio = 2131623953;
    public static final int abc_popup_menu_header_item_layout = 2131623954;
    public static final int abc_popup_menu_item_layout = 2131623955;
    public static final int abc_screen_content_include = 2131623956;
    public static final int abc_screen_simple = 2131623957;
    public static final int abc_screen_simple_overlay_action_mode = 2131623958;
    public static final int abc_screen_toolbar = 2131623959;
    public static final int abc_search_dropdown_item_icons_2line = 2131623960;
    public static final int abc_search_view = 2131623961;
    public static final int abc_select_dialog_material = 2131623962;
    public static final int abc_tooltip = 2131623963;
    /**
     * The numbering jumps from 2131623963 to 2131623979 here, yet name order still holds because
     * browser_ sorts after abc_. Ids in this class increase with the names but are not dense.
     */
    public static final int browser_actions_context_menu_page = 2131623979;
    public static final int browser_actions_context_menu_row = 2131623980;
    /**
     * custom_dialog takes 2131624027, and the design_ run that follows continues from it by one
     * per line through 2131624042, fifteen design_ ids.
     */
    public static final int custom_dialog = 2131624027;
    public static final int design_bottom_navigation_item = 2131624028;
    public static final int design_bottom_sheet_dialog = 2131624029;
    public static final int design_layout_snackbar = 2131624030;
    public static final int design_layout_snackbar_include = 2131624031;
    public static final int design_layout_tab_icon = 2131624032;
    public static final int design_layout_tab_text = 2131624033;
    public static final int design_menu_item_action_area = 2131624034;
    public static final int design_navigation_item = 2131624035;
    public static final int design_navigation_item_header = 2131624036;
    public static final int design_navigation_item_separator = 2131624037;
    public static final int design_navigation_item_subheader = 2131624038;
    public static final int design_navigation_menu = 2131624039;
    public static final int design_navigation_menu_item = 2131624040;
    public static final int design_text_input_end_icon = 2131624041;
    public static final int design_text_input_start_icon = 2131624042;
    /**
     * This value stands alone: it is three above the last design_ id and well below
     * error_dialog_view. Code should treat it as an opaque key and not as a position.
     */
    public static final int dialog_fsk_pin = 2131624045;
    /**
     * The two error_ names take consecutive values, 2131624066 and 2131624067, which lead straight
     * into the exo_fork_ run at 2131624068.
     */
    public static final int error_dialog_view = 2131624066;
    public static final int error_view = 2131624067;
    /**
     * The exo_fork_ entries fill 2131624068 through 2131624078 in one run of eleven. Their names
     * mirror the exo_ entries further down one for one, but the two families never share a value.
     */
    public static final int exo_fork_list_divider = 2131624068;
    public static final int exo_fork_player_control_view = 2131624069;
    public static final int exo_fork_player_view = 2131624070;
    public static final int exo_fork_styled_player_control_ffwd_button = 2131624071;
    public static final int exo_fork_styled_player_control_rewind_button = 2131624072;
    public static final int exo_fork_styled_player_control_view = 2131624073;
    public static final int exo_fork_styled_player_view = 2131624074;
    public static final int exo_fork_styled_settings_list = 2131624075;
    public static final int exo_fork_styled_settings_list_item = 2131624076;
    public static final int exo_fork_styled_sub_settings_list_item = 2131624077;
    public static final int exo_fork_track_selection_dialog = 2131624078;
    /**
     * exo_list_divider pairs by name with exo_fork_list_divider, yet the two differ by 12
     * (2131624080 minus 2131624068). exo_player_control_view and exo_fork_player_control_view
     * differ by 14, so one family's id cannot be found by adding a fixed offset to the other's.
     */
    public static final int exo_list_divider = 2131624080;
    /**
     * From here the exo_ entries are contiguous again, 2131624083 to 2131624092, in the same name
     * order as their exo_fork_ counterparts.
     */
    public static final int exo_player_control_view = 2131624083;
    public static final int exo_player_view = 2131624084;
    public static final int exo_styled_player_control_ffwd_button = 2131624085;
    public static final int exo_styled_player_control_rewind_button = 2131624086;
    public static final int exo_styled_player_control_view = 2131624087;
    public static final int exo_styled_player_view = 2131624088;
    public static final int exo_styled_settings_list = 2131624089;
    public static final int exo_styled_settings_list_item = 2131624090;
    public static final int exo_styled_sub_settings_list_item = 2131624091;
    public static final int exo_track_selection_dialog = 2131624092;
    /**
     * expand_button takes 2131624093, the value right after exo_track_selection_dialog, because it
     * sorts directly after the exo_ group.
     */
    public static final int expand_button = 2131624093;
    /**
     * The value jumps by 38 here, from 2131624093 to 2131624131, and image_frame still follows
     * expand_button in alphabetical order.
     */
    public static final int image_frame = 2131624131;
    /**
     * The two ime_ entries are consecutive, 2131624132 and 2131624133, in the order base before
     * secondary.
     */
    public static final int ime_base_split_test_activity = 2131624132;
    public static final int ime_secondary_split_test_activity = 2131624133;
    /**
     * The four layout_ ids run from 2131624181 to 2131624184, and the lb_ run starts at 2131624185
     * without a gap.
     */
    public static final int layout_submit_button = 2131624181;
    public static final int layout_submit_image_button = 2131624182;
    public static final int layout_watch_next_recommendation_count_down = 2131624183;
    public static final int layout_watch_next_recommendation_count_down_container = 2131624184;
    /**
     * The lb_ entries form the largest unbroken block in this class: sixty values from 2131624185
     * to 2131624244, one per line, in strict name order.
     */
    public static final int lb_action_1_line = 2131624185;
    public static final int lb_action_2_lines = 2131624186;
    public static final int lb_background_window = 2131624187;
    public static final int lb_browse_fragment = 2131624188;
    public static final int lb_browse_title = 2131624189;
    public static final int lb_control_bar = 2131624190;
    public static final int lb_control_button_primary = 2131624191;
    public static final int lb_control_button_secondary = 2131624192;
    public static final int lb_details_description = 2131624193;
    public static final int lb_details_fragment = 2131624194;
    public static final int lb_details_overview = 2131624195;
    public static final int lb_divider = 2131624196;
    public static final int lb_error_fragment = 2131624197;
    public static final int lb_fullwidth_details_overview = 2131624198;
    public static final int lb_fullwidth_details_overview_logo = 2131624199;
    public static final int lb_guidance = 2131624200;
    public static final int lb_guidedactions = 2131624201;
    public static final int lb_guidedactions_datepicker_item = 2131624202;
    public static final int lb_guidedactions_item = 2131624203;
    public static final int lb_guidedbuttonactions = 2131624204;
    public static final int lb_guidedstep_background = 2131624205;
    public static final int lb_guidedstep_fragment = 2131624206;
    public static final int lb_header = 2131624207;
    public static final int lb_headers_fragment = 2131624208;
    public static final int lb_image_card_view = 2131624209;
    /**
     * Each themed variant of lb_image_card_view has its own id (2131624210 through 2131624213),
     * one above the next. No variant's value is shared with or computed from the base id
     * 2131624209.
     */
    public static final int lb_image_card_view_themed_badge_left = 2131624210;
    public static final int lb_image_card_view_themed_badge_right = 2131624211;
    public static final int lb_image_card_view_themed_content = 2131624212;
    public static final int lb_image_card_view_themed_title = 2131624213;
    public static final int lb_list_row = 2131624214;
    public static final int lb_list_row_hovercard = 2131624215;
    public static final int lb_media_item_number_view_flipper = 2131624216;
    public static final int lb_media_list_header = 2131624217;
    public static final int lb_onboarding_fragment = 2131624218;
    public static final int lb_picker = 2131624219;
    public static final int lb_picker_column = 2131624220;
    public static final int lb_picker_item = 2131624221;
    public static final int lb_picker_separator = 2131624222;
    public static final int lb_pinpicker_item = 2131624223;
    /**
     * Sorting keeps the lb_playback_ names together, but lb_playback_controls and
     * lb_playback_controls_row are still two unrelated ids, 2131624224 and 2131624225.
     */
    public static final int lb_playback_controls = 2131624224;
    public static final int lb_playback_controls_row = 2131624225;
    public static final int lb_playback_fragment = 2131624226;
    public static final int lb_playback_now_playing_bars = 2131624227;
    public static final int lb_playback_transport_controls = 2131624228;
    public static final int lb_playback_transport_controls_row = 2131624229;
    public static final int lb_row_container = 2131624230;
    public static final int lb_row_header = 2131624231;
    public static final int lb_row_media_item = 2131624232;
    public static final int lb_row_media_item_action = 2131624233;
    public static final int lb_rows_fragment = 2131624234;
    public static final int lb_search_bar = 2131624235;
    public static final int lb_search_fragment = 2131624236;
    public static final int lb_search_orb = 2131624237;
    public static final int lb_section_header = 2131624238;
    public static final int lb_shadow = 2131624239;
    public static final int lb_speech_orb = 2131624240;
    public static final int lb_title_view = 2131624241;
    public static final int lb_vertical_grid = 2131624242;
    public static final int lb_vertical_grid_fragment = 2131624243;
    public static final int lb_video_surface = 2131624244;
    /**
     * The four m3_ ids cover 2131624253 to 2131624256. The material_ run then resumes at
     * 2131624258, so the sequence skips one value here.
     */
    public static final int m3_alert_dialog = 2131624253;
    public static final int m3_alert_dialog_actions = 2131624254;
    public static final int m3_alert_dialog_title = 2131624255;
    public static final int m3_auto_complete_simple_item = 2131624256;
    /**
     * The material_ entries run contiguously for fourteen ids, 2131624258 to 2131624271. A _land
     * name such as material_clock_period_toggle_land gets its own id, 2131624262, next to the
     * unsuffixed one at 2131624261.
     */
    public static final int material_chip_input_combo = 2131624258;
    public static final int material_clock_display = 2131624259;
    public static final int material_clock_display_divider = 2131624260;
    public static final int material_clock_period_toggle = 2131624261;
    public static final int material_clock_period_toggle_land = 2131624262;
    public static final int material_clockface_textview = 2131624263;
    public static final int material_clockface_view = 2131624264;
    public static final int material_radial_view_group = 2131624265;
    public static final int material_textinput_timepicker = 2131624266;
    public static final int material_time_chip = 2131624267;
    public static final int material_time_input = 2131624268;
    public static final int material_timepicker = 2131624269;
    public static final int material_timepicker_dialog = 2131624270;
    public static final int material_timepicker_textinput_display = 2131624271;
    /**
     * The mr_ ids cover 2131624286 to 2131624300, and mtrl_ follows at 2131624301 with no break.
     * Together the two prefixes form one unbroken span of 45 values (15 plus 30).
     */
    public static final int mr_cast_dialog = 2131624286;
    public static final int mr_cast_group_item = 2131624287;
    public static final int mr_cast_group_volume_item = 2131624288;
    public static final int mr_cast_header_item = 2131624289;
    public static final int mr_cast_media_metadata = 2131624290;
    public static final int mr_cast_route_item = 2131624291;
    public static final int mr_chooser_dialog = 2131624292;
    public static final int mr_chooser_list_item = 2131624293;
    public static final int mr_controller_material_dialog_b = 2131624294;
    public static final int mr_controller_volume_item = 2131624295;
    public static final int mr_picker_dialog = 2131624296;
    public static final int mr_picker_header_item = 2131624297;
    public static final int mr_picker_route_item = 2131624298;
    public static final int mr_playback_control = 2131624299;
    public static final int mr_volume_control = 2131624300;
    /**
     * mtrl_alert_dialog (2131624301) and m3_alert_dialog (2131624253) are separate ids despite the
     * similar names, so one cannot be used in place of the other.
     */
    public static final int mtrl_alert_dialog = 2131624301;
    public static final int mtrl_alert_dialog_actions = 2131624302;
    public static final int mtrl_alert_dialog_title = 2131624303;
    public static final int mtrl_alert_select_dialog_item = 2131624304;
    public static final int mtrl_alert_select_dialog_multichoice = 2131624305;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131624306;
    public static final int mtrl_auto_complete_simple_item = 2131624307;
    public static final int mtrl_calendar_day = 2131624308;
    public static final int mtrl_calendar_day_of_week = 2131624309;
    public static final int mtrl_calendar_days_of_week = 2131624310;
    public static final int mtrl_calendar_horizontal = 2131624311;
    public static final int mtrl_calendar_month = 2131624312;
    public static final int mtrl_calendar_month_labeled = 2131624313;
    public static final int mtrl_calendar_month_navigation = 2131624314;
    public static final int mtrl_calendar_months = 2131624315;
    public static final int mtrl_calendar_vertical = 2131624316;
    public static final int mtrl_calendar_year = 2131624317;
    public static final int mtrl_layout_snackbar = 2131624318;
    public static final int mtrl_layout_snackbar_include = 2131624319;
    public static final int mtrl_navigation_rail_item = 2131624320;
    public static final int mtrl_picker_actions = 2131624321;
    public static final int mtrl_picker_dialog = 2131624322;
    public static final int mtrl_picker_fullscreen = 2131624323;
    public static final int mtrl_picker_header_dialog = 2131624324;
    public static final int mtrl_picker_header_fullscreen = 2131624325;
    public static final int mtrl_picker_header_selection_text = 2131624326;
    public static final int mtrl_picker_header_title_text = 2131624327;
    public static final int mtrl_picker_header_toggle = 2131624328;
    public static final int mtrl_picker_text_input_date = 2131624329;
    public static final int mtrl_picker_text_input_date_range = 2131624330;
    /**
     * not_old_enough_view sorts before the notification_ names because '_' comes before 'i' in
     * character order, which is why it takes 2131624333 just ahead of 2131624334.
     */
    public static final int not_old_enough_view = 2131624333;
    /**
     * The notification_ entries fill fifteen consecutive values, 2131624334 to 2131624348.
     */
    public static final int notification_action = 2131624334;
    public static final int notification_action_tombstone = 2131624335;
    public static final int notification_media_action = 2131624336;
    public static final int notification_media_cancel_action = 2131624337;
    public static final int notification_template_big_media = 2131624338;
    public static final int notification_template_big_media_custom = 2131624339;
    public static final int notification_template_big_media_narrow = 2131624340;
    public static final int notification_template_big_media_narrow_custom = 2131624341;
    public static final int notification_template_custom_big = 2131624342;
    public static final int notification_template_icon_group = 2131624343;
    public static final int notification_template_lines_media = 2131624344;
    public static final int notification_template_media = 2131624345;
    public static final int notification_template_media_custom = 2131624346;
    public static final int notification_template_part_chronometer = 2131624347;
    public static final int notification_template_part_time = 2131624348;
    public static final int pin_settings_view = 2131624351;
    /**
     * The bare name preference sorts ahead of every preference_ name because it is their prefix,
     * so it takes the lowest value of that group, 2131624356. The group then runs by one to
     * 2131624371, sixteen ids.
     */
    public static final int preference = 2131624356;
    public static final int preference_category = 2131624357;
    public static final int preference_category_material = 2131624358;
    public static final int preference_dialog_edittext = 2131624359;
    public static final int preference_dropdown = 2131624360;
    public static final int preference_dropdown_material = 2131624361;
    public static final int preference_information = 2131624362;
    public static final int preference_information_material = 2131624363;
    public static final int preference_list_fragment = 2131624364;
    public static final int preference_material = 2131624365;
    public static final int preference_recyclerview = 2131624366;
    public static final int preference_widget_checkbox = 2131624367;
    public static final int preference_widget_seekbar = 2131624368;
    public static final int preference_widget_seekbar_material = 2131624369;
    public static final int preference_widget_switch = 2131624370;
    public static final int preference_widget_switch_compat = 2131624371;
    /**
     * The psdpp_ entries are contiguous from 2131624374 to 2131624394, twenty-one ids ordered by
     * full name, so the view_ entries fall after track_selection_ and before watchnext_.
     */
    public static final int psdpp_additional_info_container = 2131624374;
    public static final int psdpp_fsk_overlay_placeholder = 2131624375;
    public static final int psdpp_include_controls_bottom_gradient = 2131624376;
    public static final int psdpp_pre_watchnext_reco_overlay = 2131624377;
    public static final int psdpp_product_placement = 2131624378;
    public static final int psdpp_track_selection_item = 2131624379;
    public static final int psdpp_track_selection_view = 2131624380;
    public static final int psdpp_view_ad_controls = 2131624381;
    public static final int psdpp_view_embedded_ad_controls = 2131624382;
    public static final int psdpp_view_error = 2131624383;
    public static final int psdpp_view_full_featured_player = 2131624384;
    public static final int psdpp_view_language_overlay = 2131624385;
    public static final int psdpp_view_live_controls = 2131624386;
    public static final int psdpp_view_live_embedded_controls = 2131624387;
    public static final int psdpp_view_odc_embedded_controls = 2131624388;
    public static final int psdpp_view_odc_fullscreen_controls = 2131624389;
    public static final int psdpp_view_player = 2131624390;
    public static final int psdpp_view_sports_channel_overlay = 2131624391;
    public static final int psdpp_view_vod_controls_fullscreen = 2131624392;
    public static final int psdpp_watchnext_asset_overlay = 2131624393;
    public static final int psdpp_watchnext_reco_overlay = 2131624394;
    /**
     * After a jump of 31 from 2131624394, the three select_dialog_ ids are consecutive, 2131624425
     * to 2131624427.
     */
    public static final int select_dialog_item_material = 2131624425;
    public static final int select_dialog_multichoice_material = 2131624426;
    public static final int select_dialog_singlechoice_material = 2131624427;
    public static final int support_simple_spinner_dropdown_item = 2131624434;
    /**
     * toolbar precedes toolbar_view_wrapper because it is a prefix of that name, giving the
     * adjacent values 2131624438 and 2131624439.
     */
    public static final int toolbar = 2131624438;
    public static final int toolbar_view_wrapper = 2131624439;
    /**
     * video_surface_fragment sorts before view_ ('d' before 'e') and takes 2131624440, so
     * view_common_player_ui_controls follows directly at 2131624441.
     */
    public static final int video_surface_fragment = 2131624440;
    public static final int view_common_player_ui_controls = 2131624441;
    /**
     * The view_ ids are not contiguous: 2131624443, 2131624444 and 2131624446.
     */
    public static final int view_highlights_tooltip = 2131624443;
    public static final int view_hint_dialog = 2131624444;
    public static final int view_playback_stats = 2131624446;
    /**
     * This is the largest layout value, 2131624455, and it still sits below the single menu id
     * 2131755010, so the layout and menu ids in these classes do not overlap.
     */
    public static final int vvs_player_view_holder = 2131624455;

    /**
     * The constructor is private and empty, so no instance can be built from outside; the class
     * has no instance state to set up.
     */
    private R$layout() {}
}
