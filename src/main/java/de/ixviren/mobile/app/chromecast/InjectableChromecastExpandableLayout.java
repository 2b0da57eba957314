/*
 * The constructor calls injectMembers, which gets the component via generatedComponent and the
 * cached ComponentManager. It casts that component to ChromecastExpandableControllerInjector and
 * passes this view cast to ChromecastExpandableController. The injected flag makes injection
 * happen at most once per instance.
 */
package de.ixviren.mobile.app.chromecast;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.internal.UnsafeCasts;
import components.ComponentHolder;
import components.ComponentManager;

/**
 * A {@link ConstraintLayout} whose members are injected on construction, except in edit mode: the
 * base of ChromecastExpandableController.
 */
public abstract class InjectableChromecastExpandableLayout extends ConstraintLayout implements ComponentHolder {
  private ComponentManager componentManagerCache;

  private boolean injected;

  /**
   * Package-private; injection finishes before any subclass constructor body starts.
   */
  InjectableChromecastExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      injectMembers();
    }
  }

  protected void injectMembers() {
    if (!injected) {
      injected = true;
      ((ChromecastExpandableControllerInjector) generatedComponent())
          .injectChromecastExpandableController((ChromecastExpandableController) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final ComponentManager componentManager() {
    if (componentManagerCache == null) {
      componentManagerCache = createComponentManager();
    }
    return componentManagerCache;
  }

  /**
   * Called at most once per instance, from componentManager while the cache is empty.
   */
  protected ComponentManager createComponentManager() {
    return new ComponentManager(this, false);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
