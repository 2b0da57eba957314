/*
 * Builds the resolver that turns the blocks of an editorial page into view models, and registers
 * it with the block loader factory, which uses it alongside the page layout source.
 * EditorialBlocks makes one shared set of asset mappers from ContentMappers, then hands
 * LaneBlockResolver one factory object per block kind. Each object builds its repository when
 * resolver() creates it, and makes a new view model for every BlockSpec from that repository and a
 * card mapper. The top-ten and standard blocks share one list repository, which is created on
 * first use.
 */
package app.di2

import android.content.Context
import app.asset.mapping.AssetItemMapper
import app.asset.mapping.AssetMapper
import app.asset.mapping.BlockAssetsRepository
import app.asset.mapping.BrandBlockRepository
import app.asset.mapping.BrandBlockRepository2
import app.asset.mapping.ContentAssetMapper
import app.asset.mapping.ContentBlockFetcher
import app.asset.mapping.GenreAssetMapper
import app.asset.mapping.GenreBlockRepository
import app.asset.mapping.GridBlockRepository
import app.asset.mapping.GridItemMapper
import app.asset.mapping.HeroBlockRepository
import app.asset.mapping.InteractivityAssetMapper
import app.asset.mapping.InteractivityBlockRepository
import app.asset.mapping.ItemBlockRepository
import app.asset.mapping.ItemBlockRepository2
import app.asset.mapping.LandscapeAssetMapper
import app.asset.mapping.LandscapeBlockAssetsRepository
import app.asset.mapping.ListBlockRepository
import app.asset.mapping.PageHeaderBlockRepository
import app.asset.mapping.PageTeaserBlockRepository
import app.asset.mapping.PlayableAssetMapper
import app.asset.mapping.RadioChannelMapper
import app.asset.mapping.ResumableAssetMapper
import app.asset.mapping.StandardAssetMapper
import app.asset.mapping.VodAssetMapper
import app.asset.mapping.VodBlockRepository
import app.bookmarks.model.BookmarkStateStore
import app.browse.BrowseViewModel
import app.cache.landscape.LandscapeBlockMapper
import app.catalog2.AssetConfig
import app.coroutines.DispatcherProvider
import app.details.mapper.BrandItemMapper
import app.details.mapper.ClipItemMapper
import app.details.mapper.ContentCardMapper
import app.editorial.featured.FeaturedBlockProvider
import app.editorial.featured.FeaturedCardMapper
import app.editorial.grid.GridBlockPresenter
import app.editorial.interactivity.InteractivityBlockMapper
import app.editorial.interactivity.SolreTraPresenter
import app.editorial.playlist.PlaylistBlockLoader
import app.editorial.playlist.PlaylistCardMapper
import app.editorial.solretra.SolreTraBlockLoader
import app.editorial.solretra.SolreTraMapper
import app.editorial.topten.TopTenBlockViewModel
import app.nonfatal.NonFatalReportSink
import app.page.BlockSpec
import app.radio.block.RadioChannelBlockViewModel
import app.radio.block.RadioChannelCardMapper
import app.session2.UserManager
import asset.PlayableTeaserCardStyle
import asset.PlayableTeaserCardUiModelFactory
import block.impression.BlockLoaderFactory
import block.impression.EditorialBlockLoaderFactory
import channelblock.ChannelBlockLoader
import editorial.CollectionBlockItemMapper
import editorial.CollectionBlockLoader
import editorial.block.LaneBlockResolver
import editorial.block.genre.GenreBlockViewModel
import editorial.block.genre.GenreCardFactory
import editorial.block.resume.ResumeBlockViewModel
import editorial.block.teaser.TeaserBlockLoader
import editorial.block2.StandardBlockLoader
import editorial.live.LiveBlockPresenter
import editorial.live.LiveBlockUiModelFactory
import featureflags.FeatureFlags
import hero2.CardMapper
import hero2.HeroBlockPresenter
import javax.inject.Provider
import network.apollo.ApolloExecutor
import pagelayout.PageLayoutConfigSource
import playback2.PlaybackController
import py.Country
import resume.ResumeManager
import servicelocator.ServiceLocator
import time.TimeFormatter
import time.TimeProvider

/**
 * The blocks of an editorial page (EditorialPageFragment's BlockPageViewModel): its layout from the
 * content API and, for each block, the view model that [LaneBlockResolver] picks by the block's
 * anchor or type, each loading its block from the content API through its repository.
 */
