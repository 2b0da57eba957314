/*
 * Contract for composables that render a popup from the given PopupParams.
 */
package app.popup

import androidx.compose.runtime.Composable

internal interface PopupContent {
    @Composable
    fun show(params: PopupParams)
}
