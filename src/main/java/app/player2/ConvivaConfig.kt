package app.player2

import app.core2.DeviceChecker
import logging.Logger
import com.velririx.vvsplayer.config.model.ConvivaConfiguration
import com.velririx.vvsplayer.config.model.VvsPlayerConfig

fun VvsPlayerConfig.resolveConvivaConfig(): ConvivaConfiguration {
    // An emulator always gets the default configuration, even when a configuration was supplied.
    val convivaConfiguration = this.convivaConfiguration
        ?.takeUnless { DeviceChecker.isEmulator() }
        ?: defaultConvivaConfig() // no configuration given or running on an emulator: use the default one

    Logger.log("AOS-498: ConvivaConfiguration returned: $convivaConfiguration")
    return convivaConfiguration
}

/**
 * This fallback is used when no configuration is given or the app runs on an emulator.
 */
private fun defaultConvivaConfig() = ConvivaConfiguration(false)
