/*
 * Base holder fixed to LiveCover data, accepting any ViewBinding; subclasses supply the binding.
 */
package app.cover.holder

import de.renmezo.pluggable.core.cover.LiveCover
import androidx.viewbinding.ViewBinding
import app.cover.base.BaseCoverViewHolder

abstract class LiveCoverViewHolder(binding: ViewBinding) :
    BaseCoverViewHolder<LiveCover, ViewBinding>(binding)
