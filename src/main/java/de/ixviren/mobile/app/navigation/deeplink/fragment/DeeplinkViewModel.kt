/*
 * Turns an incoming deeplink into a single navigation event that a screen observes through
 * LiveData. handleDeeplink checks connectivity and then sends each key type to its own resolver.
 * The resolvers fetch the page, asset, playlist or lane from the repositories and, where needed,
 * check entitlements. They then emit a detail, player, grid or home direction into the shared
 * navigationEvents. Some resolvers emit Loading before they fetch. Every failure goes through
 * logError, which logs it, reports it and sends the user home.
 */
package de.ixviren.mobile.app.navigation.deeplink.fragment

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.catalog.ContentFetcher
import app.catalog.LaneRepository
import app.catalog.PageRepository

import app.connectivity.ConnectivityState

import app.core2.asLiveData
import app.core2.empty

import app.deeplink.extractStaffelNumber
import app.deeplink.stripFragment
import app.deeplink.stripQuery
import app.deeplink.stripStaffelSuffix

import logging.untaggedLogger

import app.nonfatal.NoInternetConnectionException
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink

import app.session2.UserManager

import de.ixviren.mobile.app.playback.PlaybackNavRequest
import de.renmezo.pluggable.core.navigation.AssetDeeplink
import de.renmezo.pluggable.core.navigation.CollectionDeeplink
import de.renmezo.pluggable.core.navigation.DeeplinkKey
import de.renmezo.pluggable.core.navigation.DetailPageDeeplink
import de.renmezo.pluggable.core.navigation.PlayDeeplink
import de.renmezo.pluggable.core.navigation.PlayPathDeeplink
import de.renmezo.pluggable.core.navigation.PlayPlaylistDeeplink

import features.FeatureFlag

import app.model2.ClipInfo
import app.model2.CompilationItem
import app.model2.ContentItem
import app.model2.Episode
import app.model2.MediaExtra
import app.model2.Movie
import app.model2.Playlist
import app.model2.PlaylistItem
import app.model2.SportsMatch
import app.model2.StreamType
import app.model2.VodType
import app.model2.isRvodPlaybackRestricted

import kotlinx.coroutines.launch

import androidx.navigation.NavDirections

import featureflags.FeatureFlags

/**
 * Resolves deeplinks on viewModelScope and posts the outcome as DeeplinkDirection values;
 * repository results are consumed as Kotlin Result and never rethrown.
 */
