package playback3

import app.action.BraroRa
import cast.request.PlaybackContent
import cast.request.PlaybackIdentifier
import de.ixviren.foundation.result.JoynError
import playback2.PlaybackAction2

/**
 * The input of the content loading error screen: the error, what was being loaded (so that retry loads it
 * again) and the screen's action sink.
 */
data class ContentLoadingErrorInput(
    val error: JoynError,
    val source: ContentLoadingErrorSource,
    override val braroRa: BraroRa<PlaybackAction2>,
) : BraroRaOwner {

    sealed interface ContentLoadingErrorSource {
        /** Reloading content that was already loaded (e.g. after its entitlement changed). */
        data class Content(val content: PlaybackContent) : ContentLoadingErrorSource

        /** Loading the content a playback request asked for. */
        data class Request2(val request: PlaybackIdentifier) : ContentLoadingErrorSource
    }
}
