package app.di2

import android.content.Context
import app.coroutines.DispatcherProvider
import app.legal.LegalPageLayoutConfig
import app.legal.LegalPageScreenFactory
import app.legal2.LegalPageController
import app.legal2.LegalPageLayoutFactoryImpl
import app.legal2.LicencesContentBuilder
import app.nonfatal.NonFatalReportSink
import app.orientation.ListItemBuilder
import de.ixviren.domain.legal.internal.LegalPageRepository
import legal.LegalDataSource
import network.apollo.ApolloExecutor
import py.Country
import kotlinx.coroutines.CoroutineScope
import servicelocator.ServiceLocator
import tracking.EventTracker

/** The legal pages' content (imprint, terms, data protection …) from the content API. */
internal fun ServiceLocator.registerLegalServices(appContext: Context) {
    registerLazyFactory(LegalDataSource::class.java) { locator ->
        LegalPageRepository(
            appContext,
            locator[NonFatalReportSink::class.java],
            locator[ApolloExecutor::class.java],
            locator[Country::class.java],
            locator[DispatcherProvider::class.java].ioDispatcher(),
        )
    }
    // The legal page screen (web page screen, subscription and age-verification flows): each page gets its own
    // controller, which loads the document from the source above.
    registerLazyFactory(LegalPageScreenFactory::class.java) { locator ->
        LegalPageLayoutFactoryImpl(object : LegalPageController.ControllerFactory {
            override fun create(config: LegalPageLayoutConfig) = LegalPageController(
                config,
                locator[LegalDataSource::class.java],
                locator[EventTracker::class.java],
                locator[CoroutineScope::class.java],
                LicencesContentBuilder(appContext),
                locator[ListItemBuilder::class.java],
                locator[Country::class.java],
            )
        })
    }
}
