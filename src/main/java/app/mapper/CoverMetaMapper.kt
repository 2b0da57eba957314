/*
 * Turns GraphQL hero-lane and cover fragments into app model objects, always by copying a given
 * model with some fields replaced, never by mutating it. The three hero-lane methods build one
 * inner item (compilation item, episode or movie) from the fragment's watch-next asset and wrap it
 * in a watch-next object stored on the copy. The clip and extra cover methods fill a Highlight or
 * Trailer with images, a parent, tracking, title, video and age rating, and return any other
 * ContentItem unchanged. The class holds no state, so the public methods can be called in any
 * order.
 */
package app.mapper

import app.cover.mapping.CoverFragmentMapper
import de.ixviren.graphql.schema.fragment.ClipCoverFragment
import de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment
import de.ixviren.graphql.schema.fragment.ExtraCoverFragment
import de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment
import de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.Title2.TitleType
import de.renmezo.pluggable.core.apollo.Video
import de.renmezo.pluggable.core.apollo.getMainTitle
import app.core2.empty
import app.nonfatal.ErrorReportRegistry
import app.teaser2.WatchNextCompilation
import app.model2.Compilation
import app.model2.CompilationItem
import app.model2.ClipInfo
import app.model2.ContentItem
import app.model2.Episode
import app.model2.Genre
import app.model2.Highlight
import app.model2.Movie
import app.model2.Series
import app.model2.Tracking
import app.model2.Trailer
import java.util.Date
import java.util.concurrent.TimeUnit
import app.teaser2.WatchNextEpisode
import app.teaser2.WatchNextMovie

/**
 * Stateless; every public method takes the current model plus a fragment and returns a new model.
 */
class CoverMetaMapper : CoverFragmentMapper() {
    /**
     * Always returns a copy with watchNext set, even when the fragment carries no watch-next data;
     * in that case the item has an empty id, zero durations and null optional fields.
     */
    fun mapCompilationHeroLane(
        meta: Compilation,
        heroLaneAsset: CompilationWatchNextHeroFragment
    ): Compilation {
        val watchNext = heroLaneAsset.watchNext
        // Every later read goes through this nullable chain, so a missing watchNext, asset or
        // compilation-item branch yields defaults instead of failing.
        val onCompilationItem = watchNext?.compilationItemAsset?.onCompilationItem
        // Durations and resume positions arrive in seconds and are stored in milliseconds, e.g. a
        // video duration of 90 becomes 90000, and a missing value becomes 0. endsAt is passed
        // straight to Date(Long), which reads it as milliseconds since the epoch, without that
        // seconds conversion. genres stays null when the fragment has no genre list; null entries
        // are dropped, and each name becomes both a GENRE title and a GenreType.
        val compilationItem = CompilationItem(
            id = onCompilationItem?.id ?: empty(),
            video = Video(
                id = onCompilationItem?.video?.id
            ),
            titles = listOf(Title2(TitleType.MAIN, onCompilationItem?.title)),
            duration = TimeUnit.SECONDS.toMillis(
                onCompilationItem?.video?.duration?.toLong() ?: 0L
            ),
            resumePosition = TimeUnit.SECONDS.toMillis(
                onCompilationItem?.resumePosition?.position?.toLong() ?: 0L
            ),
            genres = onCompilationItem?.genres?.filterNotNull()?.map { genre ->
                Genre(
                    listOf(
                        Title2(
                            type = TitleType.GENRE,
                            text = genre.name.toString()
                        )
                    ),
                    Genre.GenreType.fromName(genre.name.toString())
                )
            },
            availabilityEnds = onCompilationItem?.endsAt?.let { date ->
                Date(date.toLong())
            },
            tracking = onCompilationItem?.tracking?.let { tracking ->
                Tracking(
                    agofCode = tracking.trackingFragment.agofCode,
                    brand = tracking.trackingFragment.brand,
                    externalAssetId = tracking.trackingFragment.externalAssetId,
                    url = tracking.trackingFragment.url
                )
            },
            ageRating = AgeRatingMapper.toAgeRating(onCompilationItem?.ageRating?.ageRatingFragment)
        )
        // Only watchNext changes; every other field of the incoming compilation is kept. Title and
        // duration are repeated on the wrapper from the item built above.
        return meta.copy(
            watchNext = WatchNextCompilation(
                id = compilationItem.id,
                title = onCompilationItem?.title,
                duration = compilationItem.duration,
                label = watchNext?.label,
                isSubscriptionRequired = watchNext?.isSubscriptionRequired,
                isRegistrationRequired = watchNext?.isRegistrationRequired,
                compilationItem = compilationItem
            )
        )
    }

