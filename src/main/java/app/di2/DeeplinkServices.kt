/*
 * Registers the home screen's deep-link handlers and processors with a service locator, along with
 * the stores and screen openers they pass their results through. Every handler and processor takes
 * the StringSource first, and some also get FeatureFlags, the UserManager, the UriConsumer, the
 * PendingSearchQuery or a screen opener. All lookups happen inside the factory lambdas. A handler
 * can therefore be registered above the opener or store it needs, provided everything is
 * registered before the first handler is asked for. The live TV opener rests on the
 * favorite-channels host, a one-shot flag and a launch-menu holder, and the sub-home opener rests
 * on the live tab events.
 */
package app.di2

import android.content.Context
import app.deeplink.AccountDeeplinkHandler
import app.deeplink.AppSettingsDeeplinkHandler
import app.deeplink.AssetDeeplinkHandler
import app.deeplink.AssetUriMatcher
import app.deeplink.ChannelsDeeplinkHandler
import app.deeplink.CollectionDeeplinkHandler
import app.deeplink.DiscoveryDeeplinkProcessor
import app.deeplink.FeedbackSettingsDeeplinkProcessor
import app.deeplink.GoogleTvDeeplinkProcessor
import app.deeplink.HomeDeeplinkProcessor
import app.deeplink.InteractivityDeeplinkProcessor
import app.deeplink.LiveTvDeeplinkHandler
import app.deeplink.MovieDeeplinkHandler
import app.deeplink.PelvetecDeeplinkHandler
import app.deeplink.PlayDeeplinkHandler
import app.deeplink.SearchDeeplinkHandler
import app.deeplink.SeriesDeeplinkHandler
import app.deeplink.SettingsDeeplinkHandler
import app.deeplink.SubHomeDeeplinkHandler
import app.deeplink.UserSettingsDeeplinkHandler
import app.deeplink.WebDeeplinkProcessor
import app.favorites2.FavoriteChannelsContentHost
import app.navigation5.PendingPathStore
import app.session2.UserManager
import app.ui.util.StringSource
import browser.UriConsumer
import business.BusinessContextSession
import channel.favorites.LastSelectedChannelStore
import de.ixviren.mobile.app.live.LaunchMenuHolder
import de.ixviren.mobile.app.live.LiveTabEvents
import de.ixviren.mobile.app.live.OneShotFlag
import deeplink.PendingSearchQuery
import featureflags.FeatureFlags
import home.ui.TabConfigsProvider
import home.ui.TabPathSelector
import kotlinx.coroutines.CoroutineScope
import preferences.PreferencesProvider
import py.Country
import screenopener.LiveTvScreenOpener
import screenopener.SubHomeScreenOpener
import servicelocator.ServiceLocator

