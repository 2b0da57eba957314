/*
 * Declares entry points for opening playback from legacy player data, a media player key or a
 * navigation request, and for updating a request.
 */
package de.ixviren.mobile.app.playback

import de.ixviren.legacy.navigation.JoynPlayerData
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey

interface PlaybackController {

    fun openJoynPlayer(joynPlayerData: JoynPlayerData)

    fun openMediaPlayer(mediaPlayerKey: MediaPlayerKey)

    fun openPlaybackRequest(request: PlaybackNavRequest)

    fun updatePlaybackRequest(request: PlaybackNavRequest)
}
