/*
 * Switches one boolean flag on or off and reads it back.
 */
package analytics4

interface FlagController {
    fun setEnabled(enabled: Boolean)
    fun isEnabled(): Boolean
}
