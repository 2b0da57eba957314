/*
 * Keeps composable lambdas as single object-level instances, so callers reuse the same lambda
 * instead of building a new one on each composition.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import de.ixviren.mobile.ui.R

object BottomSheetActionTopBarSingletons {
    /**
     * A null contentDescription means accessibility services do not announce the icon.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close_28dp),
            contentDescription = null,
        )
    }

    private val previewLambda: @Composable () -> Unit = {
        BottomSheetActionTopBarUiModel(
            actionButtonEnabled = false,
            onAction = {},
            onDismiss = {}
        ).Preview()
    }
}
