/*
 * Holds int ids for layout resources, one public static final field per layout, with no methods or
 * mutable state. In the Android R-class pattern such an id is what inflation calls like
 * LayoutInflater.inflate or Activity.setContentView take to find a layout. Each initializer is a
 * constant expression, so the Java compiler copies the number into every class that reads the
 * field, and a changed value reaches a reader only once that reader is recompiled. Ids rise as the
 * field names sort, in runs of consecutive values broken by gaps.
 */
package de.ixviren.mobile.discovery;

public final class R$layout {
	/**
	 * The first 28 fields, through abc_tooltip, form one unbroken run from 2131623936 to
	 * 2131623963, one id per field.
	 */
	public final static int abc_action_bar_title_item = 2131623936;

	public final static int abc_action_bar_up_container = 2131623937;

	public final static int abc_action_menu_item_layout = 2131623938;

	public final static int abc_action_menu_layout = 2131623939;

	public final static int abc_action_mode_bar = 2131623940;

	public final static int abc_action_mode_close_item_material = 2131623941;

	public final static int abc_activity_chooser_view = 2131623942;

	public final static int abc_activity_chooser_view_list_item = 2131623943;

	public final static int abc_alert_dialog_button_bar_material = 2131623944;

	public final static int abc_alert_dialog_material = 2131623945;

	public final static int abc_alert_dialog_title_material = 2131623946;

	public final static int abc_cascading_menu_item_layout = 2131623947;

	public final static int abc_dialog_title_material = 2131623948;

	public final static int abc_expanded_menu_layout = 2131623949;

	public final static int abc_list_menu_item_checkbox = 2131623950;

	public final static int abc_list_menu_item_icon = 2131623951;

	public final static int abc_list_menu_item_layout = 2131623952;

	public final static int abc_list_menu_item_radio = 2131623953;

	public final static int abc_popup_menu_header_item_layout = 2131623954;

	public final static int abc_popup_menu_item_layout = 2131623955;

	public final static int abc_screen_content_include = 2131623956;

	public final static int abc_screen_simple = 2131623957;

	public final static int abc_screen_simple_overlay_action_mode = 2131623958;

	public final static int abc_screen_toolbar = 2131623959;

	public final static int abc_search_dropdown_item_icons_2line = 2131623960;

	public final static int abc_search_view = 2131623961;

	public final static int abc_select_dialog_material = 2131623962;

	public final static int abc_tooltip = 2131623963;

	/**
	 * After abc_tooltip at 2131623963 this id jumps by 64, so gaps of any size can sit between
	 * runs and an id cannot be reached as an offset from another field.
	 */
	public final static int custom_dialog = 2131624027;

	public final static int design_bottom_navigation_item = 2131624028;

	public final static int design_bottom_sheet_dialog = 2131624029;

	public final static int design_layout_snackbar = 2131624030;

	public final static int design_layout_snackbar_include = 2131624031;

	public final static int design_layout_tab_icon = 2131624032;

	public final static int design_layout_tab_text = 2131624033;

	public final static int design_menu_item_action_area = 2131624034;

	public final static int design_navigation_item = 2131624035;

	public final static int design_navigation_item_header = 2131624036;

	public final static int design_navigation_item_separator = 2131624037;

	public final static int design_navigation_item_subheader = 2131624038;

	public final static int design_navigation_menu = 2131624039;

	public final static int design_navigation_menu_item = 2131624040;

	public final static int design_text_input_end_icon = 2131624041;

	public final static int design_text_input_start_icon = 2131624042;

	/**
	 * expand_button at 2131624093 stands alone: the next field, image_frame, is 38 higher at
	 * 2131624131.
	 */
	public final static int expand_button = 2131624093;

	public final static int image_frame = 2131624131;

	/**
	 * The two ime_ fields take the ids directly after image_frame, 2131624132 and 2131624133.
	 */
	public final static int ime_base_split_test_activity = 2131624132;

	public final static int ime_secondary_split_test_activity = 2131624133;

	/**
	 * The four m3_ fields run from 2131624253 to 2131624256; 2131624257 is skipped before
	 * material_chip_input_combo.
	 */
	public final static int m3_alert_dialog = 2131624253;

	public final static int m3_alert_dialog_actions = 2131624254;

	public final static int m3_alert_dialog_title = 2131624255;

	public final static int m3_auto_complete_simple_item = 2131624256;

	/**
	 * The material_ fields form a fourteen-id run, 2131624258 through 2131624271, ending at
	 * material_timepicker_textinput_display.
	 */
	public final static int material_chip_input_combo = 2131624258;

	public final static int material_clock_display = 2131624259;

	public final static int material_clock_display_divider = 2131624260;

	public final static int material_clock_period_toggle = 2131624261;

	public final static int material_clock_period_toggle_land = 2131624262;

	public final static int material_clockface_textview = 2131624263;

	public final static int material_clockface_view = 2131624264;

	public final static int material_radial_view_group = 2131624265;

	public final static int material_textinput_timepicker = 2131624266;

	public final static int material_time_chip = 2131624267;

	public final static int material_time_input = 2131624268;

	public final static int material_timepicker = 2131624269;

	public final static int material_timepicker_dialog = 2131624270;

	public final static int material_timepicker_textinput_display = 2131624271;

	/**
	 * From here the mr_ and mtrl_ fields form one unbroken run of 45 ids, 2131624286 through
	 * 2131624330, in name order across both prefixes.
	 */
	public final static int mr_cast_dialog = 2131624286;

	public final static int mr_cast_group_item = 2131624287;

	public final static int mr_cast_group_volume_item = 2131624288;

	public final static int mr_cast_header_item = 2131624289;

	public final static int mr_cast_media_metadata = 2131624290;

