/*
 * Shows an account settings screen that asks the view model for a purchase option and renders one
 * of three states: loading, error, or a description with a purchase button. onCreateView inflates
 * the binding, and onViewCreated then sets up the toolbar, links the error view's retry button to
 * refresh, observes state and starts the first refresh. Each state shows its own view and hides
 * the others. onDestroyView releases the retry subscription and the binding.
 */
package de.renmezo.playerpluggable.testapp.myaccount.settings

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import databinding.SettingAccountBinding
import de.ixviren.ui.common.BaseFragment
import de.ixviren.ui.ToolbarTitleItem
import de.renmezo.pluggable.core.AppConfig
import de.renmezo.prirodor.R
import di.GraphContextWrapper
import errors.ErrorMessage
import errors.NetworkException
import extensions.invisible
import extensions.visible
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import lifecycle.LiveDataObserver
import navargs.SettingsArgs
import navigation.NavigationIcon
import network.ApiException
import timber.log.Timber
import tracking.TrackingConstants
import viewbinding.BindingHolder
import viewbinding.BindingOwner

class SettingAccountFragment : BaseFragment(), BindingOwner<SettingAccountBinding> by BindingHolder() {

    private val args: SettingsArgs by navArgs()
    private val viewModel: SettingAccountViewModel by injector.lazyProvider<SettingAccountViewModel>()
    private val appConfig: AppConfig by injector.lazyProvider<AppConfig>()
    /**
     * Starts as an empty disposable, so onDestroyView can dispose it even if onViewCreated never
     * assigned a subscription.
     */
    private var disposable: Disposable = Disposables.empty()

    private fun renderState(state: SettingAccountState) {
        when (state) {
            is SettingAccountState.Loading -> showLoading()
            is SettingAccountState.Error -> showError(state.throwable)
            is SettingAccountState.Purchase -> showPurchaseOption(state.iapProvider)
        }
    }

    private fun localizeDescription(deDescription: String): String {
        return when {
            // Austria builds show one shared description for every provider; other builds keep the
            // provider-specific text passed in.
            appConfig.isBuiltForAustria -> getString(R.string.settings_account_austria_description)
            else -> deDescription
        }
    }

    private fun showError(throwable: Throwable) = with(binding) {
        accountSettingContentView.invisible()
        accountSettingLoadingIndicator.invisible()
        val errorMessage =
            if ((throwable as? ApiException)?.errorCode == 2)
                ErrorMessage.fromThrowable(NetworkException())
            else
                ErrorMessage.fromThrowable(throwable)
        accountSettingErrorView.announceAndShow(errorMessage)
    }

    private fun showPurchaseOption(iapProvider: PurchaseOption) = with(binding) {
        accountSettingErrorView.hide()
        accountSettingLoadingIndicator.invisible()
        btn.setBackgroundColorResource(R.color.white_20)

        // The Play label is the default and only Web overrides it, so Play, Huawei and Amazon all
        // share the same button text.
        var buttonTextResId = R.string.settings_account_button_play_text
        when (iapProvider) {
            is PurchaseOption.Play -> textDescription.text =
                localizeDescription(getString(R.string.settings_account_play_description))
            is PurchaseOption.Web -> {
                textDescription.text =
                    localizeDescription(getString(R.string.settings_account_web_description))
                buttonTextResId = R.string.settings_account_button_web_text
            }
            is PurchaseOption.Huawei -> textDescription.text =
                localizeDescription(getString(R.string.settings_account_huawei_description))
            is PurchaseOption.Amazon -> textDescription.text =
                localizeDescription(getString(R.string.settings_account_amazon_description))
        }
        btn.setText(buttonTextResId)

        // Each Purchase state replaces the listener, so a click always purchases with the most
        // recently rendered provider and the current activity.
        btn.setOnClickListener {
            viewModel.purchase(requireActivity(), iapProvider)
        }
        accountSettingContentView.visible()
    }

    private fun showLoading() = with(binding) {
        accountSettingContentView.invisible()
        accountSettingErrorView.hide()
        accountSettingLoadingIndicator.visible()
    }

    private fun setupToolbar() = with(binding.toolbarSetting.toolbar) {
        init(NavigationIcon.BACK) { activity?.onBackPressed() }
        setTitle(ToolbarTitleItem(resources.getString(R.string.settings_account)))
    }

    /**
     * Returns Unit, so this screen adds no window inset handling of its own.
     */
    override fun defineCustomWindowInsetsHandling() = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflater uses a context that wraps graph, so views built from the layout get that
        // context instead of the plain fragment context.
        val contextWithGraph = GraphContextWrapper(requireContext(), graph)

        bind(SettingAccountBinding.inflate(LayoutInflater.from(contextWithGraph), container, false))

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The retry subscription comes from a view in the binding, so it is disposed before unbind
        // drops the binding.
        disposable.dispose()
        unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        disposable = binding.accountSettingErrorView.firstButtonObservable.subscribe({ viewModel.refresh() }, { Timber.d(it) })
        // Bound to viewLifecycleOwner, so state updates stop once the view is destroyed and start
        // again when it is recreated.
        viewModel.state.observe(viewLifecycleOwner, LiveDataObserver { renderState(it) })
        viewModel.refresh()

        // The link is tracked only when the uri argument is non-empty, and it is tracked again
        // each time the view is recreated.
        if (args.uri.isNotEmpty()) {
            tracker.trackDeepLink(Uri.parse(args.uri))
        }

    }

    override fun trackingName() = "User"

    override fun trackingScreenName() = "account"

    override fun trackingAgofCode() = TrackingConstants.AgofCode.ACCOUNT
}
