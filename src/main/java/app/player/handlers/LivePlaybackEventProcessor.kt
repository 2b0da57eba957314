/*
 * Turns requests to start live TV or live ODC playback into commands for the JS player and
 * follow-up events on the dispatcher. A SetupLiveVideoPlayback gets one of two treatments. If a
 * live resource is already pending, or a setup happened within the retry window, the new resource
 * is only recorded as pending and a retry is scheduled. Otherwise it runs a first setup through
 * setupLivePlayback. A RetryToSetupContentResource encodes the resource it carries to JSON and
 * runs the same setupLivePlayback path. setupLivePlayback gets the playlist index from
 * LiveChannelsStore, or from the JS playlist length when none is stored, selects it in JS, and
 * reports the index, the stop and any watch-next fetch as events; the two atomic fields hold the
 * state shared between calls.
 */
package app.player.handlers

import de.ixviren.player.core.js.JsContentHandler
import de.ixviren.player.core.models.ContentResource
import de.ixviren.player.core.models.NativePlayerState
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.ext.getOdcContentResourcesForChannelId
import de.ixviren.player.core.models.ext.shouldFetchOdcWatchNextAssets
import dispatch.EventDispatcher
import app.player.dispatch.EventHandlers
import player.api.NativePlayerStateStore
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import live.JsCommandsDebouncer
import live.LiveChannelsStore
import logging.d
import logging.i
import logging.t
import logging.tsi
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Handles SetupLiveVideoPlayback and RetryToSetupContentResource for live streams.
 */
