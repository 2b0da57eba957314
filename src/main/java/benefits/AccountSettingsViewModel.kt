/*
 * Runs the account settings screen. It builds a SettingUiState for either a logged-out or a
 * registered user, and rebuilds it each time the session manager's availability flow emits. Item
 * clicks are pushed as SettingsEvent.MenuItemClicked into an action stream. The collector
 * registered in init handles each one: it tracks analytics, then posts a navigation
 * SettingsEffect, starts logout, or shows the downloads overlay on the app bar overlay controller.
 * The UI reads viewState, which pairs that controller with the state flow, and reads one-off
 * effects from events.
 */
package benefits

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.BraroRa
import app.action.createActionStream
import app.analytics.events.NavigationBenefitsClicked
import app.analytics.events.NavigationTargetClicked
import app.download.DownloadErrorHandler
import app.download.DownloadMode
import app.download.DownloadModeProvider
import app.download.DownloadsLayoutConfig
import app.eventsink.EventSource
import app.eventsink.lazyEventSink
import app.orientation.ListItemBuilder
import app.orientation.coroutinesLauncher
import app.session2.UserSessionManager
import app.session2.UserState
import app.settings.inject.SettingsConfig
import app.settings.inject.SettingsEffect
import app.settings.inject.SettingsEvent
import app.theme.ColorPalette
import auth.AuthRepository
import de.ixviren.mobile.settings.R
import de.ixviren.mobile.ui.widget.AppBarOverlayController
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.VipTag
import graphics.ColorCodec
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import orientation.RequestedOrientation
import resources.ResourceProvider
import app.analytics.BaseScreenEvent
import tracking.EventTracker
import uitext.UiText

