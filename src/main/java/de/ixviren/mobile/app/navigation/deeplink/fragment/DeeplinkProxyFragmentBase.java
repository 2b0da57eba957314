/*
 * Hosts a fragment on a wrapped context and injects it once through DeeplinkProxyFragmentInjector.
 * The wrapper from g_2.b is made on first use, at attach or the first non-null getContext, and
 * then kept. inject gets the component by casting this object to c_2. A ClassCastException results
 * if the runtime object is not a c_2 or not a DeeplinkProxyFragment.
 */
package de.ixviren.mobile.app.navigation.deeplink.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import b90.DeeplinkProxyFragmentInjector;

import cx.g_2;

import de.ixviren.mobile.app.legacyui.BaseMobileFragment;

import fx.c_2;

import yw.a_2;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DeeplinkProxyFragmentBase extends BaseMobileFragment {
  private ContextWrapper componentContext;

  private boolean contextChecked;

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = g_2.b(super.getContext(), this);
      // Computed once, together with the wrapper, so it reflects only the first host context.
      contextChecked = a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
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
      ((DeeplinkProxyFragmentInjector) ((c_2)UnsafeCasts.unsafeCast( this)).generatedComponent()).injectDeeplinkProxyFragment((DeeplinkProxyFragment)UnsafeCasts.unsafeCast( this));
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
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The field is read before initializeComponentContext, so a first attach sees null and passes.
    // A later attach must find g_2.d of the kept wrapper equal to this activity, or checkState
    // throws IllegalStateException.
    ContextWrapper wrappedContext = componentContext;
    // A retained fragment would come back attached to a different activity.
    Preconditions.checkState(wrappedContext == null || g_2.d(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