internal class LivePlaybackEventProcessor(
    private val jsContentHandler: JsContentHandler,
    private val eventDispatcher: EventDispatcher,
    private val liveChannelsStore: LiveChannelsStore,
    private val nativePlayerStateStore: NativePlayerStateStore,
    private val jsCommandsDebouncer: JsCommandsDebouncer,
    private val retryTimeout: Int,
) : EventHandlers.EventHandler<PlayerEvent> {

    /**
     * Set on the first pass through the first-setup branch and never reset, so
     * jsContentHandler.play() is sent at most once for the lifetime of this processor, however
     * many channels are set up afterwards.
     */
    private val playStarted = AtomicBoolean(false)
    /**
     * Wall-clock millis of the last setupLivePlayback that got past index resolution;
     * Long.MIN_VALUE means none yet. With that value, System.currentTimeMillis() minus it
     * overflows to a negative number, which is why isRetryWindowOpen also requires the stored
     * value to be positive.
     */
    private val lastSetupMillis = AtomicLong(Long.MIN_VALUE)

    override suspend fun handle(event: PlayerEvent) {
        when (event) {
            is PlayerEvent.NativeToNativePlayerEvent.RetryToSetupContentResource -> {
                val pendingContentResource = event.pendingContentResource
                // Only the two live resource types yield an id: the channel id as a string for
                // live TV, the event id for live ODC. Any other resource ends handling with no
                // encode, error or setup.
                val idToFetch = when (pendingContentResource) {
                    is ContentResource.LiveContentResource -> pendingContentResource.channelId.toString()
                    is ContentResource.LiveOdcContentResource -> pendingContentResource.eventId
                    else -> null
                } ?: return

                t { "now I should setup pendingContentResource: $pendingContentResource" }
                d { "SkipCase in RetryToSetupContentResource" }

                // The retried resource carries no serialized form, so it is encoded here with the
                // ContentResource serializer. On failure an Error event naming the concrete
                // resource class is dispatched and no setup happens.
                runCatching { Json.encodeToJsonElement(ContentResource.serializer(), pendingContentResource) }
                    .tsi { "Something went terribly wrong in encoding" }
                    .onSuccess { jsonElement ->
                        setupLivePlayback(idToFetch, pendingContentResource, jsonElement)
                    }
                    .onFailure { exception ->
                        eventDispatcher.dispatchEvent(
                            PlayerEvent.BeldaToPlayerEvent.Error(
                                exception,
                                message = "Can't encode ${pendingContentResource::class.java.simpleName} to JsonElement"
                            )
                        )
                    }
            }
            is PlayerEvent.BeldaToPlayerEvent.SetupLiveVideoPlayback -> {
                // The when covers both SetupLiveVideoPlayback subtypes, so idToFetch is never null
                // here, unlike in the retry branch.
                val idToFetch = when (event) {
                    is PlayerEvent.BeldaToPlayerEvent.SetupLiveVideoPlayback.SetupLiveOdcPlayback -> event.odcEventId
                    is PlayerEvent.BeldaToPlayerEvent.SetupLiveVideoPlayback.SetupLiveTvPlayback -> event.channelId.toString()
                }
                val pendingContentResource = event.contentResource

                // One snapshot of the native state feeds the decisions below. pendingResource
                // drives both conditions, while currentlyPlaying only supplies a channel id for
                // logging in the retry-window branch.
                val nativePlayerState = nativePlayerStateStore.getNativePlayerState().value
                val pendingResource = nativePlayerState.pendingContentResource
                // Null when there is no playlist index or it lies outside the playlist, since
                // getOrNull returns null for an out-of-range position.
                val currentlyPlaying =
                    nativePlayerState.playlistIndex?.toInt()?.let { nativePlayerState.playlist.getOrNull(it) }
                val currentChannelId = when (currentlyPlaying) {
                    is ContentResource.LiveContentResource -> currentlyPlaying.channelId
                    is ContentResource.LiveOdcContentResource -> currentlyPlaying.channelId
                    else -> null
                }

                t { "SkipCase: SetupLiveVideoPlayback — new=${event.contentResource}, pending=$pendingResource, playing=$currentlyPlaying" }
                t { "SkipCase: currentChannelId=$currentChannelId, idToFetch=$idToFetch" }
                t { "SkipCase: lastSetupMillis=${lastSetupMillis.get()}" }
                // Example: a setup stored at 1000000 with the clock now at 1004000 gives 4000 ms.
                val msSinceLastSetup = System.currentTimeMillis() - lastSetupMillis.get()
                t { "SkipCase: msSinceLastSetup=$msSinceLastSetup" }

                when {
                    // Branch order matters: a pending live resource with a channel id takes
                    // precedence over the time window, and a real setup runs only when neither
                    // condition holds.
                    hasBothChannelIds(pendingResource, event.contentResource) -> {
                        t { "SkipCase: old pending $pendingResource replaced by ${event.contentResource}" }
                        // The old and new channel ids are extracted here only for the log line in
                        // dispatchPendingRetry; they do not change what is dispatched.
                        val oldChannelId = when (pendingResource) {
                            is ContentResource.LiveContentResource -> pendingResource.channelId
                            is ContentResource.LiveOdcContentResource -> pendingResource.channelId
                            else -> null
                        }
                        val newChannelId = when (pendingContentResource) {
                            is ContentResource.LiveContentResource -> pendingContentResource.channelId
                            is ContentResource.LiveOdcContentResource -> pendingContentResource.channelId
                            else -> null
                        }
                        dispatchPendingRetry(oldChannelId, newChannelId, pendingContentResource, idToFetch)
                    }

                    // Reached only when nothing is pending. Example with retryTimeout 3000: a
                    // setup 4500 ms ago falls inside 0..6000, so the new resource is armed as
                    // pending and retried instead of set up now, while one 7000 ms ago falls
                    // through to a first setup.
                    isRetryWindowOpen(pendingResource, msSinceLastSetup) -> {
                        t { "SkipCase: retry after JS failure — arming pendingContentResource for ${pendingContentResource::class.java.simpleName}" }
                        // With nothing pending, the currently playing item supplies the
                        // from-channel for the log line.
                        val oldChannelId = currentChannelId
                        val newChannelId = when (pendingContentResource) {
                            is ContentResource.LiveContentResource -> pendingContentResource.channelId
                            is ContentResource.LiveOdcContentResource -> pendingContentResource.channelId
                            else -> null
                        }
                        dispatchPendingRetry(oldChannelId, newChannelId, pendingContentResource, idToFetch)
                    }

                    else -> {
                        t { "SkipCase: first setup — handleEvent" }
                        // The event's own serializedContent is used here instead of encoding, and
                        // the resource is marked pending through the dispatcher only after
                        // setupLivePlayback returns.
                        val contentResourceJsonElement = event.serializedContent
                        setupLivePlayback(idToFetch, pendingContentResource, contentResourceJsonElement)
                        t { "SkipCase: setting pending ${pendingContentResource::class.java.simpleName}" }
                        eventDispatcher.dispatchEvent(
                            PlayerEvent.NativeToNativePlayerEvent.SetPendingContentResourceEvent(
                                pendingContentResource
                            )
                        )
                        // getAndSet makes the check and the flag update one atomic step, so even
                        // concurrent first setups call play() once.
                        if (!playStarted.getAndSet(true)) {
                            t { "SkipCase: play" }
                            jsContentHandler.play()
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * The current number of JS playlist items is the position the next appended item takes; for
     * example, 4 items gives index 4. Whatever the store returns, possibly null, is what the
     * caller uses as the index.
     */
    private suspend fun fetchAndStoreChannelIndex(channelId: String): Int? {
        val playlistIndex = jsContentHandler.countPlaylistItems()
        return liveChannelsStore.storeChannelIndex(channelId, playlistIndex)
    }

    /**
     * Dispatches SetPendingContentResourceEvent before SchedulePendingChannelRetrySetupEvent.
     * fromChannelId, toChannelId and id appear only in log lines.
     */
    private suspend fun dispatchPendingRetry(
        fromChannelId: String?,
        toChannelId: String?,
        contentResource: ContentResource,
        id: String,
    ) {
        i { "SkipCase: live switch from $fromChannelId to $toChannelId, setting pending" }
        eventDispatcher.dispatchEvent(
            PlayerEvent.NativeToNativePlayerEvent.SetPendingContentResourceEvent(
                contentResource
            )
        )
        t { "SchedulePendingChannelRetrySetupEvent — putting new ContentResource for $id" }
        eventDispatcher.dispatchEvent(
            PlayerEvent.NativeToNativePlayerEvent.SchedulePendingChannelRetrySetupEvent
        )
    }

    private suspend fun setupLivePlayback(
        id: String,
        contentResource: ContentResource,
        encodedContentResource: JsonElement?,
    ) {
        // The state is read once before any JS call, and notifyPlaylistIndex is given this same
        // snapshot rather than a fresh read.
        val nativePlayerState = nativePlayerStateStore.getNativePlayerState().value
        val shouldFetchWatchNextAssets = nativePlayerState.shouldFetchOdcWatchNextAssets(contentResource)
        // relatedAssets is only logged by its count and has no effect on the setup.
        val relatedAssets =
            nativePlayerState.getOdcContentResourcesForChannelId(
                when (contentResource) {
                    is ContentResource.LiveContentResource -> contentResource.channelId
                    is ContentResource.LiveOdcContentResource -> contentResource.channelId
                    else -> null
                }
            )

        i { "LiveOverlayTest isRelatedAssetDataEnabled=$shouldFetchWatchNextAssets relatedAssets count=${relatedAssets.size}" }

        val indexOfChannel = liveChannelsStore.indexOfChannel(id)

        when (indexOfChannel) {
            // If index is not stored for some reason we need to fetch it from JS, store it, and set it to JS
            null -> {
                val fetchedAndSetPlaylistIndex = fetchAndStoreChannelIndex(id)
                if (fetchedAndSetPlaylistIndex != null) {
                    t { "setupLivePlayback, set fetchedIndex=$fetchedAndSetPlaylistIndex" }

                    // With no stored index this encoded resource is appended to the JS playlist,
                    // where it takes the fetched index.
                    jsContentHandler.addContent(listOfNotNull(encodedContentResource))
                    // addContent above receives an empty list when encodedContentResource is null,
                    // yet the fetched index is selected in either case.
                    jsContentHandler.setPlaylistIndex(fetchedAndSetPlaylistIndex)
                } else {
                    // Without an index the setup stops here: no notifyPlaylistIndex, no timestamp,
                    // no debounce and no NotifyStopped, so lastSetupMillis keeps its previous
                    // value.
                    eventDispatcher.dispatchEvent(
                        PlayerEvent.BeldaToPlayerEvent.Error(
                            IllegalStateException("We are trying to launch playback with null playlistIndex in SetupLivePlaybackEventProcessor!"),
                        )
                    )
                    return
                }
            }
            // If index is found we just need to set it
            else -> {
                t { "setupLivePlayback, set storedIndex=$indexOfChannel" }
                jsContentHandler.setPlaylistIndex(indexOfChannel)
            }
        }

        // Reports the native-side index, derived from the snapshot playlist, which is separate
        // from the index just sent to JS.
        notifyPlaylistIndex(nativePlayerState, contentResource)

        // Mark the time of this setup so a following SetupLiveVideoPlayback can tell
        // whether it is still inside the retry window.
        val now = System.currentTimeMillis()
        t { "SkipCase: setupLivePlayback, lastSetupMillis=$now" }
        lastSetupMillis.set(now)
        // The debounce and NotifyStopped run after the timestamp is stored, so they happen only
        // for a setup that selected an index.
        jsCommandsDebouncer.debounce()
        eventDispatcher.dispatchEvent(PlayerEvent.JsToNativePlayerEvent.NotifyStopped)

        if (shouldFetchWatchNextAssets) {
            // The cast assumes shouldFetchOdcWatchNextAssets is true only for a
            // LiveOdcContentResource; for any other type it throws ClassCastException.
            val liveOdcContentResource = contentResource as ContentResource.LiveOdcContentResource
            t { "setupLivePlayback, fetching watch next assets for $liveOdcContentResource" }
            eventDispatcher.dispatchEvent(
                PlayerEvent.NativeToNativePlayerEvent.FetchOdcWatchNextEvent(
                    liveOdcContentResource
                )
            )
        }
    }

    /**
     * True only when both resources are live TV or live ODC resources with non-null channel ids.
     * The ids are not compared, so a switch to the same channel also counts.
     */
    private fun hasBothChannelIds(
        pendingContentResource: ContentResource?,
        contentResource: ContentResource,
    ): Boolean {
        val pendingChannelId = when (pendingContentResource) {
            is ContentResource.LiveContentResource -> pendingContentResource.channelId
            is ContentResource.LiveOdcContentResource -> pendingContentResource.channelId
            else -> null
        }
        val newChannelId = when (contentResource) {
            is ContentResource.LiveContentResource -> contentResource.channelId
            is ContentResource.LiveOdcContentResource -> contentResource.channelId
            else -> null
        }
        return pendingChannelId != null && newChannelId != null
    }

    /**
     * The range is inclusive at both ends and built as an Int range. A negative msSinceLastSetup,
     * such as after the clock moves back, lies outside it.
     */
    private fun isRetryWindowOpen(
        pendingContentResource: ContentResource?,
        msSinceLastSetup: Long,
    ): Boolean =
        // Open while nothing is pending and the last setup lies within twice the retry timeout.
        pendingContentResource == null && lastSetupMillis.get() > 0 && msSinceLastSetup in 0..retryTimeout * 2

    private suspend fun notifyPlaylistIndex(
        nativePlayerState: NativePlayerState,
        contentResource: ContentResource,
    ) {
        // indexOf compares with equals, so a resource equal to a playlist entry counts as found.
        // Example: in a playlist of 3 with no match, AddedLiveContent gets index 3, the position
        // right after the last item.
        val foundIndex = nativePlayerState.playlist.indexOf(contentResource)
        eventDispatcher.dispatchEvent(
            if (foundIndex >= 0) {
                PlayerEvent.NativeToNativePlayerEvent.PlaylistIndexChanged(foundIndex)
            } else {
                val indexToSet = nativePlayerState.playlist.size
                PlayerEvent.NativeToNativePlayerEvent.AddedLiveContent(contentResource, indexToSet)
            }
        )
    }
}
