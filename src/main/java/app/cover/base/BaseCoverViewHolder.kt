package app.cover.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.renmezo.pluggable.core.cover.CoverImage
import de.renmezo.pluggable.core.cover.CoverPlacement
import de.renmezo.pluggable.core.cover.ImageUrlResolver
import de.renmezo.pluggable.core.cover.LegacyImageProfile
import uihelpers.applyCardSize

/**
 * Base of the lane cover holders: a holder over one view binding that binds covers of type C and
 * takes the lane's item size (width, height). It resolves cover image URLs for its item view's
 * device type, also in the receiver form (`cover.images?.getPrimaryImageUrl(...)`) the holders call.
 */
abstract class BaseCoverViewHolder<C, B : ViewBinding>(open val binding: B) :
    RecyclerView.ViewHolder(binding.root), ImageUrlResolver {

    /** Shows the cover; holders that have none to show keep this default. */
    open fun bind(cover: C) = Unit

    /** Gives the card the lane's item size; holders that size their own views override this. */
    open fun setSize(size: Pair<Int, Int>) = applyCardSize(size)

    @JvmName("primaryImageUrlOf")
    fun List<CoverImage>.getPrimaryImageUrl(containerType: CoverPlacement? = null) = getPrimaryImageUrl(this, containerType)

    @JvmName("artLogoImageUrlOf")
    fun List<CoverImage>.getArtLogoImageUrl(containerType: CoverPlacement?) = getArtLogoImageUrl(this, containerType)

    @JvmName("brandLogoImageUrlOf")
    fun List<CoverImage>.getBrandLogoImageUrl(profile: LegacyImageProfile? = null) = getBrandLogoImageUrl(this, profile)

    @JvmName("heroImageUrlOf")
    fun List<CoverImage>.getHeroImageUrl(containerType: CoverPlacement? = null) = getHeroImageUrl(this, containerType)

    @JvmName("newHeroThumbnailUrlOf")
    fun List<CoverImage>.getNewHeroThumbnailUrl() = getNewHeroThumbnailUrl(this)

    @JvmName("newHeroImageUrlOf")
    fun List<CoverImage>.getNewHeroImageUrl() = getNewHeroImageUrl(this)

    @JvmName("liveStillImageUrlOf")
    fun List<CoverImage>.getLiveStillImageUrl(containerType: CoverPlacement? = null) = getLiveStillImageUrl(this, containerType)
}
