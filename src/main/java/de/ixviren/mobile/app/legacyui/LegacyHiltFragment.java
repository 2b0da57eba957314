/*
 * Injects a BaseMobileFragment through the LegacyUiComponent from a lazily built g_2 component
 * manager. On attach, the host context is first wrapped by g_2.b and a_2.a's result for it is
 * stored. Only then are the component and this fragment cast and injectFragment called. getContext
 * and onGetLayoutInflater hand out the wrapped context instead of the raw host one, and both
 * onAttach overloads repeat this sequence harmlessly.
 */
package de.ixviren.mobile.app.legacyui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cx.g_2;

import yw.a_2;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * inject casts UnsafeCasts.unsafeCast(this) to BaseMobileFragment, so any other result throws ClassCastException
 * on first attach.
 */
public abstract class LegacyHiltFragment extends Fragment implements fx.c_2 {
  /** Created lazily and guarded by {@link #componentManagerLock}. */
  private volatile g_2 componentManagerInstance;

  private final Object componentManagerLock = new Object();

  /** Wrapped host context; null until the fragment is first associated with a context. */
  private ContextWrapper componentContext;

  /**
   * Holds a_2.a's result for the host context; when true, getContext keeps returning the wrapper
   * after the host context is gone.
   */
  private boolean contextInitialized;

  /** Guards against injecting more than once. */
  private boolean injected = false;

  LegacyHiltFragment() {}

  LegacyHiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Works only while the wrapper is null, so the wrapper and flag stay fixed from the first
      // attach.
      componentContext = g_2.b(super.getContext(), this);
      contextInitialized = a_2.a(super.getContext());
    }
  }

  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextInitialized) {
      return null;
    } else {
      initializeComponentContext();
      return componentContext;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return bx.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Set before the casts, so if a cast throws, injection is not tried again.
      injected = true;
      LegacyUiComponent component = (LegacyUiComponent) generatedComponent();
      BaseMobileFragment baseMobileFragment = (BaseMobileFragment) UnsafeCasts.unsafeCast(this);
      component.injectFragment(baseMobileFragment);
    }
  }

  @Override
  public void onAttach(Context context) {
    // androidx Fragment calls onAttach(Activity) from here when an activity hosts it, so injection
    // may already be done and the next two calls do nothing.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  @Override
  public final g_2 componentManager() {
    // The volatile field lets the unlocked read see a fully built manager, and the lock stops two
    // threads from each creating one.
    if ((componentManagerInstance) == null) {
      synchronized ((componentManagerLock)) {
        if ((componentManagerInstance) == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when a later attach brings a different activity than the one
    // g_2.d finds behind the existing wrapper; the first attach passes because the wrapper is
    // still null.
    Preconditions.checkState(componentContext == null
      || g_2.d(componentContext)
          == activity, "onAttach called multiple times with different Context! Hilt Fragments"
      + " should not be retained.");
    initializeComponentContext();
    inject();
  }
}
