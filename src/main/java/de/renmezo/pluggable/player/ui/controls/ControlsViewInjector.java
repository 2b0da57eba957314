package de.renmezo.pluggable.player.ui.controls;

/**
 * BaseControlsView casts its activity's generatedComponent() to this type before injecting the controls view.
 */
public interface ControlsViewInjector {
    void injectControlsView(BaseControlsView view);
}
