/*
 * Base LinearLayout for ResumeLaneView that injects its dependencies while being constructed.
 * Unless in edit mode, each constructor calls injectMembers. injectMembers marks the view
 * injected, casts the generated component from componentManager() to ResumeLaneInjector and calls
 * injectResumeLane on this view cast to ResumeLaneView.
 */
package de.ixviren.mobile.app.editorial.view.resume;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import components.ComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import components.ComponentHolder;

public abstract class ResumeLaneViewBase extends LinearLayout implements ComponentHolder {
    private ComponentManager componentHolder;
    private boolean injected;

    ResumeLaneViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Edit mode skips injection entirely, so the injected fields remain unset there.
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

    protected ComponentManager createComponentManager() {
        return new ComponentManager(this, false);
    }

    protected void injectMembers() {
        if (!injected) {
            injected = true;
            ResumeLaneInjector injector = (ResumeLaneInjector) generatedComponent();
            // Throws ClassCastException unless this object is actually a ResumeLaneView.
            ResumeLaneView view = (ResumeLaneView) UnsafeCasts.unsafeCast(this);
            injector.injectResumeLane(view);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    ResumeLaneViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            injectMembers();
        }
    }
}
