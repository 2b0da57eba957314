/*
 * Builds app models from SingleBlockQuery results for the watch-next highlight lanes. Each public
 * apply method maps the query's watch-next asset into a CompilationItem, Movie or Episode. It
 * wraps that asset in the matching WatchNext teaser with the label and the subscription and
 * registration flags, then returns a copy of the given model with only that teaser field replaced.
 * Durations and resume positions are read as seconds and stored as milliseconds, and missing
 * values become 0.
 */
package app.mapper

import app.graphql.query.SingleBlockQuery
import app.cover.mapping.CoverFragmentMapper
import app.model2.Compilation
import app.model2.CompilationItem
import app.model2.Episode
import app.model2.Genre
import app.model2.Genre.GenreType
import app.model2.Movie
import app.model2.Series
import app.model2.Tracking
import app.teaser2.WatchNextCompilation
import app.teaser2.WatchNextEpisode
import app.teaser2.WatchNextMovie
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.Title2.TitleType
import de.renmezo.pluggable.core.apollo.Video
import de.renmezo.pluggable.core.apollo.getMainTitle
import java.util.Date
import java.util.concurrent.TimeUnit

class EpisodeLaneMapper : CoverFragmentMapper() {

    /**
     * Copies the four tracking fields from the shared tracking fragment of a compilation item.
     * mapEpisodeTracking and mapLaneTracking do the same for the episode and movie tracking types.
     */
    private fun mapAssetTracking(tracking: SingleBlockQuery.CompilationItemTracking): Tracking {
        return Tracking(agofCode = tracking.trackingFragment.agofCode,
                        externalAssetId = tracking.trackingFragment.externalAssetId,
                        brand = tracking.trackingFragment.brand,
                        url = tracking.trackingFragment.url)
    }

    private fun mapEpisodeTracking(tracking: SingleBlockQuery.EpisodeTracking): Tracking {
        return Tracking(agofCode = tracking.trackingFragment.agofCode,
                        externalAssetId = tracking.trackingFragment.externalAssetId,
                        brand = tracking.trackingFragment.brand,
                        url = tracking.trackingFragment.url)
    }

    private fun mapLaneTracking(tracking: SingleBlockQuery.MovieTracking): Tracking {
        return Tracking(agofCode = tracking.trackingFragment.agofCode,
                        externalAssetId = tracking.trackingFragment.externalAssetId,
                        brand = tracking.trackingFragment.brand,
                        url = tracking.trackingFragment.url)
    }

    /**
     * Returns null for a null episode, which lets applyHighlightEpisode leave the series
     * unchanged. A resume position of 90 becomes 90000 ms, and a missing position or duration
     * becomes 0. endsAt is passed to Date as milliseconds since the epoch. trackingGenres keeps
     * only the types of non-null genres and skips any genre whose type is null.
     */
    private fun mapEpisode(episode: SingleBlockQuery.EpisodeData?): Episode? = episode?.run {
        Episode(id = id,
                video = video.let {
                    // A Video object is always created, even when the episode has no video; its id
                    // is then null.
                    Video(id = it?.id)
                },
                number = number,
                seasonNumber = season?.number,
                titles = listOf(Title2(TitleType.MAIN, title)),
                resumePosition = TimeUnit.SECONDS.toMillis(resumePosition?.position?.toLong() ?: 0L),
                duration = video?.duration?.toLong()?.let { TimeUnit.SECONDS.toMillis(it) } ?: 0L,
                availabilityEnds = endsAt?.let { Date(it.toLong()) },
                trackingGenres = genres.filterNotNull().mapNotNull { it.type },
                tracking = tracking?.let(::mapEpisodeTracking),
                ageRating = AgeRatingMapper.toAgeRating(ageRating?.ageRatingFragment),
                airDate = airdate,
                productPlacement = productPlacement)
    }

