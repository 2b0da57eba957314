package app.controls

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import braritix.Disclaimer
import braritix.NextVideoTeaser
import de.renmezo.oasisplayer.oasisui.actionbar.ActionBarState
import de.renmezo.oasisplayer.oasisui.disclaimer.DisclaimerState
import de.renmezo.oasisplayer.oasisui.nextvideoteaser.NextVideoTeaserAction
import de.renmezo.oasisplayer.oasisui.seekbar.SeekAction
import de.renmezo.oasisplayer.oasisui.seekbar.SeekbarAction
import de.renmezo.oasisplayer.oasisui.vod.JumpControlsAction
import de.renmezo.oasisplayer.oasisui.vod.PlaybackSignal
import de.renmezo.oasisplayer.player_api.ContentResource
import de.renmezo.oasisplayer.widget.control.ControlEvent
import nextvideo.NextVideoTeaserState
import oasis.compose.actionbar.ActionBar
import actionbar.ActionBarUiState
import activeview.ActiveViewState
import app.recommendations.AudioOptions
import overlay.OverlayEvent
import recommendationmodel.RecommendationEvent

/**
 * The handlers CurrentViewContent hands the controls UI: each passes what the user did to the
 * store or model of OasisControlsView that owns it.
 */

/** Hands a [ControlsAction] to the controls' store (loading, ad, VoD, live and audio controls). */
internal open class ControlsActionLambda(private val view: OasisControlsView) : (ControlsAction) -> Unit {
    override fun invoke(action: ControlsAction) {
        view.controlsStore.dispatch(action)
    }
}

internal class LoadingAction(view: OasisControlsView) : ControlsActionLambda(view)

internal class AdAction2(view: OasisControlsView) : ControlsActionLambda(view)

internal class VodAction4(view: OasisControlsView) : ControlsActionLambda(view)

internal class LiveAction2(view: OasisControlsView) : ControlsActionLambda(view)

internal class AudioAction2(view: OasisControlsView) : ControlsActionLambda(view)

/** Play/pause pressed: toggles playback through the controls' store. */
internal open class ControlEventLambda(private val view: OasisControlsView) : (ControlEvent) -> Unit {
    override fun invoke(event: ControlEvent) {
        when (event) {
            ControlEvent.Toggle -> view.controlsStore.dispatch(ControlsAction.PlayPauseToggled)
        }
    }
}

internal class AdAction1(view: OasisControlsView) : ControlEventLambda(view)

internal class VodAction1(view: OasisControlsView) : ControlEventLambda(view)

internal class LiveAction0(view: OasisControlsView) : ControlEventLambda(view)

internal class AudioAction1(view: OasisControlsView) : ControlEventLambda(view)

/** The play/pause overlay clicked or toggled: toggles playback through the controls' store. */
internal open class OverlayEventLambda(private val view: OasisControlsView) : (OverlayEvent) -> Unit {
    override fun invoke(event: OverlayEvent) {
        when (event) {
            OverlayEvent.PlayPauseClicked, OverlayEvent.PlayPauseToggled ->
                view.controlsStore.dispatch(ControlsAction.PlayPauseToggled)
        }
    }
}

internal class VodAction2(view: OasisControlsView) : OverlayEventLambda(view)

internal class LiveAction1(view: OasisControlsView) : OverlayEventLambda(view)

/** The playlist skip buttons' signal, for the skip buttons' model. */
internal class VodAction3(private val view: OasisControlsView) : (PlaybackSignal) -> Unit {
    override fun invoke(signal: PlaybackSignal) {
        view.brariTix.dispatch(signal)
    }
}

/** Remote left/right held or let go: rewinds or fast-forwards through the seek bar's model. */
internal class VodAction5(private val view: OasisControlsView) : (SeekAction) -> Unit {
    override fun invoke(action: SeekAction) {
        view.seekBarModel.dispatch(
            when (action) {
                SeekAction.RewindPressed -> SeekbarAction.RewindStart
                SeekAction.RewindReleased -> SeekbarAction.RewindStop
                SeekAction.ForwardPressed -> SeekbarAction.ForwardStart
                SeekAction.ForwardReleased -> SeekbarAction.ForwardStop
            }
        )
    }
}

