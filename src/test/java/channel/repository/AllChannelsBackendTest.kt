package channel.repository

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.favorites.ChannelRepository
import app.favorites.ChannelRequest
import app.favorites.ChannelResult
import app.locator.ServiceLocator
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's channel list (the live page's channel block and the favourites sheet ask it) comes from GetChannelsQuery, which
 * names no channel group: every channel with a livestream, the sports channel (Kanal Zwei, group SPORTS) included.
 */
@RunWith(RobolectricTestRunner::class)
class AllChannelsBackendTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()

    @Test
    fun allChannelsHoldEveryGroup() {
        val backend = StandInBackend()
            .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)
        try {
            val channels = ServiceLocator.get(app, AppComponent::class.java).services[ChannelRepository::class.java]
            val result = runBlocking { channels.requestChannels(ChannelRequest.AllChannels) }
            assertEquals(listOf("b-1", "b-2", "165"), (result as ChannelResult.SuccessResult).channels.map { it.id })
        } finally {
            backend.shutdown()
        }
    }
}
