package app.compilation

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.locator.ServiceLocator
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import auth.AuthRepository
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The compilation view model's paging rules, with its items from the stand-in backend: the first page
 * replaces the list, a later offset appends its page, and a page already asked for is not fetched again
 * (the limit is not part of the request key).
 */
@RunWith(RobolectricTestRunner::class)
class CompilationViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    @After
    fun stop() {
        backend.shutdown()
    }

    private fun viewModel(): CompilationViewModel {
        val services = ServiceLocator.get(app, AppComponent::class.java).services
        // The anonymous sign-in of the start-up: the compilation queries require authentication.
        runBlocking { services[AuthRepository::class.java].fetchAccessToken() }.getOrThrow()
        return services[CompilationViewModel::class.java]
    }

    private fun CompilationViewModel.awaitItems(count: Int, waitMillis: Long = 20_000): List<String> {
        val deadline = System.currentTimeMillis() + waitMillis
        while (itemsState.value?.compilationItems?.size != count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return itemsState.value?.compilationItems.orEmpty().map { it.id }
    }

    @Test
    fun itemsArePagedByOffsetAndAPageAskedForAgainIsNotFetched() {
        val viewModel = viewModel()

        viewModel.loadItems("k-1", offset = 0, limit = 2)
        assertEquals(listOf("k-1-i1", "k-1-i2"), viewModel.awaitItems(2))

        // The same compilation and offset with another limit counts as the same page: nothing changes.
        viewModel.loadItems("k-1", offset = 0, limit = 3)
        assertEquals(listOf("k-1-i1", "k-1-i2"), viewModel.awaitItems(3, waitMillis = 2_000))

        // A later offset appends its page to the items already published.
        viewModel.loadItems("k-1", offset = 2, limit = 2)
        assertEquals(listOf("k-1-i1", "k-1-i2", "k-1-i3"), viewModel.awaitItems(3))

        // Offset 0 again, forced, starts a fresh list.
        viewModel.loadItems("k-1", offset = 0, limit = 1, forceReload = true)
        assertEquals(listOf("k-1-i1"), viewModel.awaitItems(1))
    }
}
