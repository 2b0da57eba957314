/*
 * Base for StartPersonalisationLaneView, a ConstraintLayout that injects its own fields from its
 * constructors. Each constructor calls inject() unless the view is in edit mode. inject() gets its
 * component through componentManager(), which creates a ComponentManager(this, false) on first use
 * and returns that same instance afterwards.
 */
package de.ixviren.mobile.app.sport.personalisation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import components.ComponentManager;
import dagger.hilt.internal.UnsafeCasts;


public abstract class BaseStartPersonalisationLaneView extends ConstraintLayout implements fx.c_2 {
  /**
   * Set on the first componentManager() call and reused, without any locking.
   */
  private ComponentManager componentManagerInstance;
	private boolean injected = false;


	BaseStartPersonalisationLaneView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Skipped in edit mode, so layout preview tools can build the view without injection; the
		// injected fields then stay unset.
		if (!isInEditMode()) {
			inject();
		}
	}

	BaseStartPersonalisationLaneView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!isInEditMode()) {
			inject();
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

  protected void inject() {
		if (!injected) {
			injected = true;
			((StartPersonalisationLaneViewComponent)generatedComponent()).inject(((StartPersonalisationLaneView) (UnsafeCasts.unsafeCast(this))));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
