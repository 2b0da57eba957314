/*
 * Holds the ids of layout resources, all under type byte 0x0e, giving each inflatable layout a
 * constant key. A layout id is what LayoutInflater.inflate and Activity.setContentView take to
 * build a view tree, and RemoteViews takes one for views drawn in another process. Fields are
 * ordered by name, and their entry indices rise in that same order, from abc_action_bar_title_item
 * at entry 0 to toolbar_view_wrapper at 0x1f7 (503). Every field is a compile-time constant
 * inlined into its readers, so a changed value reaches only code that is recompiled.
 */
package de.ixviren.mobile.settings;

/**
 * An id is resolved at run time against the device configuration, so layouts kept in qualified
 * folders under one name share a single field here rather than each getting its own.
 */
public final class R$layout {
  /**
   * abc_action_bar_title_item is 0x7f0e0000: package 0x7f, type 0x0e, entry 0.
   */
  public static final int abc_action_bar_title_item = 0x7f0e0000;

  public static final int abc_action_bar_up_container = 0x7f0e0001;

  public static final int abc_action_menu_item_layout = 0x7f0e0002;

  public static final int abc_action_menu_layout = 0x7f0e0003;

  public static final int abc_action_mode_bar = 0x7f0e0004;

  public static final int abc_action_mode_close_item_material = 0x7f0e0005;

  public static final int abc_activity_chooser_view = 0x7f0e0006;

  public static final int abc_activity_chooser_view_list_item = 0x7f0e0007;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0e0008;

  public static final int abc_alert_dialog_material = 0x7f0e0009;

  public static final int abc_alert_dialog_title_material = 0x7f0e000a;

  public static final int abc_cascading_menu_item_layout = 0x7f0e000b;

  public static final int abc_dialog_title_material = 0x7f0e000c;

  public static final int abc_expanded_menu_layout = 0x7f0e000d;

  public static final int abc_list_menu_item_checkbox = 0x7f0e000e;

  public static final int abc_list_menu_item_icon = 0x7f0e000f;

  public static final int abc_list_menu_item_layout = 0x7f0e0010;

  public static final int abc_list_menu_item_radio = 0x7f0e0011;

  public static final int abc_popup_menu_header_item_layout = 0x7f0e0012;

  public static final int abc_popup_menu_item_layout = 0x7f0e0013;

  public static final int abc_screen_content_include = 0x7f0e0014;

  public static final int abc_screen_simple = 0x7f0e0015;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0e0016;

  public static final int abc_screen_toolbar = 0x7f0e0017;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0e0018;

  public static final int abc_search_view = 0x7f0e0019;

  public static final int abc_select_dialog_material = 0x7f0e001a;

  public static final int abc_tooltip = 0x7f0e001b;

  /**
   * The entry index steps from 0x1b (27) on abc_tooltip to 0x24 (36) here; the numbering has gaps,
   * so a neighbour's id plus one is not necessarily a layout in this class.
   */
  public static final int activity_opensource = 0x7f0e0024;

  public static final int custom_dialog = 0x7f0e005b;

  public static final int design_bottom_navigation_item = 0x7f0e005c;

  public static final int design_bottom_sheet_dialog = 0x7f0e005d;

  public static final int design_layout_snackbar = 0x7f0e005e;

  public static final int design_layout_snackbar_include = 0x7f0e005f;

  public static final int design_layout_tab_icon = 0x7f0e0060;

  public static final int design_layout_tab_text = 0x7f0e0061;

  public static final int design_menu_item_action_area = 0x7f0e0062;

  public static final int design_navigation_item = 0x7f0e0063;

  public static final int design_navigation_item_header = 0x7f0e0064;

  public static final int design_navigation_item_separator = 0x7f0e0065;

  public static final int design_navigation_item_subheader = 0x7f0e0066;

  public static final int design_navigation_menu = 0x7f0e0067;

  public static final int design_navigation_menu_item = 0x7f0e0068;

  public static final int design_text_input_end_icon = 0x7f0e0069;

  public static final int design_text_input_start_icon = 0x7f0e006a;

  /**
   * This field is entry 0x8f (143), right after design_text_input_start_icon at 0x6a (106); a jump
   * of 37 shows that the distance between two ids says nothing about how the layouts relate.
   */
  public static final int exo_legacy_player_control_view = 0x7f0e008f;

  public static final int exo_list_divider = 0x7f0e0090;

  public static final int exo_player_control_ffwd_button = 0x7f0e0091;

  public static final int exo_player_control_rewind_button = 0x7f0e0092;

  public static final int exo_player_control_view = 0x7f0e0093;

  public static final int exo_player_view = 0x7f0e0094;

  public static final int exo_styled_settings_list = 0x7f0e0099;

