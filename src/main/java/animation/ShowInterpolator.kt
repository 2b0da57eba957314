package animation

import android.view.animation.DecelerateInterpolator

/**
 * Timing of a view sliding in: fast at first, then slowing down.
 */
class ShowInterpolator : DecelerateInterpolator()
