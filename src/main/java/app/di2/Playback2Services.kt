package app.di2

import android.content.Context
import app.connectivity.ConnectivityState
import app.download.VideoPlayerController
import app.playback2.DelegatingPlaybackHostFactory
import app.playback2.DestinationRouter
import app.playback2.PlaybackController
import app.playback2.PlaybackFactory
import app.playback2.PlaybackHostFactory
import app.playback2.PlaybackPresenterBase
import app.playback2.PlaybackSession
import app.playback2.PlayerHolderImpl
import app.prefs.AppPreferences
import app.radio.RadioPlayer
import app.session2.UserManager
import asset.model.PlaybackControllerFactory
import cast.player.CastController
import cast.request.PlaybackContentRepository
import de.ixviren.mobile.fsk.FskConfig
import featureflags.FeatureFlags
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import playback2.PlaybackConfiguration
import playback2.PlaybackOwner
import playback2.PlayerModule
import playback2.ScreenDefaults
import py.Country
import player.pip.OfflinePipPlayerController
import player.pip.PipPlayerController
import servicelocator.ServiceLocator

/**
 * The omni player's controller (playback2.PlaybackController, asked for by PlaybackLauncher) and its
 * playback configuration. The player engine (PlaybackControllerFactory, VideoPlayerController) and the
 * omni player's sessions (PlaybackFactory: the full player's presenter; PlaybackHostFactory: a teaser's
 * autoplay session, registered here) are looked up only when a player session opens; whoever brings the
 * others in registers them under those types.
 */
internal fun ServiceLocator.registerPlayback2Services(appContext: Context) {
    registerLazyFactory(PlaybackConfiguration::class.java) { locator ->
        PlaybackModule().providePlaybackConfig(
            locator[Country::class.java],
            ConfigProvider2.provideConfigValue(AppBuildModule(appContext)),
            locator[FeatureFlags::class.java],
            locator[FskConfig::class.java],
            locator[AppPreferences::class.java],
            locator[ConnectivityState::class.java],
            locator[UserManager::class.java],
        )
    }
    registerLazyFactory(PlaybackController::class.java) { locator ->
        val scope = locator[CoroutineScope::class.java]
        val configuration = PlayerModule().createPlayer(
            scope,
            PlaybackControllerFactory { locator[PlaybackControllerFactory::class.java].create() },
        )
        PlaybackController(
            appContext,
            PlaybackFactory { content -> locator[PlaybackFactory::class.java].createPlayback(content) },
            object : PlaybackHostFactory {
                override fun create(playbackOwner: ScreenDefaults, service: PlaybackController): PlaybackPresenterBase =
                    locator[PlaybackHostFactory::class.java].create(playbackOwner, service)
            },
            configuration,
            locator[PlaybackContentRepository::class.java],
            locator[DestinationRouter::class.java],
            scope,
            Provider { locator[CastController::class.java] },
            Provider { locator[RadioPlayer::class.java] },
            PlayerHolderImpl(Provider { locator[VideoPlayerController::class.java] }, configuration),
            locator[PlaybackConfiguration::class.java],
        )
    }
    registerLazyFactory(playback2.PlaybackController::class.java) { locator -> locator[PlaybackController::class.java] }
    // The playback screen's player while the controller holds a picture-in-picture request (PlaybackSourceFactory's
    // offline factory): the controller's offline player.
    registerLazyFactory(PipPlayerController.Factory::class.java) { locator ->
        object : PipPlayerController.Factory {
            override fun create(viewModel: androidx.lifecycle.ViewModel): PipPlayerController =
                OfflinePipPlayerController(viewModel, locator[PlaybackController::class.java])
        }
    }
    // A teaser's autoplay session (the hero lane's preview), made by the first commit's PlaybackSession
    registerLazyFactory(PlaybackHostFactory::class.java) { locator ->
        DelegatingPlaybackHostFactory(object : PlaybackSession.PlaybackSessionFactory {
            override fun create(playbackOwner: PlaybackOwner, service: PlaybackController): PlaybackSession =
                PlaybackSession(playbackOwner, service, locator[PlaybackConfiguration::class.java])

            override fun create(playbackOwner: ScreenDefaults, service: PlaybackController): PlaybackPresenterBase =
                create(playbackOwner as PlaybackOwner, service)
        })
    }
}
