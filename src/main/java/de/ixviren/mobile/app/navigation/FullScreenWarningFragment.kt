/*
 * Shows a warning that covers the whole screen. The warning is taken from the view model's UI
 * state, and the screen is rebuilt on every emission. showWarning picks the icon, texts and
 * background images for the warning type, and bindContent writes them into the views and wires
 * both buttons. The buttons and back press open links, return to the start destination, or end the
 * whole process when the warning allows no further use. A dismissal navigates first and then
 * initializes the CMP web view.
 */
package de.ixviren.mobile.app.navigation

import app.tracking.screen.TrackingKey
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.core2.openUrlInBrowser
import config2.ConfigOverrides
import config.model.Icon2
import coverimages.CoverImageProfile
import de.ixviren.foundation.ui.viewBinding
import app.ui.binding.FullScreenWarningBinding as FragmentFullScreenWarningBinding
import de.ixviren.mobile.app.legacyui.applyTopPadding
import de.ixviren.mobile.cmp.CmpController
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.prirodor.R
import device2.DevicePlatform
import app.ui.util.loadImage
import app.ui.util.loadWithFallbackUrl
import javax.inject.Inject
import kotlin.system.exitProcess
import app.foreground.launchInViewLifecycle
import app.legacy.navigation.NavigationController
import app.views.g1_2
import tracking.TrackedScreen
import app.warning.FullScreenWarning
import app.warning.FullScreenWarningViewModel
import app.warning.GeneralWarning
import app.warning.UserScreenCounter
import app.warning.WebViewNotSupportedWarning

/**
 * Can be used to display a warning screen. The warning displayed by this fragment always covers the entire screen.
 * Based on the input this class decides what warning to present to a user, gives the ability to perform actions,
 * like for instance navigate to an infopage, through primary button click or dismiss the warning entirely.
 */
class FullScreenWarningFragment : FullScreenWarningFragmentBase(), TrackedScreen {

    /**
     * Each displayed GeneralWarning is recorded here by its id.
     */
    @Inject lateinit var userInfoScreenStore: UserScreenCounter
    @Inject lateinit var cmpHandler: CmpController
    @Inject lateinit var navigator: NavigationController
    @Inject lateinit var appConfigStore: ConfigOverrides

    /**
     * uiState is read both through value (on back press) and as a collected flow; each state
     * carries one fullScreenWarning.
     */
    private val viewModel: FullScreenWarningViewModel by viewModels()

    private val binding by viewBinding(FragmentFullScreenWarningBinding::bind)

    /**
     * Screen and page name are both the fixed value "Other".
     */
    override val screenName: String get() = "Other"
    override val pageName: String get() = "Other"

