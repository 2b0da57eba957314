/*
 * Process-wide flag that starts enabled and can only be switched off.
 */
package debug

object DebugFlag {
    private var enabled = true
    fun isEnabled() = enabled
    fun isDisabled() = !enabled
    fun disable() {
        enabled = false
    }
}
