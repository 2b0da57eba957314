/*
 * Declares the inject call BaseSplashActivity makes for SplashActivity.
 */
package de.ixviren.mobile.app.splash;

public interface SplashActivityComponent {
	void inject(SplashActivity activity);
}
