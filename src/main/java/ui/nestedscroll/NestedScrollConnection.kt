/*
 * Callbacks a node implements to take part in nested scrolling and flinging; every default returns
 * zero, so an implementation overrides only the hooks it needs.
 */
package ui.nestedscroll

import app.motion.Velocity
import androidx.compose.ui.geometry.Offset

interface NestedScrollConnection {
    fun onPreScroll(
        available: Offset,
        source: ScrollSource,
    ): Offset = Offset.Zero

    fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: ScrollSource,
    ): Offset = Offset.Zero

    /**
     * The fling hooks are suspend functions, so an implementation may suspend before returning its
     * velocity.
     */
    suspend fun onPreFling(available: Velocity): Velocity = Velocity.zero
    suspend fun onPostFling(
        consumed: Velocity,
        available: Velocity,
    ): Velocity = Velocity.zero
}
