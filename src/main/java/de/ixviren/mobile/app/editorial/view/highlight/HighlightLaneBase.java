/*
 * Base LinearLayout for HighlightLaneView that wires the view's dependencies in its constructors.
 * injectMembers is guarded by a flag so it runs once. It gets the component through
 * generatedComponent and componentManager, which builds its ComponentManager on first use through
 * createComponentManager.
 */
package de.ixviren.mobile.app.editorial.view.highlight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import components.ComponentManager;

import fx.c_2;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HighlightLaneBase extends LinearLayout implements c_2 {
  private ComponentManager componentManager;
  
  private boolean injected;
  
  HighlightLaneBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Skipped in layout-editor previews.
    if (!isInEditMode()) {
      injectMembers();
    }
  }
  
  HighlightLaneBase(Context context, AttributeSet attrs, int defStyleAttr) {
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
    // The component must implement HighlightLaneInjector, and this object must be a
    // HighlightLaneView. If either is not true, a ClassCastException escapes the constructor.
    if (!injected) {
      injected = true;
      ((HighlightLaneInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }
  
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
