/*
 * Decides whether a configured info screen should be shown to the current user.
 * isShowingInfoScreenRequested rejects null or invalid configs. It then runs the tenant, OS
 * version and installer store filters, the frequency rule and the app version predicate in that
 * order, stopping at the first that fails. The frequency rule reads the per-screen display count
 * and last display time from UserInfoScreenStore. This class only reads those values; recording a
 * display is done through the store's saveDisplayToUser.
 */
package de.renmezo.pluggable.core.data.config.warning

import logging.Logger

import de.ixviren.config.buildinfo.Tenant
import de.renmezo.pluggable.core.data.config.Frequency

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import common.CurrentDateProvider
import common.InstallerStoreProvider

import infoscreen.InfoScreen

class UserInfoScreenChecker(
    private val tenant: Tenant,
    private val userInfoScreenStore: UserInfoScreenStore,
    private val installerStore: InstallerStoreProvider,
    private val osVersionSdkInt: Int,
    private val appVersionPredicateChecker: AppVersionPredicateChecker
) {

    /**
     * The time defaults to the current date provider's value, and passing it in lets the frequency
     * rule be evaluated against any chosen instant.
     */
    fun isShowingInfoScreenRequested(infoScreen: InfoScreen?, currentTimeInMillis: Long = CurrentDateProvider.now().time): Boolean {
        if (infoScreen == null) return false

        if (infoScreen.isValid().not()) {
            Logger.instance.tag("GeneralUserWarning").log("No valid info screen config!")
            return false
        }

        // The && chain short-circuits, so store reads and the later log lines only happen once the
        // earlier filters have passed.
        return isTenantApplicable(infoScreen) &&
            isOsVersionApplicable(infoScreen) &&
            isInstallerStoreApplicable(infoScreen) &&
            isToBeShownBasedOnFrequencyRules(infoScreen, currentTimeInMillis) &&
            appVersionPredicateChecker.isAppVersionApplicable(infoScreen.appVersionPredicate())
    }

    private fun isToBeShownBasedOnFrequencyRules(infoScreen: InfoScreen, currentTimeInMillis: Long): Boolean {

        val userScreenIdKey = UserInfoScreenStore.UserScreenId(infoScreen.id())

        val calcIsToBeShown = when (infoScreen.frequency()) {
            is Frequency.Always -> {
                true
            }
            is Frequency.CountOnly -> {
                // With countToShow 3, stored counts 0, 1 and 2 show the screen and 3 or more do
                // not.
                userInfoScreenStore.getCount(userScreenIdKey) < (infoScreen.frequency() as Frequency.CountOnly).countToShow
            }
            is Frequency.CountWithCadence -> {
                val storedCounter = userInfoScreenStore.getCount(userScreenIdKey)
                if (storedCounter >= (infoScreen.frequency() as Frequency.CountWithCadence).countToShow) {
                    false
                } else {
                    // The store returns -1 when no display was recorded, which is below any
                    // threshold computed here, so a screen that was never shown passes the cadence
                    // check.
                    val lastTimeStamp = userInfoScreenStore.getLastDisplay(userScreenIdKey)
                    val calendarNow = Calendar.getInstance(TimeZone.getDefault())
                    calendarNow.time = Date(currentTimeInMillis)
                    calendarNow.set(Calendar.HOUR_OF_DAY, 0)
                    calendarNow.set(Calendar.MINUTE, 0)
                    calendarNow.set(Calendar.SECOND, 0)
                    calendarNow.set(Calendar.MILLISECOND, 0)
                    // The threshold is today's local midnight moved back cadenceInDays - 1 days.
                    // With cadence 3 on a Friday it is Wednesday 00:00, so the screen shows only
                    // if it was last displayed before Wednesday. With cadence 1 any earlier day
                    // qualifies.
                    val noOfCadenceDays = ((infoScreen.frequency() as Frequency.CountWithCadence).cadenceInDays.toLong() - 1) * -1
                    calendarNow.add(Calendar.DAY_OF_YEAR, noOfCadenceDays.toInt())
                    Logger.instance.tag("GeneralUserWarning").log("Frequency check: Calculated time is ${calendarNow.timeInMillis}")
                    val timeDiff = lastTimeStamp - calendarNow.timeInMillis
                    calendarNow.time = Date(lastTimeStamp)
                    timeDiff < 0
                }
            }
        }
        Logger.instance.tag("GeneralUserWarning").log("Frequency predicate applicable: $calcIsToBeShown")
        return calcIsToBeShown
    }

    private fun isTenantApplicable(infoScreen: InfoScreen): Boolean {
        // A null list means no tenant restriction, while an empty list matches no tenant; the OS
        // version and installer store checks below follow the same rule.
        if (infoScreen.tenants() == null) return true
        val isApplicable = infoScreen.tenants().contains(tenant)
        Logger.instance.tag("GeneralUserWarning").log("Tenant predicate applicable: $isApplicable")
        return isApplicable
    }

    private fun isOsVersionApplicable(infoScreen: InfoScreen): Boolean {
        if (infoScreen.osVersions() == null) return true
        val isApplicable = infoScreen.osVersions().contains(osVersionSdkInt)
        Logger.instance.tag("GeneralUserWarning").log("OS version predicate applicable: $isApplicable")
        return isApplicable
    }

    private fun isInstallerStoreApplicable(infoScreen: InfoScreen): Boolean {
        if (infoScreen.installerStores() == null) return true
        val isApplicable = infoScreen.installerStores().contains(installerStore.currentStore())
        Logger.instance.tag("GeneralUserWarning").log("Installer store predicate applicable: $isApplicable")
        return isApplicable
    }

}
