/*
 * Maps a video playback position in milliseconds to the overlay state to show over it. The
 * constructor turns the raw transition list into a TreeMap keyed by segment start and fills gaps
 * with Noop segments. Each update looks up the segment covering the position. When that state
 * differs from the current one, transitionTo accepts, remaps or rejects the change. State and
 * offsetMs carry over between calls, so each result depends on earlier ones, and offsetMs shifts
 * later lookups after a voting segment is entered late.
 */
package de.ixviren.interactivity.eve.step.video.box

import app.logging.Logger
import logging.defaultDelegate
import de.ixviren.interactivity.eve.model.TransitionJson
import java.util.TreeMap

/**
 * Holds the mutable overlay state for one transition list, with update as the only public entry
 * point.
 */
class VideoTransitionStateMachine(rawTransitions: List<TransitionJson>) {

    sealed class OverlayState {
        data object InitState : OverlayState() {
            override fun toString(): String = "Init"
        }

        data object NoopState : OverlayState() {
            override fun toString(): String = "Noop"
        }

        data object QuestionOnlyState : OverlayState() {
            override fun toString(): String = "QuestionOnly"
        }

        data object QuestionAndAnswersLockedState : OverlayState() {
            override fun toString(): String = "QuestionAndAnswersLocked"
        }

        /**
         * Equality compares start and end. Staying inside one voting segment is therefore no
         * change for update, but moving to a voting segment with other bounds counts as a new
         * state.
         */
        data class QuestionAndAnswersUnlockedState(val start: Int, val end: Int) :
            OverlayState() {
            override fun toString(): String = "QuestionAndAnswersUnlocked(start=$start, end=$end)"
        }

        data object ResultState : OverlayState() {
            override fun toString(): String = "Result"
        }

        /**
         * Only transitionTo produces this state, as a replacement for Noop after a voting segment,
         * because buildSegments never stores it in the segment table.
         */
        data object HideQuestionState : OverlayState() {
            override fun toString(): String = "HideQuestion"
        }
    }

    /**
     * Keys are segment starts in milliseconds. A segment lasts until the next key, so a stored end
     * matters only as the bounds of the voting state.
     */
    private val segments: TreeMap<Int, Transition> = TreeMap()
    private var state: OverlayState = OverlayState.InitState
    private val logger: Logger by defaultDelegate()
    /**
     * Subtracted from the position before each lookup. It is nonzero only after a voting segment
     * is entered late, and every transitionTo call resets it.
     */
    private var offsetMs: Int = 0

    init {
        logger.warning()?.log(null) { "Initializing transitions." }
        buildSegments(rawTransitions)
    }

    private fun transitionTo(newState: OverlayState, positionMs: Int): OverlayState {
        // Cleared before the state checks, so a change that throws still loses any previous
        // offset.
        offsetMs = 0
        logger.warning()?.log(null) { "OldState[${state::class.simpleName}] - NewState[${newState::class.simpleName}]" }

        // The outer branch is the current state and the inner branch is the requested one. Every
        // outcome either assigns and returns, or throws IllegalStateException and leaves state
        // unchanged.
        when (state) {
            // Initial transition from InitState
            OverlayState.InitState -> {
                state = newState
                return state
            }

            OverlayState.NoopState -> {
                when (newState) {
                    OverlayState.InitState,
                    OverlayState.NoopState,
                    OverlayState.QuestionAndAnswersLockedState,
                    OverlayState.QuestionOnlyState,
                    OverlayState.ResultState,
                    OverlayState.HideQuestionState -> {
                        state = newState
                        return state
                    }

                    is OverlayState.QuestionAndAnswersUnlockedState -> {
                        // Example: for a voting segment 5000..15000 reached at 7000, offset is
                        // 2000. An update at 8000 then looks up 6000, so the segment runs as if
                        // entered at its start.
                        if (positionMs > newState.start) {
                            offsetMs = positionMs - newState.start
                        }
                        state = newState
                        return state
                    }
                }
            }

            OverlayState.QuestionOnlyState -> {
                when (newState) {
                    is OverlayState.QuestionAndAnswersUnlockedState -> {
                        // Same late-entry offset as when arriving from Noop.
                        if (positionMs > newState.start) {
                            offsetMs = positionMs - newState.start
                        }
                        state = newState
                        return state
                    }

                    OverlayState.NoopState -> {
                        state = newState
                        return state
                    }

                    // A question-only segment may be followed only by voting or Noop; a direct
                    // switch to Result throws.
                    OverlayState.InitState,
                    OverlayState.QuestionAndAnswersLockedState,
                    OverlayState.QuestionOnlyState,
                    OverlayState.ResultState,
                    OverlayState.HideQuestionState -> throw IllegalStateException("Invalid State Transition: $state -> $newState")
                }
            }

            is OverlayState.QuestionAndAnswersUnlockedState -> {
                when (newState) {
                    // Leaving a voting segment into a Noop gap yields HideQuestion instead of
                    // Noop.
                    OverlayState.NoopState -> {
                        state = OverlayState.HideQuestionState
                        return state
                    }

                    OverlayState.ResultState -> {
                        state = newState
                        return state
                    }

                    OverlayState.InitState,
                    OverlayState.QuestionAndAnswersLockedState,
                    OverlayState.QuestionOnlyState,
                    is OverlayState.QuestionAndAnswersUnlockedState,
                    OverlayState.HideQuestionState -> throw IllegalStateException("Invalid State Transition: $state -> $newState")
                }
            }

            OverlayState.ResultState -> {
                when (newState) {
                    OverlayState.NoopState -> {
                        state = newState
                        return state
                    }

                    OverlayState.InitState,
                    OverlayState.QuestionAndAnswersLockedState,
                    OverlayState.QuestionOnlyState,
                    OverlayState.ResultState,
                    is OverlayState.QuestionAndAnswersUnlockedState,
                    OverlayState.HideQuestionState -> throw IllegalStateException("Invalid State Transition: $state -> $newState")
                }
            }

            OverlayState.HideQuestionState -> {
                when (newState) {
                    // Noop never equals HideQuestion, so update reaches this branch on every call
                    // inside the gap, and each such call resets offsetMs.
                    OverlayState.NoopState -> {
                        state = OverlayState.HideQuestionState
                        return OverlayState.HideQuestionState
                    }

                    OverlayState.InitState,
                    OverlayState.QuestionAndAnswersLockedState,
                    OverlayState.QuestionOnlyState,
                    OverlayState.ResultState,
                    is OverlayState.QuestionAndAnswersUnlockedState,
                    OverlayState.HideQuestionState -> {
                        // Any non-Noop segment ends the hidden phase, and a voting segment entered
                        // from here gets no late-entry offset.
                        state = newState
                        return state
                    }
                }
            }

            // Every change away from this state throws.
            OverlayState.QuestionAndAnswersLockedState -> {
                when (newState) {
                    OverlayState.InitState,
                    OverlayState.HideQuestionState,
                    OverlayState.QuestionAndAnswersLockedState,
                    OverlayState.QuestionOnlyState,
                    OverlayState.NoopState,
                    is OverlayState.QuestionAndAnswersUnlockedState,
                    OverlayState.ResultState -> throw IllegalStateException("Invalid State Transition: $state -> $newState")
                }
            }
        }
    }

