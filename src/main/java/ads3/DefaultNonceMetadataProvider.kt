/*
 * Builds the nonce metadata that AdRequestBuilder passes to the nonce request when nonces are
 * enabled. It combines the current asset's description URL, the player's size and mute state, the
 * session ID, the ppid, the open measurement config and fixed player values. Each get call reads
 * all sources again.
 */
package ads3

import ads.nonce.NonceMetadata
import app.ads.AdConfig
import asset.model.PlaybackProperties
import config.service.ConfigSource
import device2.ModelNameSupplier

class DefaultNonceMetadataProvider(
  private val liveTvReferrerUrlMapper: LiveTvReferrerUrlMapper,
  private val sessionIdProvider: SessionIdProvider,
  private val playerSettingProvider: PlayerSettingProvider,
  private val omidMetadataProvider: ConfigSource,
  private val ppidProvider: ModelNameSupplier,
  private val adConfig: AdConfig,
  private val assetMetadataProvider: AssetMetadataProvider,
) : NonceMetadataProvider {
  override fun get(): NonceMetadata {
    return NonceMetadata(
      descriptionUrl = getChannelId(),
      isIconSupported = adConfig.supportsWhyThisAdIcon,
      playerType = "Android",
      playerVersion = PLAYER_VERSION,
      sessionId = sessionIdProvider.get(),
      playerViewWidth = playerSettingProvider.getSize().width,
      playerViewHeight = playerSettingProvider.getSize().height,
      supportedApiFrameworks = setOf(7),
      willAdAutoPlay = false,
      willAdPlayMuted = playerSettingProvider.isMuted(),
      ppid = ppidProvider.get(),
      omidMetadata = omidMetadataProvider.config,
    )
  }

  /**
   * Does the same lookup as the ad context's descriptionUrl, but ends in an empty string when
   * there is neither a canonical URL nor a channel ID.
   */
  private fun getChannelId(): String {
    val assetMetadata = assetMetadataProvider.get()
    val channelId = assetMetadata?.getProperty(PlaybackProperties.PlaybackProperty.CHANNEL_ID) as? String
    return assetMetadata?.getProperty(PlaybackProperties.PlaybackProperty.CANONICAL_URL) as? String
      ?: liveTvReferrerUrlMapper.buildLiveTvReferrerUrl(channelId = channelId)
      ?: ""
  }

  companion object {
    private const val PLAYER_VERSION = "0.11.0"
  }
}
