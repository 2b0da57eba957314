/*
 * Base fragment that connects the search screen to Hilt injection. On attach it builds a component
 * context wrapper once from the host context, then injects members once through the component
 * manager. getContext returns that wrapper instead of the raw host context, and the layout
 * inflater is cloned into the context that g_2.c supplies. The component manager is created once
 * under double-checked locking.
 */
package de.ixviren.mobile.app.search.v2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cx.g_2;

import de.ixviren.mobile.ui.compose.ComposeFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SearchFragment extends ComposeFragment implements fx.c_2 {
  /**
   * Built on the first attach or getContext call and never reset, so a fragment attached again
   * keeps its first wrapper.
   */
  private ContextWrapper componentContext;

  private volatile g_2 componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Computed together with componentContext. When true, getContext does not return null for a
   * detached fragment.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = g_2.b(super.getContext(), this);
      disableGetContextFix = yw.a_2.a(super.getContext());
    }
  }

  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null, so this returns null unless the flag is set.
    // Otherwise the wrapper is built on demand.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return bx.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting so that whichever onAttach overload runs second, both calling inject,
      // does nothing the second time.
      injected = true;
      ((SearchFragment_GeneratedInjector) generatedComponent())
          .injectSearchFragment((SearchFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;

    // Passes on the first attach, when no wrapper exists yet, or when g_2.d of the existing
    // wrapper is this same activity. Otherwise attaching fails with the message shown.
    Preconditions.checkState(
        wrapper == null || g_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final g_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
