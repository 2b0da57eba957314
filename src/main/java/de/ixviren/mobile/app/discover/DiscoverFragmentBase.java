/*
 * Sets up injection for a lane-section fragment. onAttach wraps the host context through
 * ContextHelper once, then asks the DiscoverComponent to inject the fragment as an
 * EditorialFragment, and the injected6 flag limits that step to one run. getContext and
 * onGetLayoutInflater hand out the wrapped context instead of the raw one.
 */
package de.ixviren.mobile.app.discover;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import appcontext.ContextUtils;

import componentmanagers.ContextHelper;

import app.discovery2.DiscoverComponent;
import app.discovery2.EditorialFragment;

import dagger.hilt.internal.UnsafeCasts;
import injectionsupport.ComponentHolder;
import dagger.hilt.internal.Preconditions;

import editorial.lanes.LaneSectionFragment;

public abstract class DiscoverFragmentBase extends LaneSectionFragment implements ComponentHolder {
    private ContextWrapper componentContext6;
    private boolean hasAppContext;
    private boolean injected6 = false;

    private void initializeComponentContext() {
        if (componentContext6 == null) {
            componentContext6 = ContextHelper.wrapContext(super.getContext(), this);
            // hasAppContext is computed once, together with the wrapper, and is never refreshed
            // afterwards.
            hasAppContext = ContextUtils.hasAppContext(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasAppContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext6;
    }

    @Override
    protected void inject() {
        if (!injected6) {
            // This cast chain requires the instance to be a ComponentHolder whose component is a
            // DiscoverComponent, and also an EditorialFragment. Otherwise a ClassCastException is
            // thrown.
            injected6 = true;
            ((DiscoverComponent) ((ComponentHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEditorialFragment((EditorialFragment) UnsafeCasts.unsafeCast(this));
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
        // Views inflated through this fragment's inflater receive the wrapped inflater context
        // rather than the plain one.
        return layoutInflater.cloneInContext(ContextHelper.wrapInflaterContext(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean isFalse = true;
        if (componentContext6 != null) {
            if (ContextHelper.findActivity(componentContext6) != activity) {
                isFalse = false;
            }
        }
        Preconditions.checkState(isFalse, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