/** An action bar event (live, VoD and error controls), for the action bar's dispatcher. */
internal open class ActionBarLambda(private val view: OasisControlsView) : (ActionBarState) -> Unit {
    override fun invoke(state: ActionBarState) {
        view.actionBarModel.dispatch(state)
    }
}

internal class VodAction6(view: OasisControlsView) : ActionBarLambda(view)

internal class LiveFlagAction(view: OasisControlsView) : ActionBarLambda(view)

internal class ErrorRetryLambda(view: OasisControlsView) : ActionBarLambda(view)

/** A double tap or skip on the jump controls, for their model. */
internal class VodAction7(private val view: OasisControlsView) : (JumpControlsAction) -> Unit {
    override fun invoke(action: JumpControlsAction) {
        view.vodModel.dispatch(action)
    }
}

/** A click, play or dismiss on the next-video teaser, for its model. */
internal class VodAction8(private val view: OasisControlsView) : (NextVideoTeaserAction) -> Unit {
    override fun invoke(action: NextVideoTeaserAction) {
        view.nextVideoTeaserModel.dispatch(action)
    }
}

/** A recommendations event (phone and TV), for the recommendations' model. */
internal open class RecommendationEventLambda(private val view: OasisControlsView) : (RecommendationEvent) -> Unit {
    override fun invoke(event: RecommendationEvent) {
        view.recommendationsModel.onEvent(event)
    }
}

internal class RecommendationsAction(view: OasisControlsView) : RecommendationEventLambda(view)

internal class TvRecommendationAction(view: OasisControlsView) : RecommendationEventLambda(view)

/** The recommendations' handler while the VoD controls show: picked recommendations are dropped. */
internal object IgnoreEventLambda : (ContentResource) -> Unit {
    override fun invoke(resource: ContentResource) = Unit
}

/** The disclaimer label in the VoD controls' top row. */
internal fun VodFooterLambda(disclaimer: State<DisclaimerState>): @Composable RowScope.() -> Unit = {
    Disclaimer(disclaimer.value)
}

/** The disclaimer label on the live controls' right side. */
internal fun LiveFooterLambda(disclaimer: State<DisclaimerState>): @Composable RowScope.() -> Unit = {
    Disclaimer(disclaimer.value)
}

/** The next-video teaser in the VoD controls' lower-right corner. */
internal fun VodBottomLambda(
    teaser: State<NextVideoTeaserState>,
    view: OasisControlsView
): @Composable RowScope.() -> Unit = {
    NextVideoTeaser(state = teaser.value, onTeaserAction = VodAction8(view))
}

/**
 * The phone action bar in the controls' top slot: it draws the bar's current state and hands its
 * events to the action bar's dispatcher.
 */
internal fun ActionBarContentLambda(
    actionBar: State<ActionBarUiState>,
    audio: State<AudioOptions>,
    view: OasisControlsView
): @Composable RowScope.() -> Unit = {
    ActionBar(actionBar.value, audio.value, ActionBarLambda(view))
}

internal fun ErrorContentLambda(actionBar: State<ActionBarUiState>, audio: State<AudioOptions>, view: OasisControlsView) =
    ActionBarContentLambda(actionBar, audio, view)

internal fun AdContentLambda(actionBar: State<ActionBarUiState>, audio: State<AudioOptions>, view: OasisControlsView) =
    ActionBarContentLambda(actionBar, audio, view)

internal fun VodContentLambda(actionBar: State<ActionBarUiState>, audio: State<AudioOptions>, view: OasisControlsView) =
    ActionBarContentLambda(actionBar, audio, view)

internal fun LiveContentLambda(actionBar: State<ActionBarUiState>, audio: State<AudioOptions>, view: OasisControlsView) =
    ActionBarContentLambda(actionBar, audio, view)

internal fun AudioContentLambda(actionBar: State<ActionBarUiState>, audio: State<AudioOptions>, view: OasisControlsView) =
    ActionBarContentLambda(actionBar, audio, view)

/**
 * The action menu in the VoD controls' lower-left corner while the controls are hidden. Its state
 * (ActionMenuModel.uiState) carries no items yet, so the slot reads it and draws nothing.
 */
internal fun VodSideLambda(activeView: State<ActiveViewState>): @Composable RowScope.() -> Unit = {
    activeView.value
}
