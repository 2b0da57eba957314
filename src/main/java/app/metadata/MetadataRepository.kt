/*
 * Resolves asset ids, playlist ids and brand ids into the player's content models. It runs GraphQL
 * queries through the Apollo client, or reads EPG events, and maps the typed response branches
 * into ContentResource subclasses. The public fetches pick a query by ContentType. Every query
 * goes through awaitAuthenticatedResponse, which first calls requireAuthentication whenever
 * requiresAuthentication marks the type. Extra and clip mappers resolve their parent through the
 * parent-details, parent-id and genre helpers and fall back to parent values where their own are
 * missing. Episode and compilation mappers also emit the following item, and every resume position
 * passes through calculatedPosition.
 */
package app.metadata

import adapter.ExtraItemParent
import adapter.MediaItemEpisode
import apollo.ApiResult
import apollo.ApolloClient
import app.catalog.EpgRepository
import app.core2.isNotNullOrEmpty
import app.epg.mapper.EpgItemMapper
import app.graphql.ClipType2
import app.graphql.ExtraType
import app.graphql.PlaylistItemType
import app.graphql.query.GetNextCompilationItemNewPlayerQuery
import app.graphql.query.GetNextEpisodeNewPlayerQuery
import app.graphql.query.PlayerMetadataByAssetIdQuery
import app.graphql.query.PlaybackController as PlayerPlaylistMetadataByPlaylistIdQuery
import apollo.api.Operation
import content.ContentResourceRepository
import de.ixviren.graphql.schema.fragment.ResumePositionFragment
import de.ixviren.player.core.models.ContentResource
import de.ixviren.player.core.models.ContentResource.CompilationItemContentResource
import de.ixviren.player.core.models.ContentResource.EpisodeContentResource
import de.ixviren.player.core.models.ContentResource.MovieContentResource
import de.ixviren.player.core.models.ContentResource.ShortFormContentResource
import de.ixviren.player.core.models.ContentResource.ShortFormContentResource.AssetType
import de.ixviren.player.core.models.ContentResource.SportsMatchContentResource
import de.ixviren.player.core.models.ContentType
import de.ixviren.player.core.models.PlayableAsset
import epg2.toEpgItems
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.await
import network.apollo.requireAuthentication
import player.events.TrackingEvent
import player.tracking.AnalyticsSink

/**
 * supportClipsAssets is forwarded to both GraphQL queries as includeClipsAssets, and it also
 * decides whether CLIP is among the playlist item types requested. epgEventsRepository is used
 * only by fetchBrandAssets. epgItemMapper defaults to null, but fetchBrandAssets dereferences it
 * with !! as soon as any EPG event exists, so an instance used for brand assets needs one.
 */
