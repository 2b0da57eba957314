/*
 * Shows a channel-category picker and a prime-time toggle, and passes the user's choices to
 * callbacks set by the caller. The selected tab id is the shared state. The options list is
 * rebuilt from it each time the selection dialog opens. selectItem, reached from the dialog or
 * from setSelected, updates that id, both selector labels and the matching callback. The
 * prime-time toggle reads and writes its state through the injected view model, so the label
 * follows that state and no local field.
 */
package de.renmezo.playerpluggable.testapp.epg.channeltab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import de.renmezo.pluggable.player.ui.multitrack.TrackSelectionDialogFragment
import de.renmezo.playerpluggable.testapp.epg.EpgViewModel
import de.renmezo.prirodor.R
import gg0.ViewUtils
import sk0.ClassQualifier
import sk0.DependencyInjection
import tb0.ChannelSwitchBinding
import ad0.ChannelCategory
import bi0.SelectionItem
import bi0.SelectionListener
import w80.BindingHolder
import w80.BindingOwner

class NewEpgChannelSwitchView @JvmOverloads constructor(
        ctx: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attributeSet, defStyleAttr), BindingOwner<ChannelSwitchBinding> by BindingHolder(),
        SelectionListener {

    /**
     * Both dependencies are resolved once, at construction; the cast throws if the provider
     * returns a different type.
     */
    private val viewModel = DependencyInjection.root.from(this)
            .provider(ClassQualifier(EpgViewModel::class.java, null)).provide(Unit) as EpgViewModel
    private val fragmentManager = DependencyInjection.root.from(this)
            .provider(ClassQualifier(FragmentManager::class.java, null)).provide(Unit) as FragmentManager

    /**
     * Starts on all channels and decides which option the dialog marks as selected.
     */
    private var selectedTabId: String = ChannelCategory.ALL_CHANNELS.id

    private var sportsTabCallback: (() -> Unit)? = null
    private var allChannelsCallback: (() -> Unit)? = null
    private var primeTimeCallback: (() -> Unit)? = null
    private var defaultTimeCallback: (() -> Unit)? = null

    init {
        // The binding must be attached before any binding access below, including the label
        // update.
        bindViewBinding(ChannelSwitchBinding.inflate(LayoutInflater.from(context), this))
        binding.tvChannelSelector.setOnClickListener(::onSelectorButtonClick)
        binding.floatingChannelSelector.setOnClickListener(::onSecondarySelectorClick)
        binding.tvPrimeTime.setOnClickListener { onPrimeTimeClick(it, ctx) }
        updatePrimeTimeLabel()
    }

    /**
     * CURRENTLY_RUNNING gets one string and any other state gets the other; onPrimeTimeClick
     * applies the same mapping for the state it switches to.
     */
    private fun updatePrimeTimeLabel() {
        binding.tvPrimeTime.text = if (viewModel.primeTimeState() == PrimeTimeState.CURRENTLY_RUNNING) {
            binding.tvPrimeTime.resources.getString(R.string.live_prime_time_20_15)
        } else {
            binding.tvPrimeTime.resources.getString(R.string.live_prime_time)
        }
    }

    /**
     * Returns this so setters can be chained. The callback runs from selectItem each time the
     * sports id is chosen, even if it was already selected.
     */
    fun setOnSportsTabSelected(onSportsTabSelected: () -> Unit): NewEpgChannelSwitchView {
        this.sportsTabCallback = onSportsTabSelected
        return this
    }

    fun setOnAllChannelsSelected(onAllChannelsSelected: () -> Unit): NewEpgChannelSwitchView {
        this.allChannelsCallback = onAllChannelsSelected
        return this
    }

    fun setActualProgramVisible(visible: Boolean) {
        ViewUtils.showIf(binding.labelActualProgram, visible)
    }

    fun setActualProgramTitle(title: String) {
        binding.labelActualProgram.text = title
    }

    /**
     * selectItem keeps both selector labels in sync, so switching containers shows the same text.
     */
    fun showFloatingButton() {
        ViewUtils.show(binding.floatingButtonContainer)
        ViewUtils.hide(binding.simplePickerContainer)
    }

    fun hidePrimeTimeLabel() {
        ViewUtils.hide(binding.tvPrimeTime)
    }

    private fun onPrimeTimeClick(view: View, ctx: Context) {
        // Toggles between the two states: the label is set for the new state, the matching
        // callback runs, and then the view model is updated.
        if (viewModel.primeTimeState() == PrimeTimeState.CURRENTLY_RUNNING) {
            binding.tvPrimeTime.text = ctx.resources.getString(R.string.live_prime_time)
            primeTimeCallback?.invoke()
            viewModel.updatePrimeTimeState(PrimeTimeState.PRIME_TIME)
        } else {
            binding.tvPrimeTime.text = ctx.resources.getString(R.string.live_prime_time_20_15)
            defaultTimeCallback?.invoke()
            viewModel.updatePrimeTimeState(PrimeTimeState.CURRENTLY_RUNNING)
        }
    }

    /**
     * The index follows getOptionsList: 0 is all channels and 1 is sports; any other index throws
     * IndexOutOfBoundsException.
     */
    fun setSelected(tabIndex: Int) {
        selectItem(getOptionsList()[tabIndex])
    }

    private fun onSelectorButtonClick(view: View) {
        showTrackSelectionDialog()
    }

    private fun onSecondarySelectorClick(view: View) {
        showTrackSelectionDialog()
    }

    /**
     * Rebuilt on each call so the selected flag reflects the current selectedTabId.
     */
    private fun getOptionsList() = listOf(
            buildSelectionItem(ChannelCategory.ALL_CHANNELS),
            buildSelectionItem(ChannelCategory.SPORTS)
    )

    private fun buildSelectionItem(epgChannelTab: ChannelCategory) = SelectionItem(
            epgChannelTab.title,
            selectedTabId == epgChannelTab.id,
            epgChannelTab.id
    )

    override fun onItemDeselected(item: SelectionItem) {
    }

    override fun onDismiss() {
    }

    override fun onItemSelected(item: SelectionItem) {
        selectItem(item)
    }

    private fun selectItem(selectionItem: SelectionItem) {
        selectedTabId = selectionItem.id
        binding.tvChannelSelector.text = selectionItem.title
        binding.floatingChannelSelector.text = selectionItem.title

        // Ids other than these two only update the text and selectedTabId.
        when (selectionItem.id) {
            ChannelCategory.ALL_CHANNELS.id -> allChannelsCallback?.invoke()
            ChannelCategory.SPORTS.id -> sportsTabCallback?.invoke()
        }
    }

    private fun showTrackSelectionDialog() {
        // A new dialog is created on every click, with this view as its listener, so a pick comes
        // back through onItemSelected.
        val fragment = TrackSelectionDialogFragment.newInstance()
        fragment.apply {
            setSelectionListener(this@NewEpgChannelSwitchView)
            setOptions(getOptionsList(), "")
            show(fragmentManager, "TrackSelectionDialogFragment")
        }
    }

    enum class PrimeTimeState {
        CURRENTLY_RUNNING,
        PRIME_TIME
    }
}
