/*
 * Renders the player controls for the current player mode as a composable function object. Calling
 * invoke picks a branch from the PlayerMode in the first slot of triple: Loading, Error, Ad, VoD,
 * Live, Audio or Recommendations. Each branch reads the state holders through ViewStates and
 * passes the values to its UI, along with callback objects built around the view. Loading and
 * Recommendations choose a separate UI on TV devices. Any other mode renders nothing.
 */
package app.controls

import android.content.Context
import android.view.View
import androidx.compose.foundation.focusable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.toDp
import activeview.ActiveViewState
import actionbar.ActionBarUiState
import ads.ui.AdControlsUi
import app.controls.OasisControlsView.Configuration as Configuration2
import app.controls.OasisControlsView.PlayerMode
import audio.preview.AudioControlsUi
import controlbuttons.ButtonAvailability
import controlbuttons.JumpControlsState
import androidx.compose.foundation.lazy.LazyListState
import de.renmezo.oasisplayer.oasisui.disclaimer.DisclaimerState
import error.display.ErrorState
import app.ui.error.ErrorUi
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import kotlin.Triple
import app.live.controls.LiveControlsUi
import app.ui.loading.LoadingUi
import app.ui.loading.TvLoadingUi
import nextvideo.NextVideoTeaserState
import app.recommendations.AudioOptions
import playback.OverlayVisibility
import playback.PlayPauseState
import q8.c0_2
import recommendations.RecommendationsUi
import app.seekbar.SeekbarState
import app.seekbar.ThumbnailState
import app.tv.ui.TvRecommendationsUi
import braritix.BrariTixUi
import z1.a_2

/**
 * Keeps the State holders rather than their values, so each invoke reads them through ViewStates
 * when it composes instead of using values captured at construction.
 */
