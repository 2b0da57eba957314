// Stand-in for minified member names of the Cast framework's context, session manager, session, device and remote
// media client and seek options builder as CastPlaybackController calls them, each handing on to the served member
// (the controller reads no result of the client's requests).
package app.cast.metadata

import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient

/**
 * Each extension passes one call straight to the matching Cast framework member and keeps no state
 * of its own.
 */
internal fun CastContext.a(listener: CastStateListener) = addCastStateListener(listener)

internal fun CastContext.d(): SessionManager = sessionManager

internal fun SessionManager.a(listener: SessionManagerListener<CastSession>, type: Class<CastSession>) =
    addSessionManagerListener(listener, type)

internal fun SessionManager.c(): CastSession? = currentCastSession

internal fun CastSession.p(): RemoteMediaClient? = remoteMediaClient

internal fun CastSession.q(): Double = volume

internal fun CastSession.r(): Boolean = isMute

internal fun CastSession.t(mute: Boolean) = setMute(mute)

internal fun CastSession.u(volume: Double) = setVolume(volume)

internal fun CastSession.o(): CastDevice? = castDevice

internal fun CastDevice.N(): String = friendlyName

internal fun RemoteMediaClient.j(): Int = playerState

internal fun RemoteMediaClient.e(): Int = idleReason

internal fun RemoteMediaClient.d(): Long = approximateStreamPosition

internal fun RemoteMediaClient.A(callback: RemoteMediaClient.Callback) = registerCallback(callback)

internal fun RemoteMediaClient.M(callback: RemoteMediaClient.Callback) = unregisterCallback(callback)

internal fun RemoteMediaClient.C(listener: RemoteMediaClient.ProgressListener) = removeProgressListener(listener)

/**
 * RemoteMediaClient.stop returns a PendingResult, but this wrapper and the pause, play, load and
 * seek wrappers below return Unit, so callers cannot await a request's outcome through them.
 */
internal fun RemoteMediaClient.J() {
    stop()
}

internal fun RemoteMediaClient.u() {
    pause()
}

internal fun RemoteMediaClient.w() {
    play()
}

internal fun RemoteMediaClient.t(request: MediaLoadRequestData) {
    load(request)
}

internal fun RemoteMediaClient.G(options: MediaSeekOptions) {
    seek(options)
}

internal fun MediaSeekOptions.Builder.c(position: Long): MediaSeekOptions.Builder = setPosition(position)

internal fun MediaSeekOptions.Builder.a(): MediaSeekOptions = build()
