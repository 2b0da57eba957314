/*
 * Wraps the shared JS player view model for live TV. Construction turns on the live-related log
 * categories. startOrRestartLiveTv either starts playback of a fixed live channel or asks the
 * running player to restart. Starting goes through startLiveStream, which needs a user token from
 * the environment's client data and sends an init error instead when there is none. The
 * liveStarted flag chooses between first start and restart. stopLiveTv only dispatches a stop
 * action and does not clear that flag.
 */
package de.ixviren.mobile.app.live

import analytics4.JsPlayerViewModel
import android.app.Application
import app.core.app.LogConfigBuilder
import app.galtano.ClientData2
import de.ixviren.legacy.navigation.JoynPlayerData
import de.ixviren.mobile.app.mediaplayer.PlayerEnvironment
import de.ixviren.player.core.models.ContentResource
import de.ixviren.player.core.models.ContentType
import de.ixviren.player.core.models.InitErrorType
import de.ixviren.player.core.models.PlayableAsset
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerUiAction

class LivePlayer(
    playerData: JoynPlayerData,
    application: Application,
    dependenciesProvider: PlayerEnvironment
) : JsPlayerViewModel(application, dependenciesProvider) {

    init {

        LogConfigBuilder.configureWithDefaults(
            ChannelSwitchLog = true,
            EpgLog = true,
            EpgStateLog = true,
            EpgStateAutoDisplayLog = true,
            EpgOtaInfoLog = true,
            JoynPlayerActionsLog = true,
            JsPlayerActionsLog = true,
            JsPlayerWebEventsLog = true,
            PlayerUiActionLog = true,
            PlayerUiStateLog = true
        )
    }

    private var liveStarted = false

    /**
     * Captures the constructor's environment so startOrRestartLiveTv can start playback without
     * the caller passing it.
     */
    private val startPlayback: () -> Unit = {
        startLiveStream(
            dependenciesProvider,
            this
        )
    }

    fun stopLiveTv() {
        dispatchUiAction(PlayerUiAction.StateChange.StopLiveTv)
    }

    /**
     * Calls start playback until it has begun; every later call dispatches RestartLiveTv.
     * liveStarted becomes true only once the token check passes.
     */
    fun startOrRestartLiveTv() {

        // If a call finds no token, it sends an error event, and the next call tries the start
        // again instead of restarting.
        if (!liveStarted) {
            startPlayback()
        } else {
            dispatchUiAction(PlayerUiAction.StateChange.RestartLiveTv)
        }
    }

    companion object {
        private fun startLiveStream(
            environment: PlayerEnvironment,
            livePlayer: LivePlayer
        ) {

            // The cast assumes clientDataProvider returns ClientData2, and any other type throws
            // ClassCastException here.
            if ((environment.clientDataProvider() as ClientData2).userToken != null) {
                // start() runs before liveStarted is set and before playAsset, so the asset is
                // handed to a player that has already started.
                livePlayer.start()
                livePlayer.liveStarted = true

                livePlayer.playAsset(
                    PlayableAsset.LivePlayableAsset(
                        ContentType.Live,
                        "redbulltv - de - hd",
                        "Red Bull TV",
                        "https://img.media.example/cms/var/assets/Content/Shared/Brand/CMS/AVOD/red-bull/red_bull_logo_1.png",
                        "https://img.media.example/cms/var/assets/Content/Shared/Brand/CMS/AVOD/red-bull/red_bull_logo_1.png",
                        "redbulltv - de - hd",
                        "joyn_dVxRcCpTqKyFz02redbulllive",
                        false,
                        "Against the Odds",
                        ContentResource.StreamingQuality.HD,
                        "redbulltv - de - hd",
                        "1027",
                        0,
                        0,
                        0,
                        "#db0a40",
                        description = ""
                        )
                )
            } else livePlayer.sendEvent(
                PlayerEvent.InitPlayerError(
                    IllegalStateException("Empty initial UserToken!"),
                    InitErrorType.UserTokenError,
                    "UserToken is empty when we try to play the content"
                )
            )
        }
    }

    /**
     * Builds a LivePlayer from the player data alone and leaves the other constructor arguments to
     * the implementing factory.
     */
    interface LivePlayerFactory {
        fun create(playerData: JoynPlayerData): LivePlayer
    }


}
