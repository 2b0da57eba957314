package app.di2

import android.content.Context
import app.catalog.ApolloContentFetcher
import app.catalog.ContentFetcher
import app.coroutines.DispatcherProvider
import servicelocator.ServiceLocator

/** Registers what the deep link proxy screen (DeeplinkProxyFragment's view model) asks the app's services for. */
internal fun ServiceLocator.registerDeeplinkProxyServices(appContext: Context) {
    // The entitlement check of a deep link's media (the reg-wall flag).
    registerLazyFactory(ContentFetcher::class.java) { locator ->
        ApolloContentFetcher(locator[apollo.ApolloClient::class.java], locator[DispatcherProvider::class.java])
    }
}
