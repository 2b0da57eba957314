/*
 * Shows the account settings screen by collecting the view model's SettingsViewState and switching
 * the view between a loading indicator, an error view and the content. onViewCreated sets up the
 * toolbar, subscribes the error view's button to a retry, starts collecting state on the view
 * lifecycle and then calls refreshDeletionState to trigger loading. In the success state, the
 * subscription source picks the description and button text, the tenant can replace the
 * description, and Compose sections are built for account deletion and, when the state asks for
 * it, VIP benefits. A single disposable holds the current error-button subscription; it is swapped
 * whenever an error is rendered and disposed in onDestroyView.
 */
package de.ixviren.mobile.app.myaccount.settings

import accountdeletion.ui.AccountDeletionSection
import accountdeletion.ui.AccountVIPSectionUi
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import scopes.launchOnViewLifecycle
import app.ui.binding.AccountSettingsBinding as FragmentSettingsAccountBinding
import de.ixviren.foundation.ui.viewBinding
import de.ixviren.mobile.app.legacyui.applyInsetsMargins
import de.renmezo.prirodor.R
import de.ixviren.mobile.ui.widget.ButtonLabel
import de.ixviren.mobile.ui.widget.NavAction
import device2.DevicePlatform
import de.ixviren.mobile.app.legacyui.dpToPx
import app.ui.util.setGone
import androidx.core.view.WindowInsetsCompat
import javax.inject.Inject
import app.logging.Logger
import logging.lazyLogger
import app.legacy.navigation.NavigationController
import io.reactivex.disposables.Disposables
import subscription.source.SubscriptionSource
import py.Country
import app.theme.ColorPalette
import app.theme.MobileTheme
import app.tracking.screen.TrackingKey

class SettingAccountFragment : SettingAccountFragmentBase() {
    private val binding by viewBinding(FragmentSettingsAccountBinding::bind)
    private val fragmentArgs: SettingAccountFragmentArgs by navArgs()
    private val viewModel: SettingAccountViewModel by viewModels()

    @Inject
    lateinit var navigator: NavigationController

    @Inject
    lateinit var tenant: Country

    @Inject
    lateinit var platform: DevicePlatform

    /**
     * Holds the one active error-button subscription. It starts empty, so the first dispose call
     * has nothing to release.
     */
    private var disposable = Disposables.empty()

    private val logger: Logger by lazyLogger()

    private fun renderState(state: SettingsViewState) {
        when (state) {
            is SettingsViewState.Loading -> showLoading()
            is SettingsViewState.Error -> renderErrorState(state)
            is SettingsViewState.Success -> renderSuccessState(state)
        }
    }

    private fun renderErrorState(errorState: SettingsViewState.Error) {
        with(binding) {
            accountSettingContentView.setGone()
            accountSettingLoadingIndicator.setGone()
        }
        // Dispose the earlier subscription, from onViewCreated or a previous error, before
        // replacing it. Otherwise one button click would run several handlers.
        disposable.dispose()
        // The button's action depends on this error: when shouldNavigateUp is set it leaves the
        // screen, otherwise it retries through refreshDeletionState.
        disposable =
            binding.accountSettingErrorView.firstButtonObservable.subscribe(
                { if (errorState.shouldNavigateUp) navigateBack() else retryLoad() },
                { logger.error()?.log(it) { "" } },
            )
        binding.accountSettingErrorView.showError(errorState.throwable)
    }

    private fun showLoading() {
        with(binding) {
            accountSettingContentView.isVisible = false
            accountSettingErrorView.isVisible = false
            accountSettingLoadingIndicator.isVisible = true
        }
    }

