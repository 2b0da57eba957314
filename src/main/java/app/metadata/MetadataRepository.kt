package app.metadata

import adapter.ExtraItemParent
import app.catalog.EpgRepository
import app.core2.isNotNullOrEmpty
import app.epg.mapper.EpgItemMapper
import app.epg.toEpgItems
import app.graphql.ClipType2
import app.graphql.ExtraType
import app.graphql.PlaylistItemType
import app.graphql.query.GetNextCompilationItemNewPlayerQuery
import app.graphql.query.GetNextEpisodeNewPlayerQuery
import app.graphql.query.PlayerMetadataByAssetIdQuery
import app.graphql.query.PlayerPlaylistMetadataByPlaylistIdQuery
import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import apollo.api.Operation
import content.ContentResourceRepository
import de.ixviren.player.core.models.ContentResource
import de.ixviren.player.core.models.ContentResource.CompilationItemContentResource
import de.ixviren.player.core.models.ContentResource.EpisodeContentResource
import de.ixviren.player.core.models.ContentResource.MovieContentResource
import de.ixviren.player.core.models.ContentResource.ShortFormContentResource
import de.ixviren.player.core.models.ContentResource.ShortFormContentResource.AssetType
import de.ixviren.player.core.models.ContentResource.SportsMatchContentResource
import de.ixviren.player.core.models.ContentType
import de.ixviren.player.core.models.PlayableAsset
import network.apollo.requireAuthentication
import player.events.TrackingEvent
import player.logging.PlayerLogger
import player.tracking.AnalyticsSink

/**
 * Maps the GraphQL player metadata queries into content resources; clip assets are requested only
 * when supportClipsAssets is set.
 */
