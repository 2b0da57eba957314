/*
 * Implemented by the generated component; LegacyInjectableFragment uses it to inject a
 * JoynPlayerFragment.
 */
package de.ixviren.mobile.app.mediaplayer;

public interface JoynPlayerFragmentInjector {
	void injectPlayerFragment(JoynPlayerFragment fragment);
}
