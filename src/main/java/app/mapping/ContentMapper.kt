/*
 * Declares a single-method conversion from cast playback content into an asset playback request.
 */
package app.mapping

import asset.model.PlaybackRequest
import cast.request.PlaybackContent

interface ContentMapper {

    fun map(content: PlaybackContent): PlaybackRequest
}
