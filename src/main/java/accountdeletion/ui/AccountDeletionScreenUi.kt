/*
 * Lays out an account deletion screen from five caller-supplied composable slots, and picks a
 * phone or tablet arrangement during composition from isPhone(). Both arrangements place the slots
 * in the same order: title, description, consequences, confirm button, cancel button. Both use 30
 * dp gaps before the consequences and the confirm button, and a 50 dp gap before the cancel
 * button. The phone arrangement stacks everything in one centered column. The tablet arrangement
 * pins the title to the top center of a box and centers the rest in the middle.
 */
package accountdeletion.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.orientation.isPhone

/**
 * Each slot defaults to an empty lambda, so callers can omit any of them. An omitted slot draws
 * nothing, but the spacers around it are still laid out.
 */
@Composable
fun AccountDeletionScreenUi(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit = {},
    description: @Composable () -> Unit = {},
    consequences: @Composable () -> Unit = {},
    confirmButton: @Composable () -> Unit = {},
    cancelButton: @Composable () -> Unit = {},
) {
    if (isPhone()) {
        PhoneAccountDeletionScreenUi(modifier, title, description, consequences, confirmButton, cancelButton)
    } else {
        TabletAccountDeletionScreenUi(modifier, title, description, consequences, confirmButton, cancelButton)
    }
}

@Composable
private fun PhoneAccountDeletionScreenUi(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    description: @Composable () -> Unit,
    consequences: @Composable () -> Unit,
    confirmButton: @Composable () -> Unit,
    cancelButton: @Composable () -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        title()
        // The caller's modifier applies only to the outer column. This inner column indents the
        // body 36 dp on each side and 34 dp below the title.
        Column(
            modifier = Modifier.padding(
                start = 36.dp,
                top = 34.dp,
                end = 36.dp
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            description()
            // The spacer has no content of its own, so the 30 dp top padding becomes its whole
            // height.
            Spacer(modifier = Modifier.padding(top = 30.dp))
            consequences()
            Spacer(modifier = Modifier.padding(top = 30.dp))
            confirmButton()
            Spacer(modifier = Modifier.padding(top = 50.dp))
            cancelButton()
        }
    }
}

@Composable
private fun TabletAccountDeletionScreenUi(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    description: @Composable () -> Unit,
    consequences: @Composable () -> Unit,
    confirmButton: @Composable () -> Unit,
    cancelButton: @Composable () -> Unit,
) {
    Box(
        modifier = modifier,
    ) {
        Box(
            modifier = Modifier.align(Alignment.TopCenter),
        ) {
            title()
        }
        Column(
            modifier = Modifier.align(Alignment.Center).padding(horizontal = 100.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            description()
            Spacer(modifier = Modifier.padding(top = 30.dp))
            consequences()
            Spacer(modifier = Modifier.padding(top = 30.dp))
            confirmButton()
            Spacer(modifier = Modifier.padding(top = 50.dp))
            cancelButton()
        }
    }
}
