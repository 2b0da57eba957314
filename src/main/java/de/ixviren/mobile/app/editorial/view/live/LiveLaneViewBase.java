/*
 * Base class for LiveLaneView that performs dependency injection during construction. Both
 * constructors call injectMembers unless the view is in edit mode. injectMembers takes the
 * generated component from the lazily created ComponentManager, casts it to LiveLaneInjector and
 * passes this view, cast to LiveLaneView, to injectLiveLane. The injected flag keeps this to one
 * run per instance.
 */
package de.ixviren.mobile.app.editorial.view.live;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import components.ComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import components.ComponentHolder;

public abstract class LiveLaneViewBase extends ConstraintLayout implements ComponentHolder {
    private ComponentManager componentHolder;
    private boolean injected;

    LiveLaneViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            // Runs from the constructor, so a subclass override executes before the subclass's own
            // field initializers.
            injectMembers();
        }
    }

    @Override
    public final ComponentManager componentManager() {
        // Lazy and unsynchronized: the first call creates the manager and later calls reuse it.
        if (componentHolder == null) {
            componentHolder = createComponentManager();
        }
        return componentHolder;
    }

    protected ComponentManager createComponentManager() {
        return new ComponentManager(this, false);
    }

    protected void injectMembers() {
        if (!injected) {
            injected = true;
            LiveLaneInjector injector = (LiveLaneInjector) generatedComponent();
            LiveLaneView view = (LiveLaneView) UnsafeCasts.unsafeCast(this);
            injector.injectLiveLane(view);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    LiveLaneViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            injectMembers();
        }
    }
}