internal class CurrentViewContent(
    private val triple: Triple<PlayerMode, Context, View?>,
    private val view: OasisControlsView,
    private val overlay: OverlayVisibility,
    private val lazyList: LazyListState,
    private val coordinator: c0_2,
    private val scroll: MutableIntState,
    private val adPlayback: State<AdPlaybackState>,
    private val configuration: State<Configuration2>,
    private val bookmark: MutableFloatState,
    private val playPause: State<PlayPauseState>,
    private val actionBar: State<ActionBarUiState>,
    private val audio: State<AudioOptions>,
    private val disclaimer: State<DisclaimerState>,
    private val buttons: State<ButtonAvailability>,
    private val seekbar: State<SeekbarState>,
    private val jump: State<JumpControlsState>,
    private val thumbnail: State<ThumbnailState>,
    private val teaser: State<NextVideoTeaserState>,
    private val activeView: State<ActiveViewState>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only the mode in the triple decides the branch; the Context and View in it are not read
        // here.
        val mode = triple.first
        when (mode) {
            PlayerMode.Loading -> {
                // Non-TV devices get the full loading UI with the fullscreen flag, configuration
                // and an action callback, while TV receives only the vertical offset.
                if (!view.tvDevice) {
                    // The scroll value is in pixels, and the current density converts it to Dp;
                    // for example, 300 at density 2.0 becomes 150.dp.
                    LoadingUi(
                        LocalDensity.current.toDp(ViewStates.readScrollPosition(scroll)),
                        ViewStates.readAdPlayback(adPlayback).isFullscreen,
                        ViewStates.readConfiguration(configuration),
                        LoadingAction(view)
                    )
                } else {
                    TvLoadingUi(
                        LocalDensity.current.toDp(ViewStates.readScrollPosition(scroll))
                    )
                }
            }

            PlayerMode.Error -> {
                // If the ad playback state holds no error, this branch composes nothing, so the
                // controls area stays empty.
                val err = ViewStates.readAdPlayback(adPlayback).error
                if (err != null) {
                    // Builds the display model from the view's context and the raw error before it
                    // is handed to ErrorUi.
                    val model = ErrorState.create(view.context, err)
                    ErrorUi(
                        model,
                        ErrorContentLambda(actionBar, audio, view),
                        ViewStates.readActionBar(actionBar),
                        ErrorRetryLambda(view),
                        view.tvDevice
                    )
                }
            }

            PlayerMode.Ad -> {
                // focusable(false) keeps the ad controls from taking focus, and the "controls"
                // test tag lets UI tests find them.
                AdControlsUi(
                    Modifier.focusable(false).testTag("controls"),
                    ViewStates.readAdPlayback(adPlayback),
                    ViewStates.readPlayPause(playPause),
                    ViewStates.readConfiguration(configuration),
                    AdAction1(view),
                    AdAction2(view),
                    AdContentLambda(actionBar, audio, view),
                    view.tvDevice
                )
            }

            PlayerMode.VoD -> {
                // This runs in the composable body, so IgnoreEventLambda is installed as the
                // recommendations event handler on every VoD composition and recomposition.
                view.recommendationsModel.setEventHandler(IgnoreEventLambda)

                // The seekbar state is read twice, once for isUserSeeking and once for
                // seekHeadPositionMillis. Scroll and contentOffsetX are converted from pixels to
                // Dp, but contentHeight is passed unconverted. SeekProgressLambda gets the same
                // bookmark state that the modifier reads, so progress reported by the UI is
                // written back into the value this composable shows.
                BrariTixUi(
                    ViewStates.readAdPlayback(adPlayback),
                    a_2.a(Modifier, ViewStates.readBookmark(bookmark)),
                    ViewStates.readConfiguration(configuration),
                    ViewStates.readPlayPause(playPause),
                    overlay,
                    VodAction1(view),
                    VodAction2(view),
                    ViewStates.readButtonAvailability(buttons),
                    VodAction3(view),
                    VodAction4(view),
                    VodAction5(view),
                    VodAction6(view),
                    ViewStates.readActionBar(actionBar),
                    ViewStates.readJumpControls(jump),
                    VodAction7(view),
                    ViewStates.readThumbnail(thumbnail),
                    VodContentLambda(actionBar, audio, view),
                    VodFooterLambda(disclaimer),
                    VodSideLambda(activeView),
                    VodBottomLambda(teaser, view),
                    ViewStates.readNextVideoTeaser(teaser),
                    VodAction8(view),
                    view.tvDevice,
                    ViewStates.readSeekbar(seekbar).isUserSeeking,
                    ViewStates.readSeekbar(seekbar).seekHeadPositionMillis,
                    LocalDensity.current.toDp(ViewStates.readScrollPosition(scroll)),
                    lazyList,
                    coordinator,
                    LocalDensity.current.toDp(view.contentOffsetX),
                    view.contentHeight,
                    view.controlsContainer.isVisible(),
                    SeekProgressLambda(view, bookmark)
                )
            }

            PlayerMode.Live -> {
                // Live gets the same core state as VoD: ad playback, bookmark modifier,
                // configuration, play/pause and overlay. It has no seekbar, thumbnail, teaser or
                // jump controls, and it uses a flag action.
                LiveControlsUi(
                    ViewStates.readAdPlayback(adPlayback),
                    a_2.a(Modifier, ViewStates.readBookmark(bookmark)),
                    ViewStates.readConfiguration(configuration),
                    ViewStates.readPlayPause(playPause),
                    overlay,
                    LiveAction0(view),
                    LiveAction1(view),
                    LiveAction2(view),
                    LiveContentLambda(actionBar, audio, view),
                    LiveFooterLambda(disclaimer),
                    LocalDensity.current.toDp(ViewStates.readScrollPosition(scroll)),
                    ViewStates.readActionBar(actionBar),
                    LiveFlagAction(view),
                    view.tvDevice
                )
            }

            PlayerMode.Audio -> {
                // The test tag is chained after the modifier built from the bookmark, so it tags
                // the same element that the modifier applies to.
                AudioControlsUi(
                    a_2.a(Modifier, ViewStates.readBookmark(bookmark))
                        .testTag("controls"),
                    ViewStates.readAdPlayback(adPlayback),
                    ViewStates.readConfiguration(configuration),
                    ViewStates.readPlayPause(playPause),
                    AudioAction1(view),
                    AudioAction2(view),
                    AudioContentLambda(actionBar, audio, view),
                    LocalDensity.current.toDp(ViewStates.readScrollPosition(scroll))
                )
            }

            PlayerMode.Recommendations -> {
                // The fullscreen flag here comes from view.controlsState, not from the ad playback
                // state that the Loading branch uses.
                if (!view.tvDevice) {
                    RecommendationsUi(
                        ViewStates.readAudioOptions(audio),
                        LocalDensity.current.toDp(view.contentOffsetX),
                        view.controlsState.isFullscreen,
                        RecommendationsAction(view)
                    )
                } else {
                    TvRecommendationsUi(
                        ViewStates.readAudioOptions(audio),
                        LocalDensity.current.toDp(view.contentOffsetX),
                        TvRecommendationAction(view)
                    )
                }
            }

            else -> {}
        }
    }
}
