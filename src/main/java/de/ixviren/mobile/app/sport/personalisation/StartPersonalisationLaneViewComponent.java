/*
 * Declares the inject call BaseStartPersonalisationLaneView makes for the view.
 */
package de.ixviren.mobile.app.sport.personalisation;

public interface StartPersonalisationLaneViewComponent {
	void inject(StartPersonalisationLaneView view);
}
