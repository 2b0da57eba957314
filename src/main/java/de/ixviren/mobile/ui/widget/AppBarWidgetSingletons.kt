/*
 * Holds one shared composable lambda that draws the vertical "more" icon, tinted with the
 * palette's onSurface color.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import app.theme.ColorPalette

internal object AppBarWidgetSingletons {
    /**
     * Built once inside the object, so every caller reuses this same lambda instance.
     */
    internal val actionMenuContent: @Composable () -> Unit = { Icon(imageVector = Icons.Filled.MoreVert, contentDescription = "Action menu", tint = ColorPalette.onSurface) }
}
