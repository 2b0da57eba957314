/*
 * Builds a SearchViewModel from five providers. The constructor and create only store the
 * providers. Each get call asks every provider for a value and passes the five values to
 * newInstance, which calls the SearchViewModel constructor in that fixed order. Because get
 * repeats this on every call, each call yields a new view model, while whether its dependencies
 * are shared depends on the providers.
 */
package de.ixviren.mobile.app.search;

import repository.SearchRepository;

import tracking.Tracker;

import session.UserSessionManager;

import connectivity.ConnectivityState;

import providers.Provider;

import searchquery.PendingSearchQuery;

public final class SearchViewModel_Factory implements Provider<SearchViewModel> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<ConnectivityState> connectivityStateProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PendingSearchQuery> pendingSearchQueryProvider;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  public SearchViewModel_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<ConnectivityState> connectivityStateProvider, Provider<Tracker> trackerProvider,
      Provider<PendingSearchQuery> pendingSearchQueryProvider,
      Provider<UserSessionManager> userSessionManagerProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.connectivityStateProvider = connectivityStateProvider;
    this.trackerProvider = trackerProvider;
    this.pendingSearchQueryProvider = pendingSearchQueryProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
  }

  @Override
  public SearchViewModel get() {
    // Arguments are fetched left to right, so a provider that throws stops construction before
    // later providers are asked.
    return newInstance(searchRepositoryProvider.get(), connectivityStateProvider.get(), trackerProvider.get(), pendingSearchQueryProvider.get(), userSessionManagerProvider.get());
  }

  public static SearchViewModel_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ConnectivityState> connectivityStateProvider, Provider<Tracker> trackerProvider,
      Provider<PendingSearchQuery> pendingSearchQueryProvider,
      Provider<UserSessionManager> userSessionManagerProvider) {
    return new SearchViewModel_Factory(searchRepositoryProvider, connectivityStateProvider, trackerProvider, pendingSearchQueryProvider, userSessionManagerProvider);
  }

  /**
   * This method is static, so the view model can also be built from values already at hand,
   * without any providers.
   */
  public static SearchViewModel newInstance(SearchRepository searchRepository,
      ConnectivityState connectivityState, Tracker tracker, PendingSearchQuery pendingSearchQuery,
      UserSessionManager userSessionManager) {
    return new SearchViewModel(searchRepository, connectivityState, tracker, pendingSearchQuery, userSessionManager);
  }
}
