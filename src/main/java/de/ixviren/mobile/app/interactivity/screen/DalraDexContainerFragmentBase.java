/*
 * Fragment base that owns its component holder and injects its DalraDexContainerFragment subclass
 * on attach. A ContextHelper is created lazily under a lock and supplies generatedComponent.
 * inject casts that component to DalraDexContainerFragmentInjector and passes this fragment to it.
 * The host context is wrapped for getContext and the layout inflater, and default ViewModel
 * factory requests go through ViewModelFactories. The Activity onAttach overload rejects
 * attachment to a different activity.
 */
package de.ixviren.mobile.app.interactivity.screen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import components.ContextHelper;

import dagger.hilt.internal.UnsafeCasts;

import components.ComponentHolder;

import dagger.hilt.internal.Preconditions;

import contexts.ContextUtils;

import viewmodels.ViewModelFactories;

public abstract class DalraDexContainerFragmentBase extends Fragment implements ComponentHolder {
  /**
   * volatile, so the unlocked read in componentManager sees a fully built instance without taking
   * the lock.
   */
  private volatile ContextHelper componentManager;

  /**
   * Private monitor used only while creating componentManager, so no outside code can hold it.
   */
  private final Object lock = new Object();
  private ContextWrapper componentContext;
  private boolean contextReady;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the framework's default factory and this fragment to ViewModelFactories.forFragment,
    // so ViewModel creation goes through the factory that call returns.
    return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Created once. Later attaches keep the wrapper from the first host context.
      componentContext = ContextHelper.wrap(super.getContext(), this);
      contextReady = ContextUtils.isWrapper(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null before attach. If the host context was a wrapper, the cached wrapper is
    // returned after detach too.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private boolean injected = false;

  /**
   * Fails with ClassCastException if the component does not implement
   * DalraDexContainerFragmentInjector.
   */
  protected void inject() {
    if (!injected) {
      // Set before injecting, so the second onAttach path does not inject again.
      injected = true;
      DalraDexContainerFragmentInjector injector = (DalraDexContainerFragmentInjector) generatedComponent();
      DalraDexContainerFragment uncheckedFragment = UnsafeCasts.unsafeCast(this);

      injector.inject(uncheckedFragment);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views see a context built from this fragment instead of the raw host context.
    return inflater.cloneInContext(ContextHelper.createInflaterContext(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment must not be attached to a different Activity.
    Preconditions.checkState(componentContext == null || ContextHelper.unwrapActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * The constructors only forward to Fragment. Injection waits for onAttach.
   */
  DalraDexContainerFragmentBase() {
    super();
  }

  DalraDexContainerFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Subclasses may override this to supply another ContextHelper. componentManager calls it at
   * most once per fragment.
   */
  protected ContextHelper createComponentManager() {
    return new ContextHelper(this);
  }

  @Override
  public final ContextHelper componentManager() {
    // The outer check skips locking once the manager exists. The inner check stops two racing
    // threads from each creating one.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
