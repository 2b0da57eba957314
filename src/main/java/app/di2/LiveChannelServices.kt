package app.di2

import android.content.Context
import app.coroutines.DispatcherProvider
import app.epg.remote.ProgramGrouper
import app.epg.remote.ProgramGuideRepository
import app.epg.remote.ProgramMapper
import app.favorites2.FavoriteChannelsContentHost
import app.livechannel.LiveChannelViewModel
import app.livechannel.LiveDiscoveryContentLoader
import app.livechannel.LiveDiscoveryStateFactory
import app.livechannel.ProgramCardPresenter
import app.livetv.ChannelProgramSource
import app.livetv.ChannelProgramSourceImpl
import app.livetv.RemoteTimelineSource
import app.livetv.TimelineSource
import app.nonfatal.NonFatalReportSink
import app.session2.UserManager
import network.apollo.ApolloExecutor
import playback2.PlaybackController
import servicelocator.ServiceLocator
import time.TimeFormatter
import time.TimeProvider
import tracking.EventTracker

/**
 * The live tab's channel player (LiveDiscoveryViewModel's LiveDiscoveryStateFactory: the selected channel's programme,
 * played by the app's PlaybackController), the channel timelines it loads, and the one programme guide repository of
 * the content API that the timelines and the live page's programme lists (LiveServices' ProgramListSource) share.
 */
internal fun ServiceLocator.registerLiveChannelServices(appContext: Context) {
    registerLazyFactory(ProgramGuideRepository::class.java) { locator ->
        val nonFatalReporter = locator[NonFatalReportSink::class.java]
        val colorMapper = app.mapper4.AccentColorMapper()
        // The content API's programmes as the app's model: the programme guide overlay's mapper (EpgServices).
        val programMapper = locator[ProgramMapper::class.java]
        ProgramGuideRepository(
            locator[ApolloExecutor::class.java],
            programMapper,
            ProgramGrouper(programMapper),
            app.mapper4.ChannelMapperImpl(
                colorMapper,
                app.mapper4.StreamInfoMapper(nonFatalReporter, app.mapper4.DefaultVideoQualityMapper(), colorMapper),
            ),
            nonFatalReporter,
        )
    }
    registerLazyFactory(TimelineSource::class.java) { locator -> RemoteTimelineSource(locator[ProgramGuideRepository::class.java]) }
    // A channel's current programme (the new player's channel content, DownloadServices2's TimelineContentSource).
    registerLazyFactory(ChannelProgramSource::class.java) { locator ->
        ChannelProgramSourceImpl(locator[ProgramGuideRepository::class.java], p20.TimeProvider())
    }
    // The player area at the top of the live page: the stored channel's current programme (and the next), played muted.
    registerLazyFactory(LiveDiscoveryStateFactory::class.java) { locator ->
        val lastSelectedChannelStore = locator[FavoriteChannelsContentHost::class.java]
        val presenterFactory = object : ProgramCardPresenter.Factory {
            override fun create(braroRa: app.action.BraroRa<Any?>, progressProvider: () -> asset.model.PlaybackPosition) =
                ProgramCardPresenter(braroRa, progressProvider, TimeFormatter(), locator[UserManager::class.java])
        }
        object : LiveDiscoveryStateFactory {
            override fun create(
                viewModelScope: kotlinx.coroutines.CoroutineScope,
                actionSource: app.action.ActionStream<live.discovery.ui.ScreenEvent>,
            ) = LiveChannelViewModel(
                viewModelScope,
                actionSource,
                locator[PlaybackController::class.java],
                LiveDiscoveryContentLoader(
                    locator[TimelineSource::class.java],
                    lastSelectedChannelStore,
                    locator[NonFatalReportSink::class.java],
                ),
                lastSelectedChannelStore,
                presenterFactory,
                locator[DispatcherProvider::class.java].ioDispatcher(),
                TimeProvider.System,
                locator[NonFatalReportSink::class.java],
                locator[EventTracker::class.java],
            )
        }
    }
}
