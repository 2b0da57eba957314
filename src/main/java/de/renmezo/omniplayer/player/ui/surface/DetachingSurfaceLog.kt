/*
 * Lazily supplies the log message emitted when detaching a surface starts.
 */
package de.renmezo.omniplayer.player.ui.surface

internal class DetachingSurfaceLog : () -> String {
    override fun invoke() = "Detaching surface..."
}
