package app.advertising

import app.advertising3.AdvertisingIdFetcher
import app.advertising3.AdvertisingIdRepository
import app.advertising3.AdvertisingIdSource
import device2.DeviceFlags
import device2.DevicePlatform
import kotlinx.coroutines.CoroutineDispatcher
import preferences.PreferencesProvider
import time.TimeProvider
import java.util.Optional

/**
 * Creates the [AdvertisingIdSource], choosing the [AdvertisingIdFetcher]
 * by the available GMS / HMS services and the device platform.
 */
class AdvertisingIdFactory(
    private val platform: DevicePlatform,
    private val apiServicesAvailability: DeviceFlags,
    private val timeProvider: TimeProvider,
    private val storageFactory: PreferencesProvider,
    private val dispatcher: CoroutineDispatcher,
    private val googleAdvertisingProvider: Optional<uw.a_2<AdvertisingIdFetcher>>,
    private val huaweiAdvertisingProvider: Optional<uw.a_2<AdvertisingIdFetcher>>,
    private val amazonAdvertisingProvider: uw.a_2<AdvertisingIdFetcher>,
    private val macAdvertisingProvider: uw.a_2<AdvertisingIdFetcher>
) {

    /**
     * Takes the Google provider, then the Huawei provider, when it is present and its API services are available.
     * Otherwise the Amazon provider is used on its platform and the mac provider everywhere else.
     */
    private fun selectAdvertisingProvider(): AdvertisingIdFetcher {
        return when {
            // Branches are tested top to bottom and the first match wins. Each Optional is
            // unwrapped only after its isPresent check, so Optional.get() cannot throw here.
            googleAdvertisingProvider.isPresent && apiServicesAvailability.isTablet ->
                googleAdvertisingProvider.get().get()
            huaweiAdvertisingProvider.isPresent && apiServicesAvailability.isFireTablet ->
                huaweiAdvertisingProvider.get().get()
            // Reached only when neither optional provider is taken; this test reads the platform,
            // not the flags.
            platform.isFireTablet ->
                amazonAdvertisingProvider.get()
            else ->
                macAdvertisingProvider.get()
        }
    }

    /**
     * Each call selects a fetcher again and builds a new repository. The cache store is looked up
     * by the fixed name "advertising_id", so every repository shares one stored id.
     */
    fun create(): AdvertisingIdSource =
        AdvertisingIdRepository(
            timeProvider = timeProvider,
            storage = storageFactory.getNamedStore("advertising_id"),
            advertisingIdProvider = selectAdvertisingProvider(),
            dispatcher = dispatcher
        )
}
