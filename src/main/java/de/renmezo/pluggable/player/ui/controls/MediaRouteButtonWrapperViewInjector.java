package de.renmezo.pluggable.player.ui.controls;

/**
 * MediaRouteBaseView casts generatedComponent() to this type, so the component must implement it.
 */
public interface MediaRouteButtonWrapperViewInjector {
	void injectMediaRouteButtonWrapperView(MediaRouteButtonWrapperView view);
}
