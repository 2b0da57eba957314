/*
 * Wraps the host context and injects a LiveFragment, like the Hilt fragment bases, but holds no
 * component manager of its own. inject casts itself to fx.c_2 to reach generatedComponent, casts
 * that result to LiveScreenComponent and calls injectLiveFragment once. getContext and the layout
 * inflater expose the wrapper built by cx.g_2.b.
 */
package de.ixviren.mobile.app.live;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import basefragment.InjectableFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * There is no component manager here. inject reaches the component through UnsafeCasts.unsafeCast(this) cast to
 * fx.c_2, which throws if that cast fails.
 */
public abstract class LiveBaseFragment extends InjectableFragment {
  private ContextWrapper componentContext;

  /**
   * Result of yw.a_2.a on the host context; when true, getContext returns the wrapper even after
   * the host context becomes null.
   */
  private boolean contextInitialized;

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = cx.g_2.b(super.getContext(), this);
      contextInitialized = yw.a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach, both conditions hold and null is returned, matching the base
    // getContext.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    } else {
      initializeComponentContext();
      return componentContext;
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set before the casts, so a failing cast leaves injection permanently skipped.
      injected = true;
      // The component manager is inherited from the superclass.
      LiveScreenComponent component =
          (LiveScreenComponent) ((fx.c_2) UnsafeCasts.unsafeCast(this)).generatedComponent();
      LiveFragment liveFragment = (LiveFragment) UnsafeCasts.unsafeCast(this);
      component.injectLiveFragment(liveFragment);
    }
  }

  @Override
  public void onAttach(Context context) {
    // As in the Hilt bases, super.onAttach(context) can already reach onAttach(Activity), so the
    // calls below may do nothing.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(cx.g_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The first attach passes because the wrapper is null; a later attach from a different
    // activity than cx.g_2.d reports throws IllegalStateException.
    Preconditions.checkState(componentContext == null
      || cx.g_2.d(componentContext)
          == activity, "onAttach called multiple times with different Context! Hilt Fragments"
      + " should not be retained.");
    initializeComponentContext();
    inject();
  }
}
