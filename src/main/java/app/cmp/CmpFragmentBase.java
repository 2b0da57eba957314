/*
 * Either onAttach overload wraps the host context once and then injects members once through the
 * CmpComponent from a lazily built ComponentHelper. Afterwards getContext and the layout inflater
 * hand out the wrapped context instead of the raw one. The Activity overload also refuses to
 * attach the fragment to a second, different activity.
 */
package app.cmp;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import compat.ContextUtils;

import factories.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import internal.ComponentHolder;
import dagger.hilt.internal.Preconditions;

import managers.ComponentHelper;

/**
 * Base for the dialog fragment. It holds the component manager and the wrapped
 * context, and injects members once on attach.
 */
public abstract class CmpFragmentBase extends DialogFragment implements ComponentHolder {
    /**
     * Built at most once by componentManager; volatile so other threads see the finished
     * reference.
     */
    private volatile ComponentHelper componentManager;
    private ContextWrapper componentContext;
    /**
     * Set before the inject call, so a second attempt never happens, even if the first one throws.
     */
    private boolean injected;
    private final Object componentLockObj = new Object();
    /**
     * Holds the ContextUtils.isAvailable result from when the wrapper was built, which lets
     * getContext keep returning the wrapper after the base context is gone.
     */
    private boolean contextReady = false;

    /**
     * Does nothing once the wrapper exists, so the first attached context is kept for the
     * fragment's lifetime.
     */
    private void initializeContext() {
        if (this.componentContext == null) {
            this.componentContext = ComponentHelper.createContextWrapper(super.getContext(), this);
            this.contextReady = ContextUtils.isAvailable(super.getContext());
        }
    }

    protected ComponentHelper createComponentManager() {
        return new ComponentHelper(this);
    }

    @Override // internal.ComponentHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null only when there is no base context and contextReady is false; otherwise it
        // returns the wrapper, building it on first use.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initializeContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Only a CmpDialogFragment passes the cast, and the component must be a CmpComponent, or the
     * call fails at runtime.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((CmpComponent) generatedComponent()).inject((CmpDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment, android.content.ComponentCallbacks
    public void onAttach(Context context) {
        // The super call may itself reach onAttach(Activity), which already wraps and injects, so
        // the calls below then do nothing.
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the context from createInflaterContext instead of the inflater's own.
        return cloneInContext.cloneInContext(ComponentHelper.createInflaterContext(cloneInContext, this));
    }

    @Override // internal.ComponentHolder
    public final ComponentHelper componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLockObj) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, or when the kept wrapper unwraps to this same activity;
        // attaching to any other activity fails here.
        Preconditions.checkState(this.componentContext == null || ComponentHelper.unwrapActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }
}
