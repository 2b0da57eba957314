/*
 * Gives a playback fragment its attach-time injection setup: a context wrapped by ContextHelper,
 * one-time injection through SeasonTabFragmentInjector, and inflaters cloned over a wrapped
 * context. Either onAttach overload calls super, wraps the context if it is not yet wrapped, then
 * injects. The flags turn repeat calls into no-ops.
 */
package de.ixviren.mobile.app.detail.series.format.tabs.folgen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import appcontext.ContextUtils;

import componentmanagers.ContextHelper;

import dagger.hilt.internal.UnsafeCasts;
import injectionsupport.ComponentHolder;
import dagger.hilt.internal.Preconditions;

import app.playback.vod.PlaybackFragment;

public abstract class FormatSeasonLaneFragmentBase extends PlaybackFragment {
    private ContextWrapper componentContext;
    private boolean hasAppContext;
    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = ContextHelper.wrapContext(super.getContext(), this);
            hasAppContext = ContextUtils.hasAppContext(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // This returns null only when the host context is gone and hasAppContext is false.
        // Otherwise the wrapper built on the first call is reused.
        if (super.getContext() == null && !hasAppContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    protected void inject() {
        if (!injected) {
            // The runtime object must be an EpisodesTabFragment, because the cast after unsafeCast
            // is checked. Any other subclass fails here with a ClassCastException.
            injected = true;
            ((SeasonTabFragmentInjector) ((ComponentHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((EpisodesTabFragment) UnsafeCasts.unsafeCast(this));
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
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(ContextHelper.wrapInflaterContext(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean isFalse = true;
        if (componentContext != null) {
            if (ContextHelper.findActivity(componentContext) != activity) {
                isFalse = false;
            }
        }
        // Throws IllegalStateException when the fragment is attached again to a different activity
        // than the one its wrapper was built on.
        Preconditions.checkState(isFalse, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
