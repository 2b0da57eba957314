package playback

import androidx.media3.common.Player
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaSourceEventListener

/**
 * One listener for the player, its media sources and their DRM sessions; every callback does nothing
 * until a subclass overrides it.
 */
abstract class BasePlayerListener : Player.Listener, MediaSourceEventListener, DrmSessionEventListener
