/*
 * Holds IDs of array resources under type byte 0x03. The arrays' contents are read at runtime with
 * Resources.getStringArray, getIntArray or obtainTypedArray, depending on how each array is
 * declared.
 */
package de.ixviren.mobile.app;

public final class R$array {
  public static final int account_area_fragment_ids = 0x7f030000;

  public static final int cast_expanded_controller_default_control_buttons = 0x7f030001;

  public static final int cast_mini_controller_default_control_buttons = 0x7f030002;

  public static final int deeplink_hosts_joyn = 0x7f030003;

  /**
   * The ID of the array only; the list of speeds comes from the resource, not from this constant.
   */
  public static final int exo_controls_playback_speeds = 0x7f030004;

  public static final int exo_fork_playback_speeds = 0x7f030005;

  public static final int exo_fork_speed_multiplied_by_100 = 0x7f030006;

  public static final int login_registration_flow_ids = 0x7f030007;

  public static final int premium_subscription_flow_ids = 0x7f030008;

  public static final int unsupported_webview_versions = 0x7f030009;

  private R$array() {
  }
}
