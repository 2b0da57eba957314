/*
 * Supplies advertising objects: the service is whatever the factory's create() returns, the
 * Android fetcher wraps the given context, and the network fetcher is built without arguments.
 */
package app.advertising

import android.content.Context
import app.advertising2.AdvertisingIdProvider
import app.advertising3.AdvertisingIdFetcher
import app.advertising3.NetworkAdvertisingIdFetcher

class AdvertisingModule {

    fun provideAdvertisingService(factory: AdvertisingIdFactory) = factory.create()

    fun provideAndroidAdvertisingProvider(
        context: Context
    ): AdvertisingIdFetcher =
        AdvertisingIdProvider(context)

    fun provideFallbackAdvertisingProvider(): AdvertisingIdFetcher =
        NetworkAdvertisingIdFetcher()
}
