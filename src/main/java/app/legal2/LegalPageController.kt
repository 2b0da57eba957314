/*
 * Drives one legal page. On construction it picks an app bar title from the page type and tenant,
 * builds the layout object, and starts loading the page's HTML in the given scope. The Loading,
 * Content and Error states go into a private MutableStateFlow that the layout reads as a read-only
 * StateFlow, so this controller is the only writer. The licences page is built locally by
 * LicencesContentBuilder, and every other page type is fetched from LegalDataSource. A failed load
 * swaps in an error layout whose retry button runs the same fetch again, and the layout's onShown
 * callback sends the tracked page event.
 */
package app.legal2

import de.ixviren.foundation.result.JoynError
import de.ixviren.mobile.legal.R
import de.ixviren.mobile.ui.widget.DismissSource
import de.ixviren.mobile.ui.widget.JoynAppBar
import de.ixviren.mobile.ui.widget.WebViewLayout
import de.ixviren.mobile.ui.widget.JoynButton
import de.ixviren.mobile.ui.widget.MobileErrorLayout
import app.orientation.ListItemBuilder
import app.error2.ScreenError
import legal.LegalDataSource
import legal.LegalDocumentType
import app.result.Result2 as LegalResult
import py.Country as TenantEnvironment
import text.UiText
import app.analytics.BaseScreenEvent as TrackedPage
import tracking.EventTracker as Events
import app.legal.LegalPageLayoutConfig as Config
import app.legal.LegalPage as Page
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Controller for the legal page.
 * Loads the page content and exposes it through [layout].
 */