/** Registers the services that the deep-link handlers of HomeActivity asks the app's component for. */
internal fun ServiceLocator.registerDeeplinkServices(appContext: Context) {
    // The home processor needs nothing but the StringSource, as do the channels, settings,
    // app-settings, web, play, Pelvetec, collection and Google TV entries below.
    registerLazyFactory(HomeDeeplinkProcessor::class.java) { l -> HomeDeeplinkProcessor(l[StringSource::class.java]) }
    registerLazyFactory(InteractivityDeeplinkProcessor::class.java) { l ->
        InteractivityDeeplinkProcessor(l[StringSource::class.java], l[FeatureFlags::class.java])
    }
    // LiveTvScreenOpener is registered further down; the lookup runs only when this factory runs,
    // so the order of registration in this function does not matter.
    registerLazyFactory(LiveTvDeeplinkHandler::class.java) { l ->
        LiveTvDeeplinkHandler(l[StringSource::class.java], l[LiveTvScreenOpener::class.java])
    }
    // The series, movie and asset handlers each get a new AssetUriMatcher built inline rather than
    // one from the locator, so none of them shares its matcher.
    registerLazyFactory(SeriesDeeplinkHandler::class.java) { l -> SeriesDeeplinkHandler(l[StringSource::class.java], AssetUriMatcher()) }
    // The search handler hands its query on through PendingSearchQuery, which is registered lower
    // down without any dependencies.
    registerLazyFactory(SearchDeeplinkHandler::class.java) { l ->
        SearchDeeplinkHandler(l[StringSource::class.java], l[PendingSearchQuery::class.java])
    }
    registerLazyFactory(MovieDeeplinkHandler::class.java) { l -> MovieDeeplinkHandler(l[StringSource::class.java], AssetUriMatcher()) }
    registerLazyFactory(AssetDeeplinkHandler::class.java) { l -> AssetDeeplinkHandler(l[StringSource::class.java], AssetUriMatcher()) }
    registerLazyFactory(ChannelsDeeplinkHandler::class.java) { l -> ChannelsDeeplinkHandler(l[StringSource::class.java]) }
    registerLazyFactory(SettingsDeeplinkHandler::class.java) { l -> SettingsDeeplinkHandler(l[StringSource::class.java]) }
    registerLazyFactory(AppSettingsDeeplinkHandler::class.java) { l -> AppSettingsDeeplinkHandler(l[StringSource::class.java]) }
    // Of the settings handlers, only the user-settings one is given the UserManager; the account
    // handler below is the other handler that takes it.
    registerLazyFactory(UserSettingsDeeplinkHandler::class.java) { l ->
        UserSettingsDeeplinkHandler(l[StringSource::class.java], l[FeatureFlags::class.java], l[UserManager::class.java])
    }
    // The UriConsumer is not registered in this function, so it must already be in the locator by
    // the time this processor is first asked for.
    registerLazyFactory(FeedbackSettingsDeeplinkProcessor::class.java) { l ->
        FeedbackSettingsDeeplinkProcessor(l[StringSource::class.java], l[UriConsumer::class.java], l[FeatureFlags::class.java])
    }
    registerLazyFactory(WebDeeplinkProcessor::class.java) { l -> WebDeeplinkProcessor(l[StringSource::class.java]) }
    registerLazyFactory(PlayDeeplinkHandler::class.java) { l -> PlayDeeplinkHandler(l[StringSource::class.java]) }
    // The sub-home handler reaches its screen through SubHomeScreenOpener, which in turn needs
    // only LiveTabEvents.
    registerLazyFactory(SubHomeDeeplinkHandler::class.java) { l ->
        SubHomeDeeplinkHandler(l[StringSource::class.java], l[SubHomeScreenOpener::class.java], l[FeatureFlags::class.java])
    }
    registerLazyFactory(DiscoveryDeeplinkProcessor::class.java) { l ->
        DiscoveryDeeplinkProcessor(l[StringSource::class.java], l[FeatureFlags::class.java])
    }
    registerLazyFactory(PelvetecDeeplinkHandler::class.java) { l -> PelvetecDeeplinkHandler(l[StringSource::class.java]) }
    registerLazyFactory(CollectionDeeplinkHandler::class.java) { l -> CollectionDeeplinkHandler(l[StringSource::class.java]) }
    registerLazyFactory(AccountDeeplinkHandler::class.java) { l ->
        AccountDeeplinkHandler(l[StringSource::class.java], l[UserManager::class.java])
    }
    registerLazyFactory(GoogleTvDeeplinkProcessor::class.java) { l -> GoogleTvDeeplinkProcessor(l[StringSource::class.java]) }

    // What the handlers hand on to the screens they open: the home tab's paths, the search query,
    // the live screen's channel and the discover screen's page.
    registerLazyFactory(PendingPathStore::class.java) { TabPathSelector(TabConfigsProvider()) }
    registerLazyFactory(PendingSearchQuery::class.java) { PendingSearchQuery() }
    // Asking for FavoriteChannelsContentHost yields a LastSelectedChannelStore, built from the
    // preferences, the user, the app's coroutine scope and the country.
    registerLazyFactory(FavoriteChannelsContentHost::class.java) { l ->
        LastSelectedChannelStore(
            l[PreferencesProvider::class.java],
            l[UserManager::class.java],
            l[CoroutineScope::class.java],
            l[Country::class.java],
        )
    }
    // The one-shot flag and the launch-menu holder take no arguments; in this function, only the
    // live TV opener uses them.
    registerLazyFactory(OneShotFlag::class.java) { OneShotFlag() }
    registerLazyFactory(LaunchMenuHolder::class.java) { LaunchMenuHolder() }
    // Building the live TV opener pulls in the channel store above and its four lookups, so the
    // first request for LiveTvDeeplinkHandler builds that whole chain.
    registerLazyFactory(LiveTvScreenOpener::class.java) { l ->
        LiveTvScreenOpener(l[FavoriteChannelsContentHost::class.java], l[OneShotFlag::class.java], l[LaunchMenuHolder::class.java])
    }
    registerLazyFactory(LiveTabEvents::class.java) { LiveTabEvents() }
    registerLazyFactory(SubHomeScreenOpener::class.java) { l -> SubHomeScreenOpener(l[LiveTabEvents::class.java]) }
    // The partner context a deep link's utm_source sets for the session's ad requests.
    registerLazyFactory(BusinessContextSession::class.java) { BusinessContextSession() }
}
