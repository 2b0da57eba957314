/*
 * Channel and brand fields; only channelId and brandTitle must be given, and the rest default to
 * null or an empty list.
 */
package app.teaser2

import de.renmezo.pluggable.core.apollo.EpgEvent

data class BrandData(val channelId: String?,
    val brandTitle: String?,
    val liveAgofCode: String? = null,
    val mainTitle: String? = null,
    val logo: String? = null,
    val endDate: Long? = null,
    val odcWatchNextList: List<EpgEvent> = listOf(),
    val odcChannelId: String? = null)
