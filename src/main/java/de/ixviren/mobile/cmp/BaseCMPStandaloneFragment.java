/*
 * Base for CMPStandaloneFragment that owns its component manager and injects fields when the
 * fragment attaches. componentManager() builds a g_2 once under a lock. generatedComponent() reads
 * from it, and inject() casts that component to CMPStandaloneFragmentComponent and runs only once.
 * getContext() and onGetLayoutInflater give callers and inflated views a wrapped Context, and view
 * models come from bx.a_2.b wrapping the default factory.
 */
package de.ixviren.mobile.cmp;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cx.g_2;

import fx.c_2;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseCMPStandaloneFragment extends Fragment  implements c_2 {
	/**
	 * volatile, so the unlocked null check in componentManager() never sees a half-built manager.
	 */
	private volatile g_2 componentManagerInstance;
	private final Object componentManagerLock = new Object();

	private ContextWrapper contextWrapper;
	private boolean disableGetContext;
	private boolean injected = false;

	/**
	 * Forwards contentLayoutId to Fragment, which then inflates that layout by default; both
	 * constructors are package-private.
	 */
	BaseCMPStandaloneFragment(int contentLayoutId) {
		super(contentLayoutId);
	}
  
  BaseCMPStandaloneFragment() {
		super();
	}
	private void initializeComponentContext() {
		if (contextWrapper == null) {
			// The guard means the first attach fixes the wrapper and disableGetContext; later
			// calls keep them.
			contextWrapper = g_2.b(super.getContext(), this);
			disableGetContext = yw.a_2.a(super.getContext());
		}
	}

  protected g_2 createComponentManager(){
    return new g_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Unattached fragments report a null Context unless disableGetContext is set, and otherwise
    // the wrapper is built on demand.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
		initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return bx.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // inject() can be reached from both onAttach overloads, and the flag keeps the fields from
    // being injected twice.
    if (!injected) {
      injected = true;
      ((CMPStandaloneFragmentComponent) generatedComponent()).inject(((CMPStandaloneFragment) (UnsafeCasts.unsafeCast(this))));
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

	@Override public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Fails when a wrapper already exists for a different activity, since that wrapper would
		// otherwise be reused.
		Preconditions.checkState(
			contextWrapper == null ||
				g_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! " +
		"Hilt Fragments should not be retained."
		);
		initializeComponentContext();
		inject();
	}
  @Override
  public final g_2 componentManager() {
    // Lazily created with double-checked locking
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }
}
