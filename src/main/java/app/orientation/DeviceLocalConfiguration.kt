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

// Call forms of the values above, for callers that read them as functions.
@Composable
@JvmName("isPhoneNow")
fun isPhone() = isPhone

@Composable
@JvmName("isTabletNow")
fun isTablet() = isTablet

@Composable
@JvmName("isLandscapeNow")
fun isLandscape() = isLandscape

@Composable
@JvmName("isPortraitNow")
fun isPortrait() = isPortrait

/**
 * Compact screens are phone screens: the same smallest-width test as isPhone.
 */
@Composable
fun isCompactScreen() = isPhone

/**
 * The same values under one name, for callers that read them through an object.
 */
object DeviceLocalConfiguration {
    val isPhone @Composable get() = app.orientation.isPhone

    @Composable
    @JvmName("isPhoneNow")
    fun isPhone() = isPhone

    @Composable
    fun isTablet() = app.orientation.isTablet

    @Composable
    fun isLandscape() = app.orientation.isLandscape

    @Composable
    fun isPortrait() = app.orientation.isPortrait

    @Composable
    fun <T> getForDevice(phone: T, tablet: T): T = app.orientation.getForDevice(phone, tablet)
}
