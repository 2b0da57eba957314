package app.di2

import android.content.Context
import app.playback.mapper.AdStateMapper
import app.playback.mapper.AgeRatingMapper
import app.playback.mapper.ControlsMapper
import app.playback.mapper.CornerBugMapper
import app.playback.mapper.DurationFormatter
import app.playback.mapper.ErrorLayoutMapper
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
import asset.model.AdState
import javax.inject.Provider
import playback3.ContentLoadingErrorInput
import playback3.NetworkRestrictionInputData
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
import playback3.PlaybackInputData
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
    registerLazyFactory(PlaybackViewModelFactory::class.java) { locator ->
        val service = PlaybackServiceImpl(locator[PlaybackController::class.java])
        val configuration = locator[PlaybackConfiguration::class.java]
        val errorScreens = PlaybackErrorLayoutFactory(
            Provider { locator[VerificationScreenFactory::class.java] },
            Provider { locator[ScreenFactory::class.java] },
            Provider { locator[AlsalorLayoutFactory::class.java] },
            locator[EventTracker::class.java],
        )
        val uiMapper = playbackUiMapper(appContext, configuration, errorScreens)
        val presenters = object : PlaybackPresenter.Factory {
            override fun create(viewModel: androidx.lifecycle.ViewModel): PlaybackPresenter = PlaybackPresenter(
                viewModel,
                service,
                uiMapper,
                videoViewMapper,
                PlayerControlsPresenter(PlaybackProgressTimer()),
                PlaybackBottomSheetsControllerImpl(),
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
            override fun create(viewModel: androidx.lifecycle.ViewModel): PipPlayerController =
                locator[PipPlayerController.Factory::class.java].create(viewModel)
        }
        PlaybackSourceFactory(presenters, offline, service)
    }
}

/**
 * The screen's layouts as PlaybackLayoutMapper maps them: for the player's input the ad layout while an ad
 * runs, else the content layout; the loading error's and the network restriction's screens. PlaybackLayoutMapper
 * itself is out of the build (its player error mapper PlaybackErrorMapper2 needs types that exist nowhere):
 * a player error shows the content layout until it comes in.
 */
private fun playbackUiMapper(context: Context, configuration: PlaybackConfiguration, errorScreens: StatusScreenFactory): PlaybackUiMapper {
    val durations = DurationFormatter()
    val content = PlayerUiStateMapper(
        ControlsMapper(MobileMediaRouteButton(null)),
        ItemMapper(),
        PlaybackProgressProvider(durations, configuration, TimeProvider.System),
        PlaybackControlsMapper(configuration),
        AgeRatingMapper(configuration),
        PosterInfoMapper(),
        CornerBugMapper(),
        PlaybackMenuBuilder(),
        NextUpMapper(ContextStringSource(context)),
    )
    val ads = AdStateMapper(durations)
    val loadingErrors = ErrorLayoutMapper(errorScreens)
    val networkRestriction = PlaybackErrorMapper(errorScreens)
    return PlaybackUiMapper { input ->
        when (input) {
            is PlaybackInputData -> when {
                input.isInPipMode -> ScreenState.ActiveScreenState.InPipMode
                else -> when (val adState = input.playerState.playbackState.ads) {
                    is AdState.AdRunning -> ads.toAdsUiState(adState, input)
                    AdState.AdNotRunning -> content.toPlayerUiState(input)
                }
            }
            is ContentLoadingErrorInput -> loadingErrors.map(input)
            is NetworkRestrictionInputData -> networkRestriction.createErrorLayout(input)
            else -> ScreenState.Loading
        }
    }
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
