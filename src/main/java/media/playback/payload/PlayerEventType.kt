/*
 * Sealed marker interface: only types declared in this module and package can implement it.
 */
package media.playback.payload

sealed interface PlayerEventType
