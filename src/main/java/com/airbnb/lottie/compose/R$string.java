/*
 * Holds a fixed set of public static final int constants, one per named string entry, which
 * callers reference by field name. The class keeps no state and has no methods. The values are
 * compile-time constants and are copied into the bytecode of each reader, so an edit here only
 * takes effect in other classes once they are recompiled.
 */
package com.airbnb.lottie.compose;

/**
 * Declared final with only static members, so it is never subclassed or instantiated and is read
 * only through R$string.name.
 */
public final class R$string {
  /**
   * The fields from here to abc_toolbar_collapse_description run consecutively from 0x7f150001 to
   * 0x7f15001b, 27 values in declared order; the run starts at 1, not 0.
   */
  public static final int abc_action_bar_home_description = 0x7f150001;

  public static final int abc_action_bar_up_description = 0x7f150002;

  public static final int abc_action_menu_overflow_description = 0x7f150003;

  public static final int abc_action_mode_done = 0x7f150004;

  public static final int abc_activity_chooser_view_see_all = 0x7f150005;

  public static final int abc_activitychooserview_choose_application = 0x7f150006;

  public static final int abc_capital_off = 0x7f150007;

  public static final int abc_capital_on = 0x7f150008;

  public static final int abc_menu_alt_shortcut_label = 0x7f150009;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f15000a;

  public static final int abc_menu_delete_shortcut_label = 0x7f15000b;

  public static final int abc_menu_enter_shortcut_label = 0x7f15000c;

  public static final int abc_menu_function_shortcut_label = 0x7f15000d;

  public static final int abc_menu_meta_shortcut_label = 0x7f15000e;

  public static final int abc_menu_shift_shortcut_label = 0x7f15000f;

  public static final int abc_menu_space_shortcut_label = 0x7f150010;

  public static final int abc_menu_sym_shortcut_label = 0x7f150011;

  public static final int abc_prepend_shortcut_label = 0x7f150012;

  public static final int abc_search_hint = 0x7f150013;

  public static final int abc_searchview_description_clear = 0x7f150014;

  public static final int abc_searchview_description_query = 0x7f150015;

  public static final int abc_searchview_description_search = 0x7f150016;

  public static final int abc_searchview_description_submit = 0x7f150017;

  public static final int abc_searchview_description_voice = 0x7f150018;

  public static final int abc_shareactionprovider_share_with = 0x7f150019;

  public static final int abc_shareactionprovider_share_with_application = 0x7f15001a;

  public static final int abc_toolbar_collapse_description = 0x7f15001b;

  /**
   * The value jumps from 0x7f15001b to 0x7f150100; past the jump, close_drawer and close_sheet
   * (0x7f150100, 0x7f150101) are the only pair that are adjacent.
   */
  public static final int close_drawer = 0x7f150100;

  public static final int close_sheet = 0x7f150101;

  /**
   * This value and the next differ by two (0x7f150174, 0x7f150176), so no field here holds
   * 0x7f150175.
   */
  public static final int default_error_message = 0x7f150174;

  public static final int default_popup_window_title = 0x7f150176;

  public static final int dropdown_menu = 0x7f15029f;

  public static final int in_progress = 0x7f15040d;

  public static final int indeterminate = 0x7f15040f;

  /**
   * The values keep rising to the last field, template_percent at 0x7f15118f, so sorting the
   * fields by value gives their declared order.
   */
  public static final int navigation_menu = 0x7f150fe4;

  public static final int not_selected = 0x7f150ffe;

  public static final int search_menu_title = 0x7f1510f0;

  public static final int selected = 0x7f151103;

  public static final int status_bar_notification_info_overflow = 0x7f151173;

  public static final int tab = 0x7f151187;

  public static final int template_percent = 0x7f15118f;

  /**
   * The private constructor is the only one, which stops any instance from being created from
   * outside.
   */
  private R$string() {
  }
}
