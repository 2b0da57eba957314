/*
 * Exercises the teaser sheet of PelraRexViewModel with stubs for every collaborator: a promo
 * config of two assets, a feature flag fixed by the test, a recording tracker and a bridge factory
 * that must not be called. Showing a teaser puts a sheet with that asset's URL into the state. A
 * second teaser is ignored while a sheet is open. A swipe to hide is refused and raises a
 * cancellation dialog instead.
 */
package app.pelrarex

import app.analytics.AnalyticsEvent
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import app.promo.PelraRexProvider
import app.promo.PromoAsset
import app.promo.PromoConfig
import build.BuildType
import de.ixviren.mobile.ui.widget.BottomSheetContent.BottomSheetValue
import de.ixviren.mobile.ui.widget.DismissPolicy
import de.ixviren.mobile.ui.widget.JoynToast
import featureflags.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import text.UiText
import toast.ToastManager
import tracking.EventTracker

class PelraRexViewModelTest {

    private val tracked = mutableListOf<AnalyticsEvent>()

    /**
     * flagOn answers every flag query, so false switches off all flags, the promo flag included.
     */
    private fun viewModel(flagOn: Boolean = true) = PelraRexViewModel(
        config = TopShotConfig(url = "", username = null, password = null),
        tracker = object : EventTracker {
            override fun track(event: AnalyticsEvent) { tracked += event }
        },
        featureFlags = object : FeatureFlags {
            override fun isEnabled(flag: featureflags.FeatureFlag) = flagOn
        },
        bridgeFactory = object : TopShotWebBridge.TopShotBridgeFactory {
            // Throws if called, so any path that reaches the web bridge fails the test.
            override fun create(
                storagePermissionRequester: androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean>,
                onAction: (WebAppEvent) -> Unit,
            ): TopShotWebBridge = error("no web view in this test")
        },
        buildType = BuildType.PRODUCTION,
        mainScope = CoroutineScope(Dispatchers.Unconfined),
        pelraRexConfigProvider = object : PelraRexProvider {
            override fun get() = PromoConfig(
                listOf(
                    PromoAsset("a", "bg", "Headline A", "Text A", "https://promo.example/a", "A"),
                    PromoAsset("b", "bg", "Headline B", "Text B", "https://promo.example/b", "B"),
                )
            )
        },
        nonFatalReporter = object : NonFatalReportSink {
            override fun report(report: NonFatalReport) = Unit
        },
        joynToastController = object : ToastManager {
            // Stays null, since these tests show no toast.
            override val state: StateFlow<JoynToast?> = MutableStateFlow(null)
            override fun show(icon: Int?, message: UiText, displayStyle: DismissPolicy) = Unit
        },
    )

    @Test
    fun `a teaser opens one sheet with its asset's page and a second one waits until it is closed`() {
        val viewModel = viewModel()

        viewModel.showTeaser("a")
        val sheet = viewModel.state.value
        assertEquals("https://promo.example/a", sheet?.webUrl)

        // With a sheet already open, the state must still equal the first sheet.
        viewModel.showTeaser("b")
        assertEquals(sheet, viewModel.state.value)
    }

    @Test
    fun `no sheet opens while the promo flag is off or for an unknown asset`() {
        // Each line uses a new view model: apply shows the teaser, then also checks that the state
        // stayed null.
        viewModel(flagOn = false).apply { showTeaser("a") }.also { assertNull(it.state.value) }
        viewModel().apply { showTeaser("unknown") }.also { assertNull(it.state.value) }
    }

    @Test
    fun `swiping the sheet away asks for confirmation and keeps it open`() {
        val viewModel = viewModel()
        viewModel.showTeaser("a")
        val sheet = viewModel.state.value!!

        // Expanding is allowed and raises no dialog.
        assertTrue(sheet.confirmValueChange(BottomSheetValue.Expanded))
        assertNull(viewModel.state.value?.cancellationDialog)

        // Hiding is refused: the call returns false, the sheet stays in the state and now carries
        // a cancellation dialog.
        assertFalse(sheet.confirmValueChange(BottomSheetValue.Hidden))
        assertNotNull(viewModel.state.value)
        assertNotNull(viewModel.state.value?.cancellationDialog)
    }
}
