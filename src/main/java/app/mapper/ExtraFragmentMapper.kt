/*
 * Turns GraphQL extra and clip fragments into PlaylistItem models: mapExtra handles ExtraFragment
 * and mapClip handles ClipCoverFragment, each passing brands, video, tracking and type to private
 * helpers of the same shape. The helper pairs differ only in their source fragment classes. The
 * class holds no state, so one instance can serve any number of calls or streams. As an
 * ObservableTransformer it sends every emitted ExtraFragment through mapExtra.
 */
package app.mapper

import app.graphql.ClipType2
import app.model2.CreditsType
import app.model2.ExtraType
import app.model2.Marker
import app.model2.PlaylistItem
import app.model2.Tracking
import de.ixviren.graphql.schema.fragment.ClipCoverFragment
import de.ixviren.graphql.schema.fragment.ExtraFragment
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.Video
import de.renmezo.pluggable.core.apollo.brand.Brand
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class ExtraFragmentMapper : ObservableTransformer<ExtraFragment, PlaylistItem> {

  /**
   * Null input returns null and an empty list returns an empty list. Each brand's id fills both id
   * and channelId, and each brand gets exactly one MAIN title and one BRAND_LOGO image.
   */
  private fun mapClipBrands(brands: List<ClipCoverFragment.Brand>?): List<Brand>? {
    return brands?.map { brand ->
      Brand(
        id = brand.id,
        titles = listOf(Title(Title2.TitleType.MAIN, brand.title)),
        images = listOf(
          Image(
            type = Image.ImageType.BRAND_LOGO,
            url = brand.logo.url
          )
        ),
        channelId = brand.id,
        logoOpacityPercentage = brand.logoOpacity
      )
    }
  }

  /**
   * Copies four fields from the nested trackingFragment unchanged.
   */
  private fun mapClipTracking(
    tracking: ClipCoverFragment.Tracking
  ): Tracking =
    Tracking(
      agofCode = tracking.trackingFragment.agofCode,
      brand = tracking.trackingFragment.brand,
      externalAssetId = tracking.trackingFragment.externalAssetId,
      url = tracking.trackingFragment.url
    )

  /**
   * A null video gives null. A null markers list stays null, while null entries inside it are
   * dropped. A marker type is converted through its raw value by CreditsType.fromName, and a null
   * type stays null.
   */
  private fun mapClipVideo(video: ClipCoverFragment.Video?): Video? =
    video?.let {
      Video(
        id = it.id,
        duration = it.duration,
        markers = it.markers
          ?.filterNotNull()
          ?.map { marker ->
            Marker(
              source = marker.source,
              start = marker.start,
              end = marker.end,
              type = marker.type?.let { markerType -> CreditsType.fromName(markerType.rawValue) }
            )
          }
      )
    }

  /**
   * Builds brands the same way as mapClipBrands, but from ExtraFragment brands.
   */
  private fun mapExtraBrands(brands: List<ExtraFragment.Brand>?): List<Brand>? {
    return brands?.map { brand ->
      Brand(
        id = brand.id,
        titles = listOf(Title(Title2.TitleType.MAIN, brand.title)),
        images = listOf(
          Image(
            type = Image.ImageType.BRAND_LOGO,
            url = brand.logo.url
          )
        ),
        channelId = brand.id,
        logoOpacityPercentage = brand.logoOpacity
      )
    }
  }

  private fun mapExtraTracking(
    tracking: ExtraFragment.Tracking
  ): Tracking =
    Tracking(
      agofCode = tracking.trackingFragment.agofCode,
      brand = tracking.trackingFragment.brand,
      externalAssetId = tracking.trackingFragment.externalAssetId,
      url = tracking.trackingFragment.url
    )

  /**
   * Builds a video the same way as mapClipVideo, including its null handling, but from
   * ExtraFragment video.
   */
  private fun mapExtraVideo(video: ExtraFragment.Video?): Video? =
    video?.let {
      Video(
        id = it.id,
        duration = it.duration,
        markers = it.markers
          ?.filterNotNull()
          ?.map { marker ->
            Marker(
              source = marker.source,
              start = marker.start,
              end = marker.end,
              type = marker.type?.let { markerType -> CreditsType.fromName(markerType.rawValue) }
            )
          }
      )
    }

  /**
   * Only the three listed values map one to one. For example, ClipType2.CLIP gives
   * EXTRA_TYPE_CLIP, while null or any other value gives OTHER.
   */
  private fun mapClipType(type: ClipType2?) =
    when (type) {
      ClipType2.TRAILER -> ExtraType.EXTRA_TYPE_TRAILER
      ClipType2.CLIP -> ExtraType.EXTRA_TYPE_CLIP
      ClipType2.HIGHLIGHTS -> ExtraType.EXTRA_TYPE_HIGHLIGHTS
      else -> ExtraType.OTHER
    }

  /**
   * The GraphQL enum is fully qualified here because the short name ExtraType refers to the
   * imported app.model2 enum.
   */
  private fun mapExtraType(type: app.graphql.ExtraType?) =
    when (type) {
      app.graphql.ExtraType.TRAILER -> ExtraType.EXTRA_TYPE_TRAILER
      app.graphql.ExtraType.CLIP -> ExtraType.EXTRA_TYPE_CLIP
      app.graphql.ExtraType.HIGHLIGHTS -> ExtraType.EXTRA_TYPE_HIGHLIGHTS
      else -> ExtraType.OTHER
    }

  /**
   * Null brand entries are filtered out before mapping, so mapClipBrands always receives a
   * non-null list here. Tracking is mapped only when the clip has one.
   */
  fun mapClip(clip: ClipCoverFragment): PlaylistItem =
    PlaylistItem(
      id = clip.id,
      titles = listOf(Title(Title2.TitleType.MAIN, clip.title)),
      brands = mapClipBrands(clip.brands.filterNotNull()),
      video = mapClipVideo(clip.video),
      tracking = clip.tracking?.let { mapClipTracking(it) },
      ageRating = AgeRatingMapper.toAgeRating(clip.ageRating?.ageRatingFragment),
      playlistItemType = mapClipType(clip.clipType)
    )

  /**
   * Maps an ExtraFragment with the same rules as mapClip, through the Extra-specific helpers.
   */
  fun mapExtra(extra: ExtraFragment): PlaylistItem =
    PlaylistItem(
      id = extra.id,
      brands = mapExtraBrands(extra.brands.filterNotNull()),
      titles = listOf(Title(Title2.TitleType.MAIN, extra.title)),
      ageRating = AgeRatingMapper.toAgeRating(extra.ageRating?.ageRatingFragment),
      tracking = extra.tracking?.let { mapExtraTracking(it) },
      video = mapExtraVideo(extra.video),
      playlistItemType = mapExtraType(extra.type)
    )

  /**
   * If mapExtra throws for an item, RxJava's map ends the stream with that error.
   */
  override fun apply(upstream: Observable<ExtraFragment>): ObservableSource<PlaylistItem> =
    upstream.map { mapExtra(it) }
}
