/*
 * Serialises content loads so a new asset is not fetched while an earlier fetch is still treated
 * as in flight. fetchContent stamps the fetch start time, and isFetchPending counts that fetch as
 * pending for up to 10 seconds. A request for a different asset inside that window is wrapped in a
 * closure and parked, replacing any earlier parked one. When maybeHandleQueuedItem is called, the
 * timer is cleared, the toolkit is stopped if startFetchIfIdle asked for it, and the parked
 * closure replays the load through PlayerToolkit.loadContent. Errors reported through
 * reportFetchErrorThrown decide whether a repeated request for the same asset is dropped or let
 * through.
 */
package com.velririx.vvsplayer.toolkit

import logging.Logger
import com.velririx.commons.models.input.AppInfo
import com.velririx.commons.models.input.ClientData
import com.velririx.commons.network.NetworkConnectionClass
import com.velririx.vvsplayer.player_api.FeatureToggleHelper
import com.velririx.vvsplayer.player_api.SubscriptionTier
import de.renmezo.pluggable.chromecast.ContentType

class DelayedFetchHelper(
    private val playerToolkit: PlayerToolkit
) {
    /**
     * Start time in ms of the fetch treated as pending; 0 means none. Because isFetchPending
     * checks its age, a stale stamp expires on its own after 10 seconds even if onFetchFinished is
     * never called.
     */
    private var lastFetchTime: Long = 0
    /**
     * Single slot: each newly queued request overwrites the previous one, so only the most recent
     * different asset is replayed.
     */
    private var queuedRequest: (() -> Unit)? = null
    /**
     * Set by startFetchIfIdle and read by maybeHandleQueuedItem. It stays set until the next
     * startFetchIfIdle or reset, and is not cleared after a replay.
     */
    private var callStopAfterFetching = false
    /**
     * Set by reportFetchErrorThrown. Cleared whenever fetchContent queues a request or starts a
     * new fetch.
     */
    private var fetchErrorDetected: Boolean = false
    private var featureToggles: FeatureToggleHelper? = null

    enum class FetchResult {
        ASSET_QUEUED,
        SAME_ASSET_REQUEST_ALREADY_PENDING,
        NO_PENDING_REQUEST
    }

    fun fetchContent(
        contentType: ContentType,
        contentId: String,
        appInfo: AppInfo,
        viewerId: String,
        userStatus: SubscriptionTier,
        isTrackingEnabled: Boolean,
        tvShowId: String?,
        brand: String?,
        referrerUrl: String?,
        genres: List<String>?,
        duration: Long?,
        clientData: ClientData?,
        listener: OnVideoDataReceivedListener,
        networkConnectionClass: NetworkConnectionClass,
        segment: String?,
        pendingAssetId: String?,
        assetTitle: String?,
        assetSubtitle: String?,
        isOdc: Boolean
    ): FetchResult {
        // A different asset arrived while a fetch is still inside its window, so it is parked.
        // pendingAssetId is used only for this comparison and is not forwarded to the queued load.
        if (isFetchPending() && pendingAssetId != contentId) {
            Logger.info("PT-249: delaying content fetching for $contentId until previous request has finished as a workaround.")
            queueRequest(
                contentType,
                contentId,
                appInfo,
                viewerId,
                userStatus,
                isTrackingEnabled,
                tvShowId,
                brand,
                referrerUrl,
                genres,
                duration,
                clientData,
                listener,
                networkConnectionClass,
                segment,
                assetTitle,
                assetSubtitle,
                isOdc
            )
            fetchErrorDetected = false
            Logger.withTag("PlayerCoreFlow").info("ToolkitDelayedFetchHelper -> fetchContent(): Asset `${contentId}` is queued as pending request still ongoing for `${pendingAssetId}`")

            return FetchResult.ASSET_QUEUED
        }
        // This same-asset check does not consult isFetchPending, so it applies even after the 10
        // second window has passed. A null pendingAssetId never matches.
        if (pendingAssetId == contentId) {
            // After a reported error, the repeat falls through and restarts the window; without an
            // error it is dropped.
            if (fetchErrorDetected) {
                Logger.withTag("PlayerCoreFlow").info("ToolkitDelayedFetchHelper -> fetchContent(): fetch error thrown")
                Logger.warn("PT-469: same asset id requested again while fetching content. A fetch error was detected, disabling delay logic (PT-249) to avoid breaking FSK dialog.")
            } else {
                Logger.warn("PAN-4685: same asset id requested again while fetching content but no fetch error detected, ignoring. ")
                Logger.withTag("PlayerCoreFlow").info("ToolkitDelayedFetchHelper -> fetchContent(): ignored as `${contentId}` already requested.")
                return FetchResult.SAME_ASSET_REQUEST_ALREADY_PENDING
            }
        }
        fetchErrorDetected = false
        // The caller goes ahead with this fetch, and from here on it counts as pending. For
        // example, a call 3000 ms later for another asset is queued, while one 10001 ms later is
        // not.
        lastFetchTime = System.currentTimeMillis()

        return FetchResult.NO_PENDING_REQUEST
    }

    fun canFetch(): Boolean = !isFetchPending()

    /**
     * Handles the case where a new content fetch is started while a fetch is already in progress.
     *
     * It returns false when a new fetch could not be started as one is already pending. In this case
     * the toolkit is stopped before the queued item is started.
     */
    fun startFetchIfIdle(): Boolean {
        callStopAfterFetching = isFetchPending()
        return !callStopAfterFetching
    }

    private fun queueRequest(
        contentType: ContentType,
        contentId: String,
        appInfo: AppInfo,
        viewerId: String,
        userStatus: SubscriptionTier,
        isTrackingEnabled: Boolean,
        tvShowId: String?,
        brand: String?,
        referrerUrl: String?,
        genres: List<String>?,
        duration: Long?,
        clientData: ClientData?,
        listener: OnVideoDataReceivedListener,
        networkConnectionClass: NetworkConnectionClass,
        segment: String?,
        assetTitle: String?,
        assetSubtitle: String?,
        isOdc: Boolean
    ) {
        // The closure captures the arguments as they are at queue time. It runs only from
        // maybeHandleQueuedItem.
        queuedRequest = {
            playerToolkit.loadContent(
                contentType,
                contentId,
                appInfo,
                viewerId,
                userStatus,
                isTrackingEnabled,
                tvShowId,
                brand,
                referrerUrl,
                genres,
                duration,
                clientData,
                listener,
                networkConnectionClass,
                segment,
                assetTitle,
                assetSubtitle,
                isOdc
            )
        }
    }

    fun hasQueuedRequest(): Boolean = queuedRequest != null

    fun maybeHandleQueuedItem() {
        Logger.withTag("PlayerCoreFlow").info("ToolkitDelayedFetchHelper -> maybeHandleQueuedItem()")
        // The slot and the timer are cleared before invoking. A fetchContent call made while the
        // replayed load runs therefore finds no pending fetch and no leftover queued item.
        val pendingItem = queuedRequest
        queuedRequest = null
        resetFetchingFlag()
        if (pendingItem != null) {
            Logger.info("PT-249: Toolkit start() has returned for content, starting again with queued item.")
            if (callStopAfterFetching) {
                Logger.withTag("PlayerCoreFlow").info("ToolkitDelayedFetchHelper -> maybeHandleQueuedItem(): TK stop called")
                // The stop runs before the replayed load, and only when startFetchIfIdle saw a
                // pending fetch.
                playerToolkit.stop()
            } else {
                Logger.withTag("PlayerCoreFlow").info("ToolkitDelayedFetchHelper -> maybeHandleQueuedItem(): TK not called as flag `callStopAfterFetching==false`")
            }
            pendingItem.invoke()
        } else {
            Logger.withTag("PlayerCoreFlow").info("ToolkitDelayedFetchHelper -> maybeHandleQueuedItem(): No queued item")
        }
    }

    /**
     * Clears the timer, the stop flag and the queue, but leaves fetchErrorDetected and
     * featureToggles untouched.
     */
    fun reset() {
        resetFetchingFlag()
        callStopAfterFetching = false
        queuedRequest = null
    }

    fun onFetchFinished() {
        resetFetchingFlag()
    }

    fun reportFetchErrorThrown() {
        Logger.withTag("PlayerCoreFlow").info("ToolkitDelayedFetchHelper -> reportFetchErrorThrown()")
        fetchErrorDetected = true
    }

    fun setFeatureToggles(toggles: FeatureToggleHelper?) {
        featureToggles = toggles
    }

    /**
     * Pending means stamped and no more than 10000 ms old; an age of exactly 10000 still counts as
     * pending.
     */
    private fun isFetchPending(): Boolean =
        lastFetchTime != 0L && (System.currentTimeMillis() - lastFetchTime <= 10000)

    private fun resetFetchingFlag() {
        Logger.withTag("PlayerCoreFlow").info("ToolkitDelayedFetchHelper -> resetFetchingFlag()")
        lastFetchTime = 0L
    }
}
