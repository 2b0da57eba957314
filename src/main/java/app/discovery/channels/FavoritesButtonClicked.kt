/*
 * A module-internal, payload-free UiEvent singleton that receivers match by type alone.
 */
package app.discovery.channels

import events.UiEvent

internal data object FavoritesButtonClicked : UiEvent
