/*
 * Converts a GraphQL MovieFragment into the app's Movie model. As an ObservableTransformer, it
 * applies the same conversion to every item of an RxJava stream. map builds each part of the Movie
 * through private function-valued properties (genres, brands, images, titles, tracking, licenses,
 * channel id, watch-next) and through other mappers for age rating, trailer and the watch-next
 * movie. It then assembles one Movie from those parts. Null entries in source lists are dropped
 * before mapping, and absent optional parts become null or zero.
 */
package app.mapper

import app.model2.Genre
import app.model2.License
import app.model2.Marker
import app.model2.CreditsType
import app.model2.Movie
import app.model2.ProductTier
import app.model2.Stream
import app.model2.Tracking
import app.model2.VodType
import app.teaser2.WatchNextMovie
import de.ixviren.graphql.schema.fragment.MovieFragment
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.Video
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.apollo.findTitleText
import de.renmezo.pluggable.core.data.ChannelId
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import java.util.concurrent.TimeUnit

/**
 * The object holds only read-only lambda properties, so the one instance can be composed into any
 * number of streams.
 */
object MovieMapper2 : ObservableTransformer<MovieFragment, Movie> {

    fun map(movieResponse: MovieFragment): Movie {

        val genres = movieResponse.genres
            .filterNotNull()
            .map { toGenre(it) }

        val brands = movieResponse.brands
            .filterNotNull()
            .map { toBrand(it) }

        val images = movieResponse.images
            .filterNotNull()
            .map { toImage(it) }

        // The video duration is read as seconds and becomes 0 when the video or its duration is
        // absent. For example, 5400 seconds turns into 5,400,000 ms on the next line.
        val duration = movieResponse.video?.duration?.let { it.toLong() } ?: 0L
        val durationMs = TimeUnit.SECONDS.toMillis(duration)

        val age = AgeRatingMapper.toAgeRating(movieResponse.ageRating?.ageRatingFragment)

        val year = movieResponse.productionYear

        val productionCountries = movieResponse.productionCountries.filterNotNull()

        // Only the first non-null brand decides the channel id, and a movie without brands gets a
        // null channel id.
        val channelInfo = toChannelId(movieResponse.brands.filterNotNull())

        val blurbs = toDescriptions(movieResponse)

        val broadcastCredits = movieResponse.copyrights.filterNotNull()

        val titles = toTitles(movieResponse)

        val movieId = movieResponse.id

        val trackingData = movieResponse.tracking?.let { toTracking(it) }

        // Unlike the other lists, markings stays null when the fragment has none, instead of
        // becoming an empty list.
        val markings = movieResponse.markings?.filterNotNull()?.map { ProductTier.fromName(it.name) }

        val licenseTypes = movieResponse.licenseTypes.filterNotNull().map {
            VodType.fromName(it.name)
        }

        val trailerCover = TrailerCoverMapper.map(movieResponse.trailer?.trailerFragment)

        val path = movieResponse?.path

        // Null and empty names are filtered out first, so the elvis fallback below only satisfies
        // the nullable type. For example, names ["de", null, ""] give ["de"].
        val languages = movieResponse.languages
            .filter { languageFragment -> !languageFragment?.name.isNullOrEmpty() }
            .map { languageFragment -> languageFragment?.name ?: "" }

        val productPlacement = movieResponse?.productPlacement

        val watchNext = toWatchNext(movieResponse?.watchNext)

        // The resume position comes from the mapped watch-next movie rather than from this movie's
        // own fields, and defaults to 0 when there is no watch-next entry.
        val positionOfUser = watchNext?.movie?.resumePosition ?: (0L)

        // Both lists are filtered once here and stay null when the video or the list is absent, so
        // the Video below receives null rather than an empty list.
        val videoLicenses = movieResponse?.video?.licenses?.filterNotNull()
        val videoMarkers = movieResponse?.video?.markers?.filterNotNull()

        // Marker types are looked up by raw value through CreditsType.fromName, and a marker
        // without a type keeps a null type.
        val video = movieResponse.video?.let { video: MovieFragment.Video ->
            Video(
                id = video.id,
                licenses = videoLicenses?.map { toLicense(it) },
                markers = videoMarkers?.map { marker: MovieFragment.Marker ->
                    Marker(
                        source = marker.source,
                        start = marker.start,
                        end = marker.end,
                        type = marker.type?.let { CreditsType.fromName(it.rawValue) }
                    )
                }
            )
        }

        return Movie(
            id = movieId,
            brands = brands,
            descriptions = blurbs,
            genres = genres,
            images = images,
            productionCountries = productionCountries,
            productionYear = year,
            titles = titles,
            ageRating = age,
            tracking = trackingData,
            markings = markings,
            copyrights = broadcastCredits,
            duration = durationMs,
            video = video,
            channelId = channelInfo,
            resumePosition = positionOfUser,
            licenseTypes = licenseTypes,
            watchNextMovie = watchNext,
            trailer = trailerCover,
            path = path,
            languages = languages,
            productPlacement = productPlacement
        )

    }

    override fun apply(upstream: Observable<MovieFragment>): ObservableSource<Movie> {
        // Each emission is converted synchronously. By RxJava's map contract, an exception thrown
        // in map ends the stream with onError.
        return upstream.map(this::map)
    }

