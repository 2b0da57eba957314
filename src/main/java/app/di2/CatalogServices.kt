package app.di2

import android.content.Context
import app.catalog.GraphqlCatalog
import app.catalog.PageRepository
import app.coroutines.DispatcherProvider
import servicelocator.ServiceLocator

/** The catalog of pages and assets by path or id (the deep link proxy resolves links through it). */
@Suppress("UNUSED_PARAMETER")
internal fun ServiceLocator.registerCatalogServices(appContext: Context) {
    registerLazyFactory(PageRepository::class.java) { locator ->
        GraphqlCatalog(locator[apollo.ApolloClient::class.java], locator[DispatcherProvider::class.java])
    }
}
