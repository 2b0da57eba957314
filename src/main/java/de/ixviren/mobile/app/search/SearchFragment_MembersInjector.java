/*
 * Sets every injectable dependency of a SearchFragment, taking each value from its own provider.
 * Construction only records the providers, so no dependency is created until injectMembers runs.
 * That method then asks each provider once, in declaration order, and writes the result into the
 * fragment. Some values go into members of the base LegacyFragment through LegacyFragmentInjector,
 * and the rest go into SearchFragment's own fields through the static setters at the bottom of
 * this class. Calling injectMembers again repeats every get call and overwrites the fields.
 */
package de.ixviren.mobile.app.search;

import firebase.FirebaseTracker;

import tracking.Tracker;

import injection.MembersInjector;

import session.UserSessionManager;

import tags.TagsVisibilityChecker;

import providers.Provider;

import de.ixviren.mobile.app.legacyui.LegacyFragmentInjector;
import de.ixviren.mobile.app.navigation.NavController;
import de.ixviren.mobile.app.navigation.PlayerNavigationHelper;

import features.FeatureFlags;

import orientation.MobileOrientationRequester;

import resume.ResumeManager;
import collection.Collector;
import routing.Navigator;
import chromecast.ChromecastInteractor;
import playback.VodPlaybackUtility;
import config.SearchConfig;
import de.ixviren.mobile.app.navigation.Directions;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  /**
   * There is one provider field per injected member; each is final and set only in the
   * constructor, so an injector always uses the providers it was built with.
   */
  private final Provider<MobileOrientationRequester> mobileOrientationRequesterProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<Collector> collectorProvider;

  private final Provider<NavController> bottomNavControllerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<TagsVisibilityChecker> tagsVisibilityCheckerProvider;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  private final Provider<PlayerNavigationHelper> playerNavigationHelperProvider;

  private final Provider<ResumeManager> resumeManagerProvider;

  private final Provider<ChromecastInteractor> chromecastInteractorProvider;

  private final Provider<VodPlaybackUtility> vodPlaybackUtilityProvider;

  private final Provider<SearchConfig> searchConfigProvider;

  private final Provider<Directions> directionsProvider;

  /**
   * Only stores its fifteen arguments; no provider is called here, and create forwards its
   * arguments in exactly this order.
   */
  public SearchFragment_MembersInjector(
      Provider<MobileOrientationRequester> mobileOrientationRequesterProvider,
      Provider<Tracker> trackerProvider, Provider<FirebaseTracker> firebaseTrackerProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<Collector> collectorProvider,
      Provider<NavController> bottomNavControllerProvider, Provider<Navigator> navigatorProvider,
      Provider<TagsVisibilityChecker> tagsVisibilityCheckerProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<PlayerNavigationHelper> playerNavigationHelperProvider,
      Provider<ResumeManager> resumeManagerProvider,
      Provider<ChromecastInteractor> chromecastInteractorProvider,
      Provider<VodPlaybackUtility> vodPlaybackUtilityProvider,
      Provider<SearchConfig> searchConfigProvider, Provider<Directions> directionsProvider) {
    // The assignments just mirror the parameters; a null provider is accepted here and would only
    // fail later, when injectMembers calls get on it.
    this.mobileOrientationRequesterProvider = mobileOrientationRequesterProvider;
    this.trackerProvider = trackerProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.collectorProvider = collectorProvider;
    this.bottomNavControllerProvider = bottomNavControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.tagsVisibilityCheckerProvider = tagsVisibilityCheckerProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.playerNavigationHelperProvider = playerNavigationHelperProvider;
    this.resumeManagerProvider = resumeManagerProvider;
    this.chromecastInteractorProvider = chromecastInteractorProvider;
    this.vodPlaybackUtilityProvider = vodPlaybackUtilityProvider;
    this.searchConfigProvider = searchConfigProvider;
    this.directionsProvider = directionsProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers see only injectMembers and not the
   * concrete class.
   */
  public static MembersInjector<SearchFragment> create(
      Provider<MobileOrientationRequester> mobileOrientationRequesterProvider,
      Provider<Tracker> trackerProvider, Provider<FirebaseTracker> firebaseTrackerProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<Collector> collectorProvider,
      Provider<NavController> bottomNavControllerProvider, Provider<Navigator> navigatorProvider,
      Provider<TagsVisibilityChecker> tagsVisibilityCheckerProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<PlayerNavigationHelper> playerNavigationHelperProvider,
      Provider<ResumeManager> resumeManagerProvider,
      Provider<ChromecastInteractor> chromecastInteractorProvider,
      Provider<VodPlaybackUtility> vodPlaybackUtilityProvider,
      Provider<SearchConfig> searchConfigProvider, Provider<Directions> directionsProvider) {
    return new SearchFragment_MembersInjector(mobileOrientationRequesterProvider, trackerProvider, firebaseTrackerProvider, featureFlagsProvider, collectorProvider, bottomNavControllerProvider, navigatorProvider, tagsVisibilityCheckerProvider, userSessionManagerProvider, playerNavigationHelperProvider, resumeManagerProvider, chromecastInteractorProvider, vodPlaybackUtilityProvider, searchConfigProvider, directionsProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // The first six values belong to the base fragment and are handed to LegacyFragmentInjector,
    // whose setters are defined there; only the next nine use the static methods below.
    LegacyFragmentInjector.injectMobileOrientationRequester(instance, mobileOrientationRequesterProvider.get());
    LegacyFragmentInjector.injectTracker(instance, trackerProvider.get());
    LegacyFragmentInjector.injectFirebaseTracker(instance, firebaseTrackerProvider.get());
    LegacyFragmentInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    LegacyFragmentInjector.injectCollector(instance, collectorProvider.get());
    LegacyFragmentInjector.injectBottomNavController(instance, bottomNavControllerProvider.get());
    // From here on each call targets a field declared on SearchFragment itself, so renaming one of
    // those fields requires changing the matching setter below.
    injectNavigator(instance, navigatorProvider.get());
    injectTagsVisibilityChecker(instance, tagsVisibilityCheckerProvider.get());
    injectUserSessionManager(instance, userSessionManagerProvider.get());
    injectPlayerNavigationHelper(instance, playerNavigationHelperProvider.get());
    injectResumeManager(instance, resumeManagerProvider.get());
    injectChromecastInteractor(instance, chromecastInteractorProvider.get());
    injectVodPlaybackUtility(instance, vodPlaybackUtilityProvider.get());
    // Although its field and setter are named searchConfigProvider, what is stored is the
    // SearchConfig returned by get, not the provider.
    injectSearchConfigProvider(instance, searchConfigProvider.get());
    injectDirections(instance, directionsProvider.get());
  }

  /**
   * Each static setter is a plain assignment with no null check, so a null argument leaves that
   * field null, and a second call simply replaces the earlier value.
   */
  public static void injectChromecastInteractor(SearchFragment instance,
      ChromecastInteractor chromecastInteractor) {
    instance.chromecastInteractor = chromecastInteractor;
  }

  public static void injectDirections(SearchFragment instance, Directions directions) {
    instance.directions = directions;
  }

  public static void injectNavigator(SearchFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPlayerNavigationHelper(SearchFragment instance,
      PlayerNavigationHelper playerNavigationHelper) {
    instance.playerNavigationHelper = playerNavigationHelper;
  }

  /**
   * Like the others, this setter can be called without an injector instance, which lets callers
   * set just this one field from a value they already have.
   */
  public static void injectResumeManager(SearchFragment instance, ResumeManager resumeManager) {
    instance.resumeManager = resumeManager;
  }

  public static void injectSearchConfigProvider(SearchFragment instance,
      SearchConfig searchConfigProvider) {
    instance.searchConfigProvider = searchConfigProvider;
  }

  public static void injectTagsVisibilityChecker(SearchFragment instance,
      TagsVisibilityChecker tagsVisibilityChecker) {
    instance.tagsVisibilityChecker = tagsVisibilityChecker;
  }

  public static void injectUserSessionManager(SearchFragment instance,
      UserSessionManager userSessionManager) {
    instance.userSessionManager = userSessionManager;
  }

  public static void injectVodPlaybackUtility(SearchFragment instance,
      VodPlaybackUtility vodPlaybackUtility) {
    instance.vodPlaybackUtility = vodPlaybackUtility;
  }
}
