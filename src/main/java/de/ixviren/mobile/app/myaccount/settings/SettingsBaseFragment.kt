/*
 * Base for settings detail screens. Subclasses supply the item list, the toolbar title and the
 * navigation for a tapped item, and this class shows the items in a vertical list. onViewCreated
 * builds the adapter before setting up the toolbar and recycler, because setupRecycler attaches
 * that adapter. A tap tracks a NavigationTargetClicked event with the item's resolved title
 * string. It then hands the item and the injected navigator to navigateToItem.
 */
package de.ixviren.mobile.app.myaccount.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.NavigationTargetClicked
import app.legacy.navigation.NavigationController
import app.ui.binding.SettingsDetailBinding as FragmentSettingsDetailBinding
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.findNavController
import de.ixviren.mobile.app.legacyui.BaseMobileFragment
import app.ui.binding.SettingsDetailItemBinding
import de.ixviren.foundation.ui.viewBinding
import de.ixviren.mobile.app.legacyui.InsetsMarginHelper
import de.ixviren.mobile.ui.widget.ButtonLabel
import de.ixviren.mobile.ui.widget.NavAction
import tracking.EventTracker
import javax.inject.Inject

abstract class SettingsBaseFragment : BaseMobileFragment() {

    private val binding by viewBinding(FragmentSettingsDetailBinding::bind)
    @Inject
    lateinit var navigator: NavigationController
    @Inject
    lateinit var unifiedTracker: EventTracker
    private lateinit var settingsDetailAdapter: SettingsDetailAdapter

    /**
     * Inflates the layout and applies the system bar insets as margins on its root view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSettingsDetailBinding.inflate(LayoutInflater.from(requireContext()), container, false).root.apply {
            InsetsMarginHelper.applyInsetsMargins(this, intArrayOf(WindowInsetsCompat.Type.systemBars()), false)
        }

    /**
     * Clears the recycler's layout manager and adapter when the view goes away. The next
     * onViewCreated builds a new adapter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.settingsRecyclerView.layoutManager = null
        binding.settingsRecyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view gets a new adapter whose items start as null, so the first setupRecycler
        // always loads the list.
        settingsDetailAdapter = SettingsDetailAdapter { handleItemClick(it) }
        setupToolbar()
        setupRecycler()
    }

    abstract fun settingItems(): List<SettingItemState>

    @StringRes
    abstract fun titleResId(): Int

    abstract fun navigateToItem(
        navigator: NavigationController,
        state: SettingItemState
    )

    /**
     * The tracked label is the resolved string for titleId, not the resource id.
     */
    private fun handleItemClick(settingItemState: SettingItemState) {
        val item = getString(settingItemState.titleId)
        unifiedTracker.track(NavigationTargetClicked(item))
        navigateToItem(navigator, settingItemState)
    }

    private fun setupToolbar() = binding.toolbarInclude.toolbar.run {
        // Back navigates to the navigator's start destination using this fragment's NavController.
        setNavigation(NavAction.BACK) { navigator.navigateToStart(findNavController()) }
        applyTitleOrIcon(ButtonLabel.TextLabel(resources.getString(titleResId())))
    }

    private fun setupRecycler() = binding.settingsRecyclerView.run {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = settingsDetailAdapter

        val items = settingItems()
        // Items are replaced and the list redrawn only when the new list differs by List equality.
        // For example, null versus a three-item list loads all three rows.
        if (settingsDetailAdapter.items != items) {
            settingsDetailAdapter.items = items
            settingsDetailAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Keeps a nullable item list and gives each bound row a click listener that passes that row's
     * item to onItemClicked.
     */
    private class SettingsDetailAdapter(
        private val onItemClicked: (SettingItemState) -> Unit
    ) : RecyclerView.Adapter<SettingsDetailViewHolder>() {

        var items: List<SettingItemState>? = null

        override fun onBindViewHolder(holder: SettingsDetailViewHolder, position: Int) {
            // If the list is null or the position is out of range, the holder is left as it was,
            // including any earlier click listener.
            items?.getOrNull(position)?.let {
                holder.bind(it)
                holder.itemView.setOnClickListener { _ -> onItemClicked(it) }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsDetailViewHolder =
            SettingsDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                SettingsDetailViewHolder(it)
            }

        /**
         * A null list reports zero rows.
         */
        override fun getItemCount(): Int = items?.size ?: 0
    }
}
