/*
 * Lazily builds the surface-created log message, including the surface's string form.
 */
package de.renmezo.omniplayer.player.ui.surface

import android.view.Surface

internal class SurfaceCreatedLog(
    private val surface: Surface
) : () -> String {
    override fun invoke() = "onSurfaceCreated($surface)"
}
