/*
 * Chooses what the home screen's interactivity sheet draws from an ElteNiaState. The Shown state
 * goes to app.dalradex.ElteNia with the client. A request state goes to the private RequestSheet,
 * which branches on its UserRequestState. The caller's dismiss, login and retry callbacks are
 * passed down unchanged and are only called from button clicks.
 */
package eltenia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dalradex.DalraDexClient
import app.dalradex.requests.UserRequestState
import app.eltenia.ElteNiaState
import de.renmezo.prirodor.R

/**
 * The interactivity bottom sheet of the home screen: the client's teaser while it is shown, a
 * login prompt while a request waits for a login, a retry after a failed request, and nothing
 * while hidden or idle.
 */
@Composable
fun ElteNia(
    joyMeClient: DalraDexClient,
    uiState: ElteNiaState,
    onDismiss: () -> Unit,
    onLoginClick: () -> Unit,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is used only by the branch that draws; it goes either to the client's
    // teaser or to RequestSheet.
    when (uiState) {
        // Closing the teaser dismisses the sheet.
        ElteNiaState.Shown -> app.dalradex.ElteNia(modifier = modifier, client = joyMeClient, onClick = onDismiss)
        is ElteNiaState.UserRequestState -> RequestSheet(
            request = uiState.userRequestState,
            onDismiss = onDismiss,
            onLoginClick = onLoginClick,
            onRetryClick = onRetryClick,
            modifier = modifier,
        )
        // Hidden and Idle emit nothing here, so the sheet takes no layout space and the modifier
        // goes unused.
        ElteNiaState.Hidden, ElteNiaState.Idle -> Unit
    }
}

/**
 * The modifier has no default here because the only caller always passes its own through.
 */
@Composable
private fun RequestSheet(
    request: UserRequestState,
    onDismiss: () -> Unit,
    onLoginClick: () -> Unit,
    onRetryClick: () -> Unit,
    modifier: Modifier,
) {
    // The caller's modifier is applied once, on the Surface, and widened to full width. The inner
    // Column starts from a fresh Modifier so the outer one is not applied twice.
    Surface(modifier = modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // An Idle request means the request is waiting for a login, so this branch asks for
            // one rather than showing progress.
            when (request) {
                UserRequestState.Idle -> {
                    Text(text = stringResource(R.string.eltenia_login_required))
                    Button(onClick = onLoginClick) { Text(text = stringResource(R.string.settings_login)) }
                }
                is UserRequestState.Active.Failed -> {
                    Text(text = stringResource(R.string.general_error_msg))
                    Button(onClick = onRetryClick) { Text(text = stringResource(R.string.retry)) }
                }
                // While a request is in flight, only a spinner shows, so the login and retry
                // buttons cannot be pressed again.
                UserRequestState.Active.Loading, UserRequestState.Active.Updating -> CircularProgressIndicator()
            }
            // The close button sits outside the when, so it shows in every request state,
            // including while loading.
            TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.close)) }
        }
    }
}
