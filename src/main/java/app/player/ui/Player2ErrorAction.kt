/*
 * Describes one error-dialog button: a string resource id for its label, an optional player
 * action, and a QA identifier.
 */
package app.player.ui

import androidx.annotation.StringRes
import de.ixviren.player.core.models.PlayerUiAction

internal data class Player2ErrorAction(
    @StringRes val text: Int,
    val action: PlayerUiAction? = null,
    val qaIdentifier: String = "",
)
