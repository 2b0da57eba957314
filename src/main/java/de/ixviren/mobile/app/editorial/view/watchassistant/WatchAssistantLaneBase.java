/*
 * Constructs the view, then injects it: injectMembers asks generatedComponent for the component,
 * which componentManager creates on first use and reuses later. The component is cast to
 * WatchAssistantLaneInjector and injects the view cast to WatchAssistantLaneView.
 */
package de.ixviren.mobile.app.editorial.view.watchassistant;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import components.ComponentManager;

import fx.c_2;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The injecting base of WatchAssistantLaneView, as its sibling lanes have one: the component reached
 * through componentManager injects the view's members once, when it is constructed.
 */
public abstract class WatchAssistantLaneBase extends LinearLayout implements c_2 {
  private ComponentManager componentManager;

  private boolean injected;

  WatchAssistantLaneBase(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // In edit mode injection is skipped, so the injected members stay unset.
    if (!isInEditMode()) {
      injectMembers();
    }
  }

  @Override
  public final ComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ComponentManager createComponentManager() {
    return new ComponentManager(this, false);
  }

  protected void injectMembers() {
    // The flag stops a later call from injecting the same view again.
    if (!injected) {
      injected = true;
      ((WatchAssistantLaneInjector) generatedComponent()).inject((WatchAssistantLaneView) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
