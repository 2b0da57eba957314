/*
 * Turns intents sent into an unbounded channel into one StateFlow of step UI states, handling them
 * one at a time in viewModelScope. A ShowStep intent stores the step, rebuilds the
 * TransitionTimeline from its transitions and emits a fullscreen or default layout state. Later
 * Seek intents turn playback seconds into milliseconds and ask the timeline for a transition
 * state. A hidden, text-overlay or call-to-action state is emitted only when that transition state
 * changes, and Dismiss emits Idle. A ShowStep has to be sent before any Seek, because the timeline
 * is first assigned there.
 */
package de.ixviren.interactivity.eve.step.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.screen2.InteractionScreenState
import de.ixviren.interactivity.eve.model.CtaJson
import de.ixviren.interactivity.eve.model.LegalLink
import de.ixviren.interactivity.eve.model.VideoJson
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

class StepViewModel

    constructor(
            private val initialState: StepState
    ) : ViewModel() {

    sealed class StepIntent {
        class ShowStep(val step: InteractionScreenState.VideoIntroScreenState) : StepIntent()
        object Dismiss : StepIntent()
        class Seek(val position: Double) : StepIntent()
    }

    sealed class StepState {
        object Uninitialized : StepState()
        object Idle : StepState()

        data class InitializedDefault(
                val title: String?,
                val subtitle: String?,
                val cta: CtaJson?,
                val backgroundVideo: VideoJson?,
                val image: String?,
                val link: LegalLink?,
        ): StepState()

        data class InitializedFullscreen(
                val video: VideoJson?,
        ) : StepState()

        data class TriggerTextOverlay(
                val title: String,
                val copy: String,
                val cta: String?,
                val link: LegalLink?,
        ) : StepState()

        object Hidden : StepState()

        data class TriggerAction(val title: String) : StepState()
    }

    // Reassigned on every ShowStep, so each step keeps its own timeline. Reading it before the
    // first ShowStep throws, because it is lateinit.
    internal lateinit var stateMachine: TransitionTimeline
    // Holds the last transition state resolved by a Seek. It is reset to null on each ShowStep, so
    // the first Seek of a new step always counts as a change.
    private var previousState: TransitionTimeline.TransitionState? = null
    private var currentStep: InteractionScreenState.VideoIntroScreenState? = null

    // With unlimited capacity, sending never suspends and no intent is dropped while the collector
    // is busy.
    val intents = Channel<StepIntent>(Channel.UNLIMITED)

    private val mutableState = MutableStateFlow<StepState>(StepState.Uninitialized)
    val state: StateFlow<StepState>
        get() = mutableState

    // Starts the single collector at construction. It runs until viewModelScope is cancelled.
    init {
        viewModelScope.launch {
            collectIntentFlow()
        }
    }

    private fun mapStepToState(intent: StepIntent.ShowStep): StepState {
        stateMachine = TransitionTimeline(intent.step.transitions)
        previousState = null

        // Uses an exact string match, so any other value, including null, selects the default
        // layout.
        if (intent.step.layoutType == "fullscreen") {
            return StepState.InitializedFullscreen(intent.step.backgroundVideo)
        } else {
            // Only the first link is shown. A null or empty list gives a null link.
            val link = intent.step.links?.let { links ->
                links.firstOrNull()
            }

            return StepState.InitializedDefault(
                    title = intent.step.title,
                    subtitle = intent.step.subtitle,
                    cta = intent.step.cta,
                    backgroundVideo = intent.step.backgroundVideo,
                    image = intent.step.image,
                    link = link
            )
        }
    }

    private suspend fun collectIntentFlow() {
        intents.consumeAsFlow()
                .collect {
                    when (it) {
                        is StepIntent.ShowStep -> {
                            currentStep = it.step
                            mutableState.value = mapStepToState(it)
                        }

                        is StepIntent.Seek -> {
                            val newState = resolveSeek(it)
                            // Seeks that resolve to the same transition state as before emit
                            // nothing, which keeps the UI from being re-rendered on every playback
                            // tick.
                            if (newState != previousState) {
                                previousState = newState
                                // This skips only the current intent. previousState has already
                                // been updated, so a later Seek to the same state will not emit
                                // either.
                                currentStep ?: return@collect

                                val nextState = when (newState) {
                                    TransitionTimeline.TransitionState.NoopState -> StepState.Hidden
                                    TransitionTimeline.TransitionState.InitialState -> StepState.Hidden
                                    TransitionTimeline.TransitionState.TextOverlayState -> buildLegalState()
                                    TransitionTimeline.TransitionState.ActionOverlayState -> buildCtaState()
                                }

                                mutableState.value = nextState
                            }
                        }

                        StepIntent.Dismiss -> mutableState.value = StepState.Idle
                    }
                }
    }

    private fun resolveSeek(intent: StepIntent.Seek): TransitionTimeline.TransitionState {
        // Converts seconds to milliseconds and truncates toward zero. For example, 2.5 gives 2500
        // and 1.9999 gives 1999.
        val seekInMilliseconds = (intent.position * 1000).toInt()
        return stateMachine.update(seekInMilliseconds)
    }

    private fun buildCtaState(): StepState {
        val step = currentStep ?: return StepState.Hidden
        // Without a CTA label, the action overlay falls back to Hidden.
        val cta = step.cta?.label ?: return StepState.Hidden

        return StepState.TriggerAction(cta)
    }

    private fun buildLegalState(): StepState {
        val step = currentStep ?: return StepState.Hidden
        // The text overlay needs a title, a subtitle and a CTA label. If any one is missing, it
        // falls back to Hidden.
        step.title ?: return StepState.Hidden
        step.subtitle ?: return StepState.Hidden
        val cta = step.cta?.label ?: return StepState.Hidden

        return StepState.TriggerTextOverlay(
                title = step.title ?: "",
                copy = step.subtitle ?: "",
                cta = cta,
                link = step.links?.firstOrNull()
        )
    }
}
