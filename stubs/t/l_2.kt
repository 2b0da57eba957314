// Stand-in for Compose animation-core's animation-spec file class under its minified name t.l_2
// (l = tween(durationMillis)): hands on to androidx.compose.animation.core.tween.
package t

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

object l_2 {
    fun <T> l(durationMillis: Int): TweenSpec<T> = tween(durationMillis)
}
