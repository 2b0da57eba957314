package app.settings.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import components.ComponentHolder;
import dagger.hilt.internal.Preconditions;

import contextfix.ContextUtils;

import de.ixviren.mobile.settings.BenefitsFragment;
import de.ixviren.mobile.ui.compose.ComposeFragment;

import fragmentcontext.ContextHelper;

import viewmodels.ViewModelFactories;

/**
 * An internal base class for fragment in a Hilt application.
 */
public abstract class BaseBenefitsFragment extends ComposeFragment implements ComponentHolder {
    /** Base context for the created views. */
    private ContextWrapper contextWrapper;

    /**
     * Once this is true, getContext keeps returning the wrapper even after the base context
     * becomes null.
     */
    private boolean contextReady;

    // Keeps track of the surviving (lazily created) component helper.
    private volatile ContextHelper componentManagerField;

    // Object for safe double-checked locking of
    // Hilt Fragment's component helper.
    private final Object componentLock = new Object();

    // Whether Hilt Fragment has been injected or not.
    private boolean injected = false;

    // Initializes the base context for the created views of this fragment.
    private void initializeComponentContext() {
        // Runs only once: later calls keep the first wrapper and readiness value, even if the base
        // context changes.
        if (contextWrapper == null) {
            contextWrapper = ContextHelper.wrapContext(super.getContext(), this);
            contextReady = ContextUtils.isContextReady(super.getContext());
        }
    }

    /**
     * Creates and returns an instance of {@link ContextHelper}.
     * <p>
     * This method can be overridden to customize the provided instance of component manager.
     */
    protected ContextHelper createComponentManager() {
        return new ContextHelper(/* fragment = */ this);
    }

    @Override
    public final Object generatedComponent() {
        // Creates the helper lazily on the first call.
        return componentManager().generatedComponent();
    }

    @Nullable
    @Override
    public Context getContext() {
        // Returns null only when there is no base context and readiness was never recorded.
        // Otherwise it returns the cached wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            initializeComponentContext();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Performs injection of Hilt Fragment if it has not been injected yet.
     */
    protected void inject() {
        // The flag is set before injecting, so a repeat attach, or an exception during injection,
        // never causes a second injection.
        if (!injected) {
            injected = true;
            BenefitsFragmentInjector injector = ((BenefitsFragmentInjector) generatedComponent());
            // The resolved object must be a BenefitsFragment, or the cast throws
            // ClassCastException.
            BenefitsFragment uncheckedFragment = ((BenefitsFragment) UnsafeCasts.unsafeCast(this));
            injector.injectBenefitsFragment(uncheckedFragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before injection, so a getContext call made during injection
        // already sees it.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the wrapped context instead of the plain one.
        return layoutInflater.cloneInContext(ContextHelper.wrapInflaterContext(layoutInflater, this));
    }

    // Gets the surviving (lazily created) component helper.
    @Override
    public final ContextHelper componentManager() {
        Object lock;
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // helper, and createComponentManager runs at most once.
        if (componentManagerField == null) {
            lock = this.componentLock;
            synchronized (lock) {
                if (componentManagerField == null) {
                    componentManagerField = createComponentManager();
                }
            }
        }

        return componentManagerField;
    }

    @Deprecated
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The first attach always passes because there is no wrapper yet. Later attaches must
        // target the same activity.
        Preconditions.checkState(
                contextWrapper == null || ContextHelper.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        initializeComponentContext();
        inject();
    }
}
