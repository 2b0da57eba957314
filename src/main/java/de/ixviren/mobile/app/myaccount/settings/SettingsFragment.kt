/*
 * Renders the account settings screen: each Content view state from the view model fills a list
 * adapter and tints the background, and the adapter's callbacks send item clicks, header clicks
 * and snackbar requests back to this fragment. Item clicks are tracked and then routed to a
 * navigation destination or a browser link. Header clicks either start login or notify the view
 * model and the event bus. The snackbar field is shared state: showSnackbar sets it and turns the
 * view background red, and dismissSnackbar clears it and restores grey; dismissSnackbar runs on
 * stop, on view destruction, on the header path and from the snackbar's own action.
 */
package de.ixviren.mobile.app.myaccount.settings

import analytics.ClickEvent
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import browser.Browser
import colors.resolveColor
import com.google.android.material.snackbar.Snackbar
import databinding.FragmentSettingsBinding
import de.ixviren.foundation.ui.viewBinding
import de.ixviren.mobile.app.R
import de.ixviren.mobile.app.legacyui.applyWindowInsetsPadding
import events.HeaderClickedEvent
import features.Feature
import flows.collectWithLifecycle
import insets.WindowInsetsTypes
import javax.inject.Inject
import metrics.ScreenMetrics
import navigation.Navigator
import observers.NonNullObserver
import pageview.PageInfo
import tracking.UnifiedTracker

/**
 * SettingsFragment shows the settings to the user.
 */
class SettingsFragment : BaseSettingsFragment() {

    private val binding by viewBinding(FragmentSettingsBinding::bind)

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var browser: Browser
    @Inject lateinit var unifiedTracker: UnifiedTracker
    /**
     * Holds the snackbar currently shown, or null; only showSnackbar sets it, and dismissSnackbar
     * clears it.
     */
    private var snackbar: Snackbar? = null

    private val viewModel: SettingsViewModel by viewModels()

    override val pageType: PageInfo.Type get() = PageInfo.Type.ACCOUNT
    override val category: String get() = "User"
    override val pageName: String get() = "overview"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSettingsBinding
            .inflate(inflater, container, false)
            .root
            .apply {
                // Pads the root by the system bar insets so the content does not sit under the
                // status or navigation bars.
                applyWindowInsetsPadding(intArrayOf(WindowInsetsTypes.Type.systemBars()), false)
            }

    override fun onDestroyView() {
        // Runs before super.onDestroyView so that the binding and the view can still be reached.
        binding.toolbarContainer.toolbar.release()
        dismissSnackbar()
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // An indefinite snackbar would otherwise stay up after the screen is left; dismissing it
        // also restores the default background.
        dismissSnackbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collects one-off events only while this fragment's lifecycle allows it; each event goes
        // to handleEvents.
        viewModel.events.collectWithLifecycle(this, ::handleEvents)

        binding.settingsList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Only Content states are rendered; any other state leaves the current list and background
        // unchanged.
        viewModel.viewState.observe(viewLifecycleOwner, NonNullObserver<SettingsViewModel.ViewState> { state ->
            if (state is SettingsViewModel.ViewState.Content) {
                showSettings(result = state)
            }
        })

        initToolbar()
    }

    private fun initToolbar() {
        binding.toolbarContainer.toolbar.apply {
            showBackButton()
            setOnBackClick {
                navigator.navigateUp(this@SettingsFragment.findNavController())
            }
        }
    }

    /**
     * With no snackbar shown, this only resets the field; with one shown, it is dismissed and the
     * background goes back to dark grey if the view still exists.
     */
    private fun dismissSnackbar() {
        snackbar?.apply {
            dismiss()

            // Back to default background
            this@SettingsFragment.view?.apply {
                setBackgroundColor(ContextCompat.getColor(context, R.color.legacy_joyn_dark_grey))
            }
        }
        snackbar = null
    }

    /**
     * Shows the toast only while a context is attached; otherwise the event is dropped, and the ?:
     * Unit keeps the result of the when expression as Unit.
     */
    private fun handleEvents(event: AccountSettingsEvent) = when (event) {
        is AccountSettingsEvent.ShowMessage -> context?.let { context ->
            Toast.makeText(
                context,
                event.message.asString(context),
                Toast.LENGTH_SHORT
            ).show()
        } ?: Unit
    }

