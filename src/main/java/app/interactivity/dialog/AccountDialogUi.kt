/*
 * Shows a dialog window holding a centered 280dp surface card. The card has a column slot on top
 * and a row slot of bottom content packed toward the end edge. The window's dismiss requests reach
 * eventHandler as DialogEvent.Dismiss; the slots send any other events themselves.
 */
package app.interactivity.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.ColorPalette
import app.theme.MobileShapes
import app.theme.MobileSpacings

/**
 * The caller's modifier goes on the inner card, not the window or outer box, so it affects only
 * the visible surface.
 */
@Composable
internal fun AccountDialogUi(
    modifier: Modifier = Modifier,
    eventHandler: (DialogEvent) -> Unit = {},
    topContent: @Composable ColumnScope.() -> Unit = {},
    bottomContent: @Composable RowScope.() -> Unit = {}
) {
    Dialog(
        onDismissRequest = { eventHandler(DialogEvent.Dismiss) },
        properties = DialogProperties(
            dismissOnBackPress = true,
            usePlatformDefaultWidth = false
        )
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.fillMaxWidth()
        ) {
            Box(
                modifier = modifier.width(280.dp).background(ColorPalette.surface, MobileShapes.small).padding(MobileSpacings.medium)
            ) {
                Column {
                    Column(
                        modifier = Modifier.padding(start = 24.dp, top = 28.dp, end = 24.dp, bottom = 24.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        topContent()
                    }
                    Row(
                        modifier = Modifier.padding(MobileSpacings.medium).fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(MobileSpacings.medium, Alignment.End)
                    ) {
                        bottomContent()
                    }
                }
            }
        }
    }
}
