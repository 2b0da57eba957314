package app.cover.holder

import de.renmezo.pluggable.core.cover.LiveCover
import s8.a_2
import app.cover.base.BaseCoverViewHolder

/**
 * Fixes the cover type to LiveCover for holders built on this binding.
 */
abstract class LiveCoverViewHolder(binding: a_2) :
    BaseCoverViewHolder<LiveCover, a_2>(binding)
