/*
 * Draws the top bar of a bottom sheet, with a close icon button that calls onDismiss at one end
 * and a text action button that calls onAction at the other. The data class holds the enabled flag
 * and both callbacks, and Content reads them each time it composes.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.withId
import de.ixviren.mobile.ui.R
import app.theme.ColorPalette
import app.theme.MobileTypography

data class BottomSheetActionTopBarUiModel(
    val actionButtonEnabled: Boolean,
    val onAction: () -> Unit,
    val onDismiss: () -> Unit
) : ComposableContent {

    @Composable
    override fun Content(
        modifier: Modifier
    ) {
        // SpaceBetween pushes the two buttons to opposite edges of the full-width row.
        Row(
            modifier = modifier
                .padding(vertical = 4.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            IconButton(
                modifier = Modifier.withId(ButtonType.ICON_BUTTON),
                onClick = onDismiss,
            ) {
                // A null contentDescription gives accessibility services no label for the close
                // icon.
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null
                )
            }
            TextButton(
                modifier = Modifier.withId(ButtonType.TEXT_BUTTON),
                onClick = onAction,
                enabled = actionButtonEnabled
            ) {
                Text(
                    modifier = Modifier.padding(end = 4.dp),
                    text = stringResource(id = R.string.bottom_sheet_action_button_label),
                    color = if (actionButtonEnabled) ColorPalette.textPrimary else ColorPalette.textDisabled,
                    style = MobileTypography.callout.bold
                )
            }
        }
    }

}
