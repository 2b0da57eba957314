/*
 * Decides whether a configured info screen should be shown at a given time. A null or invalid
 * config gives false. Otherwise the checks run in this order: tenant, SDK level, installer store,
 * display frequency, then app version. They short-circuit, so a later check, including the version
 * check that may file a report, runs only when all earlier ones pass. A missing predicate counts
 * as passing. Frequency reads the view count and the last display time from the counter but never
 * records a display.
 */
package app.warning

import app.core2.now
import app.logging.info
import app.logging.printer
import py.Country
import config.model.DisplayFrequency
import config.model.InfoScreen
import device2.ManufacturerProvider
import device2.Manufacturer
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class UserInfoScreenChecker(
    private val tenant: Country,
    private val userInfoScreenStore: UserScreenCounter,
    appStoreProvider: ManufacturerProvider,
    private val osVersionSdkInt: Int,
    private val appVersionPredicateChecker: AppVersionChecker
) {
    private val logger by createDelegate()
    /**
     * Resolved once at construction; manufacturers other than the three listed become "not-set",
     * which passes only if a predicate lists that exact value.
     */
    private val installerStore: String = when (appStoreProvider.get()) {
        Manufacturer.GOOGLE -> "google"
        Manufacturer.AMAZON -> "amazon"
        Manufacturer.HUAWEI -> "huawei"
        else -> "not-set"
    }

    fun shouldShowInfoScreen(
        infoScreen: InfoScreen?,
        currentTimeInMillis: Long = now().time
    ): Boolean {
        if (infoScreen == null) {
            return false
        }

        if (!infoScreen.isValid()) {
            logger.printer()?.info(null) { "No valid info screen config!" }
            return false
        }

        return isTenantApplicable(infoScreen) &&
            isOsVersionApplicable(infoScreen) &&
            isInstallerStoreApplicable(infoScreen) &&
            isFrequencyApplicable(infoScreen, currentTimeInMillis) &&
            appVersionPredicateChecker.matchesAppVersions(infoScreen.appVersionsPredicate)
    }

    private fun isInstallerStoreApplicable(infoScreen: InfoScreen): Boolean {
        return infoScreen.installerStorePredicate?.let {
            it.contains(installerStore).also { applicable ->
                logger.printer()?.info(null) { "Installer store predicate applicable: $applicable" }
            }
        } ?: true
    }

    private fun isOsVersionApplicable(infoScreen: InfoScreen): Boolean {
        return infoScreen.sdkVersionsPredicate?.let {
            it.contains(osVersionSdkInt).also { applicable ->
                logger.printer()?.info(null) { "OS version predicate applicable: $applicable" }
            }
        } ?: true
    }

    private fun isTenantApplicable(infoScreen: InfoScreen): Boolean {
        return infoScreen.tenantPredicate?.let {
            it.contains(tenant).also { applicable ->
                logger.printer()?.info(null) { "Tenant predicate applicable: $applicable" }
            }
        } ?: true
    }

    private fun isFrequencyApplicable(
        infoScreen: InfoScreen,
        currentTimeInMillis: Long
    ): Boolean {
        val userScreenId = UserScreenCounter.UserScreenId(infoScreen.id)
        // For CountOnly, countToShow 3 shows the screen at counts 0, 1 and 2, then stops.
        val applicable = when (val displayFrequency = infoScreen.frequency) {
            is DisplayFrequency.Always -> true
            is DisplayFrequency.CountOnly -> {
                val countViewed = userInfoScreenStore.getCount(userScreenId)
                countViewed < displayFrequency.countToShow
            }
            is DisplayFrequency.CountWithCadence -> {
                val countViewed = userInfoScreenStore.getCount(userScreenId)

                // Once the count limit is reached, the cadence is not consulted.
                if (countViewed < displayFrequency.countToShow) {
                    val lastDisplayTime = userInfoScreenStore.getLastDisplayTime(userScreenId)
                    // Start of the day that opens the cadence window
                    val calendar = Calendar.getInstance(TimeZone.getDefault()).apply {
                        time = Date(currentTimeInMillis)
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                        // Moves back cadenceInDays - 1 days from today's midnight. With cadence 3
                        // on Wednesday, the window starts at Monday 00:00. With cadence 1 it
                        // starts at today's midnight, so the screen shows at most once per
                        // calendar day. With cadence 0 it starts at tomorrow's midnight.
                        add(Calendar.DAY_OF_YEAR, (displayFrequency.cadenceInDays - 1) * -1)
                    }
                    logger.printer()?.info(null) { "Frequency check: Calculated time is ${calendar.timeInMillis}" }
                    val cadenceThreshold = lastDisplayTime - calendar.timeInMillis
                    calendar.time = Date(lastDisplayTime)
                    // True only when the last display came strictly before the window start; a
                    // display exactly at that midnight blocks it.
                    cadenceThreshold < 0
                } else {
                    false
                }
            }
        }
        logger.printer()?.info(null) { "Frequency predicate applicable: $applicable" }
        return applicable
    }
}
