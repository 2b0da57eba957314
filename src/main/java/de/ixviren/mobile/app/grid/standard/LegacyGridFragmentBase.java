/*
 * Fragment base that gives its LegacyGridFragment subclass a wrapped context and injects it once
 * attached. Both onAttach overloads run the superclass first, then create the wrapper if missing
 * and call inject. inject fetches the component via ComponentHolder, casts it to
 * LegacyGridComponent and passes this fragment. The wrapper backs getContext and the layout
 * inflater, and reattachment to a different activity fails the state check.
 */
package de.ixviren.mobile.app.grid.standard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import gridbase.BaseGridFragment;

import standardgrid.LegacyGridComponent;

import managers.ContextHelper;

import dagger.hilt.internal.UnsafeCasts;

import components.ComponentHolder;

import dagger.hilt.internal.Preconditions;

import contexts.ContextUtils;

public abstract class LegacyGridFragmentBase extends BaseGridFragment {
  private ContextWrapper componentContext;
  private boolean baseContextReady;

  private void initializeComponentContext() {
    // Builds the wrapper only on the first call, keeping it bound to the first host context.
    if (componentContext == null) {
      componentContext = ContextHelper.wrap(super.getContext(), this);
      // Notes whether the host context is a wrapper. getContext relies on this after the base
      // context is gone.
      baseContextReady = ContextUtils.isWrapper(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Null before attach. If the host context had been a wrapper, the cached wrapper is returned
    // even once the base context is gone.
    if (super.getContext() == null && !baseContextReady) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private boolean injected = false;

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set first, so repeated onAttach calls never inject twice.
      injected = true;
      // Throws ClassCastException if the component is not a LegacyGridComponent.
      LegacyGridComponent injector = ((LegacyGridComponent) ((ComponentHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      LegacyGridFragment uncheckedFragment = UnsafeCasts.unsafeCast(this);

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
    // Views inflated through this inflater see the wrapped context.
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
}
