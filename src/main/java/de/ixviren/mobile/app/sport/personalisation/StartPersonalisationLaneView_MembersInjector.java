/*
 * Static setters that each write one dependency straight into a field of
 * StartPersonalisationLaneView, so those fields cannot be private. The field names differ from the
 * setter names.
 */
package de.ixviren.mobile.app.sport.personalisation;

import de.ixviren.mobile.app.navigation.DirectionsBuilder;

import app.session2.UserManager;

import app.legacy.navigation.NavigationController;

import app.tracking10.LegacyTracker;

import uihelpers.IntegerEventSource;

import uw.b_2;

public final class StartPersonalisationLaneView_MembersInjector implements b_2<StartPersonalisationLaneView> {

  public static void setDirectionsBuilder(StartPersonalisationLaneView instance, DirectionsBuilder directionsBuilder) {
    instance.directions = directionsBuilder;
  }

  public static void setIntegerEventSource(StartPersonalisationLaneView instance,
      IntegerEventSource integerEventSource) {
    // IntegerEventSource is stored as heroLaneVibrantColorHolder; renaming or retyping that field
    // means changing this line.
    instance.heroLaneVibrantColorHolder = integerEventSource;
  }

  public static void setNavigationController(StartPersonalisationLaneView instance, NavigationController navigationController) {
    // NavigationController fills navigator, LegacyTracker fills tracker and UserManager fills
    // userSessionManager, each stored as given without a null check.
    instance.navigator = navigationController;
  }

  public static void setLegacyTracker(StartPersonalisationLaneView instance, LegacyTracker legacyTracker) {
    instance.tracker = legacyTracker;
  }

  public static void setUserManager(StartPersonalisationLaneView instance, UserManager userManager) {
    instance.userSessionManager = userManager;
  }
}
