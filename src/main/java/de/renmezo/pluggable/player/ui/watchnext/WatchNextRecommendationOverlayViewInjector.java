package de.renmezo.pluggable.player.ui.watchnext;

/**
 * BaseWatchNextRecommendationOverlayView casts its activity's generatedComponent() to this type before injecting the
 * overlay.
 */
public interface WatchNextRecommendationOverlayViewInjector {
    void injectWatchNextRecommendationOverlayView(WatchNextRecommendationOverlayView view);
}