    /**
     * Copies the four fields of the shared tracking fragment into the app Tracking model for the
     * series hero lane.
     */
    private fun seriesTracking(tracking: SeriesWatchNextHeroFragment.Tracking) = Tracking(
        agofCode = tracking.trackingFragment.agofCode,
        brand = tracking.trackingFragment.brand,
        externalAssetId = tracking.trackingFragment.externalAssetId,
        url = tracking.trackingFragment.url
    )

    /**
     * Returns null when the fragment has no episode branch, which lets mapSeriesHeroLane keep the
     * model as it was.
     */
    private fun episodeMeta(episode: SeriesWatchNextHeroFragment.OnEpisode?) = episode?.let {
        // trackingGenres keeps only each genre's type and skips genres whose type is null, unlike
        // the compilation and movie mappings, which build full Genre objects from names.
        // Seconds-to-milliseconds conversion matches the other hero lanes.
        Episode(
            id = it.id,
            video = Video(
                id = it.video?.id
            ),
            number = it.number,
            seasonNumber = it.season?.number,
            resumePosition = TimeUnit.SECONDS.toMillis(
                it.resumePosition?.position?.toLong() ?: 0L
            ),
            titles = listOf(Title2(TitleType.MAIN, text = it.title)),
            duration = TimeUnit.SECONDS.toMillis(
                it.video?.duration?.toLong() ?: 0L
            ),
            trackingGenres = it.genres.filterNotNull().mapNotNull { genre ->
                genre.type
            },
            airDate = it.airdate,
            availabilityEnds = it.endsAt?.let { endsAt -> Date(endsAt.toLong()) },
            ageRating = AgeRatingMapper.toAgeRating(it.ageRating?.ageRatingFragment),
            productPlacement = it.productPlacement,
            preview = it.preview,
            tracking = it.tracking?.let { tracking ->
                seriesTracking(tracking)
            })
    }

    /**
     * Unlike the movie and compilation lanes, this returns meta unchanged when no episode can be
     * built, so watchNextEpisode is only replaced when episode data exists.
     */
    fun mapSeriesHeroLane(
        meta: Series,
        heroLaneAsset: SeriesWatchNextHeroFragment
    ) = episodeMeta(heroLaneAsset.watchNext?.asset?.onEpisode)?.let { episode ->
        meta.copy(
            watchNextEpisode = WatchNextEpisode(
                id = episode.id,
                title = episode.getMainTitle(),
                duration = episode.duration,
                label = heroLaneAsset.watchNext?.label,
                isSubscriptionRequired = heroLaneAsset.watchNext?.isSubscriptionRequired,
                isRegistrationRequired = heroLaneAsset.watchNext?.isRegistrationRequired,
                null,
                episode = episode
            )
        )
    } ?: meta

    /**
     * Always sets watchNextMovie. A missing id falls back to an empty string literal here, while
     * the compilation lane uses empty().
     */
    fun mapMovieHeroLane(
        meta: Movie,
        heroLaneAsset: MovieWatchNextHeroFragment
    ): Movie {
        val watchNext = heroLaneAsset.watchNext
        // Null when the watch-next asset is not a movie; the defaults below then produce a movie
        // with an empty id and zero durations.
        val onMovie = watchNext?.asset?.onMovie
        // Same conversions as the compilation item: seconds become milliseconds, 0 when missing,
        // endsAt is used directly as epoch milliseconds, and genres are null when absent.
        val movie = Movie(
            id = onMovie?.id ?: "",
            video = Video(
                id = onMovie?.video?.id
            ),
            titles = listOf(Title2(TitleType.MAIN, onMovie?.title)),
            duration = TimeUnit.SECONDS.toMillis(
                onMovie?.video?.duration?.toLong() ?: 0L
            ),
            resumePosition = TimeUnit.SECONDS.toMillis(
                onMovie?.resumePosition?.position?.toLong() ?: 0L
            ),
            genres = onMovie?.genres?.filterNotNull()?.map { genre ->
                Genre(
                    listOf(
                        Title2(
                            type = TitleType.GENRE,
                            text = genre.name.toString()
                        )
                    ),
                    Genre.GenreType.fromName(genre.name.toString())
                )
            },
            availabilityEnds = onMovie?.endsAt?.let { date ->
                Date(date.toLong())
            },
            tracking = onMovie?.tracking?.let { tracking ->
                movieTracking(tracking)
            },
            ageRating = AgeRatingMapper.toAgeRating(onMovie?.ageRating?.ageRatingFragment),
            productPlacement = onMovie?.productPlacement
        )
        // Only watchNextMovie changes on the returned copy; the inner movie is also kept whole on
        // the wrapper.
        return meta.copy(
            watchNextMovie = WatchNextMovie(
                id = movie.id,
                title = onMovie?.title,
                duration = movie.duration,
                label = watchNext?.label,
                isSubscriptionRequired = watchNext?.isSubscriptionRequired,
                isRegistrationRequired = watchNext?.isRegistrationRequired,
                movie = movie
            )
        )
    }

