/*
 * Shows a settings screen as one vertical list: two switch rows for mobile data and Instabug
 * feedback, a spacer, then read-only rows for app version, device and OS version. The fragment
 * keeps its view binding in a holder from onCreateView until onDestroyView, and onViewCreated uses
 * it to set up the toolbar and fill the adapter. When a switch is toggled, the adapter's callback
 * matches the row's title and writes the matching device preference. If the navigation arguments
 * carry a URI, it is handed to the tracker once the view exists.
 */
package de.renmezo.playerpluggable.testapp.myaccount.settings

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.net.Uri
import de.ixviren.ui.ToolbarType
import de.ixviren.ui.common.BaseFragment
import de.renmezo.prirodor.R
import ff0.AppConfig
import ff0.CollectionUpdater
import kk0.TrackingConstants
import nd0.InstabugConfiguration
import nf0.AppVersionInfo
import tb0.EnvironmentInfoItemBinding
import tb0.SettingsFragmentBinding
import tb0.SpacerItemBinding
import tb0.SwitchItemBinding
import uk0.GraphContextWrapper
import v60.NavigationIcon
import w80.BindingHolder
import w80.BindingOwner
import xd0.SettingsArgs
import xf0.DevicePreferences

class AppSettingsFragment : BaseFragment(), BindingOwner<SettingsFragmentBinding> {

    /**
     * Holds the binding only between bindViewBinding in onCreateView and unbind in onDestroyView,
     * so the binding property should be read only inside that window.
     */
    private val bindingHolder = BindingHolder<SettingsFragmentBinding>()

    private val appVersion: AppVersionInfo by injector()
    private val devicePreferences: DevicePreferences by injector()
    private val instabugConfiguration: InstabugConfiguration by injector()
    private val appConfig: AppConfig by injector()
    private val args: SettingsArgs by navArgs()

    override fun trackingName() = "User"
    override fun trackingScreenName() = "settings"
    override fun trackingAgofCode() = TrackingConstants.AgofCode.SETTINGS

    override fun defineCustomWindowInsetsHandling() {}

    /**
     * Stores the inflated binding in the holder and returns it, which lets onCreateView return its
     * root directly.
     */
    override fun BindingOwner<SettingsFragmentBinding>.bindViewBinding(viewBinding: SettingsFragmentBinding): SettingsFragmentBinding =
            bindingHolder.bind(this, viewBinding)

    override val BindingOwner<SettingsFragmentBinding>.binding: SettingsFragmentBinding
        get() = bindingHolder.getBinding(this)

    override fun BindingOwner<SettingsFragmentBinding>.unbind() {
        bindingHolder.unbind(this)
    }

