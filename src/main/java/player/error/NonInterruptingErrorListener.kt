/*
 * Callback invoked for each non-interrupting player error a dispatcher sends.
 */
package player.error

fun interface NonInterruptingErrorListener {

    fun onNonInterruptingError(nonInterruptingPlayerError: NonInterruptingPlayerError)
}
