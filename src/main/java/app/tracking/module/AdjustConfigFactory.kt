/*
 * Builds the Adjust SDK configuration from the app token. It picks the production environment for
 * production build types and the sandbox environment for all others.
 */
package app.tracking.module

import android.app.Application
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import app.tracking10.AdjustToken
import build.BuildType

class AdjustConfigFactory {

    fun createAdjustConfig(
        application: Application,
        appBuildType: BuildType,
        adjustToken: AdjustToken,
    ): AdjustConfig {
        val environment = if (appBuildType.isProduction()) {
            AdjustConfig.ENVIRONMENT_PRODUCTION
        } else {
            AdjustConfig.ENVIRONMENT_SANDBOX
        }
        // Besides the log level below, no other setting is applied here, so every other SDK option
        // keeps its default.
        val config = AdjustConfig(
            application,
            adjustToken.token(),
            environment,
        )

        // The log level is only set on debuggable builds; otherwise the SDK default applies
        if (appBuildType.isDebuggable()) {
            // Among debuggable builds, production ones log warnings and above and all other build
            // types log verbosely.
            if (appBuildType.isProduction()) {
                config.setLogLevel(LogLevel.WARN)
            } else {
                config.setLogLevel(LogLevel.VERBOSE)
            }
        }

        return config
    }
}
