/*
 * Base for SportsSelectionLaneView that injects dependencies as it is constructed. Outside edit
 * mode, either constructor calls injectMembers. injectMembers fetches the generated component
 * through componentManager(), casts it to SportsSelectionLaneInjector and calls
 * injectSportsSelection with this view. The ComponentManager is built once, on first request,
 * through the overridable createComponentManager.
 */
package de.ixviren.mobile.app.editorial.view.personalization;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import components.ComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import components.ComponentHolder;

public abstract class SportsSelectionLaneViewBase extends ConstraintLayout implements ComponentHolder {
    private ComponentManager componentHolder;
    private boolean injected;

    SportsSelectionLaneViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            injectMembers();
        }
    }

    @Override
    public final ComponentManager componentManager() {
        // Lazy, unsynchronized initialization: the first caller creates the manager and later
        // calls reuse that instance.
        if (componentHolder == null) {
            componentHolder = createComponentManager();
        }
        return componentHolder;
    }

    protected ComponentManager createComponentManager() {
        return new ComponentManager(this, false);
    }

    protected void injectMembers() {
        // The flag is set before injecting, so a repeated or re-entrant call returns without
        // injecting twice.
        if (!injected) {
            injected = true;
            SportsSelectionLaneInjector injector = (SportsSelectionLaneInjector) generatedComponent();
            // The cast fails unless unsafeCast yields a SportsSelectionLaneView.
            SportsSelectionLaneView view = (SportsSelectionLaneView) UnsafeCasts.unsafeCast(this);
            injector.injectSportsSelection(view);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    SportsSelectionLaneViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            injectMembers();
        }
    }
}