    private fun renderSuccessState(state: SettingsViewState.Success) {
        with(binding) {
            accountSettingErrorView.isVisible = false
            accountSettingLoadingIndicator.isVisible = false
        }
        val iapProvider = state.iapProvider
        with(binding.accountSettingButton) {
            setBackgroundColorResource(R.color.white_20)
            // Play text is the default and only the web source changes it. An Amazon source
            // therefore keeps the Play button text but gets the Amazon description.
            var buttonTextRes = R.string.settings_account_button_play_text
            when (iapProvider) {
                is SubscriptionSource.GooglePlaySource -> {
                    binding.accountSettingText.text =
                        localizeDescription(getString(R.string.settings_account_play_description))
                }

                is SubscriptionSource.WebSource -> {
                    binding.accountSettingText.text =
                        localizeDescription(getString(R.string.settings_account_web_description))
                    buttonTextRes = R.string.settings_account_button_web_text
                }

                is SubscriptionSource.AmazonSource -> {
                    binding.accountSettingText.text =
                        localizeDescription(getString(R.string.settings_account_amazon_description))
                }
            }
            setText(buttonTextRes)
            // Passes the captured provider so the view model opens the page that matches the
            // source rendered here.
            setOnClickListener {
                viewModel.openSubscriptionPage(
                    requireActivity(),
                    iapProvider,
                )
            }
        }
        binding.accountDeletionComposeView.setContent {
            MobileTheme(ColorPalette.defaultColor()) {
                AccountDeletionSection(
                    state = state.accountDeletionSectionState,
                    onAction = { onDeletionCompleted() },
                )
            }
        }
        // The VIP content is set only when the flag is true; when it is false this render leaves
        // that Compose view unchanged.
        if (state.showVIPSection) {
            binding.accountVipSectionComposeView.setContent {
                MobileTheme(ColorPalette.defaultColor()) {
                    AccountVIPSectionUi(
                        onClick = {
                            navigator.navigate(
                                findNavController(),
                                AccountDeletionDirections.createActionBenefitsFragment(),
                            )
                        },
                    )
                }
            }
        }
        with(binding) {
            accountSettingContentView.visibility = View.VISIBLE
            // For Play and web sources, the description and button set above are hidden again.
            // Only the Amazon source leaves them untouched here.
            if (iapProvider is SubscriptionSource.GooglePlaySource || iapProvider is SubscriptionSource.WebSource) {
                accountSettingText.visibility = View.GONE
                accountSettingButton.visibility = View.GONE
            }
        }
    }

    private fun setupToolbar() = with(binding.toolbarInclude.toolbar) {
        setNavigation(NavAction.BACK) {
            // The toolbar back action goes through the activity's back press, while the error
            // view's navigate-up path uses the nav controller.
            activity?.onBackPressed()
        }
        applyTitleOrIcon(ButtonLabel.TextLabel(resources.getString(R.string.settings_account)))
    }

    /**
     * Austria always gets its own description whatever the source, while Germany and Switzerland
     * keep the source-specific text. As a when expression it must be exhaustive, so these three
     * branches cover every Country value.
     */
    private fun localizeDescription(defaultDescription: String): String {
        return when (tenant) {
            Country.AUSTRIA -> getString(R.string.settings_account_austria_description)
            Country.GERMANY -> defaultDescription
            Country.SWITZERLAND -> defaultDescription
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentSettingsAccountBinding.inflate(inflater, container, false).apply {
        // On tablets the content width is fixed at 504 dp, converted to pixels.
        if (platform.isTablet) {
            accountSettingContentView.updateLayoutParams { width = 504.dpToPx() }
        }
        // Adds the system bar insets as margins on the root so the content is not drawn under the
        // bars.
        root.applyInsetsMargins(intArrayOf(WindowInsetsCompat.Type.systemBars()), false)
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the error-button subscription together with the view it listens to.
        disposable.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        disposable =
            binding.accountSettingErrorView.firstButtonObservable.subscribe(
                { retryLoad() },
                { logger.error()?.log(it) { "" } },
            )
        val stateFlow = viewModel.state
        // The flow is collected through launchOnViewLifecycle, and each emission re-renders the
        // whole screen through renderState.
        launchOnViewLifecycle { stateFlow.collect { state: SettingsViewState -> renderState(state) } }
        // Triggers the first load. retryLoad repeats this same call.
        viewModel.refreshDeletionState()
        // The screen URI is tracked only when the navigation argument is non-empty, since an empty
        // string is not parsed.
        if (fragmentArgs.uri.isNotEmpty()) tracker.trackUri(Uri.parse(fragmentArgs.uri))
    }

    // Fetches the deletion status and opens the matching account deletion screen.
    private fun onDeletionCompleted() {
        // The callback's status value is passed straight into the navigation direction, so the
        // screen that opens depends on what the view model reports.
        viewModel.checkDeletionStatus {
            navigator.navigate(findNavController(), AccountDeletionDirections.createActionAccountDeletionFragment(it))
        }
    }

    private fun retryLoad() {
        viewModel.refreshDeletionState()
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * Fixed analytics identifiers that the base class reads for this screen.
     */
    override fun createAnalyticsPage() = TrackingKey.Standard
    override val pageName = "User"
    override val screenName = "account"
}
