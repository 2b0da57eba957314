/*
 * Base for SportTypeDetailFragment that injects its fields and gives it a wrapped Context once it
 * attaches to a host. Both onAttach overloads create the wrapper, then call inject(), which the
 * injected flag keeps to one run. getContext() returns the wrapper, and onGetLayoutInflater clones
 * the inflater into the Context that g_2.c returns. inject() reaches the component through an
 * fx.c_2 cast, which fails unless the runtime class implements it.
 */
package de.ixviren.mobile.app.sport.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import cx.g_2;

import editorial.lanes.LaneSectionFragment;

import sportdetail.SportTypeDetailComponent;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseSportTypeDetailFragment extends LaneSectionFragment {

	private ContextWrapper contextWrapper;
	private boolean disableGetContext;
	private boolean injected = false;

	private void initializeComponentContext() {
		// A no-op after the first call, so the wrapper built at first attach is kept for the
		// fragment's life.
		if (contextWrapper == null) {
			contextWrapper = g_2.b(super.getContext(), this);
			disableGetContext = yw.a_2.a(super.getContext());
		}
	}

	@Override
	public Context getContext() {
		// Returns null while the fragment is unattached, unless disableGetContext was set by
		// yw.a_2.
		if (super.getContext() == null && !disableGetContext) {
			return null;
		}
		initializeComponentContext();
		return contextWrapper;
	}

	@Override
	protected void inject() {
		if (!injected) {
			injected = true;
			((SportTypeDetailComponent) ((fx.c_2) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((SportTypeDetailFragment) (UnsafeCasts.unsafeCast(this))));
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initializeComponentContext();
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(
	Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		return inflater
				.cloneInContext(
						g_2.c(
								inflater, this
						)
				);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Passes when no wrapper exists yet or when the wrapper was built from this same activity;
		// attaching to another activity fails here.
		Preconditions.checkState(
				contextWrapper == null ||
						g_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! " +
						"Hilt Fragments should not be retained.");
		initializeComponentContext();
		inject();
	}
}
