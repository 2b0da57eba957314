/*
 * Extends ComposeFragment so that, on attach, the host context is wrapped once and members are
 * injected once through DeviceManagementComponent. The component comes from a ComponentHelper that
 * is created lazily under a lock. The wrapped context then backs getContext and the cloned layout
 * inflater, and the view-model factory passes through DefaultViewModelFactories.wrapFactory.
 */
package app.devicemanagement;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import compat.ContextUtils;

import de.ixviren.mobile.app.myaccount.settings.devicemanagement.DeviceManagementFragment;
import de.ixviren.mobile.ui.compose.ComposeFragment;

import factories.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import internal.ComponentHolder;
import dagger.hilt.internal.Preconditions;

import managers.ComponentHelper;

public abstract class DeviceManagementFragmentBase extends ComposeFragment implements ComponentHolder {
    /**
     * Double-checked in componentManager; the volatile field lets a reference published by one
     * thread be seen by others.
     */
    private volatile ComponentHelper componentManager;
    private ContextWrapper componentContext;
    /**
     * Flipped before the component call, so injection runs at most once per instance, even when
     * both onAttach overloads fire.
     */
    private boolean injected;
    private final Object componentLockObj = new Object();
    /**
     * Set from ContextUtils.isAvailable when the wrapper is created; getContext reads it once the
     * base context is null.
     */
    private boolean contextReady = false;

    /**
     * Keeps the first wrapper; later calls change nothing, even with a different base context.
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
        // Returns null with no base context and no earlier usable one; otherwise it builds the
        // wrapper if missing and returns it.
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
     * The explicit cast fails at runtime unless this instance really is a
     * DeviceManagementFragment.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((DeviceManagementComponent) generatedComponent()).inject((DeviceManagementFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment, android.content.ComponentCallbacks
    public void onAttach(Context context) {
        // Wrapping comes before inject, so the wrapper already exists when members are filled.
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // The clone makes inflation use the context from createInflaterContext.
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
        // Allows reattaching only to the activity the kept wrapper unwraps to; a different
        // activity makes checkState fail.
        Preconditions.checkState(this.componentContext == null || ComponentHelper.unwrapActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }
}
