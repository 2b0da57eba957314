/*
 * Defines composable lambdas for the too-young overlay. Two of them pass a string resource, a test
 * tag and a typography token to i, picking the small token when isPlayer2Phone is true. Two
 * private ones show UserTooYoungOverlay with the same UserTooYoung model.
 */
package player.mobile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.ixviren.player.core.models.PlayerUiState
import de.ixviren.player.ui.R
import app.player.ui.TypographyTokens
import ui.testTag
import x0.i

internal val titleOverlayContent: @Composable () -> Unit = @Composable {
    i(
        text = stringResource(R.string.fsk_too_young_title),
        modifier = Modifier.testTag("user-too-young-title"),
        style = when (isPlayer2Phone) {
            true -> TypographyTokens.dorteDexTitleSmallStyle
            else -> TypographyTokens.dorteDexTitleStyle
        },
    )
}

internal val messageOverlayContent: @Composable () -> Unit = @Composable {
    i(
        text = stringResource(R.string.fsk_too_young_message_mobile),
        modifier = Modifier.testTag("user-too-young-message"),
        style = when (isPlayer2Phone) {
            // Follows the same rule as the title, so title and message switch to their small
            // styles together.
            true -> TypographyTokens.dorteDexAgeTextSmallStyle
            else -> TypographyTokens.dorteDexAgeTextStyle
        },
    )
}

/**
 * This and pinRequiredPreviewContent build identical models with the same moderation string and
 * isModerated false.
 */
private val pinRequiredContent = @Composable {
    UserTooYoungOverlay(
        model = PlayerUiState.RequiredAction.DorteDex.UserTooYoung(
            moderation = "app.example/fsk",
            isModerated = false,
        ),
    )
}

private val pinRequiredPreviewContent = @Composable {
    UserTooYoungOverlay(
        model = PlayerUiState.RequiredAction.DorteDex.UserTooYoung(
            moderation = "app.example/fsk",
            isModerated = false,
        ),
    )
}
