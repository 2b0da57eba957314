/*
 * Creates SearchViewModel instances from eleven dependencies, each held as an e_2 supplier. get
 * fetches a value from every supplier on each call and passes them by position to newInstance,
 * which calls the SearchViewModel constructor. create is a static alias of the constructor.
 * Nothing is cached, so every get call produces a separate view model.
 */
package de.ixviren.mobile.app.search.v2;

import app.connectivity.ConnectivityState;

import app.playback.ui.PlaybackTrackingFactory;

import app.session2.UserManager;

import chromecast2.ChromecastView;

import de.ixviren.mobile.app.search.voicesearch.VoiceSearch;

import gx.e_2;

import tracking.EventTracker;

import kotlinx.coroutines.CoroutineDispatcher;

import search.SearchConfigProvider;

import app.tracking3.TrackingViewModel;

public final class SearchViewModel_Factory implements e_2 {
  /**
   * The suppliers are only stored here and not read until get, so building the factory creates no
   * dependency.
   */
  private final e_2<CoroutineDispatcher> dispatcherProvider;

  private final e_2<SearchPagerFactory> searchPagerFactoryProvider;

  private final e_2<VoiceSearch> voiceSearchProvider;

  private final e_2<VoiceSearchIntentResolver> voiceSearchIntentResolverProvider;

  private final e_2<UserManager> userSessionManagerProvider;

  private final e_2<ConnectivityState> connectivityStateProvider;

  private final e_2<PlaybackTrackingFactory> vodPlaybackUtilityProvider;

  private final e_2<ChromecastView> chromecastInteractorProvider;

  private final e_2<EventTracker> trackerProvider;

  private final e_2<TrackingViewModel.Factory> teaserImpressionTrackerFactoryProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix, yet it is a supplier like the rest
   * and get calls its get method.
   */
  private final e_2<SearchConfigProvider> searchConfigProvider;

  /**
   * Parameter order here, in create and in newInstance must stay aligned, because each is wired to
   * the next purely by position.
   */
  public SearchViewModel_Factory(
      e_2<CoroutineDispatcher> dispatcherProvider,
      e_2<SearchPagerFactory> searchPagerFactoryProvider,
      e_2<VoiceSearch> voiceSearchProvider,
      e_2<VoiceSearchIntentResolver> voiceSearchIntentResolverProvider,
      e_2<UserManager> userSessionManagerProvider,
      e_2<ConnectivityState> connectivityStateProvider,
      e_2<PlaybackTrackingFactory> vodPlaybackUtilityProvider,
      e_2<ChromecastView> chromecastInteractorProvider,
      e_2<EventTracker> trackerProvider,
      e_2<TrackingViewModel.Factory> teaserImpressionTrackerFactoryProvider,
      e_2<SearchConfigProvider> searchConfigProvider) {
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

  /**
   * Example: calling get twice calls each of the eleven suppliers twice and returns two distinct
   * view models. Whether the two share a dependency such as the dispatcher depends only on what
   * that supplier returns.
   */
  @Override
  public SearchViewModel get() {
    // Arguments are evaluated left to right, so a supplier that throws stops the later ones from
    // being called and no view model is built.
    return newInstance(
        dispatcherProvider.get(),
        searchPagerFactoryProvider.get(),
        voiceSearchProvider.get(),
        voiceSearchIntentResolverProvider.get(),
        userSessionManagerProvider.get(),
        connectivityStateProvider.get(),
        vodPlaybackUtilityProvider.get(),
        chromecastInteractorProvider.get(),
        trackerProvider.get(),
        teaserImpressionTrackerFactoryProvider.get(),
        searchConfigProvider.get());
  }

  /**
   * Returns a new factory on each call, holding the given suppliers as they are.
   */
  public static SearchViewModel_Factory create(
      e_2<CoroutineDispatcher> dispatcherProvider,
      e_2<SearchPagerFactory> searchPagerFactoryProvider,
      e_2<VoiceSearch> voiceSearchProvider,
      e_2<VoiceSearchIntentResolver> voiceSearchIntentResolverProvider,
      e_2<UserManager> userSessionManagerProvider,
      e_2<ConnectivityState> connectivityStateProvider,
      e_2<PlaybackTrackingFactory> vodPlaybackUtilityProvider,
      e_2<ChromecastView> chromecastInteractorProvider,
      e_2<EventTracker> trackerProvider,
      e_2<TrackingViewModel.Factory> teaserImpressionTrackerFactoryProvider,
      e_2<SearchConfigProvider> searchConfigProvider) {
    return new SearchViewModel_Factory(
        dispatcherProvider,
        searchPagerFactoryProvider,
        voiceSearchProvider,
        voiceSearchIntentResolverProvider,
        userSessionManagerProvider,
        connectivityStateProvider,
        vodPlaybackUtilityProvider,
        chromecastInteractorProvider,
        trackerProvider,
        teaserImpressionTrackerFactoryProvider,
        searchConfigProvider);
  }

  /**
   * Lets callers that already hold every dependency build a view model without suppliers. When
   * adding a dependency, extend this signature, the constructor call, the field list, get and
   * create together.
   */
  public static SearchViewModel newInstance(CoroutineDispatcher dispatcher,
      SearchPagerFactory searchPagerFactory, VoiceSearch voiceSearch,
      VoiceSearchIntentResolver voiceSearchIntentResolver, UserManager userSessionManager,
      ConnectivityState connectivityState, PlaybackTrackingFactory vodPlaybackUtility,
      ChromecastView chromecastInteractor, EventTracker tracker,
      TrackingViewModel.Factory teaserImpressionTrackerFactory, SearchConfigProvider searchConfig) {
    return new SearchViewModel(dispatcher, searchPagerFactory, voiceSearch,
        voiceSearchIntentResolver, userSessionManager, connectivityState, vodPlaybackUtility,
        chromecastInteractor, tracker, teaserImpressionTrackerFactory, searchConfig);
  }
}
