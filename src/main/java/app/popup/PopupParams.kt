/*
 * Bundles what a popup needs to render: dismiss callback, modifier, window properties and
 * composable content.
 */
package app.popup

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.PopupProperties

internal class PopupParams(
    val onDismissRequest: () -> Unit,
    val modifier: Modifier,
    val properties: PopupProperties,
    val content: @Composable () -> Unit,
)
