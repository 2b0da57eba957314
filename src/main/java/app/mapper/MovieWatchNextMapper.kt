/*
 * Converts a watch-next movie fragment into the Movie model. map builds the movie, turns
 * second-based durations and positions into milliseconds, and hands video and tracking to the
 * private helpers. Brands, genres and license types are rebuilt from non-null list entries only,
 * and the age rating goes through AgeRatingMapper.
 */
package app.mapper

import app.model2.CreditsType
import app.model2.Genre
import app.model2.Marker
import app.model2.Movie
import app.model2.Tracking
import app.model2.VodType
import de.ixviren.graphql.schema.fragment.MovieWatchNextFragment
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.Video
import de.renmezo.pluggable.core.apollo.brand.Brand
import java.util.Date
import java.util.concurrent.TimeUnit

object MovieWatchNextMapper {

  /**
   * A null fragment gives null, and inside run unqualified names read the fragment's fields.
   */
  fun map(fragment: MovieWatchNextFragment?): Movie? {
    return fragment?.run {
      // A missing video duration or resume position counts as 0. Seconds become milliseconds, e.g.
      // a 5400-second video gives a duration of 5400000.
      Movie(
          id = id,
          video = mapVideo(video),
          titles = listOf(Title2(Title2.TitleType.MAIN, title)),
          duration = TimeUnit.SECONDS.toMillis(video?.duration?.toLong() ?: 0),
          resumePosition = TimeUnit.SECONDS.toMillis(resumePosition?.position?.toLong() ?: 0L),
          brands = brands.filterNotNull().map { b ->
            b.run {
              // The brand id doubles as the channel id.
              Brand(
                  id = id,
                  titles = listOf(Title2(Title2.TitleType.MAIN, title)),
                  channelId = id
              )
            }
          },
          availabilityEnds = endsAt?.let {
            // Date(Long) reads the value as milliseconds since the epoch.
            Date(it.toLong())
          },
          genres = genres.filterNotNull().map {
            // A null genre name becomes the text "null" through the template, and that text feeds
            // both the title and the genre type lookup.
            Genre(
                names = listOf(Title2(Title2.TitleType.GENRE, "${it?.name}")),
                genreType = Genre.GenreType.fromName("${it?.name}")
            )
          },
          tracking = tracking?.let {
            mapTracking(it)
          },
          ageRating = AgeRatingMapper.toAgeRating(ageRating?.ageRatingFragment),
          productPlacement = productPlacement,
          licenseTypes = licenseTypes.filterNotNull().map {
            VodType.fromName(it.name)
          }
      )
    }
  }

  private fun mapTracking(tracking: MovieWatchNextFragment.Tracking): Tracking {
    return tracking.trackingFragment.run {
      Tracking(
          agofCode = agofCode,
          brand = brand,
          externalAssetId = externalAssetId,
          url = url
      )
    }
  }

  /**
   * Returns null without a video. Null markers are dropped, and a null marker type stays null
   * instead of going through CreditsType.fromName.
   */
  private fun mapVideo(video: MovieWatchNextFragment.Video?): Video? {
    return video?.run {
      Video(
          id = id,
          duration = duration,
          markers = markers?.filterNotNull()?.map { marker ->
            marker.run {
              Marker(source, start, end, type?.let { CreditsType.fromName(it.rawValue) })
            }
          }
      )
    }
  }

}
