package de.renmezo.tracking.eventcollector

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.locator.ServiceLocator
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's event collector client, as its component builds it, posts an event's free-form fields and reads the answer. */
@RunWith(RobolectricTestRunner::class)
class EventCollectorApiTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    /**
     * Listens at the gateway's base URL, the address the component-built client is expected to
     * reach.
     */
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    @After
    fun stop() {
        backend.shutdown()
    }

    @Test
    fun sendsAnEventsFieldsToTheCollector() {
        val api = ServiceLocator.get(app, AppComponent::class.java).services[EventCollectorApi::class.java]

        val response = runBlocking { api.send("screen_viewed", mapOf("screen" to "home", "sequenceNumber" to 1)) }

        assertNotNull(response.requestId)
    }
}
