/*
 * Tests NewEpgChannelSwitchView inside EpgHostActivity, so injection finds the app's component,
 * driven by a recording Controller. show() sets the view as content, hands it the controller and
 * idles the main looper so the view is collecting the controller's timeslots before a test acts.
 * Each test then clicks or types and checks the actions the controller recorded and what the view
 * shows.
 */
package de.ixviren.mobile.app.epg.channeltab

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import de.ixviren.mobile.app.epg.ChannelSwitchController
import de.ixviren.mobile.app.epg.EpgAction
import de.ixviren.mobile.app.epg.channeltab.NewEpgChannelSwitchView.Timeslot
import de.renmezo.prirodor.R
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The EPG's channel switch, shown in an activity with the app's component: its tab dialog offers the channel
 * tabs (the public-value channels only where the controller has them) and its choice switches the tab; its search
 * tells the controller the lowercased text; its timeslot button offers the other slot.
 */
@RunWith(RobolectricTestRunner::class)
class NewEpgChannelSwitchViewTest {

    /**
     * Records every dispatched EpgAction and every selected Timeslot in order. active is what
     * isActive() returns; with true the tab dialog lists three tabs, with false selecting the
     * public-value tab fails. timeslots starts at the given value, and the view updates after the
     * test sets a new value and idles.
     */
    private class Controller(private val active: Boolean, initial: Timeslot?) : ChannelSwitchController {
        val actions = mutableListOf<EpgAction>()
        val selectedSlots = mutableListOf<Timeslot>()
        override val timeslots = MutableStateFlow(initial)
        override fun isActive() = active
        override fun dispatch(intent: EpgAction) { actions += intent }
        override fun selectTimeslot(timeslot: Timeslot) { selectedSlots += timeslot }
    }

    /**
     * Order matters: the view is set as content before setup(controller), and the looper idles
     * last so collection started in setup has run.
     */
    private fun show(controller: Controller): Pair<EpgHostActivity, NewEpgChannelSwitchView> {
        val activity = Robolectric.buildActivity(EpgHostActivity::class.java).setup().get()
        val view = NewEpgChannelSwitchView(activity)
        activity.setContentView(view)
        view.setup(controller)
        ShadowLooper.idleMainLooper()
        return activity to view
    }

    private fun View.switchButton() = findViewById<TextView>(R.id.tv_channel_switch)

    /**
     * The dialog is found by its fragment tag. Measuring with 0, 0 (unspecified specs) and laying
     * out at 1000 by 1000 makes the list create its rows. Each row is cast to TextView, so a row
     * of any other type fails the cast.
     */
    private fun dialogItems(activity: EpgHostActivity): List<TextView> {
        val dialog = activity.supportFragmentManager.findFragmentByTag("TrackSelectionDialogFragment") as DialogFragment
        val list = dialog.requireView().findViewById<View>(R.id.audio_selection).findViewById<RecyclerView>(R.id.select_dialog_listview)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        return (0 until list.childCount).map { list.getChildAt(it) as TextView }
    }

    @Test
    fun theTabDialogOffersTheTabsAndItsChoiceSwitchesTheTab() {
        val controller = Controller(active = true, initial = null)
        val (activity, view) = show(controller)
        view.switchButton().performClick()
        ShadowLooper.idleMainLooper()

        val items = dialogItems(activity)
        assertEquals(listOf("Alle Sender", "Wertvolle Sender", "Sport-Sender"), items.map { it.text.toString() })
        // The first tab, "Alle Sender", is the one marked selected when the dialog opens.
        assertEquals(listOf(true, false, false), items.map { it.isSelected })

        // Choosing the third row must dispatch SwitchTab(SPORTS), relabel the button and store the
        // tab's serialized name in selected.
        items[2].performClick()
        assertEquals(EpgAction.SwitchTab(EpgChannelTab.SPORTS), controller.actions.last())
        assertEquals("Sport-Sender", view.switchButton().text.toString())
        assertEquals(EpgChannelTab.SPORTS.serializedName, view.selected)
    }

    @Test
    fun withoutPublicValueChannelsOnlyTheOtherTabsCanBeSelected() {
        val controller = Controller(active = false, initial = null)
        val (_, view) = show(controller)

        // With an inactive controller the public-value tab is not among the choices, so selecting
        // its index throws NoSuchElementException.
        assertTrue(runCatching { view.setSelected(EpgChannelTab.PUBLIC_VALUE.tabIndex) }.exceptionOrNull() is NoSuchElementException)
        view.setSelected(EpgChannelTab.SPORTS.tabIndex)
        // The failed call dispatched nothing; only the sports switch was recorded.
        assertEquals(listOf<EpgAction>(EpgAction.SwitchTab(EpgChannelTab.SPORTS)), controller.actions)
    }

    @Test
    fun searchOpensTheFilterPassesLowercasedTextAndClosesAgain() {
        val controller = Controller(active = false, initial = null)
        val (_, view) = show(controller)
        val container = view.findViewById<View>(R.id.tv_channel_search_container)

        // Opening search dispatches SearchFilterEnabled(true), shows the search container and
        // hides the switch button.
        view.findViewById<View>(R.id.tv_channel_search_button).performClick()
        assertEquals(EpgAction.SearchFilterEnabled(true), controller.actions.last())
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(container.visibility, view.switchButton().visibility))

        // Setting the text alone must dispatch the lowercased text: "Sport ONE" becomes "sport
        // one".
        view.findViewById<TextView>(R.id.tv_channel_search_edit_text).text = "Sport ONE"
        assertEquals(EpgAction.SearchText("sport one"), controller.actions.last())

        // Clearing dispatches SearchFilterEnabled(false) and swaps the two visibilities back.
        view.findViewById<View>(R.id.tv_clear_search_button).performClick()
        assertEquals(EpgAction.SearchFilterEnabled(false), controller.actions.last())
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(container.visibility, view.switchButton().visibility))
    }

    @Test
    fun theTimeslotButtonOffersTheOtherSlotAndTellsTheController() {
        val controller = Controller(active = false, initial = null)
        val (activity, view) = show(controller)
        val button = view.findViewById<TextView>(R.id.tv_prime_time)
        // Counts calls to the prime time listener; the first click must call it exactly once.
        var primeTimeChosen = 0
        view.withPrimeTimeListener { primeTimeChosen++ }

        // No slot yet: the button shows none and offers nothing.
        assertEquals("", button.text.toString())

        // While currently running is the slot, the button offers prime time, labelled with the
        // 20:15 text.
        controller.timeslots.value = Timeslot.CURRENTLY_RUNNING
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.live_prime_time_20_15), button.text.toString())

        // The click selects PRIME_TIME and relabels the button at once, before the controller's
        // flow changes.
        button.performClick()
        assertEquals(listOf(Timeslot.PRIME_TIME), controller.selectedSlots)
        assertEquals(1, primeTimeChosen)
        assertEquals(activity.getString(R.string.live_prime_time), button.text.toString())

        // Once the flow reports prime time, a click selects CURRENTLY_RUNNING and the label
        // returns to the 20:15 text.
        controller.timeslots.value = Timeslot.PRIME_TIME
        ShadowLooper.idleMainLooper()
        button.performClick()
        assertEquals(listOf(Timeslot.PRIME_TIME, Timeslot.CURRENTLY_RUNNING), controller.selectedSlots)
        assertEquals(activity.getString(R.string.live_prime_time_20_15), button.text.toString())
    }
}
