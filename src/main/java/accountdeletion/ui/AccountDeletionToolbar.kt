/*
 * Holds shared composable lambdas for the account deletion toolbar. These are an empty slot and a
 * close icon whose drawable, back-navigation description and palette tint are set in one place.
 */
package accountdeletion.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.renmezo.prirodor.R
import app.theme.ColorPalette

object AccountDeletionToolbarSingletons {
    val emptyContent: @Composable () -> Unit = { }
    val closeIconContent : @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close_28dp),
            contentDescription = stringResource(R.string.text_navigate_back),
            tint = ColorPalette.iconTint
        )
    }
}
