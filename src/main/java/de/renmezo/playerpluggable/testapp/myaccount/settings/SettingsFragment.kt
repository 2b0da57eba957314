/*
 * Shows the account settings list and routes taps on it. The layout is bound in onCreateView and
 * unbound in onDestroyView, and every other method needs the binding in between. The view model's
 * state LiveData feeds bindSettings, which fills the list adapter and tints the background. Item
 * and header clicks either navigate or open feedback, and the adapter can also show a snackbar
 * with an email address. The snackbar is held in a field: showing it turns the root view dark
 * gray, and dismissSnackbar closes it, turns the root black and clears the field.
 */
package de.renmezo.playerpluggable.testapp.myaccount.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.BindingHolder
import bindings.BindingOwner
import colors.toArgb
import com.google.android.material.snackbar.Snackbar
import databinding.SettingsBinding
import de.ixviren.ui.common.BaseFragment
import de.renmezo.playerpluggable.testapp.instabug.InstabugConfiguration
import de.renmezo.playerpluggable.testapp.myaccount.settings.SettingsViewModel.State.Loaded
import de.renmezo.pluggable.core.openEmail
import de.renmezo.pluggable.navigation.Navigator
import de.renmezo.prirodor.R
import de.renmezo.tracking.bi.Settings
import de.renmezo.tracking.bi.TrackingService
import de.renmezo.tracking.segment.event.AccountSettingsEvent
import drawables.DrawableLoader
import feedback.FeedbackReporter
import injectioncontext.GraphContextWrapper
import livedata.StateObserver
import metrics.ScreenMetrics
import settingslist.SettingHeaderState
import settingslist.SettingItem
import settingslist.SettingsAdapter
import tracking.TrackingConstants

/**
 * The binding property is only valid between bind in onCreateView and unbind in onDestroyView.
 */
internal class SettingsFragment : BaseFragment(), BindingOwner<SettingsBinding> by BindingHolder<SettingsBinding>() {

  private val navigator: Navigator by injector.inject()
  private val trackingService: TrackingService by injector.inject()
  private val instabugConfiguration: InstabugConfiguration by injector.inject()
  private val settingsViewModel: SettingsViewModel by injector.inject()

  /**
   * Holds the snackbar that is showing, so dismissSnackbar can close it from any lifecycle
   * callback. It is null when no snackbar is shown.
   */
  private var snackbar: Snackbar? = null

