/*
 * Resolves page paths through the PageRepository held by the app's ServiceLocator. StandInBackend
 * is started on the base URL built from the package manager's app version. fetchPage and
 * fetchAsset are suspend functions that return Result, so runBlocking waits for them and failures
 * come back as values rather than throws. A path yields a light Episode or CompilationItem with
 * only id and parentId. fetchAsset on that id yields the full asset.
 */
package app.catalog

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.locator.ServiceLocator
import app.model2.CompilationItem
import app.model2.Episode
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import data.graphql.GraphQlException
import de.ixviren.mobile.app.MobileApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A page path resolved by the app's PageRepository to the content it shows, from the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class PageResolutionTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    /**
     * The app component's shared services; PageRepository is looked up here on every call.
     */
    private val services = ServiceLocator.get(app, AppComponent::class.java).services
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    /**
     * Runs for every test instance. The getOrNull check makes registration happen only when no
     * PageRepository is registered yet.
     */
    init {
        // The registration AppComponentImpl makes (registerCatalogServices), once.
        if (services.getOrNull(PageRepository::class.java) == null) {
            // registerCatalogServices is a top-level function, so it is reached through its file
            // class and invoked with a null receiver, passing the services and the app as context.
            Class.forName("app.di2.CatalogServicesKt")
                .getMethod("registerCatalogServices", servicelocator.ServiceLocator::class.java, android.content.Context::class.java)
                .invoke(null, services, app)
        }
    }

    @After
    fun stop() {
        backend.shutdown()
    }

    /**
     * Blocks until the suspend fetch finishes and returns its Result unchanged.
     */
    private fun page(path: String) = runBlocking { services[PageRepository::class.java].fetchPage(path) }

    @Test
    fun aPathResolvesToItsContentAndThatToThePlayableAsset() {
        val episodePage = page("/serien/s-1/staffel-1/folge-1").getOrThrow()
        val episode = runBlocking { services[PageRepository::class.java].fetchAsset(episodePage.id) }.getOrThrow() as Episode

        // Equality compares the whole object, so the page must be an Episode carrying nothing but
        // these two ids.
        assertEquals(Episode(id = "s-1-s1-e1", parentId = "s-1"), episodePage)
        assertEquals("Hafenwache, Folge 1", episode.episodeTitle)
        assertEquals(CompilationItem(id = "k-1-i1", parentId = "k-1"), page("/kurzfilmnacht/teil-1").getOrThrow())
    }

    @Test
    fun aPageOfNoAssetOrNoPageFails() {
        val landingPage = page("/filme")
        val noPage = page("/nirgendwo")

        // The exception's text is the assertion message, so a failure shows what was actually
        // returned. /filme is a page but not an asset page, while /nirgendwo is no page at all.
        assertTrue(landingPage.exceptionOrNull().toString(), landingPage.exceptionOrNull() is IllegalStateException)
        assertTrue(noPage.exceptionOrNull().toString(), noPage.exceptionOrNull() is GraphQlException)
    }
}
