/*
 * Placeholder lane view: a plain FrameLayout that meets the VisibleItemsProvider contract while
 * having no content. It reports zero items and no visible items.
 */
package de.ixviren.mobile.app.editorial.view.dummy

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import de.renmezo.pluggable.core.cover.Cover
import view.delegate.VisibleItemsProvider
import epg.model.LaneItemsContainer

class DummyLaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle), VisibleItemsProvider<LaneItemsContainer, Cover> {

    /**
     * Discards the state, position and screen name, so this lane sends no visibility reports.
     */
    override fun reportVisible(state: LaneItemsContainer, position: Int, screenName: String?) = Unit

    override fun getVisibleItems(): List<Pair<Cover, Int>> = emptyList()

    override fun getItemCount(): Int = 0
}
