/*
 * Registers, lazily, the channel data source, the cover use case over it, the programme-guide
 * repository and the prime-time cache over that, and as factories four view models; it also maps
 * view model classes and fills the details page's and its tabs' fields. Data goes from
 * ApolloExecutor through ChannelSourceImpl and its mappers into PelvetecCoverUseCase, which three
 * of the view models read. ChannelEpgViewModel reads the EpgRepository through PrimeTimeEpgCache.
 * Each registration resolves its dependencies only when its lambda runs, so ChannelSource may be
 * registered before or after the factories that read it.
 */
package app.di2

import android.content.Context
import androidx.lifecycle.ViewModel
import app.cast.dialog.ChromecastStateStore
import app.catalog.EpgRepository
import app.connectivity.ConnectivityState
import app.coroutines.DispatcherProvider
import app.legacy.navigation.NavigationController
import app.livetv2.ChannelEpgViewModel
import app.mapper.BrandResponseMapper2
import app.mapper.BrandResponseMapper3
import app.mapper.CoverRowMapper2
import app.mapper.EpgEntryMapper
import app.mapper.EpgEventBrandMapper
import app.mapper.LiveStreamMapper
import app.mapper.PageMapper3
import app.nonfatal.NonFatalReportSink
import app.paging.DispatchedPager
import app.pelvetec2.PelvetecCoverUseCase
import app.sellelio.detail.ChannelHighlightsFragment
import app.sellelio.detail.SellelioPagingViewModel
import app.sellelio.details.ChannelAssetsFragment
import app.sellelio.details.DetailsViewModel
import app.session2.UserManager
import channel.data.ChannelSource
import channel.data.ChannelSourceImpl
import data.graphql.RetryStrategy
import data.graphql.RetryStrategyParams
import de.ixviren.mobile.app.legacyui.BaseMobileFragment
import de.ixviren.mobile.app.pelvetec.details.PelvetecDetailsFragment
import de.ixviren.mobile.app.pelvetec.details.PelvetecDetailsViewModel
import device2.AndroidDevicePlatform
import java.util.concurrent.TimeUnit
import network.apollo.ApolloExecutor
import pagemapping.ChannelPageMapper
import pagemapping.PageContentMapper
import primetime.PrimeTimeEpgCache
import sellelio.navigation.DetailsFragmentMembersInjector
import servicelocator.ServiceLocator
import uihelpers.AdsMarkingGate

/**
 * What a channel's details page needs (LaneNavigator's OpenDetailPage, the directions'
 * action_pelvetecDetailsFragment): the channel source with the page's configuration and its tabs'
 * covers, the channel's programme guide with its prime-time events, and the view models of the page
 * and of its three tabs, a new one for each screen.
 */
