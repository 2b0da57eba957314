/*
 * Holds the int keys, all in the 0x7f0c block, for this app's integer resources. A key is only a
 * handle: the stored number is fetched from resources at run time. Changing that number therefore
 * needs no change here, and the key itself is never the value it names. As in the other classes,
 * the values rise with the names in character order.
 */
package de.ixviren.mobile.download;

public final class R$integer {
  public static final int abc_config_activityDefaultDur = 0x7f0c0000;

  public static final int abc_config_activityShortDur = 0x7f0c0001;

  public static final int app_bar_elevation_anim_duration = 0x7f0c0004;

  public static final int bottom_sheet_slide_duration = 0x7f0c0005;

  public static final int cancel_button_image_alpha = 0x7f0c0006;

  public static final int config_navAnimTime = 0x7f0c0008;

  public static final int config_tooltipAnimTime = 0x7f0c0009;

  public static final int design_snackbar_text_max_lines = 0x7f0c000a;

  public static final int design_tab_indicator_anim_duration_ms = 0x7f0c000b;

  /**
   * Integer percentage (0 to 100) of a media button's opacity when it's disabled, where 0 is fully
   *         transparent and 100 is fully opaque.
   */
  public static final int exo_media_button_opacity_percentage_disabled = 0x7f0c000e;

  /**
   * Integer percentage (0 to 100) of a media button's opacity when it's enabled, where 0 is fully
   *         transparent and 100 is fully opaque.
   */
  public static final int exo_media_button_opacity_percentage_enabled = 0x7f0c000f;

  /**
   * The lower half skips from 0x000f to 0x0012 here, and then from 0x0012 to 0x0035 on the next
   * entry, so these keys form no dense range.
   */
  public static final int hide_password_duration = 0x7f0c0012;

  public static final int m3_btn_anim_delay_ms = 0x7f0c0035;

  /**
   * Names ending in _ms are still keys. This one is 0x7f0c0036, which would be over two billion if
   * read as milliseconds, so the duration must be fetched from resources rather than taken from
   * this field.
   */
  public static final int m3_btn_anim_duration_ms = 0x7f0c0036;

  public static final int m3_card_anim_delay_ms = 0x7f0c0037;

  public static final int m3_card_anim_duration_ms = 0x7f0c0038;

  public static final int m3_chip_anim_duration = 0x7f0c0039;

  public static final int m3_sys_motion_path = 0x7f0c004a;

  public static final int m3c_window_layout_in_display_cutout_mode = 0x7f0c0051;

  public static final int material_motion_duration_long_1 = 0x7f0c0052;

  public static final int material_motion_duration_long_2 = 0x7f0c0053;

  public static final int material_motion_duration_medium_1 = 0x7f0c0054;

  public static final int material_motion_duration_medium_2 = 0x7f0c0055;

  public static final int material_motion_duration_short_1 = 0x7f0c0056;

  public static final int material_motion_duration_short_2 = 0x7f0c0057;

  public static final int material_motion_path = 0x7f0c0058;

  public static final int mr_cast_volume_slider_layout_animation_duration_ms = 0x7f0c0059;

  public static final int mr_controller_volume_group_list_animation_duration_ms = 0x7f0c005a;

  public static final int mr_controller_volume_group_list_fade_in_duration_ms = 0x7f0c005b;

  public static final int mr_controller_volume_group_list_fade_out_duration_ms = 0x7f0c005c;

  public static final int mr_update_routes_delay_ms = 0x7f0c005d;

  public static final int mtrl_badge_max_character_count = 0x7f0c005e;

  public static final int mtrl_btn_anim_delay_ms = 0x7f0c005f;

  public static final int mtrl_btn_anim_duration_ms = 0x7f0c0060;

  public static final int mtrl_calendar_header_orientation = 0x7f0c0061;

  public static final int mtrl_calendar_selection_text_lines = 0x7f0c0062;

  public static final int mtrl_calendar_year_selector_span = 0x7f0c0063;

  public static final int mtrl_card_anim_delay_ms = 0x7f0c0064;

  public static final int mtrl_card_anim_duration_ms = 0x7f0c0065;

  public static final int mtrl_chip_anim_duration = 0x7f0c0066;

  public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f0c006f;

  /**
   * These three keys sit at consecutive lower halves 0x0070, 0x0071 and 0x0072. They are resource
   * keys, not view visibility codes, so comparing one directly with a view's visibility state
   * gives a wrong answer.
   */
  public static final int mtrl_view_gone = 0x7f0c0070;

  public static final int mtrl_view_invisible = 0x7f0c0071;

  public static final int mtrl_view_visible = 0x7f0c0072;

  public static final int show_password_duration = 0x7f0c0076;

  public static final int status_bar_notification_info_maxnum = 0x7f0c0079;

  /**
   * The private constructor leaves the class as only a namespace for its constants.
   */
  private R$integer() {
  }
}
