/*
 * Fixed tab row measures: a 3 dp indicator height, a 32 dp tab height through a composable getter,
 * and body typography for tab titles.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.MobileTypography
import app.theme.TextStyleGroup

internal object MobileTabRowSpecs {
    val indicatorHeight = 3.dp

    val tabHeight: Dp
        @Composable
        get() = 32.dp

    val tabTitleTextGroup: TextStyleGroup
        @Composable
        get() = MobileTypography.body
}
