/*
 * Converts episode query results into the app's Episode model, together with its video, licenses,
 * markers, images, genres, series, brands and tracking. The transformer feeds each upstream item
 * through map, which builds the Episode by calling the private extension converters below. Those
 * converters only read their receiver and share no state. Episodes without a video are skipped
 * rather than emitted. Resume positions, like durations, arrive in seconds and leave as
 * milliseconds, with missing values becoming 0.
 */
package app.mapper

import app.model2.CreditsType
import app.model2.Episode
import app.model2.Genre
import app.model2.License
import app.model2.Marker
import app.model2.ProductTier
import app.model2.Series
import app.model2.Stream
import app.model2.Tracking
import app.model2.VodType
import app.graphql.query.GetEpisodeByIdQuery
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Image.AccentColor
import de.renmezo.pluggable.core.apollo.Image.ColorValue
import de.renmezo.pluggable.core.apollo.Image.ImageType
import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.Video
import de.renmezo.pluggable.core.apollo.brand.Brand
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import java.util.concurrent.TimeUnit

/**
 * A stateless singleton, so the same instance can be composed into any number of streams.
 */
internal object EpisodeMapper : ObservableTransformer<GetEpisodeByIdQuery.Episode, Episode> {
  /**
   * concatMap keeps upstream order; an episode for which map gives null becomes an empty
   * Observable, so it is dropped silently instead of ending the stream with an error.
   */
  override fun apply(upstream: Observable<GetEpisodeByIdQuery.Episode>): ObservableSource<Episode> =
      upstream.concatMap { episode ->
        map(episode)?.let { Observable.just(it) } ?: Observable.empty<Episode>()
      }

  // Returns null when the episode has no video.
  fun map(episode: GetEpisodeByIdQuery.Episode): Episode? =
    episode.video?.let { video ->
      Episode(
          id = episode.id,
          ageRating = AgeRatingMapper.toAgeRating(episode.ageRating?.ageRatingFragment),
          productPlacement = episode.productPlacement,
          descriptions = listOf(Title2(Title2.TitleType.MAIN, episode.description)),
          number = episode.number,
          seasonNumber = episode.season?.number,
          seasonId = episode.season?.id,
          duration = TimeUnit.SECONDS.toMillis(video.duration?.toLong() ?: 0),
          genres = episode.genres.filterNotNull().map { it.toGenreTag() },
          video = episode.video.toVideo(),
          images = episode.images.filterNotNull().map { it.toImage() },
          brands = episode.series?.brands?.filterNotNull()?.map { it.toBrand() },
          markings = episode.markings?.filterNotNull()?.map { ProductTier.fromName(it.name) },
          tracking = episode.tracking?.toTracking(),
          airDate = episode.airdate,
          resumePosition = TimeUnit.SECONDS.toMillis(episode.resumePosition?.position?.toLong() ?: 0),
          series = episode.series?.toSeries(),
          trackingGenres = episode.genres.mapNotNull { it?.name },
          seriesImages = episode.series?.images?.filterNotNull()?.map { it.toImage() },
          seriesTitle = episode.series?.title,
          parentId = episode.series?.id,
          seriesPath = episode.series?.path,
          titles = listOf(Title2(Title2.TitleType.MAIN, episode.title))
      )
    }

  /**
   * Always yields exactly one Stream, even when livestream is null. Quality falls back to SD
   * when livestream or its quality is missing or matches no StreamQuality constant. channelId
   * repeats the brand id.
   */
  private fun GetEpisodeByIdQuery.Brand1.toBrand(): Brand {
    // Only one logo image, of type BRAND_LOGO, is built from logo.url, and the brand title becomes
    // the one MAIN title.
    return Brand(
        id = id,
        titles = listOf(Title2(Title2.TitleType.MAIN, title)),
        images = listOf(Image(ImageType.BRAND_LOGO, logo.url)),
        streams = listOf(
            Stream(
                id = livestream?.id ?: "",
                quality = StreamQuality.fromString(livestream?.quality?.rawValue) ?: StreamQuality.SD
            )
        ),
        channelId = id,
        liveAgofCode = livestream?.agofCode,
        path = path,
        logoOpacityPercentage = logoOpacity
    )
  }

