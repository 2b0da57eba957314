package app.player.dispatch

import androidx.media3.common.Player

/**
 * The handlers that the player's dispatch hands each player event or UI action to, one call per
 * event, in the order they were registered.
 */
object EventHandlers {

    /** Handles the events of type [T] it is given. */
    interface EventHandler<T> {
        suspend fun handle(event: T)
    }

    /** Handles the events of type [T] that need the native player as well. */
    interface EventHandler2<T> {
        suspend fun handle(player: Player, event: T)
    }
}
