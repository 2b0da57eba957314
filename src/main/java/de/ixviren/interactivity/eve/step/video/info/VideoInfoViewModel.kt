/*
 * Turns intents sent through an unbounded channel into a stream of VideoState values that
 * observers read from stateFlow. One coroutine in viewModelScope consumes the channel in sending
 * order. StepLoaded stores the step and builds a TransitionTimeline from its transitions.
 * PositionChanged asks that timeline for a TimelineState and publishes a new view state only when
 * the timeline state differs from the last one, while Reset publishes Dismissed. The step, the
 * timeline and the last timeline state are shared across these branches, so a step has to be
 * loaded before any position is sent.
 */
package de.ixviren.interactivity.eve.step.video.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.ixviren.interactivity.eve.model.VideoInfoStep
import de.ixviren.interactivity.eve.model.VideoJson
import de.ixviren.interactivity.eve.step.video.info.TransitionTimeline.TimelineState

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

class VideoInfoViewModel : ViewModel() {

    private var step: VideoInfoStep? = null

    /**
     * Last timeline state seen, so repeated positions within the same state publish nothing new.
     */
    private var playbackState: TransitionTimeline.TimelineState? = null

    private val state = MutableStateFlow<VideoState>(VideoState.Idle)
    val stateFlow: StateFlow<VideoState>
        get() = state

    lateinit var stateMachine: TransitionTimeline

    /**
     * With unlimited capacity, sending never suspends, and intents queue until the collector
     * handles them.
     */
    val intents = Channel<VideoIntent>(Channel.UNLIMITED)

    init {
        viewModelScope.launch {
            collectIntents()
        }
    }

    private suspend fun collectIntents() {
        intents.consumeAsFlow().collect { intent ->
            when (intent) {
                is VideoIntent.StepLoaded -> {
                    step = intent.step
                    state.value = buildStepState(intent)
                }

                is VideoIntent.PositionChanged -> {
                    computePlaybackState(intent).let { newPlaybackState ->
                        if (newPlaybackState != playbackState) {
                            playbackState = newPlaybackState
                            // playbackState is already updated here, so the same timeline state is
                            // not acted on again even if no step was stored.
                            step ?: return@collect

                            state.value = when (newPlaybackState) {
                                TimelineState.NoopState,
                                TimelineState.InitialState -> VideoState.Hidden

                                TimelineState.TextOverlayState -> buildTextOverlayState()
                                TimelineState.ActionOverlayState -> buildCtaState()
                            }
                        }
                    }
                }

                is VideoIntent.Reset -> state.value = VideoState.Dismissed
            }
        }
    }

    private fun computePlaybackState(intent: VideoIntent.PositionChanged): TimelineState {
        // The position is scaled by 1000 and truncated toward zero, so 2.5 becomes 2500 and 0.9999
        // becomes 999.
        return stateMachine.onPosition((intent.position * 1000).toInt())
    }

    private fun buildStepState(intent: VideoIntent.StepLoaded): VideoState {
        val videoState = VideoState.Initialized(intent.step.backgroundVideo)

        // Every loaded step replaces the timeline with one built from that step's transitions.
        stateMachine = TransitionTimeline(rawTransitions = intent.step.transitions)

        return videoState
    }

    private fun buildCtaState(): VideoState {
        // A step without a cta label yields Hidden instead of an action state.
        val label = step?.cta?.label ?: return VideoState.Hidden

        return VideoState.TriggerAction(label)
    }

    private fun buildTextOverlayState(): VideoState {
        // The text overlay is shown only when title, copy and cta label are all non-null;
        // otherwise it is Hidden.
        if (step?.title != null && step?.copy != null && step?.cta?.label != null) {
            val title = step?.title ?: ""
            val copy = step?.copy ?: ""
            val label = step?.cta?.label
            return VideoState.TriggerTextOverlay(title, copy, label)
        }

        return VideoState.Hidden
    }

    sealed class VideoIntent {
        class StepLoaded(val step: VideoInfoStep) : VideoIntent()
        class PositionChanged(val position: Double) : VideoIntent()
        object Reset : VideoIntent()
    }

    sealed class VideoState {
        object Idle : VideoState()
        object Hidden : VideoState()
        object Dismissed : VideoState()
        data class Initialized(
            val video: VideoJson?
        ) : VideoState()
        data class TriggerAction(
            val title: String
        ) : VideoState()
        data class TriggerTextOverlay(
            val title: String,
            val copy: String,
            val cta: String?
        ) : VideoState()
    }
}
