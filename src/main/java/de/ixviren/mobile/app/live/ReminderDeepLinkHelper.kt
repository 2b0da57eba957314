package de.ixviren.mobile.app.live

import app.favorites2.LastSelectedChannel
import java.util.concurrent.atomic.AtomicReference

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

    /** The channel a reminder's deep link asks the live screen to play; the screen takes it once. */
    val pendingChannel = AtomicReference<LastSelectedChannel?>(null)
}
