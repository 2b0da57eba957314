package app.session

import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey

/**
 * Keeps the playback a detail screen asked for while it sends the user to registration first, so
 * that the playback can be picked up once registration completes (un0.RegWallSession reads it).
 */
object PendingPlaybackKeyStore {
    @Volatile
    var key: MediaPlayerKey? = null
        private set

    fun store(mediaPlayerKey: MediaPlayerKey) {
        key = mediaPlayerKey
    }

    fun save(mediaPlayerKey: MediaPlayerKey) = store(mediaPlayerKey)

    /** Returns the stored key and forgets it. */
    fun take(): MediaPlayerKey? = key.also { key = null }
}
