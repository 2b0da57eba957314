package effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect

/** Runs [effect] once the composition that reached this call has been applied. */
@Composable
fun RunEffect(effect: () -> Unit) = SideEffect(effect)
