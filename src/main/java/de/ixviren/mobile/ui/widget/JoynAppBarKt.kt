/*
 * Draws the app's Material 3 top bar, with either a centered title or a start-aligned one
 * depending on centerAlign. Both branches receive the same title, navigation and action slots,
 * colours, expanded height and top inset, so they differ only in title placement. The file-level
 * opt-in is needed because these top app bar APIs are experimental.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package de.ixviren.mobile.ui.widget

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.d
import androidx.compose.foundation.layout.e
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.a
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import app.theme.ColorPalette

@Composable
fun joynAppBarComposable(
    modifier : Modifier = Modifier,
    title : ComposableItem? = null,
    navigation : ComposableWidget? = null,
    actions : ImmutableList<ComposeContentBase>? = null,
    centerAlign : Boolean = true
) {
    // Built once from theme colours and passed to whichever bar is chosen.
    val colors = TopAppBarDefaults.a(
        containerColor = ColorPalette.background,
        titleContentColor = ColorPalette.onBackground,
        navigationIconContentColor = ColorPalette.onBackground,
        actionIconContentColor = ColorPalette.onBackground
    )
    if (centerAlign) {
        // Each slot draws nothing when its argument is null, and actions are drawn in list order.
        // The window insets carry only a top inset, taken from the top padding of WindowInsets.d.
        CenterAlignedTopAppBar(
            title = {
                title?.Preview()
            }, modifier = modifier.fillMaxWidth().e(), navigationIcon = {
                navigation?.Preview()
            }, actions = {
                actions?.forEach { action ->
                    action.Preview()
                }
            },
            windowInsets = WindowInsets(
                top = WindowInsets.d.asPaddingValues().calculateTopPadding()
            ),
            expandedHeight = JoynAppBarDefaults.expandedHeight,
            colors = colors
        )
    } else {
        // Mirrors the centered branch argument for argument. A change to one branch must be copied
        // to the other to keep the two layouts alike.
        TopAppBar(
            title = {
                title?.Preview()
            }, modifier = modifier.fillMaxWidth().e(), navigationIcon = {
                navigation?.Preview()
            }, actions = {
                actions?.forEach { action ->
                    action.Preview()
                }
            },
            windowInsets = WindowInsets(
                top = WindowInsets.d.asPaddingValues().calculateTopPadding()
            ),
            expandedHeight = JoynAppBarDefaults.expandedHeight,
            colors = colors
        )
    }
}
