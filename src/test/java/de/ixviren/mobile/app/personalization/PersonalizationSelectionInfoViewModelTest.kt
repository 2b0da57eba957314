/*
 * Runs PersonalizationSelectionInfoViewModel against a MockWebServer that serves GraphQL JSON
 * through a real Apollo client, repository and interactor. A PersonalizationSelectionManager is
 * shared between the view model and the test. Connectivity is an object that always reports one
 * fixed type. Responses are enqueued in the order requests are made: the page query first, then
 * the save mutation. observeForever collects every emitted state into a list, and awaitLast polls
 * the main looper until the newest entry matches.
 */
package de.ixviren.mobile.app.personalization

import android.os.Looper
import app.catalog.PersonalizationRepository
import app.connectivity.ConnectivityState
import app.connectivity.model.ConnectivityType
import app.nonfatal.NoInternetConnectionException
import de.ixviren.mobile.app.personalization.PersonalizationSelectionInfoViewModel.ViewState
import de.ixviren.mobile.app.personalization.PersonalizationSelectionManager.SelectionState
import io.reactivex.Observable
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import personalization.PersonalizationInteractor

/** The sports selection page: loading it seeds the selections, saving them reports back, and offline fails before asking. */
@RunWith(RobolectricTestRunner::class)
class PersonalizationSelectionInfoViewModelTest {
    /**
     * Started in the initializer so its URL exists when the Apollo client is built. It is stopped
     * after each test.
     */
    private val server = MockWebServer().apply { start() }
    private val interactor = PersonalizationInteractor(
        PersonalizationRepository(apollo.ApolloClient.Builder().serverUrl(server.url("/graphql").toString()).build()))
    /**
     * The same manager goes to the view model, so the test can read selection limits that the
     * loaded page filled in.
     */
    private val manager = PersonalizationSelectionManager(interactor)

    @After
    fun stop() = server.shutdown()

    /**
     * currentType and observe() report the same type, so any check the view model makes sees one
     * connectivity.
     */
    private fun viewModel(type: ConnectivityType) = PersonalizationSelectionInfoViewModel(interactor, object : ConnectivityState {
        override val currentType = type
        override fun observe(): Observable<ConnectivityType> = Observable.just(type)
    }, manager)

    /**
     * The server answers requests in enqueue order, each with the default status 200.
     */
    private fun answer(json: String) =
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody(json))

    /**
     * Returns the newest value even after a timeout, and the caller's cast or assertion then
     * fails. last() throws if nothing was emitted.
     */
    private fun <T> awaitLast(values: List<T>, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        while (values.lastOrNull()?.let(done) != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return values.last()
    }

    @Test
    fun theLoadedPageSeedsTheSelectionsAndASaveIsReported() {
        // The page has one lane allowing one selection, with s1 already selected and s2 not.
        answer("""{"data":{"page":{"__typename":"PersonalizationSelectionPage","id":"p1","title":"Sport","path":"/sport",
            "blocks":[{"__typename":"SportsSelectionLane","id":"l1","headline":"Pick","maxSelectionCount":1,"infoTitle":null,"infoDescription":null,
            "assets":[{"__typename":"SelectableSport","id":"s1","title":"Football","selected":true},
                      {"__typename":"SelectableSport","id":"s2","title":"Tennis","selected":false}]}],
            "backgroundImage":{"accentColor":"#112233","url":"https://img/bg"},"artLogo":{"url":"https://img/logo"}}}}""")
        answer("""{"data":{"setPelraRix":[{"__typename":"SportsPreference"}]}}""")
        val vm = viewModel(ConnectivityType.Wifi)
        val states = mutableListOf<ViewState>()
        val saves = mutableListOf<SelectionState>()
        // observeForever needs no lifecycle owner, so states are recorded for the whole test.
        vm.getViewStateLiveData().observeForever { states += it }
        vm.getSelectionStateLiveData().observeForever { saves += it }

        vm.loadPage(true, "/sport")
        val loaded = awaitLast(states) { it !is ViewState.Loading } as ViewState.Success
        // The first emission must be Loading, before the server's answer arrives.
        assertEquals(ViewState.Loading, states.first())
        assertEquals("p1", loaded.page.id)
        assertEquals("https://img/logo", loaded.page.artLogo?.url)
        // One of one allowed sports is already picked.
        assertFalse(manager.canSelectMore())

        vm.observeSelections()
        // Only s1 was selected, so the saved list holds s1 alone.
        assertEquals(SelectionState.Success(listOf("s1")), awaitLast(saves) { it is SelectionState.Success })
        vm.resetSelectionState()
        // resetSelectionState emits SelectionIdle synchronously, so the last recorded value is
        // available at once.
        assertEquals(SelectionState.SelectionIdle, saves.last())
    }

    @Test
    fun offlineFailsWithoutAskingTheServer() {
        val vm = viewModel(ConnectivityType.Offline)
        val states = mutableListOf<ViewState>()
        vm.getViewStateLiveData().observeForever { states += it }

        vm.loadPage(false, "/sport")
        val failed = awaitLast(states) { it is ViewState.Error } as ViewState.Error
        assertTrue(failed.error is NoInternetConnectionException)
        // A request count of zero shows the offline check failed before any network call.
        assertEquals(0, server.requestCount)
    }
}
