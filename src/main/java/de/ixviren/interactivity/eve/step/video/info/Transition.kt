/*
 * Pairs a transition type with integer start and end offsets.
 */
package de.ixviren.interactivity.eve.step.video.info

data class Transition(
    val type: TransitionType,
    val startOffset: Int,
    val endOffset: Int
)
