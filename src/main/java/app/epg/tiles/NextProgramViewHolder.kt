/*
 * Binds each tile after position 0 onto an EpgTileView. After the base state is applied, it hides
 * the progress bar, tints the background through EpgTileUtils.getTileTint and binds the play and
 * reminder icons. Only on-demand channels react to taps, reporting download type 1.
 */
package app.epg.tiles

import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import app.ui.binding.EpgTileViewBinding
import androidx.core.view.isVisible
import de.ixviren.mobile.app.epg.EpgData
import de.ixviren.mobile.app.epg.TileState

/**
 * binding is public so EpgTileAdapter can reach its root to call setLaneAlpha.
 */
internal data class NextProgramViewHolder(
    val binding: EpgTileViewBinding
) : EpgTileViewHolder(binding.root) {

    override fun bind(
        epgItemState: TileState,
        position: Int,
        tileClickListener: (downloadType: Int) -> Unit,
        reminderClickListener: ((epgData: EpgData, setReminder: Boolean) -> Unit)?,
        vibrantColor: Int
    ) {
        super.bind(epgItemState, position, tileClickListener, reminderClickListener, vibrantColor)

        // A null epgData counts as not on-demand, so such tiles ignore clicks and take the tint
        // for linear channels.
        val isOdcChannel = epgItemState.epgData?.isOnDemandChannel ?: false

        with(binding.root) {
            setOnClickListener { view ->
                onNextClick(isOdcChannel, tileClickListener, view)
            }

            binding.epgProgress.isVisible = false

            // Handle tile tint
            DrawableCompat.wrap(background).setTint(
                EpgTileUtils.getTileTint(this, epgItemState, vibrantColor, isOdcChannel)
            )

            EpgTileUtils.bindReminder(
                this,
                epgItemState,
                reminderClickListener
            )
        }
    }

    private fun onNextClick(
        isOdcChannel: Boolean,
        tileClickListener: (downloadType: Int) -> Unit,
        view: View
    ) {
        if (isOdcChannel) {
            tileClickListener(1)
        }
    }
}
