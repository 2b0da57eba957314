/*
 * Shows a toolbar icon button that, when visible, opens a dropdown with two debug entries: one
 * starts the QA settings screen through an intent, the other calls the supplied feature-flag
 * navigation callback. Whether the menu is open is kept in a remembered MutableState that is read
 * and written only through the two private extension helpers. Tapping the icon sets it to true,
 * and choosing either entry or dismissing the menu sets it to false. Each entry is a DebugMenuItem
 * that draws a styled DropdownMenuItem and passes clicks to its lambda.
 */
package de.ixviren.mobile.ui.widget

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.toolbarItem
import de.ixviren.foundation.ui.toolbarMenu
import de.ixviren.mobile.ui.R
import kotlinx.collections.immutable.persistentListOf
import text.UiText
import app.theme.ColorPalette
import app.theme.MobileTypography

class DebugMenuIcon(
    private val isVisible: Boolean,
    private val onNavigateToFeatureFlags: () -> Unit,
) : ComposeContentBase {

    @Composable
    override fun Content(modifier: Modifier) {
        // Returning before any remember call means a hidden instance composes nothing and keeps no
        // menu state.
        if (isVisible.not()) {
            return
        }
        val context = LocalContext.current
        // The menu starts closed; plain remember keeps this across recompositions but not across
        // configuration changes.
        val isMenuExpanded = remember { mutableStateOf(value = false) }
        val dismissMenu = { isMenuExpanded.setMenuExpanded(value = false) }

        // There are no keys, so the list is built once and its lambdas keep the context and
        // callbacks captured in the first composition.
        val debugMenuItems = remember {
            persistentListOf(
                DebugMenuItem(title = UiText.fromResource(R.string.debug_menu_qa_settings_label)) {
                    dismissMenu()
                    context.openQaSettings()
                },
                DebugMenuItem(title = UiText.fromResource(R.string.debug_menu_feature_flags_label)) {
                    onNavigateToFeatureFlags()
                    dismissMenu()
                },
            )
        }

        IconButton(
            modifier = Modifier.toolbarItem(type = ToolbarItemType.DEBUG_MENU_ICON),
            content = AppBarWidgetSingletons.actionMenuContent,
            onClick = { isMenuExpanded.setMenuExpanded(value = true) },
        )
        DropdownMenu(
            modifier = Modifier
                .background(color = ColorPalette.backgroundColor())
                .toolbarMenu(type = ToolbarItemType.DEBUG_MENU),
            expanded = isMenuExpanded.isMenuExpanded(),
            onDismissRequest = { isMenuExpanded.setMenuExpanded(value = false) },
        ) {
            debugMenuItems.forEach { it.Preview() }
        }
    }

    private fun Context.openQaSettings() {
        // This is an implicit intent, resolved by whichever activity declares this action; if none
        // does, startActivity throws ActivityNotFoundException.
        startActivity(Intent("de.ixviren.action.ACTION_QA_SETTINGS_ACTIVITY").apply {
            // NEW_TASK is required when the context from LocalContext is not an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    private data class DebugMenuItem(val title: UiText, private val onClick: () -> Unit) : ComposableContent {

        @Composable
        override fun Content(modifier: Modifier) {
            DropdownMenuItem(
                modifier = Modifier.background(color = ColorPalette.backgroundColor()),
                onClick = { onClick() },
                text = {
                    Text(
                        modifier = Modifier.padding(horizontal = 14.dp),
                        text = title.text(),
                        color = ColorPalette.textColor(),
                        style = MobileTypography.body.book,
                    )
                },
            )
        }
    }

    /**
     * These helpers are the only code that writes or reads the expanded flag.
     */
    private fun MutableState<Boolean>.setMenuExpanded(value: Boolean) {
        this.value = value
    }

    private fun MutableState<Boolean>.isMenuExpanded(): Boolean = this.value
}
