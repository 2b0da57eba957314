/*
 * Injects a LinearLayout lane view during construction. injectOnce obtains the component through a
 * ComponentManager built on first use and passes the view to LaneViewInjector, once per instance.
 */
package de.ixviren.mobile.app.editorial.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import components.ComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import components.ComponentHolder;

public abstract class LaneViewBase extends LinearLayout implements ComponentHolder {
    private ComponentManager componentManagerRef;
    private boolean injected;

    @Override
    public final ComponentManager componentManager() {
        // Because creation is lazy, the manager is first built inside the constructor outside edit
        // mode, when injectOnce calls generatedComponent().
        if (componentManagerRef == null) {
            componentManagerRef = createComponentManager();
        }
        return componentManagerRef;
    }

    protected ComponentManager createComponentManager() {
        return new ComponentManager(this, false);
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((LaneViewInjector) generatedComponent()).injectView((LaneView) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    LaneViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In edit mode no component is looked up, so injected fields stay null in layout previews.
        if (!isInEditMode()) {
            injectOnce();
        }
    }

    LaneViewBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            injectOnce();
        }
    }
}
