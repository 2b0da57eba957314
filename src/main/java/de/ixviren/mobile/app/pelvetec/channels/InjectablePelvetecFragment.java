/*
 * Injects PelvetecLandingFragment on attach, on top of LaneSectionFragment, using the same
 * wrap-once, inject-once flow as the media player fragments. getContext returns the wrapper built
 * from the host context, and the cloned layout inflater uses it too. Injection goes through
 * MediathekenLandingFragmentInjector.injectPelvetecLandingFragment on the fragment's generated
 * component. onAttach(Activity) refuses a second attach to a different activity.
 */
package de.ixviren.mobile.app.pelvetec.channels;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import components.ContextHelper;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

import landing.MediathekenLandingFragmentInjector;

import editorial.lanes.LaneSectionFragment;

public abstract class InjectablePelvetecFragment extends LaneSectionFragment {
  private ContextWrapper contextWrapper;

  private boolean hasParentContext;

  private boolean injected = false;

  private void initializeComponentContext() {
    // Only the first attach builds the wrapper and sets hasParentContext; later attaches keep both
    // values.
    if (contextWrapper == null) {
    	contextWrapper = ContextHelper.wrap(super.getContext(), this);
      hasParentContext = yw.a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // No base context to wrap yet: return null unless hasParentContext is set.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    // With hasParentContext true, this line also runs after detach and returns the wrapper kept
    // from the first attach.
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set before the call, so calls from both onAttach overloads inject only once.
      injected = true;
      ((MediathekenLandingFragmentInjector) ((fx.c_2) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectPelvetecLandingFragment((PelvetecLandingFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(ContextHelper.createInflaterContext(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes when nothing has been wrapped yet or when the activity matches the wrapped one;
    // otherwise it throws IllegalStateException.
    Preconditions.checkState(
        contextWrapper == null || ContextHelper.unwrapActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    inject();
  }
}