  /**
   * Builds one VIBRANT accent from the single hex accentColor and leaves labels null, the same
   * shape the other image converters in this object produce.
   */
  private fun GetEpisodeByIdQuery.Image1.toImage(): Image {
    return Image(
        type = ImageType.fromRawValue(type.rawValue),
        url = url,
        accentsColors = listOf(
            AccentColor(
                listOf(ColorValue(accentColor, ColorValue.ValueType.HEX)),
                AccentColor.ColorType.VIBRANT
            )
        ),
        labels = null
    )
  }

  /**
   * Null entries in license types, images and genres are dropped before conversion, and the title
   * becomes a single MAIN title.
   */
  private fun GetEpisodeByIdQuery.Series.toSeries() =
    Series(
        id = id,
        licenseTypes = licenseTypes.filterNotNull().map {
          // Each license type is matched to a VodType by its enum name.
          VodType.fromName(it.name)
        },
        images = images.filterNotNull().map {
          // Same image shape as the toImage converters, written inline here rather than through
          // one of them.
          Image(
              type = ImageType.fromRawValue(it.type.rawValue),
              url = it.url,
              accentsColors = listOf(
                  AccentColor(
                      listOf(ColorValue(it.accentColor, ColorValue.ValueType.HEX)),
                      AccentColor.ColorType.VIBRANT
                  )
              ),
              labels = null
          )
        },
        titles = listOf(Title2(Title2.TitleType.MAIN, title)),
        genres = genres.filterNotNull().map {
          // The genre name string is used twice: as the GENRE title and as the key that
          // GenreType.fromName looks up, the same pairing toGenreTag builds.
          Genre(listOf(
              Title2(
                  Title2.TitleType.GENRE,
                  it.name.toString()
              )
          ), Genre.GenreType.fromName(it.name.toString()))
        }
    )

  /**
   * Feeds Episode.genres, while Episode.trackingGenres takes the raw names separately; a null
   * genre entry is skipped in both.
   */
  private fun GetEpisodeByIdQuery.Genre1.toGenreTag() = Genre(
      listOf(Title2(Title2.TitleType.GENRE, name.toString())),
      Genre.GenreType.fromName(name.toString())
  )

  /**
   * The receiver is nullable so episode.video can be passed straight in; null gives null. Null
   * licenses or markers stay null rather than becoming empty. duration is copied unconverted,
   * whereas Episode.duration is seconds × 1000 (90 becomes 90000, missing becomes 0).
   */
  private fun GetEpisodeByIdQuery.Video?.toVideo(): Video? =
    this?.let { video ->
      Video(
          id = video.id,
          duration = video.duration,
          licenses = video.licenses?.filterNotNull()?.map { it.toLicense() },
          markers = video.markers?.filterNotNull()?.map {
            // A marker with no type keeps a null type; otherwise the raw value of its type is
            // looked up with CreditsType.fromName.
            Marker(
                source = it.source,
                start = it.start,
                end = it.end,
                type = it.type?.let { creditsType -> CreditsType.fromName(creditsType.rawValue) }
            )
          }
      )
    }

  /**
   * A null license type still reaches VodType.fromName, as a null name.
   */
  private fun GetEpisodeByIdQuery.License.toLicense() =
      License(
          startDate = startDate,
          endDate = endDate,
          licenseType = VodType.fromName(type?.name)
      )

  /**
   * Flattens the nested tracking fragment into Tracking field by field.
   */
  private fun GetEpisodeByIdQuery.Tracking.toTracking() = Tracking(
      agofCode = trackingFragment.agofCode,
      brand = trackingFragment.brand,
      externalAssetId = trackingFragment.externalAssetId,
      url = trackingFragment.url
  )

  /**
   * Mirrors the other image converter for this query's second image type: accentColor becomes one
   * HEX ColorValue under a VIBRANT accent.
   */
  private fun GetEpisodeByIdQuery.Image.toImage() =
      Image(
          type = ImageType.fromRawValue(type.rawValue),
          url = url,
          accentsColors = listOf(
              AccentColor(
                  listOf(ColorValue(accentColor, ColorValue.ValueType.HEX)),
                  AccentColor.ColorType.VIBRANT
              )
          ),
          labels = null
      )
}