    /**
     * Returns a copy of the compilation with only watchNext replaced. With no watch-next data the
     * teaser is still set, holding the id fallback, a duration of 0, and a null title, label and
     * flags. A video duration of 1200 gives an item duration of 1200000 ms.
     */
    fun applyHighlightAsset(meta: Compilation, highlightLaneAsset: SingleBlockQuery.CompilationHighlight): Compilation {
        val compilationItem = highlightLaneAsset.watchNext?.compilationItemAsset?.compilationItem
        val label = highlightLaneAsset.watchNext?.label
        // The item is always built; missing values fall back to defaults
        val item = CompilationItem(id = compilationItem?.id ?: "",
                                   duration = compilationItem?.video?.duration?.toLong()
                                       ?.let { TimeUnit.SECONDS.toMillis(it) }
                                              ?: 0L,
                                   tracking = compilationItem?.tracking?.let(::mapAssetTracking),
                                   titles = listOf(Title2(TitleType.MAIN, compilationItem?.title)),
                                   video = Video(id = compilationItem?.video?.id),
                                   resumePosition = TimeUnit.SECONDS.toMillis(compilationItem?.resumePosition?.position?.toLong() ?: 0L),
                                   availabilityEnds = compilationItem?.endsAt?.let { Date(it
                                                                                   .toLong()) },
                                   ageRating = AgeRatingMapper.toAgeRating(compilationItem?.ageRating?.ageRatingFragment),
                                   genres = compilationItem?.genres?.filterNotNull()?.map { genre ->
                                                val genreType = genre.name.toString()
                                                // The string form of the genre name is both the
                                                // GENRE title text and the key for
                                                // GenreType.fromName. genres is null when the item
                                                // or its genre list is missing, and null genre
                                                // entries are dropped.
                                                Genre(listOf(Title2(TitleType.GENRE, genreType)),
                                                      GenreType.fromName(genreType))
                                            }
        )
        // The teaser's id and duration come from the built item, so they carry the same fallbacks.
        // The title is read from the query directly.
        return meta.copy(watchNext = WatchNextCompilation(id = item.id,
                                                         title = compilationItem?.title,
                                                         duration = item.duration,
                                                         label = label,
                                                         isSubscriptionRequired = highlightLaneAsset.watchNext?.isSubscriptionRequired,
                                                         isRegistrationRequired = highlightLaneAsset.watchNext?.isRegistrationRequired,
                                                         compilationItem = item
        )
        )
    }

    /**
     * Works like applyHighlightAsset for movies and returns a copy with only watchNextMovie
     * replaced. The teaser is set even when the query has no movie, and then holds the id
     * fallback, zero durations and null fields. Unlike the compilation path, it also copies
     * productPlacement.
     */
    fun applyHighlightShow(meta: Movie, highlightLaneAsset: SingleBlockQuery.MovieHighlight): Movie {
        val listAsset = highlightLaneAsset.watchNext?.asset?.movie
        val label = highlightLaneAsset.watchNext?.label
        // The movie is always built; missing values fall back to defaults
        val movie = Movie(id = listAsset?.id ?: "",
                          duration = listAsset?.video?.duration?.toLong()
                              ?.let { TimeUnit.SECONDS.toMillis(it) } ?: 0L,
                          tracking = listAsset?.tracking?.let(::mapLaneTracking),
                          titles = listOf(Title2(TitleType.MAIN, listAsset?.title)),
                          video = Video(id = listAsset?.video?.id),
                          resumePosition = TimeUnit.SECONDS.toMillis(listAsset?.resumePosition?.position?.toLong() ?: 0L),
                          availabilityEnds = listAsset?.endsAt?.let { Date(it.toLong()) },
                          ageRating = AgeRatingMapper.toAgeRating(listAsset?.ageRating?.ageRatingFragment),
                          productPlacement = listAsset?.productPlacement,
                          genres = listAsset?.genres?.filterNotNull()?.map { genre ->
                              val genreType = genre.name.toString()
                              // Same genre mapping as for compilation items: the name's string
                              // form is both the GENRE title and the GenreType lookup key.
                              Genre(listOf(Title2(TitleType.GENRE, genreType)),
                                    GenreType.fromName(genreType))
                          }
        )
        return meta.copy(watchNextMovie = WatchNextMovie(id = movie.id,
                                       title = listAsset?.title,
                                       duration = movie.duration,
                                       label = label,
                                       isSubscriptionRequired = highlightLaneAsset.watchNext?.subscriptionRequired,
                                       isRegistrationRequired = highlightLaneAsset.watchNext?.registrationRequired,
                                       movie = movie
        )
        )
    }

    /**
     * Unlike the other two apply methods, this one returns the series unchanged when the query has
     * no episode, instead of setting a teaser built from fallback values.
     */
    fun applyHighlightEpisode(meta: Series, highlightLaneAsset: SingleBlockQuery.SeriesHighlight): Series {
        val episodeData = highlightLaneAsset.watchNext?.asset?.episode
        val label = highlightLaneAsset.watchNext?.label
        return mapEpisode(episodeData)?.let {
            // The title comes from the mapped episode's titles through getMainTitle, and the
            // duration is already in milliseconds. season stays null here even though mapEpisode
            // records the season number on the episode.
            val watchNext = WatchNextEpisode(id = it.id,
                                             title = it.getMainTitle(),
                                             duration = it.duration,
                                             label = label,
                                             isSubscriptionRequired = highlightLaneAsset.watchNext?.subscriptionRequired,
                                             isRegistrationRequired = highlightLaneAsset.watchNext?.registrationRequired,
                                             season = null,
                                             episode = it)
            meta.copy(watchNextEpisode = watchNext)
        }
               ?: meta
    }
}
