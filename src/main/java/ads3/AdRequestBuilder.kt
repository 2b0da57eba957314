/*
 * Assembles the ad session metadata sent with an ad request from playback, device, app and config
 * sources. fetchAdSession calls the private builders in argument order: content metadata from the
 * current asset, then context metadata with an optional nonce, user consent and identifiers,
 * client app and device details, open measurement partner data and the configured test metadata.
 * Asset metadata must be set on assetMetadataProvider before fetchAdSession runs, because the
 * content builder throws without it. Nothing is cached, so every call reads all providers again.
 */
package ads3

import ads.nonce.AdNonceTracker
import ads4.AdClientMetadata
import ads4.AdContentMetadata
import ads4.AdContextMetadata
import ads4.AdSessionMetadata
import ads4.AdSessionProvider
import ads4.AdTestMetadata
import ads4.AdUserMetadata
import ads4.OpenMeasurementMetadata
import android.content.Context
import app.ads.AdConfig
import business.BusinessContext
import business.BusinessContextSession
import py.Country
import app.version.AppVersion
import asset.model.PlaybackProperties
import device2.DeviceBuild

internal class AdRequestBuilder(
  private val context: Context,
  private val adConfig: AdConfig,
  private val tenant: Country,
  private val contentTypeMapper: ContentTypeMapper,
  private val countryMapper: MarketMapper,
  private val liveTvReferrerUrlMapper: LiveTvReferrerUrlMapper,
  private val deviceBuild: DeviceBuild,
  private val appVersion: AppVersion,
  private val assetMetadataProvider: AssetMetadataProvider,
  private val nonceMetadataProvider: NonceMetadataProvider,
  private val presentationalContextProvider: PresentationalContextProvider,
  private val nonceClient: AdNonceTracker,
  private val businessContextSession: BusinessContextSession,
) : AdSessionProvider {

  private fun buildAppInfo(): AdClientMetadata {
    return AdClientMetadata(
      appVersion = appVersion.versionName,
      operatingSystem = adConfig.operatingSystem,
      operatingSystemVersion = deviceBuild.osVersion,
      deviceType = adConfig.deviceType,
      deviceBrand = deviceBuild.brand,
    )
  }

  /**
   * Null when the session holds no business context; the result is passed on as b2bContext.
   */
  private fun getSessionId(): String? = businessContextSession.get()?.let(BusinessContext::id)

  private fun buildAssetInfo(): AdContentMetadata {
    // Throws IllegalArgumentException when no asset metadata is set. Content metadata is built
    // first in fetchAdSession, so this throw comes before any nonce request.
    val asset = assetMetadataProvider.get() ?: throw IllegalArgumentException(
      "assetMetadata must be initialized before use"
    )
    // Each property is read with a safe cast, so a missing or wrongly typed value never throws.
    // Strings fall back to an empty string, except parentAssetTitle, which stays null, and
    // duration falls back to 0.0. Any Number is accepted, so an Int rating of 12 becomes 12.0,
    // while a negative rating such as -1 becomes null. Genres keep only String entries, so
    // ["Drama", 3] gives ["Drama"].
    return AdContentMetadata(
      ageRating = (asset.getProperty(PlaybackProperties.PlaybackProperty.MIN_AGE_RATING) as? Number)?.toDouble()?.takeIf { it >= 0.0 },
      assetTitle = asset.getProperty(PlaybackProperties.PlaybackProperty.TITLE) as? String ?: "",
      brand = asset.getProperty(PlaybackProperties.PlaybackProperty.BRAND_CODE) as? String ?: "",
      contentType = contentTypeMapper.toContentType(
        asset.getProperty(PlaybackProperties.PlaybackProperty.ASSET_CONTENT_TYPE) as? String
      ),
      duration = (asset.getProperty(PlaybackProperties.PlaybackProperty.DURATION) as? Number)?.toDouble() ?: 0.0,
      episodeNumber = (asset.getProperty(PlaybackProperties.PlaybackProperty.EPISODE_NUMBER) as? Number)?.toDouble(),
      genres = (asset.getProperty(PlaybackProperties.PlaybackProperty.GENRES) as? List<*>)?.filterIsInstance<String>(),
      id = asset.getProperty(PlaybackProperties.PlaybackProperty.PLAYBACK_ID) as? String ?: "",
      parentAssetTitle = asset.getProperty(PlaybackProperties.PlaybackProperty.PARENT_TITLE) as? String,
      presentationalContext = presentationalContextProvider.get(),
      seasonNumber = (asset.getProperty(PlaybackProperties.PlaybackProperty.SEASON_NUMBER) as? Number)?.toDouble(),
      tvShowId = asset.getProperty(PlaybackProperties.PlaybackProperty.TV_SHOW_ID) as? String ?: "",
    )
  }

  private suspend fun buildMetadata(): AdContextMetadata {
    val channelId = assetMetadataProvider.get()?.getProperty(PlaybackProperties.PlaybackProperty.CHANNEL_ID) as? String
    // The canonical URL wins. Without it, the live TV referrer URL is built from the channel ID,
    // and the result is null when neither property is present. For example, channel ID abc with no
    // canonical URL gives the tenant base URL followed by the live-tv path with channel_id=abc.
    val descriptionUrl = assetMetadataProvider.get()?.getProperty(PlaybackProperties.PlaybackProperty.CANONICAL_URL) as? String ?: liveTvReferrerUrlMapper.buildLiveTvReferrerUrl(
      channelId = channelId
    )
    // A failed nonce request leaves the nonce out instead of failing the ad request.
    val nonce = if (adConfig.enableNonceString) nonceClient.generateNonce(nonceMetadataProvider.get()).getOrNull() else null
    // The same URL is sent as both descriptionUrl and referrerUrl.
    return AdContextMetadata(
      country = countryMapper.toCountry(tenant),
      somQueryIntegrationId = adConfig.somQueryIntegrationId,
      b2bContext = getSessionId(),
      bundle = context.getPackageName(),
      descriptionUrl = descriptionUrl,
      nonceString = nonce,
      referrerUrl = descriptionUrl,
      storeId = adConfig.storeId,
      storeUrl = adConfig.storeUrl,
      supportsWhyThisAd = adConfig.supportsWhyThisAdIcon,
    )
  }

  private fun buildDisplayInfo() = OpenMeasurementMetadata(
    adConfig.openMeasurementConfig.omidPartner,
    adConfig.openMeasurementConfig.omidVersion,
  )

  private fun getConsentInfo(): AdTestMetadata {
    return adConfig.testMetadata
  }

  private suspend fun buildConfig() = AdUserMetadata(
    consent = adConfig.tcfString(),
    acceptNonCertifiedVendors = adConfig.acceptNonCertifiedVendors(),
    publisherProvidedId = adConfig.publisherProvidedId,
    deviceProvidedId = adConfig.deviceProvidedId,
    liveRampEnvelopes = adConfig.liveRampEnvelopes(),
  )

  override suspend fun fetchAdSession(): AdSessionMetadata {
    return AdSessionMetadata(
      contentMetadata = buildAssetInfo(),
      contextMetadata = buildMetadata(),
      userMetadata = buildConfig(),
      clientMetadata = buildAppInfo(),
      openMeasurementMetadata = buildDisplayInfo(),
      testMetadata = getConsentInfo()
    )
  }
}
