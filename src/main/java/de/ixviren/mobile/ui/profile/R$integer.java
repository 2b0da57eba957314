/*
 * Holds ids of integer resources, all under the 0x7f0c type byte. Each field is a lookup key, not
 * the configured number itself; code reads the real value with Resources.getInteger(id).
 */
package de.ixviren.mobile.ui.profile;

@SuppressWarnings("all")
public final class R$integer {
  public static final int abc_config_activityDefaultDur = 0x7f0c0000;

  public static final int abc_config_activityShortDur = 0x7f0c0001;

  public static final int cancel_button_image_alpha = 0x7f0c0006;

  public static final int config_tooltipAnimTime = 0x7f0c0009;

  public static final int m3c_window_layout_in_display_cutout_mode = 0x7f0c0051;

  public static final int mr_cast_volume_slider_layout_animation_duration_ms = 0x7f0c0059;

  public static final int mr_controller_volume_group_list_animation_duration_ms = 0x7f0c005a;

  public static final int mr_controller_volume_group_list_fade_in_duration_ms = 0x7f0c005b;

  public static final int mr_controller_volume_group_list_fade_out_duration_ms = 0x7f0c005c;

  /**
   * Despite the _ms suffix this is an id, not a delay. Passing it straight to a timer would wait
   * 2131492957 ms, the decimal value of 0x7f0c005d.
   */
  public static final int mr_update_routes_delay_ms = 0x7f0c005d;

  public static final int status_bar_notification_info_maxnum = 0x7f0c0079;

  private R$integer() {
  }
}
