/*
 * Immutable snapshot of the editorial page's title, app bar actions, visibility setting and
 * content configuration.
 */
package app.navigation4

import de.ixviren.mobile.ui.widget.ComposableItem
import de.ixviren.mobile.ui.widget.ComposeContentBase
import editorial.EditorialConfig
import kotlinx.collections.immutable.ImmutableList

data class EditorialPageState(
    val title: ComposableItem?,
    val actions: ImmutableList<ComposeContentBase>,
    val ignorePartiallyVisibleItems: Boolean,
    val config: EditorialConfig
)
