/*
 * Turns a playback error from the cast player into a status screen for the cast panel. mapError
 * splits errors into entitlement errors, which carry the resolved content, and request loading
 * errors, which carry only the original request. Each branch picks a ScreenStatus whose callbacks
 * report back through the supplied onAction, and the factory turns it into a Status layout state.
 * Retry buttons resend playback for the known content or the original request, and close buttons
 * send Dismiss.
 */
package app.chromecast.layout

import app.pelnefen.ui.VerificationStep
import app.auth.flow.AuthStep
import app.auth.flow.FeaturedItem
import app.auth.flow.FlowResult
import app.coroutines.coroutineLauncher
import app.error2.ScreenName
import app.ui.status.ScreenStatus
import app.ui.status.StatusScreenFactory
import cast.player.AgeRestriction
import cast.player.ChromecastConfig
import cast.player.ChromecastLayoutState
import cast.player.LoadingErrorType
import cast.player.PinRestriction
import cast.player.PlaybackError
import cast.player.PlaybackState
import cast.player.SetupRequired
import cast.player.SubscriptionRestriction
import cast.request.ChannelPlaybackContent
import cast.request.LiveChannelPlaybackContent
import cast.request.OnDemandChannelPlaybackContent
import cast.request.OnDemandPlaybackContent
import cast.request.PlaybackContent
import cast.request.PlaybackIdentifier
import cast.request.PlaylistPlaybackContent
import kotlinx.coroutines.CoroutineScope
import zalvalor.AlsalorLayoutConfig
import zalvalor.AlsalorResult
import zalvalor.AlsalorStyle

