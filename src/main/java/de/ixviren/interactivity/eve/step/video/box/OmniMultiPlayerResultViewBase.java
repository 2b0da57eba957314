/*
 * Abstract ConstraintLayout base of OmniMultiPlayerResultView that injects the view while it is
 * constructed, outside edit mode. injectComponent casts componentManager's component to
 * OmniMultiPlayerResultViewComponent and passes this view to injectOmniMultiPlayerResultView. The
 * manager is built once by createComponentManager and then reused.
 */
package de.ixviren.interactivity.eve.step.video.box;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import components.ComponentManager;

import injection.ComponentHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class OmniMultiPlayerResultViewBase extends ConstraintLayout implements ComponentHolder {
  private ComponentManager componentManagerInstance;

  /**
   * Makes injection one-shot because it is set to true before the component call.
   */
  private boolean injected = false;

  OmniMultiPlayerResultViewBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      injectComponent();
    }
  }

  OmniMultiPlayerResultViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      injectComponent();
    }
  }

  @Override
  public final ComponentManager componentManager() {
    if (componentManagerInstance == null) {
      componentManagerInstance = createComponentManager();
    }

    return componentManagerInstance;
  }

  protected ComponentManager createComponentManager() {
    return new ComponentManager(this, false);
  }

  protected void injectComponent() {
    if (!injected) {
      injected = true;
      // This reaches componentManager for the first time during construction, so an overridden
      // createComponentManager sees subclass fields not yet initialized.
      OmniMultiPlayerResultViewComponent component = (OmniMultiPlayerResultViewComponent) generatedComponent();
      component.injectOmniMultiPlayerResultView(
        (OmniMultiPlayerResultView) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
