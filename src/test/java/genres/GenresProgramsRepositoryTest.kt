/*
 * Runs the app's registered genre repository and genre use case against a local MockWebServer that
 * answers each GraphQL request from its variables. Requests with excludeCurrentEvents set get two
 * upcoming events, or an error once failUpcoming is set; all others get one running event. The
 * init block starts the server and registers an Apollo executor aimed at it, plus a filter storage
 * fixed to Krimi, before any test looks up the services. Every request's variables are recorded,
 * so tests can check what was asked.
 */
package genres

import androidx.test.core.app.ApplicationProvider
import app.catalog2.Genre
import app.catalog2.LiveChannel
import app.catalog2.Scheduled
import app.di2.AppComponent
import app.livetv.LiveChannelProgram
import app.locator.ServiceLocator
import data.network.ApolloQueryExecutor
import data.network.NetworkingErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import network.apollo.ApolloExecutor
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import usecases.GetGenresUseCase

/**
 * The genre block's programmes and the filter's genres, as the app registers them (GenresRepositoryImpl over the programme
 * guide: TimeAwareProgramSource, ProgramGuideRepository, ProgramMapper), against a content API that answers epgEventsV2.
 */
@RunWith(RobolectricTestRunner::class)
class GenresProgramsRepositoryTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * The app's own locator: init registers its instances here before either test resolves the
     * repository or the use case.
     */
    private val services = ServiceLocator.get(app, AppComponent::class.java).services
    private val server = MockWebServer()
    /**
     * Appended from the server's dispatcher thread, hence the synchronized block around each
     * append.
     */
    private val requests = mutableListOf<JSONObject>()
    /**
     * Read by the dispatcher on each request, so setting it mid-test changes only the answers to
     * later upcoming requests.
     */
    private var failUpcoming = false

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Only the variables are kept; the query text is ignored, so every request gets
                // the epgEventsV2 shape.
                val variables = JSONObject(request.body.readUtf8()).getJSONObject("variables")
                synchronized(requests) { requests += variables }
                // optBoolean gives false when the flag is absent, so such a request is answered as
                // the now query.
                val upcoming = variables.optBoolean("excludeCurrentEvents")
                val body = when {
                    // A GraphQL error with null data, which the first test expects to turn the
                    // whole load into a failure.
                    upcoming && failUpcoming -> """{"data":null,"errors":[{"message":"boom","extensions":{"code":"INTERNAL"}}]}"""
                    // Offsets in ms: Tatort runs from +1 h to +2.5 h and Natur from +2.5 h to
                    // about +3.3 h, both inside the next 24 h. Soko started 10 min ago and ends in
                    // 20 min, so it is running.
                    upcoming -> events(event("e-2", "Tatort", 3_600_000, 9_000_000, "CRIME" to "Krimi"), event("e-3", "Natur", 9_000_000, 12_000_000, "DOCU" to "Doku"))
                    else -> events(event("e-1", "Soko", -600_000, 1_200_000, "CRIME" to "Krimi"))
                }
                return MockResponse().setHeader("Content-Type", "application/json").setBody(body)
            }
        }
        // Must run before server.url is read in the registration below.
        server.start()
        services.registerInstance(
            ApolloExecutor::class.java,
            ApolloQueryExecutor(Dispatchers.IO, apollo.ApolloClient.Builder().serverUrl(server.url("/graphql").toString()).build(), NetworkingErrorMapper()),
        )
        // Krimi's name is what the repository sends as the genres variable; remove and save do
        // nothing, so the choice never changes.
        services.registerInstance(GenresFilterStorage::class.java, object : GenresFilterStorage {
            override val state = MutableStateFlow(listOf(Genre("CRIME", "Krimi")))
            override fun remove(key: String) = Unit
            override fun save(genres: List<Genre>) = Unit
        })
    }

    /**
     * Each test instance starts its own server in init, so each one is shut down here.
     */
    @After
    fun stop() = server.shutdown()

    @Test
    fun theProgrammesOfTheChosenGenresNowAndInTheComingDay() {
        // getOrThrow fails the test with the load's own exception when the result is a failure.
        val programs = runBlocking { services[GenresProgramsRepository::class.java].loadPrograms() }.getOrThrow()

        assertEquals(listOf("Soko"), programs.current.map { it.program.title })
        assertEquals(listOf("Tatort", "Natur"), programs.upcoming.map { it.program.title })
        // The channel is built from the event's livestream brand, so its id is the brand id b-1.
        val running = programs.current.single() as LiveChannelProgram
        assertEquals("b-1", (running.channel as LiveChannel).id)
        assertEquals(listOf(Genre("CRIME", "Krimi")), (running.program as Scheduled.Live).genres)

        // Both ask for the chosen genres' names, 15 programmes each: now (one instant, running ones included) and the
        // next day (running ones excluded).
        val (now, next) = requests.partition { !it.getBoolean("excludeCurrentEvents") }.let { it.first.single() to it.second.single() }
        for (variables in listOf(now, next)) {
            assertEquals("[\"Krimi\"]", variables.getJSONArray("genres").toString())
            assertEquals(15, variables.getInt("first"))
        }
        assertEquals(now.getLong("from"), now.getLong("to"))
        // 24 × 3,600,000 = 86,400,000 ms between from and to.
        assertEquals(24 * 3_600_000L, next.getLong("to") - next.getLong("from"))

        // One of the two failing fails the load.
        failUpcoming = true
        // The now request still gets Soko; this load's requests are appended after the checks
        // above have already run.
        assertTrue(runBlocking { services[GenresProgramsRepository::class.java].loadPrograms() }.isFailure)
    }

    @Test
    fun theFilterOffersTheGenresOfTheComingDaysProgrammesOnceEach() {
        // The list of recorded requests starts empty in this test instance, so single() below
        // means the use case made exactly one request.
        val genres = runBlocking { services[GetGenresUseCase::class.java]() }.getOrThrow()

        // DOCU comes only from the upcoming answer, so the use case's single request had
        // excludeCurrentEvents set. The expected order, Doku then Krimi, is the reverse of the
        // order the events arrive in.
        assertEquals(listOf(Genre("DOCU", "Doku"), Genre("CRIME", "Krimi")), genres)
        // Asked without a genre filter.
        assertTrue(requests.single().isNull("genres") || !requests.single().has("genres"))
    }

    /**
     * Wraps the event JSON strings in the epgEventsV2 response body.
     */
    private fun events(vararg items: String) = """{"data":{"epgEventsV2":{"items":[${items.joinToString(",")}]}}}"""

    /**
     * Builds one EpgEventV2 item on brand b-1, with startIn and endIn in ms relative to now and
     * one genre with a DE name.
     */
    private fun event(id: String, title: String, startIn: Long, endIn: Long, genre: Pair<String, String>): String {
        // Read when the response is built, so the times are relative to each request, not to the
        // start of the test.
        val now = System.currentTimeMillis()
        val image = """{"__typename":"Image","url":"http://127.0.0.1/b-1.png","vibrantColor":"#335577","darkVibrantColor":"#112233"}"""
        return """{"__typename":"EpgEventV2",
            "livestream":{"brand":{"__typename":"Brand","id":"b-1","brandCode":"K1","title":"Kanal Eins",
              "livestreams":[{"__typename":"Livestream","id":"ls-b-1","title":"Kanal Eins live","quality":"HD","agofCode":"agof",
                "logo":$image,"type":"LINEAR","liveStreamGroups":[]}],
              "logo":$image,"markings":[],"path":"/kanal-eins"}},
            "start":${now + startIn},"end":${now + endIn},
            "program":{"__typename":"EpgEntryV2","id":"$id","title":"$title","secondaryTitle":null,"images":[],
              "epgGenres":[{"__typename":"GenreV2","type":"${genre.first}","names":[{"type":"DE","text":"${genre.second}"}]}],
              "ageRating":null}}"""
    }
}
