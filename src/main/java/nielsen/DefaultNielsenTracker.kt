/*
 * Forwards NielsenEvent objects to an SDK object that is fetched lazily from a NielsenSdkFactory,
 * picking the call from the event's action code and logging each event when the configuration's
 * debug flag is set. A stopped flag is updated only while the SDK reports itself available, and it
 * suppresses repeated stop calls and their log lines.
 */
package nielsen

import br0.Logger
import nielsen2.NielsenConfig
import nielsen2.NielsenSdkFactory

class DefaultNielsenTracker(
  private val configuration: NielsenConfig.VideoConfig,
  factory: NielsenSdkFactory
) : NielsenTracker {
  private val sdk = lazy {
    createSdk(
      factory,
      this
    )
  }
  private var stopped = false

  private val tracker: com.nielsen.app.sdk.c_2? get() = sdk.value

  /**
   * False when there is no SDK object, when f() returns anything but true, or when f() throws.
   */
  private val isSdkAvailable: Boolean get() = try {
    tracker?.f() == true
  } catch (e: Exception) {
    false
  }

  private val isTrackingEnabled: Boolean get() = getConfiguration().isTrackingDebug

  override fun track(nielsenEvent: NielsenEvent) {
    if (isSdkAvailable) {
      if (isTrackingEnabled) {
        logEvent(nielsenEvent)
      }
      tracker?.let {
        when (nielsenEvent.action) {
          NielsenEvent.ACTION_LOAD_METADATA -> it.g(nielsenEvent.buildMetadata())
          NielsenEvent.ACTION_PLAYHEADPOSITION -> it.o(nielsenEvent.playHeadPosition)
          3 -> {
            if (!stopped) it.stop()
          }
          4 -> it.a()
          0 -> it.k(nielsenEvent.getChannelInfo())
        }
      }
      // True only right after a stop event, so consecutive stops call stop() and log only once;
      // any other action clears it.
      stopped = nielsenEvent.action == 3
    }
  }

  private fun logEvent(nielsenEvent: NielsenEvent) {
    if (!stopped || nielsenEvent.action != 3) {
      Logger.instance.tag(DefaultNielsenTracker::class.java.simpleName)
        .log("-----> Nielsen tracking event: $nielsenEvent")
    }
  }

  override fun getConfiguration() = configuration

  companion object {

    private fun createSdk(factory: NielsenSdkFactory, nielsenTracker: DefaultNielsenTracker) =
      factory.getOrCreateSdk(nielsenTracker.getConfiguration())
  }

}
