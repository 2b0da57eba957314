package un0

import app.session.PendingPlaybackKeyStore
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey

/**
 * The registration wall a detail screen opened for a playback: it is active while the playback
 * that sent the user to registration is pending (PendingPlaybackKeyStore), and hands that
 * playback on once, when registration completes.
 */
object RegWallSession {
    fun isActive(): Boolean = PendingPlaybackKeyStore.key != null

    fun pendingMediaKey(): MediaPlayerKey? = PendingPlaybackKeyStore.take()
}