    /**
     * Descriptions always form a one-element list holding the description text as a MAIN entry.
     */
    private val toDescriptions = { movieResponse: MovieFragment ->
        listOf(
            Title2(
                type = Title2.TitleType.MAIN,
                text = movieResponse.description
            )
        )
    }

    /**
     * Both entries carry the same title text, once as MAIN and once as TAGLINE_MESSAGE.
     */
    private val toTitles = { movieResponse: MovieFragment ->
        listOf(
            Title2(
                type = Title2.TitleType.MAIN,
                text = movieResponse.title
            ),
            Title2(
                type = Title2.TitleType.TAGLINE_MESSAGE,
                text = movieResponse.title
            )
        )
    }

    /**
     * The genre name is turned into a string once for the displayed GENRE title and again for the
     * GenreType lookup, so both depend on the same text.
     */
    private val toGenre: (MovieFragment.Genre) -> Genre = { genre ->
        Genre(
            names = listOf(
                Title2(
                    Title2.TitleType.GENRE,
                    genre.name.toString()
                )
            ),

            genreType = Genre.GenreType.fromName(genre.name.toString())
        )
    }

    /**
     * The license type name is passed to VodType.fromName even when the type is null, which leaves
     * that case to VodType.
     */
    private val toLicense: (MovieFragment.License) -> License = { license ->
        License(
            startDate = license.startDate,
            endDate = license.endDate,
            licenseType = VodType.fromName(license.type?.name)
        )
    }

    /**
     * Without a livestream, the single stream gets an empty id and "SD" quality, as does
     * a raw value that names no StreamQuality constant. The channel id reuses the brand id.
     */
    private val toBrand: (MovieFragment.Brand) -> Brand = { brandFragment ->
        Brand(
            id = brandFragment.id,
            titles = listOf(
                Title2(
                    Title2.TitleType.MAIN,
                    brandFragment.title
                )
            ),
            images = listOf(
                Image(
                    type = Image.ImageType.BRAND_LOGO,
                    url = brandFragment.logo.url,
                    labels = listOf(Title2(type = Title2.TitleType.MAIN, text = brandFragment.title))
                )
            ),
            channelId = brandFragment.id,
            vibrantColor = brandFragment.logo.accentColor,
            streams = listOf(
                Stream(
                    id = brandFragment.livestream?.id ?: "",
                    quality = StreamQuality.fromString(
                        brandFragment.livestream?.quality?.rawValue
                    ) ?: StreamQuality.SD
                )
            ),
            logoOpacityPercentage = brandFragment.logoOpacity
        )
    }

    /**
     * The light accent color is stored as VIBRANT and the dark one as DARK_VIBRANT, both as HEX
     * values. The image type comes from the fragment's raw value, and labels are left null.
     */
    private val toImage: (MovieFragment.Image) -> Image = { image ->
        Image(
            type = Image.ImageType.fromRawValue(image.type.rawValue),
            url = image.url,
            accentsColors = listOf(
                Image.AccentColor(
                    colors = listOf(
                        Image.ColorValue(
                            value = image.lightAccentColor,
                            type = Image.ColorValue.ValueType.HEX
                        )
                    ),
                    type = Image.AccentColor.ColorType.VIBRANT
                ),
                Image.AccentColor(
                    colors = listOf(
                        Image.ColorValue(
                            value = image.darkAccentColor,
                            type = Image.ColorValue.ValueType.HEX
                        )
                    ),
                    type = Image.AccentColor.ColorType.DARK_VIBRANT
                )
            ),
            labels = null
        )
    }

    /**
     * The four tracking fields are copied from the nested trackingFragment without change.
     */
    private val toTracking: (MovieFragment.Tracking) -> Tracking = { tracking ->
        Tracking(
            agofCode = tracking.trackingFragment.agofCode,
            brand = tracking.trackingFragment.brand,
            externalAssetId = tracking.trackingFragment.externalAssetId,
            url = tracking.trackingFragment.url
        )
    }

    /**
     * An empty list or a first brand without an id yields null. Brands after the first are
     * ignored.
     */
    private val toChannelId: (List<MovieFragment.Brand>) -> ChannelId? = { brands ->
        brands.firstOrNull()?.id?.let {
            ChannelId(it)
        }
    }

    /**
     * The result is null when the fragment has no watch-next entry, or when MovieWatchNextMapper
     * gives no movie for its asset.
     */
    private val toWatchNext: (MovieFragment.WatchNext?) -> WatchNextMovie? = { watchNext ->
        watchNext?.run {
            val watchNextMovie = MovieWatchNextMapper.map(asset?.movieWatchNextFragment)
            watchNextMovie?.let {
                // Inside run, label and both requirement flags come from the watch-next fragment.
                // The id, title, duration and movie come from the mapped movie, and the title is
                // its MAIN title text.
                WatchNextMovie(
                    id = watchNextMovie.id,
                    title = it.titles?.findTitleText(Title2.TitleType.MAIN),
                    duration = it.duration,
                    label = label,
                    isSubscriptionRequired = isSubscriptionRequired,
                    isRegistrationRequired = isRegistrationRequired,
                    movie = it
                )
            }
        }
    }

}
