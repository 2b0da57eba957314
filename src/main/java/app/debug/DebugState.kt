/*
 * Holds a process-wide debug flag that starts false and that shown code can only switch on.
 */
package app.debug

object DebugState {
    private var debugEnabled: Boolean = false
    private val CLASS_NAME = DebugState::class.java.canonicalName

    @JvmStatic
    fun enableDebug() {
        debugEnabled = true
    }
}
