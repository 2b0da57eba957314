/*
 * The constructor runs injectMembers, which gets the component from componentManager, casts it to
 * OmniVideoDimensionInjector and injects this view as an OmniVideoDimension, so every instance
 * must be one. The injected flag limits injection to one run, even if a subclass calls
 * injectMembers again.
 */
package de.ixviren.interactivity.eve.ui.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import components.ComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import injection.ComponentHolder;

/**
 * The injecting base of {@link OmniVideoDimension}: its members are injected on construction by the
 * component of the activity it lives in, except in edit mode.
 */
public abstract class InjectableConstraintLayout extends ConstraintLayout implements ComponentHolder {
  private ComponentManager componentManagerCache;

  private boolean injected;

  /**
   * Package-private, so only subclasses in this package extend it; injection runs here, before the
   * subclass's constructor body.
   */
  InjectableConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      injectMembers();
    }
  }

  protected void injectMembers() {
    if (!injected) {
      injected = true;
      ((OmniVideoDimensionInjector) generatedComponent())
          .injectOmniVideoDimension((OmniVideoDimension) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final ComponentManager componentManager() {
    // Created on first use and kept for all later calls.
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