    /**
     * Copies the four tracking fields. Each fragment type has its own generated Tracking class, so
     * the same copy is written once per source type.
     */
    private fun movieTracking(tracking: MovieWatchNextHeroFragment.Tracking) = Tracking(
        agofCode = tracking.trackingFragment.agofCode,
        brand = tracking.trackingFragment.brand,
        externalAssetId = tracking.trackingFragment.externalAssetId,
        url = tracking.trackingFragment.url
    )

    /**
     * Tracking copy for clip covers, used by both the Highlight and Trailer branches of
     * mapClipCover.
     */
    private fun clipTracking(tracking: ClipCoverFragment.Tracking) =
        Tracking(
            agofCode = tracking.trackingFragment.agofCode,
            brand = tracking.trackingFragment.brand,
            externalAssetId = tracking.trackingFragment.externalAssetId,
            url = tracking.trackingFragment.url
        )


    /**
     * Tracking copy for extra covers, used by both branches of mapExtraCover.
     */
    private fun extraTracking(tracking: ExtraCoverFragment.Tracking) =
        Tracking(
            agofCode = tracking.trackingFragment.agofCode,
            brand = tracking.trackingFragment.brand,
            externalAssetId = tracking.trackingFragment.externalAssetId,
            url = tracking.trackingFragment.url
        )

