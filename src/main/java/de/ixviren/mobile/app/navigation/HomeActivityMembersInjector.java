/*
 * Static setters that assign HomeActivity's injected dependencies by direct field writes, one
 * parameter each. None checks its argument, so a null is stored as is, and a repeated call
 * overwrites the earlier value. Each setter writes a different field and the class holds no state,
 * so the setters can run in any order. Several method names echo a type that a different setter
 * actually takes, so the notes below pair them up.
 */
package de.ixviren.mobile.app.navigation;

import dalradex.DalraDexFacade;

import dalradex.DalraDexProxy;

import app.deeplink.DeeplinkHandler;

import app.prefs.AppPreferences;

import de.ixviren.mobile.app.legacyui.RatingPromptCounter;
import de.ixviren.mobile.app.playback.PlaybackController;
import de.ixviren.mobile.app.playback.PlaybackNavigator;
import de.ixviren.mobile.app.search.v2.VoiceSearchIntentResolver;

import de.ixviren.mobile.cmp.CmpController;

import radio.RadioPlayerNavigationManager;

import app.warning.UserInfoScreenChecker;
import app.warning.WebViewVersionChecker;

import player.state.AssetStateHolder;

import app.tracking2.TrackingConsumer;

import app.identity.UniversalIdProvider;

import app.braze.inappreview.InAppReviewTracker;
import app.braze.inappreview.JoynBrazeManager;

import app.session2.UserManager;

import app.legacy.navigation.NavigationController;

import config2.ConfigOverrides;

import app.cast.dialog.ChromecastStateStore;

import app.nonfatal.NonFatalReportSink;

import ads.nonce.AdNonceTracker;

import chromecast2.ChromecastView;

import app.player2.ToolkitInitializer;

import app.reminder.ReminderScheduler;

import auth.AuthRepository;

import featureflags.FeatureFlags;

import uw.a_2;
import uw.b_2;

import app.ui.NavigationHelper;

import app.session.SessionIdGenerator;

import toast.ToastManager;

import app.tracking10.LegacyTracker;

import build.BuildType;

import browser.UriConsumer;

public final class HomeActivityMembersInjector implements b_2<HomeActivity> {
  public static void injectSessionManager(HomeActivity instance, ReminderScheduler reminderActionDispatcher) {
    instance.reminderActionDispatcher = reminderActionDispatcher;
  }

  /**
   * This is the only setter taking a wrapped value. The field gets the a_2 wrapper itself rather
   * than a VoiceSearchIntentResolver, so its type must accept a_2<VoiceSearchIntentResolver>.
   */
  public static void injectVoiceSearchIntentResolver(HomeActivity instance, a_2<VoiceSearchIntentResolver> searchIntentResolver) {
    instance.searchIntentResolver = searchIntentResolver;
  }

  /**
   * Wiring the mismatched setters below: match on type, not field name.
   */
  public static void injectPresenterProvider(HomeActivity instance, SessionIdGenerator sessionIdGenerator) {
    instance.sessionIdGenerator = sessionIdGenerator;
  }

  public static void injectLegacyNavigator(HomeActivity instance, RatingPromptCounter tooltipCounterStore) {
    instance.tooltipCounterStore = tooltipCounterStore;
  }

