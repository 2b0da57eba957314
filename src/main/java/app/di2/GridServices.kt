/*
 * Registers four factories for the grid screen. The first three are lazy; GridPager goes through
 * registerFactory and takes the other three from the locator when it is built. The content source
 * wires one shared set of content mappers into both the genre page source and the network source,
 * behind a GridPageRouter. The paging factory runs on the io dispatcher, and the card mapper
 * builds clip cards through a factory that takes a style.
 */
package app.di2

import android.content.Context
import app.coroutines.DispatcherProvider
import app.details.mapper.ClipItemMapper
import app.details.mapper.ContentCardMapper
import app.grid2.ContentSource
import app.grid2.GridItemMapper
import app.grid2.NetworkGridPageSource
import app.gridpage.AssetMapper
import app.gridpage.GenreGridPageDataSource
import app.gridpage.GridPageRouter
import app.nonfatal.NonFatalReportSink
import app.paging2.PagingDataSource
import asset.PlayableTeaserCardStyle
import asset.PlayableTeaserCardUiModelFactory
import grid.GridAssetUiModelMapper
import grid.GridPager
import network.apollo.ApolloExecutor
import paging.source.PagingFlowFactory
import servicelocator.ServiceLocator
import time.TimeFormatter
import time.TimeProvider

/**
 * What the grid screen (de.ixviren.mobile.grid.GridFragment, the see-all page of a lane or a genre
 * page) needs: its content source, which loads a genre page by its path or a lane by its id, the
 * paging of that content and the mapping of its assets to cards. Each grid gets its own [GridPager],
 * which keeps the assets it has loaded.
 */
internal fun ServiceLocator.registerGridServices(appContext: Context) {
    registerLazyFactory(ContentSource::class.java) { locator ->
        val mappers = ContentMappers(locator[NonFatalReportSink::class.java])
        val nonFatalReporter = mappers.nonFatalReporter
        val movieMapper = mappers.movieMapper()
        val seriesMapper = with(mappers) {
            // Fully qualified because the imported AssetMapper is app.gridpage.AssetMapper, which
            // is used below to combine the movie, series and compilation mappers.
            app.mapper4.AssetMapper(genreMapper, ageRatingMapper, markingsMapper, brandMapper, colorMapper, imagesMapper, extraMapper)
        }
        val compilationMapper = with(mappers) {
            app.mapper4.ReportingAssetMapper(
                genreMapper, ageRatingMapper, markingsMapper, brandMapper, colorMapper, imagesMapper, nonFatalReporter, extraMapper,
            )
        }
        val apollo = locator[ApolloExecutor::class.java]
        // GridItemMapper takes series before movie, while AssetMapper takes movie first, so keep
        // each argument list in its own constructor's order.
        GridPageRouter(
            GenreGridPageDataSource(apollo, AssetMapper(movieMapper, seriesMapper, compilationMapper), nonFatalReporter),
            NetworkGridPageSource(
                apollo,
                GridItemMapper(
                    seriesMapper,
                    movieMapper,
                    compilationMapper,
                    mappers.fullAssetMapper(),
                    mappers.seasonMapper(),
                    mappers.episodeMapper(),
                    mappers.extraMapper,
                    mappers.assetDetailMapper(),
                    app.mapper4.ResumePositionMapperImpl(),
                    app.mapper4.PlaybackFlagsMapper(),
                ),
                nonFatalReporter,
            ),
        )
    }
    registerLazyFactory(PagingFlowFactory::class.java) { locator ->
        PagingDataSource(locator[DispatcherProvider::class.java].ioDispatcher())
    }
    registerLazyFactory(GridAssetUiModelMapper::class.java) {
        GridAssetUiModelMapper(
            ContentCardMapper(appContext),
            object : PlayableTeaserCardUiModelFactory.StyledFactory {
                // Each call makes a new ClipItemMapper for the given style, reading the system
                // clock.
                override fun createStyled(style: PlayableTeaserCardStyle): PlayableTeaserCardUiModelFactory =
                    ClipItemMapper(style, TimeProvider.System, TimeFormatter())
            },
        )
    }
    // Its three dependencies are looked up each time this factory runs.
    registerFactory(GridPager::class.java) { locator ->
        GridPager(locator[ContentSource::class.java], locator[PagingFlowFactory::class.java], locator[GridAssetUiModelMapper::class.java])
    }
}
