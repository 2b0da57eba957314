package app.rubik.ui

import androidx.compose.runtime.Composable
import de.ixviren.interactivity.rubik.tokens.ComponentVariantDefaultImage
import androidx.compose.foundation.layout.ColumnScope

// Shared empty composable slots used by the bottom sheet.

internal object BottomSheetSingletons {

    /**
     * Both slots draw nothing. Keeping them in one object gives every caller the same instances.
     */
    val imageSlot: @Composable (ComponentVariantDefaultImage) -> Unit = {}
    val contentSlot: @Composable ColumnScope.() -> Unit = {}
}
