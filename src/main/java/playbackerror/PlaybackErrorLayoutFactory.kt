/*
 * Turns a ScreenStatus into a StatusScreen for playback failures. Seven statuses get a
 * MobileErrorLayout built here, with a fixed title and message, buttons wired to that status's own
 * callbacks, and an onDisplayed hook that reports a screen event to the EventTracker. The other
 * three go to separate factories, each fetched from its Provider only in its own branch. Every
 * result is wrapped in PlaybackErrorLayoutImpl.
 */
package playbackerror

import app.analytics.BaseScreenEvent
import tracking.EventTracker
import app.pelnefen.ui.VerificationScreenFactory
import app.auth.flow.ScreenFactory as AuthenticationScreenFactory
import javax.inject.Provider
import app.error2.ScreenError
import text.UiText
import app.ui.status.ScreenStatus
import app.ui.status.StatusScreen
import app.ui.status.StatusScreenFactory
import de.ixviren.mobile.playback.error.R
import de.ixviren.mobile.ui.widget.JoynButton
import de.ixviren.mobile.ui.widget.JoynIconButton
import de.ixviren.mobile.ui.widget.MobileErrorLayout
import zalvalor.AlsalorLayoutFactory

/**
 * Age, authentication and alsalor screens come from their own factories, fetched through
 * Provider only in the branch that needs one.
 */
