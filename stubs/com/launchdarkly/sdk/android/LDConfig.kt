package com.launchdarkly.sdk.android

import loglevel.LogLevel2

/**
 * Stand-in for LaunchDarkly's client configuration (the SDK is served by no registry, see README).
 */
class LDConfig internal constructor(val mobileKey: String, val logLevel: LogLevel2) {

    class Builder(@Suppress("unused") private val autoEnvAttributes: AutoEnvAttributes) {
        private var mobileKey = ""
        private var logLevel = LogLevel2.NONE

        fun logLevel(level: LogLevel2): Builder = apply { logLevel = level }

        fun mobileKey(key: String): Builder = apply { mobileKey = key }

        fun build(): LDConfig = LDConfig(mobileKey, logLevel)

        enum class AutoEnvAttributes {
            Enabled,
            Disabled
        }
    }
}
