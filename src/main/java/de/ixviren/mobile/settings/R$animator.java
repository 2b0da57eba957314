/*
 * Holds the ids of animator resources, all under type byte 0x02, which are separate from the
 * view-animation ids in R$anim even where names look alike. An animator id belongs with
 * property-animator loaders such as AnimatorInflater, and the state_list ids with the state-list
 * animator loader. Handing an id of one type to a loader for another type does not yield the
 * wanted object.
 */
package de.ixviren.mobile.settings;

public final class R$animator {
  public static final int design_appbar_state_list_animator = 0x7f020000;

  public static final int design_fab_hide_motion_spec = 0x7f020001;

  public static final int design_fab_show_motion_spec = 0x7f020002;

  public static final int fragment_close_enter = 0x7f020003;

  public static final int fragment_close_exit = 0x7f020004;

  public static final int fragment_fade_enter = 0x7f020005;

  public static final int fragment_fade_exit = 0x7f020006;

  public static final int fragment_open_enter = 0x7f020007;

  public static final int fragment_open_exit = 0x7f020008;

  /**
   * Entry indices jump from 0x08 on fragment_open_exit to 0x22 (34) here, so the numbers carry no
   * meaning beyond identity.
   */
  public static final int m3_btn_elevated_btn_state_list_anim = 0x7f020022;

  public static final int m3_btn_state_list_anim = 0x7f020023;

  public static final int m3_card_elevated_state_list_anim = 0x7f020024;

  public static final int m3_card_state_list_anim = 0x7f020025;

  public static final int m3_chip_state_list_anim = 0x7f020026;

  public static final int m3_elevated_chip_state_list_anim = 0x7f020027;

  public static final int mtrl_btn_state_list_anim = 0x7f02002d;

  public static final int mtrl_btn_unelevated_state_list_anim = 0x7f02002e;

  public static final int mtrl_card_state_list_anim = 0x7f02002f;

  public static final int mtrl_chip_state_list_anim = 0x7f020030;

  public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f020031;

  public static final int mtrl_extended_fab_change_size_expand_motion_spec = 0x7f020032;

  public static final int mtrl_extended_fab_hide_motion_spec = 0x7f020033;

  public static final int mtrl_extended_fab_show_motion_spec = 0x7f020034;

  public static final int mtrl_extended_fab_state_list_animator = 0x7f020035;

  public static final int mtrl_fab_hide_motion_spec = 0x7f020036;

  public static final int mtrl_fab_show_motion_spec = 0x7f020037;

  public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020038;

  public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f020039;

  /**
   * Private so that no instance can be created.
   */
  private R$animator() {
  }
}