    /**
     * Only Highlight and Trailer are filled; any other ContentItem is returned as given. The two
     * branches are identical apart from the type being copied, so a change to one usually needs
     * the same change in the other.
     */
    fun mapClipCover(meta: ContentItem, fragment: ClipCoverFragment): ContentItem =
        when (meta) {
            is Highlight -> meta.copy(
                id = fragment.id,
                images = fragment.images.filterNotNull().map {
                    // Each image gets two accent colours, the light one as VIBRANT and the dark
                    // one as DARK_VIBRANT, both marked HEX. The image type comes from the
                    // fragment's raw value. Null images are dropped first.
                    Image(
                        type = Image.ImageType.fromRawValue(it.type.rawValue),
                        url = it.url,
                        accentsColors = listOf(
                            Image.AccentColor(
                                colors = listOf(
                                    Image.ColorValue(
                                        value = it.lightAccentColor,
                                        type = Image.ColorValue.ValueType.HEX
                                    )
                                ),
                                type = Image.AccentColor.ColorType.VIBRANT
                            ),
                            Image.AccentColor(
                                colors = listOf(
                                    Image.ColorValue(
                                        value = it.darkAccentColor,
                                        type = Image.ColorValue.ValueType.HEX
                                    )
                                ),
                                type = Image.AccentColor.ColorType.DARK_VIBRANT
                            )
                        )
                    )
                },
                parent = fragment.linkedParents?.filterNotNull()?.flatMap { linkedParents ->
                    listOf(
                        linkedParents.episodeCoverFragment?.let {
                            // For each linked parent, all eight fragment kinds are mapped into one
                            // list, and the lists are flattened; the first non-null entry becomes
                            // the parent. Order therefore follows the linked-parent order first
                            // and this kind order second. For example, if parent one has only a
                            // series fragment and parent two has an episode fragment, the series
                            // wins. Every mapper runs on every parent, even after a match. The
                            // result is null when linkedParents is missing or nothing matches.
                            EpisodeCoverMapper.map(it)
                        },
                        linkedParents.movieCoverFragment?.let {
                            MovieCoverMapper.map(it)
                        },
                        linkedParents.seriesCoverFragment?.let {
                            SeriesCoverMapper.map(it)
                        },
                        linkedParents.compilationCoverFragment?.let {
                            CompilationCoverMapper2.map(it)
                        },
                        linkedParents.sportsMatchCoverFragment?.let {
                            SportsMatchCoverMapper.map(it)
                        },
                        linkedParents.sportsCompetitionFragment?.let {
                            SportsCompetitionMapper.map(it)
                        },
                        linkedParents.sportsStageCoverFragment?.let {
                            SportsStageMapper.map(it)
                        },
                        linkedParents.seasonCoverFragment?.let {
                            SeasonCoverMapper.map(it)
                        }
                    )
                }?.firstOrNull { it != null },
                tracking = fragment.tracking?.let {
                    // Tracking stays null when the clip has none.
                    clipTracking(it)
                },
                title = Title2(
                    type = TitleType.MAIN,
                    text = fragment.title
                ),
                video = fragment.video?.let {
                    // The clip's video duration is copied as given, with no
                    // seconds-to-milliseconds conversion.
                    clipVideo(it)
                },
                ageRating = AgeRatingMapper.toAgeRating(fragment.ageRating?.ageRatingFragment)
            )
            is Trailer -> meta.copy(
                id = fragment.id,
                images = fragment.images.filterNotNull().map {
                    // Same image mapping as the Highlight branch above.
                    Image(
                        type = Image.ImageType.fromRawValue(it.type.rawValue),
                        url = it.url,
                        accentsColors = listOf(
                            Image.AccentColor(
                                colors = listOf(
                                    Image.ColorValue(
                                        value = it.lightAccentColor,
                                        type = Image.ColorValue.ValueType.HEX
                                    )
                                ),
                                type = Image.AccentColor.ColorType.VIBRANT
                            ),
                            Image.AccentColor(
                                colors = listOf(
                                    Image.ColorValue(
                                        value = it.darkAccentColor,
                                        type = Image.ColorValue.ValueType.HEX
                                    )
                                ),
                                type = Image.AccentColor.ColorType.DARK_VIBRANT
                            )
                        )
                    )
                },
                parent = fragment.linkedParents?.filterNotNull()?.flatMap { linkedParents ->
                    listOf(
                        linkedParents.episodeCoverFragment?.let {
                            // Same parent search as the Highlight branch: flattened per-parent
                            // lists, first non-null result across parents and kinds.
                            EpisodeCoverMapper.map(it)
                        },
                        linkedParents.movieCoverFragment?.let {
                            MovieCoverMapper.map(it)
                        },
                        linkedParents.seriesCoverFragment?.let {
                            SeriesCoverMapper.map(it)
                        },
                        linkedParents.compilationCoverFragment?.let {
                            CompilationCoverMapper2.map(it)
                        },
                        linkedParents.sportsMatchCoverFragment?.let {
                            SportsMatchCoverMapper.map(it)
                        },
                        linkedParents.sportsCompetitionFragment?.let {
                            SportsCompetitionMapper.map(it)
                        },
                        linkedParents.sportsStageCoverFragment?.let {
                            SportsStageMapper.map(it)
                        },
                        linkedParents.seasonCoverFragment?.let {
                            SeasonCoverMapper.map(it)
                        }
                    )
                }?.firstOrNull { it != null },
                tracking = fragment.tracking?.let {
                    clipTracking(it)
                },
                title = Title2(
                    type = TitleType.MAIN,
                    text = fragment.title
                ),
                video = fragment.video?.let {
                    clipVideo(it)
                },
                ageRating = AgeRatingMapper.toAgeRating(fragment.ageRating?.ageRatingFragment)
            )
            else -> meta
        }

    /**
     * Keeps only id and duration; the duration is copied unchanged, not multiplied into
     * milliseconds as in the hero lanes.
     */
    private fun clipVideo(video: ClipCoverFragment.Video): Video {
        return Video(
            id = video.id,
            duration = video.duration
        )
    }

