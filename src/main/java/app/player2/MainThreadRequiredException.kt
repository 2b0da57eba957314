/*
 * File-private exception with a fixed message; it has no cause.
 */
package app.player2

private class MainThreadRequiredException : Exception("PlayerInteractor setting current state should happen only on main thread")
