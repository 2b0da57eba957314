/*
 * Default composable slot for extra controls in a row, which draws nothing.
 */
package app.player.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

val AdditionalControlsSingletons:
    @Composable RowScope.() -> Unit = {}
