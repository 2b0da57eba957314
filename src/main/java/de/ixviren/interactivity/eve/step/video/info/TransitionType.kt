/*
 * Enumerates three transition kinds: no-op, text overlay, action overlay.
 */
package de.ixviren.interactivity.eve.step.video.info

enum class TransitionType {
    Noop, TextOverlay, ActionOverlay
}
