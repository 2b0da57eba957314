/*
 * Turns intents sent through a channel into one stream of view states for a video voting overlay.
 * One coroutine handles intents in the order they were sent. StepLoaded stores the step, builds
 * the initial state and creates the transition state machine. StepUpdated swaps the stored step.
 * PositionChanged maps playback time to an overlay state, and PlaybackFinished ends voting. The
 * stored step and the last overlay state are shared across handlers, so StepLoaded must come
 * before any position update.
 */
package de.ixviren.interactivity.eve.step.video.box

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.screen2.DimensionMode
import app.screen2.resolveMode
import de.ixviren.interactivity.eve.model.Dimension
import de.ixviren.interactivity.eve.model.VideoBoxesVotingStep
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

class VotingViewModel : ViewModel() {

	sealed class ViewState {
		data object VotingFinished : ViewState()

		data class Initialized(
			val videoId: String,
			val title: String?,
			val subtitle: String?,
			val dimensionType: DimensionMode,
			val dimensions: List<Dimension>,
		) : ViewState()

		data class VotingUpdated(val dimensions: List<Dimension>) : ViewState()
		data object Idle : ViewState()
		data object ShowNothing : ViewState()
		data class ShowQuestion(val title: String) : ViewState()
		data class ShowQuestionAndAnswers(
			val timerDuration: Int,
			val list: List<Dimension>,
		) : ViewState()

		data class ShowResult(val title: String, val dimensions: List<Dimension>) : ViewState()
		data object HideQuestion : ViewState()
	}

	sealed class Intent2 {
		class StepLoaded(val step: VideoBoxesVotingStep) : Intent2()
		class StepUpdated(val step: VideoBoxesVotingStep) : Intent2()
		class PositionChanged(val position: Double) : Intent2()
		data object PlaybackFinished : Intent2()
	}

	/**
	 * With unlimited capacity, senders never suspend, and intents are processed strictly one after
	 * another.
	 */
	val intents = Channel<Intent2>(capacity = Channel.UNLIMITED)

	/**
	 * StateFlow drops a value equal to the current one. For example, a locked state followed by a
	 * question-only state both yield ShowQuestION("") and emit only once.
	 */
	private val mutableState: MutableStateFlow<ViewState> =
		MutableStateFlow(ViewState.Idle)
	/**
	 * Null means no position has been handled yet, so the first PositionChanged always counts as a
	 * change.
	 */
	private var currentState: VideoTransitionStateMachine.OverlayState? = null
	/**
	 * First set in buildInitialState, so a PositionChanged before any StepLoaded throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var stateMachine: VideoTransitionStateMachine
	val state: StateFlow<ViewState>
		get() = mutableState.asStateFlow()
	/**
	 * Latest step from StepLoaded or StepUpdated. It supplies dimensions for the answer state and
	 * transitions when the machine is rebuilt.
	 */
	private var votingStep: VideoBoxesVotingStep? = null

	init {
		viewModelScope.launch {
			collectIntents()
		}
	}

	/**
	 * Null dimensions throw before the also block runs, so the previous state machine stays in
	 * place.
	 */
	private fun buildInitialState(step: VideoBoxesVotingStep): ViewState.Initialized =
		ViewState.Initialized(
			videoId = step.backgroundVideo.id,
			title = step.title,
			subtitle = step.copy,
			dimensionType = resolveMode(step.dimensions ?: emptyList()),
			dimensions = step.dimensions
				?: throw IllegalArgumentException("No dimensions specified!")
		)
			.also { stateMachine = VideoTransitionStateMachine(step.transitions) }

	private suspend fun collectIntents() {
		intents
			.consumeAsFlow()
			.collect { intent ->
				when (intent) {
					is Intent2.StepLoaded -> {
						votingStep = intent.step
						mutableState.value = buildInitialState(intent.step)
					}

					is Intent2.StepUpdated -> {
						// The state machine is not rebuilt here. New transitions take effect only
						// after update throws IllegalStateException in stateAtPosition.
						votingStep = intent.step
						mutableState.value =
							ViewState.VotingUpdated(intent.step.dimensions ?: emptyList())
					}

					is Intent2.PositionChanged -> {
						// Position is scaled by 1000 and truncated, so 2.5 becomes 2500.
						val newState = intent.stateAtPosition()

						// Only changes of overlay state reach the UI. Repeated positions inside
						// the same window emit nothing.
						if (newState == currentState) {
							return@collect //there is no transition
						}

						this.currentState = newState
						val step = votingStep ?: return@collect

						mutableState.value = when (newState) {
							VideoTransitionStateMachine.OverlayState.InitState -> ViewState.Idle
							VideoTransitionStateMachine.OverlayState.NoopState -> ViewState.ShowNothing
							is VideoTransitionStateMachine.OverlayState.QuestionAndAnswersLockedState -> newState.createEmptyQuestionState()
							is VideoTransitionStateMachine.OverlayState.QuestionAndAnswersUnlockedState -> newState.createQuestionAndAnswersState()
							VideoTransitionStateMachine.OverlayState.QuestionOnlyState -> ViewState.ShowQuestion("")
							VideoTransitionStateMachine.OverlayState.ResultState -> step.createResultState()
							VideoTransitionStateMachine.OverlayState.HideQuestionState -> ViewState.HideQuestion
						}
					}

					Intent2.PlaybackFinished ->
						mutableState.value = ViewState.VotingFinished
				}
			}
	}

	private fun Intent2.PositionChanged.stateAtPosition() =
		try {
			// On IllegalStateException the machine is recreated from the latest step and asked
			// once more. A second failure propagates.
			stateMachine.update((this.position * 1000).toInt())
		} catch (e: IllegalStateException) {
			val step = votingStep ?: throw e
			stateMachine = VideoTransitionStateMachine(step.transitions)
			stateMachine.update((this.position * 1000).toInt())
		}

	private fun VideoTransitionStateMachine.OverlayState.QuestionAndAnswersLockedState.createEmptyQuestionState() =
		ViewState.ShowQuestion("")

	/**
	 * Timer length is the window size: start 10000 and end 25000 give 15000. Dimensions come from
	 * the newest step, so a StepUpdated shows up here.
	 */
	private fun VideoTransitionStateMachine.OverlayState.QuestionAndAnswersUnlockedState.createQuestionAndAnswersState() =
		ViewState.ShowQuestionAndAnswers(
			end - start,
			votingStep?.dimensions ?: emptyList(),
		)

	/**
	 * Results use the receiver step's dimensions with an empty title. Missing dimensions become an
	 * empty list.
	 */
	private fun VideoBoxesVotingStep.createResultState() =
		ViewState.ShowResult("", this.dimensions ?: emptyList())
}
