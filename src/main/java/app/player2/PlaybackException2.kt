/*
 * Unchecked exception with no message or cause, carrying only its type.
 */
package app.player2

class PlaybackException2 : RuntimeException()
