/*
 * Gets playback entitlement tokens from the entitlement repository, adding a PIN taken from the
 * player's start-playback action. onAction stores that PIN, and the next fetchEntitlementToken
 * takes and clears it, so a StartPlayback must come before the token request for its PIN to be
 * sent. Repository results are mapped to TokenResult, with every failure turned into
 * EntitlementErrors.
 */
package app.entitlement.pin

import asset.model.PlayerAction
import asset.model.PlayerListener
import de.ixviren.playback.entitlement.EntitlementErrorResult
import entitlement2.ContentType as ContentType2
import entitlement2.EntitlementRepository
import joyn.playback.EntitlementTokenProvider
import joyn.playback.TokenResult
import media.playback.payload.MediaInfo2
import media.playback.payload.StreamType
import player.error.EntitlementErrors
import player.error.ErrorDetail
import java.util.concurrent.atomic.AtomicReference

class PinEntitlementProvider(
    private val entitlementService: EntitlementRepository,
) : EntitlementTokenProvider, PlayerListener {
    // PIN from the last playback start, used once by the next token request
    private val pendingPin = AtomicReference<String?>(null)

    override suspend fun fetchEntitlementToken(mediaInfo: MediaInfo2): TokenResult<String> {
        val assetId = mediaInfo.mediaId
        // Any stream type other than Live is requested as VOD.
        val contentType = if (mediaInfo.streamType == StreamType.Live) ContentType2.LIVE else ContentType2.VOD
        // getAndSet reads and clears in one step, so each PIN goes with one request only, and a
        // later request with no new StartPlayback sends null.
        val pin = pendingPin.getAndSet(null)

        return entitlementService.requestAccess(assetId, contentType, pin)
            .fold(
                onSuccess = { TokenResult.Success(it) },
                onFailure = { error ->
                    when (error) {
                        is EntitlementErrorResult -> {
                            // One ErrorDetail per entitlement failure, keeping its code and
                            // message.
                            TokenResult.Error(
                                EntitlementErrors(error.cause.entitlementFailures.map { ErrorDetail(it.errorCode, it.message) }),
                            )
                        }

                        else -> {
                            // Any other failure becomes a single client error detail carrying the
                            // cause's message.
                            TokenResult.Error(
                                EntitlementErrors(
                                    listOf(
                                        ErrorDetail(
                                            errorCode = "ENT_CLIENT_ERROR_WHILE_MAPPING",
                                            message = "Unknown error occurred during fetching entitlement token: ${error.cause.message}",
                                        ),
                                    ),
                                ),
                            )
                        }
                    }
                },
            )
    }

    override fun onAction(action: PlayerAction) {
        when (action) {
            is PlayerAction.StartPlayback -> {
                // Only a present pin argument overwrites; a start without one leaves an earlier
                // unused PIN pending.
                action.args?.get(PinKey)?.let { pendingPin.set(it) }
            }
            else -> Unit
        }
    }
}
