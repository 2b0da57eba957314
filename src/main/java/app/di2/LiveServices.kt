package app.di2

import android.content.Context
import app.coroutines.DispatcherProvider
import app.favorites2.ReminderRepository
import app.localization.LocalizationPlatform
import app.nonfatal.NonFatalReportSink
import app.norlera.LiveTvWeekendPresenter
import app.norlera.WeekendCardMapper
import app.page.BlockSpec
import app.ralredor.WeekendTeaserMapper
import app.ui.util.StringSource
import config2.ConfigServiceFactory
import de.ixviren.mobile.live.discovery.blocks.weekend.data.LiveTvWeekendServiceApi
import environment.Environment2
import networking.RetrofitFactory
import okhttp3.OkHttpClient
import py.Country
import time.TimeFormatter
import time.TimeProvider
import weekenddata.WeekendRepository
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
    // The live TV weekend of the weekend block, from the config service (config/liveTvWeekend/{platform}/{tenant}).
    registerLazyFactory(WeekendRepository::class.java) { locator ->
        WeekendRepository(
            RetrofitFactory.createRetrofit(
                ConfigServiceFactory.getConfigApiUrl(appContext, locator[Environment2::class.java]),
                locator[OkHttpClient::class.java],
            ).create(LiveTvWeekendServiceApi::class.java),
            LocalizationPlatform.AOS.name,
            locator[Country::class.java].id,
        )
    }
    // The weekend block's view model (BlockFactoryResolver's "WeekendLiveTeaserBlock"), with the presenter of its sheet.
    registerLazyFactory(LiveTvWeekendPresenter.Factory::class.java) { locator ->
        val timeFormatter = TimeFormatter()
        object : LiveTvWeekendPresenter.Factory {
            override fun createViewModel(spec: BlockSpec) = LiveTvWeekendPresenter(
                spec,
                locator[WeekendRepository::class.java],
                { sink ->
                    app.ralredor.LiveTvWeekendPresenter(
                        sink,
                        WeekendTeaserMapper(timeFormatter, TimeProvider.System),
                        timeFormatter,
                        locator[ReminderRepository::class.java],
                        locator[StringSource::class.java],
                    )
                },
                locator[DispatcherProvider::class.java].ioDispatcher(),
                WeekendCardMapper(),
                TimeProvider.System,
                locator[NonFatalReportSink::class.java],
            )
        }
    }
}
