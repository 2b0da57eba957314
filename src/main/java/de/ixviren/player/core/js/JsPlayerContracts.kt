package de.ixviren.player.core.js

import de.renmezo.oasisjsbridge.JsValue
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import kotlinx.coroutines.Deferred

/**
 * The contract between the app and the JS player core, one interface per object that crosses the
 * JS bridge (app.galtano.JsPlayerInitializer registers or maps each of them).
 */
object JsPlayerContracts {

    /** The JS core player that createPlayer returns. */
    interface CoreApiService {
        /** The JS playlist, as a JSON array of content resources. */
        val playlist: Deferred<JsonObjectWrapper>

        fun setUi(ui: JsValue)
        fun addTrackingProvider(provider: JsValue)
        fun addAdViewabilityProvider(provider: JsValue)

        /** Calls [listener] each time the core emits [eventName]. */
        fun on(eventName: String, listener: JsValue)

        fun setUserToken(token: String)
        fun emitPlaybackEvent(key: String, payload: JsonObjectWrapper)

        fun addContent(content: Array<JsonObjectWrapper>)
        fun setPlaylistIndex(index: Int)
        fun getPlaylistIndex(): Deferred<Int?>
        fun play()
        fun destroy(reason: JsonObjectWrapper?)
    }

    /** The UI actions object the JS core hands over once the UI service is set. */
    interface UiActions {
        fun destroy()
        fun enterFullscreen()
        fun enterPictureInPicture()
        fun exitFullscreen()
        fun exitPictureInPicture()
        fun hideElectronicProgramGuide()
        fun hideNonRequiredElements()
        fun hideTracksSelectionMenu()
        fun hideUpNext()
        fun login()
        fun mute()
        fun openAdClickThrough()
        fun pause()
        fun play()
        fun replay()
        fun seekBackwardJump()
        fun seekEnd()
        fun seekForwardJump()
        fun seekStart()
        fun showElectronicProgramGuide()
        fun showTracksSelectionMenu()
        fun skipToNextPlaylistItem()
        fun startInteractionAttempt()
        fun stopInteractionAttempt()
        fun subscribe()
        fun togglePlayPause()
        fun triggerImmediateInteractionAttempt()
        fun unmute()

        /** Each of these takes a one-key JSON object, e.g. {"id": …} or {"offset": …}. */
        fun selectAudioTrack(track: JsonObjectWrapper)
        fun selectSubtitle(subtitle: JsonObjectWrapper)
        fun enterPersonalIdentificationNumber(pin: JsonObjectWrapper)
        fun seek(offset: JsonObjectWrapper)
        fun seekTo(position: JsonObjectWrapper)
    }

    /** The native UI service the JS core drives. */
    interface UiService {
        fun destroy()
    }

    /** The native playback commands the JS core calls (registered as nativePlayback). */
    interface PlayerCommands

    /** The network facts the JS core asks for (registered as nativeNetworkInformationApi). */
    interface NativeNetworkInformationApi {
        fun getConnectionInformation(): Deferred<JsonObjectWrapper>
        fun getUsageSettings(): Deferred<JsonObjectWrapper>
    }
}
