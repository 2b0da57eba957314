/*
 * Holds fixed integer identifiers for named appcompat text entries as compile-time constants that
 * callers read by field name, with no instances or shared state.
 */
package androidx.appcompat;

/**
 * Because every field is a static final int with a literal value, Java inlines these values into
 * calling code, so changing a number here takes effect only after callers are recompiled.
 */
public final class R$string {
  /**
   * The abc_ values rise by one in field order, from 2132082689 here to 2132082715 at
   * abc_toolbar_collapse_description.
   */
  public static final int abc_action_bar_home_description = 2132082689;
  
  public static final int abc_action_bar_up_description = 2132082690;
  
  public static final int abc_action_menu_overflow_description = 2132082691;
  
  public static final int abc_action_mode_done = 2132082692;
  
  public static final int abc_activity_chooser_view_see_all = 2132082693;
  
  public static final int abc_activitychooserview_choose_application = 2132082694;
  
  public static final int abc_capital_off = 2132082695;
  
  public static final int abc_capital_on = 2132082696;
  
  public static final int abc_menu_alt_shortcut_label = 2132082697;
  
  public static final int abc_menu_ctrl_shortcut_label = 2132082698;
  
  public static final int abc_menu_delete_shortcut_label = 2132082699;
  
  public static final int abc_menu_enter_shortcut_label = 2132082700;
  
  public static final int abc_menu_function_shortcut_label = 2132082701;
  
  public static final int abc_menu_meta_shortcut_label = 2132082702;
  
  public static final int abc_menu_shift_shortcut_label = 2132082703;
  
  public static final int abc_menu_space_shortcut_label = 2132082704;
  
  public static final int abc_menu_sym_shortcut_label = 2132082705;
  
  public static final int abc_prepend_shortcut_label = 2132082706;
  
  public static final int abc_search_hint = 2132082707;
  
  public static final int abc_searchview_description_clear = 2132082708;
  
  public static final int abc_searchview_description_query = 2132082709;
  
  public static final int abc_searchview_description_search = 2132082710;
  
  public static final int abc_searchview_description_submit = 2132082711;
  
  public static final int abc_searchview_description_voice = 2132082712;
  
  public static final int abc_shareactionprovider_share_with = 2132082713;
  
  public static final int abc_shareactionprovider_share_with_application = 2132082714;
  
  public static final int abc_toolbar_collapse_description = 2132082715;
  
  /**
   * This value is not the next number after the abc_ run.
   */
  public static final int search_menu_title = 2132087024;
  
  /**
   * The private constructor and the final class leave no way to create or extend an instance.
   */
  private R$string() {}
}
