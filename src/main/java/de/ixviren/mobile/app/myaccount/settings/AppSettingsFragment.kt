/*
 * Shows the app settings screen as a vertical list with toggles, a separator and three read-only
 * rows for app version, device and OS version. onViewCreated sets up the toolbar, builds the items
 * from the injected preferences, consent store and device data, and hands them to the private
 * adapter, which picks a view holder for each item type. Switch changes come back through
 * onToggleStateChanged, which writes the new state to preferences or to the consent store. Every
 * lateinit field must be assigned before the view is created, because buildSettingItems reads
 * them.
 */
package de.ixviren.mobile.app.myaccount.settings

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import device2.DeviceFlags as AvailabilityChecker
import build.BuildType as AppBuildType
import app.continuewatching.ConsentStore as ConsentHolder
import app.continuewatching.Action as PublishClusterAction
import app.ui.binding.DividerLineItemBinding
import app.ui.binding.EnvironmentInfoItemBinding
import app.ui.binding.SettingsDetailBinding
import app.ui.binding.SwitchViewInfoItemBinding
import de.ixviren.foundation.ui.viewBinding
import de.ixviren.mobile.app.legacyui.applyInsetsMargins
import de.ixviren.mobile.ui.widget.ButtonLabel
import de.ixviren.mobile.ui.widget.NavAction
import de.renmezo.prirodor.R
import flags.FeatureFlag
import androidx.core.view.WindowInsetsCompat.Type as InsetTypes
import app.prefs.AppPreferences
import py.Country as Tenant
import app.tracking.screen.TrackingKey
import app.version.AppVersion

class AppSettingsFragment : AppSettingsFragmentBase() {

    private val binding: SettingsDetailBinding by viewBinding(SettingsDetailBinding::bind)
    private val args: AppSettingsFragmentArgs by navArgs()

    lateinit var appVersion: AppVersion
    lateinit var devicePreferences: AppPreferences
    lateinit var apiAvailabilityChecker: AvailabilityChecker
    lateinit var continueWatchingConsentHolder: ConsentHolder
    lateinit var continueWatchingPublishCluster: PublishClusterAction
    lateinit var appBuildType: AppBuildType
    lateinit var tenant: Tenant

    /**
     * Created with the fragment rather than with its view, so the adapter and its item list
     * outlive a view recreation; this is why setupList compares before refreshing.
     */
    private val adapter = SettingsAdapter(::onToggleStateChanged)

    /**
     * Toggles are told apart by their localized title, so it must match exactly the string
     * buildSettingItems used; an item with any other title is ignored.
     */
    private fun onToggleStateChanged(item: SettingsListItem.SwitchViewInfoItem) {
        with(item) {
            when (title) {
                getString(R.string.settings_mobile_data) -> {
                    devicePreferences.setMobileDataEnabled(checked)
                }
                getString(R.string.settings_continue_watching) -> {
                    continueWatchingConsentHolder.setConsent(checked)
                    // Runs only after the new consent has been stored.
                    continueWatchingPublishCluster()
                }
            }

        }
    }

    private fun buildMobileDataDescription() = buildString {
        append(getString(R.string.settings_mobile_data_description))
        // Only Austria gets the extra sentence, joined to the base description by one space.
        if (tenant == Tenant.AUSTRIA) {
            append(" ")
            append(getString(R.string.settings_at_radio_addition))
        }
    }

