/*
 * Base LinearLayout for InteractiveLaneView that has the view's fields injected when it is built.
 * Each constructor calls the superclass constructor first and then injectMembers. injectMembers
 * casts the object from generatedComponent to InteractiveLaneInjector and passes itself in. The
 * component comes from a ComponentManager created on first use.
 */
package de.ixviren.mobile.app.editorial.view.interactive;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import components.ComponentManager;

import fx.c_2;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InteractiveLaneBase extends LinearLayout implements c_2 {
  private ComponentManager componentManager;
  
  private boolean injected;
  
  InteractiveLaneBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      injectMembers();
    }
  }
  
  InteractiveLaneBase(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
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
  
  /**
   * Wire view members with their dependencies.
   * 
   */
  protected void injectMembers() {
    // The flag is set before inject runs, so any later call does nothing, including one made again
    // by a subclass.
    if (!injected) {
      injected = true;
      ((InteractiveLaneInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }
  
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
