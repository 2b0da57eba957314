/*
 * Builds the playback screen's view model factory. One PlaybackServiceImpl over the
 * PlaybackController, one UI mapper and one configuration are shared by every presenter the
 * factory makes. Each presenter gets fresh controls, bottom sheets and picture-in-picture parts
 * bound to its view model's scope, while the offline player factory is resolved on each call. The
 * UI mapper chains a layout mapper over the state, ad and error mappers, and a top-level
 * VideoViewMapper shows the video while the screen is active and pushes surface events as actions.
 */
package app.di2

import android.content.Context
import app.playback.mapper.AdStateMapper
import app.playback.mapper.AudioSubtitleSheetFactory
import app.playback.mapper.InfoSheetMapper
import app.playback.mapper.AgeRatingMapper
import app.playback.mapper.ControlsMapper
import app.playback.mapper.CornerBugMapper
import app.playback.mapper.DurationFormatter
import app.playback.mapper.ErrorCategoryMapper
import app.playback.mapper.ErrorLayoutMapper
import app.playback.mapper.PlaybackErrorMapper2
import app.playback.mapper.PlaybackErrorUiMapper
import app.playback.mapper.PlaybackLayoutMapper
import app.playback.mapper.PlaybackErrorMapper
import app.playback.mapper.ItemMapper
import app.playback.mapper.NextUpMapper
import app.playback.mapper.PlaybackControlsMapper
import app.playback.mapper.PlaybackMenuBuilder
import app.playback.mapper.PlaybackProgressProvider
import app.playback.mapper.PlaybackUiMapper
import app.playback.mapper.PlayerUiStateMapper
import app.playback.mapper.PosterInfoMapper
import app.playback.mapper.VideoViewMapper
import app.playback2.PlaybackController
import app.playback2.PlaybackServiceImpl
import app.ui.util.ContextStringSource
import app.auth.flow.ScreenFactory
import app.pelnefen.ui.VerificationScreenFactory
import app.ui.status.StatusScreenFactory
import javax.inject.Provider
import playbackerror.PlaybackErrorLayoutFactory
import tracking.EventTracker
import zalvalor.AlsalorLayoutFactory
import de.ixviren.mobile.ui.widget.MobileMediaRouteButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import androidx.lifecycle.viewModelScope
import device2.BuildInfoProvider
import pip.AndroidPipController
import pip.DefaultPipParamsBuilder
import pip.PipActionsManager
import pip.PipModeButtonMapper
import playback.tracking.ListenerPlaybackTracker
import playback.tracking.PlaybackListener
import playback2.PlaybackConfiguration
import playback2.PlaybackViewModelFactory
import playback2.SurfaceCreated
import playback2.SurfaceDestroyed
import playback3.PlaybackBottomSheetsControllerImpl
import playback3.PlaybackPresenter
import playback3.PlaybackProgressTimer
import playback3.PlaybackSourceFactory
import playback3.PlayerControlsPresenter
import playback3.ScreenState
import playback4.PlaybackVideoLayout
import player.pip.PipPlayerController
import servicelocator.ServiceLocator
import time.TimeProvider

/**
 * The playback screen's view model factory (PlaybackActivity's PlaybackViewModel asks for it):
 * PlaybackSourceFactory with the screen's presenter (playback3.PlaybackPresenter) over the app's playback
 * service, its layout mappers and its controls.
 */
