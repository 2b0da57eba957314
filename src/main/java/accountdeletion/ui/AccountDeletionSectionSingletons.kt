/*
 * Holds four fixed composable lambdas that write the account-deletion section's title and message,
 * one pair for when deletion is possible and one for when it was already requested. Each is built
 * once as a property, so every caller gets the same lambda instance. Each runs inside a
 * ColumnScope receiver.
 */
package accountdeletion.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.ColumnScope as BoxScopeVerticalWeight
import app.theme.ColorPalette
import app.theme.MobileTypography
import de.renmezo.prirodor.R

internal object AccountDeletionSectionSingletons {
    /**
     * The title is kept to a single line, and longer text is cut with an ellipsis instead of
     * wrapping.
     */
    val alreadyRequestedTitle: @Composable BoxScopeVerticalWeight.() -> Unit = {
      Text(
        text = stringResource(R.string.settings_account_deletion_already_requested_section_title),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MobileTypography.headline.book,
      )
    }

    /**
     * There is no maxLines, so the message wraps over as many lines as it needs, in the secondary
     * text colour.
     */
    val possibleMessage: @Composable BoxScopeVerticalWeight.() -> Unit = {
      Text(
        text = stringResource(R.string.settings_account_deletion_possible_section_message),
        color = ColorPalette.textSecondary,
        style = MobileTypography.body.book,
      )
    }

    val possibleTitle: @Composable BoxScopeVerticalWeight.() -> Unit = {
      Text(
        text = stringResource(R.string.settings_account_deletion_possible_section_title),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MobileTypography.headline.book,
      )
    }

    /**
     * Uses the same styling as possibleMessage, only with the already-requested string.
     */
    val alreadyRequestedMessage: @Composable BoxScopeVerticalWeight.() -> Unit = {
      Text(
        text = stringResource(R.string.settings_account_deletion_already_requested_section_message),
        color = ColorPalette.textSecondary,
        style = MobileTypography.body.book,
      )
    }
}
