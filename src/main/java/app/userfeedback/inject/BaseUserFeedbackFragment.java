/*
 * Prepares a user feedback fragment for injection: it wraps the host context once, lazily creates
 * a single ContextHelper, and injects the fragment through UserFeedbackFragmentInjector on attach.
 * Both onAttach overloads keep the same order, wrap then inject. Inject resolves its injector via
 * generatedComponent, which goes through componentManager. The wrapped context is what getContext
 * returns and what cloned layout inflaters use.
 */
package app.userfeedback.inject;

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

import de.ixviren.mobile.userfeedback.UserFeedbackFragment;
import de.ixviren.mobile.ui.compose.ComposeFragment;

import fragmentcontext.ContextHelper;

import viewmodels.ViewModelFactories;

public abstract class BaseUserFeedbackFragment extends ComposeFragment implements ComponentHolder {
    /**
     * Set once by initializeComponentContext and never replaced; onAttach(Activity) compares its
     * activity with the one being attached.
     */
    private ContextWrapper contextWrapper;
    private boolean contextReady;
    @Nullable
    private volatile ContextHelper componentManagerField;
    @NonNull
    private final Object componentLock = new Object();
    /**
     * Flipped before the injector is called, so a second attach or a failing injection never
     * injects again.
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
        // Example: before attach, super.getContext() is null and contextReady is false, so null
        // comes back; once the wrapper is built from a ready context, it is returned even without
        // a host.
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
            UserFeedbackFragmentInjector injector = (UserFeedbackFragmentInjector) this.generatedComponent();
            // The cast needs the runtime object to be a UserFeedbackFragment; otherwise it throws
            // ClassCastException.
            UserFeedbackFragment uncheckedFragment = (UserFeedbackFragment) UnsafeCasts.unsafeCast(this);
            injector.injectUserFeedbackFragment(uncheckedFragment);
        }
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning swaps in the wrapped context, so views inflated by this fragment see it instead
        // of the plain host context.
        return layoutInflater.cloneInContext(ContextHelper.wrapInflaterContext(layoutInflater, this));
    }

    public final ContextHelper componentManager() {
        // The fast path reads the volatile field without locking; only the first callers contend
        // for componentLock.
        if (this.componentManagerField == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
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
        Preconditions.checkState(contextWrapper == null || ContextHelper.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