  public static final int exo_styled_settings_list_item = 0x7f0e009a;

  public static final int exo_styled_sub_settings_list_item = 0x7f0e009b;

  public static final int exo_track_selection_dialog = 0x7f0e009c;

  public static final int expand_button = 0x7f0e009d;

  public static final int fragment_opensource = 0x7f0e00b8;

  public static final int image_frame = 0x7f0e00c3;

  public static final int ime_base_split_test_activity = 0x7f0e00c4;

  public static final int ime_secondary_split_test_activity = 0x7f0e00c5;

  /**
   * listheader_opensource, listitem_opensource and listloader_opensource have consecutive entries
   * 0x135, 0x136 and 0x137 (309 to 311); that adjacency carries no link between the layouts beyond
   * their names sorting together.
   */
  public static final int listheader_opensource = 0x7f0e0135;

  public static final int listitem_opensource = 0x7f0e0136;

  public static final int listloader_opensource = 0x7f0e0137;

  public static final int m3_alert_dialog = 0x7f0e013d;

  public static final int m3_alert_dialog_actions = 0x7f0e013e;

  public static final int m3_alert_dialog_title = 0x7f0e013f;

  public static final int m3_auto_complete_simple_item = 0x7f0e0140;

  public static final int material_chip_input_combo = 0x7f0e0142;

  public static final int material_clock_display = 0x7f0e0143;

  public static final int material_clock_display_divider = 0x7f0e0144;

  public static final int material_clock_period_toggle = 0x7f0e0145;

  /**
   * material_clock_period_toggle_land is its own resource at entry 0x146, one above
   * material_clock_period_toggle; a name suffix makes a new id, unlike a qualified folder, so
   * inflating the plain field never picks this one by orientation.
   */
  public static final int material_clock_period_toggle_land = 0x7f0e0146;

  public static final int material_clockface_textview = 0x7f0e0147;

  public static final int material_clockface_view = 0x7f0e0148;

  public static final int material_radial_view_group = 0x7f0e0149;

  public static final int material_textinput_timepicker = 0x7f0e014a;

  public static final int material_time_chip = 0x7f0e014b;

  public static final int material_time_input = 0x7f0e014c;

  public static final int material_timepicker = 0x7f0e014d;

  public static final int material_timepicker_dialog = 0x7f0e014e;

  public static final int material_timepicker_textinput_display = 0x7f0e014f;

  public static final int mr_cast_dialog = 0x7f0e015e;

  public static final int mr_cast_group_item = 0x7f0e015f;

  public static final int mr_cast_group_volume_item = 0x7f0e0160;

  public static final int mr_cast_header_item = 0x7f0e0161;

  public static final int mr_cast_media_metadata = 0x7f0e0162;

  public static final int mr_cast_route_item = 0x7f0e0163;

  public static final int mr_chooser_dialog = 0x7f0e0164;

  public static final int mr_chooser_list_item = 0x7f0e0165;

  public static final int mr_controller_material_dialog_b = 0x7f0e0166;

  public static final int mr_controller_volume_item = 0x7f0e0167;

  public static final int mr_picker_dialog = 0x7f0e0168;

  public static final int mr_picker_header_item = 0x7f0e0169;

  public static final int mr_picker_route_item = 0x7f0e016a;

  public static final int mr_playback_control = 0x7f0e016b;

  public static final int mr_volume_control = 0x7f0e016c;

  /**
   * mtrl_alert_dialog (0x16d), m3_alert_dialog (0x13d) and abc_alert_dialog_material (0x09) are
   * three distinct layouts; which one gets inflated depends only on the id passed, not on the name
   * pattern.
   */
  public static final int mtrl_alert_dialog = 0x7f0e016d;

  public static final int mtrl_alert_dialog_actions = 0x7f0e016e;

  public static final int mtrl_alert_dialog_title = 0x7f0e016f;

  public static final int mtrl_alert_select_dialog_item = 0x7f0e0170;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0e0171;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0e0172;

  public static final int mtrl_auto_complete_simple_item = 0x7f0e0173;

  public static final int mtrl_calendar_day = 0x7f0e0174;

  public static final int mtrl_calendar_day_of_week = 0x7f0e0175;

  public static final int mtrl_calendar_days_of_week = 0x7f0e0176;

  public static final int mtrl_calendar_horizontal = 0x7f0e0177;

  public static final int mtrl_calendar_month = 0x7f0e0178;

  public static final int mtrl_calendar_month_labeled = 0x7f0e0179;

  public static final int mtrl_calendar_month_navigation = 0x7f0e017a;

  public static final int mtrl_calendar_months = 0x7f0e017b;