internal fun ServiceLocator.registerEditorialBlockServices(appContext: Context) {
    // The resolver is looked up inside this lambda, so all block mappers and repositories are
    // built when the loader factory is first asked for.
    registerLazyFactory(BlockLoaderFactory::class.java) { locator ->
        EditorialBlockLoaderFactory(locator[PageLayoutConfigSource::class.java], locator[LaneBlockResolver::class.java])
    }
    // Each run builds a new EditorialBlocks, so a resolver never shares its mappers or
    // repositories with another resolver.
    registerLazyFactory(LaneBlockResolver::class.java) { locator -> EditorialBlocks(locator, appContext).resolver() }
}

/** The repositories and card mappers of the editorial blocks, each block's factory built on them. */
private class EditorialBlocks(private val locator: ServiceLocator, private val appContext: Context) {
    /**
     * The asset mapper fields below draw their shared parts from this one ContentMappers; reporter
     * is the reporter it exposes, not a new locator lookup.
     */
    private val mappers = ContentMappers(locator[NonFatalReportSink::class.java])
    private val reporter = mappers.nonFatalReporter
    /**
     * The Apollo executor is looked up once and given to every block repository in this class.
     */
    private val apollo = locator[ApolloExecutor::class.java]
    /**
     * movieMapper, seriesMapper and compilationMapper form the trio that the standard, grid,
     * content and featured asset mappers each take; AssetMapper takes them with the series mapper
     * first.
     */
    private val movieMapper = mappers.movieMapper()
    /**
     * The series and compilation mappers take the same seven part-mappers; the compilation one is
     * the reporting variant and takes the reporter just before the extra mapper.
     */
    private val seriesMapper = with(mappers) {
        app.mapper4.AssetMapper(genreMapper, ageRatingMapper, markingsMapper, brandMapper, colorMapper, imagesMapper, extraMapper)
    }
    private val compilationMapper = with(mappers) {
        app.mapper4.ReportingAssetMapper(
            genreMapper, ageRatingMapper, markingsMapper, brandMapper, colorMapper, imagesMapper, reporter, extraMapper,
        )
    }
    /**
     * The page-teaser mapper is shared by the hero, SolreTra and collection repositories.
     */
    private val pageTeaserMapper =
        app.mapper4.ShowMapperImpl(mappers.markingsMapper, mappers.colorMapper, mappers.imagesMapper, reporter)
    /**
     * Only the landscape block's repository uses this playable mapper.
     */
    private val playableMapper = PlayableAssetMapper(
        mappers.fullAssetMapper(), movieMapper, mappers.seasonMapper(), mappers.episodeMapper(), mappers.extraMapper,
        mappers.assetDetailMapper(), app.mapper4.ResumePositionMapperImpl(), app.mapper4.PlaybackFlagsMapper(),
    )
    /**
     * The channel mapper feeds both the hero block's schedule item mapper and the live block's
     * landscape asset mapper.
     */
    private val channelMapper = app.mapper4.ChannelMapperImpl(
        mappers.colorMapper, app.mapper4.StreamInfoMapper(reporter, app.mapper4.DefaultVideoQualityMapper(), mappers.colorMapper),
    )
    /**
     * playlistMapper and vodMapper both go into the hero block's AssetItemMapper and into the
     * playlist block's VodAssetMapper.
     */
    private val playlistMapper = app.mapper4.TeaserMapperImpl(mappers.ageRatingMapper, mappers.colorMapper, mappers.imagesMapper)
    private val vodMapper = app.mapper4.ItemMapperImpl(
        movieMapper, mappers.seasonMapper(), mappers.episodeMapper(), mappers.extraMapper, mappers.fullAssetMapper(),
        mappers.assetDetailMapper(),
    )
    /**
     * These cards serve the top-ten, standard, browse and grid blocks.
     */
    private val cards = ContentCardMapper(appContext)
    /**
     * Each createStyled call returns a new ClipItemMapper for the given style, with the system
     * clock and a new TimeFormatter; the resume and landscape blocks both use it.
     */
    private val styledCards = object : PlayableTeaserCardUiModelFactory.StyledFactory {
        override fun createStyled(style: PlayableTeaserCardStyle): PlayableTeaserCardUiModelFactory =
            ClipItemMapper(style, TimeProvider.System, TimeFormatter())
    }