    /**
     * The offset moves the lookup back in time, so the segment found is the one holding position
     * minus offsetMs.
     */
    private fun stateAt(positionMs: Int): OverlayState {
        // No floor entry means the shifted position lies before the first key, for example a
        // negative position, which counts as Noop.
        val entry = segments.floorEntry(positionMs - offsetMs) ?: return OverlayState.NoopState

        return when (entry.value.type) {
            TransitionType.Noop -> OverlayState.NoopState
            TransitionType.QuestionOnly -> OverlayState.QuestionOnlyState
            TransitionType.QuestionAndAnswersLocked -> OverlayState.QuestionAndAnswersLockedState
            // Carries the segment bounds, which transitionTo uses for the offset and update uses
            // for equality.
            TransitionType.QuestionAndAnswersUnlocked -> OverlayState.QuestionAndAnswersUnlockedState(
                entry.value.startOffset,
                entry.value.endOffset
            )

            TransitionType.Result -> OverlayState.ResultState
            TransitionType.HideQuestion -> OverlayState.HideQuestionState
        }
    }

    /**
     * Returns the current state when the looked-up state is equal to it. Otherwise it returns the
     * result of transitionTo, which may be a remapped state or an IllegalStateException.
     */
    fun update(positionMs: Int): OverlayState {
        val newState = stateAt(positionMs)
        return if (newState == state)
            state
        else
            transitionTo(newState, positionMs)
    }


    /**
     * An unknown type string throws IllegalStateException through error, and the exception escapes
     * init, so construction fails.
     */
    private fun parseOverlayType(value: String): TransitionType = when (value) {
        "questionOverlay" -> TransitionType.QuestionOnly
        "votingOverlay" -> TransitionType.QuestionAndAnswersUnlocked
        "resultsOverlay" -> TransitionType.Result
        else -> error("Invalid transition type $value")
    }

    /**
     * Assumes the list is ordered by start, because nothing sorts it here. A later segment with
     * the same start replaces an earlier one in the map.
     */
    private fun buildSegments(rawTransitions: List<TransitionJson>) {
        // Starting at -1 makes the first gap begin at key 0. With an empty list, only the trailing
        // Noop from 0 to Int.MAX_VALUE is added.
        var lastEnd = -1
        rawTransitions.forEach { rawTransition ->
            if (rawTransition.start == rawTransition.end)
                return@forEach

            // Fill gap between previous transition and current
            if (lastEnd != rawTransition.start) {
                val previousType = when {
                    lastEnd < 0 -> TransitionType.Noop
                    else -> segments[lastEnd]?.type
                }
                // Ends are treated as inclusive. Example: lastEnd 9999 and next start 12000 give
                // Noop 10000..11999. When start is exactly lastEnd + 1, as with a first transition
                // at 0, this Noop shares the key and is overwritten just below.
                segments[lastEnd + 1] = Transition(
                    TransitionType.Noop,
                    lastEnd + 1,
                    rawTransition.start - 1
                )
            }

            // Keyed by its start, so lookups from here until the next key resolve to this
            // transition.
            segments[rawTransition.start] = Transition(
                parseOverlayType(rawTransition.type),
                rawTransition.start,
                rawTransition.end
            )

            // Feeds the next gap check and the trailing Noop, which starts one past the last kept
            // end and runs to Int.MAX_VALUE.
            lastEnd = rawTransition.end
        }

        // Add noop at the end
        segments[lastEnd + 1] = Transition(
            TransitionType.Noop,
            lastEnd + 1,
            Int.MAX_VALUE
        )
    }
}
