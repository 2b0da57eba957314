/*
 * Gives LiveHeaderView its injected fields. Both constructors call injectMembers, which passes the
 * view once to LiveHeaderViewInjector. The component used comes from a ComponentManager that is
 * created lazily and then kept for the life of the view.
 */
package de.ixviren.mobile.app.pelvetec;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import components.ComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import injection.ComponentHolder;

/**
 * A {@link ConstraintLayout} whose members are injected on construction, except in edit mode.
 */
public abstract class InjectableConstraintLayout extends ConstraintLayout implements ComponentHolder {
  /**
   * Created on first use and then reused. Unlike the activity base, this cache has no locking and
   * no volatile.
   */
  private ComponentManager componentManagerCache;

  private boolean injected;

  InjectableConstraintLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    // isInEditMode is true in layout editor previews. There injection is skipped and the injected
    // fields stay null.
    if (!isInEditMode()) {
      injectMembers();
    }
  }

  InjectableConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      injectMembers();
    }
  }

  protected void injectMembers() {
    if (!injected) {
      // Set first so that repeated calls do nothing; the runtime class must be LiveHeaderView for
      // the cast.
      injected = true;
      ((LiveHeaderViewInjector) generatedComponent()).injectLiveHeaderView((LiveHeaderView) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final ComponentManager componentManager() {
    if (componentManagerCache == null) {
      componentManagerCache = createComponentManager();
    }
    return componentManagerCache;
  }

  protected ComponentManager createComponentManager() {
    return new ComponentManager(this, false);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
