package app.di2

import android.content.Context
import app.coroutines.DispatcherProvider
import app.nonfatal.NonFatalReportSink
import de.ixviren.domain.legal.internal.LegalPageRepository
import legal.LegalDataSource
import network.apollo.ApolloExecutor
import py.Country
import servicelocator.ServiceLocator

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
}
