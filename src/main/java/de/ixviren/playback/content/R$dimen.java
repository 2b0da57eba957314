/*
 * Holds named int constants for dimensions, one public static final field per name, so layout and
 * drawing code can name a dimension in Java instead of writing its number. Nothing here computes,
 * stores or converts a size: each field is only a fixed key, and the class has no state, methods
 * or instances. Callers read the fields directly through the class name, in any order.
 */
package de.ixviren.playback.content;

/**
 * The class is final and its sole constructor private, so it cannot be extended or instantiated
 * and exists only to group the constants.
 */
public final class R$dimen {
  /**
   * As static final ints initialized from literals, these fields are compile-time constants. Java
   * inlines their values into the classes that use them, so editing a value here has no effect on
   * callers compiled earlier until those are rebuilt. The fields are also legal as case labels in
   * a switch.
   */
  public static final int abc_action_bar_content_inset_material = 0x7f070001;

  public static final int abc_action_bar_content_inset_with_nav = 0x7f070002;

  public static final int abc_action_bar_default_height_material = 0x7f070003;

  public static final int abc_action_bar_default_padding_end_material = 0x7f070004;

  public static final int abc_action_bar_default_padding_start_material = 0x7f070005;

  public static final int abc_action_bar_elevation_material = 0x7f070006;

  public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070007;

  public static final int abc_action_bar_overflow_padding_end_material = 0x7f070008;

  public static final int abc_action_bar_overflow_padding_start_material = 0x7f070009;

  public static final int abc_action_bar_stacked_max_height = 0x7f07000a;

  public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000b;

  public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000c;

  public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07000d;

  public static final int abc_action_button_min_height_material = 0x7f07000e;

  public static final int abc_action_button_min_width_material = 0x7f07000f;

  public static final int abc_action_button_min_width_overflow_material = 0x7f070010;

  public static final int abc_alert_dialog_button_bar_height = 0x7f070011;

  public static final int abc_alert_dialog_button_dimen = 0x7f070012;

  public static final int abc_button_inset_horizontal_material = 0x7f070013;

  public static final int abc_button_inset_vertical_material = 0x7f070014;

  public static final int abc_button_padding_horizontal_material = 0x7f070015;

  public static final int abc_button_padding_vertical_material = 0x7f070016;

  public static final int abc_cascading_menus_min_smallest_width = 0x7f070017;

  /**
   * Mixed-case names such as prefDialogWidth are kept exactly as written, and since Java
   * identifiers are case-sensitive, callers must match that spelling.
   */
  public static final int abc_config_prefDialogWidth = 0x7f070018;

  public static final int abc_control_corner_material = 0x7f070019;

  public static final int abc_control_inset_material = 0x7f07001a;

  public static final int abc_control_padding_material = 0x7f07001b;

  public static final int abc_dialog_corner_radius_material = 0x7f07001c;

  public static final int abc_dialog_fixed_height_major = 0x7f07001d;

  public static final int abc_dialog_fixed_height_minor = 0x7f07001e;

  public static final int abc_dialog_fixed_width_major = 0x7f07001f;

  public static final int abc_dialog_fixed_width_minor = 0x7f070020;

  public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070021;

  public static final int abc_dialog_list_padding_top_no_title = 0x7f070022;

  public static final int abc_dialog_min_width_major = 0x7f070023;

  public static final int abc_dialog_min_width_minor = 0x7f070024;

  public static final int abc_dialog_padding_material = 0x7f070025;

  public static final int abc_dialog_padding_top_material = 0x7f070026;

  public static final int abc_dialog_title_divider_material = 0x7f070027;

  public static final int abc_disabled_alpha_material_dark = 0x7f070028;

  public static final int abc_disabled_alpha_material_light = 0x7f070029;

  public static final int abc_dropdownitem_icon_width = 0x7f07002a;

  public static final int abc_dropdownitem_text_padding_left = 0x7f07002b;

  public static final int abc_dropdownitem_text_padding_right = 0x7f07002c;

  public static final int abc_edit_text_inset_bottom_material = 0x7f07002d;

  public static final int abc_edit_text_inset_horizontal_material = 0x7f07002e;

  public static final int abc_edit_text_inset_top_material = 0x7f07002f;

  public static final int abc_floating_window_z = 0x7f070030;

  public static final int abc_list_item_height_large_material = 0x7f070031;

  public static final int abc_list_item_height_material = 0x7f070032;

  public static final int abc_list_item_height_small_material = 0x7f070033;

  public static final int abc_list_item_padding_horizontal_material = 0x7f070034;

  public static final int abc_panel_menu_list_width = 0x7f070035;

  public static final int abc_progress_bar_height_material = 0x7f070036;

  public static final int abc_search_view_preferred_height = 0x7f070037;

  public static final int abc_search_view_preferred_width = 0x7f070038;

  public static final int abc_seekbar_track_background_height_material = 0x7f070039;

  public static final int abc_seekbar_track_progress_height_material = 0x7f07003a;

  public static final int abc_select_dialog_padding_start_material = 0x7f07003b;

  /**
   * Values ascend with the names but skip numbers: the field above holds 0x7f07003b and this one
   * 0x7f07003f. Code must not assume the set is dense or step through it by adding one.
   */
  public static final int abc_switch_padding = 0x7f07003f;

  /**
   * The text-size constants from body_1 through title_material_toolbar run without gaps, from
   * 0x7f070040 up to 0x7f070051, but that run is a fact of these literals and not a guarantee for
   * future edits.
   */
  public static final int abc_text_size_body_1_material = 0x7f070040;

  public static final int abc_text_size_body_2_material = 0x7f070041;

  public static final int abc_text_size_button_material = 0x7f070042;

  public static final int abc_text_size_caption_material = 0x7f070043;