    /**
     * Rows are told apart by comparing the item's title with localized strings, so a switch whose
     * title matches neither branch is ignored; for Instabug, configure() runs only after the new
     * flag has been written.
     */
    private val settingsAdapter = SettingsAdapter { item ->
        when (item.title) {
            getString(R.string.settings_mobile_data) -> {
                devicePreferences.setRadioMobileAllowed(item.enabled)
            }
            getString(R.string.settings_instabug_feedback_request) -> {
                devicePreferences.setInstabugFeedbackAllowed(item.enabled)
                instabugConfiguration.configure()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates through a GraphContextWrapper around the fragment context and graph rather than
        // the inflater passed in.
        val layoutInflater = LayoutInflater.from(GraphContextWrapper(requireContext(), graph))
        val binding = bindViewBinding(SettingsFragmentBinding.inflate(layoutInflater, container, false))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding after the view is gone, because the fragment object and its adapter
        // field can outlive the view.
        unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both calls read binding, so they depend on onCreateView having bound it first.
        setupToolbar()
        bindSettingItems()

        // Tracking happens only when the argument string is non-empty.
        if (args.uri.isNotEmpty()) {
            tracker.track(Uri.parse(args.uri))
        }
    }

    private fun buildMobileDataSummary() = buildString {
        append(getString(R.string.settings_mobile_data_description))
        // With the license flag on, the summary is the description, a space, then the addition;
        // with it off, only the description.
        if (appConfig.cnTLicenseEnabled) {
            append(" ")
            append(getString(R.string.settings_at_radio_addition))
        }
    }

    private fun buildSettingItems() = mutableListOf<SettingItem>().apply {
        val versionTitle = getString(R.string.settings_app_version)
        // In test work mode the row shows release info instead of the plain version info.
        val versionText = if (appConfig.workmodeTestEnabled) appVersion.getReleaseInfo() else appVersion.getVersionInfo()
        add(SettingItem.EnvironmentInfoItem(versionTitle, versionText))

        val deviceTitle = getString(R.string.settings_device_info)
        // Only the brand's first letter is uppercased, so brand "google" and model "Pixel 7" give
        // "Google Pixel 7".
        val deviceText = "${Build.BRAND.capitalize()} ${Build.MODEL}"
        add(SettingItem.EnvironmentInfoItem(deviceTitle, deviceText))

        val osVersionTitle = getString(R.string.settings_os_version)
        val osVersionText = Build.VERSION.RELEASE
        add(SettingItem.EnvironmentInfoItem(osVersionTitle, osVersionText))

        // Later rows are inserted at index 0, so the final order is mobile data, Instabug, spacer,
        // version, device, OS.
        add(0, SettingItem.SpacerItem)

        val instabugTitle = getString(R.string.settings_instabug_feedback_request)
        val instabugSummary = getString(R.string.settings_instabug_feedback_request_description)
        val isInstabugEnabled = devicePreferences.isInstabugFeedbackAllowed()
        add(0, SettingItem.SwitchViewInfoItem(instabugTitle, instabugSummary, isInstabugEnabled))

        val mobileDataTitle = getString(R.string.settings_mobile_data)
        val mobileDataSummary = buildMobileDataSummary()
        val mobileDataEnabled = devicePreferences.isRadioMobileAllowed()
        add(0, SettingItem.SwitchViewInfoItem(mobileDataTitle, mobileDataSummary, mobileDataEnabled))
    }

    private fun bindSettingItems() {
        with(binding) {
            recyclerView.apply {
                // The adapter is a fragment field, so it keeps its items when the view is
                // recreated and is reattached to each new RecyclerView.
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = settingsAdapter
                val newItems = buildSettingItems()
                // Only refresh the adapter when the item list actually changed
                if (settingsAdapter.items != newItems) {
                    // Hands the adapter's own list and the new list to CollectionUpdater, then
                    // redraws every row; this runs only when equals reports a difference.
                    CollectionUpdater.update(settingsAdapter.items, newItems)
                    settingsAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbarLayout.toolbar.apply {
            // The back action does nothing if the fragment is no longer attached, since activity
            // is then null.
            setIconButton(NavigationIcon.BACK) { activity?.onBackPressed() }
            setToolbarType(ToolbarType.ToolbarTitleItem(resources.getString(R.string.settings_more)))
        }
    }

    /**
     * Maps item classes to view types 2 for switches, 3 for the spacer and 1 for info rows; these
     * numbers must match in getItemViewType and onCreateViewHolder.
     */
    private class SettingsAdapter(
            private val onToggleStateChanged: (SettingItem.SwitchViewInfoItem) -> Unit) : RecyclerView.Adapter<SettingViewHolder<*>>() {

        /**
         * The fragment changes this list in place; the adapter never copies it.
         */
        val items = mutableListOf<SettingItem>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder<*> {
            val layoutInflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                2 -> {
                    val binding = SwitchItemBinding.inflate(layoutInflater, parent, false)
                    SwitchViewHolder(binding, onToggleStateChanged)
                }
                3 -> {
                    val binding = SpacerItemBinding.inflate(layoutInflater, parent, false)
                    SpacerViewHolder(binding)
                }
                else -> {
                    // Any view type other than 2 or 3 gets an info holder.
                    val binding = EnvironmentInfoItemBinding.inflate(layoutInflater, parent, false)
                    EnvironmentInfoViewHolder(binding)
                }
            }
        }

        override fun getItemCount() = items.size

        override fun getItemViewType(position: Int): Int {
            return when (items[position]) {
                is SettingItem.SwitchViewInfoItem -> 2
                is SettingItem.SpacerItem -> 3
                else -> 1
            }
        }

        /**
         * Each holder's class follows from the item's class through the view type, which is what
         * makes the casts below match.
         */
        override fun onBindViewHolder(holder: SettingViewHolder<*>, position: Int) {
            val item = items[position]
            when (holder) {
                is EnvironmentInfoViewHolder -> {
                    holder.bind(item as SettingItem.EnvironmentInfoItem)
                }
                is SwitchViewHolder -> {
                    holder.bind(item as SettingItem.SwitchViewInfoItem)
                }
                is SpacerViewHolder -> {
                    // No binding necessary here
                }
            }
        }
    }
}
