/*
 * Injects a MediaRouteButtonWrapperView's members during construction from the component that its
 * cached ComponentManager reaches. This is skipped in the layout editor, and injectMembers() runs
 * at most once per instance.
 */
package de.renmezo.pluggable.player.ui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.UnsafeCasts;
import components.ComponentHolder;
import components.ComponentManager;

/**
 * A {@link FrameLayout} whose members are injected on construction, except in edit mode: the base
 * of MediaRouteButtonWrapperView.
 */
public abstract class MediaRouteBaseView extends FrameLayout implements ComponentHolder {
  private ComponentManager componentManagerCache;

  private boolean injected;

  MediaRouteBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      injectMembers();
    }
  }

  /**
   * Every instance must be a MediaRouteButtonWrapperView and the component must implement the
   * injector, or the casts throw. The flag is set before injecting, so a repeated call does
   * nothing.
   */
  protected void injectMembers() {
    if (!injected) {
      injected = true;
      ((MediaRouteButtonWrapperViewInjector) generatedComponent())
          .injectMediaRouteButtonWrapperView((MediaRouteButtonWrapperView) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final ComponentManager componentManager() {
    // Made on the first call, normally from the constructor's injection; later calls reuse it.
    if (componentManagerCache == null) {
      componentManagerCache = createComponentManager();
    }
    return componentManagerCache;
  }

  protected ComponentManager createComponentManager() {
    return new ComponentManager(this, false);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
