package app.di2

import android.content.Context
import app.discovery.DiscoveryCardMapper
import config2.ConfigRepository
import featureflags.FeatureFlags
import discovery.DiscoveryRepository
import discovery.DiscoveryRepositoryImpl
import servicelocator.ServiceLocator

/** Registers what the discover tab's DiscoveryFragment asks the app's services for. */
internal fun ServiceLocator.registerDiscoverServices(appContext: Context) {
    // The discovery items come from the remote config; sports items only with the sports home on
    // (AppModule.provideSportsHomeToggle).
    registerLazyFactory(DiscoveryRepository::class.java) { locator ->
        DiscoveryRepositoryImpl(
            locator[ConfigRepository::class.java],
            AppModule.provideSportsHomeToggle(locator[FeatureFlags::class.java]),
        )
    }
    registerLazyFactory(DiscoveryCardMapper::class.java) { DiscoveryCardMapper() }
}
