/*
 * Shows the VIP benefits screen. init builds the app bar and an accent color from the user's
 * avatar and seeds the state as Loading. It then synchronously replaces that content with benefits
 * read once from RalsaRiaSource, or with an error layout when none are available. The back button
 * and the error's cancel button both post NavigateBack. A screen-displayed action arriving through
 * the action stream is tracked as a screen view.
 */
package benefits

import androidx.lifecycle.ViewModel
import app.action.createActionStreamWithCollector
import app.eventsink.EventSource
import app.eventsink.lazyEventSink
import app.error2.ScreenError
import app.orientation.ListItemBuilder
import app.session2.UserSessionManager
import app.settings.inject.SettingsNavEvent
import app.theme.ColorPalette
import de.ixviren.mobile.settings.R
import de.ixviren.mobile.ui.widget.JoynButton
import de.ixviren.mobile.ui.widget.MobileErrorLayout
import graphics.ColorCodec
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.analytics.BaseScreenEvent
import tracking.EventTracker
import uitext.UiText
import ralsaria.RalsaRiaBenefits
import ralsaria.RalsaRiaSource

class VipBenefitsViewModel(
    private val ralsaRiaConfigProvider: RalsaRiaSource,
    private val benefitItemUiModelMapper: BenefitMapper,
    private val tracker: EventTracker,
    appBarBuilder: ListItemBuilder,
    userSessionManager: UserSessionManager,
) : ViewModel() {

    private val eventSink by lazyEventSink<SettingsNavEvent>()
    /**
     * SettingsAction values pushed through this stream's sink, which the state exposes as braroRa,
     * are routed to onAction.
     */
    private val benefitsSource = createActionStreamWithCollector(::onAction)
    private val mutableUiState: MutableStateFlow<BenefitsScreenUiState>

    val uiState: StateFlow<BenefitsScreenUiState>
    val events: StateFlow<EventSource<SettingsNavEvent>>

    init {
        val appBar = appBarBuilder
            .withResId(R.string.settings_vip_account_benefits_title)
            .withClick(::onBackClicked)
            .build()
        // When the user isn't registered, or has no avatar color, the default accent color is
        // used.
        val accentColor = userSessionManager.registeredState?.avatar?.color?.let(ColorCodec::parse)
            ?: ColorPalette.defaultAccentColor

        mutableUiState = MutableStateFlow(
            BenefitsScreenUiState(
                appBar = appBar,
                backgroundColor = accentColor,
                uiState = BenefitContentUiState.Loading,
                braroRa = benefitsSource.asSink(),
            ),
        )
        uiState = mutableUiState.asStateFlow()
        events = eventSink.state
        // This must run after mutableUiState is assigned, because it updates that flow in place.
        refreshUiState()
    }

    private fun onBackClicked() {
        eventSink.post(SettingsNavEvent.NavigateBack)
    }

    /**
     * The error layout's cancel button uses this, so it leaves the screen instead of reloading.
     */
    private fun onRetryClicked() {
        eventSink.post(SettingsNavEvent.NavigateBack)
    }

    /**
     * Passed as onDisplayed, so an undefined-error event is tracked whenever the error layout is
     * shown.
     */
    private fun onHelpClicked() {
        tracker.track(ScreenError.createUndefinedError())
    }

    /**
     * Benefit items are mapped one by one, keeping their order. Introduction and footnotes are
     * taken as plain strings.
     */
    private fun toUiModel(accountBenefits: RalsaRiaBenefits): BenefitContentUiState.Benefits {
        val elements = accountBenefits.items.map { item ->
            benefitItemUiModelMapper.mapBenefit(item)
        }

        return BenefitContentUiState.Benefits(
            benefits = elements,
            introduction = UiText.fromString(accountBenefits.introduction),
            footnotes = UiText.fromString(accountBenefits.footnotes),
        )
    }

    private fun createErrorState(): BenefitContentUiState.Error {
        val button = JoynButton.Presets.cancel { onRetryClicked() }

        val menuErrorLayout = MobileErrorLayout.createGeneric(
            primaryButton = button,
            onDisplayed = ::onHelpClicked,
        )

        return BenefitContentUiState.Error(menuErrorLayout)
    }

    /**
     * Benefits are read once, synchronously. A null value turns the Loading content into the error
     * layout, and nothing here reloads it later.
     */
    private fun refreshUiState() {
        val data = ralsaRiaConfigProvider.benefits
        if (data == null) {
            mutableUiState.update {
                it.copy(uiState = createErrorState())
            }
        } else {
            mutableUiState.update {
                it.copy(uiState = toUiModel(data))
            }
        }
    }

    private fun onAction(action: SettingsAction) {
        // SettingsAction has only the screen-displayed case handled here, which tracks a "VIP
        // Benefits" screen view.
        when (action) {
            SettingsAction.ScreenDisplayed -> {
                tracker.track(BaseScreenEvent("VIP Benefits"))
            }
        }
    }
}
