/*
 * Runs the Live TV weekend bottom sheet. handleAction forwards every NavigationAction to braroRa
 * and then reacts to the weekend-teaser actions by publishing the sheet, toggling poll choices,
 * starting playback or saving reminders. State persists between calls: details holds the loaded
 * poll, screenState holds the sheet model last published, and SelectedIdsState compares reminders
 * already stored in ReminderRepository with the choices currently ticked. The card and choice
 * handlers have nothing to act on until DetailsLoaded has set details and screenState. A
 * PlayAndClose, CloseAction or TeaserTapAction ends with this state cleared and a null sheet
 * published.
 */
package app.ralredor

import app.action.BraroRa
import app.analytics.events.OverlayOptionClicked
import app.analytics.events.OverlayViewed
import app.analytics.events.ReminderScheduled
import app.analytics.events.TeaserClicked
import app.analytics.events.TeaserPlayClicked
import app.favorites2.ReminderRepository
import app.norlera.WeekendTeaserAction.CloseAction
import app.norlera.WeekendTeaserAction.DetailsLoaded
import app.norlera.WeekendTeaserAction.PlayAction
import app.norlera.WeekendTeaserAction.PlayAndClose
import app.norlera.WeekendTeaserAction.ReminderAction
import app.norlera.WeekendTeaserAction.TeaserTapAction
import app.norlera.WeekendTeaserAction.WatchLiveAction
import app.logging.untaggedDelegate
import app.page.NavigationAction
import de.ixviren.mobile.channels.Reminder
import de.ixviren.mobile.live.discovery.R
import livepage.blocks.ChannelTeaserAction
import livepage.blocks.UpdateBottomSheet
import livepage.blocks.ReminderBlockAction
import livetv.weekend.sheet.PollItemUiModel
import livetv.weekend.sheet.LiveTvWeekendSheetUiModel
import resources.ResourceProvider
import time.TimeFormatter
import app.analytics.AnalyticsEvent as TrackingEvent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LiveTvWeekendPresenter(
    private val braroRa: BraroRa<NavigationAction>,
    private val uiModelMapper: WeekendTeaserMapper,
    private val timeFormatter: TimeFormatter,
    private val reminderRegistry: ReminderRepository,
    private val resourceProvider: ResourceProvider,
) {

    private val logger by untaggedDelegate()
    private var details: LiveTvWeekendDetails? = null // current weekend details
    private var screenState: LiveTvWeekendSheetUiModel? = null // current UI model for the bottom sheet
    private val selection = SelectedIdsState() // current selection state

    /**
     * When no details are loaded, the poll is treated as single choice.
     */
    private fun hasMultipleChoice(): Boolean {
        return details?.multipleChoice == true
    }

    /**
     * Flips the tapped item and rebuilds every other item's flag, so in single choice the poll
     * behaves like a radio group where tapping the ticked item unticks it.
     */
    private fun toggleReminder(id: String) {
        val state = screenState ?: return
        val items = state.items.map {
            val isChecked = it.selected
            // For example, in single choice with a ticked and b unticked, tapping b gives a=false
            // and b=true. With multiple choice, a would stay ticked.
            val setChecked = if (it.id == id) !isChecked else isChecked && hasMultipleChoice()
            it.copy(selected = setChecked)
        }

        // Saving is enabled only while the ticked ids differ from the stored reminder ids. With
        // stored {a} and ticked {b}, saving is enabled. Ticking a again disables it.
        updateScreenState(
            state.copy(
        items = items,
        savingEnabled = items.filter { it.selected }.map { it.id }.toSet() != selection.selectedIds
    ))
    }

    /**
     * Dispatches a card tap by the item's action. PLAY records TeaserClicked and pushes
     * PlayAndClose with the item's brandId. REMINDER toggles the choice. NONE and LINK are only
     * logged as errors.
     */
    private fun onCardClick(id: String) {
        val state = screenState ?: return
        val item = state.items.find { it.id == id } ?: return
        when (item.itemAction) {
            PollItemUiModel.ItemAction.NONE, PollItemUiModel.ItemAction.LINK -> logger.error { "Ignoring card click for item ${item.itemAction}" }
            PollItemUiModel.ItemAction.PLAY -> {
                trackPromotionTap(id)
                // UI item ids are looked up as PollItem pollKeys, which is how the sheet items
                // stay tied to their source data.
                val pollItem = details?.items?.firstOrNull { it.pollKey == id } ?: return
                val channelId = pollItem.brandId ?: return
                braroRa.push(PlayAndClose(channelId))
            }
            PollItemUiModel.ItemAction.REMINDER -> toggleReminder(id)
        }
    }

    /**
     * Unlike onCardClick, this requires the PollItem to exist before any branch runs, ignores NONE
     * and LINK without logging, and records TeaserPlayClicked for PLAY.
     */
    private fun onChoiceClick(id: String) {
        val state = screenState ?: return
        val item = state.items.find { it.id == id } ?: return
        val pollItem = details?.items?.firstOrNull { it.pollKey == id } ?: return
        when (item.itemAction) {
            PollItemUiModel.ItemAction.NONE, PollItemUiModel.ItemAction.LINK -> return
            PollItemUiModel.ItemAction.PLAY -> {
                trackPromotionImpression(id)
                braroRa.push(PlayAndClose(pollItem.brandId))
            }

            PollItemUiModel.ItemAction.REMINDER -> { toggleReminder(id) }
        }
    }

    /**
     * Sends the overlay button click event, then turns the difference between stored and ticked
     * ids into Reminder entries. It clears the state on every path.
     */
    private fun publishReminders() {
        pushEvent(
            OverlayOptionClicked(
                overlayName = "Live TV Weekend Bottomsheet",
                elementLabel = resourceProvider.getString(R.string.bottom_sheet_action_button_label)
            )
        )

        // Equal sets mean nothing changed, so no ReminderBlockAction is pushed, but the sheet
        // state is still cleared.
        if (selection.selectedIds == selection.currentSelectedIds) {
            selection.clear()
            return
        }
        // With stored {a,b} and ticked {b,c}, added is [c] and removed is [a]. This yields a
        // reminder for c with isReminderSet true and one for a with isReminderSet false. b is
        // untouched.
        val added = selection.currentSelectedIds.filter { it !in selection.selectedIds }
        val removed = selection.selectedIds.filter { it !in selection.currentSelectedIds }
        val changes = added + removed

        val reminders = changes.mapNotNull {
            val pollItems = details?.items ?: return@mapNotNull null
            val pollItemIndex = pollItems.indexOfFirst { pollItem -> pollItem.pollKey == it }
            val pollItem = pollItems[pollItemIndex]
            // An id still ticked means the reminder is being set, and an id no longer ticked means
            // it is being unset.
            val isSet = selection.currentSelectedIds.contains(pollItem.pollKey)

            trackReminderToggle(isSet, pollItemIndex, pollItem)

            // The start time is formatted as a 24-hour HH:mm string with German locale and stored
            // in the reminder's startTime field.
            val timeString = timeFormatter.format(Date.from(pollItem.startTime), SimpleDateFormat("HH:mm", Locale.GERMANY))
            Reminder(
                channelId = pollItem.brandId,
                id = pollItem.pollKey,
                startsAt = pollItem.startTime.toEpochMilli(),
                title = pollItem.label,
                startTime = timeString,
                isReminderSet = isSet,
                livestreamId = pollItem.livestreamId,
            )

        }

        // All changed reminders are pushed together in one ReminderBlockAction before the state is
        // reset.
        braroRa.push(ReminderBlockAction(reminders))
        selection.clear()
    }

    /**
     * Analytics events reach braroRa wrapped in a ChannelTeaserAction.
     */
    private fun pushEvent(event: TrackingEvent) {
        braroRa.push(ChannelTeaserAction(event))
    }

    /**
     * Every change to the sheet model goes through here, so the stored screenState always matches
     * the last UpdateBottomSheet pushed. A null value is pushed as-is.
     */
    private fun updateScreenState(value: LiveTvWeekendSheetUiModel?) {
        screenState = value
        braroRa.push(UpdateBottomSheet(value))
    }

    /**
     * Details and the stored selection must be set before createTeaser runs, because the mapper
     * receives selection.selectedIds and the later handlers read details.
     */
    private fun onDetailsLoaded(model: LiveTvWeekendDetails) {
        details = model
        selection.refreshSelection(model.items.map { it.pollKey })
        // The callback sends actions raised by the sheet back into handleAction.
        updateScreenState(uiModelMapper.createTeaser(model, selection.selectedIds) { handleAction(it) })
    }

    /**
     * Each action is pushed to braroRa before it is handled here, so downstream receivers see it
     * even when this presenter ignores it.
     */
    fun handleAction(action: NavigationAction) {
        braroRa.push(action)
        when (action) {
            is DetailsLoaded -> onDetailsLoaded(action.details)
            is WatchLiveAction -> pushEvent(OverlayViewed(overlayName = "Live TV Weekend Bottomsheet"))
            is PlayAndClose -> selection.clear()
            is CloseAction -> selection.clear()
            is TeaserTapAction -> publishReminders()
            is ReminderAction -> onCardClick(action.id)
            is PlayAction -> onChoiceClick(action.id)
        }
    }

    /**
     * Removes every character outside 7-bit ASCII, so "Café Live" becomes "Caf Live".
     */
    private fun stripNonAscii(text: String): String {
        return text.replace(Regex("[^\\p{ASCII}]"), "")
    }

    /**
     * Records a TeaserClicked event for the item. The lane is fixed at position 0, and
     * teaserPosition is the item's zero-based index among the poll items.
     */
    private fun trackPromotionTap(id: String) {
        val details = details ?: return
        val item = details.items.firstOrNull { it.pollKey == id } ?: return

        pushEvent(
            TeaserClicked(
                laneLabel = details.headline,
                lanePosition = 0,
                laneType = "live_program_promotion",
                teaserPosition = details.items.indexOfFirst { it.pollKey == id },
                teasersCount = details.items.size,
                assetTitle = stripNonAscii(item.label),
                assetId = item.assetId,
                livestreamId = item.livestreamId,
                channelId = item.brandId
            )
        )
    }

    /**
     * Records a TeaserPlayClicked event, using the same lane and position fields as
     * trackPromotionTap.
     */
    private fun trackPromotionImpression(id: String) {
        val details = details ?: return
        val item = details.items.firstOrNull { it.pollKey == id } ?: return

        pushEvent(
            TeaserPlayClicked(
                laneLabel = details.headline,
                lanePosition = 0,
                laneType = "live_program_promotion",
                teaserPosition = details.items.indexOfFirst { it.pollKey == id },
                teasersCount = details.items.size,
                assetTitle = stripNonAscii(item.label),
                assetId = item.assetId,
                livestreamId = item.livestreamId,
                channelId = item.brandId
            )
        )
    }

    /**
     * Records one ReminderScheduled event per changed reminder, named "Reminder Set" or "Reminder
     * Unset". teaserCount is 0 when no details are loaded.
     */
    private fun trackReminderToggle(isReminderSet: Boolean, pollItemIndex: Int, pollItem: PollItem) {
        val action = if (isReminderSet) "Reminder Set" else "Reminder Unset"

        pushEvent(
            ReminderScheduled(
            eventName = action,
            reminderTime = pollItem.startTime.toEpochMilli(),
            assetId = pollItem.assetId,
            livestreamId = pollItem.livestreamId,
            elementLabel = stripNonAscii(pollItem.label),
            laneLabel = null,
            lanePosition = 0,
            laneType = "live_program_promotion",
            teaserPosition = pollItemIndex,
            teaserCount = (details?.items?.size ?: 0),
            useBrazePush = false
        )
        )
    }

    /**
     * An inner class, so it reads and resets the presenter's screenState and details directly.
     */
    private inner class SelectedIdsState {
        /**
         * Ids of reminders already stored for this poll, captured when the details load and
         * compared against later ticks.
         */
        var selectedIds: Set<String> = emptySet()
        /**
         * Derived on every read from the published sheet model, and empty when no sheet is shown.
         */
        val currentSelectedIds: Set<String>  get() = screenState?.items?.filter { it.selected }?.map { it.id }?.toSet() ?: emptySet()

        /**
         * Resets the stored ids, drops the loaded details and publishes a null sheet model, which
         * returns the presenter to its unloaded state.
         */
        fun clear() {
            selectedIds = emptySet()
            details = null
            updateScreenState(null)
        }

        /**
         * Keeps only stored reminders whose id matches one of this poll's pollKeys, so reminders
         * from other content never enter the comparison.
         */
        fun refreshSelection(allIds: List<String>) {
            selectedIds = reminderRegistry.getReminders()
                .filter { it.id in allIds }
                .map { it.id }
                .toSet()
        }
    }
}
