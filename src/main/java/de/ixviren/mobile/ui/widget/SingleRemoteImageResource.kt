/*
 * Builds an image URL by appending a profile chosen for phone, portrait tablet or landscape
 * tablet.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.runtime.Composable
import app.orientation.isLandscape
import app.orientation.isTablet

internal data class SingleRemoteImageResource(
    private val url : String?,
    private val profile : ImageSpec
) : ImageModelWithText {
    @Composable
    override fun resolveImageUrl() : String = when {
        isTablet && !isLandscape -> profile.tabletPortrait
        // A landscape tablet falls back to the portrait profile when no landscape one is set. For
        // example, url u with phone profile p gives u/profile:p.
        isTablet && isLandscape -> profile.tabletLandscape ?: profile.tabletPortrait
        else -> profile.phone
    }.let { profile ->
        "$url/profile:$profile"
    }
}
