package com.launchdarkly.sdk.android

import android.app.Application
import com.launchdarkly.sdk.LDContext
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

/**
 * Stand-in for LaunchDarkly's Android client (the SDK is served by no registry, see README). It
 * reaches no flag service, so no flag has a served value and each variation is the caller's fallback.
 */
class LDClient private constructor(val config: LDConfig, context: LDContext) {
    var context: LDContext = context
        private set

    fun boolVariation(flagKey: String, defaultValue: Boolean): Boolean = defaultValue

    fun identify(context: LDContext): Future<Void?> {
        this.context = context
        return CompletableFuture.completedFuture(null)
    }

    companion object {
        @JvmStatic
        fun init(application: Application, config: LDConfig, context: LDContext, startWaitSeconds: Int): LDClient =
            LDClient(config, context)
    }
}
