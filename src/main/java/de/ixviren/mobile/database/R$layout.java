/*
 * Holds the int identifiers for layout resources, one static final field per layout name, so code
 * can name a layout through a field instead of a raw number. Fields are ordered alphabetically and
 * their values ascend in the same order, from 2131623936 for abc_action_bar_title_item to
 * 2131624439 for toolbar_view_wrapper, in runs of consecutive numbers separated by jumps. Each
 * value is inlined into compiled callers, so a renumbered entry takes effect only in classes
 * rebuilt against it, and a renamed one breaks them at compile time.
 */
package de.ixviren.mobile.database;

public final class R$layout {

    /**
     * The private constructor keeps the class from being instantiated; layouts are referenced
     * statically, as R$layout.toolbar.
     */
    private R$layout() {
    }

    /**
     * The abc_ run covers 2131623936 through 2131623963, twenty-eight names exactly one apart; the
     * next field, activity_opensource, jumps to 2131623972, so eight values between them are not
     * taken in this class.
     */
    public static final int abc_action_bar_title_item = 2131623936;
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
     * The five _opensource layouts are scattered through the file, at 2131623972, 2131624120 and
     * 2131624245 to 2131624247, because entries sort by full name; related layouts are found by
     * suffix, not by position.
     */
    public static final int activity_opensource = 2131623972;
    public static final int custom_dialog = 2131624027;
    /**
     * The design_ run holds fifteen consecutive values, 2131624028 to 2131624042, directly after
     * custom_dialog at 2131624027.
     */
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
     * The exo_ entries split into two runs, 2131624079 to 2131624084 and 2131624089 to 2131624092,
     * with expand_button continuing the second run at 2131624093.
     */
    public static final int exo_legacy_player_control_view = 2131624079;
    public static final int exo_list_divider = 2131624080;
    public static final int exo_player_control_ffwd_button = 2131624081;
    public static final int exo_player_control_rewind_button = 2131624082;
    public static final int exo_player_control_view = 2131624083;
    public static final int exo_player_view = 2131624084;
    public static final int exo_styled_settings_list = 2131624089;
    public static final int exo_styled_settings_list_item = 2131624090;
    public static final int exo_styled_sub_settings_list_item = 2131624091;
    public static final int exo_track_selection_dialog = 2131624092;
    public static final int expand_button = 2131624093;
    public static final int fragment_opensource = 2131624120;
    /**
     * image_frame at 2131624131 and the two ime_ entries at 2131624132 and 2131624133 form one
     * short consecutive run after the jump from 2131624120.
     */
    public static final int image_frame = 2131624131;
    public static final int ime_base_split_test_activity = 2131624132;
    public static final int ime_secondary_split_test_activity = 2131624133;
    public static final int listheader_opensource = 2131624245;
    public static final int listitem_opensource = 2131624246;
    public static final int listloader_opensource = 2131624247;
    /**
     * The m3_ entries take 2131624253 to 2131624256; material_ then starts at 2131624258, so
     * 2131624257 falls between the two prefixes without a field here.
     */
    public static final int m3_alert_dialog = 2131624253;
    public static final int m3_alert_dialog_actions = 2131624254;
    public static final int m3_alert_dialog_title = 2131624255;
    public static final int m3_auto_complete_simple_item = 2131624256;
    /**
     * The material_ run holds fourteen names from 2131624258 to 2131624271, including both
     * material_clock_period_toggle and its _land variant as separate constants at 2131624261 and
     * 2131624262.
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
     * The mr_ run covers fifteen values, 2131624286 to 2131624300, and the mtrl_ run continues
     * with no gap from 2131624301.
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
     * The thirty mtrl_ entries run from 2131624301 to 2131624330, the longest unbroken block in
     * this class; a change to one mtrl_ value would break that one-step pattern and point the
     * field at a different resource.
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
    /**
     * The preference entries run sixteen values, 2131624356 to 2131624371; preference itself sorts
     * first because a shorter name precedes names it prefixes.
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
     * After 2131624371 the values jump to 2131624425 for the three select_dialog_ entries, then to
     * 2131624434 for the spinner item.
     */
    public static final int select_dialog_item_material = 2131624425;
    public static final int select_dialog_multichoice_material = 2131624426;
    public static final int select_dialog_singlechoice_material = 2131624427;
    public static final int support_simple_spinner_dropdown_item = 2131624434;
    /**
     * toolbar and toolbar_view_wrapper close the class at 2131624438 and 2131624439, the highest
     * layout values.
     */
    public static final int toolbar = 2131624438;
    public static final int toolbar_view_wrapper = 2131624439;
}
