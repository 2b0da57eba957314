/*
 * Collects app bar parts through chained calls that each return the same builder, then build turns
 * them into one app bar. The navigation button is created when withOnClick runs, using the style
 * set at that moment, so the style must come before the click handler; withStyle sets both in that
 * order. Title and navigation keep only the last value set, while actions accumulate.
 */
package app.orientation

import de.ixviren.mobile.ui.widget.AppBar
import de.ixviren.mobile.ui.widget.AppBarItems
import de.ixviren.mobile.ui.widget.ComposableItem
import de.ixviren.mobile.ui.widget.ComposableWidget
import de.ixviren.mobile.ui.widget.ComposeContentBase
import de.ixviren.mobile.ui.widget.DismissSource
import de.ixviren.mobile.ui.widget.JoynAppBar
import kotlinx.collections.immutable.toPersistentList
import text.UiText

/**
 * Builds a screen's app bar (the [ListItemBuilder] the screens' view models are handed): a title, a navigation
 * button that closes or goes back, and actions. One builder per app bar.
 */
class AppBarBuilder : ListItemBuilder {
    private var title: ComposableItem? = null
    private var navigation: ComposableWidget? = null
    /**
     * Starts as CLOSE. withDefaultStyle resets it, but that does not change a navigation button
     * that has already been created.
     */
    private var style = DismissSource.CLOSE
    private val actions = mutableListOf<ComposeContentBase>()

    override fun withDefaultStyle(): ListItemBuilder = apply { style = DismissSource.CLOSE }

    override fun withStringResource(stringResource: UiText): ListItemBuilder =
        apply { title = AppBarItems.createTextItem(stringResource) }

    override fun withText(text: String): ListItemBuilder = apply { title = AppBarItems.createText(text) }

    override fun withOnClick(onClick: () -> Unit): ListItemBuilder =
        apply { navigation = AppBarItems.createNavButton(style, onClick) }

    override fun withStyle(style: DismissSource, onClick: () -> Unit): ListItemBuilder =
        apply { this.style = style }.withOnClick(onClick)

    /**
     * Replaces any button made by withOnClick, and a later withOnClick replaces this one in turn.
     */
    override fun withNavigation(navigation: ComposableWidget): ListItemBuilder = apply { this.navigation = navigation }

    override fun withResId(resId: Int): ListItemBuilder = withStringResource(UiText.fromResource(resId))

    override fun withClick(onClick: () -> Unit): ListItemBuilder = withOnClick(onClick)

    /** Without a title the bar shows the app's logo. */
    override fun withDefaults(): ListItemBuilder = apply { title = title ?: AppBarItems.getSpacer() }

    /**
     * Each call appends another feature flags action, so calling it twice shows two of them.
     */
    override fun withFeatureFlagsNavigation(onNavigateToFeatureFlags: () -> Unit): ListItemBuilder =
        apply { actions += AppBarItems.createFeatureFlagsItem(true, onNavigateToFeatureFlags) }

    /**
     * An empty action list is passed as null rather than as an empty list. Building does not reset
     * the builder, so building again yields the same parts.
     */
    override fun build(): AppBar = JoynAppBar(title, navigation, actions.takeIf { it.isNotEmpty() }?.toPersistentList())
}
