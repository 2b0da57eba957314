package ui.nestedscroll

import app.motion.Velocity
import ui.geometry.AnimationValue

/**
 * Every callback defaults to zero, so an implementation overrides only the scroll or fling phases
 * it handles.
 */
interface NestedScrollConnection {
    fun onPreScroll(
        available: AnimationValue,
        source: ScrollSource,
    ): AnimationValue = AnimationValue.Zero

    fun onPostScroll(
        consumed: AnimationValue,
        available: AnimationValue,
        source: ScrollSource,
    ): AnimationValue = AnimationValue.Zero

    suspend fun onPreFling(available: Velocity): Velocity = Velocity.zero
    suspend fun onPostFling(
        consumed: Velocity,
        available: Velocity,
    ): Velocity = Velocity.zero
}
