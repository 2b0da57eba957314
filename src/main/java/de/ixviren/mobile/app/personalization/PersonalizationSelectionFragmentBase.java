/*
 * Gives a fragment a wrapped context and a one-time injection through
 * PersonalizationSelectionFragmentInjector. componentContext is filled from g_2.b on the first
 * attach or on the first getContext that has a host context. contextChecked records a_2.a for that
 * same host. Both onAttach overloads call the same two helpers, which are guarded by
 * componentContext and injected, so if both run during one attach no work is repeated.
 */
package de.ixviren.mobile.app.personalization;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import cx.g_2;

import de.ixviren.mobile.app.legacyui.BaseMobileFragment;

import fx.c_2;

import j90.PersonalizationSelectionFragmentInjector;

import yw.a_2;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PersonalizationSelectionFragmentBase extends BaseMobileFragment {
  private ContextWrapper componentContext;

  private boolean contextChecked;

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = g_2.b(super.getContext(), this);
      contextChecked = a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null only before a wrapper exists and while contextChecked is false; otherwise the
    // cached wrapper is returned.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PersonalizationSelectionFragmentInjector) ((c_2)UnsafeCasts.unsafeCast( this)).generatedComponent()).injectPersonalizationSelectionFragment((PersonalizationSelectionFragment)UnsafeCasts.unsafeCast( this));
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
    // Views inflated through this inflater see the context from g_2.c rather than the one the
    // superclass inflater was built with.
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A retained fragment would come back attached to a different activity.
    Preconditions.checkState(wrappedContext == null || g_2.d(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
