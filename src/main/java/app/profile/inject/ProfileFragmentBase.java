/*
 * Gives the fragment a wrapped component context, a lazily created component manager and one-time
 * member injection through ProfileFragmentInjector. Both onAttach overloads first initialize the
 * context and then inject, so fields are set as soon as the fragment attaches. getContext and the
 * layout inflater hand out the wrapped context instead of the host's. The component manager is
 * created at most once under a lock and backs generatedComponent, whose result inject casts to
 * ProfileFragmentInjector.
 */
package app.profile.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import de.ixviren.mobile.app.profile.ProfileFragment;
import de.ixviren.mobile.ui.compose.ComposeFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ProfileFragmentBase extends ComposeFragment
    implements fx.c_2 {
  private ContextWrapper componentContext;

  private boolean contextAvailable;

  /**
   * Volatile so the unlocked null check in componentManager sees a fully built manager published
   * by another thread.
   */
  private volatile cx.g_2 manager;

  private final Object lock = new Object();

  private boolean injected = false;

  @Override
  public Context getContext() {
    // Returns null only while the host has no context and no earlier initialization flagged one as
    // available.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    // The wrapper is built once and kept, which is why onAttach(Activity) rejects a different
    // activity later.
    if (componentContext == null) {
      componentContext = cx.g_2.b(super.getContext(), this);
      contextAvailable = yw.a_2.a(super.getContext());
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
  public final cx.g_2 componentManager() {
    if (manager == null) {
      // The second null check inside the lock stops two threads that both saw null from creating
      // two managers.
      synchronized (lock) {
        if (manager == null) {
          manager = createComponentManager();
        }
      }
    }
    return manager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return bx.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Both onAttach overloads can run for one attach, and the flag makes the second call a no-op.
    if (!injected) {
      injected = true;
      ((ProfileFragmentInjector) generatedComponent()).injectFragment((ProfileFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstances) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstances);
    // Clones the inflater so views inflated for this fragment receive the wrapped context.
    return result.cloneInContext(cx.g_2.c(result, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on a first attach, with no context yet, or on a re-attach to the same activity; any
    // other activity fails the state check.
    Preconditions.checkState(
        componentContext == null || cx.g_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    inject();
  }
}
