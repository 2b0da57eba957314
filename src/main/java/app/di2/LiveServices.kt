package app.di2

import android.content.Context
import app.nonfatal.NonFatalReportSink
import live.discovery.ui.ClickTrigger
import live.discovery.ui.SharedClickTrigger
import network.apollo.ApolloExecutor
import pagelayout.PageLayoutConfigRepository
import pagelayout.PageLayoutConfigSource
import servicelocator.ServiceLocator

/** Registers what the live TV tab's page (LiveDiscoveryFragment, LiveDiscoveryViewModel) asks the app's services for. */
internal fun ServiceLocator.registerLiveServices(appContext: Context) {
    // One trigger for the app: the screen that asks for the transition to live TV and the live page share it.
    registerLazyFactory(ClickTrigger::class.java) { SharedClickTrigger() }
    // The layout of a page (its blocks) from the content API; the live page's LivePageRepository reads "/livepage".
    registerLazyFactory(PageLayoutConfigSource::class.java) { locator ->
        PageLayoutConfigRepository(locator[ApolloExecutor::class.java], locator[NonFatalReportSink::class.java])
    }
}
