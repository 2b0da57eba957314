/*
 * Maps each animation resource name to the integer id the platform resource system uses to look it
 * up, so callers pass a field such as abc_fade_in to a view-animation loader instead of a literal.
 * Every field is a compile-time constant, so the Java compiler copies its value into each class
 * that reads it. Changing a value here without recompiling those classes leaves them holding the
 * old number.
 */
package de.ixviren.mobile.settings;

/**
 * Ids follow the platform's package-type-entry layout: the top byte 0x7f is the app package, the
 * next byte 0x01 is the type shared by every field here, and the low 16 bits are the entry index,
 * so abc_fade_in is entry 0.
 */
public final class R$anim {
  public static final int abc_fade_in = 0x7f010000;

  public static final int abc_fade_out = 0x7f010001;

  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;

  public static final int abc_popup_enter = 0x7f010003;

  public static final int abc_popup_exit = 0x7f010004;

  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;

  public static final int abc_slide_in_bottom = 0x7f010006;

  public static final int abc_slide_in_top = 0x7f010007;

  public static final int abc_slide_out_bottom = 0x7f010008;

  public static final int abc_slide_out_top = 0x7f010009;

  public static final int abc_tooltip_enter = 0x7f01000a;

  public static final int abc_tooltip_exit = 0x7f01000b;

  /**
   * Entry indices are not contiguous: abc_tooltip_exit is entry 0x0b (11) while this field is 0x11
   * (17), so an id must never be derived by adding an offset to a neighbouring field.
   */
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010011;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010012;

  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010013;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010014;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010015;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010016;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010017;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010018;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010019;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001a;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001b;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001c;

  public static final int design_bottom_sheet_slide_in = 0x7f01001d;

  public static final int design_bottom_sheet_slide_out = 0x7f01001e;

  public static final int design_snackbar_in = 0x7f01001f;

  public static final int design_snackbar_out = 0x7f010020;

  public static final int fragment_fast_out_extra_slow_in = 0x7f010023;

  public static final int mtrl_bottom_sheet_slide_in = 0x7f010032;

  public static final int mtrl_bottom_sheet_slide_out = 0x7f010033;

  public static final int mtrl_card_lowers_interpolator = 0x7f010034;

  public static final int nav_default_enter_anim = 0x7f010035;

  public static final int nav_default_exit_anim = 0x7f010036;

  public static final int nav_default_pop_enter_anim = 0x7f010037;

  public static final int nav_default_pop_exit_anim = 0x7f010038;

  public static final int slide_in_from_left = 0x7f01003c;

  public static final int slide_in_from_right = 0x7f01003d;

  public static final int slide_out_to_left = 0x7f01003f;

  public static final int slide_out_to_right = 0x7f010040;

  /**
   * The private constructor keeps the class from being instantiated; only its static fields are
   * meant to be read.
   */
  private R$anim() {
  }
}
