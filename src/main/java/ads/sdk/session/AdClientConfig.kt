/*
 * Bundles the Android context, feature switches, optional error reporter, initialization timeout
 * and optional bridge user agent for the ad client.
 */
package ads.sdk.session

import android.content.Context
import kotlin.time.Duration
import player.error.NonInterruptingErrorNotifier

internal data class AdClientConfig(
    val context: Context,
    val enablePauseAds: Boolean,
    val enableJsLogs: Boolean,
    val nonInterruptingErrorReporter: NonInterruptingErrorNotifier?,
    val initializationTimeout: Duration,
    val jsBridgeUserAgent: String?,
)
