/*
 * Injects a season lane ConstraintLayout from its constructors. injectOnce fetches the component
 * from a lazily created ComponentManager and passes the view to FormatSeasonLaneViewInjector, and
 * the injected flag stops a second injection.
 */
package de.ixviren.mobile.app.detail.series.format.tabs.folgen;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import components.ComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import components.ComponentHolder;

public abstract class FormatSeasonLaneViewBase extends ConstraintLayout implements ComponentHolder {
    private ComponentManager componentManagerRef;
    private boolean injected;

    @Override
    public final ComponentManager componentManager() {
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
            ((FormatSeasonLaneViewInjector) generatedComponent()).injectView((FormatSeasonLaneView) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    FormatSeasonLaneViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection is skipped when a layout preview tool draws the view. It runs inside this base
        // constructor, so subclass field initializers run afterwards and would replace any
        // injected value they also initialize.
        if (!isInEditMode()) {
            injectOnce();
        }
    }

    FormatSeasonLaneViewBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            injectOnce();
        }
    }
}
