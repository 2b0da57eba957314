/*
 * Converts next-episode GraphQL responses into the app's Episode model, either one at a time
 * through map or as an Rx stream through apply. The stream path sends each response through map
 * and drops those that give null, so downstream sees only built episodes. buildEpisode makes an
 * Episode only when the response has a video, and hands nested parts (images, brands, series,
 * tracking, markers, genres) to private converters. Second-based times become milliseconds, and
 * missing ones become 0.
 */
package app.mapper

import app.core2.empty
import app.model2.CreditsType
import app.model2.Genre.GenreType
import app.model2.ProductTier
import app.model2.Stream
import app.model2.VodType
import app.graphql.query.GetNextEpisodeOfEpisodeQuery
import app.graphql.query.GetNextEpisodeOfEpisodeQuery.NextEpisode
import app.model2.Episode
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Image.AccentColor.ColorType.VIBRANT
import de.renmezo.pluggable.core.apollo.Image.ColorValue as Color
import de.renmezo.pluggable.core.apollo.Image.ColorValue.ValueType.HEX
import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.Title
import de.renmezo.pluggable.core.apollo.Title2.TitleType.GENRE
import de.renmezo.pluggable.core.apollo.Title2.TitleType.MAIN
import de.renmezo.pluggable.core.apollo.Video
import de.renmezo.pluggable.core.apollo.brand.Brand
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import java.util.concurrent.TimeUnit

object NextEpisodeMapper : ObservableTransformer<NextEpisode, Episode?> {
  override fun apply(upstream: Observable<NextEpisode>): ObservableSource<Episode?> {
    // concatMap keeps upstream order, and a null result turns into an empty Observable because
    // RxJava 2 rejects null items, so that response simply emits nothing.
    return upstream.concatMap { episode ->
      map(episode)?.let { Observable.just<Episode?>(it) } ?: Observable.empty()
    }
  }

  fun map(episodeResponse : NextEpisode) : Episode? {
    return buildEpisode(episodeResponse)
  }

  private fun buildEpisode(nextEpisode: NextEpisode?): Episode? {
    // The return inside the nested let leaves the whole function, so an Episode comes back only
    // when both the response and its video are non-null. For example, a resumePosition of 90
    // seconds becomes 90000 ms. trackingGenres keeps only genres whose type is non-null, while
    // genres maps every non-null genre. parentId repeats the series id.
    nextEpisode?.let { episode ->
      episode.video?.let { video ->
        return Episode(
          id = episode.id, titles = listOf(Title(MAIN, episode.title)), descriptions = toChannels(episode),
          resumePosition = TimeUnit.SECONDS.toMillis(episode.resumePosition?.position?.toLong() ?: 0L),
          duration = TimeUnit.SECONDS.toMillis(video.duration?.toLong() ?: 0L),
          markings = episode.markings?.filterNotNull()?.map { ProductTier.fromName(it.name) }, video = toVideo(video),
          number = episode.number, images = episode.images.filterNotNull().map(::toEpisodeImage),
          tracking = episode.tracking?.let(::toTracking), brands = episode.brands.filterNotNull().map(::toBrand),
          series = episode.series?.let(::toSeries), parentId = episode.series?.id,
          ageRating = AgeRatingMapper.toAgeRating(episode.ageRating?.ageRatingFragment),
          licenseTypes = episode.series?.licenseTypes?.filterNotNull()?.map { VodType.fromName(it.name) },
          genres = episode.genres.filterNotNull()
            .map(NextEpisodeMapper::toEpisodeGenre), trackingGenres = episode.genres.filterNotNull().mapNotNull { it.type },
          seasonNumber = episode.season?.number,
          productPlacement = episode.productPlacement,
          seriesTitle = episode.series?.title
        )
      }
    }
    // Reached when the response is null or has no video.
    return null
  }

  /**
   * Every episode image gets exactly one accent group holding its accent colour, read as hex and
   * marked vibrant; the last positional argument is passed as null.
   */
  private fun toEpisodeImage(image: GetNextEpisodeOfEpisodeQuery.Image): Image =
    Image(
      type = Image.ImageType.fromRawValue(image.type.rawValue),
      url = image.url,
      accentsColors = listOf(Image.AccentColor(colors = listOf(Color(image.accentColor, HEX)), type = VIBRANT)),
      null
    )

