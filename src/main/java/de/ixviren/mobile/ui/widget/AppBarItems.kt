/*
 * Builds the pieces an app bar is made of: text labels, navigation and action icons, the media
 * route button, a debug-menu icon and arbitrary composable content. Navigation and action icons
 * both go through the private createDrawable. The two differ only in the ToolbarItemType passed as
 * test identifier, so tests can tell the two kinds of icon apart.
 */
package de.ixviren.mobile.ui.widget

import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.R
import text.UiText

internal object AppBarItems {

    fun createTextItem(text: UiText): ComposableItem {
        return Label(text)
    }

    fun createText(text: String): ComposableItem {
        return createTextItem(UiText.fromString(text))
    }

    /**
     * Returns the AppLogo value itself, so every call yields that same value.
     */
    fun getSpacer(): ComposableItem {
        return AppLogo
    }

    /**
     * CLOSE gives the close icon and BACK the left arrow; the when has no else, so a new
     * DismissSource value needs its own branch here before this compiles.
     */
    fun createNavButton(style: DismissSource, onClick: () -> Unit): ComposableWidget {
        return when (style) {
            DismissSource.CLOSE -> createCloseButton(onClick)
            DismissSource.BACK -> createBackButton(onClick)
        }
    }

    fun createBackButton(onClick: () -> Unit): ComposableWidget {
        return createNavAction(
            resId = R.drawable.ic_arrow_left,
            contentDescription = "Back",
            onClick = onClick,
        )
    }

    fun createCloseButton(onClick: () -> Unit): ComposableWidget {
        return createNavAction(
            resId = R.drawable.ic_close_28dp,
            contentDescription = "Close",
            onClick = onClick,
        )
    }

    fun createNavAction(resId: Int, contentDescription: String, onClick: () -> Unit) : ComposableWidget {
        return createDrawable(resId, contentDescription, ToolbarItemType.NAV_ACTION, onClick)
    }

    fun createAction(resId: Int, contentDescription: String, onClick: () -> Unit) : ComposeContentBase {
        return createDrawable(resId, contentDescription, ToolbarItemType.ACTION, onClick)
    }

    fun createButtonItem(button: MobileMediaRouteButton): ComposeContentBase {
        return createComposeItem(button)
    }

    fun createFeatureFlagsItem(isVisible: Boolean, onNavigateToFeatureFlags: () -> Unit): ComposeContentBase {
        return DebugMenuIcon(isVisible = isVisible, onNavigateToFeatureFlags = onNavigateToFeatureFlags)
    }

    /**
     * Builds the same wrapper as createComposeItem, typed as ComposableItem instead of
     * ComposeContentBase.
     */
    fun createContent(content: ComposableContent): ComposableItem {
        return ComposeContentWrapper(content)
    }

    private fun createDrawable(
        resId: Int,
        contentDescription: String,
        type: ToolbarItemType,
        onClick: () -> Unit): DrawableIcon {
        return DrawableIcon(
            resId = resId,

            contentDescription = contentDescription,

            onClick = onClick,

            testIdentifier = type
        )
    }

    fun createComposeItem(composeContent: ComposableContent): ComposeContentBase {
        return ComposeContentWrapper(composeContent)
    }
}
