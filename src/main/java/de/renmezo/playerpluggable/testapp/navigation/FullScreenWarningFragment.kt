/*
 * Shows one full-screen warning, chosen by the event in the navigation arguments, in a single
 * layout with an icon, title, HTML description, background image and one or two buttons.
 * onViewCreated passes the event to showWarning. showWarning picks the toolbar style, texts and
 * click actions for each event subtype, wraps them in a UiContentWrapper and hands that to
 * showContent, which writes them into the binding. handleBackPress and both tracking names also
 * branch on viewModel.event, so one event drives layout, back handling and tracking. onCreateView
 * binds the layout and onDestroyView unbinds it, and all binding access happens between those two
 * calls.
 */
package de.renmezo.playerpluggable.testapp.navigation

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import backpress.BackPressHandler
import cmpconfig.CmpConfigProvider
import databinding.FullScreenWarningBinding
import de.ixviren.cmp.mobile.CMPInitializer
import de.ixviren.ui.ToolbarType
import de.ixviren.ui.ToolbarView
import de.ixviren.ui.common.BaseFragment
import de.renmezo.pluggable.core.warning.CountryNotSupported
import de.renmezo.pluggable.core.warning.CountrySupportedAnonymousUser
import de.renmezo.pluggable.core.warning.CountrySupportedRegisteredUserOutsideHome
import de.renmezo.pluggable.core.warning.EuCountryAnonymousUser
import de.renmezo.pluggable.core.warning.EuCountryFreeUser
import de.renmezo.pluggable.core.warning.EuCountryPlusUser
import de.renmezo.pluggable.core.warning.GeneralWarning
import de.renmezo.pluggable.core.warning.UserInfoScreenStore
import de.renmezo.pluggable.core.warning.WarningUseCaseEvent
import de.renmezo.pluggable.core.warning.WebViewNotSupportedWarning
import de.renmezo.pluggable.navigation.NavigationOptions
import de.renmezo.pluggable.navigation.Navigator
import de.renmezo.pluggable.navigation.ScreenOpener
import de.renmezo.pluggable.navigation.ScreenParameters
import de.renmezo.pluggable.navigation.model.AlsalorEntryPoint
import de.renmezo.prirodor.R
import extensions.applyWindowInsets
import extensions.loadImage
import extensions.loadImageWithoutTransition
import extensions.show
import graphcontext.GraphContextWrapper
import icons.NavigationIcon
import imaging.ImageProfile
import kotlin.system.exitProcess
import timber.log.Timber
import tracking.TrackingConstants
import util.FeatureFlags
import util.openUrl
import viewbinding.BindingHolder
import viewbinding.BindingOwner
import warningmodel.BackgroundWarningImageProvider
import warningmodel.WarningIcon

/**
 * Binding storage is delegated to BindingHolder, so bindView and unbind below manage the binding.
 * handleBackPress is this class's BackPressHandler implementation.
 */
