/*
 * Pairs each settings menu option with a string resource for its title and a drawable resource for
 * its icon, so one constant is enough to render a menu row.
 */
package benefits

import de.ixviren.mobile.settings.R

/**
 * Both values are plain Int resource ids from the settings module's R class, so nothing here
 * checks their resource type.
 */
enum class SettingEntry(val titleRes: Int, val iconRes: Int) {
    LOGIN(R.string.settings_login, R.drawable.ic_login_28),
    LOGOUT(R.string.settings_logout, R.drawable.ic_logout_28),
    APP_SETTINGS(R.string.settings_more, R.drawable.ic_setting_28),
    DEVICE_MANAGEMENT(R.string.settings_device_management, R.drawable.ic_devices_28),
    ACCOUNT(R.string.settings_account, R.drawable.ic_account_28),
    DOWNLOADS(R.string.settings_downloads, R.drawable.ic_download_28),
    HELP_AND_CONTACT(R.string.settings_help_and_contact, R.drawable.ic_help_contact_28),
    LEGAL_AND_TERMS(R.string.settings_legal, R.drawable.ic_legal_28),
    ACCESSIBILITY(R.string.settings_legal_accessibility, R.drawable.ic_accessibility_28),
    AGE_VERIFICATION(R.string.settings_young_protection, R.drawable.ic_fsk_28),
    FEEDBACK(R.string.settings_feedback, R.drawable.ic_feedback_28),
}