class DeeplinkViewModel(
    private val assetRepository: PageRepository,
    private val userSessionManager: UserManager,
    private val connectivityState: ConnectivityState,
    private val entitlementsRepository: ContentFetcher,
    private val layoutRepository: LaneRepository,
    private val errorReporter: NonFatalReportSink,
    private val featureFlags: FeatureFlags,
) : ViewModel() {

    private val logger by untaggedLogger()

    /**
     * Single outlet for all resolver outcomes; written with value, so writes rely on
     * viewModelScope running on the main thread.
     */
    private val navigationEvents = MutableLiveData<DeeplinkDirection>()

    /**
     * Chains fetchPage, then fetchAsset by the page's id, then checkSubscription, and opens the
     * resolved media; an IllegalStateException from any step falls back to handlePath, while other
     * failures go home via logError.
     */
    private suspend fun resolvePlayPath(path: String, uri: Uri, directionsBuilder: DeepLinkPlaybackCreator) {
        navigationEvents.value = DeeplinkDirection.Loading

        // A null from fetchAsset or checkSubscription is turned into IllegalStateException inside
        // mapCatching, which is what routes the outer fold to the handlePath fallback.
        suspend fun resolveDeeplink(): Result<Pair<ClipInfo, Boolean>> =
            assetRepository.fetchPage(path)
                .mapCatching { asset ->
                    assetRepository.fetchAsset(asset.id).getOrNull()
                        ?: throw IllegalStateException("Error: Missing data")
                }
                .mapCatching { resolvedPage ->
                    checkSubscription(resolvedPage).getOrNull()
                        ?: throw IllegalStateException("Error: Missing data")
                }

        resolveDeeplink().fold(
            onSuccess = { (resolvedPage, requiresRegWallRegistration) ->
                handleMedia(resolvedPage, uri, requiresRegWallRegistration, null, directionsBuilder)
            },
            onFailure = {
                when (it) {
                    is IllegalStateException -> handlePath(path, uri, directionsBuilder)
                    else -> logError(it, "Could not handle deeplink with path: $path")
                }
            },
        )
    }

    /**
     * Plays the playlist's current item and passes the playlist itself to handleMedia as parent; a
     * missing current item or a failed entitlement check ends in logError.
     */
    private suspend fun resolvePlaylist(playlistId: String, directionsBuilder: DeepLinkPlaybackCreator) {
        navigationEvents.value = DeeplinkDirection.Loading

        suspend fun resolveDeeplink(): Result<Triple<Playlist, ClipInfo, Boolean>> =
            assetRepository.getPlaylistById(playlistId).mapCatching { playlist ->
                val playlistItem = playlist.currentPlaylistItem
                    ?: throw IllegalStateException("Error: Missing data")
                // Keeps the playlist alongside the checked item and its reg-wall flag so all three
                // reach the success branch.
                checkSubscription(playlistItem)
                    .map { playlistAsset -> Triple(playlist, playlistAsset.first, playlistAsset.second) }
                    .getOrNull()
                    ?: throw IllegalStateException("Error: Missing data")
            }

        resolveDeeplink().fold(
            onSuccess = { (playlist, playlistItem, requiresRegWallRegistration) ->
                handleMedia(playlistItem, null, requiresRegWallRegistration, playlist, directionsBuilder)
            },
            onFailure = {
                logError(it, "Could not handle playlist deeplink for playlistId: $playlistId")
            },
        )
    }

    /**
     * True only without a free trial, with an SVOD license and without an AVOD one; for example
     * licenses [SVOD] gives true and [SVOD, AVOD] gives false; unknown license lists count as
     * false for both.
     */
    private fun isSubscriptionOnly(clipInfo: ClipInfo): Boolean {
        val hasFreeTrial = userSessionManager.hasFreeTrial()
        val hasSvod = clipInfo.hasLicenseType(VodType.SVOD) ?: false
        val hasAvod = clipInfo.hasLicenseType(VodType.AVOD) ?: false

        return !hasFreeTrial && hasSvod && !hasAvod
    }

    /**
     * Chooses between detail page, direct playback and player-key detail navigation based on the
     * media id and the ClipInfo subtype; requiresRegWallRegistration is only used on the
     * openVideoPlayer branch.
     */
    private fun handleMedia(
        clipInfo: ClipInfo,
        uri: Uri?,
        requiresRegWallRegistration: Boolean,
        parent: MediaExtra?,
        directionsBuilder: DeepLinkPlaybackCreator,
    ) {
        val mediaId = clipInfo.mediaId

        fun openDetail(clipInfo: ClipInfo, uri: Uri?) {
            navigationEvents.value =
                DeeplinkDirection.DetailScreenDirection(
                    directionsBuilder.createPlayerData(
                        media = clipInfo,
                        uri = uri.toString(),
                    ),
                )
        }

        // Without a playable id there is nothing to start, so only the detail page is opened.
        if (mediaId.isNullOrEmpty()) {
            openDetail(clipInfo, uri)
        } else {
            when (clipInfo) {
                // Some media should directly navigate to MediaPlayer without the possibility to show fallback detail page
                is SportsMatch -> navigateToVideo(clipInfo, mediaId, uri, null, directionsBuilder)
                is PlaylistItem -> navigateToVideo(clipInfo, mediaId, uri, parent, directionsBuilder)
                is ContentItem -> navigateToVideo(clipInfo, mediaId, uri, parent, directionsBuilder)
                else -> openVideoPlayer(
                    clipInfo,
                    mediaId,
                    uri,
                    isSubscriptionOnly(clipInfo),
                    requiresRegWallRegistration,
                    directionsBuilder,
                )
            }
        }
    }

    /**
     * Still emits a DetailScreenDirection, but carries the subscription and reg-wall flags plus a
     * media player key built from mediaId, clipInfo and uri.
     */
    private fun openVideoPlayer(
        clipInfo: ClipInfo,
        mediaId: String,
        uri: Uri?,
        hasSubScripedVod: Boolean,
        hasRegWallRegistration: Boolean,
        directionsBuilder: DeepLinkPlaybackCreator,
    ) {
        navigationEvents.value =
            DeeplinkDirection.DetailScreenDirection(
                directionsBuilder.createPlayerData(
                    media = clipInfo,
                    uri = uri.toString(),
                    requiresSubscription = hasSubScripedVod,
                    requiresRegWallRegistration = hasRegWallRegistration,
                    mediaPlayerKey = directionsBuilder.createMediaPlayerKey(mediaId, clipInfo, uri),
                ),
            )
    }

    /**
     * Subscription-only media sends the user home instead of starting playback; otherwise a
     * playback session request is emitted with the optional parent.
     */
    private fun navigateToVideo(
        clipInfo: ClipInfo,
        mediaId: String,
        uri: Uri?,
        parent: MediaExtra?,
        directionsBuilder: DeepLinkPlaybackCreator,
    ) {
        if (isSubscriptionOnly(clipInfo)) {
            navigationEvents.value = DeeplinkDirection.HomeScreenDirection
            DeeplinkDirections.homeAction(uri.toString())
        } else {
            navigationEvents.value = DeeplinkDirection.MediaPlayerDirection(
                directionsBuilder.createPlaybackSession(
                    media = clipInfo,
                    vodId = mediaId,
                    uri = uri,
                    parent = parent,
                ),
            )
        }
    }

    /**
     * Exposes navigationEvents read-only to the observing screen.
     */
    fun observeNavigationEvents(): LiveData<DeeplinkDirection> = navigationEvents.asLiveData()

    /**
     * Entry point; one coroutine per call, so several deeplinks handled in a row can emit
     * interleaved events.
     */
    fun handleDeeplink(
        deeplinkKey: DeeplinkKey,
        directionsBuilder: DeepLinkPlaybackCreator,
    ) {
        viewModelScope.launch {
            // Connectivity is read once before dispatch; going offline during a fetch is handled
            // by the resolver's own failure path.
            if (connectivityState.currentType.isOnline) {
                when (deeplinkKey) {
                    is PlayDeeplink -> handlePlayVod(deeplinkKey.uri, directionsBuilder)
                    is DetailPageDeeplink -> loadDetailPage(deeplinkKey.path, deeplinkKey.uri, directionsBuilder)
                    is PlayPathDeeplink -> resolvePlayPath(deeplinkKey.path, deeplinkKey.uri, directionsBuilder)
                    is PlayPlaylistDeeplink -> resolvePlaylist(deeplinkKey.id, directionsBuilder)
                    is CollectionDeeplink -> loadLane(deeplinkKey.laneId)
                    is AssetDeeplink -> resolveAsset(deeplinkKey.uri, directionsBuilder)
                }
            } else {
                // Offline deeplinks end in Error, not HomeScreenDirection, and nothing is logged
                // or reported.
                navigationEvents.value = DeeplinkDirection.Error(NoInternetConnectionException())
            }
        }
    }

    /**
     * Reads the asset id from the "id" query parameter and opens its detail screen; a missing or
     * blank id is logged and sends the user home without fetching.
     */
    private suspend fun resolveAsset(uri: Uri, directionsBuilder: DeepLinkPlaybackCreator) {
        val assetId = uri.getQueryParameter("id")

        if (assetId.isNullOrBlank()) {
            logError(IllegalStateException("Asset id can not be null or empty."), "Could not handle deeplink with uri: $uri")
        } else {
             assetRepository.fetchAssetDetails(assetId).onSuccess {
                    navigationEvents.value = DeeplinkDirection.DetailScreenDirection(
                        directionsBuilder.createPlayerData(
                            media = it,
                            uri = uri.toString(),
                        ),
                    )
                }.onFailure { throwable ->
                 logError(throwable, "Could not handle deeplink with uri: $uri")
             }
        }
    }

    /**
     * Starts its own child coroutine and returns its Job, so handleDeeplink does not wait for the
     * lane fetch.
     */
    private fun loadLane(laneId: String) = viewModelScope.launch {
        // The lane from a successful fetch can still be null; headline and type then become null
        // and isPersonalized becomes false.
        layoutRepository.fetchLane(laneId).onSuccess { lane ->
            navigationEvents.value = DeeplinkDirection.CollectionGridDirection(
                if (featureFlags.isEnabled(FeatureFlag.GRID_PAGE)) {

                    // GRID_PAGE flag on selects the grid destination; off selects the legacy one
                    // with an empty item array.
                    DeeplinkDirections.gridAction(
                        title = lane?.headline,
                        blockId = laneId,
                        blockType = lane?.type?.value,
                        isPersonalized = lane?.isPersonalized == true,
                    )

                } else {
                    DeeplinkDirections.legacyGridAction(
                        blockId = laneId,
                        title = lane?.headline,
                        laneType = lane?.type?.value,
                        items = emptyArray(),
                    )
                },
            )
        }.onFailure { throwable ->
            logError(throwable, "Could not handle deeplink with lane id: $laneId")
        }
    }

    /**
     * Fetches the page using the stripped path but takes the season from the original path, so the
     * Staffel part is only used for the season argument.
     */
    private suspend fun loadDetailPage(path: String, uri: Uri, directionsBuilder: DeepLinkPlaybackCreator) {
        // Removes the Staffel suffix, the query and the fragment, in that order, before the
        // lookup.
        val stripStaffelNumberPath = path.stripStaffelSuffix().stripQuery().stripFragment()

        navigationEvents.value = DeeplinkDirection.Loading

        assetRepository.fetchPage(stripStaffelNumberPath)
            .onSuccess {
                val season = path.extractStaffelNumber()
                navigationEvents.value = DeeplinkDirection.DetailScreenDirection(
                    directionsBuilder.createPlayerData(
                        media = it,
                        uri = uri.toString(),
                        season = season,
                    ),
                )
            }
            .onFailure { throwable ->
                logError(throwable, "Could not handle deeplink with path: $stripStaffelNumberPath")
            }
    }

    /**
     * Common failure sink for every resolver: logs at info level when a sink is active, sends the
     * user home and reports a minor non-fatal that wraps the cause.
     */
    private fun logError(
        throwable: Throwable,
        logMessage: String,
    ) {
        logger.activeSink()?.logInfo(throwable, LogMessageSupplier(logMessage))
        navigationEvents.value = DeeplinkDirection.HomeScreenDirection
        errorReporter.report(DeeplinkException(logMessage, throwable))
    }

    /**
     * Plays a VOD from the "id" query parameter; a blank id fails early, before any network call.
     */
    private suspend fun handlePlayVod(uri: Uri, directionsBuilder: DeepLinkPlaybackCreator) {
        val vodId = uri.getQueryParameter("id")

        suspend fun resolvedDeeplink(): Result<Pair<ClipInfo, Boolean>> {
            if (vodId.isNullOrBlank()) {
                return Result.failure(IllegalStateException("URI VOD ID must not be blank."))
            }

            // A successful fetch whose entitlement check yields no value becomes
            // IllegalStateException; every failure here ends in logError.
            return assetRepository.fetchAsset(vodId).mapCatching { asset ->
                checkSubscription(asset).getOrNull() ?: throw IllegalStateException("Missing data")
            }
        }

        resolvedDeeplink().fold(
            onSuccess = { (resolvedPage, hasRegWallRegistration) ->
                handleMedia(resolvedPage, uri, hasRegWallRegistration, null, directionsBuilder)
            },
            onFailure = {
                logError(it, "Could not handle deeplink with uri: $uri")
            },
        )
    }

    /**
     * Fallback for play paths that did not resolve to playable media; opens a detail page for the
     * path shortened by normalizePath, or goes home when none is left.
     */
    private suspend fun handlePath(path: String, uri: Uri, directionsBuilder: DeepLinkPlaybackCreator) {
        val normalizedPath = normalizePath(path)

        if (normalizedPath.isNotEmpty()) {
            loadDetailPage(normalizedPath, uri, directionsBuilder)
        } else {
            logError(IllegalStateException("URI path is not correct!"), "Could not handle deeplink with uri: $uri")
        }
    }

    /**
     * Splits on "/", so a leading slash adds an empty first segment: "/a/b" has 3 segments and is
     * kept, "/a/b/c" has 4 and becomes "/a/b", and "a/b" has 2 and becomes empty.
     */
    private fun normalizePath(path: String): String {
        val segmentCount = path.split("/").size

        return when {
            segmentCount == 3 -> path
            segmentCount >= 4 -> path.split("/").take(3).joinToString("/")
            else -> String.empty()
        }
    }

    /**
     * Returns the clip paired with a flag for whether RVOD playback is restricted; a fetch failure
     * is passed through as a failed Result.
     */
    private suspend fun checkSubscription(clipInfo: ClipInfo): Result<Pair<ClipInfo, Boolean>> {
        val mediaId = clipInfo.mediaId

        // When the session manager reports initialized or there is no media id, entitlements are
        // not fetched and the flag is false.
        if (userSessionManager.isInitialized() || mediaId == null) {
            return Result.success(clipInfo to false)
        }

        return entitlementsRepository.fetchEntitlementInfo(mediaId, streamType = StreamType.VOD).fold(
            onSuccess = { regPlaybackRestriction ->
                Result.success(Pair(clipInfo, regPlaybackRestriction.isRvodPlaybackRestricted()))
            },
            onFailure = { Result.failure(it) },
        )
    }

    /**
     * Returns null for subtypes without licenseTypes; callers turn null into false.
     */
    private fun ClipInfo.hasLicenseType(type: VodType): Boolean? =
        when (this) {
            is Episode -> licenseTypes
            is Movie -> licenseTypes
            is CompilationItem -> licenseTypes
            is SportsMatch -> licenseTypes
            else -> null
        }?.contains(type)

    /**
     * Catalog types take the id from details, while playlist and content items take it from video;
     * any other type gives null, which handleMedia treats as not playable.
     */
    private val ClipInfo.mediaId
        get() =
            when (this) {
                is CompilationItem -> details?.id
                is Episode -> details?.id
                is Movie -> details?.id
                is SportsMatch -> details?.id
                is PlaylistItem -> video?.id
                is ContentItem -> video?.id
                else -> null
            }

    /**
     * Outcomes consumed by the observer; Loading is only emitted by the play-path, playlist and
     * detail-page resolvers.
     */
    sealed class DeeplinkDirection {
        data class DetailScreenDirection(val navDirections: NavDirections) : DeeplinkDirection()

        data class MediaPlayerDirection(val request: PlaybackNavRequest) : DeeplinkDirection()

        data object HomeScreenDirection : DeeplinkDirection()

        data object Loading : DeeplinkDirection()

        data class CollectionGridDirection(val navDirections: NavDirections) : DeeplinkDirection()

        data class Error(val throwable: Throwable?) : DeeplinkDirection()
    }

    /**
     * Wraps the log message and cause so the non-fatal report sink can classify the failure as
     * minor.
     */
    private class DeeplinkException(message: String, cause: Throwable) : NonFatalReport.MinorReport(message, cause)

    /**
     * Adapts a fixed message to the () -> String supplier that logInfo takes.
     */
    class LogMessageSupplier(private val message: String): () -> String {
        override fun invoke() = message
    }

    companion object
}
