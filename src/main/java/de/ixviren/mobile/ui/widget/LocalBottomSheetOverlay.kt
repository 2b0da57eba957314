package de.ixviren.mobile.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf

/**
 * Something drawn over a bottom sheet's content; BottomSheetContent renders it when one is provided.
 */
interface BottomSheetOverlay {
    @Composable
    fun Render()
}

val LocalBottomSheetOverlay = compositionLocalOf<BottomSheetOverlay?> { null }
