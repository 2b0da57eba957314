/*
 * Draws horizontal dividers between EPG tiles with the epg_tiles_divider drawable. If that lookup
 * returns null, DividerItemDecoration's default divider stays.
 */
package app.epg.tiles

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DividerItemDecoration
import de.renmezo.prirodor.R

class EpgDividerDecoration(context: Context) : DividerItemDecoration(context, HORIZONTAL) {

    init {
        AppCompatResources.getDrawable(context, R.drawable.epg_tiles_divider)
            ?.let { drawable -> setDrawable(drawable) }
    }
}
