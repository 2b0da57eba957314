/*
 * Footer holder that exposes the loading binding and ignores any size passed to setSize.
 */
package app.cover.lane

import app.cover.base.BaseCoverViewHolder
import app.ui.binding.GridLoadingBinding
import de.renmezo.pluggable.core.cover.Cover

internal class ProgressViewHolder(override val binding: GridLoadingBinding) :
    BaseCoverViewHolder<Cover, GridLoadingBinding>(binding) {

    override fun setSize(size: Pair<Int, Int>) = Unit
}
