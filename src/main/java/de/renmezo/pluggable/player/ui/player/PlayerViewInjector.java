package de.renmezo.pluggable.player.ui.player;

/**
 * BasePlayerView casts its activity's generatedComponent() to this type before injecting the player view.
 */
public interface PlayerViewInjector {
    void injectPlayerView(PlayerView playerView);
}
