/*
 * Implemented by the generated component; InjectableActivity casts to it to inject a
 * JoynPlayerActivity.
 */
package de.ixviren.mobile.app.mediaplayer;

public interface JoynPlayerActivityInjector {
	void injectActivity(JoynPlayerActivity activity);
}
