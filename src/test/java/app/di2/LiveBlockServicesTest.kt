/*
 * Builds a fresh ServiceLocator by hand, registering the instances registerLiveBlockServices
 * relies on, with the Apollo executor aimed at a local MockWebServer. The test queues one GraphQL
 * response holding three brands, asks the registered ChannelBlockPresenter.Listener for a channel
 * block, loads it and drains the main looper. It then reads the block's private card list by
 * reflection. The LINEAR and ON_DEMAND brands come through and the EVENT brand is left out. The
 * recorded request body shows the GetChannels query was sent.
 */
package app.di2

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.coroutines.DefaultDispatcherProvider
import app.coroutines.DispatcherProvider
import app.discovery.channels.ChannelBlockPresenter
import app.discovery.channels.ChannelCardUiModel
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import app.page.BlockSpec
import app.page.ViewState
import app.session2.UserManager
import app.ui.util.StringSource
import data.network.ApolloQueryExecutor
import data.network.NetworkingErrorMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import network.apollo.ApolloExecutor
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import servicelocator.ServiceLocator
import java.lang.reflect.Proxy

/**
 * The live page's channel block as the app's services build it (registerLiveBlockServices): the channel list is
 * asked of the content API (GetChannels) and the block shows its channels, event channels left out.
 */
@RunWith(RobolectricTestRunner::class)
class LiveBlockServicesTest {
    /**
     * Started at construction so its URL exists before the locator is built; stop() shuts it down
     * after each test.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    /**
     * Builds one brand object with a single livestream of the given type. The id fills the brand
     * code, titles, path and logo URLs, so for id "2" the path is "/kanal-2" and the code "K2".
     * Brands therefore differ only by id and type.
     */
    private fun brand(id: String, type: String) =
        """{"__typename":"Brand","id":"$id","brandCode":"K$id","title":"Kanal $id",""" +
            """"livestreams":[{"__typename":"Livestream","id":"ls-$id","title":"Kanal $id live","quality":"HD","agofCode":null,""" +
            """"logo":{"__typename":"Image","url":"http://127.0.0.1/$id.png","vibrantColor":"#112233","darkVibrantColor":"#001122"},""" +
            """"type":"$type","liveStreamGroups":[]}],""" +
            """"logo":{"__typename":"Image","url":"http://127.0.0.1/$id.png","vibrantColor":"#112233","darkVibrantColor":"#001122"},""" +
            """"markings":null,"path":"/kanal-$id"}"""

    @Test
    fun theChannelBlockShowsTheChannelsOfTheContentApi() {
        // One response is queued, matching the one GetChannels request the test later takes from
        // the server.
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json")
                .setBody("""{"data":{"brands":[${brand("1", "LINEAR")},${brand("2", "EVENT")},${brand("3", "ON_DEMAND")}]}}"""),
        )
        // A dynamic proxy implements UserManager: not initialised, no Plus, an empty availability
        // flow, and null for every other method.
        val user = Proxy.newProxyInstance(UserManager::class.java.classLoader, arrayOf(UserManager::class.java)) { _, method, _ ->
            when (method.name) {
                "isInitialized", "hasPlus" -> false
                "observeAvailability" -> emptyFlow<Boolean>()
                else -> null
            }
        } as UserManager
        val locator = ServiceLocator().apply {
            registerInstance(
                ApolloExecutor::class.java,
                ApolloQueryExecutor(Dispatchers.IO, apollo.ApolloClient.Builder().serverUrl(server.url("/graphql").toString()).build(), NetworkingErrorMapper()),
            )
            registerInstance(NonFatalReportSink::class.java, object : NonFatalReportSink {
                override fun report(report: NonFatalReport) = Unit
            })
            // The SupervisorJob keeps one failing child from cancelling the scope's other
            // coroutines.
            registerInstance(CoroutineScope::class.java, CoroutineScope(SupervisorJob()))
            registerInstance(UserManager::class.java, user)
            registerInstance(DispatcherProvider::class.java, DefaultDispatcherProvider())
            // Strings resolve to "string <id>" without touching resources, and formatted strings
            // ignore their arguments.
            registerInstance(StringSource::class.java, object : StringSource {
                override fun getStringArray2(resId: Int) = emptyArray<String>()
                override fun getString(resId: Int) = "string $resId"
                override fun getFormattedString(resId: Int, vararg formatArgs: Any) = getString(resId)
            })
            registerLiveBlockServices(ApplicationProvider.getApplicationContext())
        }

        val block = locator[ChannelBlockPresenter.Listener::class.java].createViewModel(BlockSpec("ChannelsBlock", "ChannelsBlock"))
        // runBlocking waits for load() to finish; idling the main looper then runs any work posted
        // to the main thread before the state is read.
        runBlocking { block.load() }
        shadowOf(Looper.getMainLooper()).idle()

        val content = (block.state.value as ViewState.Content<*>).content!!
        // cards is a private field, so it is read by reflection; renaming that field breaks this
        // test.
        val cards = content.javaClass.getDeclaredField("cards").apply { isAccessible = true }.get(content) as List<*>
        // Brand 2 is of type EVENT and is dropped; the remaining ids keep the order of the
        // response.
        assertEquals(listOf("1", "3"), cards.map { (it as ChannelCardUiModel).channelId })
        // takeRequest returns the first recorded request, the one the block made for its channels.
        assertTrue(server.takeRequest().body.readUtf8().contains("query GetChannels"))
        block.dispose()
    }
}
