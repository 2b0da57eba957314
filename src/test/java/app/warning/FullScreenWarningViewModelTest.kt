/*
 * Builds the full-screen warning view model over a real WebView version checker and calls refresh
 * once under Robolectric. It then checks both the resulting UI state and the non-fatal reports.
 * The checker's reports go through an anonymous sink into a local list, so one refresh call shows
 * both the warning that was chosen and the error that was reported.
 */
package app.warning

import androidx.test.core.app.ApplicationProvider
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import config.model.DisplayFrequency
import config.model.Icon2
import config.model.InfoScreen
import config2.ConfigOverrides
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Without a WebView package the screen warns about the WebView (and reports it), whatever info
 * screen the config holds.
 */
@RunWith(RobolectricTestRunner::class)
class FullScreenWarningViewModelTest {
    @Test
    fun missingWebViewShowsWebViewWarning() {
        // Collects every report the checker sends during the test, in the order they are sent.
        val reports = mutableListOf<NonFatalReport>()
        val checker = WebViewVersionChecker(
            ApplicationProvider.getApplicationContext(),
            object : NonFatalReportSink {
                override fun report(report: NonFatalReport) {
                    reports += report
                }
            },
        )
        // An info screen is set as the override fallback, so the test asserts the WebView warning
        // even when an info screen is available to show.
        val overrides = ConfigOverrides().apply { fallback = infoScreen() }
        val viewModel = FullScreenWarningViewModel(checker, overrides)

        viewModel.refresh()

        assertEquals(WebViewNotSupportedWarning("no-webview-package"), viewModel.uiState.value.fullScreenWarning)
        // single() also fails if the refresh sent no report or more than one, so exactly one
        // report must be a WebViewPackageNotFoundError.
        assertTrue(reports.single() is WebViewPackageNotFoundError)
    }

    private fun infoScreen() = InfoScreen(
        id = "info", icon = Icon2.ERROR, frequency = DisplayFrequency.Always,
        sdkVersionsPredicate = null, appVersionsPredicate = null, installerStorePredicate = null,
        tenantPredicate = null, headline = "Headline", message = "Message", infoButtonText = "More",
        infoButtonUrl = "http://localhost/info", proceedButtonText = null,
        backgroundImagePortraitUrl = null, backgroundImageLandscapeUrl = null,
    )
}
