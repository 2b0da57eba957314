package app.orientation

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Uses the smallest width under 600dp, so rotating the device does not change the result.
 */
@get:Composable
val isPhone
    get() = LocalConfiguration.current.smallestScreenWidthDp < 600

@get:Composable
val isTablet
    get() = !isPhone

@get:Composable
val isLandscape
    get() = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

@get:Composable
val isPortrait
    get() = !isLandscape

@Composable
fun <T> getForDevice(
    phone: T,
    tablet: T,
): T = if (isPhone) phone else tablet
