package animation

import android.view.animation.AccelerateInterpolator

/**
 * Timing of a view sliding out: slow at first, then faster.
 */
class HideInterpolator : AccelerateInterpolator()
