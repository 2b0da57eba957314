/*
 * Wraps one AdClient.AdClientBuilder and forwards each fluent setter to it, returning the wrapper
 * so chained calls stay on this type. build() returns the same client but typed only as
 * PlayerController, which hides the session methods of AdClient from callers.
 */
package adsdk

import android.content.Context
import ads4.PlayerController
import player.error.NonInterruptingErrorListener
import kotlin.time.Duration

class AdClientBuilderWrapper(private val context: Context) {
    /**
     * One builder per wrapper, so settings accumulate across calls and later builds reuse them.
     */
    private val builder = AdClient.AdClientBuilder(context)

    fun addListener(listener: NonInterruptingErrorListener): AdClientBuilderWrapper {
        builder.addListener(listener)
        return this
    }

    fun build(): PlayerController = builder.build()

    fun setJsLogsEnabled(enableJsLogs: Boolean): AdClientBuilderWrapper {
        builder.setJsLogsEnabled(enableJsLogs)
        return this
    }

    fun setPauseAdsEnabled(enablePauseAds: Boolean): AdClientBuilderWrapper {
        builder.setPauseAdsEnabled(enablePauseAds)
        return this
    }

    fun setTimeout(timeout: Duration): AdClientBuilderWrapper {
        builder.setTimeout(timeout)
        return this
    }

    fun setUserAgent(userAgent: String): AdClientBuilderWrapper {
        builder.setUserAgent(userAgent)
        return this
    }
}
