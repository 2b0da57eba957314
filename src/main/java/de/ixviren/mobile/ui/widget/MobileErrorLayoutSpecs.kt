/*
 * Two fixed dp sizes; internal visibility limits their use to this module.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of MobileErrorLayout.
 */
internal object MobileErrorLayoutSpecs {
    val horizontalPadding: Dp = 20.dp
    val iconSize: Dp = 64.dp
}
