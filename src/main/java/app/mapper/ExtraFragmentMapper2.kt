/*
 * Turns each ExtraFragment query result into an Episode model, either by calling map directly or
 * by applying the object as an RxJava transformer to a stream. map builds the episode's own fields
 * and passes each nested part to a private helper: brands, video, parent series and tracking. Age
 * rating goes to AgeRatingMapper. The object keeps no state, so calls can come in any order.
 */
package app.mapper

import app.model2.CreditsType
import app.model2.Episode
import app.model2.Marker
import app.model2.Series
import app.model2.Tracking
import de.ixviren.graphql.schema.fragment.ExtraFragment
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title
import de.renmezo.pluggable.core.apollo.Title2.TitleType
import de.renmezo.pluggable.core.apollo.Video
import de.renmezo.pluggable.core.apollo.brand.Brand
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

internal object ExtraFragmentMapper2 : ObservableTransformer<ExtraFragment, Episode> {

    /**
     * The brand id fills both id and channelId, and only the logo URL is kept as an image. A null list
     * gives null.
     */
    private fun toBrands(brands: List<ExtraFragment.Brand>?): List<Brand>? =
        brands?.map {
            Brand(
                id = it.id,
                channelId = it.id,
                titles = listOf(Title(TitleType.MAIN, it.title)),
                images = listOf(Image(Image.ImageType.BRAND_LOGO, it.logo.url)),
                logoOpacityPercentage = it.logoOpacity
            )
        }

    /**
     * Null brand entries are filtered out first, so toBrands always gets a list here and brands is
     * never null. Series is set only when the parent is a sports match, and tracking is null when
     * the fragment has none.
     */
    fun map(extra: ExtraFragment) =
        Episode(
            id = extra.id,
            titles = listOf(Title(TitleType.MAIN, extra.title)),
            brands = toBrands(extra.brands.filterNotNull()),
            video = toVideo(extra.video),
            ageRating = AgeRatingMapper.toAgeRating(extra.ageRating?.ageRatingFragment),
            series = extra.parent?.let { toParent(it) },
            tracking = extra.tracking?.let { toTracking(it) }
        )

    /**
     * Only the sports-match form of the parent is read, and any other parent gives null. When the
     * match has no competition, the series still gets a MAIN title whose text is null.
     */
    private fun toParent(parent: ExtraFragment.Parent): Series? =
        parent.onSportsMatch?.let {
            Series(
                id = it.id,
                titles = listOf(Title(TitleType.MAIN, it.sportsCompetition?.title))
            )
        }

    /**
     * Copies the four fields of the nested tracking fragment one to one.
     */
    private fun toTracking(tracking: ExtraFragment.Tracking): Tracking =
        Tracking(
            externalAssetId = tracking.trackingFragment.externalAssetId,
            brand = tracking.trackingFragment.brand,
            agofCode = tracking.trackingFragment.agofCode,
            url = tracking.trackingFragment.url
        )

    /**
     * A missing video gives null. A null marker list stays null, and null marker entries are
     * dropped. Each marker type is looked up by its raw value through CreditsType.fromName, and a
     * missing type stays null.
     */
    private fun toVideo(video: ExtraFragment.Video?): Video? =
        video?.let {
            Video(
                id = it.id,
                duration = it.duration,
                markers = it.markers?.filterNotNull()?.map { marker ->
                    Marker(
                        source = marker.source,
                        start = marker.start,
                        end = marker.end,
                        type = marker.type?.let { type -> CreditsType.fromName(type.rawValue) }
                    )
                }
            )
        }

    /**
     * Each emitted fragment goes through map, so an exception there reaches subscribers as an
     * RxJava error.
     */
    override fun apply(upstream: Observable<ExtraFragment>): ObservableSource<Episode> =
        upstream.map(::map)
}
