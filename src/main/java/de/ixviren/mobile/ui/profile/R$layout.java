/*
 * Holds ids of layout resources, all under the 0x7f0e type byte, as compile-time constants. A
 * field is handed to LayoutInflater.inflate or Activity.setContentView to build the view tree
 * described by that layout. Inflating an id the run-time resource table lacks throws
 * Resources.NotFoundException rather than returning null. The class has no state or methods, and
 * the same rule as the other resource classes holds: the constants are inlined into every reader,
 * so readers need recompiling when a value changes.
 */
package de.ixviren.mobile.ui.profile;

@SuppressWarnings("all")
public final class R$layout {
  /**
   * The abc_ layouts fill entries 0x0000 through 0x001b in a single unbroken run, in name order.
   * That contiguity holds only for this prefix and is not a rule code should depend on.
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
   * custom_dialog jumps from 0x001b to 0x005b, so layout entry numbers, like the id entries, are
   * not dense.
   */
  public static final int custom_dialog = 0x7f0e005b;

  public static final int expand_button = 0x7f0e009d;

  public static final int image_frame = 0x7f0e00c3;

  public static final int ime_base_split_test_activity = 0x7f0e00c4;

  public static final int ime_secondary_split_test_activity = 0x7f0e00c5;

  public static final int mr_cast_dialog = 0x7f0e015e;

  public static final int mr_cast_group_item = 0x7f0e015f;

  public static final int mr_cast_group_volume_item = 0x7f0e0160;

  public static final int mr_cast_header_item = 0x7f0e0161;

  public static final int mr_cast_media_metadata = 0x7f0e0162;

  public static final int mr_cast_route_item = 0x7f0e0163;

  public static final int mr_chooser_dialog = 0x7f0e0164;

  public static final int mr_chooser_list_item = 0x7f0e0165;

  /**
   * Names are used as they stand. This one's trailing _b is part of the identifier and has to be
   * spelled exactly when referenced.
   */
  public static final int mr_controller_material_dialog_b = 0x7f0e0166;

  public static final int mr_controller_volume_item = 0x7f0e0167;

  public static final int mr_picker_dialog = 0x7f0e0168;

  public static final int mr_picker_header_item = 0x7f0e0169;

  public static final int mr_picker_route_item = 0x7f0e016a;

  public static final int mr_playback_control = 0x7f0e016b;

  public static final int mr_volume_control = 0x7f0e016c;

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
   * The preference layouts take consecutive entries 0x01a4 to 0x01b3, with each _material name
   * sorting directly after its shorter base name.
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

  public static final int preference_widget_switch = 0x7f0e01b2;

  public static final int preference_widget_switch_compat = 0x7f0e01b3;

  public static final int select_dialog_item_material = 0x7f0e01e9;

  public static final int select_dialog_multichoice_material = 0x7f0e01ea;

  public static final int select_dialog_singlechoice_material = 0x7f0e01eb;

  public static final int support_simple_spinner_dropdown_item = 0x7f0e01f2;

  /**
   * R$layout.toolbar and R$id.toolbar share a name but hold different constants, 0x7f0e01f6 versus
   * 0x7f0b07cf. Passing the layout id to findViewById gives null, and passing the view id to an
   * inflater throws.
   */
  public static final int toolbar = 0x7f0e01f6;

  public static final int toolbar_view_wrapper = 0x7f0e01f7;

  /**
   * The private constructor keeps this holder from being instantiated.
   */
  private R$layout() {
  }
}