  /**
   * The same stringified name serves both as the genre title and as the key for the GenreType
   * lookup.
   */
  private fun toEpisodeGenre(it: GetNextEpisodeOfEpisodeQuery.Genre) =
    app.model2.Genre(names = listOf(Title(GENRE, it.name.toString())), genreType = GenreType.fromName(it.name.toString()))

  /**
   * A brand without a livestream still gets one stream, with an empty id and quality SD, as
   * does a raw value that matches no StreamQuality constant name.
   */
  private fun toBrand(brand: GetNextEpisodeOfEpisodeQuery.Brand): Brand =
    Brand(id = brand.id, titles = listOf(Title(MAIN, brand.title)),
      streams = listOf(
        Stream(
          id = brand.livestream?.id ?: "",
          quality = StreamQuality.fromString(brand.livestream?.quality?.rawValue) ?: StreamQuality.SD)
      ), images = listOf(Image(Image.ImageType.BRAND_LOGO, brand.logo.url)),
      channelId = brand.id, logoOpacityPercentage = brand.logoOpacity
    )

  /**
   * Series license types are mapped here from the series itself, separately from the episode-level
   * licenseTypes built in buildEpisode.
   */
  private fun toSeries(series: GetNextEpisodeOfEpisodeQuery.Series): app.model2.Series =
    app.model2.Series(id = series.id, genres = series.genres.filterNotNull().map(::toSeriesGenre),
      images = series.images.filterNotNull().map(::toSeriesImage),
      titles = toSeriesChannels(series), licenseTypes = series.licenseTypes.filterNotNull().map { VodType.fromName(it.name) }
    )

  /**
   * A null name gives a title of empty(), but the raw, possibly null name is still passed to
   * GenreType.fromName.
   */
  private fun toSeriesGenre(it: GetNextEpisodeOfEpisodeQuery.Genre1) =
    app.model2.Genre(names = listOf(Title(GENRE, it.name ?: empty())), genreType = GenreType.fromName(it.name))

  /**
   * Same shape as toEpisodeImage, but for the series image type of the query.
   */
  private fun toSeriesImage(image: GetNextEpisodeOfEpisodeQuery.Image1): Image =
    Image(
      type = Image.ImageType.fromRawValue(image.type.rawValue),
      url = image.url,
      accentsColors = listOf(Image.AccentColor(colors = listOf(Color(image.accentColor, HEX)), type = VIBRANT)),
      null
    )

  /**
   * The series title becomes the single MAIN title.
   */
  private fun toSeriesChannels(series: GetNextEpisodeOfEpisodeQuery.Series) = listOf(Title(MAIN, series.title))

  private fun toTracking(tracking: GetNextEpisodeOfEpisodeQuery.Tracking): app.model2.Tracking {
    // Copies four fields straight from the tracking fragment without changing them.
    return app.model2.Tracking(externalAssetId = tracking.trackingFragment.externalAssetId,
      brand = tracking.trackingFragment.brand, agofCode = tracking.trackingFragment.agofCode,
      url = tracking.trackingFragment.url)
  }

  /**
   * A null video gives null. Null markers stay null rather than becoming an empty list, and null
   * entries inside the list are dropped.
   */
  private fun toVideo(video: GetNextEpisodeOfEpisodeQuery.Video?) =
    if (video == null) null else
    Video(id = video.id, duration = video.duration,
      markers = video.markers?.filterNotNull()?.map {
        // A marker with no type keeps a null type; otherwise its raw value is resolved through
        // CreditsType.fromName.
        app.model2.Marker(source = it.source, start = it.start, end = it.end,
          type = it.type?.let { type -> CreditsType.fromName(type.rawValue) }
        )
      }
    )

  /**
   * The episode description is wrapped as a single MAIN title.
   */
  private fun toChannels(episode: NextEpisode) = listOf(Title(MAIN, episode.description))
}
