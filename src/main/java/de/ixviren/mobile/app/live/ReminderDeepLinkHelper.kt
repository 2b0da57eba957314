package de.ixviren.mobile.app.live

/**
 * Whether the app was opened from a programme reminder's deep link: set by the splash screen from the
 * start intent, read by the live screen to name where the user came from.
 */
object ReminderDeepLinkHelper {
    @Volatile
    private var openedFromReminder = false

    fun setOpenedFromReminder(value: Boolean) {
        openedFromReminder = value
    }

    fun isFromReminder(): Boolean = openedFromReminder
}
