package de.ixviren.interactivity.eve.step.info

import de.ixviren.interactivity.eve.model.TransitionJson
import java.util.TreeMap

/**
 * Datastructure which represents a complete timeline of transitions
 * which either show an overlay or show nothing at all.
 *
 * This timeline represents overlay transitions and pauses as a complete timeline
 * with fixed boundaries, so that they can be rendered individually.
 */
internal class TransitionTimeline(rawTransitions: List<TransitionJson>) {
  // A tree map that has the segment start as key
  // and the segment beginning at that point in time.
  private val segments = TreeMap<Int, TransitionSegment>()

  private var state: TransitionState = TransitionState.InitialState

  init {
    buildTimeline(rawTransitions)
  }

  sealed class TransitionState {
    /**
     * stateAt never returns InitialState, so the first update always counts as a change.
     */
    object InitialState : TransitionState()
    object NoopState : TransitionState()
    object TextOverlayState : TransitionState()
    object ActionOverlayState : TransitionState()
  }

  private fun setState(state: TransitionState, index: Int): TransitionState {
    this.state = state
    return state
  }

  private fun stateAt(ms: Int): TransitionState {
    // floorEntry picks the segment starting at or before ms; a negative ms has none and reads as
    // Noop.
    val compressedAtMs = segments.floorEntry(ms) ?: return TransitionState.NoopState

    return when (compressedAtMs.value.type) {
      TransitionType.Noop -> TransitionState.NoopState
      TransitionType.TextOverlay -> TransitionState.TextOverlayState
      TransitionType.ActionOverlay -> TransitionState.ActionOverlayState
    }
  }

  // Builds the compressed map of segments that can be displayed
  // step by step at a certain time
  private fun buildTimeline(rawTransitions: List<TransitionJson>) {
    // Starting at -1 makes the first gap begin at 0.
    var segmentListEndIndex = -1

    for (transition in rawTransitions) {
      if (transition.start == transition.end) {
        continue
      }
      // Expects transitions sorted and non-overlapping. Example: 0..999 text and 2000..2999 action
      // give keys 0 text, 1000 Noop, 2000 action, 3000 Noop up to Int.MAX_VALUE. A gap placed
      // where the next transition starts is overwritten by it at the same key.
      if (segmentListEndIndex != transition.start) {
        segments[segmentListEndIndex + 1] = TransitionSegment(
          type = TransitionType.Noop,
          startOffset = segmentListEndIndex + 1,
          endOffset = transition.start - 1
        )
      }
      segments[transition.start] = TransitionSegment(
        type = parseType(transition.type),
        startOffset = transition.start,
        endOffset = transition.end
      )
      segmentListEndIndex = transition.end
    }

    segments[segmentListEndIndex + 1] = TransitionSegment(
      type = TransitionType.Noop,
      startOffset = segmentListEndIndex + 1,
      endOffset = Int.MAX_VALUE
    )
  }

  /**
   * Only the two overlay names are accepted; any other value, including a Noop name, throws
   * IllegalStateException.
   */
  fun parseType(value: String): TransitionType = when (value) {
    "textOverlay" -> TransitionType.TextOverlay
    "actionOverlay" -> TransitionType.ActionOverlay
    else -> error("Invalid transition type $value")
  }

  fun update(ms: Int): TransitionState {
    val nextState = stateAt(ms)
    if (nextState == this.state) {
      return this.state
    }
    return setState(nextState, ms)
  }

}
