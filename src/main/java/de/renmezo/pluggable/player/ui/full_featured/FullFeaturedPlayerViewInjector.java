package de.renmezo.pluggable.player.ui.full_featured;

/**
 * CompilationItemAdapter.injectOnce casts its activity's generatedComponent() to this type before injecting.
 */
public interface FullFeaturedPlayerViewInjector {
    void injectFullFeaturedPlayerView(FullFeaturedPlayerView fullFeaturedPlayerView);
}
