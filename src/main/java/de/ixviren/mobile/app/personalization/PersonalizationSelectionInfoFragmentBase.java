/*
 * Attaches a fragment to a wrapped context and injects it once through
 * PersonalizationSelectionInfoFragmentInjector. The first attach builds the wrapper with g_2.b
 * and, in the same step, stores a_2.a for that host in contextChecked. The generated component is
 * reached by casting this object to c_2. The wrapper is never cleared, so a second attach to
 * another activity trips the checkState in onAttach(Activity).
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

import j90.PersonalizationSelectionInfoFragmentInjector;

import yw.a_2;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PersonalizationSelectionInfoFragmentBase extends BaseMobileFragment {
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
    // Worked case: after attach and detach, super.getContext() is null. If contextChecked is true,
    // initializeComponentContext does nothing and the old wrapper is returned; if it is false,
    // null is returned.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set before the injector call, so an exception there leaves the flag true and later
      // attaches skip injection.
      injected = true;
      ((PersonalizationSelectionInfoFragmentInjector) ((c_2)UnsafeCasts.unsafeCast( this)).generatedComponent()).injectPersonalizationSelectionInfoFragment((PersonalizationSelectionInfoFragment)UnsafeCasts.unsafeCast( this));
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
