package epg

import de.ixviren.mobile.ui.epg.R

/**
 * Each entry supplies its string resource lazily through labelId, as LabelProvider requires.
 */
enum class TimelineMode(override val labelId: () -> Int) : LabelProvider {

    NOW(labelId = ::nowLiveLabel),
    PRIME_TIME(labelId = ::primeTimeLabel);

}

// Top-level, not in a companion: the entries take references to these while the enum is being initialised, before a
// companion object would exist.
private fun primeTimeLabel() = R.string.epg_prime_timeline

private fun nowLiveLabel() = R.string.epg_now_live_timeline
