/*
 * Gathers device, advertising-id, consent, identity and test-ad settings into an AdConfig for the
 * ad SDK. buildAdSdkConfig reads most inputs once, when it is called. Consent and LiveRamp
 * envelopes are passed as callables, so they are read only when AdConfig invokes them, and the
 * envelopes are loaded on the injected dispatcher.
 */
package player.ads

import app.ads.AdConfig
import app.ads.OpenMeasurementConfig
import app.advertising3.AdvertisingIdSource
import app.consent.TcfConsent
import app.identity.UniversalIdProvider
import app.prefs.AppPreferences
import ads4.AdBreakPosition
import ads4.AdClientMetadata
import ads4.AdTestMetadata
import ads4.AdUserMetadata
import build.flavor.BuildFlavor
import config.service.ConfigSource
import de.ixviren.player.ads.data.AdBreakType
import de.ixviren.player.ads.data.AdLoadOverrideConfig
import device2.DevicePlatform
import device.DeviceType
import featuretoggles.FeatureFlag
import som.SomIntegrationIdProvider
import featureflags.FeatureFlags
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AdRequestBuilder(
    private val advertisingIdClient: AdvertisingIdSource,
    private val omidMetadataProvider: ConfigSource,
    private val deviceType: DeviceType,
    private val devicePreferences: AppPreferences,
    private val buildFlavor: BuildFlavor,
    private val platform: DevicePlatform,
    private val cmpDataStore: TcfConsent,
    private val mobileSomAdSchedulerApiOptions: AdSessionEventListener,
    private val testAdSettings: AdTestSettings,
    private val playerSomIntegrationIdProvider: SomIntegrationIdProvider,
    private val universalIdManager: UniversalIdProvider,
    private val featureFlags: FeatureFlags,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * Returns null only when both inputs are null. Otherwise any missing config value falls back
     * to 0.0 and the break type to PreRoll. For example, with only an override URL set, you get
     * that URL, PreRoll, and 0.0 for count, duration and offset.
     */
    private fun buildAdLoadOverride(
        adLoadOverrideConfig: AdLoadOverrideConfig?,
        adServerOverrideUrl: String?
    ): AdTestMetadata.AdBreakMetadata? {
        return if (adLoadOverrideConfig == null && adServerOverrideUrl == null) {
            null
        } else {
            AdTestMetadata.AdBreakMetadata(
                adServerOverrideUrl = adServerOverrideUrl,
                breakType = mapAdRollType(adLoadOverrideConfig?.breakType),
                desiredAdCount = adLoadOverrideConfig?.desiredAdCount?.toDouble() ?: 0.0,
                desiredBreakDuration = adLoadOverrideConfig?.desiredBreakDurationInSec ?: 0.0,
                startTimeOffset = adLoadOverrideConfig?.startTimeOffsetInSec?.toDouble() ?: 0.0,
                featureFlags =
                    AdTestMetadata.FeatureFlags(
                        advertisementQualityAssurance = testAdSettings.getEnabled()
                    ),
                cutInStartTimeOffsets = emptyList()
            )
        }
    }

    /**
     * One advertising id is routed by platform. On a Fire tablet it fills only the Amazon field.
     * In a Huawei flavor it fills only the Huawei field. If both hold, it fills both and the
     * Android field stays null. Otherwise only the Android field is set.
     */
    private fun buildAdRequestConfig(advertisingId: String?): AdUserMetadata.DeviceProvidedId {
        val androidId = advertisingId?.resolveAdvertisingId()
        val amazonOsId = if (platform.isFireTablet) advertisingId else null
        val huaweiId = if (buildFlavor.hasHuaweiIntegration) advertisingId else null
        return AdUserMetadata.DeviceProvidedId(
            amazonFireOsAdvertisingId = amazonOsId,
            androidAdvertisingId = androidId,
            huaweiOpenAdvertisingId = huaweiId
        )
    }

    /**
     * The receiver is returned unchanged unless the device is a Fire tablet or the flavor has
     * Huawei integration, in which case the result is null.
     */
    private fun String?.resolveAdvertisingId(): String? {
        return if (platform.isFireTablet || buildFlavor.hasHuaweiIntegration) {
            null
        } else {
            this
        }
    }

    /**
     * This when has no else branch and is used as a value, so it must cover every DeviceType. A
     * new DeviceType fails to compile until it is mapped here.
     */
    private fun mapDeviceType(deviceType: DeviceType) = when (deviceType) {
        DeviceType.PHONE -> AdClientMetadata.DeviceType.Phone
        DeviceType.TABLET -> AdClientMetadata.DeviceType.Tablet
        DeviceType.TV -> AdClientMetadata.DeviceType.ConnectedTv
    }

    /**
     * Every value other than MidRoll, including null, becomes PreRoll.
     */
    private fun mapAdRollType(adRollName: AdBreakType?): AdBreakPosition {
        return when (adRollName) {
            AdBreakType.MidRoll -> AdBreakPosition.MidRoll
            else -> AdBreakPosition.PreRoll
        }
    }

    /**
     * These are handed to AdConfig as function references, so consent is read whenever the SDK
     * asks rather than once when the config is built.
     */
    private fun getConsentString() = cmpDataStore.getTCFStringOrNull()
    private fun hasNoCmpData() = cmpDataStore.isConsentGiven.not()

    /**
     * withContext moves the envelope lookup onto the injected dispatcher, and the caller suspends
     * until the mapped list is ready.
     */
    private suspend fun loadUniversalIds() = withContext(dispatcher) {
        universalIdManager.getEnvelopes().map { envelope ->
            AdUserMetadata.LiveRampEnvelope(
                type = envelope.type,
                value = envelope.value
            )
        }
    }

    fun buildAdSdkConfig(): AdConfig {
        val omidMetadata = omidMetadataProvider.config
        // The id is read once and used for both androidId and deviceProvidedId, so the two always
        // agree for one config.
        val advertisingId = advertisingIdClient.advertisingId
        val androidId = advertisingId.resolveAdvertisingId()
        val deviceLevelConfig = buildAdRequestConfig(advertisingId)

        val partnerId = omidMetadata.omidPartner
        val omidVersion = omidMetadata.omidVersion
        // The nonce flag, PPID, SOM id and store values are snapshots taken at build time. Changes
        // made later need a new AdConfig.
        val nonceProperty = featureFlags.isEnabled(FeatureFlag.OMNI_PLAYER_ADS_ENABLE_NONCE)
        val ppid = devicePreferences.ppid
        val somIntegrationId = playerSomIntegrationIdProvider.getSomIntegrationId()

        return AdConfig(
            consentProvider = ::getConsentString,
            noCmpConsentDataProvider = ::hasNoCmpData,
            isNonceEnabled = nonceProperty,
            ppid = ppid,
            somIntegrationId = somIntegrationId,
            androidAdvertisingId = androidId,
            deviceProvidedId = deviceLevelConfig,
            omidMetadata = OpenMeasurementConfig(partnerId, omidVersion),
            deviceType = mapDeviceType(deviceType),
            manufacturer = "android",
            observeOmLifecycle = true,
            storeId = mobileSomAdSchedulerApiOptions.getStoreId(),
            storeUrl = mobileSomAdSchedulerApiOptions.getStoreUrl(),
            getLiveRampEnvelopes = { loadUniversalIds() },
            testAdOptions = AdTestMetadata(
                enableAdvertisementQualityAssurance = testAdSettings.getEnabled(),
                adLoadOverride = buildAdLoadOverride(
                    testAdSettings.getAdLoadOverrideConfig(),
                    testAdSettings.adServerOverrideUrl
                )
            )
        )
    }
}
