/*
 * Wires the live page's channel block and top-ten block into the service locator. Channel data
 * flows from a cached ChannelRepository into a ChannelSelectionManager, registered as
 * ChannelsRepository, which every ChannelBlockPresenter reads. The ChannelRepository combines a
 * ChannelCacheStore with API favourites mapped by ChannelMapperImpl. The top-ten path runs from
 * FenreTecBlockRepository, registered as ItemListFetcher, into each FenreTecBlockLoader. Each
 * factory lambda looks up its dependencies only when it runs. The two block factories build a new
 * presenter or loader on each createViewModel call.
 */
package app.di2

import android.content.Context
import app.asset.mapping.FenreTecBlockRepository
import app.asset.mapping.LiveBlockAssetsMapper
import app.browse2.ItemListFetcher
import app.coroutines.DispatcherProvider
import app.discovery.channels.ChannelBlockPresenter
import app.discovery.channels.ChannelCardUiModelFactory
import app.favorites.FavoriteTransactionFactory
import app.favorites2.ChannelsRepository
import app.nonfatal.NonFatalReportSink
import app.page.BlockSpec
import app.session2.UserManager
import app.time.TimeProvider
import app.ui.util.StringSource
import channel.favorites.ChannelSelectionManager
import channel.repository.ApiFavoriteRepository
import channel.repository.ChannelCacheStore
import channel.repository.ChannelRepository
import fenretec.FenreTecBlockLoader
import fenretec.FenreTecItemMapper
import kotlinx.coroutines.CoroutineScope
import network.apollo.ApolloExecutor
import servicelocator.ServiceLocator
import time.TimeFormatter
import app.favorites.ChannelRepository as FavoritesChannelRepository

/**
 * Registers what the live page's channel block (ChannelBlockPresenter) and top ten block (FenreTecBlockLoader) need,
 * with the two block factories that BlockFactoryResolver takes.
 */
internal fun ServiceLocator.registerLiveBlockServices(appContext: Context) {
    // The channels, cached, with the user's favourites from the content API.
    registerLazyFactory(FavoritesChannelRepository::class.java) { locator ->
        ChannelRepository(
            ChannelCacheStore(p20.TimeProvider()),
            ApiFavoriteRepository(
                locator[ApolloExecutor::class.java],
                app.mapper4.ChannelMapperImpl(
                    app.mapper4.AccentColorMapper(),
                    app.mapper4.StreamInfoMapper(
                        locator[NonFatalReportSink::class.java],
                        app.mapper4.DefaultVideoQualityMapper(),
                        app.mapper4.AccentColorMapper(),
                    ),
                ),
            ),
            locator[CoroutineScope::class.java],
            locator[UserManager::class.java],
            TimeProvider.System,
            locator[NonFatalReportSink::class.java],
        )
    }
    // The channel block's list: the favourites when the user has some, else all channels.
    registerLazyFactory(ChannelsRepository::class.java) { locator ->
        val channelRepository = locator[FavoritesChannelRepository::class.java]
        // The one channelRepository value goes both to the selection manager and to
        // FavoriteTransactionFactory, so both work on the same instance this lookup returned.
        ChannelSelectionManager(locator[UserManager::class.java], channelRepository, FavoriteTransactionFactory(channelRepository))
    }
    // The listener captures the locator rather than resolved services. ChannelsRepository,
    // UserManager, the IO dispatcher and StringSource are therefore fetched each time a block asks
    // for a presenter, not when this factory is built.
    registerLazyFactory(ChannelBlockPresenter.Listener::class.java) { locator ->
        object : ChannelBlockPresenter.Listener {
            // UserManager is looked up twice: once for the presenter and once for the
            // ChannelCardUiModelFactory, which is created new for each presenter.
            override fun createViewModel(spec: BlockSpec) = ChannelBlockPresenter(
                spec,
                locator[ChannelsRepository::class.java],
                locator[UserManager::class.java],
                locator[DispatcherProvider::class.java].ioDispatcher(),
                ChannelCardUiModelFactory(locator[UserManager::class.java]),
                locator[StringSource::class.java],
            )
        }
    }
    // The top ten live programmes from the content API.
    registerLazyFactory(ItemListFetcher::class.java) { locator ->
        FenreTecBlockRepository(locator[ApolloExecutor::class.java], LiveBlockAssetsMapper(), locator[NonFatalReportSink::class.java])
    }
    // Works like the channel listener. Each call yields a fresh FenreTecBlockLoader bound to its
    // spec, with a new FenreTecItemMapper and TimeFormatter and the system clock, while the
    // ItemListFetcher comes from the locator.
    registerLazyFactory(FenreTecBlockLoader.FenreTecBlockContract::class.java) { locator ->
        object : FenreTecBlockLoader.FenreTecBlockContract {
            override fun createViewModel(spec: BlockSpec) = FenreTecBlockLoader(
                spec,
                locator[ItemListFetcher::class.java],
                locator[DispatcherProvider::class.java].ioDispatcher(),
                FenreTecItemMapper(TimeFormatter(), locator[UserManager::class.java]),
                TimeProvider.System,
            )
        }
    }
}
