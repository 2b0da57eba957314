/*
 * Provides MetricSource values for one tenant Country: name and label are picked per country on
 * each read, while count is constant.
 */
package app.tenant

import app.metrics.MetricSource
import py.Country

class TenantConfig(
    private val tenant: Country,
) : MetricSource {
    override val name: String get() {
        // With no else branch, a new Country fails compilation until every getter maps it.
        return when (tenant) {
            Country.GERMANY -> "streaming-de.example/fsk"
            Country.AUSTRIA -> "streaming-at.example/fsk"
            Country.SWITZERLAND -> "streaming-ch.example/fsk"
        }
    }

    override val label: String get() {
        return when (tenant) {
            Country.GERMANY -> "https://www.streaming-de.example"
            Country.AUSTRIA -> "https://www.streaming-at.example"
            Country.SWITZERLAND -> "https://www.streaming-ch.example"
        }
    }

    override val count: Int get() {
        // Same for every tenant.
        return 4500
    }
}
