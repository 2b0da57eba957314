/*
 * Gives a fragment a wrapped context and injects its members once. The first attach stores the
 * wrapper built by g_2.b in componentContext. inject then casts this object to c_2 to reach its
 * generated component and passes itself to FullScreenWarningFragmentInjector. getContext and
 * onGetLayoutInflater both hand out that wrapper instead of the host context. Neither
 * componentContext nor injected is ever reset, so an instance stays bound to its first host.
 */
package de.ixviren.mobile.app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import cx.g_2;

import de.ixviren.mobile.app.legacyui.BaseMobileFragment;

import fx.c_2;

import yw.a_2;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FullScreenWarningFragmentBase extends BaseMobileFragment {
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
    // Before any attach both tests hold and null comes back. After detach, if contextChecked was
    // true, the cached wrapper is still returned.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so an injection that throws is not retried by a later
      // attach.
      injected = true;
      ((FullScreenWarningFragmentInjector) ((c_2)UnsafeCasts.unsafeCast( this)).generatedComponent()).injectFullScreenWarningFragment((FullScreenWarningFragment)UnsafeCasts.unsafeCast( this));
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
    ContextWrapper wrappedContext = componentContext;
    // A retained fragment would come back attached to a different activity.
    Preconditions.checkState(wrappedContext == null || g_2.d(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
