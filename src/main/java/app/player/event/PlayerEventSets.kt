/*
 * Read-only set holding the error and app background/foreground events.
 */
package app.player.event

val eventSet = setOf(
    PlayerEvent2.ON_ERROR,
    PlayerEvent2.ON_APP_BACKGROUNDED,
    PlayerEvent2.ON_APP_FOREGROUNDED,
)
