/*
 * Creates SearchFragmentViewModel instances from eleven providers. Construction and create only
 * store the providers; the first work happens in get. It pulls one value from every provider, left
 * to right, and forwards them to newInstance, which calls the view model constructor with the same
 * eleven arguments in the same order. Every get call repeats all eleven lookups and returns a new
 * view model, so any sharing of dependencies between instances comes from how the providers
 * themselves behave.
 */
package de.ixviren.mobile.app.search.v2;

import tracking.Tracker;

import session.UserSessionManager;

import connectivity.ConnectivityState;

import providers.Provider;

import playback.VodPlaybackUtility;

import de.ixviren.mobile.app.search.voicesearch.VoiceSearch;

import kotlinx.coroutines.CoroutineDispatcher;

import chromecast.ChromecastInteractor;

import impressions.TeaserImpressionTracker;

import config.SearchConfig;

public final class SearchFragmentViewModel_Factory implements Provider<SearchFragmentViewModel> {
  /**
   * The dispatcher comes in through a provider like every other dependency, so which dispatcher
   * the view model receives is decided by the provider this factory is built with.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<SearchPagerFactory> searchPagerFactoryProvider;

  private final Provider<VoiceSearch> voiceSearchProvider;

  private final Provider<VoiceSearchIntentResolver> voiceSearchIntentResolverProvider;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  private final Provider<ConnectivityState> connectivityStateProvider;

  private final Provider<VodPlaybackUtility> vodPlaybackUtilityProvider;

  private final Provider<ChromecastInteractor> chromecastInteractorProvider;

  private final Provider<Tracker> trackerProvider;

  /**
   * Provides the nested Factory type of TeaserImpressionTracker, not a TeaserImpressionTracker
   * itself; get passes that factory object on unchanged.
   */
  private final Provider<TeaserImpressionTracker.Factory> teaserImpressionTrackerFactoryProvider;

  private final Provider<SearchConfig> searchConfigProvider;

  /**
   * Stores the providers only; none of their get methods is called, so building this factory
   * creates no dependencies.
   */
  public SearchFragmentViewModel_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SearchPagerFactory> searchPagerFactoryProvider,
      Provider<VoiceSearch> voiceSearchProvider,
      Provider<VoiceSearchIntentResolver> voiceSearchIntentResolverProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<ConnectivityState> connectivityStateProvider,
      Provider<VodPlaybackUtility> vodPlaybackUtilityProvider,
      Provider<ChromecastInteractor> chromecastInteractorProvider, Provider<Tracker> trackerProvider,
      Provider<TeaserImpressionTracker.Factory> teaserImpressionTrackerFactoryProvider,
      Provider<SearchConfig> searchConfigProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.searchPagerFactoryProvider = searchPagerFactoryProvider;
    this.voiceSearchProvider = voiceSearchProvider;
    this.voiceSearchIntentResolverProvider = voiceSearchIntentResolverProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.connectivityStateProvider = connectivityStateProvider;
    this.vodPlaybackUtilityProvider = vodPlaybackUtilityProvider;
    this.chromecastInteractorProvider = chromecastInteractorProvider;
    this.trackerProvider = trackerProvider;
    this.teaserImpressionTrackerFactoryProvider = teaserImpressionTrackerFactoryProvider;
    this.searchConfigProvider = searchConfigProvider;
  }

  @Override
  public SearchFragmentViewModel get() {
    // If any provider throws, later providers are not asked and no view model is built. For
    // example, a failure in voiceSearchProvider, the third, happens after the dispatcher and pager
    // factory were already fetched.
    return newInstance(dispatcherProvider.get(), searchPagerFactoryProvider.get(), voiceSearchProvider.get(), voiceSearchIntentResolverProvider.get(), userSessionManagerProvider.get(), connectivityStateProvider.get(), vodPlaybackUtilityProvider.get(), chromecastInteractorProvider.get(), trackerProvider.get(), teaserImpressionTrackerFactoryProvider.get(), searchConfigProvider.get());
  }

  /**
   * Static shortcut to the constructor, returning the concrete factory type.
   */
  public static SearchFragmentViewModel_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SearchPagerFactory> searchPagerFactoryProvider,
      Provider<VoiceSearch> voiceSearchProvider,
      Provider<VoiceSearchIntentResolver> voiceSearchIntentResolverProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<ConnectivityState> connectivityStateProvider,
      Provider<VodPlaybackUtility> vodPlaybackUtilityProvider,
      Provider<ChromecastInteractor> chromecastInteractorProvider, Provider<Tracker> trackerProvider,
      Provider<TeaserImpressionTracker.Factory> teaserImpressionTrackerFactoryProvider,
      Provider<SearchConfig> searchConfigProvider) {
    return new SearchFragmentViewModel_Factory(dispatcherProvider, searchPagerFactoryProvider, voiceSearchProvider, voiceSearchIntentResolverProvider, userSessionManagerProvider, connectivityStateProvider, vodPlaybackUtilityProvider, chromecastInteractorProvider, trackerProvider, teaserImpressionTrackerFactoryProvider, searchConfigProvider);
  }

  /**
   * Usable without providers when all eleven values are already at hand; it does no checks and
   * passes each argument straight through.
   */
  public static SearchFragmentViewModel newInstance(CoroutineDispatcher dispatcher,
      SearchPagerFactory searchPagerFactory, VoiceSearch voiceSearch,
      VoiceSearchIntentResolver voiceSearchIntentResolver, UserSessionManager userSessionManager,
      ConnectivityState connectivityState, VodPlaybackUtility vodPlaybackUtility,
      ChromecastInteractor chromecastInteractor, Tracker tracker,
      TeaserImpressionTracker.Factory teaserImpressionTrackerFactory,
      SearchConfig searchConfig) {
    return new SearchFragmentViewModel(dispatcher, searchPagerFactory, voiceSearch, voiceSearchIntentResolver, userSessionManager, connectivityState, vodPlaybackUtility, chromecastInteractor, tracker, teaserImpressionTrackerFactory, searchConfig);
  }
}