  public static final int abc_text_size_display_1_material = 0x7f070044;

  public static final int abc_text_size_display_2_material = 0x7f070045;

  public static final int abc_text_size_display_3_material = 0x7f070046;

  public static final int abc_text_size_display_4_material = 0x7f070047;

  public static final int abc_text_size_headline_material = 0x7f070048;

  public static final int abc_text_size_large_material = 0x7f070049;

  public static final int abc_text_size_medium_material = 0x7f07004a;

  public static final int abc_text_size_menu_header_material = 0x7f07004b;

  public static final int abc_text_size_menu_material = 0x7f07004c;

  public static final int abc_text_size_small_material = 0x7f07004d;

  public static final int abc_text_size_subhead_material = 0x7f07004e;

  public static final int abc_text_size_subtitle_material_toolbar = 0x7f07004f;

  public static final int abc_text_size_title_material = 0x7f070050;

  public static final int abc_text_size_title_material_toolbar = 0x7f070051;

  /**
   * A large jump appears here, from 0x7f070051 on the last text-size field to 0x7f070104, so
   * closeness in name says nothing about closeness in value.
   */
  public static final int compat_button_inset_horizontal_material = 0x7f070104;

  public static final int compat_button_inset_vertical_material = 0x7f070105;

  public static final int compat_button_padding_horizontal_material = 0x7f070106;

  public static final int compat_button_padding_vertical_material = 0x7f070107;

  public static final int compat_control_corner_material = 0x7f070108;

  public static final int compat_notification_large_icon_max_height = 0x7f070109;

  public static final int compat_notification_large_icon_max_width = 0x7f07010a;

  /**
   * These two names differ from abc_disabled_alpha_material_dark and
   * abc_disabled_alpha_material_light only by a prefix, yet they hold separate values, 0x7f07016b
   * here against 0x7f070028 there. Swapping one for the other selects a different entry.
   */
  public static final int disabled_alpha_material_dark = 0x7f07016b;

  public static final int disabled_alpha_material_light = 0x7f07016c;

  public static final int fastscroll_default_thickness = 0x7f0701e6;

  public static final int fastscroll_margin = 0x7f0701e7;

  public static final int fastscroll_minimum_range = 0x7f0701e8;

  public static final int highlight_alpha_material_colored = 0x7f07020d;

  public static final int highlight_alpha_material_dark = 0x7f07020e;

  public static final int highlight_alpha_material_light = 0x7f07020f;

  public static final int hint_alpha_material_dark = 0x7f070211;

  public static final int hint_alpha_material_light = 0x7f070212;

  public static final int hint_pressed_alpha_material_dark = 0x7f070213;

  public static final int hint_pressed_alpha_material_light = 0x7f070214;

  /**
   * The three item_touch_helper fields are consecutive, 0x7f07021f to 0x7f070221, and sort by name
   * so that max_drag_scroll comes before the two swipe_escape entries.
   */
  public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f07021f;

  public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070220;

  public static final int item_touch_helper_swipe_escape_velocity = 0x7f070221;

  /**
   * The notification block from this field to notification_top_pad_large_text holds fifteen
   * consecutive values, 0x7f0705fb through 0x7f070609, one per name in text order.
   */
  public static final int notification_action_icon_size = 0x7f0705fb;

  public static final int notification_action_text_size = 0x7f0705fc;

  public static final int notification_big_circle_margin = 0x7f0705fd;

  public static final int notification_content_margin_start = 0x7f0705fe;

  public static final int notification_large_icon_height = 0x7f0705ff;

  public static final int notification_large_icon_width = 0x7f070600;

  public static final int notification_main_column_padding_top = 0x7f070601;

  public static final int notification_media_narrow_margin = 0x7f070602;

  public static final int notification_right_icon_size = 0x7f070603;

  public static final int notification_right_side_padding_top = 0x7f070604;

  public static final int notification_small_icon_background_padding = 0x7f070605;

  public static final int notification_small_icon_size_as_large = 0x7f070606;

  public static final int notification_subtext_size = 0x7f070607;

  public static final int notification_top_pad = 0x7f070608;

  public static final int notification_top_pad_large_text = 0x7f070609;

  /**
   * The preference constants run from 0x7f070642 to 0x7f070646. Names mixing underscores with
   * camel case, such as icon_minWidth, still sort by their characters, which places icon before
   * seekbar.
   */
  public static final int preference_dropdown_padding_start = 0x7f070642;

  public static final int preference_icon_minWidth = 0x7f070643;

  public static final int preference_seekbar_padding_horizontal = 0x7f070644;

  public static final int preference_seekbar_padding_vertical = 0x7f070645;

  public static final int preference_seekbar_value_minWidth = 0x7f070646;

  /**
   * The tooltip constants are eight consecutive values, 0x7f0706d8 to 0x7f0706df, with the highest
   * value in the class at the end.
   */
  public static final int tooltip_corner_radius = 0x7f0706d8;

  public static final int tooltip_horizontal_padding = 0x7f0706d9;

  public static final int tooltip_margin = 0x7f0706da;

  public static final int tooltip_precise_anchor_extra_offset = 0x7f0706db;

  public static final int tooltip_precise_anchor_threshold = 0x7f0706dc;

  public static final int tooltip_vertical_padding = 0x7f0706dd;

  /**
   * Text ordering puts y_offset_non_touch before y_offset_touch, so this field takes 0x7f0706de
   * and the next one 0x7f0706df, even though "non" reads as the negated case.
   */
  public static final int tooltip_y_offset_non_touch = 0x7f0706de;

  public static final int tooltip_y_offset_touch = 0x7f0706df;

  /**
   * The private, empty constructor blocks instantiation from outside. All members are static, so
   * no instance is needed to read them.
   */
  private R$dimen() {
  }
}
