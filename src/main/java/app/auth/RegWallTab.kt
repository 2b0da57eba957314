package app.auth

import de.ixviren.mobile.ui.widget.MediaSource
import text.UiText

/** One page of the registration wall (RegwallTabs builds them, RegWallOverlay shows them): image, title, text. */
data class RegWallTab(
    val image: MediaSource,
    val title: UiText,
    val description: UiText,
)
