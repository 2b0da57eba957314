/*
 * Holds an optional cutout composable with a mutable visibility flag.
 */
package player.mobile

import app.views.ComposableContent

internal data class MutableCutout(
    override var displayCutout: ComposableContent? = null,
    var isVisible: Boolean = false,
) : ComposableHolder