internal class LegalPageController(

    private val config: Config,
    private val legalDataSource: LegalDataSource,
    private val unifiedTracker: Events,
    private val scope: CoroutineScope,
    private val licencesContentBuilder: LicencesContentBuilder,
    private val appBarBuilder: ListItemBuilder,
    tenant: TenantEnvironment
) {

    /***********************************************************************************************
     * Member variables
     **********************************************************************************************/
    private val pageType: Page = config.page
    /**
     * Built on first access, which happens only inside the onShown lambda, so the tracked page
     * object is created once per controller and reused on later shows.
     */
    private val title: TrackedPage by lazy { buildTitle() }
    /**
     * Starts as Loading so the layout shows the loading indicator before any fetch finishes. It
     * must be declared before layout, because property initializers run in declaration order and
     * layout reads this flow.
     */
    private val state = MutableStateFlow<LegalPageState>(LegalPageState.Loading)

    /***********************************************************************************************
     * Public API
     **********************************************************************************************/

    val layout: LegalPageLayoutImpl = LegalPageLayoutImpl(
        appBar = buildAppBar(tenant),
        showAppBarDivider = config.style == DismissSource.CLOSE,
        state = state.asStateFlow(),
        onDismiss = config.onDismiss,
        onShown = { unifiedTracker.track(title) }
    )

    /***********************************************************************************************
     * Init
     **********************************************************************************************/

    init {
        // Runs after all the properties above are initialized. The fetch is launched in scope, so
        // the constructor returns before any content arrives.
        fetch()
    }

    /***********************************************************************************************
     * Private Logic
     **********************************************************************************************/

    private fun buildAppBar(tenant: TenantEnvironment): JoynAppBar {
        // Only the terms-of-use title depends on the tenant: AUSTRIA gets the long title, while
        // GERMANY and SWITZERLAND get the short one. Neither when has an else branch, so each page
        // and tenant value must be listed here for this to compile.
        return when (pageType) {
            Page.IMPRINT -> R.string.legal_imprint_title
            Page.DATA_PROTECTION -> R.string.legal_data_policy_title
            Page.TERMS_OF_USE -> when (tenant) {
                TenantEnvironment.AUSTRIA -> R.string.legal_terms_of_use_title
                TenantEnvironment.GERMANY,
                TenantEnvironment.SWITZERLAND -> R.string.legal_terms_of_use_short_title
            }
            Page.LICENCES -> R.string.legal_license_notes_title
            Page.ACCESSIBILITY -> R.string.legal_accessibility_notes_title
            Page.TRANSPARENCY_NOTICES -> R.string.legal_transparency_notices_title
            Page.COOKIE_NOTICES -> R.string.legal_cookie_notices_title
        }.let { string ->
            appBarBuilder
                .withStringResource(UiText.fromResource(string))
                .withStyle(config.style, config.onDismiss)
                .build()
        }
    }

    /**
     * Called from inside the fetch coroutine. The retry lambdas capture this controller, so a
     * retry launches a new load in the same scope.
     */
    private fun showError(
        error: JoynError,
    ) {
        // NoInternet shows the no-internet layout, every other error the generic one; both put
        // retry on their button, and both retries call fetch again.
        val errorLayout = when (error) {
            is JoynError.NoInternet -> MobileErrorLayout.createNoInternet(
                primaryButton = JoynButton.retry(action = { fetch() }),
                onDisplayed = { unifiedTracker.track(ScreenError.noInternetRetry()) }
            )

            else -> MobileErrorLayout.createGeneric(
                primaryButton = JoynButton.retry(action = { fetch() }),
                onDisplayed = { unifiedTracker.track(ScreenError.genericRetry()) }
            )
        }
        // Replaces whatever state is current, so the layout drops the loading indicator and
        // renders the error layout.
        return state.update {
            LegalPageState.Error(errorLayout)
        }
    }

    /**
     * The analytics names are fixed English strings with no tenant input, unlike the localized app
     * bar titles chosen in buildAppBar.
     */
    private fun buildTitle(): TrackedPage {
        return TrackedPage(
            when (pageType) {
                Page.IMPRINT -> "Imprint"
                Page.DATA_PROTECTION -> "Data Privacy"
                Page.TERMS_OF_USE -> "Terms of Service"
                Page.LICENCES -> "License Information"
                Page.ACCESSIBILITY -> "Accessibility"
                Page.TRANSPARENCY_NOTICES -> "Transparency"
                Page.COOKIE_NOTICES -> "Cookie Notices"
            }
        )
    }

    /**
     * Each call launches a separate coroutine and does not cancel an earlier one. When two loads
     * overlap, the one that finishes last decides the state.
     */
    private fun fetch() {
        scope.launch {
            // Set first so that a retry from the error layout shows the loading indicator again
            // while the new load runs.
            state.update { LegalPageState.Loading }
            val result = loadContent()
            // On success the HTML string is wrapped in a WebViewLayout and published as Content.
            if (result.isSuccess) {
                val html = result.value
                state.update {
                    LegalPageState.Content(
                        WebViewLayout(html)
                    )
                }
            }
            // An error result goes to showError, which replaces the state with an error layout.
            result.error?.let { showError(it) }
        }
    }

    /**
     * Each remote page maps to the LegalDocumentType of the same name. LICENCES is the only type
     * that skips the data source: it wraps the locally built HTML in a success result, so it does
     * no network work and never returns an error result here.
     */
    private suspend fun loadContent(): LegalResult<String> {
        return when (pageType) {
            Page.IMPRINT -> legalDataSource.fetchPage(LegalDocumentType.IMPRINT)
            Page.DATA_PROTECTION -> legalDataSource.fetchPage(LegalDocumentType.DATA_PROTECTION)
            Page.TERMS_OF_USE -> legalDataSource.fetchPage(LegalDocumentType.TERMS_OF_USE)
            Page.LICENCES -> LegalResult.success(licencesContentBuilder.getLicencesHtml())
            Page.ACCESSIBILITY -> legalDataSource.fetchPage(LegalDocumentType.ACCESSIBILITY)
            Page.TRANSPARENCY_NOTICES -> legalDataSource.fetchPage(LegalDocumentType.TRANSPARENCY_NOTICES)
            Page.COOKIE_NOTICES -> legalDataSource.fetchPage(LegalDocumentType.COOKIE_NOTICES)
        }
    }

    /***********************************************************************************************
     * Factory
     **********************************************************************************************/

    interface ControllerFactory {
        /**
         * Builds one controller per config. LegalPageLayoutFactoryImpl calls this and hands out
         * only the resulting layout.
         */
        fun create(config: Config): LegalPageController
    }
}
