/*
 * Shows the EPG header controls: a button that opens a dialog for choosing the channel tab, a
 * search field, and a button that toggles between currently running and prime time. User input
 * becomes actions dispatched to the ChannelSwitchController passed to setup. That controller's
 * timeslot flow drives the toggle button's look and its click handling. Assign fragmentManager and
 * tracker, and call setup once the view is attached, before the buttons are used. Until setup
 * runs, dispatches are dropped because the delegate is null.
 */
package de.ixviren.mobile.app.epg.channeltab

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.analytics.events.ActionHappened
import app.logging.Logger
import app.logging.untaggedDelegate
import app.tracking10.LegacyTracker
import app.ui.binding.EpgChannelSearchBinding
import app.ui.util.inflater as layoutInflater
import app.ui.util.releaseTracking
import app.ui.util.unbindIfActive
import com.google.android.material.button.MaterialButton
import de.ixviren.mobile.app.epg.ChannelSwitchController
import de.ixviren.mobile.app.epg.EpgAction
import de.renmezo.pluggable.player.ui.multitrack.TrackSelectionDialogFragment
import de.renmezo.prirodor.R
import graphics.resolveDrawable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import de.renmezo.pluggable.player.ui.multitrack.SelectionItem as TrackItem
import tracks.TrackSelectionListener
import viewbinding.BindingHolder
import viewbinding.ViewBindingOwner

