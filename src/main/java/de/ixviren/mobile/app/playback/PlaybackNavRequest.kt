/*
 * Pairs a media player key with an optional navigation direction for each of two players.
 */
package de.ixviren.mobile.app.playback

import androidx.navigation.NavDirections
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey

data class PlaybackNavRequest(
    val mediaPlayerKey: MediaPlayerKey,
    val joynPlayerDirection: NavDirections?,
    val mediaPlayerDirection: NavDirections?,
)
