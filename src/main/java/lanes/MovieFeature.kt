package lanes

import de.renmezo.pluggable.core.cover.Cover

/** Which tags a cover of a lane shows: the plus tag for premium content. */
class MovieFeature {
    fun shouldShowPlusTag(cover: Cover): Boolean = cover.isPremium
}
