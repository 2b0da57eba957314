package de.ixviren.mobile.fsk;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.internal.UnsafeCasts;
import components.ComponentHolder;
import components.ComponentManager;

/**
 * Injecting base of NotOldEnoughView: its fields are injected in the constructor by the component of
 * the activity the view lives in, so they are set before the subclass body runs.
 */
public abstract class BaseOverlayView extends ConstraintLayout implements ComponentHolder {
  private ComponentManager componentManager;

  private boolean injected;

  BaseOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Layout previews skip injection.
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final ComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = new ComponentManager(this, false);
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      NotOldEnoughViewInjector injector = (NotOldEnoughViewInjector) generatedComponent();
      injector.injectNotOldEnoughView(UnsafeCasts.<NotOldEnoughView>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
