/*
 * Holds int resource IDs for the app's view animations, one public static final constant per
 * entry, meant to be passed to Resources or AnimationUtils.loadAnimation(context, id) rather than
 * used as numbers. Each value packs three parts: the top byte 0x7f is the application package, the
 * next byte 0x01 is the resource type shared by every field here, and the low 16 bits are the
 * entry index. These are compile-time constants, so Java copies the numbers into every class that
 * references them. A changed value therefore reaches only the callers that are recompiled against
 * it.
 */
package de.ixviren.mobile.app;

/**
 * Final with a private constructor, so the class serves only as a namespace of static constants
 * and can be neither subclassed nor instantiated.
 */
public final class R$anim {
  /**
   * Entry index 0x0000, the first of the anim type; from here the low 16 bits rise by one per
   * field in the order the fields are declared.
   */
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

  public static final int anim_scale_down_fifty_percent = 0x7f01000c;

  public static final int anim_scale_down_ten_percent = 0x7f01000d;

  public static final int anim_scale_up_fifty_percent = 0x7f01000e;

  public static final int anim_scale_up_ten_percent = 0x7f01000f;

  public static final int bounce = 0x7f010010;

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

  public static final int dialog_enter_anim = 0x7f010021;

  public static final int dialog_exit_anim = 0x7f010022;

  public static final int fragment_fast_out_extra_slow_in = 0x7f010023;

  public static final int lb_decelerator_2 = 0x7f010024;

  public static final int lb_decelerator_4 = 0x7f010025;

  public static final int linear_indeterminate_line1_head_interpolator = 0x7f010026;

  public static final int linear_indeterminate_line1_tail_interpolator = 0x7f010027;

  public static final int linear_indeterminate_line2_head_interpolator = 0x7f010028;

  public static final int linear_indeterminate_line2_tail_interpolator = 0x7f010029;

  public static final int m3_bottom_sheet_slide_in = 0x7f01002a;

  public static final int m3_bottom_sheet_slide_out = 0x7f01002b;

  public static final int m3_motion_fade_enter = 0x7f01002c;

  public static final int m3_motion_fade_exit = 0x7f01002d;

  public static final int m3_side_sheet_enter_from_left = 0x7f01002e;

  public static final int m3_side_sheet_enter_from_right = 0x7f01002f;

  public static final int m3_side_sheet_exit_to_left = 0x7f010030;

  public static final int m3_side_sheet_exit_to_right = 0x7f010031;

  public static final int mtrl_bottom_sheet_slide_in = 0x7f010032;

  public static final int mtrl_bottom_sheet_slide_out = 0x7f010033;

  public static final int mtrl_card_lowers_interpolator = 0x7f010034;

  /**
   * R$animator has a constant with the same name, but its type byte is 0x02 (0x7f02003a) where
   * this one's is 0x01 (0x7f010035). The two IDs therefore never collide, and each must go to the
   * loader for its own resource type.
   */
  public static final int nav_default_enter_anim = 0x7f010035;

  public static final int nav_default_exit_anim = 0x7f010036;

  public static final int nav_default_pop_enter_anim = 0x7f010037;

  public static final int nav_default_pop_exit_anim = 0x7f010038;

  public static final int slide_down = 0x7f010039;

  public static final int slide_in = 0x7f01003a;

  public static final int slide_in_anim = 0x7f01003b;

  public static final int slide_in_from_left = 0x7f01003c;

  public static final int slide_in_from_right = 0x7f01003d;

  public static final int slide_out_anim = 0x7f01003e;

  public static final int slide_out_to_left = 0x7f01003f;

  public static final int slide_out_to_right = 0x7f010040;

  public static final int slide_up = 0x7f010041;

  public static final int thumbs_bounce_anim = 0x7f010042;

  public static final int toast_enter_anim = 0x7f010043;

  public static final int video_like_anim = 0x7f010044;

  /**
   * Highest index in this class: 0x7f010045 splits into package 0x7f, type 0x01 and entry 0x0045,
   * which is 69.
   */
  public static final int zoom_in = 0x7f010045;

  private R$anim() {
  }
}