class NewEpgChannelSwitchView @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NewEpgChannelSwitchViewBase(ctx, attributeSet, defStyleAttr), TrackSelectionListener,
    ViewBindingOwner<EpgChannelSearchBinding> by BindingHolder<EpgChannelSearchBinding>() {
    /**
     * Must be assigned before the switch button is clicked, since openTrackSelection shows the
     * dialog through it.
     */
    lateinit var fragmentManager: FragmentManager
    /**
     * Must be set before the search button is clicked, since showChannelSearch records a tracking
     * event with it.
     */
    lateinit var tracker: LegacyTracker

    private var primeTimeListener: (() -> Unit)? = null
    private var currentlyRunningListener: (() -> Unit)? = null

    private var delegate: ChannelSwitchController? = null

    private val logger: Logger by untaggedDelegate()

    enum class Timeslot { CURRENTLY_RUNNING, PRIME_TIME }

    /**
     * Holds the serialized name of the chosen tab; createOption compares against it to mark the
     * checked option, and init starts it at all channels.
     */
    var selected: String? = null
        private set

    init {
        bind(EpgChannelSearchBinding.inflate(layoutInflater, this))

        binding.switchButton.setOnClickListener { openTrackSelection() }
        binding.searchButton.setOnClickListener { showChannelSearch() }
        binding.clearSearchButton.setOnClickListener { hideChannelSearch() }
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires on every text change, so the controller gets the whole lowercased query on
                // each keystroke, e.g. typing "Sport" ends with "sport".
                delegate?.dispatch(EpgAction.SearchText(s.toString().lowercase()))
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        selected = EpgChannelTab.ALL_CHANNELS.serializedName
    }

    override fun onSelectionCancelled() {
        // No-op
    }

    override fun onSubtitleTrackSelected(item: TrackItem) {
        // No-op
    }

    // Clicking the prime time button switches to the other timeslot
    private fun handleTimeslotClick(timeslot: Timeslot) = when (timeslot) {
        Timeslot.CURRENTLY_RUNNING -> selectPrimeTime()
        Timeslot.PRIME_TIME -> selectCurrentlyRunning()
    }

    fun hidePrimeTime() {
        binding.primeTimeButton.visibility = GONE
    }

    fun showPrimeTime() {
        binding.primeTimeButton.visibility = VISIBLE
    }

    private fun showChannelSearch() {
        binding.searchButton.visibility = GONE
        binding.switchButton.visibility = GONE
        binding.searchContainer.visibility = VISIBLE
        binding.searchEditText.apply {
            text?.clear()
            requestFocus()
            releaseTracking()
        }
        delegate?.dispatch(EpgAction.SearchFilterEnabled(true))
        tracker.track(ActionHappened("search_button_click"))
    }

    /**
     * Public so callers can also leave search mode; unlike showChannelSearch, it sends no tracking
     * event.
     */
    fun hideChannelSearch() {
        binding.searchButton.visibility = VISIBLE
        binding.switchButton.visibility = VISIBLE
        binding.searchContainer.visibility = GONE
        binding.searchEditText.apply {
            clearFocus()
            text?.clear()
            unbindIfActive()
        }
        delegate?.dispatch(EpgAction.SearchFilterEnabled(false))
    }

    private fun openTrackSelection() =
        TrackSelectionDialogFragment.create()
            .apply {
                setListener(this@NewEpgChannelSwitchView)
                configure(getOptionsList(), "")
            }
            .show(fragmentManager, DIALOG_TAG)

    /**
     * The dialog's audio-track callback is reused as the tab choice; each item's id is the tab's
     * serialized name.
     */
    override fun onAudioTrackSelected(item: TrackItem) {
        selectOption(item)
    }

    /**
     * Returns this so both listener setters can be chained; each call replaces any earlier
     * listener.
     */
    fun withPrimeTimeListener(onPrimeTimeSelected: () -> Unit): NewEpgChannelSwitchView {
        primeTimeListener = onPrimeTimeSelected
        return this
    }

    fun withCurrentlyRunningListener(onCurrentlyRunningSelected: () -> Unit): NewEpgChannelSwitchView {
        currentlyRunningListener = onCurrentlyRunningSelected
        return this
    }

    /**
     * Collection starts only if a lifecycle owner is found in the view tree at call time, so
     * calling this before the view is attached leaves the timeslot button without a click handler.
     */
    fun setup(delegate: ChannelSwitchController) {
        this.delegate = delegate
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            delegate.timeslots.filterNotNull().collect { timeslot ->
                applyTimeslot(timeslot)

                // The listener is replaced on each emission so it captures the latest timeslot; a
                // click then requests the opposite one.
                binding.primeTimeButton.setOnClickListener { handleTimeslotClick(timeslot) }
            }
        }
    }

    /**
     * Options follow tab order: all channels, then sports, and when the controller is active,
     * public value is inserted at index 1 between them.
     */
    private fun getOptionsList(): List<TrackItem> = mutableListOf<TrackItem>().apply {
        add(createOption(EpgChannelTab.ALL_CHANNELS))
        add(createOption(EpgChannelTab.SPORTS))
        if (delegate?.isActive() == true) add(1, createOption(EpgChannelTab.PUBLIC_VALUE))
    }

    private fun createOption(epgChannelTab: EpgChannelTab) = TrackItem(
        epgChannelTab.displayName,
        selected == epgChannelTab.serializedName,
        epgChannelTab.serializedName,
        tabIndex = epgChannelTab.tabIndex
    )

    /**
     * An id that matches no tab still updates selected and the button text, but dispatches
     * nothing.
     */
    private fun selectOption(selectionItem: TrackItem) {
        selected = selectionItem.id
        binding.switchButton.text = selectionItem.title
        when (selectionItem.id) {
            EpgChannelTab.ALL_CHANNELS.serializedName ->
                delegate?.dispatch(EpgAction.SwitchTab(EpgChannelTab.ALL_CHANNELS))

            EpgChannelTab.SPORTS.serializedName ->
                delegate?.dispatch(EpgAction.SwitchTab(EpgChannelTab.SPORTS))

            EpgChannelTab.PUBLIC_VALUE.serializedName ->
                delegate?.dispatch(EpgAction.SwitchTab(EpgChannelTab.PUBLIC_VALUE))
        }
    }

    /**
     * Unlike applyTimeslot, this also runs the registered listener and asks the controller to
     * switch the timeslot.
     */
    private fun selectCurrentlyRunning() {
        with(binding) {
            primeTimeButton.text = resources.getString(R.string.live_prime_time_20_15)
            primeTimeButton.icon = context.resolveDrawable(R.drawable.ic_arrow_bold_right_12dp)
            primeTimeButton.iconGravity = MaterialButton.ICON_GRAVITY_END
        }
        currentlyRunningListener?.invoke()
        delegate?.selectTimeslot(Timeslot.CURRENTLY_RUNNING)
    }

    private fun selectPrimeTime() {
        with(binding) {
            primeTimeButton.text = resources.getString(R.string.live_prime_time)
            primeTimeButton.icon = context.resolveDrawable(R.drawable.ic_arrow_bold_left_12dp)
            primeTimeButton.iconGravity = MaterialButton.ICON_GRAVITY_START
        }
        primeTimeListener?.invoke()
        delegate?.selectTimeslot(Timeslot.PRIME_TIME)
    }

    /**
     * Throws NoSuchElementException when no listed option has this tabIndex, e.g. 1 while the
     * controller is inactive, because public value is then left out.
     */
    fun setSelected(tabIndex: Int) {
        selectOption(getOptionsList().first { it.tabIndex == tabIndex })
    }

    /**
     * Only restyles the button, with no listener or controller calls, so reflecting an emitted
     * timeslot does not trigger another selection. Currently running shows the prime-time label
     * with a right arrow; prime time shows the other label with a left arrow.
     */
    private fun applyTimeslot(timeslot: Timeslot) = binding.primeTimeButton.run {
        when (timeslot) {
            Timeslot.CURRENTLY_RUNNING -> {
                text = resources.getString(R.string.live_prime_time_20_15)
                icon = context.resolveDrawable(R.drawable.ic_arrow_bold_right_12dp)
                iconGravity = MaterialButton.ICON_GRAVITY_END
            }

            Timeslot.PRIME_TIME -> {
                text = resources.getString(R.string.live_prime_time)
                binding.primeTimeButton.icon = context.resolveDrawable(R.drawable.ic_arrow_bold_left_12dp)
                binding.primeTimeButton.iconGravity = MaterialButton.ICON_GRAVITY_START
            }
        }
    }

    companion object {
        /**
         * Fragment tag under which the tab dialog is shown.
         */
        private const val DIALOG_TAG = "TrackSelectionDialogFragment"
    }
}
