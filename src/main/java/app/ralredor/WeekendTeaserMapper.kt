/*
 * Turns weekend poll details into the sheet UI model and routes every user interaction to a single
 * action callback. createTeaser maps each PollItem to a PollItemUiModel. It picks the item's
 * action button from how long ago the item started, and marks the item selected when its pollKey
 * is in the given set. The private dispatch helpers turn each callback into a WeekendTeaserAction,
 * and item-level actions carry the item's pollKey as their id.
 */
package app.ralredor

import app.norlera.WeekendTeaserAction
import app.logging.Logger
import de.ixviren.logger.loggerDelegate
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.ImageSpec
import graphics.ColorCodec
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import livetv.weekend.sheet.PollItemUiModel
import livetv.weekend.sheet.LiveTvWeekendSheetUiModel
import text.UiText
import time.TimeFormatter
import time.TimeProvider

class WeekendTeaserMapper(private val timeFormatter: TimeFormatter,
                          private val timeProvider: TimeProvider) {
    private val logger: Logger by loggerDelegate()

    /**
     * Builds a German pattern with quoted literals, giving e.g. "Heute um 20:15 Uhr" for today or
     * "Samstag um 20:15 Uhr" for another day, and passes it to timeFormatter.
     */
    private fun formatStartTime(date: Instant): String {
        val zoneId = ZoneId.systemDefault()
        val localDate = date.atZone(zoneId).toLocalDate()
        // Today is judged by the device clock in the system default zone, not by timeProvider.
        val isToday = localDate.isEqual(LocalDate.now(zoneId))
        val language = if (isToday) {
            "'Heute'"
        } else {
            "EEEE"
        }
        return timeFormatter.format(Date.from(date), SimpleDateFormat("$language 'um' HH:mm 'Uhr'", Locale.GERMANY))
    }

    private fun dispatchReminder(onAction: (WeekendTeaserAction) -> Unit, item: PollItem) {
        onAction(WeekendTeaserAction.ReminderAction(id = item.pollKey))
    }

    private fun dispatchPlay(onAction: (WeekendTeaserAction) -> Unit, item: PollItem) {
        onAction(WeekendTeaserAction.PlayAction(id = item.pollKey))
    }

    private fun dispatchWatchLive(onAction: (WeekendTeaserAction) -> Unit) {
        onAction(WeekendTeaserAction.WatchLiveAction)
    }

    private fun dispatchTeaserTap(onAction: (WeekendTeaserAction) -> Unit) {
        onAction(WeekendTeaserAction.TeaserTapAction)
    }

    private fun dispatchTeaserClosed(onAction: (WeekendTeaserAction) -> Unit) {
        onAction(WeekendTeaserAction.CloseAction)
    }

    fun createTeaser(details: LiveTvWeekendDetails,
                     selections: Set<String>,
                     onAction: (WeekendTeaserAction) -> Unit): LiveTvWeekendSheetUiModel {
        val pollItems = details.items.map { item: PollItem ->
            val now = timeProvider.currentTime.epochSecond
            val startTime = item.startTime.epochSecond
            val elapsedSeconds = now - startTime
            logger.logWarning { "${item.label} -> Elapsed time: $elapsedSeconds ($now - $startTime)" }

            // Example with now at 10000: a start of 10600 gives -600 and REMINDER, a start of 9000
            // gives 1000 and PLAY, and a start of 5000 gives 5000 and NONE.
            val action = when {
                elapsedSeconds < 0 -> PollItemUiModel.ItemAction.REMINDER
                // The range is inclusive, so an item exactly one hour (3600 s) past its start
                // still gets PLAY.
                elapsedSeconds in 0..TimeUnit.HOURS.toSeconds(1) -> PollItemUiModel.ItemAction.PLAY
                else -> PollItemUiModel.ItemAction.NONE
            }

            // Both click handlers are wired whatever itemAction is: a row click always dispatches
            // a reminder and the action button a play, each keyed by pollKey.
            PollItemUiModel(id = item.pollKey,
                            title = UiText.from(item.label),
                            subtitle = UiText.from(formatStartTime(item.startTime)),
                            icon = AvatarImage.urlWithProfile(item.brandLogoUrl, ImageSpec.ArtLogo183x75),
                            selected = selections.contains(item.pollKey),
                            vibrantColor = ColorCodec.parse(item.brandColor.value),
                            itemAction = action,
                            onClicked = { dispatchReminder(onAction, item) },
                            onActionClicked = { dispatchPlay(onAction, item) })
        }
        // A fresh random key is made on every call, so two models built from the same details
        // still differ in key.
        return LiveTvWeekendSheetUiModel(onShown = { dispatchWatchLive(onAction) },
                                   onSubmit = { dispatchTeaserTap(onAction) },
                                   key = UUID.randomUUID().toString(),
                                   headline = UiText.from(details.headline),
                                   subHeadline = UiText.from(details.subHeadline),
                                   items = pollItems,
                                   savingEnabled = false,
                                   onDismiss = { dispatchTeaserClosed(onAction) })
    }
}
