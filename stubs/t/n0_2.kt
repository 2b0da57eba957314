// Stand-in for a minified Compose animation-core holder of easing curves (t.n0_2), which can't be
// had under that name: hands on to the real easing of androidx.compose.animation.core.
package t

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

object n0_2 {
    /** Even speed from start to end: the shimmer band sweeps at a constant pace. */
    fun c(): Easing = LinearEasing
}
