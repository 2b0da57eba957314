package player.mobile

import runtime.ProvidableCompositionLocal
import runtime.compositionLocalOf

/**
 * The lambda supplies the holder read when no provider above sets one.
 */
private val adState = compositionLocalOf<ComposableHolder> {
    MutableCutout()
}

/** Composition local of the [ComposableHolder], defaulting to a new [MutableCutout]. */
internal fun getAdState(): ProvidableCompositionLocal<ComposableHolder> = adState
