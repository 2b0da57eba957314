package download.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** The base modifier of a screen's content column: the column spans the screen's width. */
fun columnContentModifier(): Modifier = Modifier.fillMaxWidth()
