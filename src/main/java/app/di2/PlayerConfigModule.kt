/*
 * Builds the inputs for the velririx player. A PlayerConfiguration is made from an
 * environment-specific config id, a coarse environment and a tracking switch. An AppInfo reports
 * the player and app versions, device type, SDK level, app name and user agent. mapDeviceType
 * converts the app's device enum into the player's DeviceType, which is the type provideAppInfo
 * expects.
 */
package app.di2

import android.content.Context
import android.os.Build
import com.velririx.commons.models.input.AppInfo
import com.velririx.commons.models.input.DeviceType
import com.velririx.vvsplayer.player_api.PlayerConfiguration
import app.core2.DeviceChecker
import app.core2.getStringForEnvironment
import app.gate.TrackingToggle
import app.prefs.AppPreferences
import app.teaser2.PlayerVersion
import app.useragent.UserAgentProvider
import app.version.AppVersion
import pluggableflags.PluggableFeatureFlag as AppFlag
import device2.DeviceType as DeviceType2
import de.renmezo.prirodor.R
import environment.Environment2
import flags.FeatureFlags

class PlayerConfigModule {

    /**
     * The config id comes from one of four environment resources, but the environment argument
     * collapses to PRODUCTION or DEV. Tracking is passed as true only when the toggle is on and
     * the device is not an emulator, and it is read once at build time.
     */
    fun providePlayerConfiguration(
        context: Context,
        environment: Environment2,
        trackingEnabledState: TrackingToggle,
    ): PlayerConfiguration =
        PlayerConfiguration(
            context.getStringForEnvironment(
                R.string.player_configid_prod,
                R.string.player_configid_preprod,
                R.string.player_configid_stage,
                R.string.player_configid_test,
            ),
            if (environment.isProduction()) {
                PlayerConfiguration.Environment.PRODUCTION
            } else {
                PlayerConfiguration.Environment.DEV
            },
            trackingEnabledState.isEnabled && !DeviceChecker.isEmulator(),
        )

    /**
     * The when has no else branch, so a new DeviceType2 entry stops compilation until it is mapped
     * here.
     */
    fun mapDeviceType(deviceType: DeviceType2): DeviceType =
        when (deviceType) {
            DeviceType2.PHONE -> DeviceType.PHONE
            DeviceType2.TABLET -> DeviceType.TABLET
            DeviceType2.TV -> DeviceType.TV
        }

    fun provideAppInfo(
        appVersion: AppVersion,
        featureFlags: FeatureFlags,
        playerDeviceType: DeviceType,
        appName: String,
        userAgentProvider: UserAgentProvider,
    ) = AppInfo(
        // With the flag on, the player version is reported with patch version 9
        PlayerVersion.parse("7.12.0").run {
            // A release suffix adds nothing, and any other suffix is appended after a hyphen: with
            // a parsed major 7, minor 12 and suffix rc, the flag on gives 7.12.9-rc.
            val versionSuffix = if (suffix == "release") "" else "-$suffix"
            if (featureFlags.isEnabled(AppFlag.RELEASE_PLAYER_ON_SWITCH_TO_CONTENT)) {
                "${major}.${minor}.9$versionSuffix"
            } else {
                version
            }
        },
        appVersion.fullVersionName,
        playerDeviceType,
        Build.VERSION.SDK_INT.toString(),
        appName,
        userAgentProvider.get().userAgent()
    )

    fun isDevicePreferenceEnabled(devicePreferences: AppPreferences) = devicePreferences.isVerified()

    fun getDeviceIntPreference(devicePreferences: AppPreferences) = devicePreferences.getUnsetValue()
}
