/*
 * Registers the programme mapper and the live page's guide screen. The EpgLayoutFactory key is
 * filled by an EpgScreenController whose timeline repository pairs the favourites channel
 * repository with a remote guide source. That guide source runs its query through the Apollo
 * executor, groups programmes with the registered ProgramMapper and maps channels with mappers
 * built here. The controller also gets a view state factory, a presenter and a device type
 * detector, and it shares the locator's coroutine scope with the presenter.
 */
package app.di2

import android.content.Context
import app.coroutines.DispatcherProvider
import app.epg.remote.ProgramGrouper
import app.epg.remote.ProgramMapper
import app.epg.remote.RemoteProgramGuideSource
import app.favorites2.ChannelsRepository
import app.favorites2.FavoriteChannelsContentHost
import app.favorites2.FavoriteChannelsLayoutFactory
import app.favorites2.ReminderRepository
import app.favorites2.SearchQueryProvider
import app.livetv.LiveTimelineRepository
import app.nonfatal.NonFatalReportSink
import app.orientation.ListItemBuilder
import app.session2.UserManager
import app.ui.util.StringSource
import device.DeviceTypeDetector
import device.PackageFeatureCheckerImpl
import device.ScreenSizeProviderImpl
import device2.BuildInfoProvider
import di.Provider
import epg.EpgPresenter
import epg.EpgScreenController
import epg.EpgViewStateFactory
import epg.layout.EpgLayoutFactory
import kotlinx.coroutines.CoroutineScope
import network.apollo.ApolloExecutor
import servicelocator.ServiceLocator
import time.TimeFormatter
import time.TimeProvider
import tracking.EventTracker
import app.favorites.ChannelRepository as FavoritesChannelRepository

/**
 * The live page's programme guide overlay (LiveDiscoveryViewModel's EpgLayoutFactory): the guide of every channel with
 * its current and next programme from the content API (GetChannelProgramGuide), the user's favourites first.
 */
internal fun ServiceLocator.registerEpgServices(appContext: Context) {
    // The content API's programmes as the app's model (the live page's programme guide repository, LiveChannelServices, shares it).
    registerLazyFactory(ProgramMapper::class.java) { locator ->
        val mappers = ContentMappers(locator[NonFatalReportSink::class.java])
        // The mapper is built from a ContentMappers made for this factory. Each mapper, including
        // those returned by method calls such as movieMapper() and seasonMapper(), is passed
        // positionally, so the order must follow ProgramMapper's constructor.
        ProgramMapper(
            app.mapper4.ContentMapper(app.mapper4.DefaultNamedRefMapper(), mappers.ageRatingMapper, mappers.imagesMapper),
            locator[app.graphql.mapper.ImageMapper::class.java],
            mappers.movieMapper(),
            mappers.seasonMapper(),
            mappers.episodeMapper(),
            mappers.extraMapper,
            mappers.assetDetailMapper(),
            mappers.fullAssetMapper(),
        )
    }
    // The key is the layout factory interface, and the value is a single controller built once,
    // with all its collaborators created or looked up at that time.
    registerLazyFactory(EpgLayoutFactory::class.java) { locator ->
        val nonFatalReporter = locator[NonFatalReportSink::class.java]
        // One accent colour mapper is shared by the channel mapper and by the stream info mapper
        // nested inside it.
        val colorMapper = app.mapper4.AccentColorMapper()
        // The same locator scope goes to the controller and to the EpgPresenter. The presenter
        // reaches the channels repository only through a Provider, so that lookup waits until it
        // is used.
        val ioScope = locator[CoroutineScope::class.java]
        EpgScreenController(
            // The guide of all channels; without it (a failed query), the live channels without their programmes.
            LiveTimelineRepository(
                locator[FavoritesChannelRepository::class.java],
                RemoteProgramGuideSource(
                    locator[ApolloExecutor::class.java],
                    ProgramGrouper(locator[ProgramMapper::class.java]),
                    app.mapper4.ChannelMapperImpl(
                        colorMapper,
                        app.mapper4.StreamInfoMapper(nonFatalReporter, app.mapper4.DefaultVideoQualityMapper(), colorMapper),
                    ),
                ),
            ),
            locator[UserManager::class.java],
            EpgViewStateFactory(
                TimeFormatter(),
                TimeProvider.System,
                locator[UserManager::class.java],
                locator[FavoriteChannelsContentHost::class.java],
                locator[ReminderRepository::class.java],
            ),
            TimeProvider.System,
            locator[FavoriteChannelsLayoutFactory::class.java],
            locator[DispatcherProvider::class.java].ioDispatcher(),
            ioScope,
            locator[SearchQueryProvider::class.java],
            locator[ListItemBuilder::class.java],
            EpgPresenter(
                locator[EventTracker::class.java],
                nonFatalReporter,
                locator[StringSource::class.java],
                Provider { locator[ChannelsRepository::class.java] },
                ioScope,
            ),
            DeviceTypeDetector(ScreenSizeProviderImpl(appContext), PackageFeatureCheckerImpl(appContext), BuildInfoProvider().readDeviceBuild()),
        )
    }
}
