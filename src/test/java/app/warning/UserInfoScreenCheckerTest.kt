/*
 * Drives a real UserInfoScreenChecker built from a fixed tenant, manufacturer and SDK level, with
 * a display counter kept in shared preferences. Each test builds InfoScreen values through the
 * screen helper and reads the checker's boolean answer. The counter is the state the checks share:
 * recordDisplay calls made between checks change the later answers for the same screen id.
 */
package app.warning

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import app.version.AppVersion
import config.model.DisplayFrequency
import config.model.Icon2
import config.model.InfoScreen
import device2.Manufacturer
import device2.ManufacturerProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.prefs2.SharedPrefsStore
import py.Country

/** When the configured info screen (the full-screen warning) is due: its predicates and its display frequency. */
@RunWith(RobolectricTestRunner::class)
class UserInfoScreenCheckerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The counter stores displays through SharedPrefsStore, and the checker reads from this same
     * counter, so recordDisplay calls made here change what the checker decides.
     */
    private val counter = UserScreenCounter(SharedPrefsStore(context))
    /**
     * The checker sees tenant GERMANY and SDK level 34, so a screen with predicates matches only
     * when its predicate sets contain these values.
     */
    private val checker = UserInfoScreenChecker(
        Country.GERMANY,
        counter,
        object : ManufacturerProvider {
            override fun get() = Manufacturer.GOOGLE
        },
        34,
        AppVersionChecker(AppVersion.fromPackageManager(context, ""), object : NonFatalReportSink {
            override fun report(report: NonFatalReport) = Unit
        }),
    )

    @Test
    fun predicatesMustAllMatch() {
        // A null screen and a headline of only whitespace are both refused.
        assertEquals(false, checker.shouldShowInfoScreen(null))
        assertEquals(false, checker.shouldShowInfoScreen(screen(headline = " ")))
        assertEquals(false, checker.shouldShowInfoScreen(screen(tenants = setOf(Country.AUSTRIA))))
        assertEquals(false, checker.shouldShowInfoScreen(screen(sdkVersions = setOf(21, 22))))
        assertEquals(false, checker.shouldShowInfoScreen(screen(stores = setOf("amazon"))))
        // With GERMANY, 34 and google all listed, every set predicate matches and the screen is
        // due. Predicate sets left null don't block it, as the frequency test shows with its
        // default screens.
        assertEquals(true, checker.shouldShowInfoScreen(screen(tenants = setOf(Country.GERMANY), sdkVersions = setOf(34), stores = setOf("google"))))
    }

    @Test
    fun frequencyCountsTheRecordedDisplays() {
        // CountOnly(2) shows the screen while fewer than two displays are recorded for its id. As
        // the count goes 0, 1, 2, the answers are true, true, false.
        val countOnly = screen(id = "count-only", frequency = DisplayFrequency.CountOnly(2))
        assertEquals(true, checker.shouldShowInfoScreen(countOnly))
        counter.recordDisplay("count-only")
        assertEquals(true, checker.shouldShowInfoScreen(countOnly))
        counter.recordDisplay("count-only")
        assertEquals(false, checker.shouldShowInfoScreen(countOnly))

        val now = System.currentTimeMillis()
        // One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
        val day = 24 * 60 * 60 * 1000L
        // With CountWithCadence(5, 3) and a display recorded at now, the check at now + 1 day is
        // too soon. At now + 3 days the screen is due again, so the gap since the last display
        // must reach three days.
        val cadence = screen(id = "cadence", frequency = DisplayFrequency.CountWithCadence(countToShow = 5, cadenceInDays = 3))
        assertEquals(true, checker.shouldShowInfoScreen(cadence, now))
        counter.recordDisplay("cadence", now)
        assertEquals(false, checker.shouldShowInfoScreen(cadence, now + day))
        assertEquals(true, checker.shouldShowInfoScreen(cadence, now + 3 * day))
    }

    private fun screen(
        id: String = "notice",
        headline: String = "Headline",
        frequency: DisplayFrequency = DisplayFrequency.Always,
        tenants: Set<Country>? = null,
        sdkVersions: Set<Int>? = null,
        stores: Set<String>? = null,
    ) = InfoScreen(
        id = id, icon = Icon2.ERROR, frequency = frequency, sdkVersionsPredicate = sdkVersions,
        appVersionsPredicate = null, installerStorePredicate = stores, tenantPredicate = tenants,
        headline = headline, message = "Message", infoButtonText = "More", infoButtonUrl = "http://localhost/info",
        proceedButtonText = null, backgroundImagePortraitUrl = null, backgroundImageLandscapeUrl = null,
    )
}
