/*
 * Holds IDs of boolean resources under type byte 0x05. Each flag is read with
 * Resources.getBoolean(id), so its value can differ by device configuration while the ID stays
 * fixed.
 */
package de.ixviren.mobile.app;

public final class R$bool {
  public static final int abc_action_bar_embed_tabs = 0x7f050000;

  public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;

  public static final int com_braze_firebase_cloud_messaging_registration_enabled = 0x7f050002;

  public static final int com_braze_handle_push_deep_links_automatically = 0x7f050003;

  public static final int config_materialPreferenceIconSpaceReserved = 0x7f050004;

  public static final int enable_system_alarm_service_default = 0x7f050005;

  public static final int enable_system_foreground_service_default = 0x7f050006;

  public static final int enable_system_job_service_default = 0x7f050007;

  /**
   * isTablet (entry 0x08) and is_tablet (entry 0x0a) are separate entries with separate IDs, so
   * reading one says nothing about the other.
   */
  public static final int isTablet = 0x7f050008;

  public static final int is_landscape = 0x7f050009;

  public static final int is_tablet = 0x7f05000a;

  public static final int is_tv = 0x7f05000b;

  public static final int mtrl_btn_textappearance_all_caps = 0x7f05000c;

  public static final int setting_joyn_qa_environment_default = 0x7f05000d;

  public static final int workmanager_test_configuration = 0x7f05000e;

  private R$bool() {
  }
}
