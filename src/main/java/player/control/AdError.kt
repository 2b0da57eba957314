package player.control

import android.content.Context

/**
 * The playback client of the interactivity videos: the context and the session its players play
 * under. PlaybackSession builds one per process.
 */
class AdError(val context: Context, val session: AdSessionEventListenerHolder)