class AccountSettingsViewModel(
    private val tracker: EventTracker,
    private val userSessionManager: UserSessionManager,
    private val authManager: AuthRepository,
    private val settingsConfig: SettingsConfig,
    private val resourceProvider: ResourceProvider,
    private val downloadsController: Provider<DownloadErrorHandler>,
    private val downloadAccessPolicy: DownloadModeProvider,
    appBarBuilder: ListItemBuilder,
) : ViewModel() {

    /**
     * Navigation and message effects go out through this sink, and events exposes its state.
     */
    private val eventSink by lazyEventSink<SettingsEffect>()
    /**
     * Both actionSource, which each state carries as braroRa, and onItemClicked push into this
     * stream. The collector added in observeActions is what consumes it.
     */
    private val actionChannel = createActionStream<SettingsEvent>()
    private val actionSource: BraroRa<SettingsEvent> = actionChannel.asSink()

    /**
     * The app bar's back click posts NavigateBack. openDownloads shows its overlays on this
     * controller, and onDownloadsRetry dismisses them.
     */
    private val screen =
        AppBarOverlayController(
            coroutinesLauncher(),
            RequestedOrientation.CurrentOrientation,
            appBarBuilder.withClick(::onBackClicked).build(),
        )

    /**
     * buildState() reads actionSource. Kotlin runs property initializers in declaration order, so
     * actionSource must stay declared above this line.
     */
    private val mutableUiState = MutableStateFlow(buildState())
    private val screenModel = SettingsScreen(screen, mutableUiState.asStateFlow())
    private val uiState = mutableUiState.asStateFlow()
    private val eventStateFlow = eventSink.state

    val events: StateFlow<EventSource<SettingsEffect>>
        get() = eventStateFlow

    val viewState: SettingsScreen
        get() = screenModel

    /**
     * The collector is attached before the session flow starts feeding state updates.
     */
    init {
        observeActions()
        viewModelScope.launch {
            // Each emission rebuilds the whole state from registeredState. The emitted value
            // itself is ignored.
            userSessionManager.observeAvailability()
                .collectLatest { mutableUiState.update { buildState() } }
        }
    }

    private fun handleAction(action: SettingsEvent) {
        when (action) {
            SettingsEvent.ScreenDisplayed -> {
                tracker.track(BaseScreenEvent("Account"))
            }

            is SettingsEvent.MenuItemClicked -> {
                // The event carries the resolved title string of the clicked item, not its
                // resource id.
                tracker.track(NavigationTargetClicked(resourceProvider.getString(action.settingItemType.titleRes)))
                when (action.settingItemType) {
                    SettingEntry.LOGIN -> eventSink.post(SettingsEffect.OpenLogin)
                    SettingEntry.LOGOUT -> logout()
                    SettingEntry.APP_SETTINGS -> eventSink.post(SettingsEffect.OpenSettings)
                    SettingEntry.DEVICE_MANAGEMENT -> eventSink.post(SettingsEffect.OpenDeviceManagement)
                    SettingEntry.ACCOUNT -> {
                        eventSink.post(SettingsEffect.OpenAccount)
                    }

                    SettingEntry.DOWNLOADS -> openDownloads()

                    SettingEntry.HELP_AND_CONTACT -> eventSink.post(SettingsEffect.OpenHelpAndContact)
                    SettingEntry.LEGAL_AND_TERMS -> eventSink.post(SettingsEffect.OpenLegalAndTerms)
                    SettingEntry.ACCESSIBILITY -> eventSink.post(SettingsEffect.OpenAccessibility)
                    SettingEntry.AGE_VERIFICATION -> eventSink.post(SettingsEffect.OpenYoungProtectionSettings)
                    SettingEntry.FEEDBACK -> eventSink.post(SettingsEffect.OpenFeedback)
                }
            }
        }
    }

    /**
     * Reached from the VIP badge and from the header click. It tracks the click, then posts
     * OpenBenefits.
     */
    private fun navigateToLogin() {
        tracker.track(NavigationBenefitsClicked())
        eventSink.post(SettingsEffect.OpenBenefits)
    }

    /**
     * A fresh DownloadErrorHandler is taken from the Provider on every call. The retry callback in
     * the layout config dismisses the overlay again.
     */
    private fun openDownloads() {
        val nextScreen =
            downloadsController.get().createScreen(
                DownloadsLayoutConfig(coroutinesLauncher()) { onDownloadsRetry() },
            )
        screen.showOverlay(nextScreen)
    }

    private fun onDownloadsRetry() {
        screen.dismiss()
    }

    /**
     * Cuts the URL at the first "/profile:", so "a/b/profile:x" becomes "a/b". A null URL, or one
     * without that marker, is passed on unchanged.
     */
    private fun createAvatar(url: String?): AvatarImage {
        var avatarUrl = url
        // Drop everything from the "/profile:" part on
        if (avatarUrl != null && avatarUrl.contains("/profile:")) {
            avatarUrl = avatarUrl.removeRange(avatarUrl.indexOf("/profile:"), avatarUrl.length).toString()
        }
        return AvatarImage.urlWithProfile(avatarUrl, ImageSpec.Original)
    }

    private fun onBackClicked() {
        eventSink.post(SettingsEffect.NavigateBack)
    }

    private fun onPlusClicked() {
        navigateToLogin()
    }

    /**
     * The header is clickable in all cases, but it only navigates when the VIP badge would be
     * shown.
     */
    private fun onUserStatusClicked(vipEnabled: Boolean) {
        if (vipEnabled) navigateToLogin()
    }

    /**
     * The logged-out state has no header. It has two sections, login with app settings and then
     * the default items, on the default background.
     */
    private fun createLoggedOutState(): SettingUiState {
        val layout = SettingUiLayout(
            headerUiModel = null,
            list = listOf(
                SettingSection(toItemModels(listOf(SettingEntry.LOGIN, SettingEntry.APP_SETTINGS))),
                SettingSection(toItemModels(defaultMenuItems(userLoggedIn = false))),
            ),
        )
        return SettingUiState(
            backgroundColor = ColorPalette.defaultBackground,
            settingsUiLayout = layout,
            braroRa = actionSource,
        )
    }

    /**
     * Sections are added in this order: account actions, then downloads only when the mode isn't
     * StreamingDownloadMode, then the default items.
     */
    private fun createLoggedInState(user: UserState.RegisteredState): SettingUiState {
        val sections = buildList {
            add(
                SettingSection(
                    toItemModels(
                        listOf(
                            SettingEntry.LOGOUT,
                            SettingEntry.APP_SETTINGS,
                            SettingEntry.DEVICE_MANAGEMENT,
                            SettingEntry.ACCOUNT,
                        ),
                    ),
                ),
            )
            if (downloadAccessPolicy.get() != DownloadMode.StreamingDownloadMode) {
                add(SettingSection(toItemModels(listOf(SettingEntry.DOWNLOADS))))
            }
            add(SettingSection(toItemModels(defaultMenuItems(userLoggedIn = true))))
        }
        // All three conditions must hold. For example, a VIP user with an unconfirmed email gets
        // no badge, and the header click does nothing.
        val vipEnabled =
            user.isVip && user.isEmailConfirmed && settingsConfig.canEnableRalsaRia()

        // Falls back to the default background when the avatar or its color is null. The same
        // color tints both the screen background and the VIP badge.
        val accentColor = user.avatar?.color?.let(ColorCodec::parse) ?: ColorPalette.defaultBackground
        val avatar = createAvatar(user.avatar?.imageUrl)

        val header = UserSettingHeaderUiModel(
            avatarImage = avatar,
            avatarColor = accentColor,
            nickName = user.nickName?.takeIf { it.isNotBlank() }?.let { UiText.fromString(it) },
            emailAddress = UiText.fromString(user.email),
            status = if (settingsConfig.subscriptionsSupported()) {
                if (user.hasPlus) {
                    UiText.fromResource(R.string.settings_user_status_plus)
                } else {
                    UiText.fromResource(R.string.settings_user_status_free)
                }
            } else {
                null
            },
            vipBadge = if (vipEnabled) {
                VipTag(
                    backgroundColor = accentColor,
                    onClick = ::onPlusClicked,
                )
            } else {
                null
            },
            onClick = { onUserStatusClicked(vipEnabled) },
        )
        return SettingUiState(
            backgroundColor = accentColor,
            settingsUiLayout = SettingUiLayout(headerUiModel = header, list = sections),
            braroRa = actionSource,
        )
    }

    /**
     * A null registeredState means logged out. Any non-null value gets the logged-in layout.
     */
    private fun buildState(): SettingUiState {
        val user = userSessionManager.registeredState ?: return createLoggedOutState()
        return createLoggedInState(user)
    }

    /**
     * listOfNotNull drops the null entry, so the result holds HELP_AND_CONTACT, LEGAL_AND_TERMS,
     * ACCESSIBILITY and FEEDBACK, in that order.
     */
    private fun defaultMenuItems(userLoggedIn: Boolean) = listOfNotNull(
        SettingEntry.HELP_AND_CONTACT,
        SettingEntry.LEGAL_AND_TERMS,
        SettingEntry.ACCESSIBILITY,
        // Age verification entry is not listed here
        null,
        SettingEntry.FEEDBACK,
    )

    /**
     * clearSession runs in viewModelScope. A failed result posts a generic error message, and
     * success posts nothing from here.
     */
    private fun logout() {
        viewModelScope.launch {
            val result = authManager.clearSession()
            if (result.exceptionOrNull() != null) {
                eventSink.post(SettingsEffect.ShowMessage(UiText.fromResource(R.string.error_generic_msg)))
            }
        }
    }

    /**
     * Every item except the last gets a divider. With four items, indices 0 to 2 show one. An
     * empty list yields an empty list.
     */
    private fun toItemModels(list: List<SettingEntry>): List<SettingItemUiModel> =
        list.mapIndexed { i, item ->
            SettingItemUiModel(
                showDivider = i < list.size - 1,
                icon = item.iconRes,
                title = UiText.fromResource(item.titleRes),
                onItemClick = { onItemClicked(item) },
            )
        }

    /**
     * Clicks go through the same stream that handleAction consumes, rather than calling it
     * directly.
     */
    private fun onItemClicked(item: SettingEntry) {
        actionChannel.asSink<SettingsEvent>().push(SettingsEvent.MenuItemClicked(item))
    }

    private fun observeActions() {
        actionChannel.addCollector {
            handleAction(it)
        }
    }
}
