/*
 * Lays out an account-deletion section as a divider followed by caller-supplied title, description
 * and button slots, stacked in one column. The public entry picks a phone or tablet variant, and
 * the two differ only in column width and in the gaps between slots.
 */
package accountdeletion.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.orientation.DeviceLocalConfiguration
import app.theme.ColorPalette

@Composable
fun AccountDeletionSectionUi(
    title: @Composable (ColumnScope.() -> Unit) = {},
    description: @Composable (ColumnScope.() -> Unit) = {},
    button: @Composable (ColumnScope.() -> Unit) = {}
) {
    // Both branches receive the same three slots, so callers supply content once for either
    // layout.
    if (DeviceLocalConfiguration.isPhone()) {
        PhoneAccountDeletionSectionUi(title, description, button)
    } else {
        TabletAccountDeletionSectionUi(title, description, button)
    }
}

@Composable
private fun PhoneAccountDeletionSectionUi(
    title: @Composable (ColumnScope.() -> Unit) = {},
    description: @Composable (ColumnScope.() -> Unit) = {},
    button: @Composable (ColumnScope.() -> Unit) = {}
) {
    Column(Modifier.fillMaxWidth()) {
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), color = ColorPalette.divider)
        // An empty Spacer has no size of its own, so its top padding becomes its height, giving a
        // 40 dp gap below the divider.
        Spacer(Modifier.padding(top = 40.dp))
        title()
        Spacer(Modifier.padding(top = 10.dp))
        description()
        Spacer(Modifier.padding(top = 15.dp))
        button()
    }
}

@Composable
private fun TabletAccountDeletionSectionUi(
    title: @Composable (ColumnScope.() -> Unit) = {},
    description: @Composable (ColumnScope.() -> Unit) = {},
    button: @Composable (ColumnScope.() -> Unit) = {}
) {
    // A fixed 504 dp column rather than full width, so the divider's fillMaxWidth spans only those
    // 504 dp.
    Column(Modifier.width(504.dp)) {
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), color = ColorPalette.divider)
        Spacer(Modifier.padding(top = 40.dp))
        title()
        // The gaps are wider than on phones: 12 and 20 dp here, against 10 and 15 dp.
        Spacer(Modifier.padding(top = 12.dp))
        description()
        Spacer(Modifier.padding(top = 20.dp))
        button()
    }
}
