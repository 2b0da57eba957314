/*
 * Renders the device management page as a centered column with a title and message, then a heading
 * and message for logging out of all devices, then one button chosen by the view state's uiState.
 * While the state is Loading, a button with an empty click handler and spacer content is shown.
 * While it is Idle, the logout button pushes LogoutAllDevicesClicked into the state's braroRa,
 * which the view model collects to start the logout. Every element carries a test tag from
 * DeviceManagementItem.
 */
package de.ixviren.mobile.app.myaccount.settings.devicemanagement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.testTag
import de.renmezo.prirodor.R
import app.theme.ColorPalette
import app.theme.MobileShapes
import app.theme.MobileSpacings
import app.theme.MobileTypography
import app.devicemanagement.DeviceManagementDimens
import app.devicemanagement.DeviceManagementItem
import app.devicemanagement.DeviceManagementViewState

@Composable
fun DeviceManagementScreen(
    modifier: Modifier,
    state: DeviceManagementViewState,
) {

    // The caller's modifier comes first, so its constraints apply before the 30 dp top padding and
    // the large horizontal padding. Children are spaced 16 dp apart.
    Column(
        modifier = modifier
            .padding(top = 30.dp)
            .padding(horizontal = MobileSpacings.large)
            .testTag(DeviceManagementItem.ROOT),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = stringResource(R.string.device_management_title),
            modifier = Modifier
                .fillMaxWidth()
                .testTag(DeviceManagementItem.TITLE),
            textAlign = TextAlign.Center,
            style = MobileTypography.title3.regular,
        )

        Text(
            text = stringResource(R.string.device_management_message),
            modifier = Modifier
                .fillMaxWidth()
                .testTag(DeviceManagementItem.MESSAGE),
            color = ColorPalette.secondary,
            style = MobileTypography.body.regular,
        )

        Text(
            text = stringResource(R.string.device_management_all_device_logout_title),
            modifier = Modifier
                .fillMaxWidth()
                .testTag(DeviceManagementItem.ALL_DEVICES_LOGOUT_TITLE),
            style = MobileTypography.title3.regular,
        )

        Text(
            text = stringResource(R.string.device_management_all_device_logout_message),
            modifier = Modifier
                .fillMaxWidth()
                .testTag(DeviceManagementItem.ALL_DEVICES_LOGOUT_MESSAGE),
            color = ColorPalette.secondary,
            style = MobileTypography.body.regular,
        )

        // There is no else branch, so adding a new DeviceManagementState subtype stops this from
        // compiling until the new case is handled here.
        when (state.uiState) {
            DeviceManagementState.LoadingState -> LoadingButton()
            DeviceManagementState.IdleState -> LogoutButton(state)

        }
    }
}

@Composable
private fun LoadingButton() {
    // The empty onClick makes taps do nothing while a logout runs. It shares the minimum width,
    // shape and colors of the logout button, so the swap stays visually consistent.
    Button(
        onClick = {},
        modifier = Modifier
            .widthIn(min = DeviceManagementDimens.largeSpacing)
            .testTag(DeviceManagementItem.LOADING_BUTTON),
        shape = MobileShapes.button,
        colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.primary),
        content = DeviceManagementComposables.spacerLambda,
    )
}

@Composable
private fun LogoutButton(
    state: DeviceManagementViewState,
) {
    // Each tap pushes one action. Further taps stop only once the view model's Loading state
    // replaces this button.
    Button(
        onClick = { state.braroRa.push(DeviceManagementAction.LogoutAllDevicesClicked) },
        modifier = Modifier
            .widthIn(min = DeviceManagementDimens.largeSpacing)
            .testTag(DeviceManagementItem.ALL_DEVICES_LOGOUT_BUTTON),
        shape = MobileShapes.button,
        colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.primary),
        content = DeviceManagementComposables.logoutButtonLambda,
    )
}
