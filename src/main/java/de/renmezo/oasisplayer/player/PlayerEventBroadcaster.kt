/*
 * Fans out player callbacks to any number of listeners. The broadcaster is itself a
 * PlayerEventListener, so a producer can treat it as a single listener. Each override walks the
 * listeners inherited from ListenerSet in iteration order and passes the same arguments on
 * unchanged. If a listener throws, the exception leaves the loop, and the listeners after it miss
 * that event.
 */
package de.renmezo.oasisplayer.player

import androidx.media3.common.Format
import common.ListenerSet
import de.renmezo.oasisplayer.error.OasisError
import java.util.Date

/**
 * Overrides all eleven PlayerEventListener methods, so every event the interface defines reaches
 * the registered listeners; a method added to the interface needs a matching forwarding override
 * here.
 */
class PlayerEventBroadcaster: ListenerSet<PlayerOutput.PlayerEventListener>(), PlayerOutput.PlayerEventListener {
    override fun onAudioTracksChanged(audioTracks: List<OasisAudioTrack>) {
        for (listener in listeners) {
            listener.onAudioTracksChanged(audioTracks)
        }
    }

    override fun onSourceChanged(jsSource: JSSource) {
        for (listener in listeners) {
            listener.onSourceChanged(jsSource)
        }
    }

    override fun onFormatChanged(format: Format) {
        for (listener in listeners) {
            listener.onFormatChanged(format)
        }
    }

    override fun onSubtitlesChanged(textTracks: List<Subtitle>) {
        for (listener in listeners) {
            listener.onSubtitlesChanged(textTracks)
        }
    }

    override fun onCustomEvent(type: String, data: Map<String, Any?>) {
        for (listener in listeners) {
            listener.onCustomEvent(type, data)
        }
    }

    override fun onError(e: OasisError) {
        for (listener in listeners) {
            listener.onError(e)
        }
    }

    override fun onEvent(event: PlayerOutput.PlayerEvent2) {
        for (listener in listeners) {
            listener.onEvent(event)
        }
    }

    override fun onVolumeChanged(volume: Float, isMuted: Boolean, origin: String?) {
        for (listener in listeners) {
            listener.onVolumeChanged(volume, isMuted, origin)
        }
    }

    /**
     * There are two onSeekTo overloads: this one carries positions as Long values, and the one
     * taking Date values is forwarded separately below. Neither calls the other, so a listener
     * receives only the overload the producer invoked.
     */
    override fun onSeekTo(from: Long, to: Long) {
        for (listener in listeners) {
            listener.onSeekTo(from, to)
        }
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
        for (listener in listeners) {
            listener.onVideoSizeChanged(width, height)
        }
    }

    override fun onSeekTo(from: Date, to: Date) {
        for (listener in listeners) {
            listener.onSeekTo(from, to)
        }
    }
}
