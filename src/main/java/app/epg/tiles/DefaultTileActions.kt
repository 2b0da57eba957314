/*
 * Holds a default video click listener that fails fast. Calling it before a real listener is
 * assigned throws IllegalStateException, so a missed assignment shows up at the first click.
 */
package app.epg.tiles

import app.teaser2.VideoKind
import java.util.UUID

object DefaultTileActions {
    val defaultClickListener: (
        videoId: String,
        channelUuid: UUID?,
        channelId: String?,
        videoKind: VideoKind?,
        autoResume: Boolean,
        resumePositionSecs: Int
    ) -> Unit = ::unsetClickListener

    private fun unsetClickListener(
        videoId: String,
        channelUuid: UUID?,
        channelId: String?,
        videoKind: VideoKind?,
        autoResume: Boolean,
        resumePositionSecs: Int
    ) {
        error("click listener must be set")
    }
}
