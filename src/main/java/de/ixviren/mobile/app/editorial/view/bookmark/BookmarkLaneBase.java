/*
 * Base LinearLayout for BookmarkLaneView that fills the view's fields from a generated component
 * while the view is being constructed. Both constructors call injectMembers. That method takes the
 * component from generatedComponent, which gets it from a ComponentManager that componentManager
 * builds on first use through createComponentManager.
 */
package de.ixviren.mobile.app.editorial.view.bookmark;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import components.ComponentManager;

import fx.c_2;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BookmarkLaneBase extends LinearLayout implements c_2 {
  private ComponentManager componentManager;
  
  private boolean injected;
  
  BookmarkLaneBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    // isInEditMode is true in layout-editor previews, so the view renders there without asking for
    // any component.
    if (!isInEditMode()) {
      injectMembers();
    }
  }
  
  BookmarkLaneBase(Context context, AttributeSet attrs, int defStyleAttr) {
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
    // This guard stops a second run. The flag is set before inject is called, so it stays true
    // even if inject throws.
    if (!injected) {
      injected = true;
      ((BookmarkLaneInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }
  
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