internal fun ServiceLocator.registerPlaybackPresenterServices(appContext: Context) {
    // The lookups at the top of this lambda run each time the lambda runs, not once per presenter.
    // Everything inside the presenter factory's create runs again for each playback screen.
    registerLazyFactory(PlaybackViewModelFactory::class.java) { locator ->
        val service = PlaybackServiceImpl(locator[PlaybackController::class.java])
        // Read once here and passed to the UI mapper, to each presenter and to its PiP controller.
        val configuration = locator[PlaybackConfiguration::class.java]
        // The three error screens are wrapped in Providers, so those factories are looked up only
        // when the layout factory asks for one.
        val errorScreens = PlaybackErrorLayoutFactory(
            Provider { locator[VerificationScreenFactory::class.java] },
            Provider { locator[ScreenFactory::class.java] },
            Provider { locator[AlsalorLayoutFactory::class.java] },
            locator[EventTracker::class.java],
        )
        // Built once here and reused by every presenter, so its mappers, including its shared
        // DurationFormatter, are not made per screen.
        val uiMapper = playbackUiMapper(appContext, configuration, errorScreens)
        val presenters = object : PlaybackPresenter.Factory {
            // The PiP controller and its actions manager get viewModel.viewModelScope, which is
            // cancelled when that view model is cleared, so work they start in it ends with the
            // screen's view model.
            override fun create(viewModel: androidx.lifecycle.ViewModel): PlaybackPresenter = PlaybackPresenter(
                viewModel,
                service,
                uiMapper,
                videoViewMapper,
                PlayerControlsPresenter(PlaybackProgressTimer()),
                PlaybackBottomSheetsControllerImpl(AudioSubtitleSheetFactory(), InfoSheetMapper()),
                configuration,
                BuildInfoProvider().readDeviceBuild().let { deviceBuild ->
                    AndroidPipController(
                        appContext, configuration, deviceBuild, viewModel.viewModelScope,
                        PipActionsManager(appContext, PipModeButtonMapper(), viewModel.viewModelScope),
                        DefaultPipParamsBuilder(deviceBuild),
                    )
                },
                // The player session and the screen's state run on the main thread; content loads run
                // in the service's own scope.
                Dispatchers.Main.immediate,
                TimeProvider.System,
                ListenerPlaybackTracker(locator[PlaybackListener::class.java]),
            )
        }
        // The downloaded video's player is looked up only when the service plays one.
        val offline = object : PipPlayerController.Factory {
            // Delegates to the locator's PipPlayerController.Factory, which builds an
            // OfflinePipPlayerController over the PlaybackController.
            override fun create(viewModel: androidx.lifecycle.ViewModel): PipPlayerController =
                locator[PipPlayerController.Factory::class.java].create(viewModel)
        }
        // The presenter factory, the offline factory and the same service object go in together,
        // so the source factory and every presenter work with one service.
        PlaybackSourceFactory(presenters, offline, service)
    }
}

/**
 * The screen's layouts (PlaybackLayoutMapper): a player error's restriction screen, the ad layout while an ad
 * runs, else the content layout; the loading error's and the network restriction's screens.
 */
private fun playbackUiMapper(context: Context, configuration: PlaybackConfiguration, errorScreens: StatusScreenFactory): PlaybackUiMapper {
    // One formatter serves both the progress provider and the ad state mapper.
    val durations = DurationFormatter()
    // errorScreens goes to three of the mappers, so every error layout comes from the same
    // PlaybackErrorLayoutFactory.
    val layouts = PlaybackLayoutMapper(
        PlayerUiStateMapper(
            ControlsMapper(MobileMediaRouteButton(null)),
            ItemMapper(),
            PlaybackProgressProvider(durations, configuration, TimeProvider.System),
            PlaybackControlsMapper(configuration),
            AgeRatingMapper(configuration),
            PosterInfoMapper(),
            CornerBugMapper(),
            PlaybackMenuBuilder(),
            NextUpMapper(ContextStringSource(context)),
        ),
        AdStateMapper(durations),
        PlaybackErrorMapper2(errorScreens, PlaybackErrorUiMapper(), ErrorCategoryMapper()),
        ErrorLayoutMapper(errorScreens),
        PlaybackErrorMapper(errorScreens),
    )
    // The mapper holds the bound reference layouts::mapLayout, so it keeps this
    // PlaybackLayoutMapper and its sub-mappers alive.
    return PlaybackUiMapper(layouts::mapLayout)
}

/** The video follows the screen: shown while the player's layout is, its surface handed to the presenter. */
private val videoViewMapper = VideoViewMapper { input ->
    PlaybackVideoLayout(
        input.screenState.map { state ->
            PlaybackVideoLayout.Specs(null, state is ScreenState.ActiveScreenState, true, null, 16f / 9f)
        }.distinctUntilChanged(),
        { surfaceView -> input.actions.push(SurfaceCreated(surfaceView)) },
        { input.actions.push(SurfaceDestroyed) },
    )
}
