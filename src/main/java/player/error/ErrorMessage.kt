/*
 * Sealed set of fixed error texts; each subclass builds its message from arguments.
 */
package player.error

sealed class ErrorMessage(val message: String) {
    internal class UnhandledCoroutineMessage(where: String) :
        ErrorMessage("Unhandled coroutine exception in $where")
}
