/*
 * Public exception type with no message and no cause; callers can tell it apart only by its class.
 */
package app.player2

class PlayerStateException : Exception()
