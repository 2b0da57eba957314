/*
 * Supplies the configuration objects that the app's ad, measurement and startup wiring asks for,
 * mostly fixed values or thin wrappers over the injected collaborators. Each provide method builds
 * a new object per call and keeps no state of its own, so the methods can be called in any order.
 * The richest path is the ads config, which combines partner metadata, an event listener, a device
 * advertising ID and a resource-backed integration ID.
 */
package app.di

import android.content.Context
import app.ads.AdConfig
import app.ads.config.AdsConfig
import app.ads.config.DeviceProvidedId
import app.advertising3.AdvertisingIdSource
import app.pelrarex.TopShotConfig
import app.startup.Initializer
import build.flavor.BuildFlavor
import config.service.ConfigSource
import de.renmezo.prirodor.R
import device2.DevicePlatform
import environment.Environment2
import advertising.IfaType
import player.ads.AdRequestBuilder
import player.ads.AdRequestOptions
import player.ads.AdSessionEventListener
import som.SomIntegrationIdProvider

class AppProvidersModule {

    fun provideAdConfig(mobileAdConfigFactory: AdRequestBuilder): AdConfig {
        return mobileAdConfigFactory.buildAdSdkConfig()
    }

    fun provideSomConfig(
        platform: DevicePlatform,
        buildFlavor: BuildFlavor,
        advertisingIdClient: AdvertisingIdSource,
        omidMetadataProvider: ConfigSource,
        context: Context,
        mobileSomAdSchedulerApiOptions: AdSessionEventListener,
    ): AdsConfig {
        // The metadata is fetched once, and both partner fields come from that same result, so the
        // name and version can't come from two separate reads.
        val omidMetadata = omidMetadataProvider.getConfig()
        return AdsConfig(
            null,
            null,
            null,
            null,
            omidPartnerName = omidMetadata.partnerName,
            omidPartnerVersion = omidMetadata.versionName,
            omidEventListener = mobileSomAdSchedulerApiOptions,
            deviceProvidedId = DeviceProvidedId(
                ifaType = when {
                    // Order matters here: a Fire tablet gets AMAZON even when the flavor also has
                    // Huawei integration, and GENERAL applies only when neither check matches.
                    platform.isFireTablet -> IfaType.AMAZON
                    buildFlavor.hasHuaweiIntegration -> IfaType.HUAWEI
                    else -> IfaType.GENERAL
                },
                ifaId = advertisingIdClient.getAdvertisingId(),
            ),
            integrationIdProvider = IntegrationIdProvider(context),
            isInfiniteStreamAllowed = true,
        )
    }

    class IntegrationIdProvider(context: Context) :
        SomIntegrationIdProvider {
        /**
         * Resolved on the first request and then reused, so each provider instance reads the
         * string resource at most once.
         */
        private val integrationId: String by lazy {
            context.getString(R.string.somquery_integration_id)
        }

        override fun provideIntegrationId(): String = integrationId
    }

    fun provideInitializer(): Initializer {
        return NoOpAppInitializer()
    }

    class NoOpAppInitializer : Initializer {
        override fun initialize() {}
    }

    fun provideApiEnvironment(): Environment2 {
        return Environment2.PRODUCTION
    }

    fun provideAdRequestOptions(): AdRequestOptions {
        return AdRequestOptions(
            applyTagCapping = false,
        )
    }

    fun isMockAdsEnabled(): Boolean = false

    fun provideCdnConfig(): TopShotConfig {
        return TopShotConfig(cdnEndpoint = "https://cdn.example/", null, null)
    }
}
