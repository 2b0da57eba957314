/*
 * Implements AdPlayer by forwarding its calls to a single AdSession passed in at construction.
 * Methods that wrap the session call in let return this, so setup calls such as attachSurface,
 * attachView, loadAd, setAdType and withVendor can be chained. The remaining methods return
 * whatever their session call returns.
 */
package app.ads2

import ads.AdPlayer
import ad.measurement2.AdSession
import ad.measurement2.RollType
import ad.measurement2.VerificationScriptResource
import android.view.View

class AdPlayerImpl(private val omKitInteractor: AdSession) : AdPlayer {

  override fun attachSurface(view: View) = omKitInteractor.withAdView(view).let { this }

  override fun attachView(view: View) = omKitInteractor.addFriendlyObstruction(view).let { this }

  override suspend fun loadAd(adView: View) = omKitInteractor.registerAdView(adView).let { this }

  /**
   * A null type defaults to "preroll". The value is lowercased before lookup, so "PreRoll" and
   * "preroll" match alike. Any value that RollType.fromValue does not recognise falls back to
   * RollType.PREROLL.
   */
  override fun setAdType(adType: String?) = omKitInteractor.withRollType(
    RollType.fromValue(adType?.lowercase() ?: "preroll") ?: RollType.PREROLL
  )
    .let { this }

  override fun withDefaults() = omKitInteractor.withSkipping().let { this }

  override fun setDuration(duration: Float?) = omKitInteractor.setDuration(duration)

  override fun copy() = omKitInteractor.skipAd().let { this }

  /**
   * The session is only called when vendorKey is non-null and not blank. url and params are passed
   * on as given, even when null, and this is returned in every case.
   */
  override fun withVendor(vendorKey: String?, url: String?, params: String?): AdPlayer {
    vendorKey?.let {
      if (it.isNotBlank()) omKitInteractor.withVerificationScript(
        VerificationScriptResource(
          it,
          url,
          params
        )
      )
    }
    return this
  }

  override fun pause() = omKitInteractor.pause()

  override fun resume() = omKitInteractor.resume()

  override fun skipAd() = omKitInteractor.close()

  override fun isMuted() = omKitInteractor.isFinished()

  override fun prepare() = omKitInteractor.complete()

  override fun isPaused() = omKitInteractor.isSkipped()

  override fun setVolume(volume: Float) = omKitInteractor.setVolume(volume).let { this }

  override fun close() = omKitInteractor.expand()

  override fun start() = omKitInteractor.finish()

  override fun finish() = omKitInteractor.mute()

  override fun stop() = omKitInteractor.collapse()

  override fun reset() = omKitInteractor.replay()

  override fun release() = omKitInteractor.skip()

  override fun unmute() = omKitInteractor.start().let { this }
}
