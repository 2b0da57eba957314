/*
 * Abstract ConstraintLayout that fills an OmniInfoScreen's fields as soon as it is built. Each
 * constructor calls injectComponent, which takes the component from a lazily created
 * ComponentManager, casts it to OmniInfoScreenComponent and passes this view to
 * injectOmniInfoScreen. Layout-editor previews skip injection.
 */
package de.ixviren.interactivity.eve.step.info;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import components.ComponentManager;

import injection.ComponentHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class OmniInfoScreenBase extends ConstraintLayout implements ComponentHolder {
  private ComponentManager componentManagerInstance;

  /**
   * Set before injecting, so any later injectComponent call returns at once.
   */
  private boolean injected = false;

  OmniInfoScreenBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Runs inside the super constructor chain, so a subclass field initializer would later
    // overwrite an injected value.
    if (!isInEditMode()) {
      injectComponent();
    }
  }

  OmniInfoScreenBase(Context context, AttributeSet attrs, int defStyleAttr) {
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
      OmniInfoScreenComponent component = (OmniInfoScreenComponent) generatedComponent();
      component.injectOmniInfoScreen((OmniInfoScreen) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
