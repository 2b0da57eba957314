/*
 * Calls AppModule's generated providers directly and feeds them the application component's real
 * services where needed. The tracker test builds client configs for combinations of environment,
 * tablet flag and the component's tracking toggle. The toggle is flipped partway through, so later
 * calls see its new value. The consent test resolves the consent page string for each environment.
 */
package app.di2

import androidx.test.core.app.ApplicationProvider
import app.gate.TrackingToggle
import app.locator.ServiceLocator as ComponentLocator
import app.tracking2.TrackingLogger
import crashlytics.CrashlyticsScreenTracker
import de.ixviren.mobile.app.MobileApplication
import device2.DeviceFlags
import environment.Environment2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * AppModule's rules, through its generated providers, with the app's own services.
 */
@RunWith(RobolectricTestRunner::class)
class AppModuleTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val services = ComponentLocator.get(app, AppComponent::class.java).services

    /**
     * Only isTablet varies; isFireTablet stays false, so the tablet case is decided by the tablet
     * flag alone.
     */
    private fun device(tablet: Boolean) = object : DeviceFlags {
        override val isFireTablet = false
        override val isTablet = tablet
    }

    @Test
    fun screenTrackersAreTheLoggerOutsideProductionAndCrashlyticsOnTabletsWithTrackingOn() {
        val crashlytics = CrashlyticsScreenTracker()
        val tracking = services[TrackingToggle::class.java]
        // Turns the provider's result into a list so that both content and order are compared. The
        // same crashlytics tracker and toggle are passed to every call.
        fun trackers(environment: Environment2, tablet: Boolean) =
            ClientConfigProvider.provideClientConfig(environment, crashlytics, tracking, device(tablet)).toList()

        tracking.setEnabled(true)
        // With tracking on in production, a tablet gets only crashlytics and a phone gets no
        // tracker at all.
        assertEquals(listOf(crashlytics), trackers(Environment2.PRODUCTION, tablet = true))
        assertEquals(emptyList<Any>(), trackers(Environment2.PRODUCTION, tablet = false))
        // Outside production, a tablet with tracking on gets both, logger first, so order is part
        // of the rule.
        assertEquals(listOf(TrackingLogger.logger, crashlytics), trackers(Environment2.STAGING, tablet = true))
        // With tracking off, the TEST environment on a tablet keeps only the logger, so
        // crashlytics depends on the toggle.
        tracking.setEnabled(false)
        assertEquals(listOf(TrackingLogger.logger), trackers(Environment2.TEST, tablet = true))
    }

    @Test
    fun consentPageIsTheProductionOneOnlyInProduction() {
        // DEVELOPMENT gets the preprod consent page; of the two environments checked, only
        // PRODUCTION maps to the prod page.
        assertEquals(app.getString(de.renmezo.prirodor.R.string.cmp_url_prod), StringProvider2.provideString(app, Environment2.PRODUCTION))
        assertEquals(app.getString(de.renmezo.prirodor.R.string.cmp_url_preprod), StringProvider2.provideString(app, Environment2.DEVELOPMENT))
    }
}
