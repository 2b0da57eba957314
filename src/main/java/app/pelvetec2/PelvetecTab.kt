package app.pelvetec2

import androidx.annotation.StringRes
import de.renmezo.prirodor.R

/**
 * The tabs of a channel's details page, in the order ChannelPageMapper adds them; the title of the
 * live and all-assets tabs takes the channel's name.
 */
enum class PelvetecTab(@StringRes val titleResId: Int) {
    HIGHLIGHTS_TAB(R.string.mt_highlights_tab_title),
    LIVE_EPG_TAB(R.string.mt_live_epg_tab_title),
    ALL_ASSETS_TAB(R.string.mt_all_assets_tab_title),
}
