/*
 * Base for SportsCompetitionFragment that swaps the host Context for a wrapped one and injects
 * fields on attach. Each onAttach overload builds the wrapper once and then calls inject(), which
 * a flag limits to a single run. getContext() and onGetLayoutInflater hand that wrapped Context to
 * callers and inflated views. The component comes from casting this to fx.c_2, so a concrete
 * subclass must implement it.
 */
package de.ixviren.mobile.app.sport.competition;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.sport.SportsCompetitionComponent;

import cx.g_2;

import editorial.lanes.LaneSectionFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseSportsCompetitionFragment extends LaneSectionFragment {

	private ContextWrapper contextWrapper;
	private boolean disableGetContext;
	private boolean injected = false;

	/**
	 * Runs only while contextWrapper is null, so the wrapper and disableGetContext are fixed by
	 * the first attach and never rebuilt.
	 */
	private void initializeComponentContext() {
		if (contextWrapper == null) {
			contextWrapper = g_2.b(super.getContext(), this);
			disableGetContext = yw.a_2.a(super.getContext());
		}
	}

	@Override
	public Context getContext() {
		// Before attach, super.getContext() is null, and unless yw.a_2 has set disableGetContext,
		// callers get null rather than a wrapper.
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
			((SportsCompetitionComponent) ((fx.c_2) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((SportsCompetitionFragment) (UnsafeCasts.unsafeCast(this))));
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
		// Because the wrapper is never rebuilt, a later attach to a different activity would keep
		// the old context; the check fails in that case.
		Preconditions.checkState(
				contextWrapper == null ||
						g_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! " +
						"Hilt Fragments should not be retained.");
		initializeComponentContext();
		inject();
	}
}
