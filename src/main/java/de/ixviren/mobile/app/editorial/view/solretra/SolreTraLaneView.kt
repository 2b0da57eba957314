/*
 * A Compose-backed lane that always reports one item and no visible covers. It sets content only
 * when reportVisible runs, rendering the state's teaser at the given position, and each call
 * replaces the previous content.
 */
package de.ixviren.mobile.app.editorial.view.solretra

import android.content.Context
import android.util.AttributeSet
import androidx.compose.ui.Modifier
import de.ixviren.mobile.ui.compose.ComposeView2
import de.renmezo.pluggable.core.cover.Cover
import view.delegate.VisibleItemsProvider
import app.solretra.TeaserState

class SolreTraLaneView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyle: Int = 0
) : ComposeView2(context, attrSet, defStyle), VisibleItemsProvider<TeaserState, Cover> {

    override fun getItemCount(): Int = 1

    override fun getVisibleItems(): List<Pair<Cover, Int>> {
        // No covers are reported, whatever content is shown.
        return emptyList()
    }

    override fun reportVisible(state: TeaserState, position: Int, screenName: String?) {
        setContent {
            state.teaser.Content(Modifier, position)
        }
    }
}
