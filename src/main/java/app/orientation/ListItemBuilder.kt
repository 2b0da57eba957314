/*
 * Declares a chained builder: every method except build returns a ListItemBuilder so calls can be
 * strung together, and build ends the chain with an AppBar.
 */
package app.orientation

import text.UiText
import de.ixviren.mobile.ui.widget.AppBar
import de.ixviren.mobile.ui.widget.ComposableWidget
import de.ixviren.mobile.ui.widget.DismissSource

interface ListItemBuilder {
    fun withDefaultStyle(): ListItemBuilder
    fun withStringResource(stringResource: UiText): ListItemBuilder
    fun withText(text: String): ListItemBuilder
    fun withOnClick(onClick: () -> Unit): ListItemBuilder
    /**
     * Unlike withOnClick and withClick, this takes a DismissSource together with the click
     * handler.
     */
    fun withStyle(style: DismissSource, onClick: () -> Unit): ListItemBuilder
    fun withNavigation(navigation: ComposableWidget): ListItemBuilder
    fun withResId(resId: Int): ListItemBuilder
    fun withClick(onClick: () -> Unit): ListItemBuilder
    fun withDefaults(): ListItemBuilder
    fun withFeatureFlagsNavigation(onNavigateToFeatureFlags: () -> Unit): ListItemBuilder
    fun build(): AppBar
}
