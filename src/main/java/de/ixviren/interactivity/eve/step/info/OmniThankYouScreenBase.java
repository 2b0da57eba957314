/*
 * Abstract RelativeLayout base for OmniThankYouScreen that performs member injection during
 * construction unless the view is in edit mode. injectComponent goes through componentManager,
 * which builds one ComponentManager on first use, and generatedComponent reads from that same
 * manager.
 */
package de.ixviren.interactivity.eve.step.info;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import components.ComponentManager;

import injection.ComponentHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class OmniThankYouScreenBase extends RelativeLayout implements ComponentHolder {
  private ComponentManager componentManagerInstance;

  private boolean injected = false;

  OmniThankYouScreenBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      injectComponent();
    }
  }

  OmniThankYouScreenBase(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      injectComponent();
    }
  }

  @Override
  public final ComponentManager componentManager() {
    // The first call happens during construction, so an override of createComponentManager runs
    // before subclass fields are initialized.
    if (componentManagerInstance == null) {
      componentManagerInstance = createComponentManager();
    }

    return componentManagerInstance;
  }

  protected ComponentManager createComponentManager() {
    return new ComponentManager(this, false);
  }

  protected void injectComponent() {
    // Guards against injecting twice; the flag is raised before the inject call, not after it.
    if (!injected) {
      injected = true;
      OmniThankYouScreenComponent component = (OmniThankYouScreenComponent) generatedComponent();
      component.injectOmniThankYouScreen(
        (OmniThankYouScreen) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
