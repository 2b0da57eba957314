/*
 * Turns compilation item cover fragments from a GraphQL response into PlaylistItem models, either
 * one at a time through toPlaylistItem or as an RxJava stream through apply. toPlaylistItem builds
 * the item and hands the brand list, tracking block and video to private helpers, while the age
 * rating goes to AgeRatingMapper. The class keeps no state, so one instance can serve any number
 * of streams.
 */
package app.mapper

import app.model2.ExtraType
import app.model2.PlaylistItem
import app.model2.Tracking
import de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Image.ImageType
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.Title2.TitleType
import de.renmezo.pluggable.core.apollo.Video
import de.renmezo.pluggable.core.apollo.brand.Brand
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class CompilationCoverMapper :
    ObservableTransformer<CompilationItemCoverFragment, PlaylistItem> {

    /**
     * Maps each emitted fragment one-to-one. If toPlaylistItem throws because a fragment has no
     * video, RxJava's map turns that into an onError that ends the stream.
     */
    override fun apply(upstream: Observable<CompilationItemCoverFragment>): ObservableSource<PlaylistItem> {
        return upstream
            .map {
                toPlaylistItem(it)
            }
    }

    /**
     * Returns null when the fragment has no brand list and an empty list for an empty one. The
     * brand id also fills channelId, and each brand gets exactly one MAIN title and one BRAND_LOGO
     * image.
     */
    private fun mapBrands(brands: List<CompilationItemCoverFragment.Brand>?): List<Brand>? {
        return brands?.map { brand ->
            Brand(id = brand.id,
                  titles = listOf(Title2(TitleType.MAIN, brand.title)),
                  images = listOf(Image(type = ImageType.BRAND_LOGO, url = brand.logo.url)),
                  channelId = brand.id,
                  logoOpacityPercentage = brand.logoOpacity)
        }
    }

    private fun mapTracking(tracking: CompilationItemCoverFragment.Tracking): Tracking {
        return Tracking(agofCode = tracking.trackingFragment.agofCode,
                        externalAssetId = tracking.trackingFragment.externalAssetId,
                        brand = tracking.trackingFragment.brand,
                        url = tracking.trackingFragment.url)
    }

    /**
     * Throws an IllegalStateException naming the fragment id and title when the video is missing,
     * rather than building a PlaylistItem without a Video.
     */
    private fun mapVideo(fragment: CompilationItemCoverFragment): Video =
        fragment.video?.let {
            Video(id = it.id, duration = it.duration)
        }
            ?: error("Video can't be null. id = ${fragment.id}, title = ${fragment.title}")

    /**
     * Null entries in the brand list are dropped before mapping, a missing tracking block stays
     * null, and the item type is always COMPILATION_ITEM_TYPE.
     */
    fun toPlaylistItem(fragment: CompilationItemCoverFragment): PlaylistItem = PlaylistItem(id = fragment.id,
                                                                                            titles = listOf(Title2(TitleType.MAIN, fragment.title)),
                                                                                            brands = mapBrands(fragment.compilation?.brands?.filterNotNull()),
                                                                                            ageRating = AgeRatingMapper.toAgeRating(fragment.ageRating?.ageRatingFragment),
                                                                                            tracking = fragment.tracking?.let(::mapTracking),
                                                                                            playlistItemType = ExtraType.COMPILATION_ITEM_TYPE,
                                                                                            video = mapVideo(fragment))
}
