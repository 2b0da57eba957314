package de.ixviren.mobile.app.sport.personalisation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import cx.j_2;

import fx.f_2;

public abstract class BaseStartPersonalisationLaneView extends ConstraintLayout implements fx.c_2 {
  private j_2 componentManagerInstance;
	private boolean injected = false;


	BaseStartPersonalisationLaneView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// isInEditMode is true in layout tools; injection is skipped there, leaving the injected
		// fields unset.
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
  public final j_2 componentManager() {
    // Lazy creation without a lock. The constructors reach it through inject() on the constructing
    // thread.
    if (componentManagerInstance == null) {
      componentManagerInstance = createComponentManager();
    }
    return componentManagerInstance;
  }

  protected j_2 createComponentManager() {
    return new j_2(this, false);
  }

  protected void inject() {
		if (!injected) {
			injected = true;
			((StartPersonalisationLaneViewComponent)generatedComponent()).inject(((StartPersonalisationLaneView) (f_2.a(this))));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
