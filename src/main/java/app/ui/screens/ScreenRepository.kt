/*
 * Loads a screen by pairing its UI lanes from the content API with the product list into a
 * ScreenState. Content is fetched on every call, while products are served from memory once a
 * response has been seen.
 */
package app.ui.screens

import app.dalradex.ApiKeys
import app.dalradex.DalraDexConfig as SdkConfig
import app.screen.ScreenState
import de.ixviren.interactivity.dalradex.uibuilder.ContentApi
import de.ixviren.interactivity.dalradex.uibuilder.JoynComponent
import de.ixviren.interactivity.dalradex.uibuilder.MWProduct
import de.ixviren.interactivity.dalradex.uibuilder.ProductApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.rx2.asFlow

class ScreenRepository(
    private val middlewareUiEndpoint: String,
    private val configuration: ApiKeys,
    private val contentApi: ContentApi,
    private val productApi: ProductApi,
    private val config: SdkConfig,
) {

    // Cached after the first successful product request.
    private var products: List<MWProduct>? = null

    /**
     * Without a param the path stays bare, with no leading slash. With one, only the second value
     * is used, so ("id", "42") on "format" gives "/format/42?PRODUCT_ID=42".
     */
    private fun buildPath(path: String, param: Pair<String, String>?): String {
        return when (param) {
            null -> path
            else -> "/$path/${param.second}?PRODUCT_ID=${param.second}"
        }
    }

    // Always null; the product id is already part of the content path.
    private fun resolveParam(param: Pair<String, String>?): Nothing? {
        return null
    }

    private fun fetchContent(
        path: String,
        param: Pair<String, String>?,
    ): Flow<List<JoynComponent>> {
        // A missing response, component set or lane list at any level maps to an empty list.
        return contentApi.getContent(
            contentPath = buildPath(path = path, param = param),
            productID = resolveParam(param = param),
            apiKey = configuration.getKeyForConfig(config),
        ).asFlow().map { it.uiComponentsResponse?.components?.lanes ?: emptyList() }
    }

    private fun fetchScreenContent(screen: Screen, param: Pair<String, String>?): Flow<List<JoynComponent>> {
        return fetchContent(screen.path, param)
    }

    private fun fetchProducts(): Flow<List<MWProduct>> {
        // The cache is read when this is called, not when the flow is collected, and onEach fills
        // it only after a response arrives, so flows built before then still request products.
        return products?.let { flow { emit(it) } } ?: productApi.getProducts(
            middlewareUiEndpoint,
            configuration.getKeyForConfig(config),
        ).asFlow().map { it.response.data ?: emptyList() }.onEach { products = it }
    }

    fun observeScreen(screen: Screen, param: Pair<String, String>? = null): Flow<ScreenState> {
        // zip pairs the nth content list with the nth product list and stops when either flow
        // ends.
        return fetchScreenContent(screen, param).zip(fetchProducts()) { components, products ->
            ScreenState(components = components, products = products)
        }
    }
}
