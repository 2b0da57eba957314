package app.di2

import android.content.Context
import app.graphql.SubscriptionAppEnum
import app.graphql.SubscriptionStore
import app.session2.PlusProductSource
import app.session2.UserManager
import app.subscription.PlusProductMapper
import app.subscription.PlusProductProvider
import app.subscription.SubscriptionConfigArgs
import kotlinx.coroutines.CoroutineScope
import network.apollo.ApolloExecutor
import servicelocator.ServiceLocator

/**
 * The Plus product that the account page's subscription management (ManageSubscriptionUseCase) asks for: the
 * session's product, else the subscription config of the Google Play store for the mobile app.
 */
internal fun ServiceLocator.registerPlusServices(appContext: Context) {
    registerLazyFactory(PlusProductSource::class.java) { locator ->
        PlusProductProvider(
            locator[UserManager::class.java],
            PlusProductMapper(),
            locator[CoroutineScope::class.java],
            SubscriptionConfigArgs(SubscriptionStore.IAP_GOOGLE, SubscriptionAppEnum.MOBILE),
            locator[ApolloExecutor::class.java],
        )
    }
}
