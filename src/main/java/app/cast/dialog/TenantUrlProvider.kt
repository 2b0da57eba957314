/*
 * Picks a streaming base URL for each Country and builds live TV links from it.
 */
package app.cast.dialog

import py.Country

class TenantUrlProvider(tenant: Country) {
    private val baseUrl: String = when (tenant) {
        Country.GERMANY -> "https://www.streaming-germany.example"
        Country.AUSTRIA -> "https://www.streaming-austria.example"
        Country.SWITZERLAND -> "https://www.streaming-switzerland.example"
    }

    /**
     * Returns null for a null channelId. The id is inserted unencoded, so "abc" gives
     * baseUrl/play/live-tv?channel_id=abc.
     */
    fun liveTvUrl(channelId: String?): String? {
        return channelId?.let { "$baseUrl/play/live-tv?channel_id=$it" }
    }
}
