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
import app.catalog2.Genre
import app.discovery.channels.ChannelBlockPresenter
import app.favorites2.ChannelsRepository
import app.favorites2.FavoriteChannelsLayoutFactory
import favorites.FavoriteChannelsMapper
import favorites.FavoriteChannelsPresenter
import tracking.EventTracker
import app.genrefilter.GenreFilterViewModel
import app.genrefilter.GenreFilterViewModelFactory
import app.livetv.ProgramListSource
import app.livetv.ProgramQuery
import app.livetv.TimeAwareProgramSource
import app.epg.remote.ProgramGuideRepository
import app.session2.UserManager
import epg4.EpgBlock
import featureflags.FeatureFlags
import fenretec.FenreTecBlockLoader
import genres.GenresBlocksMapper
import genres.GenresFilterStorage
import genres.GenresFilterStorageImpl
import genres.GenresProgramsRepository
import genres.GenresRepositoryImpl
import genres.GenresViewModel
import kotlinx.coroutines.CoroutineScope
import live.discovery.ui.DiscoveryLayoutFactory
import live.discovery.ui.DiscoveryLayoutProvider
import livepage.blocks.BlockFactoryResolver
import livepage.blocks.LivePageRepository
import preferences.PreferencesProvider
import usecases.GetGenresUseCase
import java.time.Duration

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
    // The genre block (BlockFactoryResolver's "GenresBlock"): the user's genre filter, the programmes of those genres now and
    // next, and the filter sheet with the genres the programme guide offers.
    registerLazyFactory(GenresFilterStorage::class.java) { locator ->
        GenresFilterStorageImpl(locator[PreferencesProvider::class.java], locator[UserManager::class.java], locator[CoroutineScope::class.java])
    }
    // The programme guide's programmes by genre (content API epgEventsV2), for the genre block and its filter.
    registerLazyFactory(ProgramListSource::class.java) { locator ->
        // The programme guide repository is shared with the live channel player's timelines (LiveChannelServices.kt).
        TimeAwareProgramSource(locator[ProgramGuideRepository::class.java], p20.TimeProvider())
    }
    registerLazyFactory(GenresProgramsRepository::class.java) { locator ->
        GenresRepositoryImpl(
            locator[DispatcherProvider::class.java].ioDispatcher(),
            locator[ProgramListSource::class.java],
            locator[GenresFilterStorage::class.java],
            TimeProvider.System,
        )
    }
    // The genres of the filter: those of the programmes the guide has from now on for a day, each once, by name.
    registerLazyFactory(GetGenresUseCase::class.java) { locator ->
        GetGenresUseCase {
            val now = TimeProvider.System.currentTime
            locator[ProgramListSource::class.java]
                .loadPrograms(ProgramQuery.Next(emptyList(), now, now.plus(Duration.ofDays(1)), GENRE_SOURCE_PROGRAMS))
                .map { programs ->
                    programs.flatMap { (it.program as? app.catalog2.Scheduled.Live)?.genres.orEmpty() }
                        .distinctBy(Genre::id)
                        .sortedBy(Genre::name)
                }
        }
    }
    registerLazyFactory(GenreFilterViewModelFactory::class.java) { locator ->
        object : GenreFilterViewModelFactory {
            override fun create(braroRa: app.action.BraroRa<app.page.NavigationAction>, viewModelScope: CoroutineScope) =
                GenreFilterViewModel(
                    braroRa,
                    viewModelScope,
                    locator[GetGenresUseCase::class.java],
                    locator[GenresFilterStorage::class.java],
                    locator[UserManager::class.java],
                )
        }
    }
    registerLazyFactory(GenresViewModel.Factory::class.java) { locator ->
        object : GenresViewModel.Factory {
            override fun createViewModel(spec: BlockSpec) = GenresViewModel(
                spec,
                locator[GenresProgramsRepository::class.java],
                GenresBlocksMapper(
                    TimeFormatter(),
                    app.time.TimeProvider.System,
                    locator[ReminderRepository::class.java],
                    locator[StringSource::class.java],
                    locator[UserManager::class.java],
                ),
                locator[GenresFilterStorage::class.java],
                TimeFormatter(),
                app.time.TimeProvider.System,
                locator[StringSource::class.java],
                locator[ReminderRepository::class.java],
                locator[GenreFilterViewModelFactory::class.java],
            )
        }
    }
    // The favourite channels sheet that the channel block's favourites button opens (LiveDiscoveryViewModel).
    registerLazyFactory(FavoriteChannelsLayoutFactory::class.java) { locator ->
        FavoriteChannelsPresenter(
            locator[ChannelsRepository::class.java],
            locator[CoroutineScope::class.java],
            FavoriteChannelsMapper(),
            locator[NonFatalReportSink::class.java],
            locator[EventTracker::class.java],
            locator[StringSource::class.java],
        )
    }
    // The EPG block of the live page.
    registerLazyFactory(EpgBlock.EpgBlockOwner::class.java) {
        object : EpgBlock.EpgBlockOwner {
            override fun createViewModel(spec: BlockSpec) = EpgBlock(spec)
        }
    }
    // The live page's blocks by type (the channel and top ten factories: LiveBlockServices.kt).
    registerLazyFactory(BlockFactoryResolver::class.java) { locator ->
        BlockFactoryResolver(
            locator[EpgBlock.EpgBlockOwner::class.java],
            locator[ChannelBlockPresenter.Listener::class.java],
            locator[FenreTecBlockLoader.FenreTecBlockContract::class.java],
            locator[LiveTvWeekendPresenter.Factory::class.java],
            locator[GenresViewModel.Factory::class.java],
        )
    }
    // The live page (LiveDiscoveryViewModel): its layout from the content API's "/livepage", its blocks from the resolver.
    registerLazyFactory(DiscoveryLayoutFactory::class.java) { locator ->
        DiscoveryLayoutProvider(
            LivePageRepository(locator[PageLayoutConfigSource::class.java], locator[FeatureFlags::class.java]),
            locator[BlockFactoryResolver::class.java],
        )
    }
}

/** How many programmes of the coming day the genre filter reads its genres from. */
private const val GENRE_SOURCE_PROGRAMS = 100
