/*
 * Calls PlaybackModule's generated presenter provider with the app's real services, except
 * connectivity, which a local object reports from a mutable field. One test varies country and
 * build type and checks the activity, the age descriptors and the debug flag. The other drives the
 * mobile-data rule by switching the connection and confirming. The mobile-data preference lives in
 * the component's AppPreferences, so the test sets it before reading restrictions.
 */
package app.di2

import androidx.test.core.app.ApplicationProvider
import app.connectivity.ConnectivityState
import app.connectivity.model.ConnectivityType
import app.locator.ServiceLocator as ComponentLocator
import app.prefs.AppPreferences
import app.session2.UserManager
import build.BuildType
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.playback.PlaybackActivity
import de.ixviren.mobile.fsk.FskConfig
import featureflags.FeatureFlags
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import py.Country

/**
 * The player's configuration as PlaybackModule provides it (through its generated provider) from the
 * app's own services.
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackModuleTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val services = ComponentLocator.get(app, AppComponent::class.java).services
    /**
     * currentType is read on every access, so changing this field mid-test changes what the
     * config's mobile-data logic sees. observe() emits only the value current when it is
     * subscribed.
     */
    private var connection = ConnectivityType.Wifi
    private val connectivity = object : ConnectivityState {
        override val currentType get() = connection
        override fun observe(): Observable<ConnectivityType> = Observable.just(connection)
    }

    /**
     * Each call builds a new config; only country and build type vary, and all other inputs come
     * from the application's component.
     */
    private fun config(country: Country, buildType: BuildType) = PresenterProvider.providePresenter(
        PlaybackModule(), country, buildType, services[FeatureFlags::class.java], services[FskConfig::class.java],
        services[AppPreferences::class.java], connectivity, services[UserManager::class.java],
    )

    @Test
    fun playerStartsThePlaybackActivityWithAgeDescriptorsForAustriaOnlyAndDebugInInternalBuilds() {
        // Takes the component's own Country rather than a fixed value, alongside a production
        // build: no age descriptors and no debug mode.
        val german = config(services[Country::class.java], BuildType.PRODUCTION)
        assertEquals(PlaybackActivity::class.java, german.playbackActivityComponent)
        assertFalse(german.includeAgeDescriptors)
        assertFalse(german.isDebugMode)
        // Austria with a QA build turns on both age descriptors and debug mode.
        val austrianQa = config(Country.AUSTRIA, BuildType.QA)
        assertTrue(austrianQa.includeAgeDescriptors)
        assertTrue(austrianQa.isDebugMode)
    }

    @Test
    fun mobileDataRestrictsAutoplayUntilConfirmed() {
        val usage = config(Country.GERMANY, BuildType.PRODUCTION).mobileDataUsage
        // The preference is switched off first, so the restriction then depends only on the
        // connection type.
        services[AppPreferences::class.java].setMobileDataEnabled(false)
        assertFalse("no restriction on wifi", usage.hasRestriction())
        // Moving to mobile LTE while the preference is off brings the restriction in.
        connection = ConnectivityType.MobileLTE
        assertTrue(usage.hasRestriction())
        // Confirming stores the preference as on, which lifts the restriction even on LTE.
        usage.onConfirm()
        assertTrue(services[AppPreferences::class.java].isMobileDataEnabled())
        assertFalse(usage.hasRestriction())
    }
}
