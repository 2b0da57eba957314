/*
 * Prepares Cast load requests: each public entry first obtains a PlaybackContent, by refreshing,
 * resolving or fetching it or by taking it as given, and all of them then converge on
 * loadContentWithEntitlement. That step requests access from the entitlement repository. Only on
 * success does it build the custom data and MediaInfo and wrap them in a MediaLoadRequestData
 * together with the content. A fetch error is returned unchanged and stops the flow before any
 * entitlement check. EntitlementErrorResult failures are rewrapped with the content so error
 * mapping can reference it.
 */
package app.cast.metadata

import cast.request.LiveChannelPlaybackContent
import cast.request.PlaybackContent
import cast.request.PlaybackContentRepository
import cast.request.PlaybackIdentifier
import com.google.android.gms.cast.MediaLoadRequestData
import de.ixviren.mobile.chromecast.internal.LoadContentEntitlementError
import de.ixviren.playback.entitlement.EntitlementErrorResult
import entitlement2.ContentType as ContentType2
import entitlement2.EntitlementRepository
import result.Result2 as CallResult

class DefaultContentLoader(
    private val datasource: PlaybackContentRepository,
    private val entitlementService: EntitlementRepository,
    private val mediaInfoMapper: CastMediaInfoMapper,
    private val joynDataMapper: ChromecastRequestBuilder,
) : ContentLoader {

    override suspend fun loadContent(content: PlaybackContent): CallResult<LoadContentResult> {
        val refresh = datasource.refreshContent(content)

        val error = refresh.error
        if (error != null) {
            return CallResult.failure(error)
        }

        // The non-null assertion relies on the result holding a value whenever its error is null.
        val freshContent = refresh.value!!

        return loadContentWithEntitlement(freshContent, null)
    }

    override suspend fun loadContentUnchecked(content: PlaybackContent): CallResult<LoadContentResult> {

        // Same flow as loadContent, but the content comes from resolveContent instead of
        // refreshContent.
        val update = datasource.resolveContent(content)

        val error = update.error
        if (error != null) {
            return CallResult.failure(error)
        }

        return loadContentWithEntitlement(update.value!!, null)
    }

    override suspend fun loadRequest(request: PlaybackIdentifier): CallResult<LoadContentResult> {
        // Content identifiers already carry their content and are wrapped as a success without a
        // fetch; the other kinds fetch by asset, channel or playlist id.
        val content = when (request) {
            is PlaybackIdentifier.Content -> {
                CallResult.success(request.content)
            }

            is PlaybackIdentifier.OnDemand -> {
                datasource.fetchAsset(request.assetId)
            }

            is PlaybackIdentifier.Channel -> {
                datasource.fetchChannel(request.channelId)
            }

            is PlaybackIdentifier.Playlist -> {
                datasource.fetchPlaylist(request.playlistId)
            }
        }

        val error = content.error
        return when {
            error != null -> {
                CallResult.failure(error)
            }

            else -> {
                loadContentWithEntitlement(content.value!!, null)
            }
        }
    }

    override suspend fun loadContentWithPin(content: PlaybackContent, pin: String): CallResult<LoadContentResult> {
        // No refresh or fetch happens here; the given content goes straight to the entitlement
        // check with the PIN.
        return loadContentWithEntitlement(content, pin)
    }

    private suspend fun loadContentWithEntitlement(content: PlaybackContent, pin: String?): CallResult<LoadContentResult> {
        return when (val error = content.findCastEntitlementError(pin).error) {
            null -> {
                // The custom data is built first because toMediaInfo takes it as an input.
                val customData = joynDataMapper.buildCastRequest(content)
                val mediaInfo = mediaInfoMapper.toMediaInfo(content, customData)
                val request = MediaLoadRequestData.Builder()
                    .e(true)
                    .j(mediaInfo)
                    .a()
                CallResult.success(LoadContentResult(content, request))
            }

            else -> {
                // Wrapping with the content lets EntitlementErrorMapper build an EntitlementError
                // for this item; any other error passes through unchanged.
                val error = when (error) {
                    is EntitlementErrorResult -> LoadContentEntitlementError(error.cause, content)
                    else -> error
                }
                CallResult.failure(error)
            }
        }
    }

    /**
     * Live channels are checked as LIVE and everything else as VOD. Callers use only the error of
     * the returned result, not its String value.
     */
    private suspend fun PlaybackContent.findCastEntitlementError(pin: String?): CallResult<String> {
        val contentType = when (this) {
            is LiveChannelPlaybackContent -> ContentType2.LIVE
            else -> ContentType2.VOD
        }
        return entitlementService.requestAccess(contentId, contentType, pin)
    }
}
