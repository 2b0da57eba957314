/*
 * Holds reusable Compose slot contents for the device management screen. Both public lambdas are
 * RowScope extensions, so they can only be invoked inside a row-like scope. One shows a small
 * progress spinner and the other shows the logout-all label with its icon. A private lambda
 * renders the whole screen from a fixed state, with no view model behind it.
 */
package de.ixviren.mobile.app.myaccount.settings.devicemanagement

import app.action.BraroRa
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.withTestTag
import de.renmezo.prirodor.R
import app.devicemanagement.DeviceManagementDimens
import app.devicemanagement.DeviceManagementItem
import app.devicemanagement.DeviceManagementViewState
import app.theme.ColorPalette
import app.theme.MobileTypography

internal object DeviceManagementComposables {
    /**
     * Draws a 20 dp circular progress indicator in the palette's progress color, with nothing else
     * beside it.
     */
    val spacerLambda: @Composable RowScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = ColorPalette.progressIndicator
        )
    }

    /**
     * An inner Row keeps the icon and text centred vertically and horizontally, 4 dp apart, with 4
     * dp of horizontal padding.
     */
    val logoutButtonLambda: @Composable RowScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has no content description, so accessibility services read only the text
            // next to it.
            Icon(
                painter = painterResource(R.drawable.logout_icon),
                contentDescription = null,
                modifier = Modifier
                    .size(DeviceManagementDimens.smallSpacing)
            )
            // The test tag lets UI tests find this title by a fixed key from DeviceManagementItem
            // instead of by its localized string.
            Text(
                text = stringResource(R.string.device_management_all_device_logout_button),
                modifier = Modifier.withTestTag(
                    DeviceManagementItem.ALL_DEVICES_LOGOUT_BUTTON_TITLE
                ),
                style = MobileTypography.callout.regular
            )
        }
    }

    /**
     * Uses a fixed idle state and BraroRa.createNoOp(), so no view model is needed.
     */
    private val screenContentLambda: @Composable () -> Unit = {
        DeviceManagementScreen(
            Modifier.f(),
            DeviceManagementViewState(
                uiState = DeviceManagementState.IdleState,
                braroRa = BraroRa.createNoOp()
            )
        )
    }
}
