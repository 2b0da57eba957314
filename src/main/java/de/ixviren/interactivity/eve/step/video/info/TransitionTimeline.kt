/*
 * Maps a playback position in milliseconds to one of a small set of overlay states, using the
 * transitions it is given at construction. buildTimeline turns the raw list into a TreeMap keyed
 * by start time, inserting Noop entries for the gaps between and after transitions. onPosition
 * finds the entry at or before the position and remembers the resulting state between calls.
 */
package de.ixviren.interactivity.eve.step.video.info

import de.ixviren.interactivity.eve.model.TransitionJson
import java.util.TreeMap

class TransitionTimeline(rawTransitions: List<TransitionJson>) {
    /**
     * Starts as InitialState, which stateAt never returns, so the first onPosition call always
     * stores a new state.
     */
    private var state: TimelineState = TimelineState.InitialState
    private val timeline = TreeMap<Int, Transition>()

    init {
        buildTimeline(rawTransitions)
    }

    fun onPosition(positionMs: Int): TimelineState {
        val newState = stateAt(positionMs)
        return if (newState == state) {
            state
        } else {
            setState(newState, positionMs)
        }
    }

    private fun setState(newState: TimelineState, positionMs: Int): TimelineState {
        state = newState
        return newState
    }

    private fun stateAt(positionMs: Int): TimelineState {
        // A position before the first key, such as a negative one, has no floor entry and counts
        // as Noop. For example, with keys 0, 1000 and 2001, position 2000 maps to the entry at
        // 1000.
        val observedTransition = timeline.floorEntry(positionMs) ?: return TimelineState.NoopState
        return when (observedTransition.value.type) {
            TransitionType.Noop -> TimelineState.NoopState
            TransitionType.TextOverlay -> TimelineState.TextOverlayState
            TransitionType.ActionOverlay -> TimelineState.ActionOverlayState
        }
    }

    private fun buildTimeline(rawTransitions: List<TransitionJson>) {
        // Gaps before and after the given transitions are filled with Noop entries
        var nextNoop = -1
        for (transition in rawTransitions) {
            if (nextNoop != transition.start) {
                timeline[++nextNoop] = Transition(TransitionType.Noop, nextNoop, transition.start - 1)
            }
            timeline[transition.start] = Transition(
                parseType(transition.type),
                transition.start,
                transition.end
            )
            nextNoop = transition.end
        }
        // The trailing Noop covers every position after the last end.
        timeline[++nextNoop] = Transition(TransitionType.Noop, nextNoop, Int.MAX_VALUE)
    }

    private fun parseType(value: String): TransitionType {
        return when (value) {
            "textOverlay" -> TransitionType.TextOverlay
            "actionOverlay" -> TransitionType.ActionOverlay
            else -> error("Invalid transition type $value")
        }
    }

    sealed class TimelineState {
        object InitialState: TimelineState()
        object NoopState: TimelineState()
        object TextOverlayState: TimelineState()
        object ActionOverlayState: TimelineState()
    }
}
