/*
 * Composable flags for orientation and device class, read from the current configuration. Portrait
 * is the opposite of landscape, and tablet is the opposite of phone.
 */
package player.mobile

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

val isPlayer2Landscape: Boolean
    @Composable
    get() = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

val isPlayer2Portrait: Boolean
    @Composable
    get() = !isPlayer2Landscape

val isPlayer2Tablet: Boolean
    @Composable
    get() = !isPlayer2Phone

val isPlayer2Phone: Boolean
    /**
     * A device counts as a phone when its smallest screen width is under 600dp, so 599 is a phone
     * and 600 is a tablet.
     */
    @Composable
    get() = LocalConfiguration.current.smallestScreenWidthDp < 600
