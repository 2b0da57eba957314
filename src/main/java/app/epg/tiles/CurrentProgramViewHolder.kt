/*
 * Binds the lane's first tile onto an EpgTileView. The base class applies the TileState first.
 * This holder then wires the tile click, shows the progress bar only for items that are not in the
 * future, and tints the background. EpgTileUtils handles the play and reminder icons. A click
 * reports download type 0.
 */
package app.epg.tiles

import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import app.ui.binding.EpgTileViewBinding
import androidx.core.view.isVisible
import de.ixviren.mobile.app.epg.EpgData
import de.ixviren.mobile.app.epg.TileState
import de.ixviren.mobile.app.epg.isFutureItem

internal data class CurrentProgramViewHolder(
    private val binding: EpgTileViewBinding
) : EpgTileViewHolder(binding.root) {

    override fun bind(
        epgItemState: TileState,
        position: Int,
        tileClickListener: (downloadType: Int) -> Unit,
        reminderClickListener: ((epgData: EpgData, setReminder: Boolean) -> Unit)?,
        vibrantColor: Int
    ) {
        // The reminder listener is withheld from the base bind. It reaches the reminder icon
        // through EpgTileUtils.bindReminder below.
        super.bind(epgItemState, position, tileClickListener, null, vibrantColor)

        with(binding.root) {
            setOnClickListener { view ->
                handleRootClick(epgItemState, tileClickListener, view)
            }

            val epgData = epgItemState.epgData
            binding.epgProgress.isVisible = epgData != null && !epgData.isFutureItem

            // Selected tiles take the vibrant color at alpha 0xCC (204 of 255). Unselected tiles
            // take a fixed ARGB white with a low alpha.
            DrawableCompat.wrap(background).setTint(
                if (epgItemState.selected) ColorUtils.setAlphaComponent(vibrantColor, 0xCC) else 0x19FFFFFF
            )
            EpgTileUtils.bindReminder(
                this,
                epgItemState,
                reminderClickListener
            )
        }
    }

    private fun handleRootClick(
        epgItemState: TileState,
        tileClickListener: (downloadType: Int) -> Unit,
        view: View
    ): Unit {
        // A selected tile only reacts to clicks on on-demand channels
        if (!epgItemState.selected || epgItemState.epgData?.isOnDemandChannel == true) {
            tileClickListener(0)
        }
    }
}
