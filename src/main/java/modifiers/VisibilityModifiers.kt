package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** Shows the element only when [visible]; hidden, it keeps its place in the layout. */
fun Modifier.visibleIf(visible: Boolean): Modifier = if (visible) this else alpha(0f)
