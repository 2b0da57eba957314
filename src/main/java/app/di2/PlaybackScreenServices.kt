package app.di2

import android.content.Context
import app.ads.AdSdkInitializer
import app.favorites2.FavoriteChannelsContentHost
import app.mapping.PlaybackContentMapper
import app.playback2.PlaybackFactory
import app.playback2.PlaybackFactoryImpl
import app.playback2.PlaybackPresenter
import app.playback2.TrackSelectionStoreImpl
import asset.model.PlaybackControllerFactory
import cast.request.PlaybackContent
import player.engine.NoAdViewMeasurement
import player.engine.StandInPlaybackController
import playback2.PlaybackConfiguration
import preferences.PreferencesProvider
import servicelocator.ServiceLocator
import time.TimeProvider

/**
 * The new player's session services: its engine (a stand-in: the engine is not rebuilt) and the player
 * session that turns a screen's actions into engine commands (PlaybackFactory, asked for by
 * app.playback2.PlaybackController when a player session opens, as the live tab's channel player does).
 */
internal fun ServiceLocator.registerPlaybackScreenServices(appContext: Context) {
    registerLazyFactory(PlaybackControllerFactory::class.java) { StandInPlaybackController.Factory }
    registerLazyFactory(PlaybackFactory::class.java) { locator ->
        PlaybackFactoryImpl(object : PlaybackPresenter.PresenterFactory {
            override fun create(content: PlaybackContent): PlaybackPresenter = PlaybackPresenter(
                content,
                PlaybackContentMapper(),
                locator[FavoriteChannelsContentHost::class.java],
                NoAdViewMeasurement,
                TrackSelectionStoreImpl(locator[PreferencesProvider::class.java]),
                locator[AdSdkInitializer::class.java],
                locator[PlaybackConfiguration::class.java],
                TimeProvider.System,
            )
        })
    }
}
