/*
 * Implemented by the generated component; InjectableConstraintLayout uses it to inject a
 * LiveHeaderView.
 */
package de.ixviren.mobile.app.pelvetec;

public interface LiveHeaderViewInjector {
	void injectLiveHeaderView(LiveHeaderView view);
}
