/*
 * Holds the full-screen warning as a state flow that starts at NoWarning and changes only when
 * refresh is called. refresh asks the WebView checker first. An unsupported WebView yields a
 * WebViewNotSupportedWarning carrying the reported version. Otherwise it yields a GeneralWarning
 * built from the fallback entry of the config overrides. Each call replaces only the warning field
 * of the current state, so collectors of uiState see every change.
 */
package app.warning

import androidx.lifecycle.ViewModel
import app.logging.info
import app.logging.printer
import app.logging.untaggedDelegate
import config.model.Icon2 as Icon
import config2.ConfigOverrides
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class FullScreenWarningViewModel(
    private val webViewVersionValidator: WebViewVersionChecker,
    private val appConfigStore: ConfigOverrides
) : ViewModel() {

    private val logger by untaggedDelegate()

    /**
     * Kept private so only this class writes the state; views read the read-only view exposed
     * below.
     */
    private val mutableUiState = MutableStateFlow(
        FullScreenWarningUiState(NoWarning)
    )
    val uiState = mutableUiState.asStateFlow()

    fun refresh() {
        logger.printer()?.info(null) { "fetchWarningData" }

        if (!webViewVersionValidator.isWebViewSupported()) {
            logger.printer()?.info(null) { "WebView version is not supported" }
            showUnsupportedWebView(webViewVersionValidator.getWebViewVersion())
        } else {
            logger.printer()?.logError(null) { "User info screen needed" }
            updateWarningState()
        }
    }

    private fun updateWarningState() {
        // Each field has its own default when fallback is null. The id becomes empty, the icon
        // becomes ERROR and the texts and info URL become empty strings. Further usage stays
        // allowed, and the proceed text and both image URLs stay null.
        mutableUiState.update { currentState ->
            currentState.copy(
                fullScreenWarning = GeneralWarning(
                    id = appConfigStore.fallback?.id ?: "",
                    icon = appConfigStore.fallback?.icon ?: Icon.ERROR,
                    headline = appConfigStore.fallback?.headline.orEmpty(),
                    message = appConfigStore.fallback?.message.orEmpty(),
                    infoButtonText = appConfigStore.fallback?.infoButtonText.orEmpty(),
                    infoButtonUrl = appConfigStore.fallback?.infoButtonUrl.orEmpty(),
                    isFurtherAppUsageAllowed = appConfigStore.fallback?.isFurtherAppUsageAllowed ?: true,
                    proceedButtonText = appConfigStore.fallback?.proceedButtonText,
                    backgroundImagePortraitUrl = appConfigStore.fallback?.backgroundImagePortraitUrl,
                    backgroundImageLandscapeUrl = appConfigStore.fallback?.backgroundImageLandscapeUrl
                )
            )
        }
    }

    private fun showUnsupportedWebView(versionNumber: String) {
        mutableUiState.update { currentState ->
            currentState.copy(
                fullScreenWarning = WebViewNotSupportedWarning(
                    version = versionNumber
                )
            )
        }
    }
}
