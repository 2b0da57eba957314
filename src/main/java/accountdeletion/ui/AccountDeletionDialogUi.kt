/*
 * Lays out an account deletion dialog from five composable slots that the caller supplies. The
 * close button is pinned to the top centre of an outer Box. In the same Box, a centred column
 * stacks the icon, header, content and buttons with 24 dp between them.
 */
package accountdeletion.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The account deletion dialog screen: the close button at the top, and the icon, header, content
 * and buttons centred below one another.
 */
@Composable
fun AccountDeletionDialogUi(
    modifier: Modifier = Modifier,
    closeButton: @Composable () -> Unit,
    icon: @Composable () -> Unit,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
    buttons: @Composable () -> Unit,
) {
    Box(modifier = modifier) {
        // The close button sits in its own Box aligned to the top, so it stays in place however
        // tall the centred column grows.
        Box(modifier = Modifier.align(Alignment.TopCenter)) {
            closeButton()
        }
        // The 36 dp horizontal padding applies only to the column, not to the close button.
        Column(
            modifier = Modifier.align(Alignment.Center).padding(horizontal = 36.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // The order of these calls sets the top-to-bottom order of the slots.
            icon()
            header()
            content()
            buttons()
        }
    }
}
