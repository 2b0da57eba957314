package de.ixviren.interactivity.eve.step.info

/**
 * Datastructure which describes a segment of time, in which either
 * an overlay is to be shown or nothing is shown at all.
 * Contains a start point and and an end point in a continuous timeline
 * spanning from 0 to Int.MAX_VALUE milliseconds.
 * */
internal data class TransitionSegment(
  val type: TransitionType,
  val startOffset: Int,
  val endOffset: Int
) {
  /**
   * Prints as Transition(...) rather than the data class default TransitionSegment(...).
   */
  override fun toString(): String =
    "Transition(type=$type, startOffset=$startOffset, endOffset=$endOffset)"
}
