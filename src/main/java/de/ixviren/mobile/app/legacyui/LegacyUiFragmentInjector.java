/*
 * Static setters, one per BaseMobileFragment field, that assign the given dependency directly with
 * no null check or copy. The fields must not be private, since these setters in the same package
 * write them.
 */
package de.ixviren.mobile.app.legacyui;

import de.ixviren.mobile.app.navigation.BottomNavController;

import app.tracking.list.TrackingEventQueue;

import tracking.analytics.FirebaseConsentTracker;

import featureflags.FeatureFlags;

import orientation.OrientationRequestListener;

import app.tracking10.LegacyTracker;

public final class LegacyUiFragmentInjector implements uw.b_2<BaseMobileFragment> {
  public static void injectBottomNavController(BaseMobileFragment baseMobileFragment,
      BottomNavController bottomNavController) {
    baseMobileFragment.bottomNavController = bottomNavController;
  }

  /**
   * The field name differs from the injected type: collector receives a TrackingEventQueue.
   */
  public static void injectCollector(BaseMobileFragment baseMobileFragment,
      TrackingEventQueue trackingEventQueue) {
    baseMobileFragment.collector = trackingEventQueue;
  }

  public static void injectFeatureFlags(BaseMobileFragment baseMobileFragment, FeatureFlags featureFlags) {
    baseMobileFragment.featureFlags = featureFlags;
  }

  /**
   * sessionHolder is assigned a FirebaseConsentTracker, not a type named after the field.
   */
  public static void injectSessionHolder(BaseMobileFragment baseMobileFragment,
      FirebaseConsentTracker firebaseConsentTracker) {
    baseMobileFragment.sessionHolder = firebaseConsentTracker;
  }

  /**
   * mobileOrientationRequester takes an OrientationRequestListener; each call overwrites any
   * earlier value.
   */
  public static void injectMobileOrientationRequester(BaseMobileFragment baseMobileFragment,
      OrientationRequestListener orientationRequestListener) {
    baseMobileFragment.mobileOrientationRequester = orientationRequestListener;
  }

  public static void injectTracker(BaseMobileFragment baseMobileFragment, LegacyTracker legacyTracker) {
    baseMobileFragment.tracker = legacyTracker;
  }
}
