/*
 * Static setters that each copy one dependency into the matching JoynPlayerFragment field. Each
 * overwrites any earlier value and stores null as given, since none checks its argument. The
 * setters touch separate fields, so the order in which they are called does not matter. Every
 * target field must be visible from this package. Several setter and field names differ from their
 * parameter types, so match by type when wiring them.
 */
package de.ixviren.mobile.app.mediaplayer;

import app.advertising3.AdvertisingIdSource;

import auth.AuthRepository;

import browser.BrowserProvider;

import browser.UriConsumer;

import chromecast2.ChromecastActiveSource;

import chromecast2.ChromecastView;

import de.ixviren.mobile.fsk.FskConfig;

import app.gate.TrackingToggle;

import injectors.MembersInjector;

import app.legacy.navigation.NavigationController;

import app.player2.PlayerPreferences;

import app.prefs.AppPreferences;

import resume.ResumeManager;

import session.SessionIdProvider;

import app.ui.util.EpisodeTitleFormatter;

import app.ui.util.SystemUiHelper;

import app.session2.UserManager;

/** A {@link MembersInjector} for {@link JoynPlayerFragment} */
public final class JoynPlayerFragmentMembersInjector 
					implements MembersInjector<JoynPlayerFragment> {

	public static void injectAdvertisingIdClient(JoynPlayerFragment instance, 
			AdvertisingIdSource advertisingIdClient) {
		instance.advertisingIdClient = advertisingIdClient;
	}

	public static void injectAuthManager(JoynPlayerFragment instance, 
			AuthRepository authManager) {
		instance.authManager = authManager;
	}

	/**
	 * Takes the UriConsumer; the BrowserProvider goes to browserErrorEvents below.
	 */
	public static void injectBrowser(JoynPlayerFragment instance,
               		 	 UriConsumer browser) {
		instance.browser = browser;
	}

	public static void injectBrowserErrorEvents(JoynPlayerFragment instance,
             			 BrowserProvider browserErrorEvents) {
		instance.browserErrorEvents = browserErrorEvents;
	}

	/**
	 * The chromecastInteractor field holds a ChromecastView.
	 */
	public static void injectChromecastInteractor(JoynPlayerFragment instance,
            			 ChromecastView chromecastInteractor) {
		instance.chromecastInteractor = chromecastInteractor;
	}

	/**
	 * devicePreferences takes AppPreferences and is separate from playerPreferences, which is set
	 * below.
	 */
	public static void injectDevicePreferences(JoynPlayerFragment instance,
            			AppPreferences devicePreferences) {
		instance.devicePreferences = devicePreferences;
	}

	public static void injectEpisodeNameFormatter(JoynPlayerFragment instance,
            			EpisodeTitleFormatter episodeNameFormatter) {
		instance.episodeNameFormatter = episodeNameFormatter;
	}

	public static void injectFskConfig(JoynPlayerFragment instance,
            			FskConfig fskConfig) {
		instance.fskConfig = fskConfig;
	}

	/**
	 * Stores a ChromecastActiveSource, not a plain flag, in mediaRouteButtonVisibility.
	 */
	public static void injectMediaRouteButtonVisibility(JoynPlayerFragment instance,
            			ChromecastActiveSource mediaRouteButtonVisibility) {
		instance.mediaRouteButtonVisibility = mediaRouteButtonVisibility;
	}

	public static void injectNavigator(JoynPlayerFragment instance,
            			NavigationController navigator) {
		instance.navigator = navigator;
	}

	public static void injectPlayerPreferences(JoynPlayerFragment instance,
            			PlayerPreferences playerPreferences) {
		instance.playerPreferences = playerPreferences;
	}

	public static void injectResumeManager(JoynPlayerFragment instance,
            			ResumeManager resumeManager) {
		instance.resumeManager = resumeManager;
	}

	public static void injectSessionIdProvider(JoynPlayerFragment instance, 
			SessionIdProvider sessionIdProvider) {
		instance.sessionIdProvider = sessionIdProvider;
	}
	
	public static void injectSystemUiHelper(JoynPlayerFragment instance, 
			SystemUiHelper systemUiHelper) {
		instance.systemUiHelper = systemUiHelper;
	}
	
	/**
	 * trackingEnabledState receives a TrackingToggle.
	 */
	public static void injectTrackingEnabledState(JoynPlayerFragment instance, 
			TrackingToggle trackingEnabledState) {
		instance.trackingEnabledState = trackingEnabledState;
	}
	
	/**
	 * userSessionManager receives a UserManager.
	 */
	public static void injectUserSessionManager(JoynPlayerFragment instance, 
			UserManager userSessionManager) {
		instance.userSessionManager = userSessionManager;
	}
}
