/*
 * Base ConstraintLayout for FeaturedLaneView that injects the view's dependencies during
 * construction. injectMembers runs once per instance and pulls the component from
 * generatedComponent. generatedComponent delegates to a ComponentManager that componentManager
 * creates on first use through the overridable createComponentManager.
 */
package de.ixviren.mobile.app.editorial.view.featured;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import components.ComponentManager;

import fx.c_2;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FeaturedLaneBase extends ConstraintLayout implements c_2 {
  private ComponentManager componentManager;
  
  private boolean injected;
  
  FeaturedLaneBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    // isInEditMode is true in layout previews, so injection is skipped there and previews do not
    // try to reach a component.
    if (!isInEditMode()) {
      injectMembers();
    }
  }
  
  FeaturedLaneBase(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      injectMembers();
    }
  }
  
  @Override
  public final ComponentManager componentManager() {
    // Created on the first request and reused on every later call.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }
  
  protected ComponentManager createComponentManager() {
    return new ComponentManager(this, false);
  }
  
  /**
   * Wire view members with their dependencies.
   * 
   */
  protected void injectMembers() {
    if (!injected) {
      injected = true;
      ((FeaturedLaneInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }
  
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