internal fun ServiceLocator.registerPelvetecDetailServices(appContext: Context) {
    // The page mappers are built fresh each time this factory runs. PageMapper3 is passed as an
    // object with no constructor call, and only the details page mapper needs appContext, through
    // AndroidDevicePlatform.
    registerLazyFactory(ChannelSource::class.java) { locator ->
        ChannelSourceImpl(
            client = locator[ApolloExecutor::class.java],
            pelvetecDetailsPageMapper = ChannelPageMapper(AndroidDevicePlatform(appContext)),
            pelvetecLandingPageMapper = PageMapper3,
            pathPageMapper = CoverRowMapper2(),
            channelHighlightsMapper = PageContentMapper(),
            brandsQueryMapper = BrandResponseMapper2(),
            nonFatalReporter = locator[NonFatalReportSink::class.java],
        )
    }
    // The use case that the page and tab view models below take.
    registerLazyFactory(PelvetecCoverUseCase::class.java) { locator -> PelvetecCoverUseCase(locator[ChannelSource::class.java]) }
    // Unlike ChannelSource, this uses the Apollo client directly, not ApolloExecutor.
    registerLazyFactory(EpgRepository::class.java) { locator ->
        EpgRepository(
            apolloClient = locator[apollo.ApolloClient::class.java],
            epgEventsMapper = EpgEventBrandMapper(),
            epgLivestreamMapper = LiveStreamMapper(),
            // As the GraphQL module gives them: two more tries, one and two seconds later.
            retryStrategyParams = RetryStrategyParams(RetryStrategy.Backoff.LinearBackoff, 1000L, TimeUnit.MILLISECONDS, 2, null) { true },
            livestreamFallbackActive = false,
            primeTimeEventsMapper = EpgEntryMapper(),
            odcWatchNextBrandQueryMapper = BrandResponseMapper3(),
        )
    }
    // Wraps the repository registered above; ChannelEpgViewModel reaches the guide only through
    // this cache.
    registerLazyFactory(PrimeTimeEpgCache::class.java) { locator -> PrimeTimeEpgCache(locator[EpgRepository::class.java]) }
    registerFactory(PelvetecDetailsViewModel::class.java) { locator ->
        PelvetecDetailsViewModel(locator[PelvetecCoverUseCase::class.java], locator[UserManager::class.java])
    }
    // Each view model gets its own DispatchedPager on the IO dispatcher, so the two paging tabs do
    // not share a pager.
    registerFactory(DetailsViewModel::class.java) { locator ->
        DetailsViewModel(
            DispatchedPager(locator[DispatcherProvider::class.java].ioDispatcher()), locator[PelvetecCoverUseCase::class.java],
            locator[ConnectivityState::class.java], locator[UserManager::class.java],
        )
    }
    // Takes the same four arguments in the same order as DetailsViewModel above, again with a
    // pager of its own.
    registerFactory(SellelioPagingViewModel::class.java) { locator ->
        SellelioPagingViewModel(
            DispatchedPager(locator[DispatcherProvider::class.java].ioDispatcher()), locator[PelvetecCoverUseCase::class.java],
            locator[ConnectivityState::class.java], locator[UserManager::class.java],
        )
    }
    // Gets the whole DispatcherProvider rather than one dispatcher, unlike the paging view models.
    registerFactory(ChannelEpgViewModel::class.java) { locator ->
        ChannelEpgViewModel(locator[PrimeTimeEpgCache::class.java], locator[ConnectivityState::class.java], locator[DispatcherProvider::class.java])
    }
}

/** The channel details page's view models, for the fragment component's factory; null for any other. */
internal fun ServiceLocator.pelvetecDetailViewModel(modelClass: Class<*>): ViewModel? =
    when (modelClass) {
        // Exact class matches only; anything else, subclasses included, returns null.
        PelvetecDetailsViewModel::class.java -> this[PelvetecDetailsViewModel::class.java]
        DetailsViewModel::class.java -> this[DetailsViewModel::class.java]
        SellelioPagingViewModel::class.java -> this[SellelioPagingViewModel::class.java]
        ChannelEpgViewModel::class.java -> this[ChannelEpgViewModel::class.java]
        else -> null
    }

/** The members of the channel details page (its base's come from the fragment component's injectFragment(BaseMobileFragment)), through the first commit's members injector. */
internal fun ServiceLocator.injectPelvetecDetails(fragment: PelvetecDetailsFragment) {
    // The ChromecastStateStore and the NavigationController go to the members injector's two calls
    // in this order; those calls set the fragment's fields, not this function.
    DetailsFragmentMembersInjector.injectFactory(fragment, this[ChromecastStateStore::class.java])
    DetailsFragmentMembersInjector.injectHelper(fragment, this[NavigationController::class.java])
}

/** The own members of the details page's tabs, after the fragment component's injectFragment; nothing for other screens. */
internal fun ServiceLocator.injectChannelTab(fragment: BaseMobileFragment) {
    // A when with no else: fragments other than these two tabs are left untouched, and the checks
    // use is, so subclasses of either tab match too.
    when (fragment) {
        is ChannelHighlightsFragment -> {
            fragment.navigator = this[NavigationController::class.java]
            // The highlights tab takes UserManager in its sharedDependency field, while the assets
            // tab names the same dependency userSessionManager.
            fragment.sharedDependency = this[UserManager::class.java]
            fragment.tagsVisibilityChecker = this[AdsMarkingGate::class.java]
        }
        is ChannelAssetsFragment -> {
            fragment.navigator = this[NavigationController::class.java]
            fragment.userSessionManager = this[UserManager::class.java]
            fragment.tagsVisibilityChecker = this[AdsMarkingGate::class.java]
        }
    }
}
