/*
 * Drives the age verification consent screen. It builds the consent UI state and passes it, the
 * overlay host and the event stream into screen, then reacts to that screen's callbacks. A link
 * click either posts a mailto event or opens the data protection legal page as a sheet in the
 * host. Confirming shows Loading for two seconds, restores the content and shows an error toast.
 * Host and state are declared before screen because its initializer reads both.
 */
package ageverification

import app.pelnefen.ui.PelneFenScreen
import app.pelnefen.ui.AgeVerificationConsentLayoutConfig
import app.pelnefen.ui.ConsentText as AgeVerificationResources
import app.eventsink.EventSink
import app.legal.LegalPage
import app.legal.LegalPageLayoutConfig
import app.legal.LegalPageScreenFactory
import de.ixviren.mobile.ageverification.R
import de.ixviren.mobile.ui.widget.AppBarItems
import de.ixviren.mobile.ui.widget.AppBarOverlayController
import de.ixviren.mobile.ui.widget.DismissSource
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.JoynAppBar
import de.ixviren.mobile.ui.widget.AvatarImage as MediaSource2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import resources.ResourceProvider
import app.analytics.BaseScreenEvent
import tracking.EventTracker
import uitext.UiText

/**
 * Created through ControllerFactory, and each instance owns its own host, state and event sink.
 */
internal class AgeVerificationController(
    private val config: AgeVerificationConsentLayoutConfig,
    private val ageVerificationResources: AgeVerificationResources,
    private val resourceProvider: ResourceProvider,
    private val legalPageLayoutFactory: LegalPageScreenFactory,
    private val tracker: EventTracker,
) {

    // Navigation events for the consumer
    private val events = EventSink<AgeVerificationEvent>()

    // Internal owned AppBar overlay host
    private val host = AppBarOverlayController(
        coroutinesLauncher = config.coroutinesLauncher,
        appBar = JoynAppBar(
            navigation = AppBarItems.createBackButton(onClick = config.onDismiss),
        ),
    )

    // Screen state
    private val state = MutableStateFlow(createInitialState())

    // Public entry point for the consumer
    val screen: PelneFenScreen = AgeVerificationConsentLayoutImpl(
        scaffoldState = host,
        uiState = state.asStateFlow(),
        backgroundImage = config.backgroundImageUrl?.let { MediaSource2.urlWithProfile(url = it, profile = ImageSpec.Original) },
        onDisplayed = ::trackDisplayed,
        events = events.state,
    )

    /**
     * Called at construction and again after the simulated backend wait, building a fresh Content
     * model each time. The two annotated words are the same strings handleLink compares against,
     * so changing one here needs the same change there.
     */
    private fun createInitialState(): ScreenState = ScreenState.Content(
        AgeVerificationConsentUiModel(
            consentText = ConsentText(
                text = ageVerificationResources.title,
                annotatedWords = listOf(
                    ageVerificationResources.description, // Mailto email
                    resourceProvider.getString(R.string.data_protection_word_link),
                ),
                onAnnotatedWordClicked = ::handleLink,
            ),
            onConfirmClick = ::onRetry,
            onDeniedClick = config.onDismiss,
        ),
    )

    private fun handleLink(link: String) {
        when {
            // This branch is checked first, so if both strings were equal the data protection page
            // would win over the mailto link. Any other word is ignored.
            link == resourceProvider.getString(R.string.data_protection_word_link) ->
                openDataProtection()

            // The URL is handed to the consumer as an event instead of being opened here.
            link == ageVerificationResources.description ->
                events.post(AgeVerificationEvent.OpenUrl(url = "mailto:${ageVerificationResources.description}"))
        }
    }

    /**
     * The confirm button is routed here, and it only runs showBackendError.
     */
    private fun onRetry() = showBackendError()

    private fun trackDisplayed() {
        tracker.track(BaseScreenEvent("Age Verification Consent"))
    }

    private fun openDataProtection() {
        val screen = legalPageLayoutFactory.create(
            LegalPageLayoutConfig(
                page = LegalPage.DATA_PROTECTION,
                style = DismissSource.CLOSE,
                onDismiss = ::dismissDataProtection,
            ),
        )

        // The sheet's onDismiss is dismissDataProtection, which resets this same host.
        host.showSheet(sheet = screen)
    }

    private fun dismissDataProtection() {
        host.reset()
    }

    // Backend
    private fun showBackendError() {
        // This runs on the config's launcher. It shows Loading for 2000 ms, then a rebuilt Content
        // state, then the toast, so the toast appears over the restored content.
        config.coroutinesLauncher.launch {
            state.update { ScreenState.Loading }
            delay(2000)
            state.update { createInitialState() }
            host.showToast(
                icon = R.drawable.ic_error,
                message = UiText.fromString("Backend is not ready!!!"),
            )
        }
    }

    interface ControllerFactory {

        fun create(
            config: AgeVerificationConsentLayoutConfig,
        ): AgeVerificationController
    }
}
