/*
 * Static setters that each write one dependency directly into a LaneView field, with no null check
 * and no ordering rule. A null argument is stored as null, and a repeated call keeps the last
 * value. Several field names differ from their types, so the pairs below matter when adding or
 * renaming fields.
 */
package de.ixviren.mobile.app.editorial.view;

import chromecast2.ChromecastView;

import de.ixviren.mobile.app.navigation.BottomNavController;
import de.ixviren.mobile.app.navigation.DirectionsBuilder;

import app.legacy.navigation.NavigationController;

import app.tracking10.LegacyTracker;

import uw.b_2;

import app.playback2.PlaybackController;

import app.playback.ui.PlaybackTrackingFactory;

import app.session2.UserManager;

import app.tracking.list.TrackingEventQueue;

import uihelpers.AdsMarkingGate;
import uihelpers.LaneVisibilityNotifier;

public final class LaneViewMembersInjector implements b_2<LaneView> {
    /**
     * The BottomNavController goes into the field named navigator. The NavigationController has
     * its own field, set by injectNavigationController.
     */
    public static void injectNavigator(LaneView instance, BottomNavController navigator) {
        instance.navigator = navigator;
    }

    public static void injectTagsVisibilityChecker(LaneView instance, AdsMarkingGate tagsVisibilityChecker) {
        instance.tagsVisibilityChecker = tagsVisibilityChecker;
    }

    public static void injectLanesVisibilityHandler(LaneView instance, LaneVisibilityNotifier lanesVisibilityHandler) {
        instance.lanesVisibilityHandler = lanesVisibilityHandler;
    }

    /**
     * Stores the TrackingEventQueue in collector.
     */
    public static void injectCollector(LaneView instance, TrackingEventQueue collector) {
        instance.collector = collector;
    }

    /**
     * Stores the ChromecastView in chromecastInteractor.
     */
    public static void injectChromecastInteractor(LaneView instance, ChromecastView chromecastInteractor) {
        instance.chromecastInteractor = chromecastInteractor;
    }

    public static void injectDirectionsBuilder(LaneView instance, DirectionsBuilder directionsBuilder) {
        instance.directionsBuilder = directionsBuilder;
    }

    /**
     * Stores the PlaybackTrackingFactory in vodPlaybackUtility.
     */
    public static void injectVodPlaybackUtility(LaneView instance, PlaybackTrackingFactory vodPlaybackUtility) {
        instance.vodPlaybackUtility = vodPlaybackUtility;
    }

    /**
     * Stores the UserManager in userSessionManager.
     */
    public static void injectUserSessionManager(LaneView instance, UserManager userSessionManager) {
        instance.userSessionManager = userSessionManager;
    }

    /**
     * The parameter is named navigator, but the value lands in navigationController; the navigator
     * field is set by injectNavigator.
     */
    public static void injectNavigationController(LaneView instance, NavigationController navigator) {
        instance.navigationController = navigator;
    }

    public static void injectTracker(LaneView instance, LegacyTracker tracker) {
        instance.tracker = tracker;
    }

    /**
     * This method takes the de.ixviren.mobile.app.playback PlaybackController and stores it in
     * playbackNavigator. injectPlaybackService takes the playbackservice PlaybackController, a
     * different type.
     */
    public static void injectPlaybackNavigator(LaneView instance, de.ixviren.mobile.app.playback.PlaybackController playbackNavigator) {
        instance.playbackNavigator = playbackNavigator;
    }

    /**
     * PlaybackController here resolves through the import to app.playback2.PlaybackController.
     */
    public static void injectPlaybackService(LaneView instance, PlaybackController playbackService) {
        instance.playbackService = playbackService;
    }
}
