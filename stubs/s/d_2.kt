// Stand-in for Compose animation's AnimatedVisibility file class under its minified name s.d_2
// (e = AnimatedVisibility(visible, enter, exit, content)): hands on to it.
package s

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable

object d_2 {
    @Composable
    fun e(
        visible: Boolean,
        enter: EnterTransition,
        exit: ExitTransition,
        content: @Composable AnimatedVisibilityScope.() -> Unit
    ) = AnimatedVisibility(visible = visible, enter = enter, exit = exit, content = content)
}
