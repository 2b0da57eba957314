/*
 * Image view base class that fills the button's own dependency fields during construction. Every
 * constructor calls inject, which lazily creates a component manager, gets its component, casts it
 * to the button's injector interface and hands this view to it. The injected flag makes any later
 * inject call do nothing.
 */
package de.renmezo.playerpluggable.testapp.search.voicesearch;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import managers.ComponentManager;

import internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VoiceSearchButton extends AppCompatImageView
    implements GeneratedComponentManager {
  private ComponentManager componentManager;
  private boolean injected = false;

  Hilt_VoiceSearchButton(Context context) {
    super(context);
    inject();
  }

  Hilt_VoiceSearchButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_VoiceSearchButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Subclasses may override this to supply a different manager; componentManager calls it only
   * once, on first use.
   */
  protected ComponentManager createComponentManager() {
    return new ComponentManager(this, false);
  }

  @Override
  public final ComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a repeat call from a subclass is skipped.
      injected = true;
      ((VoiceSearchButton_GeneratedInjector) generatedComponent()).injectVoiceSearchButton((VoiceSearchButton) UnsafeCasts.unsafeCast(this));
    }
  }
}
