package app.player

import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey

/**
 * The playback a lane asked for when the registration wall stepped in: the lane stores its player key before it opens
 * the wall, and the editorial page opens the player with it once the sign-in completes (EditorialLanesPresenter).
 */
object CurrentPlayerKeyHolder {
    var currentKey: MediaPlayerKey? = null
        private set

    val isAvailable: Boolean
        get() = currentKey != null

    fun store(mediaPlayerKey: MediaPlayerKey) {
        currentKey = mediaPlayerKey
    }
}
