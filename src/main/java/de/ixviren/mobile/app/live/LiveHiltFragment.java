/*
 * Injects a JoynPlayerLiveFragment through a LiveFragmentComponent obtained from a lazily created
 * cx.g_2 manager. Attach wraps the host context with cx.g_2.b, stores yw.a_2.a's result, then
 * casts and injects once. The wrapped context is what getContext and the cloned layout inflater
 * return. The default view-model factory is passed through bx.a_2.b.
 */
package de.ixviren.mobile.app.live;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * inject casts UnsafeCasts.unsafeCast(this) to JoynPlayerLiveFragment and the component to
 * LiveFragmentComponent; a mismatch throws ClassCastException.
 */
public abstract class LiveHiltFragment extends Fragment implements fx.c_2 {
  /** Created lazily and guarded by {@link #componentManagerLock}. */
  private volatile cx.g_2 componentManagerInstance;

  private final Object componentManagerLock = new Object();

  /** Wrapped host context; null until the fragment is first associated with a context. */
  private ContextWrapper componentContext;

  /**
   * True when yw.a_2.a accepted the host context; this keeps getContext returning the wrapper
   * after the host context is cleared.
   */
  private boolean contextInitialized;

  /** Guards against injecting more than once. */
  private boolean injected = false;

  LiveHiltFragment() {}

  /**
   * Fragment's default onCreateView inflates the given layout id.
   */
  LiveHiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Runs once: later calls see the wrapper and skip, so the first attach's context is kept.
      componentContext = cx.g_2.b(super.getContext(), this);
      contextInitialized = yw.a_2.a(super.getContext());
    }
  }

  protected cx.g_2 createComponentManager() {
    return new cx.g_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null before any attach; once the wrapper exists and the flag is true, it is returned
    // even without a host context.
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
      // Set before casting, so a ClassCastException is not followed by another injection attempt.
      injected = true;
      LiveFragmentComponent component = (LiveFragmentComponent) generatedComponent();
      JoynPlayerLiveFragment joynPlayerLiveFragment = (JoynPlayerLiveFragment) UnsafeCasts.unsafeCast(this);
      ( component).injectPlayerFragment((JoynPlayerLiveFragment) joynPlayerLiveFragment);
    }
  }

  @Override
  public void onAttach(Context context) {
    // When an activity hosts it, super.onAttach(context) already calls onAttach(Activity), so the
    // next two calls may be no-ops.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get the context from cx.g_2.c instead of the inflater's own.
    return inflater.cloneInContext(cx.g_2.c(inflater, this));
  }

  @Override
  public final cx.g_2 componentManager() {
    // Double-checked locking on a volatile field builds at most one manager even with concurrent
    // first calls.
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
    // Throws IllegalStateException when a later attach brings an activity other than the one
    // cx.g_2.d returns for the kept wrapper.
    Preconditions.checkState(componentContext == null
      || cx.g_2.d(componentContext)
          == activity, "onAttach called multiple times with different Context! Hilt Fragments"
      + " should not be retained.");
    initializeComponentContext();
    inject();
  }
}
