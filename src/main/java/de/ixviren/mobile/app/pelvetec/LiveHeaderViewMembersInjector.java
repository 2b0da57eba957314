/*
 * Static setters that store each dependency straight into a LiveHeaderView field, with no null
 * check.
 */
package de.ixviren.mobile.app.pelvetec;

import de.ixviren.mobile.app.navigation.BottomNavController;

import injectors.MembersInjector;

import app.tracking10.LegacyTracker;

import app.legacy.navigation.NavigationController;

/** A {@link MembersInjector} for {@link LiveHeaderView} */
public final class LiveHeaderViewMembersInjector 
						implements MembersInjector<LiveHeaderView> {

    /**
     * Despite its name, this setter fills bottomNavController. The navigator field is set by
     * injectNavigationController.
     */
    public static void injectNavigator(
    		LiveHeaderView instance, 
    		BottomNavController bottomNavController) {
      instance.bottomNavController = bottomNavController;
    }	
	
	public static void injectNavigationController(LiveHeaderView instance, 
			NavigationController navigator) {
		instance.navigator = navigator;
	}

	public static void injectTracker(LiveHeaderView instance, 
			LegacyTracker tracker) {
		instance.tracker = tracker;
	}
}
