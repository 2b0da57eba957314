/*
 * Checks ScreenRepository against two fakes: one records every content path asked for, the other
 * counts product requests. Observing two screens in turn shows that products are fetched once and
 * shared, and shows how a screen parameter is written into the content path.
 */
package app.ui.screens

import app.dalradex.ApiKeys
import app.dalradex.DalraDexConfig
import app.dalradex.Environment
import app.dalradex.Tenant
import de.ixviren.interactivity.dalradex.uibuilder.ContentApi
import de.ixviren.interactivity.dalradex.uibuilder.MWProduct
import de.ixviren.interactivity.dalradex.uibuilder.MWProductMeta
import de.ixviren.interactivity.dalradex.uibuilder.MWProductsResponse
import de.ixviren.interactivity.dalradex.uibuilder.MWResponse
import de.ixviren.interactivity.dalradex.uibuilder.ProductApi
import de.ixviren.interactivity.dalradex.uibuilder.UIComponent
import de.ixviren.interactivity.dalradex.uibuilder.UIComponentsRequestResponse
import de.ixviren.interactivity.dalradex.uibuilder.UIComponentsResponse
import io.reactivex.Observable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ScreenRepositoryTest {

    /**
     * Records each content path and answers with status 200 and an empty component list.
     */
    private class RecordingContentApi : ContentApi {
        val paths = mutableListOf<String>()
        override fun getContent(contentPath: String, productID: String?, apiKey: String?): Observable<UIComponentsRequestResponse> {
            paths += contentPath
            return Observable.just(UIComponentsRequestResponse(200, UIComponentsResponse(null, UIComponent(emptyList()))))
        }
    }

    /**
     * Counts calls and always answers with the single product p1.
     */
    private class CountingProductApi : ProductApi {
        var requests = 0
        override fun getProducts(path: String?, key: String?): Observable<MWResponse<MWProductsResponse>> {
            requests++
            val product = MWProduct("p1", "Title", MWProductMeta(null, null, null, null, null))
            return Observable.just(MWResponse(200, MWProductsResponse(1, listOf(product))))
        }
    }

    private val contentApi = RecordingContentApi()
    private val productApi = CountingProductApi()
    /**
     * Built on the integration environment's middleware URL and the shared ApiKeys instance.
     */
    private val repository = ScreenRepository(
        middlewareUiEndpoint = Environment.INTEGRATION.mwUrl,
        configuration = ApiKeys.getInstance(),
        contentApi = contentApi,
        productApi = productApi,
        config = DalraDexConfig(Environment.INTEGRATION, Tenant.JOYN_DE, null),
    )

    @Test
    fun productsAreRequestedOnceAndTheParamBecomesPartOfThePath() = runBlocking {
        // first() takes only the first emission of each screen's flow.
        val first = repository.observeScreen(Screen.HOME).first()
        val second = repository.observeScreen(Screen.FORMAT, "id" to "42").first()

        // One request across two screens means the second observation reuses the products of the
        // first.
        assertEquals(1, productApi.requests)
        assertEquals(listOf("p1"), first.products.map { it.productId })
        assertEquals(listOf("p1"), second.products.map { it.productId })
        // HOME maps to "home". FORMAT with id 42 gets 42 both as a path segment and as the
        // PRODUCT_ID query value.
        assertEquals(listOf("home", "/format/42?PRODUCT_ID=42"), contentApi.paths)
    }
}
