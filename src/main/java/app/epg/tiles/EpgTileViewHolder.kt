/*
 * Base holder for lane tiles, whose bind only applies the TileState to the EpgTileView. Subclasses
 * call it first, then add click, tint and icon handling from the remaining arguments.
 */
package app.epg.tiles

import androidx.recyclerview.widget.RecyclerView
import de.ixviren.mobile.app.epg.EpgData
import de.ixviren.mobile.app.epg.TileState
import de.ixviren.mobile.app.epg.lane.tile.EpgTileView

internal abstract class EpgTileViewHolder(private val tileView: EpgTileView) : RecyclerView.ViewHolder(tileView) {
    open fun bind(
        epgItemState: TileState,
        position: Int,
        tileClickListener: (downloadType: Int) -> Unit,
        reminderClickListener: ((epgData: EpgData, setReminder: Boolean) -> Unit)?,
        vibrantColor: Int
    ) {
        tileView.applyState(epgItemState)
    }
}
