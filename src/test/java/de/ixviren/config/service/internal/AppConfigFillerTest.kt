/*
 * Runs AppConfigFiller.fill on settings with one info screen and checks what it stores in
 * ConfigOverrides and what it reports. Tenant ids are mapped to Country values, an id with no
 * match is dropped and reported once as a non-fatal, and an empty proceed button text is stored as
 * null.
 */
package de.ixviren.config.service.internal

import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import config2.ConfigOverrides
import de.ixviren.config.service.SettingJson
import org.junit.Assert.assertEquals
import org.junit.Test
import py.Country

/** The info screen of the settings is stored for its tenants; an unknown tenant id is dropped and reported. */
class AppConfigFillerTest {
    @Test
    fun infoScreenKeepsKnownTenantsAndReportsUnknownOnes() {
        val reports = mutableListOf<NonFatalReport>()
        val store = ConfigOverrides()
        // Only the tenants, texts and URL are set; the null fields play no part in the checks.
        val infoScreen = SettingJson.InfoScreenJson(
            id = "maintenance",
            icon = null,
            frequency = null,
            predicate = SettingJson.PredicateJson(sdkVersions = null, installerStores = null, tenants = listOf("JOYN_AT", "NOWHERE"), appVersions = null),
            headline = "Maintenance",
            message = "Some features are not available.",
            moreInfoUrl = "http://localhost/info",
            infoButtonText = "More",
            proceedButtonText = "",
            background = null,
        )

        // Reports are collected in a list so their count can be checked.
        AppConfigFiller(store, object : NonFatalReportSink {
            override fun report(report: NonFatalReport) { reports += report }
        }).fill(SettingJson(userCommunication = SettingJson.UserCommunicationJson(listOf(infoScreen))))

        // Of the two tenant ids only the first maps to a country, Austria; the unknown one is left
        // out of the set.
        assertEquals(setOf(Country.AUSTRIA), store.fallback?.tenantPredicate)
        // The empty proceed text becomes null.
        assertEquals(null, store.fallback?.proceedButtonText)
        assertEquals(1, reports.size)
    }
}
