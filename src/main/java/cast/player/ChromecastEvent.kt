package cast.player

import android.net.Uri

/** Requests of the cast controller's layout that its host carries out. */
sealed interface ChromecastEvent {
    /** Opens [uri] in the browser. */
    data class Navigate(val uri: Uri) : ChromecastEvent

    /** Opens [url] to play it. */
    data class Play(val url: String) : ChromecastEvent
}
