/*
 * Abstract RelativeLayout that hands itself once to ThankYouScreenComponent.injectThankYouScreen,
 * from whichever constructor runs, and skips this in layout-editor previews. The component comes
 * from componentManager, which creates its ComponentManager lazily and keeps it for later
 * generatedComponent calls.
 */
package de.ixviren.interactivity.eve.step.info;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import components.ComponentManager;

import injection.ComponentHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ThankYouScreenBase extends RelativeLayout implements ComponentHolder {
  private ComponentManager componentManagerInstance;

  private boolean injected = false;

  ThankYouScreenBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    // isInEditMode is true in layout-editor previews, which then build the view without ever
    // creating a ComponentManager.
    if (!isInEditMode()) {
      injectComponent();
    }
  }

  ThankYouScreenBase(Context context, AttributeSet attrs, int defStyleAttr) {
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
      // If the component does not implement ThankYouScreenComponent, this cast throws
      // ClassCastException.
      ThankYouScreenComponent component = (ThankYouScreenComponent) generatedComponent();
      component.injectThankYouScreen((ThankYouScreen) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
