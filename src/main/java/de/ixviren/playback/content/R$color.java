/*
 * Holds named int constants for colors, each a public static final field with its own hexadecimal
 * value, so other code can refer to a color by a Java name rather than by a raw number. The class
 * keeps no state besides these constants and cannot be instantiated. Its fields are reached only
 * through the class name and need no setup or call order.
 */
package de.ixviren.playback.content;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated, and it serves purely as a namespace for the constants below.
 */
public final class R$color {
  /**
   * Each field is a static final int set from a literal, which makes it a compile-time constant.
   * The Java compiler copies the value into every class that reads it, so a changed value here
   * reaches already compiled callers only after they are recompiled. The fields can also serve as
   * switch case labels.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060000;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f060001;

  public static final int abc_btn_colored_borderless_text_material = 0x7f060002;

  public static final int abc_btn_colored_text_material = 0x7f060003;

  public static final int abc_color_highlight_material = 0x7f060004;

  /**
   * Values rise in the same order as the names but are not contiguous: the previous field is
   * 0x7f060004 and this one is 0x7f060007, so no color's value can be derived by adding an offset
   * to another's.
   */
  public static final int abc_hint_foreground_material_dark = 0x7f060007;

  public static final int abc_hint_foreground_material_light = 0x7f060008;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f060009;

  public static final int abc_primary_text_disable_only_material_light = 0x7f06000a;

  public static final int abc_primary_text_material_dark = 0x7f06000b;

  public static final int abc_primary_text_material_light = 0x7f06000c;

  public static final int abc_search_url_text = 0x7f06000d;

  public static final int abc_search_url_text_normal = 0x7f06000e;

  public static final int abc_search_url_text_pressed = 0x7f06000f;

  public static final int abc_search_url_text_selected = 0x7f060010;

  public static final int abc_secondary_text_material_dark = 0x7f060011;

  public static final int abc_secondary_text_material_light = 0x7f060012;

  public static final int abc_tint_btn_checkable = 0x7f060013;

  public static final int abc_tint_default = 0x7f060014;

  public static final int abc_tint_edittext = 0x7f060015;

  public static final int abc_tint_seek_thumb = 0x7f060016;

  public static final int abc_tint_spinner = 0x7f060017;

  public static final int abc_tint_switch_track = 0x7f060018;

  /**
   * Names ending in _dark and _light mostly sit in adjacent pairs one apart, such as 0x7f06002d
   * here and 0x7f06002e for the light twin. That spacing is a property of these literals only and
   * is not a rule the class enforces.
   */
  public static final int accent_material_dark = 0x7f06002d;

  public static final int accent_material_light = 0x7f06002e;

  public static final int androidx_core_ripple_material_light = 0x7f060030;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f060031;

  public static final int background_floating_material_dark = 0x7f060035;

  public static final int background_floating_material_light = 0x7f060036;

  public static final int background_material_dark = 0x7f060037;

  public static final int background_material_light = 0x7f060038;

  public static final int bright_foreground_disabled_material_dark = 0x7f060052;

  public static final int bright_foreground_disabled_material_light = 0x7f060053;

  public static final int bright_foreground_inverse_material_dark = 0x7f060054;

  public static final int bright_foreground_inverse_material_light = 0x7f060055;

  public static final int bright_foreground_material_dark = 0x7f060056;

  public static final int bright_foreground_material_light = 0x7f060057;

  public static final int button_material_dark = 0x7f06005d;

  public static final int button_material_light = 0x7f06005e;

  public static final int call_notification_answer_color = 0x7f06005f;

  public static final int call_notification_decline_color = 0x7f060060;

  public static final int dim_foreground_disabled_material_dark = 0x7f0600e6;

  public static final int dim_foreground_disabled_material_light = 0x7f0600e7;

  public static final int dim_foreground_material_dark = 0x7f0600e8;

  public static final int dim_foreground_material_light = 0x7f0600e9;

  public static final int error_color_material_dark = 0x7f0600ef;

  public static final int error_color_material_light = 0x7f0600f0;

  public static final int foreground_material_dark = 0x7f060106;

  public static final int foreground_material_light = 0x7f060107;

  public static final int highlighted_text_material_dark = 0x7f060113;

  public static final int highlighted_text_material_light = 0x7f060114;

  public static final int material_blue_grey_800 = 0x7f0602f1;

  public static final int material_blue_grey_900 = 0x7f0602f2;

  public static final int material_blue_grey_950 = 0x7f0602f3;

  public static final int material_deep_teal_200 = 0x7f0602f5;

  public static final int material_deep_teal_500 = 0x7f0602f6;

  public static final int material_grey_100 = 0x7f060339;

  public static final int material_grey_300 = 0x7f06033a;

  /**
   * Ordering follows the names as text, not as numbers, so material_grey_50 falls between grey_300
   * and grey_600 and takes 0x7f06033b, the value right after grey_300's 0x7f06033a.
   */
  public static final int material_grey_50 = 0x7f06033b;

  public static final int material_grey_600 = 0x7f06033c;

  public static final int material_grey_800 = 0x7f06033d;

  public static final int material_grey_850 = 0x7f06033e;

  public static final int material_grey_900 = 0x7f06033f;

  public static final int notification_action_color_filter = 0x7f0603de;

  public static final int notification_icon_bg_color = 0x7f0603df;

  public static final int preference_fallback_accent_color = 0x7f0603ee;

  public static final int primary_dark_material_dark = 0x7f0603ef;

  public static final int primary_dark_material_light = 0x7f0603f0;

  public static final int primary_material_dark = 0x7f0603f1;

  public static final int primary_material_light = 0x7f0603f2;

  public static final int primary_text_default_material_dark = 0x7f0603f4;

  public static final int primary_text_default_material_light = 0x7f0603f5;

  public static final int primary_text_disabled_material_dark = 0x7f0603f6;

  public static final int primary_text_disabled_material_light = 0x7f0603f7;

  public static final int ripple_material_dark = 0x7f0603fc;

  public static final int ripple_material_light = 0x7f0603fd;

  public static final int secondary_text_default_material_dark = 0x7f060406;

  public static final int secondary_text_default_material_light = 0x7f060407;

  public static final int secondary_text_disabled_material_dark = 0x7f060408;

  public static final int secondary_text_disabled_material_light = 0x7f060409;

  public static final int switch_thumb_disabled_material_dark = 0x7f060418;

  public static final int switch_thumb_disabled_material_light = 0x7f060419;

  public static final int switch_thumb_material_dark = 0x7f06041a;

  public static final int switch_thumb_material_light = 0x7f06041b;

  public static final int switch_thumb_normal_material_dark = 0x7f06041c;

  public static final int switch_thumb_normal_material_light = 0x7f06041d;

  public static final int tooltip_background_dark = 0x7f060427;

  /**
   * This is the highest value in the class at 0x7f060428. Every value here shares the upper part
   * 0x7f06, which keeps them apart from the 0x7f07 values among the dimension constants and the
   * 0x7f08 values among the drawable constants.
   */
  public static final int tooltip_background_light = 0x7f060428;

  /**
   * The only constructor is private and empty, so no code outside this class can create an
   * instance, and since every member is static, none is ever needed.
   */
  private R$color() {
  }
}