class FullScreenWarningFragment :
    BaseFragment(),
    BackPressHandler,
    BindingOwner<FullScreenWarningBinding> by BindingHolder() {

    /**
     * Every method below reads the warning event from the navigation arguments through this
     * property, instead of keeping a copy in a field.
     */
    private val viewModel: WarningViewModel by navArgs()

    private val navigator: Navigator by injector.inject()
    private val userInfoScreenStore: UserInfoScreenStore by injector.inject()
    /**
     * Injected under the name "alsalorScreenOpener". Only the secondary button for registered
     * non-plus users outside their home country uses it.
     */
    private val alsalorScreenOpener: ScreenOpener<ScreenParameters.openFromOverlay> by injector.inject("alsalorScreenOpener")
    /**
     * Used only in navigateBackAndInitCmp, and only when toggleRouter.isEnabled is true.
     */
    private val cmpInitializer: CMPInitializer by injector.inject()

    override fun trackingAgofCode(): TrackingConstants.AgofCode = TrackingConstants.AgofCode.Other

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflater is built from a GraphContextWrapper around the fragment context and graph,
        // so the inflated views get the wrapped context. attachToParent is false because the
        // fragment itself adds the returned root to the container.
        val root = with(GraphContextWrapper) {
            bindView(
                FullScreenWarningBinding.inflate(
                    LayoutInflater.from(GraphContextWrapper(requireContext(), graph)),
                    container,
                    false,
                ),
            ).root
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding held by BindingHolder once the view is gone, after the superclass has
        // finished its own teardown.
        unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Content is filled each time a view is created, so a recreated view shows the same event
        // again.
        showWarning(viewModel.event)
    }

    // Warnings that do not allow further app usage close the app on back press.
    override fun handleBackPress(): Boolean {
        // Dismissable warnings return false so back press is not consumed here; a GeneralWarning
        // that allows further use consumes it and stays on screen. Blocking warnings
        // terminate the app instead of returning to content the user may not access.
        val event = viewModel.event
        return when (event) {
            is CountrySupportedAnonymousUser, is CountrySupportedRegisteredUserOutsideHome -> false
            is EuCountryPlusUser -> false
            is CountryNotSupported -> {
                // finishAffinity closes this activity and those below it in the task.
                // exitProcess(0) then ends the process. exitProcess returns Nothing, so these
                // branches still fit the Boolean result of the when.
                requireActivity().finishAffinity()
                exitProcess(0)
            }
            is EuCountryFreeUser -> {
                requireActivity().finishAffinity()
                exitProcess(0)
            }
            is EuCountryAnonymousUser -> {
                requireActivity().finishAffinity()
                exitProcess(0)
            }
            is WebViewNotSupportedWarning -> {
                requireActivity().finishAffinity()
                exitProcess(0)
            }
            is GeneralWarning -> event.isFurtherAppUsageAllowed.also { isAllowed ->
                if (!isAllowed) {
                    // also hands the flag back unchanged as the return value. Only a false flag
                    // reaches the exit, so this branch can only ever return true.
                    requireActivity().finishAffinity()
                    exitProcess(0)
                }
            }
            else -> false
        }
    }

    private fun showWarning(event: WarningUseCaseEvent) {
        val backgroundImageProvider = BackgroundWarningImageProvider
        // A GeneralWarning uses only its own images and gets no background when backgroundImages
        // is null. Every other event uses the provider's fallback. The tablet-then-smartphone
        // order matches the tabletUrl, mobileUrl pair that showContent destructures.
        val backgroundImage = when (event) {
            is GeneralWarning -> event.backgroundImages?.let { ImageProfile.LOCATION_PROFILE(listOf(it.tablet, it.smartphone)) }
            else -> backgroundImageProvider.getFallbackBackgroundImage()?.let { ImageProfile.LOCATION_PROFILE(listOf(it.tablet, it.smartphone)) }
        }

        // Any subtype not listed throws. The WebViewNotSupportedWarning and GeneralWarning
        // branches leave the toolbar as the layout defines it, while the other branches set up a
        // close or account toolbar first.
        when (event) {
            is CountrySupportedAnonymousUser -> {
                // Uses the default close listener, which just navigates back.
                binding.toolbarInclude.toolbar.setupCloseToolbar()
                showContent(
                    UiContentWrapper(
                        iconRes = R.drawable.ic_suitcase,
                        title = getString(R.string.supported_country_for_anon_user_title),
                        description = getString(R.string.supported_country_for_anon_user_desc),
                        buttonText = getString(R.string.supported_country_for_anon_user_button),
                        backgroundImage = backgroundImage,
                        onClick = { navigator.navigateBack(findNavController()) },
                    ),
                )
            }
            is CountrySupportedRegisteredUserOutsideHome -> {
                binding.toolbarInclude.toolbar.setupCloseToolbar()
                showContent(
                    UiContentWrapper(
                        iconRes = R.drawable.ic_suitcase,
                        title = getString(R.string.supported_country_for_registered_user_outside_home_title),
                        description = when (event.isPlusUser) {
                            // isPlusUser only swaps the description text here. Below, it also
                            // decides whether the secondary button exists.
                            true -> getString(R.string.supported_country_for_plus_user_outside_home_desc)
                            else -> getString(R.string.supported_country_for_registered_user_outside_home_desc)
                        },
                        buttonText = getString(R.string.supported_country_for_registered_user_outside_home_button),
                        backgroundImage = backgroundImage,
                        secondaryButton = when (event.isPlusUser) {
                            // With no secondary button, showContent leaves the secondary button
                            // view untouched.
                            true -> null
                            else -> SecondaryButton(getString(R.string.supported_country_for_registered_user_outside_home_additional_button), {
                                // Leaves the warning first, then opens alsalor as an overlay on
                                // the screen underneath.
                                navigator.navigateBack(findNavController())
                                alsalorScreenOpener.open(ScreenParameters.openFromOverlay)
                            })
                        },
                        onClick = { navigator.navigateBack(findNavController()) },
                    ),
                )
            }
            is CountryNotSupported -> {
                binding.toolbarInclude.toolbar.setupAccountToolbar()
                // The login state picks the title, description and button text together. The
                // button goes to navigateToSettings in both cases.
                val logged = event.isLoggedIn
                showContent(
                    UiContentWrapper(
                        iconRes = R.drawable.ic_world,
                        title = when (logged) {
                            true -> getString(R.string.not_supported_country_logged_in_user_title)
                            else -> getString(R.string.not_supported_country_logged_out_user_title)
                        },
                        description = when (logged) {
                            true -> getString(R.string.not_supported_country_logged_in_user_desc)
                            else -> getString(R.string.not_supported_country_logged_out_user_desc)
                        },
                        buttonText = when (logged) {
                            true -> getString(R.string.not_supported_country_logged_in_user_button)
                            else -> getString(R.string.not_supported_country_logged_out_user_button)
                        },
                        backgroundImage = backgroundImage,
                        onClick = { navigateToSettings() },
                    ),
                )
            }
            is EuCountryAnonymousUser -> {
                // The directions are built before any click. For this event trackingScreenName()
                // returns PAGE_NAME_OTHER_VALUE, so the login screen receives "Other".
                val loginDirections = DesignTokens.toLoginScreen(trackingScreenName())
                binding.toolbarInclude.toolbar.setupAccountToolbar()
                showContent(
                    UiContentWrapper(
                        iconRes = R.drawable.ic_suitcase,
                        title = getString(R.string.eu_country_for_anon_user_title),
                        description = getString(R.string.eu_country_for_anon_user_desc),
                        buttonText = getString(R.string.eu_country_for_anon_user_button),
                        backgroundImage = backgroundImage,
                        secondaryButton = SecondaryButton(getString(R.string.eu_country_for_anon_user_additional_button), {
                            // The secondary button opens the plus screen with entry point
                            // LOCATION_OVERLAY, while the primary button goes to login. Neither
                            // click navigates back first.
                            navigator.navigate(findNavController(), DesignTokens.toPlusAlsalorScreen(AlsalorEntryPoint.LOCATION_OVERLAY))
                        }),
                        onClick = {
                            navigator.navigate(findNavController(), loginDirections)
                        },
                    ),
                )
            }
            is EuCountryFreeUser -> {
                // Free users get only the primary button, and it leads to the same plus screen as
                // the anonymous user's secondary button.
                binding.toolbarInclude.toolbar.setupAccountToolbar()
                showContent(
                    UiContentWrapper(
                        iconRes = R.drawable.ic_suitcase,
                        title = getString(R.string.eu_country_for_free_user_title),
                        description = getString(R.string.eu_country_for_free_user_desc),
                        buttonText = getString(R.string.eu_country_for_free_user_button),
                        backgroundImage = backgroundImage,
                        onClick = {
                            navigator.navigate(findNavController(), DesignTokens.toPlusAlsalorScreen(AlsalorEntryPoint.LOCATION_OVERLAY))
                        },
                    ),
                )
            }
            is EuCountryPlusUser -> {
                binding.toolbarInclude.toolbar.setupCloseToolbar()
                showContent(
                    UiContentWrapper(
                        iconRes = R.drawable.ic_suitcase,
                        title = getString(R.string.eu_country_for_plus_user_outside_home_title),
                        description = getString(R.string.eu_country_for_plus_user_outside_home_desc),
                        buttonText = getString(R.string.eu_country_for_plus_user_outside_home_button),
                        backgroundImage = backgroundImage,
                        onClick = { navigator.navigateBack(findNavController()) },
                    ),
                )
            }
            is WebViewNotSupportedWarning -> {
                // The URL is read from resources when the warning is shown, not when the button is
                // clicked.
                val url = getString(R.string.joyn_community_update_webview_url)
                showContent(
                    UiContentWrapper(
                        iconRes = R.drawable.ic_error,
                        title = getString(R.string.update_system_webview_title),
                        description = getString(R.string.update_system_webview_desc),
                        buttonText = getString(R.string.to_guidance_button),
                        backgroundImage = backgroundImage,
                        onClick = {
                            context?.let {
                                // When the fragment has no context at click time, the click does
                                // nothing.
                                openUrl(it, url)
                            }
                        },
                    ),
                )
            }
            is GeneralWarning -> {
                // Kept so that this warning's id can be recorded once its content is shown,
                // further down.
                val id = event.id
                // ACCOUNT, PAPER_PLANE and CONFETTI map to their own drawables. Every other value
                // falls back to ic_error.
                val icon = when (event.icon) {
                    WarningIcon.ACCOUNT -> R.drawable.ic_account
                    WarningIcon.PAPER_PLANE -> R.drawable.ic_paper_plane
                    WarningIcon.CONFETTI -> R.drawable.ic_confetti
                    else -> R.drawable.ic_error
                }
                val infoButtonText = event.infoButtonText
                val url = event.infoButtonUrl
                // The secondary button appears only when further app use is allowed. Its text
                // falls back to button_text_next when proceedButtonText is null.
                showContent(
                    UiContentWrapper(
                        iconRes = icon,
                        title = event.headline,
                        description = event.message,
                        buttonText = infoButtonText,
                        backgroundImage = backgroundImage,
                        secondaryButton = if (event.isFurtherAppUsageAllowed) SecondaryButton(
                            event.proceedButtonText ?: getString(R.string.button_text_next),
                            { navigateBackAndInitCmp() },
                        ) else {
                            null
                        },
                        onClick = {
                            context?.let {
                                // The primary click always tries to open the info URL. If further
                                // use is allowed, it also leaves the screen and starts CMP.
                                // Otherwise the warning stays on screen after the URL is opened.
                                openUrl(it, url)
                            }
                            if (event.isFurtherAppUsageAllowed) navigateBackAndInitCmp()
                        },
                    ),
                )
                // Runs on every showWarning call, so a recreated view records the same id again.
                userInfoScreenStore.saveDisplayToUser(id)
            }
            else -> throw IllegalStateException("Unsupported location use-case: ${event::class.java.simpleName}")
        }
    }

    private fun navigateBackAndInitCmp() {
        // Navigation back happens before the CMP start, and the start is skipped entirely when the
        // toggle is off.
        navigator.navigateBack(findNavController())
        when (toggleRouter.isEnabled) {
            true -> cmpInitializer.start(CmpConfigProvider.create(requireContext()))
            else -> Timber.d("Cmp feature toggle is disabled. -- skip --")
        }
    }

    /**
     * Navigates to DesignTokens.authenticationSubtree() with NavigationOptions.create(). The
     * account toolbar icon points at the same destination.
     */
    private fun navigateToSettings() = navigator.navigate(
        findNavController(),
        DesignTokens.authenticationSubtree(),
        NavigationOptions.create(),
    )

    /**
     * Shared by the not-supported, EU anonymous and EU free warnings. The icon leads to the
     * authentication subtree, and toolbar actions are disabled.
     */
    private fun ToolbarView.setupAccountToolbar() {
        setIconButton(NavigationIcon.ACCOUNT, DesignTokens.authenticationSubtree())
        setToolbarType(ToolbarType.BODY1_MEDIUM())
        disableActions()
    }

    /**
     * Every caller uses the default listener, so the close icon always navigates back. The lambda
     * wrapper calls whichever listener was passed in.
     */
    private fun ToolbarView.setupCloseToolbar(
        closeButtonClickListener: () -> Unit = { navigator.navigateBack(findNavController()) },
    ) {
        setIconButton(NavigationIcon.CLOSE, clickListener = { closeButtonClickListener() })
        expandCustomToolbar()
        disableActions()
    }

    private fun showContent(
        uiContentWrapper: UiContentWrapper,
    ) = with(binding) {
        icon.setImageResource(uiContentWrapper.iconRes)
        titleText.text = uiContentWrapper.title
        // On API 24 (N) and above, FROM_HTML_MODE_COMPACT is passed. Older versions only offer the
        // one-argument fromHtml.
        descriptionText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(uiContentWrapper.description, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(uiContentWrapper.description)
        }
        primaryButton.text = uiContentWrapper.buttonText
        // With a null backgroundImage, no load is started and the image view keeps whatever it
        // had.
        uiContentWrapper.backgroundImage?.let {
            val (tabletUrl, mobileUrl) = it
            val drawable = binding.backgroundImageView.drawable
            // The image is loaded only into an empty view. A second call on the same view keeps
            // the first image, even if the URLs differ.
            if (drawable == null) {
                // The feature flag only chooses the loading call. Both calls get the same tablet
                // and mobile URLs.
                when (FeatureFlags.shouldDisplayRoundedPortraitUrlImages) {
                    true -> binding.backgroundImageView.loadImage(tabletUrl, mobileUrl)
                    else -> binding.backgroundImageView.loadImageWithoutTransition(tabletUrl, mobileUrl)
                }
            }
        }
        // Each call replaces the previous click listener. The view is passed to onClick as it.
        binding.primaryButton.setOnClickListener { uiContentWrapper.onClick(it) }
        // The secondary button is filled in and shown only when present. It is never hidden here,
        // so absence depends on the layout's initial state.
        if (uiContentWrapper.secondaryButton != null) {
            val secondaryButton = binding.secondaryButton
            secondaryButton.text = uiContentWrapper.secondaryButton.text
            secondaryButton.setOnClickListener { uiContentWrapper.secondaryButton.onClick(it) }
            secondaryButton.show()
        }
    }

    override fun trackingName(): String {
        // A CountryNotSupported event tracks as "Error". Every other event tracks as "Other".
        return when (viewModel.event) {
            is CountryNotSupported -> PAGE_NAME_ERROR_VALUE
            else -> PAGE_NAME_OTHER_VALUE
        }
    }

    override fun trackingScreenName(): String {
        // A CountryNotSupported event reports "not available in country". Every other event
        // reports "Other", and that is the value the EU anonymous login directions receive.
        return when (viewModel.event) {
            is CountryNotSupported -> AT_LEAST_ONE_CONTENT_VALUE
            else -> PAGE_NAME_OTHER_VALUE
        }
    }

    override fun defineCustomWindowInsetsHandling() {
        // Window insets are applied to the toolbar container only, not to the rest of the layout.
        binding.toolbarContainer.applyWindowInsets()
    }

    /**
     * Tracking values returned by trackingName and trackingScreenName.
     */
    private companion object {

        const val AT_LEAST_ONE_CONTENT_VALUE = "not available in country"

        const val PAGE_NAME_ERROR_VALUE = "Error"

        const val PAGE_NAME_OTHER_VALUE = "Other"
    }
}
