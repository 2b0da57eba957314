package app.di2

import advertising.AdvertisingIdProvider
import android.content.Context
import app.advertising3.AdvertisingIdFetcher

/**
 * Advertising bindings of the app's component: on devices with Google services the advertising id
 * comes from Google's client.
 */
class StorageModule {
    fun provideStorage(context: Context): AdvertisingIdFetcher = AdvertisingIdProvider(context)
}
