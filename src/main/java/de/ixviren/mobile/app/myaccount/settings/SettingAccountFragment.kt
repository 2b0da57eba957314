package de.ixviren.mobile.app.myaccount.settings

import accountdeletion.ui.AccountDeletionSection
import accountdeletion.ui.AccountVipSectionUi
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
import coroutines.launchOnViewLifecycle
import databinding.FragmentSettingsAccountBinding
import de.ixviren.foundation.ui.viewBinding
import de.ixviren.mobile.app.legacyui.applyInsetsMargin
import de.ixviren.mobile.ui.widget.ToolbarAction
import de.ixviren.mobile.ui.widget.ToolbarTitle
import de.renmezo.prirodor.R
import device2.DevicePlatform
import dimension.dpToPx
import extensions.setGone
import insets.InsetsTypes
import javax.inject.Inject
import app.logging.Logger
import logging.lazyLogger
import app.legacy.navigation.NavigationController
import ads4.Disposables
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

    private var disposable = Disposables.empty()

    private val logger: Logger by lazyLogger()

    private fun renderState(state: SettingsViewState) {
        when (state) {
            is SettingsViewState.LoadingState -> showLoading()
            is SettingsViewState.ErrorState -> renderErrorState(state)
            is SettingsViewState.SuccessState -> renderSuccessState(state)
        }
    }

    private fun renderErrorState(errorState: SettingsViewState.ErrorState) {
        with(binding) {
            accountSettingContentView.setGone()
            accountSettingLoadingIndicator.setGone()
        }
        // Drop the previous error-button subscription before subscribing again, so each click runs
        // only the handler for the current error state and never a stale retry or navigate-up.
        disposable.dispose()
        disposable =
            binding.accountSettingErrorView.firstButtonObservable.subscribe(
                { if (errorState.shouldNavigateUp) navigateBack() else retryLoad() },
                { logger.error?.log(it) { "" } },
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

    private fun renderSuccessState(state: SettingsViewState.SuccessState) {
        with(binding) {
            accountSettingErrorView.isVisible = false
            accountSettingLoadingIndicator.isVisible = false
        }
        // The click listener captures the provider from this state, so subscription management
        // opens for the source that was rendered.
        val iapProvider = state.iapProvider
        with(binding.accountSettingButton) {
            setBackgroundColorResource(R.color.white_20)
            // The Play label is the default. Only the Web source swaps it, and Amazon reuses the
            // Play label.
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
            setOnClickListener {
                viewModel.openSubscriptionManagement(
                    requireActivity(),
                    iapProvider,
                )
            }
        }
        // Recomposed on every success state so the deletion section always reflects the latest
        // state.
        binding.accountDeletionComposeView.setContent {
            MobileTheme(ColorPalette.mobile) {
                AccountDeletionSection(
                    accountDeletionSectionState = state.accountDeletionSectionState,
                    onDeletionCompleted = { onDeletionCompleted() },
                )
            }
        }
        if (state.showVIPSection) {
            binding.accountVipSectionComposeView.setContent {
                MobileTheme(ColorPalette.mobile) {
                    AccountVipSectionUi(
                        onNavigateBack = {
                            navigator.navigate(
                                findNavController(),
                                AccountSettingFragmentDirections.navigateBackToSettingsFragment(),
                            )
                        },
                    )
                }
            }
        }
        with(binding) {
            accountSettingContentView.visibility = View.VISIBLE
            // For Play and Web sources the text and button filled in above are hidden, so only the
            // Amazon source shows them.
            if (iapProvider is SubscriptionSource.GooglePlaySource || iapProvider is SubscriptionSource.WebSource) {
                accountSettingText.visibility = View.GONE
                accountSettingButton.visibility = View.GONE
            }
        }
    }

    private fun setupToolbar() = with(binding.toolbarLayout.toolbar) {
        setNavigationAction(ToolbarAction.BACK) {
            activity?.onBackPressed()
        }
        showTitle(ToolbarTitle.Text(resources.getString(R.string.settings_account)))
    }

    /**
     * Austria gets one description whatever the subscription source. Germany and Switzerland keep
     * the source-specific text. The `when` covers every Country, so a new value must be handled
     * here.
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
        if (platform.isTablet()) {
            // On tablets the content is fixed to 504dp, converted to pixels, instead of the layout
            // width.
            accountSettingContentView.updateLayoutParams { width = 504.dpToPx }
        }
        // Adds margins for the system bars so content is not drawn beneath them.
        root.applyInsetsMargin(intArrayOf(InsetsTypes.Type.systemBars()), false)
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // The subscription is bound to the error view, so it must end with the view rather than
        // the fragment.
        disposable.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // The first subscription only retries. renderErrorState replaces it with one that may
        // navigate up instead.
        disposable =
            binding.accountSettingErrorView.firstButtonObservable.subscribe(
                { retryLoad() },
                { logger.error?.log(it) { "" } },
            )
        val stateFlow = viewModel.state
        launchOnViewLifecycle { stateFlow.collect { state: SettingsViewState -> renderState(state) } }
        // The first load uses the same retry() path as the error button.
        viewModel.retry()
        // Tracking runs only when a uri argument was passed, so an empty string is never parsed.
        if (fragmentArgs.uri.isNotEmpty()) uriTracker().track(Uri.parse(fragmentArgs.uri))
    }

    // Fetches the deletion status and opens the matching account deletion screen.
    private fun onDeletionCompleted() {
        // The fetched deletion status is passed as the argument for the account deletion
        // destination.
        viewModel.loadDeletionStatus {
            navigator.navigate(findNavController(), AccountSettingFragmentDirections.actionToAccountDeletion(it))
        }
    }

    private fun retryLoad() {
        viewModel.retry()
    }

    private fun navigateBack() {
        navigator.navigateUp(findNavController())
    }

    override val createAnalyticsPage = TrackingKey.Standard.instance
    override fun getPageName() = "User"
    override fun getScreenName() = "account"
}
