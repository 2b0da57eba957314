/*
 * Base bottom-sheet dialog fragment for EpgBottomSheetFragment that ties injection to the fragment
 * lifecycle. On attach, it wraps the host context with ContextHelper and then injects once through
 * EpgFragmentInjector. getContext and layout inflation both hand out the wrapped context, and the
 * view-model factory is wrapped by ViewModelFactories. The component manager is created lazily
 * under a lock.
 */
package de.ixviren.mobile.app.epg;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import components.ContextHelper;

import dagger.hilt.internal.UnsafeCasts;
import components.ComponentHolder;
import dagger.hilt.internal.Preconditions;

import contextutil.ContextUtils;

import viewmodels.ViewModelFactories;

public abstract
class ComponentBottomSheetFragment
    extends BottomSheetDialogFragment
    implements ComponentHolder  {
  private ContextWrapper componentContext;
  private boolean contextReady;

  ComponentBottomSheetFragment() {}

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Wrapped only once; contextReady keeps the ContextUtils.hasParentContext result for the
      // context seen at that moment.
      componentContext = ContextHelper.wrap(super.getContext(), this);
      contextReady = ContextUtils.hasParentContext(super.getContext());
    }
  }

  protected ContextHelper createComponentManager() {
    return new ContextHelper(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach when contextReady is false, null is returned. Once
    // contextReady is true, the cached wrapper is returned even if the fragment has since been
    // detached.
    if (super.getContext() == null && !contextReady) {
      return null;
    }

    initializeComponentContext();
    return  componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Both onAttach overloads call this; the flag turns the second call into a no-op.
    if (!injected) {
      injected = true;
      EpgFragmentInjector injector = (EpgFragmentInjector) generatedComponent();
      EpgBottomSheetFragment fragment = (EpgBottomSheetFragment) UnsafeCasts.unsafeCast(this);
      injector.injectEpgFragment(fragment);
    }
  }

  private volatile ContextHelper componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(ContextHelper.createInflaterContext(inflater, this));
  }

  @Override
  public final ContextHelper componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager is set, and the
    // recheck inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Fails if a previously wrapped context unwraps to a different activity than the one now
    // attaching.
    Preconditions.checkState(
        wrapper == null || ContextHelper.unwrapActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initializeComponentContext();
    inject();
  }
}
