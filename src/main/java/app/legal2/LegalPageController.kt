package app.legal2

import de.ixviren.foundation.result.JoynError
import de.ixviren.mobile.legal.R
import de.ixviren.mobile.ui.widget.AppBarNavigationIcon
import de.ixviren.mobile.ui.widget.JoynAppBar
import de.ixviren.mobile.ui.widget.WebViewLayout
import de.ixviren.mobile.ui.widget.JoynButton
import de.ixviren.mobile.ui.widget.MobileErrorLayout
import app.orientation.ListItemBuilder
import app.errorevents.ErrorViewEvents
import app.legaldata.LegalDataSource
import app.legaldata.LegalDocumentType
import app.result.LegalResult
import app.tenant.TenantEnvironment
import app.text.UiText
import app.eventsink.TrackedPage
import app.eventsink.EventSource as Events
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
class LegalPageController(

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
    private val pageType: Page = config.style
    /**
     * Built on first use, which is the first onDisplayed call, so pageType is already set by then.
     */
    private val title: TrackedPage by lazy { buildTitle() }
    /**
     * Must stay declared above layout: properties initialise in order, and layout reads state
     * while it is being built.
     */
    private val state = MutableStateFlow<LegalPageState>(LegalPageState.Loading)

    /***********************************************************************************************
     * Public API
     **********************************************************************************************/

    val layout: LegalPageLayoutImpl = LegalPageLayoutImpl(
        appBar = buildAppBar(tenant),
        showAppBarDivider = config.dismissOptions == AppBarNavigationIcon.CLOSE,
        state = state.asStateFlow(),
        onDismiss = config.onDismiss,
        onDisplayed = { unifiedTracker.observe(title) }
    )

    /***********************************************************************************************
     * Init
     **********************************************************************************************/

    init {
        // Runs after every property above is set, so creating a controller starts loading at once
        // in scope, with no separate start call.
        fetch()
    }

    /***********************************************************************************************
     * Private Logic
     **********************************************************************************************/

    private fun buildAppBar(tenant: TenantEnvironment): JoynAppBar {
        // This when is an expression, so it must cover every Page value; the compiler flags any
        // value added later.
        return when (pageType) {
            Page.IMPRINT -> R.string.legal_imprint_title
            Page.DATA_PROTECTION -> R.string.legal_data_policy_title
            // Only this title depends on the tenant. AUSTRIA gets the full title; GERMANY and
            // SWITZERLAND get the short one.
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
                .withStringResource(UiText.Res(string))
                .withStyle(config.dismissOptions, config.onDismiss)
                .build()
        }
    }

    private fun showError(
        error: JoynError,
    ) {
        // Only NoInternet puts retry on the primary button; every other error puts it on the
        // secondary button. Both retries call fetch again.
        val errorLayout = when (error) {
            is JoynError.NoInternet -> MobileErrorLayout.noInternet(
                primaryButton = JoynButton.retry(onClick = { fetch() }),
                displayedCallback = { unifiedTracker.observe(ErrorViewEvents.noInternet()) }
            )

            else -> MobileErrorLayout.generic(
                secondaryButton = JoynButton.retry(onClick = { fetch() }),
                displayedCallback = { unifiedTracker.observe(ErrorViewEvents.genericError()) }
            )
        }
        return state.update {
            LegalPageState.Error(errorLayout)
        }
    }

    /**
     * These are fixed English tracking names that do not follow the app language, so renaming one
     * changes the page name sent to the tracker.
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
     * Each call, including every retry, launches a new coroutine and first resets the state to
     * Loading, so a retry shows the spinner again.
     */
    private fun fetch() {
        scope.launch {
            state.update { LegalPageState.Loading }
            val result = loadContent()
            if (result.isSuccess) {
                val html = result.value
                state.update {
                    LegalPageState.Content(
                        WebViewLayout(html)
                    )
                }
            }
            // Checked separately from isSuccess. A failed result replaces Loading with an error
            // layout.
            result.error?.let { showError(it) }
        }
    }

    private suspend fun loadContent(): LegalResult<String> {
        return when (pageType) {
            Page.IMPRINT -> legalDataSource.load(LegalDocumentType.IMPRINT)
            Page.DATA_PROTECTION -> legalDataSource.load(LegalDocumentType.DATA_PROTECTION)
            Page.TERMS_OF_USE -> legalDataSource.load(LegalDocumentType.TERMS_OF_USE)
            // Licences are built on the device and always succeed; the other pages come from
            // legalDataSource and can fail.
            Page.LICENCES -> LegalResult.success(licencesContentBuilder.getLicencesHtml())
            Page.ACCESSIBILITY -> legalDataSource.load(LegalDocumentType.ACCESSIBILITY)
            Page.TRANSPARENCY_NOTICES -> legalDataSource.load(LegalDocumentType.TRANSPARENCY_NOTICES)
            Page.COOKIE_NOTICES -> legalDataSource.load(LegalDocumentType.COOKIE_NOTICES)
        }
    }

    /***********************************************************************************************
     * Factory
     **********************************************************************************************/

    interface ControllerFactory {
        fun create(config: Config): LegalPageController
    }
}
