/*
 * Supplies a ComposableContent whose Content call draws nothing and ignores the modifier, for
 * slots that must stay empty.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ixviren.foundation.ui.ComposableContent

/** [ComposableContent] implementation that renders nothing. */
object EmptyLayout : ComposableContent {

    @Composable
    override fun Content(modifier: Modifier) {
        // no-op
    }
}
