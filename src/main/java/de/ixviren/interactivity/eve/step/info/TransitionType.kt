/*
 * Kinds of timeline segment: an empty pause, a text overlay or an action overlay.
 */
package de.ixviren.interactivity.eve.step.info

internal enum class TransitionType {
  Noop, TextOverlay, ActionOverlay
}