class PlaybackErrorMapper(
	private val scope: CoroutineScope,
	private val playbackErrorLayoutFactory: StatusScreenFactory,
	private val chromecastConfig: ChromecastConfig,
) {

	/**
	 * The when is used as an expression, so it must cover every ErrorState subtype; a new subtype
	 * needs a branch here.
	 */
	fun mapError(error: PlaybackState.ErrorState, onAction: (ChromecastLayoutAction) -> Unit): ChromecastLayoutState {
		return when (error) {
			is PlaybackState.ErrorState.EntitlementError -> mapEntitlementError(error, onAction)
			is PlaybackState.ErrorState.RequestLoadingError -> mapRequestError(error, onAction)
		}
	}

	private fun mapEntitlementError(entitlementError: PlaybackState.ErrorState.EntitlementError, onAction: (ChromecastLayoutAction) -> Unit): ChromecastLayoutState {
		val error = entitlementError.type
		val playableContent = entitlementError.content
		// Computed once and shared by the age restriction and PIN setup screens; it can be null,
		// as getMinAge shows.
		val minAge = getMinAge(playableContent)

		// Overlay flow for a missing subscription: a success result retries the same content with
		// PlayContent, and a dismissal closes the panel.
		fun createOverlayError(): ScreenStatus.Alsalor {
			return ScreenStatus.Alsalor(
				config = AlsalorLayoutConfig(
					launcher = coroutineLauncher(scope),
					style = AlsalorStyle.OVERLAY,
					onResult = {
						onAction(
							when (it) {
								is AlsalorResult.Success -> ChromecastLayoutAction.PlayContent(playableContent)
								is AlsalorResult.Dismissed -> ChromecastLayoutAction.Dismiss
							},
						)
					},
				),
			)
		}

		fun createContentLicenseError(): ScreenStatus.Authentication {
			// Content that is a ChannelPlaybackContent features the live item on the registration
			// wall; any other content, null included, features on demand.
			val featureItems = if (playableContent is ChannelPlaybackContent) FeaturedItem.LIVE else FeaturedItem.ON_DEMAND
			return ScreenStatus.Authentication(
				launcher = coroutineLauncher(scope),
				step = AuthStep.RegWallStep(featuredItem = featureItems),
				onResult = {
					onAction(
						when (it) {
							is FlowResult.Success -> ChromecastLayoutAction.PlayContent(playableContent)
							is FlowResult.Dismissed -> ChromecastLayoutAction.Dismiss
						},
					)
				},
			)
		}

		// Shown when the viewer is too young; the customer-service button opens the configured age
		// rating URL instead of retrying playback.
		fun createAgeRestrictionError(): ScreenStatus.AgeRestriction {
			return ScreenStatus.AgeRestriction(
				step = VerificationStep.NotOldEnoughStep(
					minAge = minAge,
					onContactCustomerService = { onAction(ChromecastLayoutAction.OpenUrl(chromecastConfig.ageRatingUrl)) },
					onClose = { onAction(ChromecastLayoutAction.Dismiss) },
				),
			)
		}

		// Uses the same callbacks as the age restriction screen but with the PIN setup step
		// instead of the not-old-enough step.
		fun createAgeLockError(): ScreenStatus.AgeRestriction {
			return ScreenStatus.AgeRestriction(
				step = VerificationStep.PinSetupStep(
					minAge = minAge,
					onContactCustomerService = { onAction(ChromecastLayoutAction.OpenUrl(chromecastConfig.ageRatingUrl)) },
					onClose = { onAction(ChromecastLayoutAction.Dismiss) },
				),
			)
		}

		// The PIN entry case passes the link its customer-service callback receives back with the
		// content as ContentLink, and it offers forgot-PIN only when the error equals
		// SubscriptionRestriction. Generic, network and VPN retries rebuild a ContentIdentifier
		// from the content, while the geo-blocking media library button only dismisses, just like
		// close.
		val errorState = when (error) {
			is PlaybackError.SubscriptionRequired -> createOverlayError()
			is SubscriptionRestriction, is PinRestriction ->
				ScreenStatus.AgeRestriction(
					step = VerificationStep.PinEntryStep(
						showForgotPin = error == SubscriptionRestriction,
						screenName = ScreenName.chromecast,
						onContactCustomerService = { onAction(ChromecastLayoutAction.ContentLink(playableContent, it)) },
						onClose = { onAction(ChromecastLayoutAction.Dismiss) },
					),
				)
			is AgeRestriction -> createAgeRestrictionError()
			is SetupRequired -> createAgeLockError()
			is PlaybackError.AuthenticationRequired -> createContentLicenseError()
			is PlaybackError.GenericError ->
				ScreenStatus.Generic(
					reload = { onAction(ChromecastLayoutAction.PlayRequest(PlaybackIdentifier.ContentIdentifier(playableContent))) },
					onClose = { onAction(ChromecastLayoutAction.Dismiss) },
				)
			is PlaybackError.NetworkError ->
				ScreenStatus.Networking(
					retry = { onAction(ChromecastLayoutAction.PlayRequest(PlaybackIdentifier.ContentIdentifier(playableContent))) },
					onClose = { onAction(ChromecastLayoutAction.Dismiss) },
				)
			is PlaybackError.GeoBlockedError ->
				ScreenStatus.GeoBlocking(
					mediaLibraryAction = { onAction(ChromecastLayoutAction.Dismiss) },
					onClose = { onAction(ChromecastLayoutAction.Dismiss) },
				)
			is PlaybackError.VpnBlockedError ->
				ScreenStatus.VpnBlocking(
					retry = { onAction(ChromecastLayoutAction.PlayRequest(PlaybackIdentifier.ContentIdentifier(playableContent))) },
					onClose = { onAction(ChromecastLayoutAction.Dismiss) },
				)
		}

		return ChromecastLayoutState.Status(playbackErrorLayoutFactory.createScreen(errorState))
	}

	private fun mapRequestError(requestError: PlaybackState.ErrorState.RequestLoadingError, onAction: (ChromecastLayoutAction) -> Unit): ChromecastLayoutState {
		// No content has been resolved yet, so both retries resend the original request. Offline
		// shows the networking screen and Online shows the content-loading screen.
		val errorState = when (requestError.type) {
			is LoadingErrorType.Online ->
				ScreenStatus.ContentLoadingError2(
					reload = { onAction(ChromecastLayoutAction.PlayRequest(requestError.request)) },
					onClose = { onAction(ChromecastLayoutAction.Dismiss) },
				)
			is LoadingErrorType.Offline ->
				ScreenStatus.Networking(
					retry = { onAction(ChromecastLayoutAction.PlayRequest(requestError.request)) },
					onClose = { onAction(ChromecastLayoutAction.Dismiss) },
				)
		}

		return ChromecastLayoutState.Status(playbackErrorLayoutFactory.createScreen(errorState))
	}

	/**
	 * Reads the minimum age from the rating of whichever asset the content carries. Live channels
	 * read it from the current program, so the result is null when that program or its rating is
	 * missing, and null content also gives null.
	 */
	private fun getMinAge(playableContent: PlaybackContent?): Int? {
		return when (playableContent) {
			is OnDemandPlaybackContent -> {
				playableContent.asset.ageRating.minAge
			}
			is OnDemandChannelPlaybackContent -> {
				playableContent.program.asset.ageRating.minAge
			}
			is LiveChannelPlaybackContent -> {
				playableContent.program?.ageRating?.minAge
			}
			is PlaylistPlaybackContent -> {
				playableContent.asset.ageRating.minAge
			}
			null -> null
		}
	}
}
