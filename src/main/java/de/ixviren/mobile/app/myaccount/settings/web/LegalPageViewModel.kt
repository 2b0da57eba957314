/*
 * Turns the "title" saved-state argument into a legal page screen, or into a navigation event when
 * the title matches no known page. The layout is built once, during construction. Any event posted
 * in that step waits in pageEvents, which the host reads through state. Callbacks from the built
 * screen are routed into the same sink, so the host handles every exit the same way.
 */
package de.ixviren.mobile.app.myaccount.settings.web

import android.net.Uri
import android.webkit.URLUtil
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import de.ixviren.mobile.ui.widget.DismissSource
import de.renmezo.prirodor.R
import errors3.MessageException
import app.eventsink.EventSink
import app.eventsink.EventSource
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import app.legal.LegalPage
import app.legal.LegalPageLayoutConfig
import app.legal.LegalPageScreen
import app.legal.LegalPageScreenFactory
import app.nonfatal.NonFatalReportSink
import resources.ResourceProvider

internal class LegalPageViewModel @Inject constructor(
    private val legalPageLayoutFactory: LegalPageScreenFactory,
    private val resourceProvider: ResourceProvider,
    private val nonFatalReporter: NonFatalReportSink,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Must stay declared above layout: Kotlin runs property initializers in order, and
     * createLayout posts to this sink during construction.
     */
    private val pageEvents = EventSink<LegalPageEvent>()

    /**
     * Null when the title matched no page; in that case an Open or Back event has already been
     * posted.
     */
    val layout: LegalPageScreen? = createLayout(savedStateHandle.get<String>("title"))
    val state: StateFlow<EventSource<LegalPageEvent>> = pageEvents.state

    private fun createLayout(pageTitle: String?): LegalPageScreen? {
        val page = when {
            // Titles are compared with the localized resource strings, so the argument must equal
            // the text in the current locale; two titles each lead to TERMS_OF_USE and to
            // ACCESSIBILITY.
            pageTitle == resourceProvider.getString(R.string.legal_imprint_title) -> LegalPage.IMPRINT

            pageTitle == resourceProvider.getString(R.string.legal_data_policy_title) -> LegalPage.DATA_PROTECTION

            pageTitle == resourceProvider.getString(R.string.legal_cookie_notices_title) -> LegalPage.COOKIE_NOTICES

            pageTitle == resourceProvider.getString(R.string.legal_transparency_notices_title) -> LegalPage.TRANSPARENCY_NOTICES

            pageTitle == resourceProvider.getString(R.string.legal_terms_of_use_title) -> LegalPage.TERMS_OF_USE

            pageTitle == resourceProvider.getString(R.string.legal_terms_of_use_short_title) -> LegalPage.TERMS_OF_USE

            pageTitle == resourceProvider.getString(R.string.legal_license_notes_title) -> LegalPage.LICENCES

            pageTitle == resourceProvider.getString(R.string.legal_accessibility_notes_title) -> LegalPage.ACCESSIBILITY

            pageTitle == resourceProvider.getString(R.string.legal_accessibility_title) -> LegalPage.ACCESSIBILITY

            else -> {
                // An unknown title may itself be a web address to open externally
                val uri = pageTitle?.let { Uri.parse(it) }
                if (URLUtil.isNetworkUrl(pageTitle) && uri != null) {
                    pageEvents.post(LegalPageEvent.Open(uri))
                } else {
                    nonFatalReporter.report(MessageException("Launched with unknown page title or invalid URL: $pageTitle"))
                    pageEvents.post(LegalPageEvent.Back)
                }
                // No page means no screen is built below.
                null
            }
        }
        // Passing sendBackEvent lets the screen's back dismissal post the same Back event used for
        // unknown titles.
        return page?.let { legalPageLayoutFactory.create(LegalPageLayoutConfig(it, DismissSource.BACK, ::sendBackEvent)) }
    }

    private fun sendBackEvent() {
        pageEvents.post(LegalPageEvent.Back)
    }
}
