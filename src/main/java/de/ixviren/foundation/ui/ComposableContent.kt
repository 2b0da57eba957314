package de.ixviren.foundation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A piece of UI held as data; Content draws it.
 */
interface ComposableContent {
    @Composable
    fun Content(modifier: Modifier = Modifier)

    /** Content with the default modifier, the form most callers use. */
    @Composable
    fun Preview() = Content(Modifier)
}
