/*
 * Base view that injects its subclass once while it is constructed, except in layout-editor
 * previews. The first inject call creates a ComponentManager and fetches the component from it.
 * The component is cast to EpgTilesLaneViewInjector and receives this object as an
 * EpgTilesLaneView.
 */
package de.ixviren.mobile.app.epg.lane;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import components.ComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import components.ComponentHolder;

public abstract class EpgTilesLaneViewBase extends ConstraintLayout implements ComponentHolder {
  private ComponentManager componentManager;

  private boolean injected = false;

  EpgTilesLaneViewBase(Context context,
      AttributeSet attrs) {
    super(context, attrs);
    // Skipped when isInEditMode is true, so previews need no component.
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ComponentManager componentManager() {
    // Lazily created and then reused. The check has no lock, so it assumes single-threaded access.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ComponentManager createComponentManager() {
    return new ComponentManager(this, false);
  }

  protected void inject() {
    if (!injected) {
      // Marked before injecting, so a repeated call becomes a no-op even if the injector fails
      // part-way.
      injected = true;
      EpgTilesLaneViewInjector injector = (EpgTilesLaneViewInjector) generatedComponent();
      EpgTilesLaneView uncheckedView = UnsafeCasts.unsafeCast(this);

      injector.inject(uncheckedView);
    }
  }

  EpgTilesLaneViewBase(Context context,
      AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }
}
