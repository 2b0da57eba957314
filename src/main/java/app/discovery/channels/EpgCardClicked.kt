/*
 * A payload-free UiEvent singleton, so receivers can match it by type alone.
 */
package app.discovery.channels

import events.UiEvent

data object EpgCardClicked : UiEvent
