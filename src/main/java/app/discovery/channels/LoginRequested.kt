/*
 * A payload-free UiEvent singleton, so receivers handling it need only check its type.
 */
package app.discovery.channels

import events.UiEvent

data object LoginRequested : UiEvent
