/*
 * Fetches legal pages through the LegalDataSource held in the app's service locator, against a
 * backend server that StandInBackend starts on the app's API gateway base URL. Construction sets
 * things up in order: it starts the backend, registers a NonFatalReportSink that collects every
 * report into reports, and registers the legal services only when no LegalDataSource is there yet.
 * Each test calls fetchPage synchronously and checks both the result and the collected reports.
 * stop() shuts the backend down after each test.
 */
package de.ixviren.domain.legal.internal

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.locator.ServiceLocator
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.foundation.result.JoynError
import de.ixviren.mobile.app.MobileApplication
import kotlinx.coroutines.runBlocking
import legal.LegalDataSource
import legal.LegalDocumentType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A legal page's content, fetched by the app's LegalDataSource from the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class LegalPageFetchTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val services = ServiceLocator.get(app, AppComponent::class.java).services
    /**
     * The backend listens on the same base URL the app's gateway uses, so the data source's
     * requests reach it without any URL being overridden.
     */
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)
    /**
     * Only the sink registered in init fills this list, so that sink must be registered before any
     * fetch runs.
     */
    private val reports = mutableListOf<NonFatalReport>()

    init {
        services.registerInstance(NonFatalReportSink::class.java, object : NonFatalReportSink {
            override fun report(report: NonFatalReport) {
                reports += report
            }
        })
        // The registration AppComponentImpl makes (registerLegalServices), once.
        if (services.getOrNull(LegalDataSource::class.java) == null) {
            // registerLegalServices is a top-level Kotlin function, so it is looked up on its file
            // class LegalServicesKt and invoked with a null receiver; the null check above it
            // keeps it from running a second time.
            Class.forName("app.di2.LegalServicesKt")
                .getMethod("registerLegalServices", servicelocator.ServiceLocator::class.java, android.content.Context::class.java)
                .invoke(null, services, app)
        }
    }

    @After
    fun stop() {
        // Each test instance starts its own backend, so each one has to shut it down.
        backend.shutdown()
    }

    @Test
    fun theImprintIsFetchedAsItsHtmlText() {
        // runBlocking waits for the suspending fetch so the result can be asserted directly.
        val result = runBlocking { services[LegalDataSource::class.java].fetchPage(LegalDocumentType.IMPRINT) }

        assertTrue(result.toString(), result.isSuccess)
        assertTrue(result.value, result.value.startsWith("<h1>Impressum</h1>"))
        // A successful fetch must not produce any non-fatal report.
        assertTrue(reports.isEmpty())
    }

    @Test
    fun aPageWithoutContentFailsAndIsReportedWithItsPath() {
        val result = runBlocking { services[LegalDataSource::class.java].fetchPage(LegalDocumentType.COOKIE_NOTICES) }

        // The backend returns nothing usable for the cookie notices page, so the fetch ends in a
        // MappingError rather than a success.
        assertTrue(result.error is JoynError.MappingError)
        // Exactly one report is expected, and its message carries the page's path in parentheses.
        assertEquals(listOf("Could not load remote legal page(/cookie-hinweise)"), reports.map { it.message })
    }
}
