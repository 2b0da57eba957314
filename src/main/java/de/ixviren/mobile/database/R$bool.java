/*
 * Holds int identifiers for boolean resources; a field is the key used to fetch the boolean, not
 * the boolean itself, so it cannot be tested directly as true or false.
 */
package de.ixviren.mobile.database;

public final class R$bool {

    private R$bool() {
    }

    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int config_materialPreferenceIconSpaceReserved = 2131034116;
    /**
     * The three enable_system_ entries are adjacent, 2131034117 to 2131034119, because they sort
     * together by name.
     */
    public static final int enable_system_alarm_service_default = 2131034117;
    public static final int enable_system_foreground_service_default = 2131034118;
    public static final int enable_system_job_service_default = 2131034119;
    public static final int is_tablet = 2131034122;
    public static final int mtrl_btn_textappearance_all_caps = 2131034124;
    public static final int workmanager_test_configuration = 2131034126;
}
