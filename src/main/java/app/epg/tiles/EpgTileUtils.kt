/*
 * Shared binding logic for tile holders. It picks the background tint from selection and on-demand
 * status, and decides which of the play and reminder icons a tile shows. The public entry points
 * only delegate to private helpers. bindPlayAndReminder chooses the icon layout, and
 * bindReminderIcon fills the reminder icon and wires its click to toggle the reminder through the
 * caller's listener.
 */
package app.epg.tiles

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.ui.util.setGone
import app.ui.util.show
import de.ixviren.mobile.app.epg.EpgData
import de.ixviren.mobile.app.epg.TileState
import de.ixviren.mobile.app.epg.isFutureOdcItem
import de.ixviren.mobile.app.epg.lane.tile.EpgTileView
import de.renmezo.prirodor.R

internal object EpgTileUtils {
    fun getTileTint(view: View, epgItemState: TileState, vibrantColor: Int, isOdcChannel: Boolean): Int {
        return computeTileColor(view, epgItemState, vibrantColor, isOdcChannel)
    }

    fun bindReminder(
        view: EpgTileView,
        epgItemState: TileState,
        reminderClickListener: ((epgData: EpgData, setReminder: Boolean) -> Unit)?
    ) {
        bindPlayAndReminder(view, epgItemState, reminderClickListener)
    }

    private fun computeTileColor(
        view: View,
        epgItemState: TileState,
        vibrantColor: Int,
        isOdcChannel: Boolean
    ): Int {
        // Example: for vibrant color 0xFF3366AA, a selected on-demand tile yields 0xCC3366AA and a
        // selected linear one 0x663366AA. Unselected tiles ignore vibrantColor and use the
        // white_0a resource color.
        return if (epgItemState.selected) {
            if (isOdcChannel) {
                ColorUtils.setAlphaComponent(vibrantColor, 0xCC)
            } else {
                ColorUtils.setAlphaComponent(vibrantColor, 0x66)
            }
        } else {
            ContextCompat.getColor(view.context, R.color.white_0a)
        }
    }

    private fun bindReminderIcon(
        icon: ImageView,
        state: TileState,
        clickListener: ((epgData: EpgData, setReminder: Boolean) -> Unit)?
    ) {
        // A null in either field hides the icon and clears its tag, so a recycled view shows no
        // stale icon and carries no stale tag.
        when {
            state.hasReminder == null -> {
                icon.tag = null
                icon.setGone()
            }

            state.epgData == null -> {
                icon.tag = null
                icon.setGone()
            }

            else -> {
                val hasReminder = state.hasReminder!!
                val epgData = state.epgData!!
                icon.apply {
                    val contentDescription: String
                    if (hasReminder) {
                        setImageResource(R.drawable.ic_reminder_filled)
                        contentDescription = "reminder_set"
                    } else {
                        setImageResource(R.drawable.ic_reminder_outline)
                        contentDescription = "reminder_unset"
                    }
                    setContentDescription(contentDescription)
                    // The listener receives the inverse of the current reminder flag. Tapping a
                    // filled icon passes setReminder false, and tapping an outline icon passes
                    // true. With a null listener the tap does nothing.
                    setOnClickListener { view -> invokeReminderClick(clickListener, epgData, state, view) }
                    show()
                }
            }
        }
    }

    private fun invokeReminderClick(
        function: ((epgData: EpgData, setReminder: Boolean) -> Unit)?,
        epgData: EpgData,
        epgItemState: TileState,
        view: View
    ) {
        function?.invoke(epgData, !epgItemState.hasReminder!!)
    }

    private fun bindPlayAndReminder(
        view: EpgTileView,
        epgItemState: TileState,
        reminderClickListener: ((epgData: EpgData, setReminder: Boolean) -> Unit)?
    ) {
        with(view) {
            val epgData = epgItemState.epgData
            // On-demand tiles always show play, and their reminder icon is hidden for future items
            // and bound otherwise. Other channels always bind the reminder and hide play.
            if (epgData?.isOnDemandChannel == true) {
                binding.icPlay.show()
                if (epgData.isFutureOdcItem) {
                    binding.icReminder.setGone()
                } else {
                    bindReminderIcon(binding.icReminder, epgItemState, reminderClickListener)
                }
            } else {
                bindReminderIcon(binding.icReminder, epgItemState, reminderClickListener)
                binding.icPlay.setGone()
            }
        }
    }
}