  public static final int mtrl_calendar_vertical = 0x7f0e017c;

  public static final int mtrl_calendar_year = 0x7f0e017d;

  public static final int mtrl_layout_snackbar = 0x7f0e017e;

  public static final int mtrl_layout_snackbar_include = 0x7f0e017f;

  public static final int mtrl_navigation_rail_item = 0x7f0e0180;

  public static final int mtrl_picker_actions = 0x7f0e0181;

  public static final int mtrl_picker_dialog = 0x7f0e0182;

  public static final int mtrl_picker_fullscreen = 0x7f0e0183;

  public static final int mtrl_picker_header_dialog = 0x7f0e0184;

  public static final int mtrl_picker_header_fullscreen = 0x7f0e0185;

  public static final int mtrl_picker_header_selection_text = 0x7f0e0186;

  public static final int mtrl_picker_header_title_text = 0x7f0e0187;

  public static final int mtrl_picker_header_toggle = 0x7f0e0188;

  public static final int mtrl_picker_text_input_date = 0x7f0e0189;

  public static final int mtrl_picker_text_input_date_range = 0x7f0e018a;

  /**
   * The notification_ fields run from entry 0x18e (398) to 0x19c (412); RemoteViews pairs a layout
   * id with a package name and resolves the id in that package's resources, so the id must name a
   * layout present in that package.
   */
  public static final int notification_action = 0x7f0e018e;

  public static final int notification_action_tombstone = 0x7f0e018f;

  public static final int notification_media_action = 0x7f0e0190;

  public static final int notification_media_cancel_action = 0x7f0e0191;

  public static final int notification_template_big_media = 0x7f0e0192;

  public static final int notification_template_big_media_custom = 0x7f0e0193;

  public static final int notification_template_big_media_narrow = 0x7f0e0194;

  public static final int notification_template_big_media_narrow_custom = 0x7f0e0195;

  public static final int notification_template_custom_big = 0x7f0e0196;

  public static final int notification_template_icon_group = 0x7f0e0197;

  public static final int notification_template_lines_media = 0x7f0e0198;

  public static final int notification_template_media = 0x7f0e0199;

  public static final int notification_template_media_custom = 0x7f0e019a;

  public static final int notification_template_part_chronometer = 0x7f0e019b;

  public static final int notification_template_part_time = 0x7f0e019c;

  /**
   * preference is entry 0x1a4 (420); preference_material and the other preference_ fields are
   * separate ids, so choosing between them happens only through which field a caller passes.
   */
  public static final int preference = 0x7f0e01a4;

  public static final int preference_category = 0x7f0e01a5;

  public static final int preference_category_material = 0x7f0e01a6;

  public static final int preference_dialog_edittext = 0x7f0e01a7;

  public static final int preference_dropdown = 0x7f0e01a8;

  public static final int preference_dropdown_material = 0x7f0e01a9;

  public static final int preference_information = 0x7f0e01aa;

  public static final int preference_information_material = 0x7f0e01ab;

  public static final int preference_list_fragment = 0x7f0e01ac;

  public static final int preference_material = 0x7f0e01ad;

  public static final int preference_recyclerview = 0x7f0e01ae;

  public static final int preference_widget_checkbox = 0x7f0e01af;

  public static final int preference_widget_seekbar = 0x7f0e01b0;

  public static final int preference_widget_seekbar_material = 0x7f0e01b1;

  /**
   * preference_widget_switch (0x1b2) and preference_widget_switch_compat (0x1b3) are two layouts
   * whose ids are one apart only because their names sort next to each other.
   */
  public static final int preference_widget_switch = 0x7f0e01b2;

  public static final int preference_widget_switch_compat = 0x7f0e01b3;

  /**
   * Entry 0x1e9 (489) follows preference_widget_switch_compat at 0x1b3 (435), a gap of 54.
   */
  public static final int select_dialog_item_material = 0x7f0e01e9;

  public static final int select_dialog_multichoice_material = 0x7f0e01ea;

  public static final int select_dialog_singlechoice_material = 0x7f0e01eb;

  /**
   * Entry 0x1f2 (498); as a layout id it is the kind an adapter such as ArrayAdapter takes for
   * dropdown rows through setDropDownViewResource.
   */
  public static final int support_simple_spinner_dropdown_item = 0x7f0e01f2;

  /**
   * toolbar is entry 0x1f6 (502) and toolbar_view_wrapper the next one, 0x1f7 (503), the highest
   * id in this class.
   */
  public static final int toolbar = 0x7f0e01f6;

  public static final int toolbar_view_wrapper = 0x7f0e01f7;

  /**
   * Private so the class serves only as a holder for the static ids and cannot be instantiated.
   */
  private R$layout() {
  }
}