    /**
     * Returns true for both handled warning types. A GeneralWarning that allows further use
     * consumes back without dismissing, so back does nothing. WebViewNotSupportedWarning, and a
     * GeneralWarning that forbids further use, end the process before any value is returned. Any
     * other type returns false.
     */
    override fun onBackPressed(): Boolean {
        return handleWarningEvent(viewModel.uiState.value.fullScreenWarning)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflated view is bound here only to get its root; the binding delegate binds the
        // same view again when it is first used.
        val root = FragmentFullScreenWarningBinding.bind(inflater.inflate(R.layout.fragment_full_screen_warning, container, false)).root
        root.applyTopPadding(intArrayOf(g1_2.n_2.i()), false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val uiState = viewModel.uiState
        // Collection runs only while the view lifecycle is active, and every emission rebinds the
        // whole screen.
        launchInViewLifecycle {
            uiState.collect {
                showWarning(it.fullScreenWarning)
            }
        }
        // Refresh is requested after the collector is launched.
        viewModel.refresh()
    }

    private fun handleWarningEvent(event: FullScreenWarning): Boolean {
        return when (event) {
            is WebViewNotSupportedWarning -> { exitApp(); true }
            is GeneralWarning -> {
                if (event.isFurtherAppUsageAllowed) true
                else { exitApp(); true }
            }
            else -> false
        }
    }

    private fun exitApp() {
        // finishAffinity closes this activity and those below it in the task; exitProcess(0) then
        // ends the process and does not return.
        requireActivity().finishAffinity()
        exitProcess(0)
    }

    private fun dismissWarning() {
        // Navigation to the start destination happens before the CMP web view is initialized.
        navigator.navigateToStart(findNavController())
        cmpHandler.initializeWebView()
    }

    private fun showWarning(event: FullScreenWarning) {
        val isTablet = DevicePlatform.fromFragment(this).isTablet
        // General warnings bring their own background images, all other warnings use the configured ones
        val backgroundImages = if (event is GeneralWarning) {
            // Landscape comes before portrait, and the tablet flag is passed so the profile can
            // choose between them.
            CoverImageProfile.LOCATION_PROFILE.buildCoverImages(
                listOf(
                    Image(Image.ImageType.LOCATION_OVERLAY, event.backgroundImageLandscapeUrl),
                    Image(Image.ImageType.LOCATION_OVERLAY, event.backgroundImagePortraitUrl),
                ),
                isTablet
            )
        } else {
            // Without configured service images, backgroundImages is null and bindContent leaves
            // the background untouched.
            appConfigStore.serviceImages?.let { serviceImages ->
                CoverImageProfile.LOCATION_PROFILE.buildCoverImages(
                    listOf(
                        Image(Image.ImageType.LOCATION_OVERLAY, serviceImages.noServiceCoverwallLandscapeImageUrl),
                        Image(Image.ImageType.LOCATION_OVERLAY, serviceImages.noServiceCoverwallPortraitImageUrl),
                    ),
                    isTablet
                )
            }
        }
        // Warning types other than these two throw an IllegalStateException from error().
        when (event) {
            is WebViewNotSupportedWarning -> {
                // The URL is resolved now, while the fragment is attached, and captured by the
                // click lambda.
                val updateWebViewUrl = getString(R.string.joyn_community_update_webview_url)
                bindContent(
                    UiContentWrapper(
                        imageResId = R.drawable.ic_error,
                        titleText = getString(R.string.update_system_webview_title),
                        descriptionText = getString(R.string.update_system_webview_desc),
                        buttonText = getString(R.string.to_guidance_button),
                        backgroundImages = backgroundImages,
                        buttonClickListener = { view ->
                            openUrl(updateWebViewUrl, view)
                        }
                    )
                )
            }
            is GeneralWarning -> {
                // Icons not listed here, including any new Icon2 value, fall back to ic_error.
                val icon = when (event.icon) {
                    Icon2.ACCOUNT -> R.drawable.ic_account
                    Icon2.PAPER_PLANE -> R.drawable.ic_paper_plane
                    Icon2.CONFETTI -> R.drawable.ic_confetti
                    else -> R.drawable.ic_error
                }
                val title = event.headline
                val message = event.message
                val infoButtonText = event.infoButtonText
                val infoButtonUrl = event.infoButtonUrl

                // The extra button exists only when further use is allowed; a null
                // proceedButtonText falls back to the localized "next" string.
                val additionalButtonWrapper = when {
                    event.isFurtherAppUsageAllowed -> {
                        AdditionalButtonUiContentWrapper(
                            additionalButtonText = event.proceedButtonText ?: getString(R.string.button_text_next),
                            additionalButtonClickListener = { view -> onPrimaryButtonClick(view) }
                        )
                    }
                    else -> null
                }

                // The main button opens infoButtonUrl and, when use is allowed, also dismisses the
                // warning.
                bindContent(
                    UiContentWrapper(
                        imageResId = icon,
                        titleText = title,
                        descriptionText = message,
                        buttonText = infoButtonText,
                        additionalButtonWrapper = additionalButtonWrapper,
                        backgroundImages = backgroundImages,
                        buttonClickListener = { view ->
                            onWarningActionClick(infoButtonUrl, event, view)
                        }
                    )
                )
                // Recording happens after binding, so every emission of a GeneralWarning counts as
                // another display.
                userInfoScreenStore.recordDisplay(event.id)
            }
            else -> error("Unsupported warning event: ${event.javaClass.simpleName}")
        }
    }

    private fun openUrl(url: String, view: View) {
        // The view is unused; when the fragment is detached and context is null, no browser is
        // opened.
        context?.openUrlInBrowser(url)
    }

    /**
     * Only reachable from the additional button, which exists only for warnings that allow further
     * use.
     */
    private fun onPrimaryButtonClick(view: View) {
        dismissWarning()
    }

    /**
     * The URL goes to the browser. The warning is dismissed only when further use is allowed;
     * otherwise it stays after the link opens.
     */
    private fun onWarningActionClick(url: String, event: GeneralWarning, view: View) {
        // With a null context, the dismissal below still runs when further use is allowed.
        context?.openUrlInBrowser(url)
        if (event.isFurtherAppUsageAllowed) {
            dismissWarning()
        }
    }

    private fun bindContent(uiContentWrapper: UiContentWrapper) {
        binding.apply {
            imageView.setImageResource(uiContentWrapper.imageResId)
            titleTextView.setText(uiContentWrapper.titleText)
            // The description is parsed as HTML in compact mode, so markup in warning messages is
            // rendered.
            descriptionTextView.setText(Html.fromHtml(uiContentWrapper.descriptionText, Html.FROM_HTML_MODE_COMPACT))
            submitButton.setText(uiContentWrapper.buttonText)
            uiContentWrapper.backgroundImages?.let { imageMetaData ->
                val imageUrl = imageMetaData.imageUrl
                val fallbackImageUrl = imageMetaData.fallbackImageUrl
                // Background loading only starts while the view has no drawable, so later
                // emissions keep the first loaded background.
                if (backgroundImageView.drawable == null) {
                    // Tablets use loadWithFallbackUrl and phones use loadImage; both receive the
                    // same URL pair.
                    if (DevicePlatform.fromFragment(this@FullScreenWarningFragment).isTablet) {
                        backgroundImageView.loadWithFallbackUrl(imageUrl, fallbackImageUrl)
                    } else {
                        backgroundImageView.loadImage(imageUrl, fallbackImageUrl)
                    }
                }
            }
            // The submit button always runs the wrapper's mandatory buttonClickListener.
            submitButton.setOnClickListener {
                onSecondaryClick(uiContentWrapper, it)
            }
            // The additional button is only configured and made visible when a wrapper is present;
            // this block never hides it.
            uiContentWrapper.additionalButtonWrapper?.let { additionalButtonWrapper ->
                additionalButton.apply {
                    setText(additionalButtonWrapper.additionalButtonText)
                    setOnClickListener { onSubmitButtonClick(uiContentWrapper, it) }
                    visibility = View.VISIBLE
                }
            }
        }
    }

    private fun onSubmitButtonClick(uiContentWrapper: UiContentWrapper, it: View) {
        // Wired to additionalButton; if the wrapper is null nothing happens.
        uiContentWrapper.additionalButtonWrapper?.additionalButtonClickListener?.invoke(it)
    }

    private fun onSecondaryClick(uiContentWrapper: UiContentWrapper, it: View) {
        // Wired to submitButton.
        uiContentWrapper.buttonClickListener.invoke(it)
    }

    /**
     * This screen reports the Primary tracking key.
     */
    override fun createAnalyticsPage(): TrackingKey = TrackingKey.Primary
}