    /**
     * All factory objects, and with them their repositories, are created when resolver() runs;
     * only the view models are made later, one per BlockSpec.
     */
    fun resolver() = LaneBlockResolver(
        locator[UserManager::class.java],
        locator[FeatureFlags::class.java],
        object : HeroBlockPresenter.Dependencies {
            // The hero repository's AssetItemMapper takes the widest set of mappers in this class,
            // from the series, movie and compilation mappers to the schedule item, page-teaser and
            // VOD mappers; the repository also gets the AssetConfig.
            val repository = HeroBlockRepository(
                apollo,
                AssetItemMapper(
                    seriesMapper, movieMapper, compilationMapper, mappers.fullAssetMapper(), mappers.seasonMapper(),
                    mappers.extraMapper, mappers.assetDetailMapper(), playlistMapper, mappers.episodeMapper(),
                    app.mapper4.ScheduleItemMapperImpl(mappers.colorMapper, mappers.imagesMapper, channelMapper, vodMapper),
                    pageTeaserMapper, vodMapper, app.mapper4.PlaybackFlagsMapper(),
                ),
                locator[AssetConfig::class.java],
                reporter,
            )

            // PlaybackController is wrapped in a Provider, so the hero presenter looks it up only
            // when it calls get(); the radio block below resolves it when its view model is made.
            override fun createViewModel(spec: BlockSpec) = HeroBlockPresenter(
                spec, repository, CardMapper(TimeFormatter(), locator[UserManager::class.java]), app.time.TimeProvider.System,
                Provider { locator[PlaybackController::class.java] },
            )
        },
        object : TopTenBlockViewModel.BlockEvents {
            // The top-ten and standard blocks read the same listRepository, which is built on
            // first read by whichever of the two is created first.
            override fun createViewModel(spec: BlockSpec) = TopTenBlockViewModel(spec, listRepository, cards)
        },
        object : StandardBlockLoader.Factory {
            override fun createViewModel(spec: BlockSpec) = StandardBlockLoader(spec, listRepository, cards)
        },
        object : ResumeBlockViewModel.Dependencies {
            // The resume block fetches through ContentBlockFetcher, with a resumable mapper that
            // also maps resume positions and playback flags.
            val repository = ContentBlockFetcher(
                apollo,
                ResumableAssetMapper(
                    movieMapper, mappers.seasonMapper(), mappers.episodeMapper(), app.mapper4.ResumePositionMapperImpl(),
                    app.mapper4.PlaybackFlagsMapper(),
                ),
                reporter,
            )

            // ResumeManager is looked up for each new resume view model, not once per resolver;
            // the browse, live and radio factories do the same with their extra services.
            override fun createViewModel(spec: BlockSpec) =
                ResumeBlockViewModel(spec, repository, styledCards, locator[ResumeManager::class.java])
        },
        object : BrowseViewModel.BrowseContract {
            val repository = ItemBlockRepository(apollo, StandardAssetMapper(movieMapper, seriesMapper, compilationMapper), reporter)

            override fun createViewModel(spec: BlockSpec) =
                BrowseViewModel(spec, repository, cards, locator[BookmarkStateStore::class.java])
        },
        object : FeaturedBlockProvider.FeaturedBlockListener {
            // The featured block uses ItemBlockRepository2 and AssetMapper, where browse above
            // uses ItemBlockRepository and StandardAssetMapper over the same three mappers.
            val repository = ItemBlockRepository2(apollo, AssetMapper(seriesMapper, movieMapper, compilationMapper), reporter)

            override fun createViewModel(spec: BlockSpec) = FeaturedBlockProvider(spec, repository, FeaturedCardMapper())
        },
        object : SolreTraBlockLoader.BlockLoaderListener {
            // The SolreTra repository takes the reporter before the mapper, unlike the other
            // repositories in this class.
            val repository = app.asset.mapping.SolreTraRepository(apollo, reporter, pageTeaserMapper)

            override fun createViewModel(spec: BlockSpec) = SolreTraBlockLoader(spec, repository, SolreTraMapper())
        },
        object : ChannelBlockLoader.LoaderContract {
            // The channel block reads brands through BrandBlockRepository with a brand-ref mapper;
            // the radio block further down uses BrandBlockRepository2 with RadioChannelMapper.
            val repository = BrandBlockRepository(apollo, app.mapper4.BrandRefMapperImpl(mappers.brandMapper), reporter)

            override fun createViewModel(spec: BlockSpec) = ChannelBlockLoader(spec, repository, BrandItemMapper())
        },
        object : LiveBlockPresenter.BlockView {
            // The live block's mapper pairs the channel mapper with a content mapper built on a
            // default named-ref mapper.
            val repository = BlockAssetsRepository(
                apollo,
                LandscapeAssetMapper(
                    channelMapper,
                    app.mapper4.ContentMapper(app.mapper4.DefaultNamedRefMapper(), mappers.ageRatingMapper, mappers.imagesMapper),
                ),
                reporter,
            )

            // The UI model factory gets time.TimeProvider.System, while the presenter itself, like
            // the hero presenter, gets app.time.TimeProvider.System; these are two different
            // types.
            override fun createViewModel(spec: BlockSpec) = LiveBlockPresenter(
                spec, repository, LiveBlockUiModelFactory(TimeProvider.System, TimeFormatter(), locator[Country::class.java]),
                app.time.TimeProvider.System,
            )
        },
        object : SolreTraPresenter.Dependencies {
            val repository = InteractivityBlockRepository(
                apollo,
                InteractivityAssetMapper(
                    app.mapper4.DefaultPageAssetMapper(mappers.colorMapper, mappers.imagesMapper, app.mapper4.InteractivityMarkingMapper()),
                ),
                reporter,
            )

            override fun createViewModel(spec: BlockSpec) = SolreTraPresenter(spec, repository, InteractivityBlockMapper())
        },
        object : RadioChannelBlockViewModel.RadioChannelBlockListener {
            val repository = BrandBlockRepository2(apollo, RadioChannelMapper(mappers.brandMapper, reporter), reporter)

            override fun createViewModel(spec: BlockSpec) = RadioChannelBlockViewModel(
                spec, locator[DispatcherProvider::class.java].ioDispatcher(), repository, RadioChannelCardMapper(),
                locator[PlaybackController::class.java],
            )
        },
        object : PlaylistBlockLoader.Listener {
            val repository = VodBlockRepository(
                apollo, VodAssetMapper(playlistMapper, vodMapper, app.mapper4.PlaybackFlagsMapper()), reporter,
            )

            override fun createViewModel(spec: BlockSpec) = PlaylistBlockLoader(spec, repository, PlaylistCardMapper())
        },
        object : CollectionBlockLoader.CollectionBlockDependencies {
            val repository = PageTeaserBlockRepository(apollo, pageTeaserMapper, reporter)

            override fun createViewModel(spec: BlockSpec) = CollectionBlockLoader(spec, repository, CollectionBlockItemMapper())
        },
        object : TeaserBlockLoader.Contract {
            // The page header repository is the only one in this class built without the reporter,
            // and TeaserBlockLoader is the only view model made without a card mapper.
            val repository = PageHeaderBlockRepository(
                apollo, app.mapper4.SportsMatchMapperImpl(mappers.colorMapper, mappers.imagesMapper),
            )

            override fun createViewModel(spec: BlockSpec) = TeaserBlockLoader(spec, repository)
        },
        object : GridBlockPresenter.GridBlockEvents {
            // The grid repository uses GridItemMapper over the same three asset mappers, and the
            // grid block shares the plain cards with the list blocks.
            val repository = GridBlockRepository(apollo, GridItemMapper(movieMapper, seriesMapper, compilationMapper), reporter)

            override fun createViewModel(spec: BlockSpec) = GridBlockPresenter(spec, repository, cards)
        },
        object : LandscapeBlockMapper.UiEvent {
            // The landscape block pairs the playable mapper with the styled cards instead of the
            // plain ones.
            val repository = LandscapeBlockAssetsRepository(apollo, playableMapper, reporter)

            override fun createViewModel(spec: BlockSpec) = LandscapeBlockMapper(spec, repository, styledCards)
        },
        object : GenreBlockViewModel.GenreBlockEvent {
            // The genre repository maps through a default genre mapper built on the shared images
            // mapper.
            val repository = GenreBlockRepository(apollo, GenreAssetMapper(app.mapper4.DefaultGenreMapper(mappers.imagesMapper)), reporter)

            override fun createViewModel(spec: BlockSpec) = GenreBlockViewModel(spec, repository, GenreCardFactory())
        },
    )

    /**
     * The repository is created on first read and then kept, so the top-ten and standard blocks
     * use one ListBlockRepository.
     */
    private val listRepository by lazy {
        ListBlockRepository(apollo, ContentAssetMapper(movieMapper, seriesMapper, compilationMapper), reporter)
    }
}
