/*
 * Fans each player callback out to every listener held in the inherited CallbackRegistry, so a
 * player needs to hold only this one PlayerStateListener. Each override follows the same two steps
 * and keeps no state of its own beyond playerName. First it builds a message from the arguments
 * and hands it to a_2.a. Then it calls the same method with the same arguments on each entry of
 * listeners, in the order listeners yields them. If one listener throws, the exception leaves
 * forEach, so listeners after it are not called.
 */
package com.velririx.vvsplayer.player

import anomaly.Anomaly
import br0.a_2
import app.player3.CallbackRegistry
import com.velririx.commons.error.ToolkitError
import com.velririx.commons.models.input.VideoSource
import com.velririx.vvsplayer.player.PlayerInterface.PlayerEvent
import com.velririx.vvsplayer.player.PlayerInterface.PlayerStateListener
import java.util.Date
import vn.u0_2
import yo.u_2

/**
 * Default implementation which broadcasts messages to all registered listeners.
 */
class ListenerBroadcaster(
    private val playerName: String,
) : CallbackRegistry<PlayerStateListener>(), PlayerStateListener {
    // region Override functions
    override fun onAdError(e: ToolkitError) {
        // Only e.cause goes to a_2.a here, while the listeners below still receive the whole
        // ToolkitError.
        a_2.a.e(e.cause, "$playerName: onAdError: ")
        // Ad errors are forwarded to listeners through their ad error callback.
        listeners.forEach {
            // Listeners learn of ad failures through onAdError, not as fatal errors through
            // onError.
            it.onAdError(e)
        }
    }

    override fun onAnomaly(anomaly: Anomaly) {
        a_2.a.r("$playerName: onAnomaly: $anomaly")
        listeners.forEach {
            it.onAnomaly(anomaly)
        }
    }

    override fun onContentSet(video: VideoSource) {
        // Unlike the callbacks above, this message and those for mute, volume, input format and
        // size carry no playerName.
        a_2.a.a("onContentSet: $video")
        listeners.forEach {
            it.onContentSet(video)
        }
    }

    override fun onDownstreamFormatChanged(newFormat: u0_2) {
        a_2.a.a("$playerName: onDownstreamFormatChanged: newFormat $newFormat")

        listeners.forEach {
            it.onDownstreamFormatChanged(newFormat)
        }
    }

    /**
     * A null mediaPeriodId is passed on unchanged, and this class neither reads nor checks it.
     */
    override fun onDrmSessionManagerError(
        windowIndex: Int,
        mediaPeriodId: u_2.a_2?,
        error: Exception,
    ) {
        a_2.a.a("$playerName: onDrmSessionManagerError: error $error")

        listeners.forEach {
            it.onDrmSessionManagerError(windowIndex, mediaPeriodId, error)
        }
    }

    /**
     * fatalError is always passed explicitly, so the interface's default of true never takes
     * effect through this path.
     */
    override fun onError(
        e: ToolkitError,
        fatalError: Boolean,
    ) {
        a_2.a.e(e.cause, "$playerName: onError: ")
        listeners.forEach {
            it.onError(e, fatalError)
        }
    }

    override fun onMute(isMuted: Boolean) {
        a_2.a.a("onMute:$isMuted")
        listeners.forEach {
            it.onMute(isMuted)
        }
    }

    override fun onPlayerEvent(event: PlayerEvent) {
        a_2.a.a("$playerName: onPlayerEvent: $event")
        listeners.forEach {
            it.onPlayerEvent(event)
        }
    }

    override fun onPlayerVolumeChanged(level: Float) {
        a_2.a.a("onPlayerVolumeChanged:$level")
        listeners.forEach {
            it.onPlayerVolumeChanged(level)
        }
    }

    override fun onSeekTo(
        from: Long,
        to: Long,
    ) {
        a_2.a.a("$playerName: onSeekTo: from $from to $to")
        listeners.forEach {
            it.onSeekTo(from, to)
        }
    }

    override fun onVideoInputFormatChanged(format: u0_2) {
        a_2.a.a("onVideoInputFormatChanged: format=$format")
        listeners.forEach {
            it.onVideoInputFormatChanged(format)
        }
    }

    override fun onVideoSizeChanged(
        width: Int,
        height: Int,
    ) {
        a_2.a.a("onVideoSizeChanged: width=$width height=$height")
        listeners.forEach {
            it.onVideoSizeChanged(width, height)
        }
    }

    /**
     * This is the Date-based overload of onSeekTo, and either end may be null. A null value shows
     * as "null" in the message and still reaches listeners as null.
     */
    override fun onSeekTo(
        from: Date?,
        to: Date?,
    ) {
        a_2.a.a("$playerName: onSeekTo: from $from to $to")
        listeners.forEach {
            it.onSeekTo(from, to)
        }
    }
    // endregion
}