    /**
     * Mirrors mapClipCover, except that an extra has a single parent resolved through
     * extraParentInfo instead of a list of linked parents.
     */
    fun mapExtraCover(meta: ContentItem, fragment: ExtraCoverFragment): ContentItem =
        when (meta) {
            is Highlight -> meta.copy(
                id = fragment.id,
                images = fragment.images.filterNotNull().map {
                    // Same two-accent-colour image mapping as in the clip cover, with null images
                    // dropped first.
                    Image(
                        type = Image.ImageType.fromRawValue(it.type.rawValue),
                        url = it.url,
                        accentsColors = listOf(
                            Image.AccentColor(
                                colors = listOf(
                                    Image.ColorValue(
                                        value = it.lightAccentColor,
                                        type = Image.ColorValue.ValueType.HEX
                                    )
                                ),
                                type = Image.AccentColor.ColorType.VIBRANT
                            ),
                            Image.AccentColor(
                                colors = listOf(
                                    Image.ColorValue(
                                        value = it.darkAccentColor,
                                        type = Image.ColorValue.ValueType.HEX
                                    )
                                ),
                                type = Image.AccentColor.ColorType.DARK_VIBRANT
                            )
                        )
                    )
                },
                parent = extraParentInfo(fragment.parent, fragment),
                tracking = fragment.tracking?.let {
                    // Null tracking on the fragment leaves tracking null on the copy.
                    extraTracking(it)
                },
                title = Title2(
                    type = TitleType.MAIN,
                    text = fragment.title
                ),
                video = fragment.video?.let {
                    // Video is null when the fragment has none.
                    extraVideo(it)
                },
                ageRating = AgeRatingMapper.toAgeRating(fragment.ageRating?.ageRatingFragment)
            )
            is Trailer -> meta.copy(
                id = fragment.id,
                images = fragment.images.filterNotNull().map {
                    // Image mapping identical to the Highlight branch of this method.
                    Image(
                        type = Image.ImageType.fromRawValue(it.type.rawValue),
                        url = it.url,
                        accentsColors = listOf(
                            Image.AccentColor(
                                colors = listOf(
                                    Image.ColorValue(
                                        value = it.lightAccentColor,
                                        type = Image.ColorValue.ValueType.HEX
                                    )
                                ),
                                type = Image.AccentColor.ColorType.VIBRANT
                            ),
                            Image.AccentColor(
                                colors = listOf(
                                    Image.ColorValue(
                                        value = it.darkAccentColor,
                                        type = Image.ColorValue.ValueType.HEX
                                    )
                                ),
                                type = Image.AccentColor.ColorType.DARK_VIBRANT
                            )
                        )
                    )
                },
                parent = extraParentInfo(fragment.parent, fragment),
                tracking = fragment.tracking?.let {
                    // Tracking copy for the Trailer branch, identical to the Highlight branch.
                    extraTracking(it)
                },
                title = Title2(
                    type = TitleType.MAIN,
                    text = fragment.title
                ),
                video = fragment.video?.let {
                    // Same id-and-duration video copy as the Highlight branch.
                    extraVideo(it)
                },
                ageRating = AgeRatingMapper.toAgeRating(fragment.ageRating?.ageRatingFragment)
            )
            else -> meta
        }

    // Takes the first parent fragment that is present; a present parent without a known type is reported.
    private fun extraParentInfo(
        parent: ExtraCoverFragment.Parent?,
        fragment: ExtraCoverFragment
    ): ClipInfo? {
        // The elvis chain stops at the first kind that is present and maps to non-null, checked
        // from episode to sports stage. Seven kinds are tried; unlike the clip parent search,
        // there is no season case here.
        var clipInfoParent: ClipInfo? = parent?.episodeCoverFragment?.let {
            EpisodeCoverMapper.map(it)
        } ?: parent?.movieCoverFragment?.let {
            MovieCoverMapper.map(it)
        } ?: parent?.seriesCoverFragment?.let {
            SeriesCoverMapper.map(it)
        } ?: parent?.compilationCoverFragment?.let {
            CompilationCoverMapper2.map(it)
        } ?: parent?.sportsMatchCoverFragment?.let {
            SportsMatchCoverMapper.map(it)
        } ?: parent?.sportsCompetitionFragment?.let {
            SportsCompetitionMapper.map(it)
        } ?: parent?.sportsStageCoverFragment?.let {
            SportsStageMapper.map(it)
        }
        // A null parent returns null without a report; only a present parent that matched none of
        // the seven kinds is reported.
        if (parent != null && clipInfoParent == null) {
            // The report is non-fatal, so mapping continues and the copy gets a null parent.
            ErrorReportRegistry.reportNonFatal(
                Error("Parent of extra can't be null. id = ${fragment.id}, title = ${fragment.title})")
            )
        }

        // Null either when there is no parent or when its kind is not handled above.
        return clipInfoParent
    }

    /**
     * Keeps only id and duration, copied without unit conversion, the same as clipVideo.
     */
    private fun extraVideo(video: ExtraCoverFragment.Video): Video {
        return Video(
            id = video.id,
            duration = video.duration
        )
    }
}
