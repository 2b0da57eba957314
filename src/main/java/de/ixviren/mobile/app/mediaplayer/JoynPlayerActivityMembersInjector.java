/*
 * Static setters that each write one dependency into a JoynPlayerActivity field, overwriting any
 * earlier value. No null check is made, so a null argument is stored as given, and each field must
 * be visible from this package.
 */
package de.ixviren.mobile.app.mediaplayer;

import de.ixviren.mobile.cmp.CmpController;

import featureflags.FeatureFlags;

import injectors.MembersInjector;

import app.tracking.events.EventTracker;

/** A {@link MembersInjector} for {@link JoynPlayerActivity} */
public final class JoynPlayerActivityMembersInjector 
		implements MembersInjector<JoynPlayerActivity> {

	public static void injectCmpHandler(JoynPlayerActivity instance, 
			CmpController cmpHandler) {
		instance.cmpHandler = cmpHandler;
	}

	public static void injectEventCollector(JoynPlayerActivity instance, 
			EventTracker eventCollector) {
		instance.eventCollector = eventCollector;
	}

	public static void injectFeatureFlags(JoynPlayerActivity instance, 
			FeatureFlags featureFlags) {
		instance.featureFlags = featureFlags;
	}
}
