package epg

import androidx.test.core.app.ApplicationProvider
import app.coroutines.coroutineLauncher
import app.di2.AppComponent
import app.locator.ServiceLocator
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.ui.widget.DismissSource
import epg.layout.EpgLayoutConfig
import epg.layout.EpgLayoutFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The programme guide's layout as the app's EpgScreenController builds it, on a phone and on a tablet. */
@RunWith(RobolectricTestRunner::class)
class EpgScreenControllerTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()

    /** The layout's loading jobs go to a cancelled scope, so nothing is fetched. */
    private fun layout(): EpgLayoutImpl {
        val cancelled = CoroutineScope(Job().apply { cancel() })
        return ServiceLocator.get(app, AppComponent::class.java).services[EpgLayoutFactory::class.java]
            .createLayout(EpgLayoutConfig(cancelled.coroutineLauncher(), DismissSource.CLOSE) {}) as EpgLayoutImpl
    }

    // Robolectric's default screen is a phone's (smallest width 320dp).
    @Test
    fun onAPhoneTheGuideHasNoLandscapeLayout() {
        assertNull(layout().landscapeLayout)
    }

    @Test
    @Config(qualifiers = "sw800dp-w800dp-h1280dp")
    fun onATabletTheGuideHasItsLandscapeLayout() {
        assertNotNull(layout().landscapeLayout)
    }
}
