/*
 * Keeps two composable lambdas in an object so each is built once and shared by every caller.
 */
package player.mobile

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import de.ixviren.player.ui.R

internal object MobileAdditionalControlsSingletons {
    /**
     * A null description marks the icon as decorative for accessibility.
     */
    val languageIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_language_28dp),
            contentDescription = null
        )
    }
    val controlsLambda: @Composable () -> Unit = {
        MobileAdditionalControls(true)
    }
}
