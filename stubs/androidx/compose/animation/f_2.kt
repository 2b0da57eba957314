// Stand-in for Compose animation's enter/exit transition file class under its minified name
// androidx.compose.animation.f_2 (w = slideInVertically, B = slideOutVertically): hands on to them.
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntOffset

object f_2 {
    fun w(animationSpec: FiniteAnimationSpec<IntOffset>, initialOffsetY: (fullHeight: Int) -> Int): EnterTransition =
        slideInVertically(animationSpec, initialOffsetY)

    fun B(animationSpec: FiniteAnimationSpec<IntOffset>, targetOffsetY: (fullHeight: Int) -> Int): ExitTransition =
        slideOutVertically(animationSpec, targetOffsetY)
}
