/*
 * Describes an app bar as plain data: an optional title, navigation widget and action list, plus a
 * centering flag that defaults to true. It renders by passing the modifier and these fields, in
 * order, to joynAppBarComposable.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ixviren.foundation.ui.ComposableContent
import kotlinx.collections.immutable.ImmutableList

data class JoynAppBar(
    private val title: ComposableItem? = null,
    private val navigation: ComposableWidget? = null,
    private val actions: ImmutableList<ComposeContentBase>? = null,
    private val centerAlign: Boolean = true,
) : ComposableContent {

    @Composable
    override fun Content(
        modifier: Modifier,
    ): Unit = joynAppBarComposable(
        modifier,
        title,
        navigation,
        actions,
        centerAlign,
    )
}
