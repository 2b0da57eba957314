package epg

import de.ixviren.mobile.ui.epg.R

/**
 * Each entry supplies its string resource lazily through labelId, as LabelProvider requires.
 */
enum class TimelineMode(override val labelId: () -> Int) : LabelProvider {

    NOW(labelId = ::primeTimeLabel),
    PRIME_TIME(labelId = ::nowLiveLabel);

    private companion object {

        fun primeTimeLabel() = R.string.epg_prime_timeline

        fun nowLiveLabel() = R.string.epg_now_live_timeline
    }
}
