/*
 * Fixed layout spacing and one color value for account deletion views.
 */
package app.accountdeletion

import app.motion.Dimens
import androidx.compose.ui.graphics.Color

internal object AccountDeletionDimens {
    val spacing = Dimens.dp(60)

    object Colors {
        val color = Color(0xFFC60027)
    }
}
