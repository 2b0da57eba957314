/*
 * Builds a new playback controller on each create call: the configuration is cast to player
 * dependencies, and a builder gets the non-interrupting error listener. When ads are enabled and
 * an SDK initialization status exists, the builder also gets the ad SDK. The built player is
 * wrapped by PlayerController.Factory.
 */
package app.player.control

import android.content.Context
import ads4.AdMetadataPublic
import app.ads.AdSdkInitializer
import app.model.Player2
import app.model.PlayerDependencies
import app.streaming.PlayerConfig
import asset.model.PlaybackController
import asset.model.PlaybackControllerFactory
import asset.model.createPlayer3Logger
import javax.inject.Provider
import playback.settings.PlayerConfiguration
import player.error.NonInterruptingErrorListener

class AdPlayerFactory(
  private val context: Context,
  private val adSdkManager: AdSdkInitializer,
  private val nonInterruptingErrorListener: NonInterruptingErrorListener,
  private val adMetadataProvider: Provider<Any>,
  private val playerConfiguration: Provider<PlayerConfiguration>,
  private val factory: PlayerController.Factory,
  private val playerConfig: Provider<PlayerConfig>
) : PlaybackControllerFactory {
  private val logger by createPlayer3Logger()

  override fun create(): PlaybackController {
    // Throws ClassCastException if the configuration object is not a PlayerDependencies.
    val dependencies: PlayerDependencies = playerConfiguration.get() as PlayerDependencies

    val playerBuilder = Player2.PlayerBuilder(context, dependencies)
      .addListener(nonInterruptingErrorListener)

    if (playerConfig.get().isEnableAds()) {
      // Stays false when the status is null or withAdSdk returns null, and both cases log the skip
      // warning below.
      var adsAreSetup = false
      adSdkManager.initializationStatus?.let { adSdkInstance ->
        logger.activeSink()?.logWarning(null) { "Setting Ad SDK instance on player" }
        // Metadata is fetched only when a status exists, and the cast throws if the value is not
        // AdMetadataPublic.
        val adMetadataPublic = adMetadataProvider.get()
        adsAreSetup = playerBuilder.withAdSdk(adSdkInstance, adMetadataPublic as AdMetadataPublic) != null
      }
      if (!adsAreSetup) {
        logger.activeSink()?.logWarning(null) { "Ad SDK instance is null; skipping Ad SDK setup on the player" }
      }
    } else {
      logger.activeSink()?.logWarning(null) { "Ads are disabled; skipping Ad SDK setup on the player" }
    }

    val player = playerBuilder.build()
    val omniPlayer = factory.create(player)

    logger.activeSink()?.logWarning(null) { "Create a new instance of OmniPlayer and Player" }
    return omniPlayer
  }
}
