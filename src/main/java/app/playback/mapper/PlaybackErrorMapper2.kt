/*
 * Turns a player error into an error screen state. map reads the player lifecycle, asks
 * errorCategoryMapper for a PlaybackRestriction and picks a ScreenStatus that the status screen
 * factory renders. Screen buttons are lambdas that dispatch actions back through
 * inputData.dispatch, such as CloseEvent or AuthState.Retry. Authentication and subscription
 * restrictions open flows whose results become AuthState actions. The PIN restriction hands its UI
 * to ageRestrictionErrorMapper.
 */
package app.playback.mapper

import app.auth.flow.AuthStep
import app.auth.flow.FeaturedItem
import app.auth.flow.FlowResult
import app.ui.status.ScreenStatus
import app.ui.status.StatusScreenFactory
import asset.model.PlayerState
import cast.request.LiveChannelPlaybackContent
import cast.request.PlaybackContent
import playback2.AuthState
import playback2.CloseEvent
import playback3.PlaybackInputData
import playback3.PlaybackRestriction
import playback3.ScreenState
import zalvalor.AlsalorLayoutConfig
import zalvalor.AlsalorResult
import zalvalor.AlsalorStyle

/** Maps auth & playback error. */
class PlaybackErrorMapper2(private val playbackErrorLayoutFactory: StatusScreenFactory, private val ageRestrictionErrorMapper: PlaybackErrorUiMapper, private val errorCategoryMapper: ErrorCategoryMapper) {
    private fun buildPlaybackErrorLayout(inputData: PlaybackInputData): ScreenStatus.Authentication {
        val content = inputData.content

        // Live channel content opens the reg wall as LIVE, and every other content type counts as
        // ON_DEMAND.
        val featuredItem = when (content) {
            is LiveChannelPlaybackContent -> FeaturedItem.LIVE
            else -> FeaturedItem.ON_DEMAND
        }
        return ScreenStatus.Authentication(
            coroutinesLauncher = inputData.coroutinesLauncher,
            config = AuthStep.RegWallStep(featuredItem),
            onResult = { result -> handleRetryResult(content, inputData, result) },
        )
    }

    /**
     * On Success this re-dispatches Authenticated with the content captured when the layout was
     * built, so that same content is requested again. Dismissing the flow closes the player.
     */
    private fun handleRetryResult(
        content: PlaybackContent,
        inputData: PlaybackInputData,
        result: FlowResult
    ) {
        val action = when (result) {
            FlowResult.Success -> AuthState.Authenticated(content)
            FlowResult.Dismissed -> CloseEvent
        }
        inputData.dispatch(action)
    }

    private fun buildOverlayLayout(inputData: PlaybackInputData) = ScreenStatus.Alsalor(
        config = AlsalorLayoutConfig(
            coroutinesLauncher = inputData.coroutinesLauncher,
            style = AlsalorStyle.OVERLAY,
            onResult = { result -> handleOverlayResult(inputData, result) },
        )
    )
    /**
     * Same pattern as handleRetryResult, but for the Alsalor overlay, and Success reads
     * inputData.content at the moment the result arrives.
     */
    private fun handleOverlayResult(inputData: PlaybackInputData, result: AlsalorResult) {
        val action = when (result) {
            AlsalorResult.Success -> AuthState.AlsalorSuccess(inputData.content)
            AlsalorResult.Dismissed -> CloseEvent
        }
        inputData.dispatch(action)
    }
    fun map(inputData: PlaybackInputData): ScreenState.PlaybackError? {
        // Returns no screen unless the lifecycle is an ErrorState with a non-null type.
        val allowedPlayerError = inputData.playerState.lifecycleState as? PlayerState.ErrorState ?: return null
        val error = allowedPlayerError.type ?: return null
        // These lambdas are created once and shared by the branches, so every screen that offers
        // close or retry dispatches the same actions.
        val closeAction = { emitCloseEvent(inputData) }
        val retryAction = { emitRetryEvent(inputData) }
        val restriction = errorCategoryMapper.mapErrorCategory(error)
        val screenStatus = when (restriction) {
            PlaybackRestriction.AuthenticationRestriction -> buildPlaybackErrorLayout(inputData)
            PlaybackRestriction.SubscriptionRestriction -> buildOverlayLayout(inputData)
            PlaybackRestriction.NetworkRestriction -> ScreenStatus.Networking(
                onClose = closeAction,
                onRetry = retryAction
            )
            PlaybackRestriction.GenericRestriction -> ScreenStatus.Generic(
                onClose = closeAction,
                onRetry = retryAction
            )
            // Geo blocking offers no retry: both confirm and close dispatch CloseEvent.
            PlaybackRestriction.GeoBlockingRestriction -> ScreenStatus.GeoBlocking(
                onConfirm = closeAction,
                onClose = closeAction
            )
            PlaybackRestriction.VpnBlockingRestriction -> ScreenStatus.VpnBlocking(
                onRetry = retryAction,
                onClose = closeAction
            )
            // The review-settings button dispatches DeviceManagementSettings instead of retrying.
            PlaybackRestriction.ConcurrentStreamsRestriction -> ScreenStatus.ConcurrentStream(
                onReviewSettings = { emitSignInEvent(inputData) },
                onClose = closeAction,
            )
            is PlaybackRestriction.PinRestriction -> ScreenStatus.AgeRestriction(
                ageRestrictionErrorMapper.createErrorUi(inputData, restriction)
            )
        }
        val errorScreen = playbackErrorLayoutFactory.createScreen(screenStatus)
        return ScreenState.PlaybackError(errorScreen)
    }

    private fun emitSignInEvent(inputData: PlaybackInputData) {
        inputData.dispatch(AuthState.DeviceManagementSettings)
    }

    private fun emitCloseEvent(inputData: PlaybackInputData) {
        inputData.dispatch(CloseEvent)
    }

    private fun emitRetryEvent(inputData: PlaybackInputData) {
        inputData.dispatch(AuthState.Retry)
    }
}
