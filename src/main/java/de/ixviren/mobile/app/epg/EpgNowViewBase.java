/*
 * Base FrameLayout for EpgNowView that injects dependencies from its constructors. Outside edit
 * mode, each constructor calls injectMembers. injectMembers casts the generated component from the
 * lazily built ComponentManager to EpgNowViewInjector and calls injectEpgNowView with this view
 * cast to EpgNowView. The injected flag limits this to once per instance.
 */
package de.ixviren.mobile.app.epg;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import components.ComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import components.ComponentHolder;

public abstract class EpgNowViewBase extends FrameLayout implements ComponentHolder {
    private ComponentManager componentHolder;
    private boolean injected;

    EpgNowViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            injectMembers();
        }
    }

    @Override
    public final ComponentManager componentManager() {
        if (componentHolder == null) {
            componentHolder = createComponentManager();
        }
        return componentHolder;
    }

    /**
     * Overridable, but first reached during construction, before any subclass field initializers
     * have run.
     */
    protected ComponentManager createComponentManager() {
        return new ComponentManager(this, false);
    }

    protected void injectMembers() {
        if (!injected) {
            injected = true;
            EpgNowViewInjector injector = (EpgNowViewInjector) generatedComponent();
            EpgNowView view = (EpgNowView) UnsafeCasts.unsafeCast(this);
            injector.injectEpgNowView(view);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    EpgNowViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            injectMembers();
        }
    }
}
