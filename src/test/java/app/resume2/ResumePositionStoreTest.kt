/*
 * Runs ResumePositionStore over ResumePositionApi, ApolloQueryExecutor and an Apollo client,
 * against a MockWebServer whose dispatcher answers as the GraphQL server would. The store works on
 * the test's own scope and sends failures to a sink that collects them. Each test can therefore
 * check both the returned result and what was reported. JUnit makes a new instance per test, so
 * every test gets its own server, scope and store, and they are torn down after it.
 */
package app.resume2

import app.catalog2.ResumePosition
import app.mapper4.ResumePositionMapperImpl
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import data.network.ApolloQueryExecutor
import data.network.NetworkingErrorMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Where the user stopped: ResumePositionStore writes a position through the resume mutation (a local GraphQL server
 * here), tells observers of it, and reports failures without telling anyone of a position that was not saved.
 */
class ResumePositionStoreTest {
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The dispatcher reads assetId and position from the posted variables, the names
                // the mutation sends.
                val variables = JSONObject(request.body.readUtf8()).getJSONObject("variables")
                val assetId = variables.getString("assetId")
                // An asset id of "unknown" is the only way to make the save fail: the server
                // answers with a 500 and no body.
                if (assetId == "unknown") return MockResponse().setResponseCode(500)
                // The server answers with its own rounding of the position and the asset's video.
                return MockResponse().setBody(
                    """{"data":{"setResumePosition":{"__typename":"ResumePosition","position":${variables.getInt("position") / 10 * 10},""" +
                        """"watchedPercentage":25,"isFullyWatched":false,"asset":{"__typename":"Movie","video":{"id":"video-of-$assetId"}}}}}""",
                )
            }
        }
        start()
    }
    /**
     * With a SupervisorJob, a failing child does not cancel the scope for the rest of the test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val reports = mutableListOf<NonFatalReport>()
    private val store = ResumePositionStore(
        ResumePositionApi(
            ApolloQueryExecutor(Dispatchers.IO, apollo.ApolloClient.Builder().serverUrl(server.url("/graphql").toString()).build(), NetworkingErrorMapper()),
            ResumePositionMapperImpl(),
        ),
        scope,
        object : NonFatalReportSink {
            // Reports may arrive on the scope's IO threads, so the list is locked here and read
            // under the same lock in the test.
            override fun report(report: NonFatalReport) { synchronized(reports) { reports += report } }
        },
    )

    @After
    fun tearDown() {
        // Cancelling first stops any store work still running before the server it talks to goes
        // away.
        scope.cancel()
        server.shutdown()
    }

    @Test
    fun aSavedPositionIsTheOneSentAndObserversAreTold() = runBlocking {
        val result = store.setResumePosition("video-1", 127)

        assertTrue(result.isSuccess)
        // The server answered position 120 (127 rounded down) and video "video-of-video-1". The
        // result still holds 127, the value that was sent, and "video-1", with only the server's
        // watchedPercentage 25 taken from the answer.
        assertEquals(ResumePosition("video-1", 127, 25, false), result.value)
        // A later observer that asks for the replay gets the last saved position.
        assertEquals(result.value, withTimeout(5000) { store.observeUpdates(true).first() })
    }

    @Test
    fun aFailedSaveIsReportedAndNobodyIsTold() = runBlocking {
        val result = store.setResumePosition("unknown", 30)

        assertFalse(result.isSuccess)
        // single() also checks that the one failed save made exactly one report.
        assertEquals(
            "Error setting resume position of video id: unknown to 30 seconds",
            synchronized(reports) { reports.single().message },
        )
        // Nothing was saved, so even a replaying observer gets no value; 300 ms without an
        // emission is taken as proof of that.
        assertNull(withTimeoutOrNull(300) { store.observeUpdates(true).first() })
    }
}
