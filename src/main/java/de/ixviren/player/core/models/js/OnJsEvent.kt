/*
 * A closed set of events, so a when over them can cover every case without else.
 */
package de.ixviren.player.core.models.js

sealed class OnJsEvent {
    data class UserActionRequired(val userActionEventAsString: String): OnJsEvent()

    data class PlaylistIndexChanged(val userActionEventAsString: String): OnJsEvent()

    /**
     * A singleton with no data, so every playlist-end event is the same instance.
     */
    object PlaylistEnd: OnJsEvent()
}