internal class MetadataRepository(
    private val apolloClient: ApolloClient,
    private val playerTracker: AnalyticsSink,
    private val epgEventsRepository: EpgRepository,
    private val supportClipsAssets: Boolean,
    private val epgItemMapper: EpgItemMapper? = null,
) : ContentResourceRepository {
    /**
     * Live and LiveOdc return nothing without a network call, and Playlist uses the playlist
     * query; every other type is looked up by asset id.
     */
    override suspend fun fetchResources(assetId: String, contentType: ContentType): List<ContentResource> {
        when (contentType) {
            ContentType.Live -> {
                PlayerLogger.config().level()
                return emptyList()
            }
            ContentType.LiveOdc -> return emptyList()
            ContentType.Playlist -> return fetchPlaylistResources(assetId)
            else -> Unit
        }
        val resources = apolloClient.query(
            PlayerMetadataByAssetIdQuery(
                id = assetId,
                supportClipsAssets = supportClipsAssets,
            ),
        ).awaitAuthenticatedResponse(requiresAuthentication(contentType))
            ?.asset
            ?.let { asset ->
                when {
                    asset.onClip != null -> listOf(shortFormFromClip(assetId, requireNotNull(asset.onClip)))
                    asset.onExtra != null -> listOf(shortFormFromExtra(assetId, requireNotNull(asset.onExtra)))
                    // Episodes and compilation items can produce two resources, the requested one
                    // followed by the next one; the other kinds always produce exactly one.
                    asset.onEpisode != null -> episodesFromData(assetId, asset.onEpisode)
                    asset.onMovie != null -> listOf(movieFromData(assetId, asset.onMovie))
                    asset.onCompilationItem != null -> compilationItemsFromData(assetId, asset.onCompilationItem)
                    asset.onSportsMatch != null -> listOf(sportsMatchFromData(assetId, asset.onSportsMatch))
                    else -> emptyList()
                }
            } ?: emptyList()
        PlayerLogger.config().level()
        return resources
    }

    override suspend fun fetchOfflineResources(
        assetId: String,
        contentType: ContentType,
    ): List<ContentResource?> {
        // Any exception from the queries, the authentication check or the checkNotNull calls in
        // the mappers is reported as a non-fatal tracking event, and the caller gets an empty list
        // instead of a failure.
        try {
            when (contentType) {
                ContentType.Compilation -> {
                    // A missing next item still yields a one-element list holding null, because
                    // nextCompilationItemFromData returns null rather than throwing; this is why
                    // the list element type is nullable.
                    return apolloClient.query(GetNextCompilationItemNewPlayerQuery(assetId))
                        .awaitAuthenticatedResponse(requiresAuthentication(contentType))
                        ?.compilationItem
                        ?.let { listOf(nextCompilationItemFromData(assetId, it)) }
                        ?: emptyList()
                }
                ContentType.Series -> {
                    // As with compilations, a missing next episode gives a list containing a
                    // single null, not an empty list.
                    return apolloClient.query(GetNextEpisodeNewPlayerQuery(assetId))
                        .awaitAuthenticatedResponse(requiresAuthentication(contentType))
                        ?.nextEpisode
                        ?.let { listOf(nextEpisodeFromData(assetId, it)) }
                        ?: emptyList()
                }
                else -> Unit
            }
        } catch (e: Exception) {
            // Series and compilation failures share this one error code, so the content type in
            // the message and fields is what tells them apart.
            playerTracker.track(
                TrackingEvent.Error(
                    code = "NNP_NEXT_EPISODE_METADATA_FETCH_FAILED",
                    message = "Error when fetching next metadata for asset '$assetId' ($contentType): " +
                        e.localizedMessage,
                    assetId = assetId,
                    contentType = contentType.toString(),
                    isFatal = false,
                ),
            )
        }
        // Content types other than Compilation and Series never query and always reach this empty
        // result.
        return emptyList()
    }

    override suspend fun fetchBrandAssets(brandId: String): List<PlayableAsset.OdcPlayableAsset> {
        val epgEvents = epgEventsRepository.getEvents(brandId)
        // An empty event list returns before the mapper is touched, so a repository built without
        // an epgItemMapper only works for brands with no events; any event makes the non-null
        // assertion below throw.
        if (epgEvents.isEmpty()) {
            return emptyList()
        }
        return epgEvents.toEpgItems().map { epgItem -> epgItemMapper!!.mapToPlayableAsset(epgItem) }
    }

    /**
     * Clip items are requested only when supportClipsAssets is set; listOfNotNull drops the null
     * from takeIf, so by default the list is EXTRA, COMPILATION_ITEM, or EXTRA, CLIP,
     * COMPILATION_ITEM.
     */
    private suspend fun fetchPlaylistResources(
        playlistId: String,
        includeClipsAssets: Boolean = supportClipsAssets,
        supportedPlaylistItemTypes: List<PlaylistItemType> = listOfNotNull(
            PlaylistItemType.EXTRA,
            PlaylistItemType.CLIP.takeIf { supportClipsAssets },
            PlaylistItemType.COMPILATION_ITEM,
        ),
    ): List<ContentResource> {
        return apolloClient.query(
            PlayerPlaylistMetadataByPlaylistIdQuery(
                playlistId,
                supportClipsAssets = includeClipsAssets,
                supportedPlaylistItemTypes = supportedPlaylistItemTypes,
            ),
        ).awaitAuthenticatedResponse(requiresAuthentication(ContentType.Playlist))
            ?.playlist
            ?.onPlaylist
            ?.let { data ->
                data.playlistItems?.mapNotNull { playlistItem ->
                    playlistItem?.asset?.let { asset ->
                        when {
                            asset.onClip != null -> shortFormFromPlaylistClip(
                                playlistId,
                                playlistTitle = data.title,
                                data = asset.onClip!!,
                            )
                            asset.onExtra != null -> shortFormFromPlaylistExtra(
                                playlistId,
                                playlistTitle = data.title,
                                data = asset.onExtra!!,
                            )
                            asset.onCompilationItem != null -> compilationItemFromPlaylist(
                                requestedPlaylistId = playlistId,
                                compilationItem = asset.onCompilationItem!!,
                            )
                            else -> null
                        }
                    }
                } ?: emptyList()
            } ?: error("Error during playlist metadata fetching for playlistId: $playlistId!")
    }

    /**
     * Series, compilation and season parents supply genre objects, so their names are taken;
     * movie, sports match and episode parents supply tracking genre strings. Any other parent
     * type, including a sports competition, gives an empty list.
     */
    private fun playlistGenres(
        parentType: AssetType?,
        itemParent: PlayerPlaylistMetadataByPlaylistIdQuery.Parent?,
    ): List<String> {
        val genres = when (parentType) {
            AssetType.Movie -> itemParent?.clipItemParent?.onMovie?.tracking?.trackingFragment?.genres
            AssetType.Series -> itemParent?.clipItemParent?.onSeries?.genres?.map { it?.name }
            AssetType.Compilation -> itemParent?.clipItemParent?.onCompilation?.genres?.map { it?.name }
            AssetType.SportsMatch -> itemParent?.clipItemParent?.onSportsMatch?.tracking?.trackingFragment?.genres
            AssetType.Episode -> itemParent?.clipItemParent?.onEpisode?.tracking?.trackingFragment?.genres
            AssetType.Season -> itemParent?.clipItemParent?.onSeason?.series?.genres?.map { it?.name }
            else -> emptyList()
        }
        // Null genre entries are dropped, and a missing parent fragment gives an empty list
        // instead of null.
        return genres?.filterNotNull() ?: emptyList()
    }

    /**
     * Episode and season parents report the details of their series, and a sports competition has
     * no minimum age.
     */
    private fun playlistParentDetails(
        parentType: AssetType?,
        parentItem: PlayerPlaylistMetadataByPlaylistIdQuery.Parent?,
    ): ParentDetails {
        return when (parentType) {
            AssetType.Movie -> parentItem?.clipItemParent?.onMovie?.let {
                ParentDetails(
                    it.image?.vibrantColor,
                    it.ageRating?.ageRatingFragment?.minAge,
                    it.titleImage?.url,
                    it.title,
                )
            }
            AssetType.Series -> parentItem?.clipItemParent?.onSeries?.let {
                ParentDetails(
                    it.image?.vibrantColor,
                    it.ageRating?.ageRatingFragment?.minAge,
                    it.titleImage?.url,
                    it.title,
                )
            }
            AssetType.Compilation -> parentItem?.clipItemParent?.onCompilation?.let {
                ParentDetails(
                    it.image?.vibrantColor,
                    it.ageRating?.ageRatingFragment?.minAge,
                    it.titleImage?.url,
                    it.title,
                )
            }
            AssetType.SportsCompetition -> parentItem?.clipItemParent?.onSportsCompetition?.let {
                ParentDetails(
                    it.image?.vibrantColor,
                    null,
                    it.titleImage?.url,
                    it.title,
                )
            }
            AssetType.SportsMatch -> parentItem?.clipItemParent?.onSportsMatch?.let {
                ParentDetails(
                    it.image?.vibrantColor,
                    it.ageRating?.ageRatingFragment?.minAge,
                    it.titleImage?.url,
                    it.title,
                )
            }
            AssetType.Episode -> parentItem?.clipItemParent?.onEpisode?.series?.let {
                ParentDetails(
                    it.image?.vibrantColor,
                    it.ageRating?.ageRatingFragment?.minAge,
                    it.titleImage?.url,
                    it.title,
                )
            }
            AssetType.Season -> parentItem?.clipItemParent?.onSeason?.series?.let {
                ParentDetails(
                    it.image?.vibrantColor,
                    it.ageRating?.ageRatingFragment?.minAge,
                    it.titleImage?.url,
                    it.title,
                )
            }
            else -> ParentDetails(null, null, null, null)
        } ?: ParentDetails(null, null, null, null)
    }

    /**
     * Extras in a playlist map like extras fetched by asset id, but they also carry the playlist
     * title and a showTitle equal to the parent title.
     */
    private fun shortFormFromPlaylistExtra(
        requestedPlaylistId: String,
        playlistTitle: String?,
        data: PlayerPlaylistMetadataByPlaylistIdQuery.OnExtra,
    ): ShortFormContentResource {
        val title = data.title
        val assetId = checkNotNull(data.id) {
            "Null when mapping Playlist Extra(playlist id: $requestedPlaylistId): AssetId is null!"
        }
        // A missing id or video aborts the mapping with an exception that names the playlist, not
        // the asset.
        val videoData = checkNotNull(data.video) {
            "Null when mapping Playlist Extra(playlist id: $requestedPlaylistId): VideoData is null!"
        }

        val itemParent = data.parent?.extraItemParent
        val parentType = AssetType.fromTypename(itemParent?.__typename.orEmpty())

        // The destructured order is background color, minimum age, title image, title, matching
        // the ParentDetails constructor arguments.
        val (parentBackgroundColor, parentMinAge, parentTitleImage, parentTitle) =
            extraParentDetails(parentType, itemParent)
        // For an episode or season parent the id is that of its series, so clips and extras below
        // an episode all point at the series.
        val parentId = when (parentType) {
            AssetType.Movie -> itemParent?.onMovie?.id
            AssetType.Series -> itemParent?.onSeries?.id
            AssetType.Compilation -> itemParent?.onCompilation?.id
            AssetType.SportsCompetition -> itemParent?.onSportsCompetition?.id
            AssetType.SportsMatch -> itemParent?.onSportsMatch?.id
            AssetType.Episode -> itemParent?.onEpisode?.series?.id
            AssetType.Season -> itemParent?.onSeason?.series?.id
            else -> null
        }

        return ShortFormContentResource(
            assetId = assetId,
            videoId = videoData.id,
            contentType = ContentType.ShortForm,
            minAge = data.ageRating?.ageRatingFragment?.minAge
                ?: parentMinAge,
            contentId = data.tracking?.trackingFragment?.externalAssetId.orEmpty(),
            agofCode = data.tracking?.trackingFragment?.agofCode
                .orEmpty(),
            heroImageUrl = data.heroImage?.url,
            backgroundColor = data.image?.vibrantColor
                ?: parentBackgroundColor,
            brandId = data.brands.firstOrNull()?.id,
            title = title,
            // Highlights below a series, season or episode don't show their own title image
            titleImageUrl = if (isHighlightsExtraUnderParent(data.type, parentType)) {
                null
            } else {
                data.titleImage?.url ?: parentTitleImage
            },
            parentId = parentId,
            parentTitle = parentTitle,
            showTitle = parentTitle,
            genres = extraGenres(parentType, itemParent),
            playlistTitle = playlistTitle,
            parentType = parentType,
            descriptors = data.ageRating?.ageRatingFragment?.descriptorsText?.filterNotNull(),
        )
    }

    /**
     * Playlist clips use the same parent fallbacks as playlist extras, read through the clip
     * parent fragment.
     */
    private fun shortFormFromPlaylistClip(
        requestedPlaylistId: String,
        playlistTitle: String?,
        data: PlayerPlaylistMetadataByPlaylistIdQuery.OnClip,
    ): ShortFormContentResource {
        val title = data.title
        val assetId = checkNotNull(data.id) {
            "Null when mapping Playlist Clip(playlist id: $requestedPlaylistId): AssetId is null!"
        }
        val videoData = checkNotNull(data.video) {
            "Null when mapping Playlist Clip(playlist id: $requestedPlaylistId): VideoData is null!"
        }

        // Only the first parent of a clip is considered; further parents are ignored.
        val itemParent = data.parents?.firstOrNull()
        val parentType = AssetType.fromTypename(itemParent?.__typename.orEmpty())

        val (parentBackgroundColor, parentMinAge, parentTitleImage, parentTitle) =
            playlistParentDetails(parentType, itemParent)
        val parentId = when (parentType) {
            AssetType.Movie -> itemParent?.clipItemParent?.onMovie?.id
            AssetType.Series -> itemParent?.clipItemParent?.onSeries?.id
            AssetType.Compilation -> itemParent?.clipItemParent?.onCompilation?.id
            AssetType.SportsCompetition -> itemParent?.clipItemParent?.onSportsCompetition?.id
            AssetType.SportsMatch -> itemParent?.clipItemParent?.onSportsMatch?.id
            AssetType.Episode -> itemParent?.clipItemParent?.onEpisode?.series?.id
            AssetType.Season -> itemParent?.clipItemParent?.onSeason?.series?.id
            else -> null
        }

        return ShortFormContentResource(
            assetId = assetId,
            videoId = videoData.id,
            contentType = ContentType.ShortForm,
            minAge = data.ageRating?.ageRatingFragment?.minAge
                ?: parentMinAge,
            contentId = data.tracking?.trackingFragment?.externalAssetId.orEmpty(),
            agofCode = data.tracking?.trackingFragment?.agofCode.orEmpty(),
            heroImageUrl = data.heroImage?.url,
            backgroundColor = data.image?.vibrantColor
                ?: parentBackgroundColor,
            brandId = data.brands.firstOrNull()?.id,
            title = title,
            // Highlights below a series, season or episode don't show their own title image
            titleImageUrl = if (isHighlightsClipUnderParent(data.type, parentType)) {
                null
            } else {
                data.titleImage?.url ?: parentTitleImage
            },
            parentId = parentId,
            parentTitle = parentTitle,
            showTitle = parentTitle,
            genres = playlistGenres(parentType, itemParent),
            playlistTitle = playlistTitle,
            parentType = parentType,
            descriptors = data.ageRating?.ageRatingFragment?.descriptorsText?.filterNotNull(),
        )
    }

    /**
     * A null fragment throws with a message naming the requested asset, before any field is read.
     */
    private fun shortFormFromTrailer(
        requestedAssetId: String,
        data: PlayerMetadataByAssetIdQuery.OnExtra?,
    ): ShortFormContentResource {
        val trailerData = checkNotNull(data) {
            "Error during Trailers metadata fetching for assetId: $requestedAssetId!"
        }

        val title = trailerData.title
        val assetId = checkNotNull(trailerData.id) {
            "Null when mapping Extra($requestedAssetId): AssetId is null!"
        }
        val videoData = checkNotNull(trailerData.video) {
            "Null when mapping Extra($requestedAssetId): VideoData is null!"
        }

        // Details of the first movie, series or compilation parent
        val (parentImage, parentMinAge, parentTitleImage) = trailerData.parent?.extraItemParent?.onMovie?.let {
            (it.image?.url to it.ageRating?.ageRatingFragment?.minAge).toTriple(it.titleImage?.url)
        } ?: trailerData.parent?.extraItemParent?.onSeries?.let {
            (it.image?.vibrantColor to it.ageRating?.ageRatingFragment?.minAge).toTriple(it.titleImage?.url)
        } ?: trailerData.parent?.extraItemParent?.onCompilation?.let {
            (it.image?.url to it.ageRating?.ageRatingFragment?.minAge).toTriple(it.titleImage?.url)
        } ?: (null to null).toTriple(null)

        return ShortFormContentResource(
            assetId = assetId,
            videoId = videoData.id,
            contentType = ContentType.ShortForm,
            minAge = trailerData.ageRating?.ageRatingFragment?.minAge
                ?: parentMinAge,
            contentId = trailerData.tracking?.trackingFragment?.externalAssetId.orEmpty(),
            agofCode = trailerData.tracking?.trackingFragment?.agofCode
                .orEmpty(),
            heroImageUrl = trailerData.heroImage?.url,
            backgroundColor = trailerData.image?.url
                ?: parentImage,
            brandId = trailerData.brands.firstOrNull()?.id,
            title = title,
            titleImageUrl = parentTitleImage,
            parentId = trailerData.id,
            genres = extraGenres(
                AssetType.fromTypename(trailerData.parent?.__typename.orEmpty()),
                trailerData.parent?.extraItemParent,
            ),
            parentType = AssetType.fromTypename(trailerData.parent?.extraItemParent?.__typename.orEmpty()),
            descriptors = trailerData.ageRating?.ageRatingFragment?.descriptorsText?.filterNotNull(),
            trackingVideoId = trailerData.tracking?.trackingFragment?.url,
        )
    }

    /**
     * Non-trailer extras fall back to parent details for age, color and title image, and take
     * their genres from the parent.
     */
    private fun shortFormFromExtra(
        requestedAssetId: String,
        extra: PlayerMetadataByAssetIdQuery.OnExtra,
    ): ShortFormContentResource {
        // Trailers are mapped separately and return before the id and video checks below, which
        // the trailer mapping repeats with its own messages.
        if (extra.type == ExtraType.TRAILER) {
            return shortFormFromTrailer(requestedAssetId, extra)
        }

        val title = extra.title
        val assetId = checkNotNull(extra.id) {
            "Null when mapping Extra($requestedAssetId): AssetId is null!"
        }
        val videoData = checkNotNull(extra.video) {
            "Null when mapping Extra($requestedAssetId): VideoData is null!"
        }

        val itemParent = extra.parent?.extraItemParent
        val parentType = AssetType.fromTypename(itemParent?.__typename.orEmpty())

        val (parentBackgroundColor, parentMinAge, parentTitleImage, parentTitle) =
            extraParentDetails(parentType, itemParent)
        val parentId = when (parentType) {
            AssetType.Movie -> itemParent?.onMovie?.id
            AssetType.Series -> itemParent?.onSeries?.id
            AssetType.Compilation -> itemParent?.onCompilation?.id
            AssetType.SportsCompetition -> itemParent?.onSportsCompetition?.id
            AssetType.SportsMatch -> itemParent?.onSportsMatch?.id
            AssetType.Episode -> itemParent?.onEpisode?.series?.id
            AssetType.Season -> itemParent?.onSeason?.series?.id
            else -> null
        }
        val genres = extraGenres(parentType, itemParent)

        // The parent color is used only when there is no hero image at all: if the image has no
        // vibrant color but a hero image exists, the hero image color is taken even when it is
        // null.
        val backgroundColor = extra.image?.vibrantColor
            ?: extra.heroImage.let { heroImage ->
                if (heroImage != null) heroImage.vibrantColor else parentBackgroundColor
            }

        return ShortFormContentResource(
            assetId = assetId,
            videoId = videoData.id,
            contentType = ContentType.ShortForm,
            minAge = extra.ageRating?.ageRatingFragment?.minAge
                ?: parentMinAge,
            contentId = extra.tracking?.trackingFragment?.externalAssetId.orEmpty(),
            agofCode = extra.tracking?.trackingFragment?.agofCode.orEmpty(),
            heroImageUrl = extra.heroImage?.url,
            backgroundColor = backgroundColor,
            brandId = extra.brands.firstOrNull()?.id,
            title = title,
            // Highlights below a series, season or episode don't show their own title image
            titleImageUrl = if (isHighlightsExtraUnderParent(extra.type, parentType)) {
                null
            } else {
                extra.titleImage?.url ?: parentTitleImage
            },
            parentId = parentId,
            parentTitle = parentTitle,
            genres = genres,
            parentType = parentType,
            descriptors = extra.ageRating?.ageRatingFragment?.descriptorsText?.filterNotNull(),
            trackingVideoId = extra.tracking?.trackingFragment?.url,
        )
    }

    /**
     * True only for HIGHLIGHTS clips whose parent is a season, series or episode; a null type or
     * parent gives false, so the title image falls back as usual.
     */
    private fun isHighlightsClipUnderParent(type: ClipType2?, parentType: AssetType?): Boolean =
        type == ClipType2.HIGHLIGHTS &&
            (parentType == AssetType.Season || parentType == AssetType.Series || parentType == AssetType.Episode)

    /**
     * The extra counterpart of isHighlightsClipUnderParent, with the same parent types.
     */
    private fun isHighlightsExtraUnderParent(type: ExtraType?, parentType: AssetType?): Boolean =
        type == ExtraType.HIGHLIGHTS &&
            (parentType == AssetType.Season || parentType == AssetType.Series || parentType == AssetType.Episode)

    /**
     * A null movie fragment throws with the requested asset id in the message.
     */
    private fun movieFromData(
        requestedAssetId: String,
        data: PlayerMetadataByAssetIdQuery.OnMovie?,
    ): MovieContentResource {
        val movieData = checkNotNull(data) {
            "Error during Movie metadata fetching for assetId: $requestedAssetId!"
        }

        // An empty tracking brand counts as absent, so the first brand title is used instead.
        val movieBrand = movieData.tracking?.trackingFragment?.brand?.takeIf { it.isNotEmpty() }

        // Arguments here are positional, so their order must follow the MovieContentResource
        // constructor exactly; the id check appears twice because the movie id fills two slots.
        return MovieContentResource(
            checkNotNull(movieData.id) {
                "Null when mapping Movie($requestedAssetId): AssetId is null"
            },
            checkNotNull(movieData.video?.id) {
                "Null when mapping Movie($requestedAssetId): VideoId is null"
            },
            ContentType.Movie,
            movieData.ageRating?.ageRatingFragment?.minAge,
            movieData.tracking?.trackingFragment?.externalAssetId.orEmpty(),
            movieData.tracking?.trackingFragment?.agofCode.orEmpty(),
            movieData.parentAsset?.id.toString(),
            movieData.image?.url,
            movieData.video?.duration,
            movieData.features.filterNotNull().map { it.name },
            movieData.brands.firstOrNull()?.logo?.url,
            checkNotNull(movieData.id) {
                "Null when mapping Movie($requestedAssetId): EpisodeId is null"
            },
            movieData.id,
            movieData.tracking?.trackingFragment?.genres?.filterNotNull(),
            movieData.cast?.mapNotNull { it?.name },
            movieData.title,
            movieData.titleImage?.url,
            movieBrand ?: movieData.brands.firstOrNull()?.title,
            movieData.isPremium,
            movieData.resumePosition?.calculatedPosition,
            movieData.ageRating?.ageRatingFragment?.descriptorsText?.filterNotNull(),
            movieData.tracking?.trackingFragment?.url,
        )
    }

    /**
     * The brand comes from the current episode's tracking data, falling back to the first series
     * brand title.
     */
    private fun episodesFromData(
        requestedAssetId: String,
        initialEpisodeData: PlayerMetadataByAssetIdQuery.OnEpisode?,
    ): List<EpisodeContentResource> {
        // A null episode fragment throws here, so the caller's branch only reaches this with data
        // present.
        val data = checkNotNull(initialEpisodeData) {
            "Error during Episode metadata fetching for assetId: $requestedAssetId!"
        }
        val seasonId = data.season?.id
        val brandId = data.tracking?.trackingFragment?.brand?.takeIf { it.isNotEmpty() }
        val series = data.series?.seriesFragment

        val episode = EpisodeContentResource(
            assetId = checkNotNull(data.id) {
                "Null when mapping Episode($requestedAssetId): AssetId is null"
            },
            videoId = checkNotNull(data.video?.id) {
                "Null when mapping Episode($requestedAssetId): VideoId is null"
            },
            contentType = ContentType.Series,
            minAge = data.ageRating?.ageRatingFragment?.minAge,
            contentId = data.tracking?.trackingFragment?.externalAssetId.orEmpty(),
            agofCode = data.tracking?.trackingFragment?.agofCode.orEmpty(),
            imageUrl = data.image?.url ?: series?.image?.url,
            parentId = series?.parentAsset?.id.toString(),
            duration = data.video?.duration,
            features = series?.features?.filterNotNull()?.map { it.name },
            episodeId = checkNotNull(data.id) {
                "Null when mapping Episode($requestedAssetId): EpisodeId is null"
            },
            seriesTitle = series?.title,
            title = data.title,
            titleImageUrl = series?.titleImage?.url,
            brandLogoUrl = series?.brands?.firstOrNull()?.logo?.url,
            brand = brandId ?: series?.brands?.firstOrNull()?.title,
            episodeNumber = data.episodeNumber,
            episodeTitle = data.title,
            seasonId = seasonId,
            seasonNumber = data.season?.number,
            seasonTitle = data.season?.title,
            description = series?.description,
            genres = data.tracking?.trackingFragment?.genres
                .takeIf { it.isNotNullOrEmpty() }
                ?.filterNotNull()
                ?: series?.genres?.mapNotNull { it?.name }
                ?: emptyList(),
            cast = data.cast?.mapNotNull { it?.name },
            licenseTypes = data.licenseTypes.filterNotNull().map { it.rawValue },
            isPremium = data.isPremium,
            startPosition = data.resumePosition?.calculatedPosition,
            descriptors = data.ageRating?.ageRatingFragment?.descriptorsText?.filterNotNull(),
            trackingUrl = data.tracking?.trackingFragment?.url,
        )

        // The next episode is mapped with the same strict id and video checks, so a next episode
        // missing either makes the whole lookup throw, not just drop the second entry.
        return data.nextEpisode?.let { nextEpisode ->
            val nextSeries = nextEpisode.series?.seriesFragment
            listOf(
                episode,
                EpisodeContentResource(
                    assetId = checkNotNull(nextEpisode.id) {
                        "Null when mapping Episode($requestedAssetId): AssetId is null"
                    },
                    videoId = checkNotNull(nextEpisode.video?.id) {
                        "Null when mapping Episode($requestedAssetId): VideoId is null"
                    },
                    contentType = ContentType.Series,
                    minAge = nextEpisode.ageRating?.ageRatingFragment?.minAge,
                    contentId = nextEpisode.tracking?.trackingFragment?.externalAssetId.orEmpty(),
                    agofCode = nextEpisode.tracking?.trackingFragment?.agofCode.orEmpty(),
                    imageUrl = nextEpisode.image?.url ?: nextSeries?.image?.url,
                    parentId = nextSeries?.parentAsset?.id.toString(),
                    duration = nextEpisode.video?.duration,
                    features = nextSeries?.features?.filterNotNull()?.map { it.name },
                    episodeId = checkNotNull(nextEpisode.id) {
                        "Null when mapping Episode($requestedAssetId): EpisodeId is null"
                    },
                    seriesTitle = nextSeries?.title,
                    title = nextEpisode.title,
                    titleImageUrl = nextSeries?.titleImage?.url,
                    assetImageUrl = nextEpisode.image?.url,
                    brandLogoUrl = nextSeries?.brands?.firstOrNull()?.logo?.url,
                    brand = brandId ?: nextSeries?.brands?.firstOrNull()?.title,
                    episodeNumber = nextEpisode.episodeNumber,
                    episodeTitle = nextEpisode.title,
                    seasonId = seasonId,
                    seasonNumber = nextEpisode.season?.number,
                    seasonTitle = nextEpisode.season?.title,
                    description = nextSeries?.description,
                    genres = nextEpisode.tracking?.trackingFragment?.genres
                        .takeIf { it.isNotNullOrEmpty() }
                        ?.filterNotNull()
                        ?: nextSeries?.genres?.mapNotNull { it?.name }
                        ?: emptyList(),
                    cast = nextEpisode.cast?.mapNotNull { it?.name },
                    licenseTypes = nextEpisode.licenseTypes.filterNotNull().map { it.rawValue },
                    isPremium = nextEpisode.isPremium,
                    startPosition = nextEpisode.resumePosition?.calculatedPosition,
                    descriptors = nextEpisode.ageRating?.ageRatingFragment?.descriptorsText?.filterNotNull(),
                    trackingUrl = nextEpisode.tracking?.trackingFragment?.url,
                ),
            )
        } ?: listOf(episode)
    }

    /**
     * Used for the offline next-item lookup; fallbacks follow the same pattern as
     * compilationItemsFromData.
     */
    private fun nextCompilationItemFromData(
        requestedAssetId: String,
        data: GetNextCompilationItemNewPlayerQuery.CompilationItem?,
    ): CompilationItemContentResource? {
        // Returns null when there is no next item, letting the caller put a null entry in its
        // list.
        val compilationItem = data?.nextCompilationItem ?: return null
        val brandId = compilationItem.tracking?.trackingFragment?.brand?.takeIf { it.isNotEmpty() }
        val compilation = compilationItem.compilation?.compilationFragment

        return CompilationItemContentResource(
            assetId = checkNotNull(compilationItem.id) {
                "Null when mapping Initial CompilationItem($requestedAssetId): AssetId is null"
            },
            videoId = checkNotNull(compilationItem.video?.id) {
                "Null when mapping Initial CompilationItem($requestedAssetId): VideoId is null"
            },
            contentType = ContentType.Compilation,
            minAge = compilationItem.ageRating?.ageRatingFragment?.minAge,
            contentId = compilationItem.tracking?.trackingFragment?.externalAssetId.orEmpty(),
            agofCode = compilationItem.tracking?.trackingFragment?.agofCode.orEmpty(),
            imageUrl = compilationItem.image?.url ?: compilation?.image?.url,
            parentId = compilation?.parentAsset?.id.toString(),
            duration = compilationItem.video?.duration,
            features = compilation?.features?.filterNotNull()?.map { it.name },
            description = compilation?.description,
            parentTitle = compilation?.title,
            title = compilationItem.title,
            titleImageUrl = compilation?.titleImage?.url,
            assetImageUrl = compilationItem.image?.url,
            brandLogoUrl = compilation?.brands?.firstOrNull()?.logo?.url,
            brand = brandId ?: compilation?.brands?.firstOrNull()?.title,
            genres = compilationItem.tracking?.trackingFragment?.genres
                .takeIf { it.isNotNullOrEmpty() }
                ?.filterNotNull()
                ?: compilation?.genres?.filterNotNull()?.map { it.name.toString() }
                ?: emptyList(),
            isPremium = compilationItem.isPremium,
            startPosition = compilationItem.resumePosition?.calculatedPosition,
            descriptors = compilationItem.ageRating?.ageRatingFragment?.descriptorsText?.filterNotNull(),
            trackingUrl = compilationItem.tracking?.trackingFragment?.url,
        )
    }

    private fun nextEpisodeFromData(
        requestedAssetId: String,
        initialEpisodeData: GetNextEpisodeNewPlayerQuery.NextEpisode?,
    ): EpisodeContentResource? {
        // A null next episode gives null instead of throwing; only a present episode with a
        // missing id or video throws.
        val data = initialEpisodeData ?: return null
        val brandId = data.tracking?.trackingFragment?.brand?.takeIf { it.isNotEmpty() }
        val series = data.series?.seriesFragment

        return EpisodeContentResource(
            assetId = checkNotNull(data.id) {
                "Null when mapping Episode($requestedAssetId): AssetId is null"
            },
            videoId = checkNotNull(data.video?.id) {
                "Null when mapping Episode($requestedAssetId): VideoId is null"
            },
            contentType = ContentType.Series,
            minAge = data.ageRating?.ageRatingFragment?.minAge,
            contentId = data.tracking?.trackingFragment?.externalAssetId.orEmpty(),
            agofCode = data.tracking?.trackingFragment?.agofCode.orEmpty(),
            imageUrl = data.image?.url ?: series?.image?.url,
            parentId = series?.parentAsset?.id.toString(),
            duration = data.video?.duration,
            features = series?.features?.filterNotNull()?.map { it.name },
            episodeId = checkNotNull(data.id) {
                "Null when mapping Episode($requestedAssetId): EpisodeId is null"
            },
            seriesTitle = series?.title,
            title = data.title,
            titleImageUrl = series?.titleImage?.url,
            assetImageUrl = data.image?.url,
            brandLogoUrl = series?.brands?.firstOrNull()?.logo?.url,
            brand = brandId ?: series?.brands?.firstOrNull()?.title,
            episodeNumber = data.episodeNumber,
            episodeTitle = data.title,
            seasonId = data.season?.id,
            seasonNumber = data.season?.number,
            seasonTitle = data.season?.title,
            description = series?.description,
            genres = data.tracking?.trackingFragment?.genres
                .takeIf { it.isNotNullOrEmpty() }
                ?.filterNotNull()
                ?: series?.genres?.mapNotNull { it?.name }
                ?: emptyList(),
            cast = data.cast?.mapNotNull { it?.name },
            licenseTypes = data.licenseTypes.filterNotNull().map { it.rawValue },
            isPremium = data.isPremium,
            startPosition = data.resumePosition?.calculatedPosition,
            descriptors = data.ageRating?.ageRatingFragment?.descriptorsText?.filterNotNull(),
            trackingUrl = data.tracking?.trackingFragment?.url,
        )
    }

    /**
     * Genres and features are computed once up front so the requested item and its next item can
     * share them.
     */
    private fun compilationItemsFromData(
        requestedAssetId: String,
        compilationData: PlayerMetadataByAssetIdQuery.OnCompilationItem?,
    ): List<CompilationItemContentResource> {
        val data = checkNotNull(compilationData) {
            "Error during CompilationItem metadata fetching for assetId: $requestedAssetId!"
        }
        val brandId = data.tracking?.trackingFragment?.brand?.takeIf { it.isNotEmpty() }
        val compilation = data.compilation?.compilationFragment
        // Tracking genres take priority when non-empty; compilation genre names are the fallback,
        // and an empty list the last resort.
        val genres = data.tracking?.trackingFragment?.genres
            .takeIf { it.isNotNullOrEmpty() }
            ?.filterNotNull()
            ?: compilation?.genres?.filterNotNull()?.map { it.name.toString() }
            ?: emptyList()
        val features = compilation?.features?.filterNotNull()?.map { it.name }

        val compilationItem = CompilationItemContentResource(
            assetId = checkNotNull(data.id) {
                "Null when mapping Initial CompilationItem($requestedAssetId): AssetId is null"
            },
            videoId = checkNotNull(data.video?.id) {
                "Null when mapping Initial CompilationItem($requestedAssetId): VideoId is null"
            },
            contentType = ContentType.Compilation,
            minAge = data.ageRating?.ageRatingFragment?.minAge,
            contentId = data.tracking?.trackingFragment?.externalAssetId.orEmpty(),
            agofCode = data.tracking?.trackingFragment?.agofCode.orEmpty(),
            imageUrl = data.image?.url ?: compilation?.image?.url,
            parentId = compilation?.parentAsset?.id.toString(),
            duration = data.video?.duration,
            features = features,
            description = compilation?.description,
            parentTitle = compilation?.title,
            compilationTitle = compilation?.title,
            title = data.title,
            titleImageUrl = compilation?.titleImage?.url,
            assetImageUrl = data.image?.url,
            brandLogoUrl = compilation?.brands?.firstOrNull()?.logo?.url,
            brand = brandId ?: compilation?.brands?.firstOrNull()?.title,
            genres = genres,
            isPremium = data.isPremium,
            startPosition = data.resumePosition?.calculatedPosition,
            descriptors = data.ageRating?.ageRatingFragment?.descriptorsText?.filterNotNull(),
            trackingUrl = data.tracking?.trackingFragment?.url,
        )

        // With a next item the list holds the requested item first and the next item second;
        // otherwise only the requested item.
        return data.nextCompilationItem?.let { nextCompilationItem ->
            val nextCompilation = nextCompilationItem.compilation?.compilationFragment
            listOf(
                compilationItem,
                CompilationItemContentResource(
                    assetId = nextCompilationItem.id,
                    videoId = nextCompilationItem.video?.id
                        ?: throw IllegalStateException("Null when mapping NextCompilationItem: VideoId is null"),
                    contentType = ContentType.Compilation,
                    minAge = nextCompilationItem.ageRating?.ageRatingFragment?.minAge,
                    contentId = nextCompilationItem.tracking?.trackingFragment?.externalAssetId.orEmpty(),
                    agofCode = nextCompilationItem.tracking?.trackingFragment?.agofCode.orEmpty(),
                    imageUrl = nextCompilationItem.image?.url ?: nextCompilation?.image?.url,
                    parentId = nextCompilation?.parentAsset?.id.toString(),
                    duration = nextCompilationItem.video?.duration,
                    features = compilation?.features?.filterNotNull()?.map { it.name },
                    description = nextCompilation?.description,
                    parentTitle = nextCompilation?.title,
                    compilationTitle = nextCompilation?.title,
                    title = nextCompilationItem.title,
                    titleImageUrl = nextCompilation?.titleImage?.url,
                    assetImageUrl = nextCompilationItem.image?.url,
                    brandLogoUrl = nextCompilation?.brands?.firstOrNull()?.logo?.url,
                    brand = brandId ?: nextCompilation?.brands?.firstOrNull()?.title,
                    genres = data.tracking?.trackingFragment?.genres
                        .takeIf { it.isNotNullOrEmpty() }
                        ?.filterNotNull()
                        ?: compilation?.genres?.filterNotNull()?.map { it.name.toString() }
                        ?: emptyList(),
                    isPremium = nextCompilationItem.isPremium,
                    startPosition = nextCompilationItem.resumePosition?.calculatedPosition,
                    descriptors = nextCompilationItem.ageRating?.ageRatingFragment?.descriptorsText?.filterNotNull(),
                    trackingUrl = nextCompilationItem.tracking?.trackingFragment?.url,
                ),
            )
        } ?: listOf(compilationItem)
    }

    /**
     * A null sports match fragment throws with the requested asset id in the message.
     */
    private fun sportsMatchFromData(
        requestedAssetId: String,
        data: PlayerMetadataByAssetIdQuery.OnSportsMatch?,
    ): SportsMatchContentResource {
        val sportsMatchData = checkNotNull(data) {
            "Error during SportsMatch metadata fetching for assetId: $requestedAssetId!"
        }

        // An empty tracking brand is treated like a missing one, falling back to the first brand
        // title.
        val sportBrands = sportsMatchData
            .tracking?.trackingFragment
            ?.brand
            ?.takeIf(String::isNotEmpty)

        return SportsMatchContentResource(
            assetId = checkNotNull(sportsMatchData.id) {
                "Null when mapping SportsMatch($requestedAssetId): AssetId is null"
            },
            videoId = checkNotNull(sportsMatchData.video?.id) {
                "Null when mapping SportsMatch($requestedAssetId): VideoId is null"
            },
            contentType = ContentType.SportsMatch,
            minAge = sportsMatchData.ageRating?.ageRatingFragment?.minAge,
            contentId = sportsMatchData.tracking?.trackingFragment?.externalAssetId.orEmpty(),
            agofCode = sportsMatchData.tracking?.trackingFragment?.agofCode.orEmpty(),
            imageUrl = sportsMatchData.image?.url,
            duration = sportsMatchData.video?.duration,
            parentId = sportsMatchData.parentAsset?.id.toString(),
            title = sportsMatchData.title,
            competitionTitle = sportsMatchData.sportsStage?.sportsCompetition?.title,
            genres = sportsMatchData.tracking?.trackingFragment?.genres?.filterNotNull(),
            licenseTypes = sportsMatchData.licenseTypes.mapNotNull { it?.rawValue },
            titleImageUrl = sportsMatchData.titleImage?.url,
            brandLogoUrl = sportsMatchData.brands.firstOrNull()?.logo?.url,
            brand = sportBrands ?: sportsMatchData.brands.firstOrNull()?.title,
            startPosition = sportsMatchData.resumePosition?.calculatedPosition,
            matchId = sportsMatchData.id,
            descriptors = sportsMatchData.ageRating?.ageRatingFragment?.descriptorsText?.filterNotNull(),
            trackingVideoId = sportsMatchData.tracking?.trackingFragment?.url,
        )
    }

    /**
     * Clips from the asset query carry no parent data, so nothing falls back to a parent here.
     */
    private fun shortFormFromClip(
        requestedAssetId: String,
        clip: PlayerMetadataByAssetIdQuery.OnClip,
    ): ShortFormContentResource {
        val title = clip.title
        val assetId = checkNotNull(clip.id) {
            "Null when mapping a Clip($requestedAssetId): AssetId is null!"
        }
        val videoData = checkNotNull(clip.video) {
            "Null when mapping a Clip($requestedAssetId): VideoData is null!"
        }
        return ShortFormContentResource(
            assetId = assetId,
            videoId = videoData.id,
            contentType = ContentType.ShortForm,
            minAge = clip.ageRating?.ageRatingFragment?.minAge,
            contentId = clip.tracking?.trackingFragment?.externalAssetId.orEmpty(),
            agofCode = clip.tracking?.trackingFragment?.agofCode.orEmpty(),
            heroImageUrl = clip.heroImage?.url,
            backgroundColor = clip.image?.vibrantColor ?: clip.heroImage?.vibrantColor,
            brandId = clip.brands.firstOrNull()?.id,
            title = title,
            genres = clip.tracking?.trackingFragment?.genres
                .takeIf { it.isNotNullOrEmpty() }
                ?.filterNotNull()
                ?: emptyList(),
            descriptors = clip.ageRating?.ageRatingFragment?.descriptorsText?.filterNotNull(),
            trackingVideoId = clip.tracking?.trackingFragment?.url,
        )
    }

    /**
     * A missing id or video throws with the playlist id in the message, which fails the whole
     * playlist fetch.
     */
    private fun compilationItemFromPlaylist(
        requestedPlaylistId: String,
        compilationItem: PlayerPlaylistMetadataByPlaylistIdQuery.OnCompilationItem,
    ): CompilationItemContentResource {
        val brandId = compilationItem.tracking?.trackingFragment?.brand?.takeIf { it.isNotEmpty() }
        val compilation = compilationItem.compilation?.compilationFragment
        // The same genre priority as the other compilation mappings: non-empty tracking genres,
        // then compilation genre names, then an empty list.
        val genres = compilationItem.tracking?.trackingFragment?.genres
            ?.takeIf { it.isNotNullOrEmpty() }
            ?.filterNotNull()
            ?: compilation?.genres?.filterNotNull()?.map { it.name.toString() }
            ?: emptyList()
        val assetId = checkNotNull(compilationItem.id) {
            "Null when mapping Playlist CompilationItem(playlist id: $requestedPlaylistId): AssetId is null"
        }
        val videoId = checkNotNull(compilationItem.video?.id) {
            "Null when mapping Playlist CompilationItem(playlist id: $requestedPlaylistId): VideoId is null"
        }
        return CompilationItemContentResource(
            assetId = assetId,
            videoId = videoId,
            contentType = ContentType.Compilation,
            minAge = compilationItem.ageRating?.ageRatingFragment?.minAge,
            contentId = compilationItem.tracking?.trackingFragment?.externalAssetId.orEmpty(),
            agofCode = compilationItem.tracking?.trackingFragment?.agofCode.orEmpty(),
            imageUrl = compilationItem.image?.url ?: compilation?.image?.url,
            parentId = compilation?.parentAsset?.id.toString(),
            duration = compilationItem.video?.duration,
            description = compilation?.description,
            parentTitle = compilation?.title,
            compilationTitle = compilation?.title,
            title = compilationItem.title,
            titleImageUrl = compilation?.titleImage?.url,
            assetImageUrl = compilationItem.image?.url,
            brandLogoUrl = compilation?.brands?.firstOrNull()?.logo?.url,
            brand = brandId ?: compilation?.brands?.firstOrNull()?.title,
            genres = genres,
            isPremium = compilationItem.isPremium,
            startPosition = 0,
            descriptors = compilationItem.ageRating?.ageRatingFragment?.descriptorsText?.filterNotNull(),
        )
    }

    /**
     * The counterpart of playlistGenres for an extra's parent, with the same rule on which parent
     * types use genre names and which use tracking genres.
     */
    private fun extraGenres(
        parentType: AssetType?,
        itemParent: ExtraItemParent?,
    ): List<String> {
        val genres = when (parentType) {
            AssetType.Movie -> itemParent?.onMovie?.tracking?.trackingFragment?.genres
            AssetType.Series -> itemParent?.onSeries?.genres?.map { it?.name }
            AssetType.Compilation -> itemParent?.onCompilation?.genres?.map { it?.name }
            AssetType.SportsMatch -> itemParent?.onSportsMatch?.tracking?.trackingFragment?.genres
            AssetType.Episode -> itemParent?.onEpisode?.tracking?.trackingFragment?.genres
            AssetType.Season -> itemParent?.onSeason?.series?.genres?.map { it?.name }
            else -> emptyList()
        }
        return genres?.filterNotNull() ?: emptyList()
    }

    /**
     * The counterpart of playlistParentDetails for an extra's parent: the same field order, the
     * same series lookup for episodes and seasons, and the same all-null fallback.
     */
    private fun extraParentDetails(
        parentType: AssetType?,
        parentItem: ExtraItemParent?,
    ): ParentDetails {
        return when (parentType) {
            AssetType.Movie -> parentItem?.onMovie?.let {
                ParentDetails(
                    it.image?.vibrantColor,
                    it.ageRating?.ageRatingFragment?.minAge,
                    it.titleImage?.url,
                    it.title,
                )
            }
            AssetType.Series -> parentItem?.onSeries?.let {
                ParentDetails(
                    it.image?.vibrantColor,
                    it.ageRating?.ageRatingFragment?.minAge,
                    it.titleImage?.url,
                    it.title,
                )
            }
            AssetType.Compilation -> parentItem?.onCompilation?.let {
                ParentDetails(
                    it.image?.vibrantColor,
                    it.ageRating?.ageRatingFragment?.minAge,
                    it.titleImage?.url,
                    it.title,
                )
            }
            AssetType.SportsCompetition -> parentItem?.onSportsCompetition?.let {
                ParentDetails(
                    it.image?.vibrantColor,
                    null,
                    it.titleImage?.url,
                    it.title,
                )
            }
            AssetType.SportsMatch -> parentItem?.onSportsMatch?.let {
                ParentDetails(
                    it.image?.vibrantColor,
                    it.ageRating?.ageRatingFragment?.minAge,
                    it.titleImage?.url,
                    it.title,
                )
            }
            AssetType.Episode -> parentItem?.onEpisode?.series?.let {
                ParentDetails(
                    it.image?.vibrantColor,
                    it.ageRating?.ageRatingFragment?.minAge,
                    it.titleImage?.url,
                    it.title,
                )
            }
            AssetType.Season -> parentItem?.onSeason?.series?.let {
                ParentDetails(
                    it.image?.vibrantColor,
                    it.ageRating?.ageRatingFragment?.minAge,
                    it.titleImage?.url,
                    it.title,
                )
            }
            else -> ParentDetails(null, null, null, null)
        } ?: ParentDetails(null, null, null, null)
    }

    /**
     * This when is an expression with no else branch, so adding a ContentType constant fails to
     * compile until it is sorted into the authenticated or anonymous group here.
     */
    private fun requiresAuthentication(contentType: ContentType): Boolean {
        return when (contentType) {
            ContentType.Movie,
            ContentType.Series,
            ContentType.Playlist,
            ContentType.Compilation,
            ContentType.SportsMatch,
            -> true

            ContentType.ShortForm,
            ContentType.Live,
            ContentType.LiveOdc,
            ContentType.Unknown,
            ContentType.Interactive,
            -> false
        }
    }

    // Assets watched for more than 95 percent start again from the beginning
    private fun calculatePosition(watchedPercentage: Int, position: Int): Int {
        // Only a share above 95 resets the position: 96 percent watched at position 3000 gives 0,
        // while exactly 95 percent still resumes at 3000.
        if (watchedPercentage > 95) {
            return 0
        }
        return position
    }

    /**
     * Each generated resume position type needs its own accessor even though they share one
     * fragment, because the query types are distinct classes.
     */
    private val GetNextCompilationItemNewPlayerQuery.ResumePosition.calculatedPosition: Int
        get() = calculatePosition(resumePositionFragment.watchedPercentage, resumePositionFragment.position)

    private val GetNextEpisodeNewPlayerQuery.ResumePosition.calculatedPosition: Int
        get() = calculatePosition(resumePositionFragment.watchedPercentage, resumePositionFragment.position)

    private val PlayerMetadataByAssetIdQuery.NextEpisodeResumePosition.calculatedPosition: Int
        get() = calculatePosition(resumePositionFragment.watchedPercentage, resumePositionFragment.position)

    private val PlayerMetadataByAssetIdQuery.MovieResumePosition.calculatedPosition: Int
        get() = calculatePosition(resumePositionFragment.watchedPercentage, resumePositionFragment.position)

    private val PlayerMetadataByAssetIdQuery.CompilationItemResumePosition.calculatedPosition: Int
        get() = calculatePosition(resumePositionFragment.watchedPercentage, resumePositionFragment.position)

    private val PlayerMetadataByAssetIdQuery.NextCompilationItemResumePosition.calculatedPosition: Int
        get() = calculatePosition(resumePositionFragment.watchedPercentage, resumePositionFragment.position)

    private val PlayerMetadataByAssetIdQuery.SportsMatchResumePosition.calculatedPosition: Int
        get() = calculatePosition(resumePositionFragment.watchedPercentage, resumePositionFragment.position)

    private val PlayerMetadataByAssetIdQuery.EpisodeResumePosition.calculatedPosition: Int
        get() = calculatePosition(resumePositionFragment.watchedPercentage, resumePositionFragment.position)

    private suspend fun <T : Operation.Data> ApolloCall<T>.awaitAuthenticatedResponse(
        requiredAuthentication: Boolean,
    ): T? {
        // Authentication is required before the call runs, so an unauthenticated request for
        // protected content fails here and the query is never sent.
        if (requiredAuthentication) {
            requireAuthentication()
        }
        // Data is null when the response carries none; every caller turns that into an empty list
        // or an error.
        return execute().data
    }

    companion object
}
