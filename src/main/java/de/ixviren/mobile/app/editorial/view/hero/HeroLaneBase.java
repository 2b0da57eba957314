/*
 * Base view built on ComposeView2 that has HeroLaneView's dependencies injected while it is
 * constructed. The constructors call injectMembers, which asks generatedComponent for the
 * component. generatedComponent always goes through componentManager, so the ComponentManager is
 * made on the first call and reused after that.
 */
package de.ixviren.mobile.app.editorial.view.hero;

import android.content.Context;
import android.util.AttributeSet;

import components.ComponentManager;

import de.ixviren.mobile.ui.compose.ComposeView2;

import fx.c_2;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HeroLaneBase extends ComposeView2 implements c_2 {
  private ComponentManager componentManager;
  
  private boolean injected;
  
  HeroLaneBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      injectMembers();
    }
  }
  
  HeroLaneBase(Context context, AttributeSet attrs, int defStyleAttr) {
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
  
  /**
   * Subclasses may override this to supply a different manager. It is called only while the cached
   * componentManager field is still null.
   */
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
      ((HeroLaneInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }
  
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
