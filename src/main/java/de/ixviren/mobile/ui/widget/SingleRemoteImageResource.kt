package de.ixviren.mobile.ui.widget

import androidx.compose.runtime.Composable
import app.orientation.DeviceLocalConfiguration

internal data class SingleRemoteImageResource(
    private val url : String?,
    private val profile : ImageSpec
) : ImageModelWithText {
    @Composable
    override fun resolveImageUrl() : String = when {
        // Tablet landscape falls back to the portrait asset when none is set; every non-tablet
        // gets phoneAsset.
        DeviceLocalConfiguration.isTablet() && !DeviceLocalConfiguration.isLandscape() -> profile.tabletPortraitAsset
        DeviceLocalConfiguration.isTablet() && DeviceLocalConfiguration.isLandscape() -> profile.tabletLandscapeAsset ?: profile.tabletPortraitAsset
        else -> profile.phoneAsset
    }.let { profile ->
        "$url/profile:$profile"
    }
}