	public final static int mr_cast_route_item = 2131624291;

	public final static int mr_chooser_dialog = 2131624292;

	public final static int mr_chooser_list_item = 2131624293;

	public final static int mr_controller_material_dialog_b = 2131624294;

	public final static int mr_controller_volume_item = 2131624295;

	public final static int mr_picker_dialog = 2131624296;

	public final static int mr_picker_header_item = 2131624297;

	public final static int mr_picker_route_item = 2131624298;

	public final static int mr_playback_control = 2131624299;

	public final static int mr_volume_control = 2131624300;

	/**
	 * mtrl_alert_dialog at 2131624301 follows mr_volume_control at 2131624300 with no gap, so the
	 * two prefixes share one numbered sequence.
	 */
	public final static int mtrl_alert_dialog = 2131624301;

	public final static int mtrl_alert_dialog_actions = 2131624302;

	public final static int mtrl_alert_dialog_title = 2131624303;

	public final static int mtrl_alert_select_dialog_item = 2131624304;

	public final static int mtrl_alert_select_dialog_multichoice = 2131624305;

	public final static int mtrl_alert_select_dialog_singlechoice = 2131624306;

	public final static int mtrl_auto_complete_simple_item = 2131624307;

	/**
	 * The sort puts day before day_of_week before days_of_week because an underscore sorts below
	 * letters, and the ids 2131624308 to 2131624310 follow that order.
	 */
	public final static int mtrl_calendar_day = 2131624308;

	public final static int mtrl_calendar_day_of_week = 2131624309;

	public final static int mtrl_calendar_days_of_week = 2131624310;

	public final static int mtrl_calendar_horizontal = 2131624311;

	public final static int mtrl_calendar_month = 2131624312;

	public final static int mtrl_calendar_month_labeled = 2131624313;

	public final static int mtrl_calendar_month_navigation = 2131624314;

	public final static int mtrl_calendar_months = 2131624315;

	public final static int mtrl_calendar_vertical = 2131624316;

	public final static int mtrl_calendar_year = 2131624317;

	public final static int mtrl_layout_snackbar = 2131624318;

	public final static int mtrl_layout_snackbar_include = 2131624319;

	public final static int mtrl_navigation_rail_item = 2131624320;

	public final static int mtrl_picker_actions = 2131624321;

	public final static int mtrl_picker_dialog = 2131624322;

	public final static int mtrl_picker_fullscreen = 2131624323;

	public final static int mtrl_picker_header_dialog = 2131624324;

	public final static int mtrl_picker_header_fullscreen = 2131624325;

	public final static int mtrl_picker_header_selection_text = 2131624326;

	public final static int mtrl_picker_header_title_text = 2131624327;

	public final static int mtrl_picker_header_toggle = 2131624328;

	public final static int mtrl_picker_text_input_date = 2131624329;

	public final static int mtrl_picker_text_input_date_range = 2131624330;

	/**
	 * notification_action begins a run of fifteen ids, 2131624334 through 2131624348, after three
	 * skipped values following mtrl_picker_text_input_date_range at 2131624330.
	 */
	public final static int notification_action = 2131624334;

	public final static int notification_action_tombstone = 2131624335;

	public final static int notification_media_action = 2131624336;

	public final static int notification_media_cancel_action = 2131624337;

	public final static int notification_template_big_media = 2131624338;

	public final static int notification_template_big_media_custom = 2131624339;

	public final static int notification_template_big_media_narrow = 2131624340;

	public final static int notification_template_big_media_narrow_custom = 2131624341;

	public final static int notification_template_custom_big = 2131624342;

	public final static int notification_template_icon_group = 2131624343;

	public final static int notification_template_lines_media = 2131624344;

	public final static int notification_template_media = 2131624345;

	public final static int notification_template_media_custom = 2131624346;

	public final static int notification_template_part_chronometer = 2131624347;

	public final static int notification_template_part_time = 2131624348;

	/**
	 * The preference fields take sixteen consecutive ids, 2131624356 through 2131624371, after
	 * seven skipped values.
	 */
	public final static int preference = 2131624356;

	public final static int preference_category = 2131624357;

	public final static int preference_category_material = 2131624358;

	public final static int preference_dialog_edittext = 2131624359;

	public final static int preference_dropdown = 2131624360;

	public final static int preference_dropdown_material = 2131624361;

	public final static int preference_information = 2131624362;

	public final static int preference_information_material = 2131624363;

	public final static int preference_list_fragment = 2131624364;

	public final static int preference_material = 2131624365;

	public final static int preference_recyclerview = 2131624366;

	public final static int preference_widget_checkbox = 2131624367;

	public final static int preference_widget_seekbar = 2131624368;

	public final static int preference_widget_seekbar_material = 2131624369;

	public final static int preference_widget_switch = 2131624370;

	public final static int preference_widget_switch_compat = 2131624371;

	/**
	 * The three select_dialog_ fields use 2131624425 to 2131624427, after 53 unused values above
	 * 2131624371.
	 */
	public final static int select_dialog_item_material = 2131624425;

	public final static int select_dialog_multichoice_material = 2131624426;

	public final static int select_dialog_singlechoice_material = 2131624427;

	/**
	 * support_simple_spinner_dropdown_item at 2131624434 is seven above the previous field,
	 * another isolated id.
	 */
	public final static int support_simple_spinner_dropdown_item = 2131624434;

	/**
	 * toolbar and toolbar_view_wrapper close the class with the adjacent ids 2131624438 and
	 * 2131624439.
	 */
	public final static int toolbar = 2131624438;

	public final static int toolbar_view_wrapper = 2131624439;

	/**
	 * Private constructor keeps other classes from creating instances, so the fields are read
	 * statically.
	 */
	private R$layout() {
	}
}