  public static void injectLifecycleHelper(HomeActivity instance, LegacyTracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * The two tracking types go to separate fields: TrackingConsumer lands in bottomSheetHost, while
   * the LegacyTracker from injectLifecycleHelper lands in tracker.
   */
  public static void injectAnalyticsTracker(HomeActivity instance, TrackingConsumer bottomSheetHost) {
    instance.bottomSheetHost = bottomSheetHost;
  }

  public static void injectPlaybackController(HomeActivity instance, UniversalIdProvider universalIdManager) {
    instance.universalIdManager = universalIdManager;
  }

  /**
   * UserInfoScreenChecker and WebViewVersionChecker, both from app.warning, go through this setter
   * and injectNavigationRouter respectively.
   */
  public static void injectUserRepository(HomeActivity instance, UserInfoScreenChecker userInfoScreenChecker) {
    instance.userInfoScreenChecker = userInfoScreenChecker;
  }

  public static void injectSettingsStore(HomeActivity instance, UserManager sessionTracker) {
    instance.sessionTracker = sessionTracker;
  }

  public static void injectNavigationRouter(HomeActivity instance, WebViewVersionChecker webViewVersionValidator) {
    instance.webViewVersionValidator = webViewVersionValidator;
  }

  public static void injectConfigProvider(HomeActivity instance, BuildType appBuildType) {
    instance.appBuildType = appBuildType;
  }

  /**
   * ConfigOverrides comes in here; the FeatureFlags object is set through injectCastManager
   * instead.
   */
  public static void injectFeatureFlags(HomeActivity instance, ConfigOverrides appConfigStore) {
    instance.appConfigStore = appConfigStore;
  }

  /**
   * The AuthRepository goes in here; AppPreferences is set through injectNetworkMonitor.
   */
  public static void injectPreferences(HomeActivity instance, AuthRepository authManager) {
    instance.authManager = authManager;
  }

  /**
   * BottomNavController is not imported, so it resolves to this same package, as does
   * DirectionsBuilder in injectAdsManager.
   */
  public static void injectDeviceInfo(HomeActivity instance, BottomNavController bottomNavController) {
    instance.bottomNavController = bottomNavController;
  }

  public static void injectTimeProvider(HomeActivity instance, UriConsumer browser) {
    instance.browser = browser;
  }

  /**
   * The two cast types stay apart: ChromecastView fills chromecastInteractor here, and
   * ChromecastStateStore fills chromecastViewStateProvider through injectEventBus.
   */
  public static void injectDispatcher(HomeActivity instance, ChromecastView chromecastInteractor) {
    instance.chromecastInteractor = chromecastInteractor;
  }

  public static void injectEventBus(HomeActivity instance, ChromecastStateStore chromecastViewStateProvider) {
    instance.chromecastViewStateProvider = chromecastViewStateProvider;
  }

  /**
   * Uses the same method name, type and field name as FullScreenWarningFragmentMembersInjector.
   */
  public static void injectConsentManager(HomeActivity instance, CmpController cmpHandler) {
    instance.cmpHandler = cmpHandler;
  }

  /**
   * DeeplinkHandler enters through this setter; injectDeepLinkHandler takes an AssetStateHolder.
   */
  public static void injectImageLoader(HomeActivity instance, DeeplinkHandler deeplinkInteractor) {
    instance.deeplinkInteractor = deeplinkInteractor;
  }

  public static void injectNetworkMonitor(HomeActivity instance, AppPreferences devicePreferences) {
    instance.devicePreferences = devicePreferences;
  }

  public static void injectAdsManager(HomeActivity instance, DirectionsBuilder directionsBuilder) {
    instance.directionsBuilder = directionsBuilder;
  }

  /**
   * NonFatalReportSink is stored in errorReporter here; injectErrorReporter instead takes an
   * AdNonceTracker.
   */
  public static void injectDownloadManager(HomeActivity instance, NonFatalReportSink errorReporter) {
    instance.errorReporter = errorReporter;
  }

  public static void injectCastManager(HomeActivity instance, FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  /**
   * JoynBrazeManager and InAppReviewTracker, both from app.braze.inappreview, fill two separate
   * fields through this setter and injectProfileService.
   */
  public static void injectAccountService(HomeActivity instance, JoynBrazeManager joynBrazeManager) {
    instance.joynBrazeManager = joynBrazeManager;
  }

  public static void injectProfileService(HomeActivity instance, InAppReviewTracker joynInAppReview) {
    instance.joynInAppReview = joynInAppReview;
  }

  /**
   * DalraDexFacade and DalraDexProxy are held side by side, set by this setter and
   * injectSubscriptionHandler respectively.
   */
  public static void injectSplashNavigator(HomeActivity instance, DalraDexFacade dalraDexFacade) {
    instance.dalraDexFacade = dalraDexFacade;
  }

  public static void injectSubscriptionHandler(HomeActivity instance, DalraDexProxy dalraDexProxy) {
    instance.dalraDexProxy = dalraDexProxy;
  }

  public static void injectStartupTracker(HomeActivity instance, ToastManager joynToastController) {
    instance.joynToastController = joynToastController;
  }

  public static void injectDeepLinkHandler(HomeActivity instance, AssetStateHolder mediaManager) {
    instance.mediaManager = mediaManager;
  }

  /**
   * Same name and field as the fragment injector's NavigationController setter.
   */
  public static void injectSessionTimer(HomeActivity instance, NavigationController navigator) {
    instance.navigator = navigator;
  }

  public static void injectErrorReporter(HomeActivity instance, AdNonceTracker nonceClient) {
    instance.nonceClient = nonceClient;
  }

  /**
   * PlaybackController and PlaybackNavigator fill separate fields through this setter and
   * injectPlaybackState.
   */
  public static void injectPlayerFactory(HomeActivity instance, PlaybackController playbackNavigationRequestsHandler) {
    instance.playbackNavigationRequestsHandler = playbackNavigationRequestsHandler;
  }

  public static void injectPlaybackState(HomeActivity instance, PlaybackNavigator playbackNavigator) {
    instance.playbackNavigator = playbackNavigator;
  }

  public static void injectNetworkClient(HomeActivity instance, ToolkitInitializer playerToolkitInitializer) {
    instance.playerToolkitInitializer = playerToolkitInitializer;
  }

  /**
   * NavigationHelper is stored under primaryNavigationFragmentAccessor, the field name
   * HomeActivity reads it by.
   */
  public static void injectLocaleProvider(HomeActivity instance, NavigationHelper primaryNavigationFragmentAccessor) {
    instance.primaryNavigationFragmentAccessor = primaryNavigationFragmentAccessor;
  }

  public static void injectAppRouter(HomeActivity instance, RadioPlayerNavigationManager radioPlayerNavigationManager) {
    instance.radioPlayerNavigationManager = radioPlayerNavigationManager;
  }
}