internal class MetadataRepository(
    private val apolloClient: ApolloClient,
    private val playerTracker: AnalyticsSink,
    private val epgEventsRepository: EpgRepository,
    private val supportClipsAssets: Boolean,
    private val epgItemMapper: EpgItemMapper? = null,
) : ContentResourceRepository {
    /**
     * Live and LiveOdc return an empty list without any request, and Playlist is delegated, so the
     * asset query below runs only for the remaining types. The response branch chooses the mapper,
     * not the requested type: a Series request whose asset comes back as onMovie yields a
     * MovieContentResource. A null response, a null asset or an unmatched branch gives an empty
     * list. Query exceptions and mapping failures such as checkNotNull propagate to the caller,
     * unlike in fetchOfflineResources.
     */
    override suspend fun fetchResources(assetId: String, contentType: ContentType): List<ContentResource> {
        when (contentType) {
            ContentType.Live -> return emptyList()
            ContentType.LiveOdc -> return emptyList()
            // The playlist path returns its own list, or throws its own error when the playlist is
            // missing; it never reaches the asset query.
            ContentType.Playlist -> return fetchPlaylistResources(assetId)
            else -> Unit
        }
        // includeClipsAssets follows the constructor flag, and authentication is demanded
        // according to the requested content type, so a ShortForm request runs without
        // requireAuthentication.
        val resources = apolloClient.query(
            PlayerMetadataByAssetIdQuery(
                id = assetId,
                includeClipsAssets = supportClipsAssets,
            ),
        ).awaitAuthenticatedResponse(requiresAuthentication(contentType))
            ?.asset
            ?.let { asset ->
                when {
                    // The branches are tested in this order and the first non-null one wins, so a
                    // response carrying both onClip and onExtra would return only the clip
                    // mapping. requireNotNull turns the nullable property read into the non-null
                    // argument the mapper takes.
                    asset.onClip != null -> listOf(shortFormFromClip(assetId, requireNotNull(asset.onClip)))
                    asset.onExtra != null -> listOf(shortFormFromExtra(assetId, requireNotNull(asset.onExtra)))
                    // Episodes and compilation items return one or two elements: the asset itself,
                    // followed by its next item when the response includes one.
                    asset.onEpisode != null -> episodesFromData(assetId, asset.onEpisode)
                    asset.onMovie != null -> listOf(movieFromData(assetId, asset.onMovie))
                    asset.onCompilationItem != null -> compilationItemsFromData(assetId, asset.onCompilationItem)
                    asset.onSportsMatch != null -> listOf(sportsMatchFromData(assetId, asset.onSportsMatch))
                    else -> emptyList()
                }
            } ?: emptyList()
        return resources
    }

    /**
     * Only Compilation and Series issue a request, each for the item that follows assetId; every
     * other type falls out of the when and returns an empty list. The element type is nullable
     * because nextCompilationItemFromData returns null when the response holds the item but no
     * nextCompilationItem, which produces listOf(null) rather than an empty list. Any
     * non-cancellation exception, mapping failures included, is reported and becomes an empty
     * list.
     */
    override suspend fun fetchOfflineResources(
        assetId: String,
        contentType: ContentType,
    ): List<ContentResource?> {
        try {
            when (contentType) {
                ContentType.Compilation -> {
                    // nextCompilationItemFromData maps the nextCompilationItem nested inside the
                    // response's compilationItem; a null compilationItem gives an empty list.
                    return apolloClient.query(GetNextCompilationItemNewPlayerQuery(assetId))
                        .awaitAuthenticatedResponse(requiresAuthentication(contentType))
                        ?.compilationItem
                        ?.let { listOf(nextCompilationItemFromData(assetId, it)) }
                        ?: emptyList()
                }
                ContentType.Series -> {
                    // The series path maps the response's nextEpisode directly, so a null
                    // nextEpisode gives an empty list and a present one always gives a one-element
                    // list.
                    return apolloClient.query(GetNextEpisodeNewPlayerQuery(assetId))
                        .awaitAuthenticatedResponse(requiresAuthentication(contentType))
                        ?.nextEpisode
                        ?.let { listOf(nextEpisodeFromData(assetId, it)) }
                        ?: emptyList()
                }
                else -> Unit
            }
        } catch (e: CancellationException) {
            // CancellationException is rethrown before the generic handler so that cancelling the
            // calling coroutine still cancels it; otherwise the Exception branch would swallow
            // cancellation and return an empty list.
            throw e
        } catch (e: Exception) {
            // A failure is tracked as a non-fatal error event carrying the asset id, the content
            // type and the exception's localized message; execution then continues to the
            // empty-list return below.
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
        // Reached after a tracked failure and for every content type other than Compilation and
        // Series.
        return emptyList()
    }

    /**
     * Awaits the EPG repository's Rx result for the brand's events from the current wall-clock
     * time onward, then converts them with toEpgItems and maps each item to one playable asset.
     */
    override suspend fun fetchBrandAssets(brandId: String): List<PlayableAsset.OdcPlayableAsset> {
        val epgEvents = epgEventsRepository.fetchBrandEvents(brandId, from = System.currentTimeMillis()).await()
        // Returning early on no events skips both toEpgItems and the epgItemMapper dereference, so
        // an instance without a mapper can still answer for an empty brand.
        if (epgEvents.isEmpty()) {
            return emptyList()
        }
        // map keeps the order and count of toEpgItems, one playable asset per EPG item.
        return epgEvents.toEpgItems().map { epgItem -> epgItemMapper!!.mapToPlayableAsset(epgItem) }
    }

    /**
     * The default arguments are evaluated per call from the constructor flag. With
     * supportClipsAssets false, takeIf yields null, listOfNotNull drops it and the request asks
     * for [EXTRA, COMPILATION_ITEM]; with true it asks for [EXTRA, CLIP, COMPILATION_ITEM].
     * fetchResources relies on these defaults.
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
        // A null response, a null playlist or a null onPlaylist branch throws
        // IllegalStateException through error(), whereas a present playlist with null
        // playlistItems yields an empty list. Null items, items without an asset and assets of any
        // other type are dropped by mapNotNull, and the remaining items keep playlist order. A
        // mapping failure in one item aborts the whole playlist.
        return apolloClient.query(
            PlayerPlaylistMetadataByPlaylistIdQuery(
                playlistId,
                includeClipsAssets = includeClipsAssets,
                supportedPlaylistItemTypes = supportedPlaylistItemTypes,
            ),
        ).awaitAuthenticatedResponse(requiresAuthentication(ContentType.Playlist))
            ?.playlist
            ?.onPlaylist
            ?.let { data ->
                data.playlistItems?.mapNotNull { playlistItem ->
                    playlistItem?.asset?.let { asset ->
                        when {
                            // onClip is tested before onExtra and onCompilationItem, and the !!
                            // repeats the null check just made on the same property.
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
                            // Playlist compilation items go through their own mapper, which sets
                            // no resume position from the response.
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
     * Each parent type keeps its genres under a differently named field of the linked parent, so
     * parentType chooses the path. Series, Compilation and Season hold genre objects whose names
     * are taken, while the others hold lists of nullable strings. SportsCompetition has no path
     * here and falls to the empty-list branch, as do a null or any other type.
     */
    private fun playlistGenres(
        parentType: AssetType?,
        itemParent: PlayerPlaylistMetadataByPlaylistIdQuery.LinkedParent?,
    ): List<String> {
        val genres = when (parentType) {
            AssetType.Movie -> itemParent?.clipItemParent?.compilationItem?.tracking?.tracking?.genres
            AssetType.Series -> itemParent?.clipItemParent?.compilationTypeHolder?.genres?.map { it?.name }
            AssetType.Compilation -> itemParent?.clipItemParent?.compilation?.genres?.map { it?.name }
            AssetType.SportsMatch -> itemParent?.clipItemParent?.playbackConfiguration?.tracking?.tracking?.genres
            AssetType.Episode -> itemParent?.clipItemParent?.seriesTracking?.tracking?.tracking?.genres
            AssetType.Season -> itemParent?.clipItemParent?.contentAvailability?.series?.genres?.map { it?.name }
            else -> emptyList()
        }
        // genres is null when any link in the chosen path is null, which gives an empty list;
        // otherwise filterNotNull drops null entries, so [name, null] becomes [name].
        return genres?.filterNotNull() ?: emptyList()
    }

    /**
     * Builds the four parent fallbacks, in the order colour, minimum age, title image and title,
     * for a playlist clip from its linked parent. An unrecognised type and a recognised type whose
     * parent object is absent both end in an all-null ShortFormParentData, so callers can always
     * destructure the result.
     */
    private fun playlistParentDetails(
        parentType: AssetType?,
        parentItem: PlayerPlaylistMetadataByPlaylistIdQuery.LinkedParent?,
    ): ShortFormParentData {
        return when (parentType) {
            AssetType.Movie -> parentItem?.clipItemParent?.compilationItem?.let {
                ShortFormParentData(
                    it.image?.vibrantColor,
                    it.ageRating?.fragment?.minAge,
                    it.titleImage?.url,
                    it.title,
                )
            }
            // The series fragment selects only the default accent colour of its image.
            AssetType.Series -> parentItem?.clipItemParent?.compilationTypeHolder?.let {
                ShortFormParentData(
                    it.image?.accentColor,
                    it.ageRating?.ageRatingFragment?.minAge,
                    it.titleImage?.url,
                    it.title,
                )
            }
            AssetType.Compilation -> parentItem?.clipItemParent?.compilation?.let {
                ShortFormParentData(
                    it.image?.vibrantColor,
                    it.ageRating?.fragment?.minAge,
                    it.titleImage?.url,
                    it.title,
                )
            }
            // Sports competitions contribute no age rating, so the minimum age stays null and the
            // clip's own rating is the only source.
            AssetType.SportsCompetition -> parentItem?.clipItemParent?.errorReporter?.let {
                ShortFormParentData(
                    it.image?.vibrantColor,
                    null,
                    it.titleImage?.url,
                    it.title,
                )
            }
            AssetType.SportsMatch -> parentItem?.clipItemParent?.playbackConfiguration?.let {
                ShortFormParentData(
                    it.image?.vibrantColor,
                    it.ageRating?.fragment?.minAge,
                    it.titleImage?.url,
                    it.title,
                )
            }
            // An episode parent contributes its series' colour, age, title image and title, not
            // the episode's own values.
            AssetType.Episode -> parentItem?.clipItemParent?.seriesTracking?.series?.let {
                ShortFormParentData(
                    it.image?.vibrantColor,
                    it.ageRating?.fragment?.minAge,
                    it.titleImage?.url,
                    it.title,
                )
            }
            // A season parent likewise resolves to its series.
            AssetType.Season -> parentItem?.clipItemParent?.contentAvailability?.series?.let {
                ShortFormParentData(
                    it.image?.vibrantColor,
                    it.ageRating?.ageRatingFragment?.minAge,
                    it.titleImage?.url,
                    it.title,
                )
            }
            else -> ShortFormParentData(null, null, null, null)
        } ?: ShortFormParentData(null, null, null, null)
    }

    /**
     * Extras in a playlist map like extras fetched by asset id, but they also carry a seriesTitle
     * equal to the parent title.
     */
    private fun shortFormFromPlaylistExtra(
        requestedPlaylistId: String,
        playlistTitle: String?,
        data: PlayerPlaylistMetadataByPlaylistIdQuery.OnExtraAlt,
    ): ShortFormContentResource {
        val title = data.title
        // A missing id or video aborts with an IllegalStateException naming the playlist;
        // fetchPlaylistResources does not catch it, so one broken extra fails the whole playlist.
        val assetId = checkNotNull(data.id) {
            "Null when mapping Playlist Extra(playlist id: $requestedPlaylistId): AssetId is null!"
        }
        val videoData = checkNotNull(data.video) {
            "Null when mapping Playlist Extra(playlist id: $requestedPlaylistId): VideoData is null!"
        }

        // The parent type comes from the GraphQL __typename of the extra's parent; with no parent,
        // orEmpty passes an empty string to AssetType.fromTypename.
        val itemParent = data.parent?.extraItemParent
        val parentType = AssetType.fromTypename(itemParent?.__typename.orEmpty())

        // The destructured order is background color, minimum age, title image, title, matching
        // the ShortFormParentData constructor arguments.
        val (parentBackgroundColor, parentMinAge, parentTitleImage, parentTitle) =
            extraParentDetails(parentType, itemParent)
        // tvShowId is the parent id from extraParentId, null for any parent type that helper does
        // not list.
        val parentId = extraParentId(parentType, itemParent)

        // The item's own values win and the parent's fill gaps. For example, an extra with no age
        // rating under a movie whose minimum age is 12 gets ageRating 12, and a still image
        // without a vibrant colour takes the parent's colour. Missing tracking ids become empty
        // strings.
        return ShortFormContentResource(
            assetId = assetId,
            videoId = videoData.id,
            contentType = ContentType.ShortForm,
            ageRating = data.ageRating?.ageRatingFragment?.minAge
                ?: parentMinAge,
            externalTrackingId = data.tracking?.trackingFragment?.externalAssetId.orEmpty(),
            infOnlineCode = data.tracking?.trackingFragment?.agofCode
                .orEmpty(),
            posterImage = data.stillImage?.url,
            duration = videoData.duration,
            vibrantColor = data.stillImage?.vibrantColor
                ?: parentBackgroundColor,
            brandName = data.brands.firstOrNull()?.title,
            title = title,
            // Highlights below a series, season or episode don't show their own title image
            titleImage = if (isHighlightsExtraUnderParent(data.type, parentType)) {
                null
            } else {
                // Outside the highlights case, the extra's own title image wins and the parent's
                // title image fills in when it is missing.
                data.titleImage?.url ?: parentTitleImage
            },
            tvShowId = parentId,
            parentTitle = parentTitle,
            seriesTitle = parentTitle,
            genres = extraGenres(parentType, itemParent),
            parentType = parentType,
            ageRatingDescriptors = data.ageRating?.ageRatingFragment?.descriptorsText?.filterNotNull(),
        )
    }

    /**
     * Mirrors shortFormFromPlaylistExtra for clips, but the parent comes from the clip's
     * linkedParents list and is resolved with the playlist-specific helpers, which work on the
     * playlist query's LinkedParent type rather than ExtraItemParent.
     */
    private fun shortFormFromPlaylistClip(
        requestedPlaylistId: String,
        playlistTitle: String?,
        data: PlayerPlaylistMetadataByPlaylistIdQuery.OnClipAlt,
    ): ShortFormContentResource {
        val title = data.title
        val assetId = checkNotNull(data.id) {
            "Null when mapping Playlist Clip(playlist id: $requestedPlaylistId): AssetId is null!"
        }
        val videoData = checkNotNull(data.video) {
            "Null when mapping Playlist Clip(playlist id: $requestedPlaylistId): VideoData is null!"
        }

        // Only the first linked parent is used and any further parents are ignored. An empty or
        // null list leaves itemParent null, so every parent fallback ends up null.
        val itemParent = data.linkedParents?.firstOrNull()
        val parentType = AssetType.fromTypename(itemParent?.__typename.orEmpty())

        val (parentBackgroundColor, parentMinAge, parentTitleImage, parentTitle) =
            playlistParentDetails(parentType, itemParent)
        // Same mapping as extraParentId, but over the playlist query's linked parent: episode and
        // season parents resolve to their series id, and any unlisted type gives null.
        val parentId = when (parentType) {
            AssetType.Movie -> itemParent?.clipItemParent?.compilationItem?.id
            AssetType.Series -> itemParent?.clipItemParent?.compilationTypeHolder?.id
            AssetType.Compilation -> itemParent?.clipItemParent?.compilation?.id
            AssetType.SportsCompetition -> itemParent?.clipItemParent?.errorReporter?.id
            AssetType.SportsMatch -> itemParent?.clipItemParent?.playbackConfiguration?.id
            AssetType.Episode -> itemParent?.clipItemParent?.seriesTracking?.series?.id
            AssetType.Season -> itemParent?.clipItemParent?.contentAvailability?.series?.id
            else -> null
        }

        return ShortFormContentResource(
            assetId = assetId,
            videoId = videoData.id,
            contentType = ContentType.ShortForm,
            ageRating = data.ageRating?.ageRatingFragment?.minAge
                ?: parentMinAge,
            externalTrackingId = data.tracking?.trackingFragment?.externalAssetId.orEmpty(),
            infOnlineCode = data.tracking?.trackingFragment?.agofCode.orEmpty(),
            posterImage = data.stillImage?.url,
            duration = videoData.duration,
            vibrantColor = data.stillImage?.vibrantColor
                ?: parentBackgroundColor,
            brandName = data.brands.firstOrNull()?.title,
            title = title,
            // Highlights below a series, season or episode don't show their own title image
            titleImage = if (isHighlightsClipUnderParent(data.clipType, parentType)) {
                // This null is final and the parent title image is not used as a fallback either,
                // so a HIGHLIGHTS clip under a season shows no title image even when the season's
                // series has one.
                null
            } else {
                data.titleImage?.url ?: parentTitleImage
            },
            tvShowId = parentId,
            parentTitle = parentTitle,
            seriesTitle = parentTitle,
            genres = playlistGenres(parentType, itemParent),
            parentType = parentType,
            ageRatingDescriptors = data.ageRating?.ageRatingFragment?.descriptorsText?.filterNotNull(),
        )
    }

    /**
     * Trailer extras are mapped without typename dispatch. The first present parent among movie,
     * series and compilation supplies the colour, minimum age and title image, and if none is
     * present all three are null. The series colour is its accentColor, as in the series branch of
     * extraParentDetails. Unlike other extras, the title image is always the parent's, and
     * tvShowId is the trailer's own id.
     */
    private fun shortFormFromTrailer(
        requestedAssetId: String,
        data: PlayerMetadataByAssetIdQuery.OnExtra?,
    ): ShortFormContentResource {
        // shortFormFromExtra passes an extra that is already non-null; the check only turns the
        // nullable parameter into a non-null value.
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
        val (parentImage, parentMinAge, parentTitleImage) = trailerData.parent?.extraItemParent?.movie?.let {
            (it.image?.vibrantColor to it.ageRating?.fragment?.minAge).toTriple(it.titleImage?.url)
        } ?: trailerData.parent?.extraItemParent?.series?.let {
            (it.image?.accentColor to it.ageRating?.fragment?.minAge).toTriple(it.titleImage?.url)
        } ?: trailerData.parent?.extraItemParent?.compilation?.let {
            (it.image?.vibrantColor to it.ageRating?.fragment?.minAge).toTriple(it.titleImage?.url)
        } ?: (null to null).toTriple(null)

        // ageRating and vibrantColor fall back to the parent values destructured above; no
        // parentTitle is set for trailers.
        return ShortFormContentResource(
            assetId = assetId,
            videoId = videoData.id,
            contentType = ContentType.ShortForm,
            ageRating = trailerData.ageRating?.ageRatingFragment?.minAge
                ?: parentMinAge,
            externalTrackingId = trailerData.tracking?.trackingFragment?.externalAssetId.orEmpty(),
            infOnlineCode = trailerData.tracking?.trackingFragment?.agofCode
                .orEmpty(),
            posterImage = trailerData.stillImage?.url,
            duration = videoData.duration,
            vibrantColor = trailerData.stillImage?.vibrantColor
                ?: parentImage,
            brandName = trailerData.brands.firstOrNull()?.title,
            title = title,
            titleImage = parentTitleImage,
            tvShowId = trailerData.id,
            genres = extraGenres(
                AssetType.fromTypename(trailerData.parent?.__typename.orEmpty()),
                trailerData.parent?.extraItemParent,
            ),
            parentType = AssetType.fromTypename(trailerData.parent?.extraItemParent?.__typename.orEmpty()),
            ageRatingDescriptors = trailerData.ageRating?.ageRatingFragment?.descriptorsText?.filterNotNull(),
            canonicalUrl = trailerData.tracking?.trackingFragment?.url,
        )
    }

    /**
     * Trailers branch off to shortFormFromTrailer before any other work. Every other extra type
     * resolves its parent by __typename and uses the parent values as fallbacks. A missing id or
     * video throws IllegalStateException, which propagates out of fetchResources.
     */
    private fun shortFormFromExtra(
        requestedAssetId: String,
        extra: PlayerMetadataByAssetIdQuery.OnExtra,
    ): ShortFormContentResource {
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
        val parentId = extraParentId(parentType, itemParent)
        val genres = extraGenres(parentType, itemParent)

        // The parent color is used only when there is no hero image at all: if the still image
        // has no vibrant color but a hero image exists, the hero image color is taken.
        val backgroundColor = extra.stillImage?.vibrantColor
            ?: extra.image.let { heroImage ->
                if (heroImage != null) heroImage.vibrantColor else parentBackgroundColor
            }

        return ShortFormContentResource(
            assetId = assetId,
            videoId = videoData.id,
            contentType = ContentType.ShortForm,
            ageRating = extra.ageRating?.ageRatingFragment?.minAge
                ?: parentMinAge,
            externalTrackingId = extra.tracking?.trackingFragment?.externalAssetId.orEmpty(),
            infOnlineCode = extra.tracking?.trackingFragment?.agofCode.orEmpty(),
            posterImage = extra.stillImage?.url,
            duration = videoData.duration,
            vibrantColor = backgroundColor,
            brandName = extra.brands.firstOrNull()?.title,
            title = title,
            // Highlights below a series, season or episode don't show their own title image
            titleImage = if (isHighlightsExtraUnderParent(extra.type, parentType)) {
                null
            } else {
                // Outside the highlights case, the extra's own title image wins and the parent's
                // title image fills in when it is missing.
                extra.titleImage?.url ?: parentTitleImage
            },
            tvShowId = parentId,
            parentTitle = parentTitle,
            genres = genres,
            parentType = parentType,
            ageRatingDescriptors = extra.ageRating?.ageRatingFragment?.descriptorsText?.filterNotNull(),
            canonicalUrl = extra.tracking?.trackingFragment?.url,
        )
    }

    /**
     * True only for HIGHLIGHTS clips under a season, series or episode. A HIGHLIGHTS clip under a
     * movie, or one with a null parent type, gives false and keeps its title image.
     */
    private fun isHighlightsClipUnderParent(type: ClipType2?, parentType: AssetType?): Boolean =
        type == ClipType2.HIGHLIGHTS &&
            (parentType == AssetType.Season || parentType == AssetType.Series || parentType == AssetType.Episode)

    /**
     * Same rule for extras over ExtraType; the two checks list the same three parent types.
     */
    private fun isHighlightsExtraUnderParent(type: ExtraType?, parentType: AssetType?): Boolean =
        type == ExtraType.HIGHLIGHTS &&
            (parentType == AssetType.Season || parentType == AssetType.Series || parentType == AssetType.Episode)

    /**
     * The arguments are positional, so their order must follow the MovieContentResource
     * constructor; moving one shifts values between parameters without any error wherever the
     * types match. The movie id is passed three times, twice through checkNotNull and once as it
     * is. The colour comes from the hero image, features and cast are reduced to non-null names,
     * and the resume position goes through calculatedPosition.
     */
    private fun movieFromData(
        requestedAssetId: String,
        data: PlayerMetadataByAssetIdQuery.OnMovie?,
    ): MovieContentResource {
        val movieData = checkNotNull(data) {
            "Error during Movie metadata fetching for assetId: $requestedAssetId!"
        }

        // An empty tracking brand counts as missing, so the first brand's title is used instead;
        // for example, brand "" with a first brand titled X gives X.
        val movieBrand = movieData.tracking?.trackingFragment?.brand?.takeIf { it.isNotEmpty() }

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
            movieData.image?.vibrantColor,
            movieData.stillImage?.url,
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
            movieData.productPlacement,
            movieData.resumePosition?.resumePositionFragment?.calculatedPosition,
            movieData.ageRating?.ageRatingFragment?.descriptorsText?.filterNotNull(),
            movieData.tracking?.trackingFragment?.url,
        )
    }

    /**
     * Builds the requested episode and, when the response has a nextEpisode, a second resource for
     * it, returning one or two elements in that order. Series data supplies the colour, tvShowId,
     * features, title image and brand logo, and missing ids throw IllegalStateException.
     */
    private fun episodesFromData(
        requestedAssetId: String,
        initialEpisodeData: PlayerMetadataByAssetIdQuery.OnEpisode?,
    ): List<EpisodeContentResource> {
        val data = checkNotNull(initialEpisodeData) {
            "Error during Episode metadata fetching for assetId: $requestedAssetId!"
        }
        val seasonId = data.season?.id
        // Tracking brand with empty strings treated as missing; when present it is preferred over
        // the series' first brand title.
        val brandId = data.tracking?.trackingFragment?.brand?.takeIf { it.isNotEmpty() }
        val series = data.series?.seriesEpisodeData

        // Genres are the tracking genres when isNotNullOrEmpty accepts them, otherwise the series
        // genre names, otherwise empty, so an episode with an empty tracking list inherits its
        // series' genres. nextEpisodeId links this resource to the second element built below.
        val episode = EpisodeContentResource(
            assetId = checkNotNull(data.id) {
                "Null when mapping Episode($requestedAssetId): AssetId is null"
            },
            videoId = checkNotNull(data.video?.id) {
                "Null when mapping Episode($requestedAssetId): VideoId is null"
            },
            contentType = ContentType.Series,
            ageRating = data.ageRating?.ageRatingFragment?.minAge,
            externalTrackingId = data.tracking?.trackingFragment?.externalAssetId.orEmpty(),
            infOnlineCode = data.tracking?.trackingFragment?.agofCode.orEmpty(),
            posterImage = data.stillImage?.url ?: series?.stillImage?.url,
            vibrantColor = series?.image?.vibrantColor,
            tvShowId = series?.id,
            duration = data.video?.duration,
            features = series?.features?.filterNotNull()?.map { it.name },
            episodeId = checkNotNull(data.id) {
                "Null when mapping Episode($requestedAssetId): EpisodeId is null"
            },
            seriesTitle = series?.title,
            title = data.title,
            titleImage = series?.titleImage?.url,
            brandLogoUrl = series?.brands?.firstOrNull()?.logo?.url,
            brandName = brandId ?: series?.brands?.firstOrNull()?.title,
            episodeNumber = data.number,
            episodeTitle = data.title,
            seasonId = seasonId,
            seasonNumber = data.season?.number,
            seasonTitle = data.season?.title,
            genres = data.tracking?.trackingFragment?.genres
                .takeIf { it.isNotNullOrEmpty() }
                ?.filterNotNull()
                ?: series?.genres?.mapNotNull { it.name }
                ?: emptyList(),
            actors = data.cast?.mapNotNull { it?.name },
            licenseType = data.licenseTypes.filterNotNull().map { it.rawValue },
            hasProductPlacement = data.productPlacement,
            playbackStartPosition = data.resumePosition?.resumePositionFragment?.calculatedPosition,
            nextEpisodeId = data.nextEpisode?.id,
            ageRatingDescriptors = data.ageRating?.ageRatingFragment?.descriptorsText?.filterNotNull(),
            canonicalUrl = data.tracking?.trackingFragment?.url,
        )

        // The next episode's series data is read from nextEpisode.series rather than from the
        // current episode's series, so its colour, title image and tvShowId follow its own series.
        return data.nextEpisode?.let { nextEpisode ->
            val nextSeries = nextEpisode.series?.seriesEpisodeData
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
                    ageRating = nextEpisode.ageRating?.ageRatingFragment?.minAge,
                    externalTrackingId = nextEpisode.tracking?.trackingFragment?.externalAssetId.orEmpty(),
                    infOnlineCode = nextEpisode.tracking?.trackingFragment?.agofCode.orEmpty(),
                    posterImage = nextEpisode.stillImage?.url ?: nextSeries?.stillImage?.url,
                    vibrantColor = nextSeries?.image?.vibrantColor,
                    tvShowId = nextSeries?.id,
                    duration = nextEpisode.video?.duration,
                    features = nextSeries?.features?.filterNotNull()?.map { it.name },
                    episodeId = checkNotNull(nextEpisode.id) {
                        "Null when mapping Episode($requestedAssetId): EpisodeId is null"
                    },
                    seriesTitle = nextSeries?.title,
                    title = nextEpisode.title,
                    titleImage = nextSeries?.titleImage?.url,
                    stillImage = nextEpisode.stillImage?.url,
                    brandLogoUrl = nextSeries?.brands?.firstOrNull()?.logo?.url,
                    brandName = brandId ?: nextSeries?.brands?.firstOrNull()?.title,
                    episodeNumber = nextEpisode.number,
                    episodeTitle = nextEpisode.title,
                    seasonId = nextEpisode.season?.id,
                    seasonNumber = nextEpisode.season?.number,
                    seasonTitle = nextEpisode.season?.title,
                    genres = nextEpisode.tracking?.trackingFragment?.genres
                        .takeIf { it.isNotNullOrEmpty() }
                        ?.filterNotNull()
                        ?: nextSeries?.genres?.mapNotNull { it.name }
                        ?: emptyList(),
                    actors = nextEpisode.cast?.mapNotNull { it?.name },
                    licenseType = nextEpisode.licenseTypes.filterNotNull().map { it.rawValue },
                    hasProductPlacement = nextEpisode.productPlacement,
                    playbackStartPosition = nextEpisode.resumePosition?.resumePositionFragment?.calculatedPosition,
                    ageRatingDescriptors = nextEpisode.ageRating?.ageRatingFragment?.descriptorsText?.filterNotNull(),
                    canonicalUrl = nextEpisode.tracking?.trackingFragment?.url,
                ),
            )
        } ?: listOf(episode)
    }

    /**
     * Returns null when data or its nextCompilationItem is null, and fetchOfflineResources wraps
     * that null into a one-element list. The parent compilation supplies the colour, title, title
     * image and logo, as well as the fallbacks for the poster and genres.
     */
    private fun nextCompilationItemFromData(
        requestedAssetId: String,
        data: GetNextCompilationItemNewPlayerQuery.CompilationItem?,
    ): CompilationItemContentResource? {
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
            ageRating = compilationItem.ageRating?.ageRatingFragment?.minAge,
            externalTrackingId = compilationItem.tracking?.trackingFragment?.externalAssetId.orEmpty(),
            infOnlineCode = compilationItem.tracking?.trackingFragment?.agofCode.orEmpty(),
            posterImage = compilationItem.stillImage?.url ?: compilation?.stillImage?.url,
            vibrantColor = compilation?.image?.vibrantColor,
            parentCompilationId = compilation?.id,
            duration = compilationItem.video?.duration,
            features = compilation?.features?.filterNotNull()?.map { it.name },
            parentCompilationTitle = compilation?.title,
            title = compilationItem.title,
            parentCompilationTitleImage = compilation?.titleImage?.url,
            stillImage = compilationItem.stillImage?.url,
            brandLogoUrl = compilation?.brands?.firstOrNull()?.logo?.url,
            brandName = brandId ?: compilation?.brands?.firstOrNull()?.title,
            genres = compilationItem.tracking?.trackingFragment?.genres
                .takeIf { it.isNotNullOrEmpty() }
                ?.filterNotNull()
                ?: compilation?.genres?.filterNotNull()?.map { it.name.toString() }
                ?: emptyList(),
            hasProductPlacement = compilationItem.productPlacement,
            playbackStartPosition = compilationItem.resumePosition?.resumePositionFragment?.calculatedPosition,
            ageRatingDescriptors = compilationItem.ageRating?.ageRatingFragment?.descriptorsText?.filterNotNull(),
            canonicalUrl = compilationItem.tracking?.trackingFragment?.url,
        )
    }

    /**
     * Uses the same field mapping as the first element of episodesFromData, with an added
     * stillImage and without nextEpisodeId. It returns null for a null argument, which the shown
     * caller never passes because it maps only a non-null nextEpisode.
     */
    private fun nextEpisodeFromData(
        requestedAssetId: String,
        initialEpisodeData: GetNextEpisodeNewPlayerQuery.NextEpisode?,
    ): EpisodeContentResource? {
        val data = initialEpisodeData ?: return null
        val brandId = data.tracking?.trackingFragment?.brand?.takeIf { it.isNotEmpty() }
        val series = data.series?.seriesEpisodeData

        return EpisodeContentResource(
            assetId = checkNotNull(data.id) {
                "Null when mapping Episode($requestedAssetId): AssetId is null"
            },
            videoId = checkNotNull(data.video?.id) {
                "Null when mapping Episode($requestedAssetId): VideoId is null"
            },
            contentType = ContentType.Series,
            ageRating = data.ageRating?.ageRatingFragment?.minAge,
            externalTrackingId = data.tracking?.trackingFragment?.externalAssetId.orEmpty(),
            infOnlineCode = data.tracking?.trackingFragment?.agofCode.orEmpty(),
            posterImage = data.stillImage?.url ?: series?.stillImage?.url,
            vibrantColor = series?.image?.vibrantColor,
            tvShowId = series?.id,
            duration = data.video?.duration,
            features = series?.features?.filterNotNull()?.map { it.name },
            episodeId = checkNotNull(data.id) {
                "Null when mapping Episode($requestedAssetId): EpisodeId is null"
            },
            seriesTitle = series?.title,
            title = data.title,
            titleImage = series?.titleImage?.url,
            stillImage = data.stillImage?.url,
            brandLogoUrl = series?.brands?.firstOrNull()?.logo?.url,
            brandName = brandId ?: series?.brands?.firstOrNull()?.title,
            episodeNumber = data.number,
            episodeTitle = data.title,
            seasonId = data.season?.id,
            seasonNumber = data.season?.number,
            seasonTitle = data.season?.title,
            genres = data.tracking?.trackingFragment?.genres
                .takeIf { it.isNotNullOrEmpty() }
                ?.filterNotNull()
                ?: series?.genres?.mapNotNull { it.name }
                ?: emptyList(),
            actors = data.cast?.mapNotNull { it?.name },
            licenseType = data.licenseTypes.filterNotNull().map { it.rawValue },
            hasProductPlacement = data.productPlacement,
            playbackStartPosition = data.resumePosition?.resumePositionFragment?.calculatedPosition,
            ageRatingDescriptors = data.ageRating?.ageRatingFragment?.descriptorsText?.filterNotNull(),
            canonicalUrl = data.tracking?.trackingFragment?.url,
        )
    }

    /**
     * Maps the requested compilation item and, when present, its nextCompilationItem, returning
     * one or two resources in that order. Features come from the parent compilation, and
     * nextCompilationItemId links the first resource to the second.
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
        // Fallback chain: when the tracking genres are null or empty and the compilation has
        // genres named A and B, the result is [A, B]; with neither source present it is empty.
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
            ageRating = data.ageRating?.ageRatingFragment?.minAge,
            externalTrackingId = data.tracking?.trackingFragment?.externalAssetId.orEmpty(),
            infOnlineCode = data.tracking?.trackingFragment?.agofCode.orEmpty(),
            posterImage = data.stillImage?.url ?: compilation?.stillImage?.url,
            vibrantColor = compilation?.image?.vibrantColor,
            parentCompilationId = compilation?.id,
            duration = data.video?.duration,
            features = features,
            parentCompilationTitle = compilation?.title,
            compilationTitle = compilation?.title,
            title = data.title,
            parentCompilationTitleImage = compilation?.titleImage?.url,
            stillImage = data.stillImage?.url,
            brandLogoUrl = compilation?.brands?.firstOrNull()?.logo?.url,
            brandName = brandId ?: compilation?.brands?.firstOrNull()?.title,
            genres = genres,
            hasProductPlacement = data.productPlacement,
            playbackStartPosition = data.resumePosition?.resumePositionFragment?.calculatedPosition,
            nextCompilationItemId = data.nextCompilationItem?.id,
            ageRatingDescriptors = data.ageRating?.ageRatingFragment?.descriptorsText?.filterNotNull(),
            canonicalUrl = data.tracking?.trackingFragment?.url,
        )

        // The next item's compilation is read from the next item itself, so its colour, parent id,
        // titles, title image and logo follow that compilation. Its asset id is used without a
        // check, while a missing video id throws IllegalStateException through the elvis.
        return data.nextCompilationItem?.let { nextCompilationItem ->
            val nextCompilation = nextCompilationItem.compilation?.compilationFragment
            listOf(
                compilationItem,
                CompilationItemContentResource(
                    assetId = nextCompilationItem.id,
                    videoId = nextCompilationItem.video?.id
                        ?: throw IllegalStateException("Null when mapping NextCompilationItem: VideoId is null"),
                    contentType = ContentType.Compilation,
                    ageRating = nextCompilationItem.ageRating?.ageRatingFragment?.minAge,
                    externalTrackingId = nextCompilationItem.tracking?.trackingFragment?.externalAssetId.orEmpty(),
                    infOnlineCode = nextCompilationItem.tracking?.trackingFragment?.agofCode.orEmpty(),
                    posterImage = nextCompilationItem.stillImage?.url ?: nextCompilation?.stillImage?.url,
                    vibrantColor = nextCompilation?.image?.vibrantColor,
                    parentCompilationId = nextCompilation?.id,
                    duration = nextCompilationItem.video?.duration,
                    features = compilation?.features?.filterNotNull()?.map { it.name },
                    parentCompilationTitle = nextCompilation?.title,
                    compilationTitle = nextCompilation?.title,
                    title = nextCompilationItem.title,
                    parentCompilationTitleImage = nextCompilation?.titleImage?.url,
                    stillImage = nextCompilationItem.stillImage?.url,
                    brandLogoUrl = nextCompilation?.brands?.firstOrNull()?.logo?.url,
                    brandName = brandId ?: nextCompilation?.brands?.firstOrNull()?.title,
                    genres = data.tracking?.trackingFragment?.genres
                        .takeIf { it.isNotNullOrEmpty() }
                        ?.filterNotNull()
                        ?: compilation?.genres?.filterNotNull()?.map { it.name.toString() }
                        ?: emptyList(),
                    hasProductPlacement = nextCompilationItem.productPlacement,
                    playbackStartPosition = nextCompilationItem.resumePosition?.resumePositionFragment?.calculatedPosition,
                    ageRatingDescriptors = nextCompilationItem.ageRating?.ageRatingFragment?.descriptorsText?.filterNotNull(),
                    canonicalUrl = nextCompilationItem.tracking?.trackingFragment?.url,
                ),
            )
        } ?: listOf(compilationItem)
    }

    /**
     * Maps a sports match into one resource. The colour comes from the landscape hero image, the
     * competition title from sportsStage.sportsCompetition, and tvShowId is the match's own id.
     * Null license types are dropped, and missing genres become an empty list.
     */
    private fun sportsMatchFromData(
        requestedAssetId: String,
        data: PlayerMetadataByAssetIdQuery.OnSportsMatch?,
    ): SportsMatchContentResource {
        val sportsMatchData = checkNotNull(data) {
            "Error during SportsMatch metadata fetching for assetId: $requestedAssetId!"
        }

        // Tracking brand with empty strings treated as absent; when present it is preferred over
        // the first brand's title.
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
            ageRating = sportsMatchData.ageRating?.ageRatingFragment?.minAge,
            externalTrackingId = sportsMatchData.tracking?.trackingFragment?.externalAssetId.orEmpty(),
            infOnlineCode = sportsMatchData.tracking?.trackingFragment?.agofCode.orEmpty(),
            posterImage = sportsMatchData.stillImage?.url,
            duration = sportsMatchData.video?.duration,
            vibrantColor = sportsMatchData.heroLandscapeImage?.vibrantColor,
            sportsMatchTitle = sportsMatchData.title,
            sportsCompetitionTitle = sportsMatchData.sportsStage?.sportsCompetition?.title,
            genres = sportsMatchData.tracking?.trackingFragment?.genres?.filterNotNull().orEmpty(),
            licenseType = sportsMatchData.licenseTypes.mapNotNull { it?.rawValue },
            titleImage = sportsMatchData.titleImage?.url,
            brandLogoUrl = sportsMatchData.brands.firstOrNull()?.logo?.url,
            brandName = sportBrands ?: sportsMatchData.brands.firstOrNull()?.title,
            playbackStartPosition = sportsMatchData.resumePosition?.resumePositionFragment?.calculatedPosition,
            tvShowId = sportsMatchData.id,
            ageRatingDescriptors = sportsMatchData.ageRating?.ageRatingFragment?.descriptorsText?.filterNotNull(),
            canonicalUrl = sportsMatchData.tracking?.trackingFragment?.url,
        )
    }

    /**
     * Clips fetched by asset id are mapped without any parent lookup, so no parent fields, title
     * image or tvShowId are set. The colour prefers the still image's vibrant colour, then the
     * hero image's, and genres are the tracking genres or empty.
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
            ageRating = clip.ageRating?.ageRatingFragment?.minAge,
            externalTrackingId = clip.tracking?.trackingFragment?.externalAssetId.orEmpty(),
            infOnlineCode = clip.tracking?.trackingFragment?.agofCode.orEmpty(),
            posterImage = clip.stillImage?.url,
            duration = videoData.duration,
            vibrantColor = clip.stillImage?.vibrantColor ?: clip.image?.vibrantColor,
            brandName = clip.brands.firstOrNull()?.title,
            title = title,
            genres = clip.tracking?.trackingFragment?.genres
                .takeIf { it.isNotNullOrEmpty() }
                ?.filterNotNull()
                ?: emptyList(),
            ageRatingDescriptors = clip.ageRating?.ageRatingFragment?.descriptorsText?.filterNotNull(),
            canonicalUrl = clip.tracking?.trackingFragment?.url,
        )
    }

    /**
     * Maps like the first element of compilationItemsFromData, but without a next item or
     * canonical URL. playbackStartPosition is fixed at 0 rather than derived through
     * calculatedPosition. Missing ids throw IllegalStateException naming the playlist.
     */
    private fun compilationItemFromPlaylist(
        requestedPlaylistId: String,
        compilationItem: PlayerPlaylistMetadataByPlaylistIdQuery.OnCompilationItemAlt,
    ): CompilationItemContentResource {
        val brandId = compilationItem.tracking?.trackingFragment?.brand?.takeIf { it.isNotEmpty() }
        val compilation = compilationItem.compilation?.compilationFragment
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
            ageRating = compilationItem.ageRating?.ageRatingFragment?.minAge,
            externalTrackingId = compilationItem.tracking?.trackingFragment?.externalAssetId.orEmpty(),
            infOnlineCode = compilationItem.tracking?.trackingFragment?.agofCode.orEmpty(),
            posterImage = compilationItem.stillImage?.url ?: compilation?.stillImage?.url,
            vibrantColor = compilation?.image?.vibrantColor,
            parentCompilationId = compilation?.id,
            duration = compilationItem.video?.duration,
            parentCompilationTitle = compilation?.title,
            compilationTitle = compilation?.title,
            title = compilationItem.title,
            parentCompilationTitleImage = compilation?.titleImage?.url,
            stillImage = compilationItem.stillImage?.url,
            brandLogoUrl = compilation?.brands?.firstOrNull()?.logo?.url,
            brandName = brandId ?: compilation?.brands?.firstOrNull()?.title,
            genres = genres,
            hasProductPlacement = compilationItem.productPlacement,
            playbackStartPosition = 0,
            ageRatingDescriptors = compilationItem.ageRating?.ageRatingFragment?.descriptorsText?.filterNotNull(),
        )
    }

    /**
     * Extra counterpart of playlistGenres over ExtraItemParent. Genres are found under a
     * type-specific path and object lists are reduced to names. An unlisted type such as
     * SportsCompetition, or a missing path, gives an empty list, and null entries are removed.
     */
    private fun extraGenres(
        parentType: AssetType?,
        itemParent: ExtraItemParent?,
    ): List<String> {
        val genres = when (parentType) {
            AssetType.Movie -> itemParent?.movie?.tracking?.fragment2?.genres
            AssetType.Series -> itemParent?.series?.genres?.map { it?.name }
            AssetType.Compilation -> itemParent?.compilation?.genres?.map { it?.name }
            AssetType.SportsMatch -> itemParent?.sportsMatch?.tracking?.fragment?.genres
            AssetType.Episode -> itemParent?.episode?.tracking?.fragment?.genres
            AssetType.Season -> itemParent?.season?.series?.genres?.map { it?.name }
            else -> emptyList()
        }
        return genres?.filterNotNull() ?: emptyList()
    }

    /**
     * For an episode or season parent the id is that of its series, so extras below an episode
     * point at the series.
     */
    private fun extraParentId(parentType: AssetType?, itemParent: ExtraItemParent?): String? =
        when (parentType) {
            AssetType.Movie -> itemParent?.movie?.id
            AssetType.Series -> itemParent?.series?.id
            AssetType.Compilation -> itemParent?.compilation?.id
            // Sports competitions get an id here but have no genre path in extraGenres, so their
            // extras carry a tvShowId together with empty genres.
            AssetType.SportsCompetition -> itemParent?.sportsCompetition?.id
            AssetType.SportsMatch -> itemParent?.sportsMatch?.id
            AssetType.Episode -> itemParent?.episode?.series?.id
            AssetType.Season -> itemParent?.season?.series?.id
            else -> null
        }

    /**
     * Extra counterpart of playlistParentDetails: returns the colour, minimum age, title image and
     * title of the parent chosen by type. All fields are null for an unlisted type or a missing
     * parent object. Episode and season parents contribute their series' data, and sports
     * competitions carry no age.
     */
    private fun extraParentDetails(
        parentType: AssetType?,
        parentItem: ExtraItemParent?,
    ): ShortFormParentData {
        return when (parentType) {
            AssetType.Movie -> parentItem?.movie?.let {
                ShortFormParentData(
                    it.image?.vibrantColor,
                    it.ageRating?.fragment?.minAge,
                    it.titleImage?.url,
                    it.title,
                )
            }
            // The series fragment selects only the default accent colour of its image.
            AssetType.Series -> parentItem?.series?.let {
                ShortFormParentData(
                    it.image?.accentColor,
                    it.ageRating?.fragment?.minAge,
                    it.titleImage?.url,
                    it.title,
                )
            }
            AssetType.Compilation -> parentItem?.compilation?.let {
                ShortFormParentData(
                    it.image?.vibrantColor,
                    it.ageRating?.fragment?.minAge,
                    it.titleImage?.url,
                    it.title,
                )
            }
            AssetType.SportsCompetition -> parentItem?.sportsCompetition?.let {
                ShortFormParentData(
                    it.image?.vibrantColor,
                    null,
                    it.titleImage?.url,
                    it.title,
                )
            }
            AssetType.SportsMatch -> parentItem?.sportsMatch?.let {
                ShortFormParentData(
                    it.image?.vibrantColor,
                    it.ageRating?.ageRatingFragment?.minAge,
                    it.titleImage?.url,
                    it.title,
                )
            }
            AssetType.Episode -> parentItem?.episode?.series?.let {
                ShortFormParentData(
                    it.image?.vibrantColor,
                    it.ageRating?.ageRatingFragment?.minAge,
                    it.titleImage?.url,
                    it.title,
                )
            }
            AssetType.Season -> parentItem?.season?.series?.let {
                ShortFormParentData(
                    it.image?.vibrantColor,
                    it.ageRating?.fragment?.minAge,
                    it.titleImage?.url,
                    it.title,
                )
            }
            else -> ShortFormParentData(null, null, null, null)
        } ?: ShortFormParentData(null, null, null, null)
    }

    /**
     * The when has no else branch, so adding a ContentType value stops compilation until the value
     * is placed in one of the two groups. Types in the true group make awaitAuthenticatedResponse
     * call requireAuthentication before the request is sent.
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
        // The comparison is strict: 96 percent returns 0, while 95 percent with position 1200
        // keeps 1200.
        if (watchedPercentage > 95) {
            return 0
        }
        return position
    }

    /**
     * Every resume position of the queries carries the same fragment, so one accessor serves them
     * all.
     */
    private val ResumePositionFragment.calculatedPosition: Int
        get() = calculatePosition(watchedPercentage, position)

    /**
     * requireAuthentication runs before execute, so the request is not sent until it returns, and
     * an exception from either call propagates to the caller. Null data comes back as null, which
     * the callers turn into empty lists or, for playlists, an error.
     */
    private suspend fun <T : Operation.Data> ApiResult<T>.awaitAuthenticatedResponse(
        requiredAuthentication: Boolean,
    ): T? {
        if (requiredAuthentication) {
            requireAuthentication()
        }
        return execute().data
    }

    companion object
}
