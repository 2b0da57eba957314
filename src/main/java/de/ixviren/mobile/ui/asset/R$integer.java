/*
 * Holds ids of integer resources. Each field is a key for Resources.getInteger(int), not the
 * number the resource defines, so the real value has to be read through that call at run time.
 */
package de.ixviren.mobile.ui.asset;

public final class R$integer {
  public static final int abc_config_activityDefaultDur = 2131492864;

  public static final int abc_config_activityShortDur = 2131492865;

  public static final int cancel_button_image_alpha = 2131492870;

  public static final int config_tooltipAnimTime = 2131492873;

  public static final int m3c_window_layout_in_display_cutout_mode = 2131492945;

  public static final int mr_cast_volume_slider_layout_animation_duration_ms = 2131492953;

  public static final int mr_controller_volume_group_list_animation_duration_ms = 2131492954;

  public static final int mr_controller_volume_group_list_fade_in_duration_ms = 2131492955;

  public static final int mr_controller_volume_group_list_fade_out_duration_ms = 2131492956;

  /**
   * This field is 2131492957, an id; passed directly as a delay in milliseconds it would wait
   * roughly 24 days.
   */
  public static final int mr_update_routes_delay_ms = 2131492957;

  public static final int status_bar_notification_info_maxnum = 2131492985;

  private R$integer() {
  }
}
