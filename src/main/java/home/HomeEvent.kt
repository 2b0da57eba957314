package home

import android.net.Uri
import de.ixviren.legacy.navigation.JoynPlayerData
import de.ixviren.mobile.app.playback.PlaybackNavRequest
import de.ixviren.mobile.channels.Reminder

/** One-off events of the main screen's view model, handled by HomeActivity. */
sealed interface HomeEvent {
    /** Opens the player for [request]. */
    data class StartPlayback(val request: PlaybackNavRequest) : HomeEvent

    /** Opens [url] in the browser. */
    data class OpenBrowser(val url: Uri) : HomeEvent

    /** Schedules the reminder [action] asked for. */
    data class ReminderAction(val action: Reminder) : HomeEvent

    /** Opens the system's Wi-Fi settings. */
    data object OpenWifiSettings : HomeEvent

    /** Reopens the player for [data], e.g. after a login started from the player. */
    data class OpenPlayer(val data: JoynPlayerData) : HomeEvent

    /** Opens [url], as the cast controller asks. */
    data class OpenUrl(val url: String) : HomeEvent

    /** Rebuilds the main screen, e.g. after a download finished. */
    data object Refresh : HomeEvent
}
