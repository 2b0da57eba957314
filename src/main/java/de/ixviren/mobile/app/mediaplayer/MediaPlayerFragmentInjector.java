/*
 * Implemented by the generated component; InjectableFragment uses it to inject a
 * MediaPlayerFragment.
 */
package de.ixviren.mobile.app.mediaplayer;

public interface MediaPlayerFragmentInjector {
	void injectFragment(MediaPlayerFragment fragment);
}