    private fun buildSettingItems(): List<SettingsListItem> {
        // The three info rows come first here; the later inserts at index 0 and 1 push them down
        // the list.
        val items = mutableListOf<SettingsListItem>(
            SettingsListItem.EnvironmentInfoItem(
                getString(R.string.settings_app_version),
                if (appBuildType.isInternal()) appVersion.fullVersionName else appVersion.displayVersion
            ),
            SettingsListItem.EnvironmentInfoItem(
                getString(R.string.settings_device_info),
                "${Build.BRAND.capitalize()} ${Build.MODEL}"
            ),
            SettingsListItem.EnvironmentInfoItem(
                getString(R.string.settings_os_version),
                Build.VERSION.RELEASE
            )
        )
        // Inserting the separator and then mobile data at index 0 gives mobile data, separator,
        // version, device, OS.
        items.add(0, SettingsListItem.SeparatorItem)
        SettingsListItem.SwitchViewInfoItem(
            title = getString(R.string.settings_mobile_data),
            description = buildMobileDataDescription(),
            checked = devicePreferences.isMobileDataEnabled()
        ).also { items.add(0, it) }
        // Inserting at index 1 places continue watching between mobile data and the separator; it
        // appears only on tablets with the feature flag on.
        if (apiAvailabilityChecker.isTablet && featureFlags.isEnabled(FeatureFlag.CONTINUE_WATCHING)) {
            SettingsListItem.SwitchViewInfoItem(
                title = getString(R.string.settings_continue_watching),
                description = getString(R.string.settings_continue_watching_description),
                checked = continueWatchingConsentHolder.hasConsent()
            ).also { items.add(1, it) }
        }
        return items
    }

    private fun setupList() {
        with(binding.settingsRecyclerView) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@AppSettingsFragment.adapter
        }
        val items = buildSettingItems()
        // Only refresh the list when its content actually changed
        if (adapter.items != items) {
            // The adapter's list is a read-only reference, so its content is replaced in place,
            // and every row is rebound.
            adapter.items.apply { clear(); addAll(items) }
            adapter.notifyDataSetChanged()
        }
    }

    private fun setupToolbar() {
        with(binding.toolbarInclude.toolbar) {
            setNavigation(NavAction.BACK) {
                // If the fragment is detached, activity is null and the back tap does nothing.
                activity?.onBackPressed()
            }
            applyTitleOrIcon(ButtonLabel.TextLabel(resources.getString(R.string.settings_more)))
        }
    }

    override val pageName = "User"

    override val screenName = "settings"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return SettingsDetailBinding.inflate(inflater, container, false).root.apply {
            // Applies the system bar insets as margins on the root view.
            applyInsetsMargins(intArrayOf(InsetTypes.systemBars()), false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupList()
        // Tracks the URI only when the navigation argument is non-empty.
        if (args.uri.isNotEmpty()) {
            tracker.trackUri(Uri.parse(args.uri))
        }
    }

    override fun createAnalyticsPage(): TrackingKey.Standard = TrackingKey.Standard

    private class SettingsAdapter(
        private val onToggleStateChanged: (SettingsListItem.SwitchViewInfoItem) -> Unit
    ) : RecyclerView.Adapter<BaseViewHolder<*>>() {

        val items = mutableListOf<SettingsListItem>()

        override fun getItemCount() = items.size

        /**
         * View type codes: 2 for switches, 3 for the separator, 1 for everything else; these must
         * match the cases in onCreateViewHolder.
         */
        override fun getItemViewType(position: Int): Int {
            val item = items[position]
            return when (item) {
                is SettingsListItem.SwitchViewInfoItem -> 2
                is SettingsListItem.SeparatorItem -> 3
                else -> 1
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                2 -> ToggleViewHolder(SwitchViewInfoItemBinding.inflate(inflater, parent, false), onToggleStateChanged)
                3 -> SettingsViewHolder(DividerLineItemBinding.inflate(inflater, parent, false))
                else -> TextItemViewHolder(EnvironmentInfoItemBinding.inflate(inflater, parent, false))
            }
        }

        /**
         * The casts rely on the view type mapping above; a holder paired with a different item
         * type would throw a ClassCastException. The separator holder has nothing to bind.
         */
        override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
            val item = items[position]
            when (holder) {
                is TextItemViewHolder -> holder.bind(item as SettingsListItem.EnvironmentInfoItem)
                is ToggleViewHolder -> holder.bind(item as SettingsListItem.SwitchViewInfoItem)
                is SettingsViewHolder -> Unit
            }
        }
    }
}
