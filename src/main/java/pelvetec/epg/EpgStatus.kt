/*
 * Pairs each schedule slot with the string resource used as its label; EpgDataMapper chooses the
 * slot from the entry index.
 */
package pelvetec.epg

import androidx.annotation.StringRes
import de.ixviren.pelvetec.R

enum class EpgStatus(@StringRes val labelRes: Int) {
    CURRENT_STATUS(R.string.mt_live_epg_current_status),
    NEXT_STATUS(R.string.mt_live_epg_next_status),
    PRIME_TIME_STATUS(R.string.mt_live_epg_prime_time_status),
    PRIME_NIGHT_STATUS(R.string.mt_live_epg_prime_night_status);
}