  /**
   * Left empty, so this screen adds no inset handling of its own.
   */
  override fun defineCustomWindowInsetsHandling() {}

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    // Inflates through a fresh inflater on a context wrapped with graph, not through the inflater
    // passed in. bind must run before onViewCreated reads binding.
    bind(SettingsBinding.inflate(LayoutInflater.from(GraphContextWrapper(requireContext(), graph)), container, false))
    return binding.root
  }

  override fun onDestroyView() {
    // The toolbar and snackbar cleanup uses the binding and view, so it runs before unbind, which
    // comes last.
    binding.settingsToolbarContainer.toolbarView.collapseCustomToolbar()
    dismissSnackbar()
    super.onDestroyView()
    unbind()
  }

  override fun onStop() {
    super.onStop()

    // The snackbar is indefinite, so it is closed on stop and is not still showing when the user
    // comes back.
    dismissSnackbar()
  }

  private fun dismissSnackbar() {
    // The also block runs whenever a snackbar existed, because dismiss returns Unit and not null.
    // It resets the background only while a view exists.
    snackbar?.dismiss()?.also {
      view?.run { setBackgroundColor(ContextCompat.getColor(context, R.color.black)) }
    }
    // The field is cleared on every call, so a repeated dismiss does nothing.
    snackbar = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.settingsSettings.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    // The observer is tied to the view lifecycle, so state updates stop once the view is
    // destroyed.
    settingsViewModel.state.observe(viewLifecycleOwner, StateObserver(getSettingsObserver()))

    setupToolbar()
  }

  /**
   * Only a Loaded state changes the screen; every other state is ignored.
   */
  private fun getSettingsObserver(): (SettingsViewModel.State) -> Unit = { state ->
    when (state) {
      is Loaded -> bindSettings(state)
      else -> { }
    }
  }

  private fun setupToolbar() {
    binding.settingsToolbarContainer
        .toolbarView
        .apply {
          resetCustomToolbar()
          setBackListener {
            with(navigator) {
              back(findNavController())
            }
          }
        }
  }

  /**
   * If there is no view, nothing is shown and snackbar is set to null.
   */
  private fun showEmailSnackbar(emailAddress: String){
    snackbar = view?.run {
      setBackgroundColor(ContextCompat.getColor(context, R.color.gray_dark))

      Snackbar.make(this, emailAddress, Snackbar.LENGTH_INDEFINITE)
          .setAction("x") { dismissSnackbar() }
          .apply {
            (view.findViewById<View>(com.instabug.all.R.id.snackbar_text) as TextView).maxLines = 5
            show()
          }
    }
  }

  override fun trackingName() = "User"
  override fun trackingScreenName() = "overview"
  override fun trackingAgofCode() = TrackingConstants.AgofCode.UNKNOWN

  /**
   * The adapter is created once per view and reused; items are replaced and redrawn only when they differ
   * from what the adapter holds.
   */
  private fun bindSettings(data: Loaded) {
    // Metrics are measured on every Loaded state, but they are used only when the adapter is first
    // created.
    val screenMetric = ScreenMetrics.measure(resources)
    val adapter =
      binding.settingsSettings.adapter as? SettingsAdapter ?: SettingsAdapter(
        screenMetric,
        itemClick = { onSettingItem(it) },
        profileClick = { onSettingHeaderState(it) },
        showEmailSnackbar = { showEmailSnackbar(it) }
      ).also { binding.settingsSettings.adapter = it }

    // Lists that are equal by equals skip the full redraw. A changed list replaces all items at
    // once.
    if (adapter.items != data.settings) {
      adapter.items = data.settings
      adapter.notifyDataSetChanged()
    }

    bindBackground(data)
  }

  private fun bindBackground(data: Loaded) {
    activity?.let {
      // If there is no activity or the drawable fails to load, the current background stays. The
      // drawable is wrapped before tinting.
      DrawableLoader.load(it, R.drawable.settings_fragment_background)?.let { background ->
        val wrappedDrawable = DrawableCompat.wrap(background)
        DrawableCompat.setTint(wrappedDrawable, data.backgroundColor.toArgb(it))
        binding.settingsBackground.background = wrappedDrawable
      }
    }
  }

  private fun onSettingItem(item: SettingItem) {
    // Every tapped item is tracked by its resolved title. Titles not matched below are tracked and
    // do nothing else.
    trackingService.trackEvent( Settings.Selected(getString(item.titleId)) )
    val navController = findNavController()
    when (item.titleId) {
      R.string.settings_account ->
        navigator.navigate(navController, SettingsFragmentDirections.actionSettingsToAccount())
      // When feedback reporting is disabled, it falls back to an email to the contact link. This
      // is skipped while the fragment is detached.
      R.string.settings_feedback -> navigator.perform {
        if (instabugConfiguration.enabled) {
          FeedbackReporter.show()
        // fallback via email
        } else context?.let {
          it.openEmail(getString(R.string.account_contact_link))
        }
      }
      R.string.settings_help_and_contact ->
        navigator.navigate(navController, SettingsFragmentDirections.actionSettingsToHelpAndContact())
      R.string.settings_legal ->
        navigator.navigate(navController, SettingsFragmentDirections.actionSettingsToLegal())
      R.string.settings_login ->
        navigator.navigate(navController, SettingsFragmentDirections.actionSettingsToLogin(trackingScreenName()))
      R.string.settings_more ->
        navigator.navigate(navController, SettingsFragmentDirections.actionSettingsToMore())
    }
  }

  private fun onSettingHeaderState(headerState: SettingHeaderState) {
    // A logged-in header tap closes the snackbar, refreshes the view model and tracks an event. A
    // logged-out tap starts login.
    if (headerState.profile.session.isLoggedIn) {
      dismissSnackbar()
      settingsViewModel.refresh()
      tracker.track(AccountSettingsEvent())
    } else {
      // Start login flow
      val directions = SettingsFragmentDirections.actionSettingsToLogin(trackingScreenName())
      navigator.navigate(findNavController(), directions)
    }
  }

}
