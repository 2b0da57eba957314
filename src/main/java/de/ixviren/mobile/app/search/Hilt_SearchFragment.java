/*
 * Base fragment that wraps its host context in a component context and injects the concrete
 * SearchFragment once it is attached. Both onAttach overloads build the wrapper lazily and then
 * call inject, whose flag limits injection to one run; getContext and the layout inflater hand out
 * the wrapper instead of the raw host context.
 */
package de.ixviren.mobile.app.search;

import contexts.ComponentContextManager;

import dagger.hilt.internal.UnsafeCasts;
import components.ComponentHolder;
import dagger.hilt.internal.Preconditions;

import contextfix.ContextFixDetector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import de.ixviren.mobile.app.legacyui.LegacyFragment;

public abstract class Hilt_SearchFragment extends LegacyFragment {

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = ComponentContextManager.createComponentContext(super.getContext(),
          this);
      disableGetContextFix = ContextFixDetector.isDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attachment the host context is null, so null is returned unless the detector disabled
    // this check when the wrapper was built.
    if (super.getContext() == null && !disableGetContextFix) {
        return null;
    } else {
        initializeComponentContext();
        return componentContext;
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SearchFragment_GeneratedInjector) ((ComponentHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectSearchFragment(((SearchFragment) UnsafeCasts.unsafeCast(this)));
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
    return inflater.cloneInContext(ComponentContextManager.createInflaterContext(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // The wrapper is built once and kept, so a second attach to another activity would leave it
    // pointing at the old one; this check fails instead.
    Preconditions.checkState(wrapper == null || ComponentContextManager.getActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
