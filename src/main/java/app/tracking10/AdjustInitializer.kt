package app.tracking10

import android.app.Application
import app.tracking.module.AdjustConfigFactory
import build.BuildType
import com.adjust.sdk.Adjust

/**
 * Starts the Adjust SDK with the config that [AdjustConfigFactory] builds for this build type.
 */
class AdjustInitializer(
    private val application: Application,
    private val appBuildType: BuildType,
    private val adjustToken: AdjustToken,
    private val adjustConfigFactory: AdjustConfigFactory,
) {

    fun start() {
        Adjust.initSdk(adjustConfigFactory.createAdjustConfig(application, appBuildType, adjustToken))
    }
}
