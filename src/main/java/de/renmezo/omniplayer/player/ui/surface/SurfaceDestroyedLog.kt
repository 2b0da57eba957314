/*
 * Lazily supplies the log message emitted when surface destruction is reported.
 */
package de.renmezo.omniplayer.player.ui.surface

internal class SurfaceDestroyedLog : () -> String {
    override fun invoke() = "onSurfaceDestroyed()"
}
