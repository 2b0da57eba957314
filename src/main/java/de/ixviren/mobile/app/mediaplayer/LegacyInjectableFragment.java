/*
 * Gives JoynPlayerFragment the same attach-time injection flow as InjectableFragment, but built on
 * BaseMobileFragment. The host context is wrapped once and the parent-context flag is recorded.
 * inject then passes the fragment once to JoynPlayerFragmentInjector, through the component of the
 * ComponentHolder the fragment must implement. getContext and the cloned layout inflater expose
 * the wrapper to callers and to inflated views.
 */
package de.ixviren.mobile.app.mediaplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import components.ContextHelper;

import contextutil.ContextUtils;

import de.ixviren.mobile.app.legacyui.BaseMobileFragment;

import dagger.hilt.internal.UnsafeCasts;
import injection.ComponentHolder;
import dagger.hilt.internal.Preconditions;

public abstract class LegacyInjectableFragment extends BaseMobileFragment {
  private ContextWrapper contextWrapper;

  private boolean hasParentContext;

  private boolean injected = false;

  private void initializeComponentContext() {
    if (contextWrapper == null) {
    	// Runs only while contextWrapper is null, so hasParentContext reflects the context seen at
    	// the first attach.
    	contextWrapper = ContextHelper.wrap(super.getContext(), this);
      hasParentContext = ContextUtils.hasParentContext(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // No base context to wrap yet: return null unless hasParentContext is set.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    // Once hasParentContext is true, this line is reached even after detach, and it returns the
    // wrapper built at the first attach.
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set before the call, so both onAttach overloads firing still inject once.
      injected = true;
      ((JoynPlayerFragmentInjector) ((ComponentHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectPlayerFragment((JoynPlayerFragment) UnsafeCasts.unsafeCast(this));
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
    // A re-attach to the activity already wrapped passes; a different activity throws
    // IllegalStateException.
    Preconditions.checkState(
        contextWrapper == null || ContextHelper.unwrapActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    inject();
  }
}