    /**
     * Shows the address in an indefinite snackbar with up to five text lines and an x action that
     * dismisses it; with no view, nothing is shown and the field is cleared.
     */
    private fun showSnackbar(emailAddress: String) {
        view?.apply {
            // Dark red possible because we show the email snackbar
            setBackgroundColor(ContextCompat.getColor(context, R.color.legacy_joyn_dark_red))

            Snackbar.make(
                this,
                emailAddress,
                Snackbar.LENGTH_INDEFINITE
            ).apply {
                setAction("x") { dismissSnackbar() }
                view.apply {
                    findViewById<TextView>(R.id.snackbar_text).maxLines = 5
                }
                show()
                snackbar = this
            }
        } ?: apply {
            snackbar = null
        }
    }

    /**
     * For logged-in users the snackbar is closed before the view model and the event bus are
     * notified; other users are sent to login.
     */
    private fun handleHeaderState(settingHeaderState: SettingHeaderState) {
        when {
            settingHeaderState.isLoggedIn -> {
                dismissSnackbar()
                viewModel.onHeaderClick()
                eventBus.post(HeaderClickedEvent())
            }
            else -> findNavController().also {
                navigator.navigate(it, SettingsDirections.toLogin())
            }
        }
    }

    private fun handleMenuItem(item: SettingItem) {
        // The localized title is tracked before routing, so every item produces a ClickEvent,
        // including ids that have no branch below.
        val trackingText = getString(item.titleRes)
        unifiedTracker.track(ClickEvent(trackingText))

        findNavController().also {
            // Routing matches on the title resource id; an id not listed here leads to no
            // navigation.
            when (item.titleRes) {
                2132083802 -> {
                    navigator.navigate(it, SettingsDirections.toMyShop(getString(2132083801)))
                }
                2132087037 -> navigator.navigate(it, SettingsDirections.toPaymentSettings())
                2132087054 -> navigator.navigate(it, SettingsDirections.toDeleteAccount())
                // With the flag on, the in-app feedback screen opens; otherwise a URL read from a
                // string resource opens in the browser.
                2132087055 -> if (featureFlags.isEnabled(Feature.ENABLE_CUSTOM_FEEDBACK)) {
                    navigator.navigate(it, SettingsDirections.toFeedback())
                } else {
                    browser.open(Uri.parse(getString(2132082717)))
                }
                2132087056 -> navigator.navigate(it, SettingsDirections.toRequestHelp())
                2132087058 -> navigator.navigate(it, SettingsDirections.toNotificationSettings())
                2132087060 -> navigator.navigate(it, SettingsDirections.toLogin())
                2132087064 -> navigator.navigate(it, SettingsDirections.toDiagnosisSettings())
            }
        }
    }

    private fun onEmptyClick() {
        // Nothing happens
    }

    /**
     * Does nothing when no activity is attached or the drawable cannot be loaded; the tint comes
     * from resolveColor, called with the state's backgroundColor and the dark legacy color.
     */
    private fun tintBackground(result: SettingsViewModel.ViewState.Content) {
        activity?.apply {
            AppCompatResources.getDrawable(
                this,
                R.drawable.fluid_background_home
            )?.let { drawable ->
                val wrappedDrawable = DrawableCompat.wrap(drawable)
                DrawableCompat.setTint(
                    wrappedDrawable,
                    resolveColor(result.backgroundColor, this, R.color.legacy_joyn_dark)
                )
                binding.backgroundView.background = wrappedDrawable
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showSettings(result: SettingsViewModel.ViewState.Content) {
        val screenWidth = ScreenMetrics.screenWidth(resources)

        // The adapter is built once per view, with callbacks bound to this fragment, and reused.
        val adapter = binding.settingsList.adapter as? SettingsAdapter ?: SettingsAdapter(
            screenWidth,
            { handleMenuItem(it) },
            { handleHeaderState(it) },
            { showSnackbar(it) },
            { onEmptyClick() }
        ).also { binding.settingsList.adapter = it }

        // The lists are compared by equality, so a repeated Content state with the same items does
        // not rebind; a change replaces all items and redraws the whole list.
        if (adapter.items != result.items) {
            adapter.items = result.items
            adapter.notifyDataSetChanged()
        }

        // Retints the background on every Content state, even when the items are unchanged.
        tintBackground(result)
    }
}
