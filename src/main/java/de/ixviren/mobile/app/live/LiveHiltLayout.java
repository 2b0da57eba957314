/*
 * Injects a LivePage from its constructor through the LivePageComponent that a lazily created
 * ComponentManager generates. The injected flag keeps the two constructors from injecting twice.
 */
package de.ixviren.mobile.app.live;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import components.ComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class LiveHiltLayout extends ConstraintLayout implements fx.c_2 {
    /** Guards against injecting more than once. */
    private boolean injected;

    /** Created lazily on first use. */
    private ComponentManager componentManagerInstance;

    LiveHiltLayout(Context context, AttributeSet attrs) {
        // Injection runs inside this constructor, before any subclass field initializers or
        // constructor body, which can then overwrite the injected fields.
        super(context, attrs);
        // Don't inject in Android Studio
        if (!isInEditMode()) {
            injectLayout();
        }
    }

    @Override
    public final ComponentManager componentManager() {
        // Created on first call without locking; createComponentManager passes false as the second
        // argument.
        if (componentManagerInstance == null) {
            componentManagerInstance = createComponentManager();
        }
        return componentManagerInstance;
    }

    protected ComponentManager createComponentManager() {
        return new ComponentManager(this, false);
    }

    protected void injectLayout() {
        if (!injected) {
            // Set before the casts to LivePageComponent and LivePage, so a failing cast is not
            // retried.
            injected = true;
            ((LivePageComponent) generatedComponent()).injectPage(
                    ((LivePage) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    LiveHiltLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Don't inject in Android Studio
        if (!isInEditMode()) {
            injectLayout();
        }
    }
}
