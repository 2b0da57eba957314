/*
 * Gives a settings fragment a wrapped context and a lazily built ContextHelper, then injects its
 * dependencies on attach. Either onAttach overload runs initializeComponentContext, which wraps
 * the host context once, and then inject. Inject reaches the SettingsFragmentInjector through
 * generatedComponent and componentManager. getContext and onGetLayoutInflater hand out the wrapped
 * context, so views and lookups see it rather than the raw host context.
 */
package app.settings.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import components.ComponentHolder;
import dagger.hilt.internal.Preconditions;

import contextfix.ContextUtils;

import de.ixviren.mobile.settings.SettingsFragment;
import de.ixviren.mobile.ui.compose.ComposeFragment;

import fragmentcontext.ContextHelper;

import viewmodels.ViewModelFactories;

/**
 * An internal base class for fragment in a Hilt application.
 */

public abstract class BaseSettingsFragment extends ComposeFragment implements ComponentHolder {
    private ContextWrapper contextWrapper;
    /**
     * Taken from ContextUtils when the wrapper is built; if true, getContext keeps returning the
     * wrapper even after the host context becomes null.
     */
    private boolean contextReady;
    /**
     * Volatile so the unlocked first read in componentManager sees a fully built helper.
     */
    @Nullable
    private volatile ContextHelper componentManagerField;
    @NonNull
    private final Object componentLock = new Object();
    /**
     * Set before the injector call, so injection runs at most once even if it throws.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = ContextHelper.wrapContext(super.getContext(), this);
            this.contextReady = ContextUtils.isContextReady(super.getContext());
        }

    }

    protected ContextHelper createComponentManager() {
        return new ContextHelper(this);
    }

    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Nullable
    public Context getContext() {
        // Returns null only when there is no host context and no ready wrapper; before the first
        // attach both checks hold, so callers get null.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            this.initializeComponentContext();
            return (Context) this.contextWrapper;
        }
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            SettingsFragmentInjector injector = (SettingsFragmentInjector) this.generatedComponent();
            // UnsafeCasts.unsafeCast must return a SettingsFragment, or this cast fails.
            SettingsFragment uncheckedFragment = (SettingsFragment) UnsafeCasts.unsafeCast(this);
            injector.injectSettingsFragment(uncheckedFragment);
        }
    }

    /**
     * super.onAttach runs first so super.getContext() is available for wrapping; injection follows
     * once the context exists.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(ContextHelper.wrapInflaterContext(layoutInflater, this));
    }

    public final ContextHelper componentManager() {
        if (this.componentManagerField == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                // Rechecked under the lock so two racing threads build only one helper.
                if (this.componentManagerField == null) {
                    this.componentManagerField = this.createComponentManager();
                }
            }

        }

        return this.componentManagerField;
    }

    @Deprecated
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The first attach passes because no wrapper exists yet; a later attach must come from the
        // same activity the wrapper resolves to, or checkState fails.
        Preconditions.checkState(contextWrapper == null || ContextHelper.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