class PlaybackErrorLayoutFactory(
    private val ageRestrictionLayoutFactory: Provider<VerificationScreenFactory>,
    private val authenticationLayoutFactory: Provider<AuthenticationScreenFactory>,
    private val alsalorLayoutFactory: Provider<AlsalorLayoutFactory>,
    private val unifiedTracker: EventTracker,
) : StatusScreenFactory {
    /**
     * Picks the layout by the runtime type of the status. For example, NetworkRestriction yields
     * the ic_no_internet icon, a confirm primary button calling onConfirm and a try-again
     * secondary button calling onRetry. When displayed, it tracks "Mobile Data Not Activated
     * Overlay".
     */
    override fun createScreen(type: ScreenStatus): StatusScreen {
        // Every branch must yield a value that PlaybackErrorLayoutImpl accepts as its
        // ComposableContent, including the results from the delegated factories.
        val content =
            when (type) {
                is ScreenStatus.ConcurrentStream ->
                    MobileErrorLayout.create(
                        title = UiText.fromResource(R.string.playback_error_title_concurrent_stream),
                        message = UiText.fromResource(R.string.playback_error_message_concurrent_stream),
                        primaryButton = createConcurrentStreamButton(type.onReviewSettings),
                        closeButton = createCloseButton(type.onClose),
                        onDisplayed = ::onConcurrentStreamClick,
                    )

                is ScreenStatus.Generic ->
                    MobileErrorLayout.create(
                        title = UiText.fromResource(R.string.playback_error_title_generic),
                        message = UiText.fromResource(R.string.playback_error_message_generic),
                        primaryButton = createTryAgainButton(type.onRetry),
                        closeButton = createCloseButton(type.onClose),
                        onDisplayed = ::onGenericErrorClick,
                    )

                is ScreenStatus.GeoBlocking ->
                    MobileErrorLayout.create(
                        title = UiText.fromResource(R.string.playback_error_title_geo_blocking),
                        message = UiText.fromResource(R.string.playback_error_message_geo_blocking),
                        primaryButton = createOkButton(type.onConfirm),
                        closeButton = createCloseButton(type.onClose),
                        onDisplayed = ::onGeoBlockingClick,
                    )

                is ScreenStatus.ContentLoadingError ->
                    MobileErrorLayout.create(
                        title = UiText.fromResource(R.string.playback_content_loading_error_title),
                        message = UiText.fromResource(R.string.playback_content_loading_error_message),
                        primaryButton = createTryAgainButton(type.onRetry),
                        closeButton = createCloseButton(type.onClose),
                        onDisplayed = ::onContentLoadingClick,
                    )

                is ScreenStatus.NetworkRestriction ->
                    MobileErrorLayout.create(
                        errorIconRes = R.drawable.ic_no_internet,
                        title = UiText.fromResource(R.string.playback_network_restriction_error_title),
                        message = UiText.fromResource(R.string.playback_network_restriction_error_message),
                        primaryButton = createConfirmButton(type.onConfirm),
                        secondaryButton = createTryAgainButton(type.onRetry),
                        closeButton = createCloseButton(type.onClose),
                        onDisplayed = ::onMobileDataClick,
                    )

                is ScreenStatus.Networking ->
                    MobileErrorLayout.create(
                        errorIconRes = R.drawable.ic_no_internet_error,
                        title = UiText.fromResource(R.string.playback_error_title_network),
                        message = UiText.fromResource(R.string.playback_error_message_network),
                        primaryButton = createTryAgainButton(type.onRetry),
                        closeButton = createCloseButton(type.onClose),
                        onDisplayed = ::onNetworkErrorClick,
                    )

                is ScreenStatus.VpnBlocking ->
                    MobileErrorLayout.create(
                        errorIconRes = R.drawable.ic_no_internet_error,
                        title = UiText.fromResource(R.string.playback_error_title_vpn_blocking),
                        message = UiText.fromResource(R.string.playback_error_message_vpn_blocking),
                        primaryButton = createTryAgainButton(type.onRetry),
                        closeButton = createCloseButton(type.onClose),
                        onDisplayed = ::onVpnErrorClick,
                    )

                is ScreenStatus.AgeRestriction ->
                    ageRestrictionLayoutFactory.get().create(
                        type = type.type,
                    )

                is ScreenStatus.Authentication ->
                    authenticationLayoutFactory.get().create(
                        coroutinesLauncher = type.coroutinesLauncher,
                        config = type.config,
                        onResult = type.onResult,
                    )

                is ScreenStatus.Alsalor ->
                    alsalorLayoutFactory.get().create(
                        config = type.config,
                    )

                // ScreenStatus is not sealed: a status of its own kind has no screen here.
                else -> error("No playback error screen for $type")
            }
        // Only the wrapper is exposed, so callers see a StatusScreen whose composable members are
        // delegated to content.
        return PlaybackErrorLayoutImpl(content = content)
    }

    /**
     * Passed as onDisplayed for the concurrent-stream layout. Like every on...Click handler here,
     * it only reports an event through navigate.
     */
    private fun onConcurrentStreamClick() {
        navigate(ScreenError.createConcurrentStreams())
    }

    /**
     * Generic errors report the undefined-error event, the same one that onContentLoadingClick
     * reports.
     */
    private fun onGenericErrorClick() {
        navigate(ScreenError.createUndefinedError())
    }

    /**
     * Tracking hook for the geo-blocking layout.
     */
    private fun onGeoBlockingClick() {
        navigate(ScreenError.createGeoBlocking())
    }

    /**
     * Tracking hook for the Networking layout.
     */
    private fun onNetworkErrorClick() {
        navigate(ScreenError.createNetworkError())
    }

    /**
     * Tracking hook for the VPN-blocking layout.
     */
    private fun onVpnErrorClick() {
        navigate(ScreenError.createVpnDetected())
    }

    /**
     * Content-loading errors share the undefined-error event, so the tracked events cannot tell
     * them apart from generic errors.
     */
    private fun onContentLoadingClick() {
        navigate(ScreenError.createUndefinedError())
    }

    /**
     * This is the only hook that builds a BaseScreenEvent from a literal name instead of a
     * ScreenError factory. It belongs to the NetworkRestriction layout.
     */
    private fun onMobileDataClick() {
        navigate(BaseScreenEvent("Mobile Data Not Activated Overlay"))
    }

    /**
     * Every locally built layout gets this close button, wired to its status's onClose.
     */
    private fun createCloseButton(onClick: () -> Unit): JoynIconButton? = JoynIconButton.closeButton(onClick)

    /**
     * Used only as the primary button of the NetworkRestriction layout.
     */
    private fun createConfirmButton(onClick: () -> Unit): JoynButton =
        JoynButton(
            label = UiText.fromResource(R.string.playback_network_restriction_confirmed_button_label),
            style = JoynButton.ButtonStyle.Defaults.create(),
            action = onClick,
        )

    /**
     * Used only as the primary button of the GeoBlocking layout.
     */
    private fun createOkButton(onClick: () -> Unit): JoynButton =
        JoynButton(
            label = UiText.fromResource(R.string.playback_error_action_label_ok),
            style = JoynButton.ButtonStyle.Defaults.create(),
            action = onClick,
        )

    /**
     * Serves as the primary button for Generic, ContentLoadingError, Networking and VpnBlocking,
     * and as the secondary button for NetworkRestriction.
     */
    private fun createTryAgainButton(onClick: () -> Unit): JoynButton =
        JoynButton(
            label = UiText.fromResource(R.string.playback_error_action_label_try_again),
            style = JoynButton.ButtonStyle.Defaults.create(),
            action = onClick,
        )

    /**
     * All four button builders share the default style and differ only in label and action.
     */
    private fun createConcurrentStreamButton(onClick: () -> Unit): JoynButton =
        JoynButton(
            label = UiText.fromResource(R.string.playback_error_action_concurrent_stream),
            style = JoynButton.ButtonStyle.Defaults.create(),
            action = onClick,
        )

    /**
     * No navigation happens here; the event is only handed to the tracker.
     */
    private fun navigate(screen: BaseScreenEvent) {
        unifiedTracker.track(screen)
    }
}
