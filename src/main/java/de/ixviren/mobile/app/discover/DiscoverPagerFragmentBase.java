/*
 * Applies the same attach-time setup to a pager fragment built on BaseMobileFragment. The host
 * context is wrapped once via ContextHelper, and the DiscoverPagerComponent injects the fragment
 * as a DiscoverPagerFragment on the first attach only. getContext and the layout inflater expose
 * the wrapper.
 */
package de.ixviren.mobile.app.discover;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import appcontext.ContextUtils;

import componentmanagers.ContextHelper;

import de.ixviren.mobile.app.legacyui.BaseMobileFragment;

import app.discovery2.DiscoverPagerComponent;

import dagger.hilt.internal.UnsafeCasts;
import injectionsupport.ComponentHolder;
import dagger.hilt.internal.Preconditions;

public abstract class DiscoverPagerFragmentBase extends BaseMobileFragment implements ComponentHolder {
    private ContextWrapper componentContext5;
    private boolean hasAppContext;
    private boolean injected5 = false;

    private void initializeComponentContext() {
        if (componentContext5 == null) {
            componentContext5 = ContextHelper.wrapContext(super.getContext(), this);
            hasAppContext = ContextUtils.hasAppContext(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // A fragment that was never attached returns null here rather than building a wrapper
        // around a null context.
        if (super.getContext() == null && !hasAppContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext5;
    }

    @Override
    protected void inject() {
        if (!injected5) {
            injected5 = true;
            ((DiscoverPagerComponent) ((ComponentHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDiscoverPagerFragment((DiscoverPagerFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads can run during one attach. The null check in
        // initializeComponentContext and the injected5 flag make the second run do nothing.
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
        // A null wrapper means this is the first attach, so the activity check passes without a
        // comparison.
        if (componentContext5 != null) {
            if (ContextHelper.findActivity(componentContext5) != activity) {
                isFalse = false;
            }
        }
        // Any later onAttach with a different activity throws here, before the old wrapper could
        // be reused.
        Preconditions.checkState(isFalse, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
