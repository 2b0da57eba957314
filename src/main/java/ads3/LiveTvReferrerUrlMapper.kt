/*
 * Builds live TV referrer URLs for a channel from a base URL fixed per tenant at construction; a
 * null channel ID yields null.
 */
package ads3

import py.Country

class LiveTvReferrerUrlMapper(
  tenant: Country,
) {

  private val baseUrl: String = when (tenant) {
    Country.GERMANY -> "https://www.streaming-de.example"
    Country.AUSTRIA -> "https://www.streaming-at.example"
    Country.SWITZERLAND -> "https://www.streaming-ch.example"
  }

  fun buildLiveTvReferrerUrl(channelId: String?): String? = channelId?.let { "$baseUrl/play/live-tv?channel_id=${channelId}" }
}
